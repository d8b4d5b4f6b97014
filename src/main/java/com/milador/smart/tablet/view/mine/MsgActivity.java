/*
 * Shows a paged message list with pull-to-refresh and load-more. After super.onCreate, initView
 * attaches the view model's adapter, installs an empty view and a no-more-data footer, starts the
 * first load, and wires SmartRefresh. Pull-to-refresh calls refresh, and load-more calls
 * loadNextPage. List insertions reported through onListItemInsert give the adapter the whole list.
 */
package com.milador.smart.tablet.view.mine;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityMsgBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.model.mine.MsgModel;
import com.milador.smart.tablet.viewmodel.mine.MsgViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/app/view/mine/MsgActivity")
public class MsgActivity extends FanMiSuperActivity {

    private String TAG = MsgActivity.class.getSimpleName();

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createMsgViewModel();
    }

    protected MsgViewModel createMsgViewModel() {
        //这里提供数据model，如果你的ViewModel初始化时不需要数据model 那么ViewModel创建方式与之前无异
        MsgModel dataModel = new MsgModel();
        return ViewModelParameterizedProvider.of(this).types(Application.class, MsgModel.class)
                .with(App.getInstance(), dataModel).get(MsgViewModel.class);
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        ((ActivityMsgBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityMsgBinding) viewDataBinding).rvContent.setAdapter(((MsgViewModel) viewModel).adapter.getValue());
        // The empty and footer views are attached before initSmartRefresh starts the first load,
        // so the adapter already has them when data or an empty result arrives.
        initEmpty();
        initFooterView();
        initSmartRefresh();
    }

    /**
     * The first refresh is called directly, before the listener is attached, so the initial load
     * does not go through onRefresh.
     */
    private void initSmartRefresh() {
        ((MsgViewModel) viewModel).refresh();
        ((ActivityMsgBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((MsgViewModel) viewModel).refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((MsgViewModel) viewModel).loadNextPage();
            }
        });
    }

    private void initEmpty() {
        // Inflating with rvContent as parent but not attached lets the view get RecyclerView
        // layout params while the adapter decides where it is placed.
        ViewDataBinding emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty, ((ActivityMsgBinding) viewDataBinding).rvContent, false);
        ((MsgViewModel) viewModel).adapter.getValue().setEmptyView(emptyBinding.getRoot());
    }

    private void initFooterView() {
        // Inflated the same way as the empty view and handed to the adapter as its footer.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_no_more_data, ((ActivityMsgBinding) viewDataBinding).rvContent, false);
        ((MsgViewModel) viewModel).adapter.getValue().setFooterView(binding.getRoot());
    }

    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        ((MsgViewModel) viewModel).adapter.getValue().setData(sender);
    }
}
