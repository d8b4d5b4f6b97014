/*
 * Opens a paged, pull-to-refresh list of system warnings for one warning type, given with a title
 * in the launching intent. The activity builds a SystemWarningViewModel around a
 * SystemWarningModel for that type and shows the view model's adapter in a RecyclerView.
 * SmartRefresh gestures call refresh or loadNextPage. The finishRefresh and finishLoadMore hooks
 * then settle the refresh layout and the "no more data" footer. Inserts into the observed list
 * copy the whole list into the adapter.
 */
package com.milador.smart.tablet.view.warning;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivitySytemWarningBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.model.warning.SystemWarningModel;
import com.milador.smart.tablet.viewmodel.warning.SystemWarningViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/app/view/warning/SystemWarningActivity")
public class SystemWarningActivity extends FanMiSuperActivity {
    public static final int REQ_OK = 1;

    public static final String WARNING_TYPE = "warningType";

    public static final String WARNING_TITLE = "warningTitle";

    /**参数*/
    @Autowired(name = WARNING_TYPE)
    public String warningType;

    @Autowired(name = WARNING_TITLE)
    public String warningTitle;

    private String TAG = "SystemWarningActivity";

    private void initEmpty() {
        // Inflated with the RecyclerView as parent, but not attached to it, so its layout params
        // fit the list.
        ViewDataBinding mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty, ((ActivitySytemWarningBinding) viewDataBinding).rvContent, false);
        ((SystemWarningViewModel) viewModel).adapter.getValue().setEmptyView(mEmptyBinding.getRoot());
    }

    private void initFooterView() {
        ViewDataBinding mFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_no_more_data, ((ActivitySytemWarningBinding) viewDataBinding).rvContent, false);
        ((SystemWarningViewModel) viewModel).adapter.getValue().setFooterView(mFooterBinding.getRoot());
    }

    /**
     * The adapter is set on the RecyclerView before the empty and footer views are added to it,
     * and the first page is requested during setup.
     */
    private void initView() {
        ((ActivitySytemWarningBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivitySytemWarningBinding) viewDataBinding).rvContent.setAdapter(((SystemWarningViewModel) viewModel).adapter.getValue());
        initEmpty();
        ((SystemWarningViewModel) viewModel).refresh();
        initFooterView();
        ((ActivitySytemWarningBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((SystemWarningViewModel) viewModel).loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((SystemWarningViewModel) viewModel).refresh();
            }
        });
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sytem_warning;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    protected SystemWarningViewModel createViewModel() {
        // The warning type is baked into the model here, so a view model already held by the
        // provider keeps the type it was built with.
        SystemWarningModel systemWarningModel = new SystemWarningModel(warningType);
        return ViewModelParameterizedProvider.of(this).types(Application.class, SystemWarningModel.class).with(App.getInstance(), systemWarningModel).get(SystemWarningViewModel.class);
    }

    @Override
    public void initData() {
        ((SystemWarningViewModel) viewModel).titleData.setValue(warningTitle);
    }

    @Override
    public void onBackPressed() {
        ((SystemWarningViewModel) viewModel).finishActivity(new Intent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void finishLoadMore(ViewStatus viewStatus) {
        if (((ActivitySytemWarningBinding) viewDataBinding).smartRefresh != null) {
            ((ActivitySytemWarningBinding) viewDataBinding).smartRefresh.finishLoadMore();
            if (viewStatus == ViewStatus.NO_MORE_DATA && ((SystemWarningViewModel) viewModel).adapter.getValue() != null) {
                ((ActivitySytemWarningBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
                ((SystemWarningViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void finishRefresh() {
        if (((ActivitySytemWarningBinding) viewDataBinding).smartRefresh != null && ((SystemWarningViewModel) viewModel).adapter.getValue() != null) {
            ((ActivitySytemWarningBinding) viewDataBinding).smartRefresh.finishRefresh();
            ((ActivitySytemWarningBinding) viewDataBinding).smartRefresh.setEnableLoadMore(true);
            ((SystemWarningViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        ((SystemWarningViewModel) viewModel).adapter.getValue().setData(sender);
    }
}
