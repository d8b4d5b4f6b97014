/*
 * Shows the paged message history of one device, passed in through the route extra. The device uid
 * builds the LifeDeviceMsgModel and is handed to every refresh. onCreate wires the list, the empty
 * and footer views, and the pull-to-refresh and load-more callbacks, and triggers the first load.
 * finishLoadMore and finishRefresh switch load-more off and on and show or hide the "no more data"
 * footer. Observers open the device settings screen or the calendar and fill the header with
 * message counts. A date picked in the calendar is stored as the history date and causes a reload.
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
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityLifeDeviceMsgBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.model.life.LifeDeviceMsgModel;
import com.milador.smart.tablet.viewmodel.life.LifeDeviceMsgViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.life.LifeDeviceMsgHeaderView;
import com.milador.smart.tablet.widget.listener.DateSetListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 设备详情消息界面
 */
@Route(path = "/app/view/life/LifeMsgActivity")
public class LifeDeviceMsgActivity extends FanMiSuperActivity implements DateSetListener {
    /**
     * Used as the log tag and as the tag for the calendar dialog in showCalendar.
     */
    private String TAG = "LifeDeviceMsgActivity";
    public static final String DEVICE_LIFE_MSG_DATA_PARAM = "DEVICE_LIFE_MSG_DATA_PARAM";
    /**
     * Needed before the view model is built and before initData runs, because both read this
     * object's fields without a null check.
     */
    @Autowired(name = DEVICE_LIFE_MSG_DATA_PARAM)
    DeviceItemViewData deviceItemData;
    /**
     * Set in initSmartRefresh. The count observer skips its update while this is still null.
     */
    private LifeDeviceMsgHeaderView headerView;
    /**
     * Inflated against rvContent but not attached, so the adapter controls when the placeholder
     * appears.
     */
    private void initEmpty() {
        ViewDataBinding emptyBinding;
        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_empty,
                ((ActivityLifeDeviceMsgBinding) viewDataBinding).rvContent,
                false);
        ((LifeDeviceMsgViewModel) viewModel).adapter.getValue().setEmptyView(emptyBinding.getRoot());
    }

    /**
     * The footer starts in whatever state the layout gives it. finishLoadMore makes it visible on
     * NO_MORE_DATA, and finishRefresh hides it again.
     */
    private void initFooterView() {
        ViewDataBinding footerBinding;
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_no_more_data,
                ((ActivityLifeDeviceMsgBinding) viewDataBinding).rvContent,
                false);
        ((LifeDeviceMsgViewModel) viewModel).adapter.getValue().setFooterView(footerBinding.getRoot());
    }

    /**
     * Sets the adapter again, keeps the header view, and starts the first load for the device uid
     * before the listeners are registered.
     */
    private void initSmartRefresh() {
        ((ActivityLifeDeviceMsgBinding) viewDataBinding).rvContent.setAdapter(((LifeDeviceMsgViewModel) viewModel).adapter.getValue());
        headerView = ((ActivityLifeDeviceMsgBinding) viewDataBinding).layoutDeviceMsgHeader;
        ((LifeDeviceMsgViewModel) viewModel).refresh(deviceItemData.getDeviceUid());
        ((ActivityLifeDeviceMsgBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                ((LifeDeviceMsgViewModel) viewModel).loadNextPage();
            }

            // Pull-to-refresh overwrites any date stored by onDateSet before reloading from the
            // first page.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                ((LifeDeviceMsgViewModel) viewModel).setHistoryDate("");
                if (deviceItemData != null) {
                    ((LifeDeviceMsgViewModel) viewModel).refresh(deviceItemData.getDeviceUid());
                }
            }
        });
    }

    /**
     * The layout manager and adapter must be set before initEmpty and initFooterView, because both
     * attach views to this adapter.
     */
    private void initView() {
        ((ActivityLifeDeviceMsgBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityLifeDeviceMsgBinding) viewDataBinding).rvContent.setAdapter(((LifeDeviceMsgViewModel) viewModel).adapter.getValue());
        initEmpty();
        initFooterView();
        initSmartRefresh();
    }

    protected LifeDeviceMsgViewModel createViewModel() {
        // Reads the device uid straight away, so deviceItemData must be non-null when the base
        // class asks for the view model.
        LifeDeviceMsgModel model = new LifeDeviceMsgModel(deviceItemData.getDeviceUid());
        return ViewModelParameterizedProvider
                .of(this)
                .types(Application.class, LifeDeviceMsgModel.class)
                .with(App.getInstance(), model)
                .get(LifeDeviceMsgViewModel.class);
    }

    /**
     * Always ends the load-more animation. Only NO_MORE_DATA with an adapter present also turns
     * load-more off and shows the footer, so further pulls do nothing until finishRefresh turns it
     * back on.
     */
    @Override
    protected void finishLoadMore(ViewStatus viewStatus) {
        if (((ActivityLifeDeviceMsgBinding) viewDataBinding).smartRefresh != null) {
            ((ActivityLifeDeviceMsgBinding) viewDataBinding).smartRefresh.finishLoadMore();
            if (viewStatus == ViewStatus.NO_MORE_DATA && ((LifeDeviceMsgViewModel) viewModel).adapter.getValue() != null) {
                ((ActivityLifeDeviceMsgBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
                ((LifeDeviceMsgViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ends the refresh animation, turns load-more back on, and hides the footer. Together with
     * finishLoadMore, this lets a new refresh page again after an earlier load reached the end.
     */
    @Override
    protected void finishRefresh() {
        if (((ActivityLifeDeviceMsgBinding) viewDataBinding).smartRefresh != null && ((LifeDeviceMsgViewModel) viewModel).adapter.getValue() != null) {
            ((ActivityLifeDeviceMsgBinding) viewDataBinding).smartRefresh.finishRefresh();
            ((ActivityLifeDeviceMsgBinding) viewDataBinding).smartRefresh.setEnableLoadMore(true);
            ((LifeDeviceMsgViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.GONE);
        }
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_device_msg;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    public void initData() {
        ((ActivityLifeDeviceMsgBinding) viewDataBinding).layoutTitleBar.setTitleText(deviceItemData.getDisplayName());
    }

    /**
     * The settings action sends deviceItemData under "device_setting_data" to the device settings
     * route. The calendar action opens the date picker. The count data goes to the header.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((LifeDeviceMsgViewModel) viewModel).mSettingActionData.observe(this, v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("device_setting_data", deviceItemData);
            ((LifeDeviceMsgViewModel) viewModel).startActivity("/app/view/dev/DeviceSettingsActivity", bundle);
        });
        ((LifeDeviceMsgViewModel) viewModel).mCalendarActionData.observe(this, v -> {
            showCalendar();
        });
        ((LifeDeviceMsgViewModel) viewModel).lifeDeviceMsgCountEntityData.observe(this, data -> {
            if (headerView != null) {
                // The header is given the device uid before the count data, and this happens on
                // every emission.
                headerView.init(deviceItemData.getDeviceUid());
                headerView.setLifeDeviceMsgCountData(data);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Builds a year-month-day string with month plus one and no zero padding, so a month argument
     * of 0 is written as 1. It then reloads that device's messages for the stored date.
     */
    @Override
    public void onDateSet(int year, int month, int day) {
        ((LifeDeviceMsgViewModel) viewModel).setHistoryDate(year + "-" + (month + 1) + "-" + day);
        ((LifeDeviceMsgViewModel) viewModel).refresh(deviceItemData.getDeviceUid());
    }

    /**
     * Replaces the adapter data with the whole observed list, whatever positionStart and itemCount
     * say.
     */
    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        ((LifeDeviceMsgViewModel) viewModel).adapter.getValue().setData(sender);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any open calendar dialog when the screen stops.
        DatePickerDialogManger.getInstance().dismiss();
    }

    public void showCalendar() {
        DatePickerDialogManger.getInstance().showCalendarDialog(
                getSupportFragmentManager(),
                this, TAG);
    }
}
