/*
 * Shows sleep history as a paged list with pull-to-refresh and load-more. Setup puts the adapter
 * into the RecyclerView, adds an empty view and a no-more-data footer, and then loads the first
 * page. A pull reloads from the start and load-more requests the next page. finishRefresh turns
 * load-more back on and hides the footer, while finishLoadMore turns load-more off and shows the
 * footer only on NO_MORE_DATA, so the footer is visible while load-more is disabled. Each
 * onListItemInsert call hands the whole list to the adapter.
 */
package com.milador.smart.tablet.view.health;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivitySleepHistoryBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.health.SleepHistoryModel;
import com.milador.smart.tablet.viewmodel.health.SleepHistoryViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/app/view/health/SleepHistoryActivity")
public class SleepHistoryActivity extends FanMiSuperActivity<ActivitySleepHistoryBinding, SleepHistoryViewModel> {

    String activityTag = "SleepHistoryActivity";
    private void initEmpty() {
        ViewDataBinding emptyView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty, viewDataBinding.rvContent, false);
        viewModel.adapter.getValue().setEmptyView(emptyView.getRoot());
    }

    /**
     * The footer starts out in the adapter; finishRefresh hides it and finishLoadMore shows it
     * once the last page is reached.
     */
    private void initFooterView(){
        ViewDataBinding footerView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_no_more_data, viewDataBinding.rvContent, false);
        viewModel.adapter.getValue().setFooterView(footerView.getRoot());
    }

    private void initSmartRefresh(){
        // The first page is requested here directly, before the refresh and load-more listener
        // exists.
        viewModel.refresh();
        viewDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the following page; finishLoadMore then decides whether paging can
                // continue.
                viewModel.loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from the first page, and finishRefresh then reopens
                // paging.
                viewModel.refresh();
            }
        });
    }


    private void initView() {
        viewDataBinding.rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // The adapter is set before initEmpty and initFooterView because both attach their views
        // to this instance.
        viewDataBinding.rvContent.setAdapter(viewModel.adapter.getValue());
        initEmpty();
        initFooterView();
        initSmartRefresh();
    }


    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sleep_history;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected String getActivityTag() {
        return activityTag;
    }

    protected SleepHistoryViewModel createViewModel() {
        SleepHistoryModel model = new SleepHistoryModel();
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, SleepHistoryModel.class)
                .with(App.getInstance(), model)
                .get(SleepHistoryViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        Logcat.d(activityTag,"send size: "+ sender.size());
        // positionStart and itemCount are ignored; every insert replaces the adapter data with the
        // full sender list.
        viewModel.adapter.getValue().setData(sender);
    }

    @Override
    protected void finishRefresh() {
        // If the refresh layout or the adapter is null, the call does nothing at all, not even
        // stopping the refresh animation.
        if(viewDataBinding.smartRefresh != null && viewModel.adapter.getValue() != null ){
            viewDataBinding.smartRefresh.finishRefresh();
            // Re-enabling load-more undoes an earlier NO_MORE_DATA: after the last page has
            // disabled paging and shown the footer, a pull turns paging back on and hides the
            // footer.
            viewDataBinding.smartRefresh.setEnableLoadMore(true);
            viewModel.adapter.getValue().getFooterLayout().setVisibility(View.GONE);
        }
    }

    @Override
    protected void finishLoadMore(ViewStatus viewStatus) {
        if(viewDataBinding.smartRefresh != null){
            // The load-more animation is stopped for every status, and only NO_MORE_DATA changes
            // the paging state.
            viewDataBinding.smartRefresh.finishLoadMore();
            // Any other status leaves load-more enabled and the footer as it was, so the user can
            // keep pulling up.
            if(viewStatus == ViewStatus.NO_MORE_DATA && viewModel.adapter.getValue() != null ){
                viewDataBinding.smartRefresh.setEnableLoadMore(false);
                viewModel.adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }
}
