/*
 * Shows a bracelet's movement track history as a pull-to-refresh list. The device passed as
 * "bracelet" supplies the hardware code for a TrackHistoryModel, and the view model is built
 * around that model. The view model's adapter backs the RecyclerView, and the empty view, the "no
 * more data" footer and the refresh listener are attached to that same adapter once super.onCreate
 * returns. Pull-down refresh calls viewModel.refresh(). The finishRefresh, finishLoadMore and
 * onListItemInsert overrides stop the refresh animations, toggle the footer and push list contents
 * into the adapter.
 */
package com.milador.smart.tablet.view.life;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityTrackHistoryBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.model.life.TrackHistoryModel;
import com.milador.smart.tablet.viewmodel.life.TrackHistoryViewModel;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 手环行动轨迹
 **/
@Route(path = "/app/view/life/TrackHistoryActivity")
public class TrackHistoryActivity extends FanMiSuperActivity<ActivityTrackHistoryBinding, TrackHistoryViewModel> {

    /**
     * Tag returned by getActivityTag.
     */
    private final String TAG = "TrackHistoryActivity";


    /**
     * Set from the "bracelet" intent extra by the companion ISyringe. createViewModel needs it to
     * be non-null, because it calls getHardwareCode on it.
     */
    @Autowired(name = "bracelet")
    public DeviceItemViewData itemViewData;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_track_history;
    }

    @Override
    protected int getBindingVariableId() {
        // Data-binding variable id handed to the base class; every activity shown here returns the
        // same value.
        return 23;
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected TrackHistoryViewModel getViewModel() {
        // Each call builds through createViewModel rather than caching a view model here.
        return createViewModel();
    }

    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        // Hands the whole sender list to the adapter, so positionStart and itemCount are not used.
        // The adapter always receives the full current list.
        viewModel.adapter.getValue().setData(sender);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads viewDataBinding and viewModel, so it must run after super.onCreate has
        // set them up.
        initView();
    }

    private void initEmpty() {
        // Inflated with rvContent as parent only for layout params; false keeps it unattached, so
        // the adapter can own it as the empty view.
        ViewDataBinding footerRoot = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty, viewDataBinding.rvContent, false);
        viewModel.adapter.getValue().setEmptyView(footerRoot.getRoot());
    }

    private void initFooterView() {
        ViewDataBinding footerRoot = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_no_more_data, viewDataBinding.rvContent, false);
        // The footer is hidden by finishRefresh and made visible by finishLoadMore when the status
        // is NO_MORE_DATA.
        viewModel.adapter.getValue().setFooterView(footerRoot.getRoot());
    }

    private void initSmartRefresh() {
        // Starts the first load without waiting for a pull. Load-more is switched off, so
        // onLoadMore is left empty and only pull-down refresh reloads.
        viewModel.refresh();
        viewDataBinding.smartRefresh.setEnableLoadMore(false);
        viewDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });
    }

    private void initView() {
        // The adapter is set here first, and initEmpty and initFooterView then attach their views
        // to that same adapter instance.
        viewDataBinding.rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        viewDataBinding.rvContent.setAdapter(viewModel.adapter.getValue());
        initEmpty();
        initFooterView();
        initSmartRefresh();
    }

    /**
     * 创建 view model
     *
     * @return TrackHistoryViewModel
     */
    protected TrackHistoryViewModel createViewModel() {

        //构建数据管理器
        final TrackHistoryModel model = new TrackHistoryModel(new TrackHistoryModel
                .TrackBraceletArgs(itemViewData.getHardwareCode()));

        // The classes given to types pair in order with the values given to with: Application with
        // App.getInstance(), and TrackHistoryModel with the model built above.
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, TrackHistoryModel.class)
                .with(App.getInstance(), model)
                .get(TrackHistoryViewModel.class);
    }

    /**
     * finish 下拉加载 根据 {@link ViewStatus} 的状态判断是否可继续加载更多数据
     *
     * @param status 当前数据状态
     */
    @Override
    protected void finishLoadMore(ViewStatus status) {
        // Nothing to finish when the refresh layout is not bound.
        if (viewDataBinding.smartRefresh == null) {
            return;
        }

        // The load-more animation ends for every status. Only NO_MORE_DATA also disables load-more
        // and shows the footer; for example, NO_MORE_DATA with an adapter present leaves load-more
        // off and the footer VISIBLE, while any other status only stops the animation.
        viewDataBinding.smartRefresh.finishLoadMore();

        if (status == ViewStatus.NO_MORE_DATA) {
            // With no adapter, loading has already stopped, but load-more and the footer are left
            // as they were.
            if (viewModel.adapter.getValue() == null) {
                return;
            }
            viewDataBinding.smartRefresh.setEnableLoadMore(false);
            //没有更多数据提示
            viewModel.adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * finish 下拉刷新
     */
    @Override
    protected void finishRefresh() {
        if (viewDataBinding.smartRefresh == null) {
            return;
        }

        // Unlike finishLoadMore, a null adapter returns here before finishRefresh, so in that case
        // the refresh animation is not stopped.
        if (viewModel.adapter.getValue() == null) {
            return;
        }
        // The footer is hidden after every refresh, so a "no more data" hint left by an earlier
        // load-more disappears.
        viewDataBinding.smartRefresh.finishRefresh();

        //没有更多数据提示
        viewModel.adapter.getValue().getFooterLayout().setVisibility(View.GONE);
    }
}
