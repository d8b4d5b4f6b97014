/*
 * Lazily loaded home tab that lists one area's devices vertically, with an empty view, a "no more
 * data" footer, pull-to-refresh and paging. The area id is read from the fragment arguments when
 * the view model is built and is passed into MainDevModel. Rows come in through onListItemInsert,
 * which replaces the adapter data and keeps the list as oldList. Each ThingsObservableEntity on
 * the "thing_event" bus patches statuses in a copy of oldList. finishRefresh and finishLoadMore
 * switch load-more and the footer on or off depending on whether paging has reached the end.
 */
package com.milador.smart.tablet.view.dev;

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
import com.milador.mvvm.databinding.DiffUtilCallback;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperLazyFragment;
import com.milador.smart.tablet.databinding.FragmentMainDevBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.entities.message.ThingsObservableEntity;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.dev.MainDevModel;
import com.milador.smart.tablet.viewmodel.dev.MainDevViewModel;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * <p>
 * 描    述：首页智能设备列表
 * <p>
 */
public class MainDevFragment extends FanMiSuperLazyFragment<FragmentMainDevBinding, MainDevViewModel> {
    private final String TAG = "MainDevFragment";

    /**
     * Set by the arguments constructor and reloaded from the arguments in newMainDevViewModel.
     * Apart from that, it is only logged.
     */
    private int areaId;

    /**
     * Last list handed to the adapter, and the source that status events copy from. Updates
     * replace it rather than changing it.
     */
    private ObservableArrayList<DeviceItemViewData> oldList = new ObservableArrayList<>();

    private static final String AREA_ID = "area_id";

    /**
     * A fragment made this way must get arguments containing AREA_ID before its view model is
     * created, because newMainDevViewModel reads them.
     */
    public MainDevFragment() {
    }

    /**
     * The area is fixed for the lifetime of this fragment and is passed into the model args. It is
     * kept in the arguments too, so a fragment that the fragment manager recreates loads the same area.
     */
    public MainDevFragment(int areaId) {
        this.areaId = areaId;
        Bundle arguments = new Bundle();
        arguments.putInt(AREA_ID, areaId);
        setArguments(arguments);
    }

    private DiffUtilCallback diffUtilCallback;

    /**
     * Rows match by device uid and differ by status. Here the old status is compared directly, so
     * old rows need a non-null status.
     */
    private DiffUtilCallback getDiffUtilCallback(List<DeviceItemViewData> oldList, List<DeviceItemViewData> newList) {
        if (diffUtilCallback == null) {
            diffUtilCallback = new DiffUtilCallback<DeviceItemViewData>(oldList, newList) {
                @Override
                public boolean areItemsTheSame(DeviceItemViewData oldItem, DeviceItemViewData newItem) {
                    return oldItem.getDeviceUid().equals(newItem.getDeviceUid());
                }

                @Override
                public boolean areContentsTheSame(DeviceItemViewData oldItem, DeviceItemViewData newItem) {
                    return oldItem.getStatus().equals(newItem.getStatus());
                }
            };
        }
        return diffUtilCallback;
    }

    private void initEmpty() {
        // The empty view uses rvContent only for layout params and is not attached (false). The
        // adapter shows it when there are no rows.
        ViewDataBinding emptyViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_dev_list_empty, viewDataBinding.rvContent, false);
        viewModel.adapter.getValue().setEmptyView(emptyViewDataBinding.getRoot());
    }

    private void initFooterView() {
        // The footer is hidden after each refresh and shown only when paging reports NO_MORE_DATA.
        ViewDataBinding emptyViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_no_more_data, viewDataBinding.rvContent, false);
        viewModel.adapter.getValue().setFooterView(emptyViewDataBinding.getRoot());
    }

    private void initSmartRefresh() {
        // Starts the first page load before any pull happens.
        viewModel.refresh();

        viewDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Swiping up asks the view model for the next page; finishLoadMore handles the
                // outcome.
                viewModel.loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                viewModel.refresh();
            }
        });
    }

    private void initView() {
        // Single-column vertical list, unlike the grid in DeviceActivity.
        viewDataBinding.rvContent.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        viewDataBinding.rvContent.setAdapter(viewModel.adapter.getValue());
        initEmpty();
        initFooterView();
        initSmartRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set up here because the binding and the view model are in place once the view exists.
        initView();
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return newMainDevViewModel();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveDataBus.getInstance().with("thing_event")
                .observeSticky(this, o -> {
                    // Payloads of any other type are ignored.
                    if (o instanceof ThingsObservableEntity) {
                        DeviceItemViewData deviceItemViewData = ((ThingsObservableEntity) o).getThing();

                        ObservableArrayList<DeviceItemViewData> newList = new ObservableArrayList<>();

                        // Every row is cloned and any row whose uid matches takes the event's
                        // status. For example, [a:off, b:off] with an event for a set to on gives
                        // [a:on, b:off]. An empty oldList pushes an empty list.
                        for (int i = 0; i < oldList.size(); i++) {
                            newList.add(oldList.get(i).clone());

                            if (oldList.get(i).getDeviceUid().equals(deviceItemViewData.getDeviceUid())) {
                                newList.get(i).setStatus(deviceItemViewData.getStatus());
                            }
                        }

                        viewModel.adapter.getValue().setData(newList);
                        oldList = newList;
                    }
                });

    }

    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        // No diff here: the whole data set is replaced and sender becomes the baseline.
        viewModel.adapter.getValue().setData(sender);
        oldList = sender;
    }

    @Override
    public void onTryRefresh() {

    }

    @Override
    protected void onRetryBtnClick() {
        // Retrying starts over from the first page.
        viewModel.refresh();
    }

    @Override
    protected void finishRefresh() {
        // Returns early if the refresh layout or the adapter is missing.
        if (viewDataBinding.smartRefresh == null) {
            return;
        }

        if (viewModel.adapter.getValue() == null) {
            return;
        }

        viewDataBinding.smartRefresh.finishRefresh();
        // Load-more is turned back on and the footer hidden, so a list that had reached its end
        // can page again after a refresh.
        viewDataBinding.smartRefresh.setEnableLoadMore(true);
        viewModel.adapter.getValue().getFooterLayout().setVisibility(View.GONE);
    }

    @Override
    protected void finishLoadMore(ViewStatus viewStatus) {
        if (viewDataBinding.smartRefresh != null) {
            viewDataBinding.smartRefresh.finishLoadMore();

            // Only NO_MORE_DATA disables load-more and shows the footer; any other status just
            // stops the load-more animation.
            if (viewStatus == ViewStatus.NO_MORE_DATA && viewModel.adapter.getValue() != null) {
                viewDataBinding.smartRefresh.setEnableLoadMore(false);
                viewModel.adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_dev;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    protected void onFragmentLoad() {
        // Lazy load only logs the area; loading itself starts in initSmartRefresh.
        Logcat.d(TAG, "onFragmentLoad areaId:" + areaId);
    }

    protected MainDevViewModel newMainDevViewModel() {
        // Bundle.getInt returns 0 when the key is missing. An area_id of 5 gives
        // MainDeviceArgs(5), and that replaces any value already in the field.
        areaId = getArguments().getInt(AREA_ID);
        MainDevModel model = new MainDevModel(new MainDevModel.MainDeviceArgs(areaId));
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, MainDevModel.class)
                .with(App.getInstance(), model)
                .get(MainDevViewModel.class);
    }
}
