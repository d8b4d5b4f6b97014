/*
 * Shows a paged list of discovery items in a RecyclerView inside a SmartRefresh layout.
 * Pull-to-refresh reloads the first page, and load-more fetches the next page. onViewCreated runs
 * initView, which attaches the view model's adapter and its empty and no-more-data views, sets the
 * refresh listener and starts the first refresh. onListItemInsert hands the whole list to the
 * adapter. finishRefresh and finishLoadMore stop the spinners and switch load-more and the footer
 * on or off. goDiscoveryDetail opens the detail screen with the chosen item in a Bundle.
 */
package com.milador.smart.tablet.view.main;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperLazyFragment;
import com.milador.smart.tablet.databinding.FragmentDiscoveryBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.model.discovery.DiscoveryModel;
import com.milador.smart.tablet.viewmodel.main.DiscoveryViewModel;
import com.milador.smart.tablet.widget.discovery.DiscoveryItemViewData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 发现
 * </p>
 */
public class DiscoveryFragment extends FanMiSuperLazyFragment<FragmentDiscoveryBinding, DiscoveryViewModel> {

    private final String TAG = "DiscoveryFragment";

    /**
     * 初始化空布局View
     */
    private void initEmpty() {
        // Inflated against rvContent so layout params resolve, but not attached, because the view
        // is handed to the adapter instead.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_empty, this.viewDataBinding.rvContent, false);
        viewModel.adapter.getValue().setEmptyView(viewDataBinding.getRoot());
    }

    /**
     * 初始化底部没有更多数据View
     */
    private void initFooterView() {
        // The footer stays in the adapter at all times; finishRefresh and finishLoadMore only
        // change its visibility.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_no_more_data, this.viewDataBinding.rvContent, false);
        viewModel.adapter.getValue().setFooterView(viewDataBinding.getRoot());
    }

    /**
     * 初始化SmartRefresh
     */
    private void initSmartRefresh() {
        //加载第一页数据
        viewModel.refresh();

        // Pull-down asks for page one again and pull-up asks for the next page; finishRefresh and
        // finishLoadMore stop the matching spinner.
        this.viewDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            /**
             * 加载更多
             * @param refreshLayout
             */
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载下一页数据
                viewModel.loadNextPage();
            }

            /**
             * 刷新
             * @param refreshLayout
             */
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //重新刷新第一页数据
                viewModel.refresh();
            }
        });
    }

    /**
     * The first refresh is issued last, after the list, its adapter and its empty and footer views
     * are in place.
     */
    private void initView() {
        //设置RecyclerView布局管理器
        this.viewDataBinding.rvContent.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        //设置RecyclerView适配器
        this.viewDataBinding.rvContent.setAdapter(viewModel.adapter.getValue());
        //初始化空布局View
        initEmpty();
        //初始化底部没有更多数据View
        initFooterView();
        //初始化SmartRefresh
        initSmartRefresh();
    }

    @Override
    protected void finishRefresh() {
        // After a refresh the list starts again from page one, so load-more is turned back on and
        // the no-more-data footer is hidden. Nothing happens while the adapter is not available.
        if (viewDataBinding.smartRefresh != null && viewModel.adapter.getValue() != null) {
            viewDataBinding.smartRefresh.finishRefresh();
            viewDataBinding.smartRefresh.setEnableLoadMore(true);
            viewModel.adapter.getValue().getFooterLayout().setVisibility(View.GONE);
        }
    }

    @Override
    protected void finishLoadMore(ViewStatus viewStatus) {
        if (viewDataBinding.smartRefresh != null) {
            viewDataBinding.smartRefresh.finishLoadMore();

            // Only NO_MORE_DATA stops further paging: load-more is disabled and the footer is
            // shown until the next finishRefresh resets both. Any other status just ends the
            // spinner.
            if (viewStatus == ViewStatus.NO_MORE_DATA && viewModel.adapter.getValue() != null) {
                viewDataBinding.smartRefresh.setEnableLoadMore(false);
                viewModel.adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    protected DiscoveryViewModel createDiscoveryViewModel() {
        DiscoveryModel discoveryModel = new DiscoveryModel();
        return ViewModelParameterizedProvider
                .of(this)
                .types(Application.class, DiscoveryModel.class)
                .with(App.getInstance(), discoveryModel)
                .get(DiscoveryViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * The whole list replaces the adapter data; start and count are not used.
     */
    @Override
    public void onListItemInsert(ObservableArrayList temp, int start, int count) {
        //填充适配器
        viewModel.adapter.getValue().setData(temp);
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onTryRefresh() {

    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createDiscoveryViewModel();
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * 跳转到内容详情页面。
     */
    public void goDiscoveryDetail(DiscoveryItemViewData discoveryItemViewData) {
        Bundle bundle = new Bundle();
        // The item is passed as a Serializable under this key, so the receiving screen must read
        // the same key.
        bundle.putSerializable("discovery_item_date", discoveryItemViewData);
        viewModel.startActivity("/app/view/find/DiscoveryDetailActivity", bundle);
    }
}
