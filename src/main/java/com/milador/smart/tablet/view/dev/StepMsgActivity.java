/*
 * Shows a paged message history for one device that can be filtered by date, reached through its
 * route with the device in the "device_data" extra. The device uid builds the model and view
 * model, and the view model's adapter backs the RecyclerView. Pull-to-refresh, load-more and the
 * date picker call refresh or loadNextPage on the view model. finishRefresh and finishLoadMore end
 * the animations and switch between allowing more pages and showing the no-more-data footer. The
 * title bar shows the device name, and its actions open the settings screen or the calendar.
 */
package com.milador.smart.tablet.view.dev;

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
import com.milador.smart.tablet.databinding.ActivityStepMsgBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.dev.StepMsgModel;
import com.milador.smart.tablet.viewmodel.dev.StepMsgViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.listener.DateSetListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/app/view/things/msg")
public class StepMsgActivity extends FanMiSuperActivity
        implements DateSetListener {

    /**
     * Key shared with the injector class, which reads the extra under this same string.
     */
    public static final String DEVICE_DATA_PARAM = "device_data";
    private String TAG = "StepMsgActivity";

    @Autowired(name = DEVICE_DATA_PARAM)
    DeviceItemViewData deviceItem;

    /**
     * Empty View
     */
    private void initEmpty() {
        // Inflated against rvContent for its layout params but not attached; the adapter decides
        // when it appears.
        ViewDataBinding emptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_empty, ((ActivityStepMsgBinding) viewDataBinding).rvContent, false);
        ((StepMsgViewModel) viewModel).adapter.getValue().setEmptyView(emptyViewBinding.getRoot());
    }

    /**
     * Footer View
     */
    private void initFooterView() {
        // The footer must exist before the first load, since finishRefresh and finishLoadMore both
        // call getFooterLayout.
        ViewDataBinding footerViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_no_more_data,
                ((ActivityStepMsgBinding) viewDataBinding).rvContent, false);
        ((StepMsgViewModel) viewModel).adapter.getValue().setFooterView(footerViewBinding.getRoot());
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initSmartRefresh() {
        ((StepMsgViewModel) viewModel).refresh();
        ((ActivityStepMsgBinding) viewDataBinding).smartRefresh
                .setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Pull-up asks for the next page; finishLoadMore later ends the animation.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((StepMsgViewModel) viewModel).loadNextPage();
            }

            // Overwrites any date picked in onDateSet before reloading, so a manual refresh does
            // not keep the picked date.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((StepMsgViewModel) viewModel).setHistoryDate("");
                ((StepMsgViewModel) viewModel).refresh();
            }
        });
    }

    /**
     * Init Views.
     */
    private void initView() {
        ((ActivityStepMsgBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityStepMsgBinding) viewDataBinding).rvContent
                .setAdapter(((StepMsgViewModel) viewModel).adapter.getValue());
        // The empty and footer views are set after the adapter is attached and before
        // initSmartRefresh starts the first load.
        initEmpty();
        initFooterView();
        initSmartRefresh();
    }

    protected StepMsgViewModel createStepMsgViewModel() {
        // deviceItem must be non-null here, since getDeviceUid is called without a check. The
        // provider receives the application and the model, matched in order to the types listed.
        StepMsgModel model = new StepMsgModel(deviceItem.getDeviceUid());

        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, StepMsgModel.class)
                .with(App.getInstance(), model)
                .get(StepMsgViewModel.class);
    }


    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createStepMsgViewModel();
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_msg;
    }

    /**
     * Replaces the whole data set with the list; positionStart and itemCount are not used.
     */
    @Override
    public void onListItemInsert(ObservableArrayList list, int positionStart, int itemCount) {
        ((StepMsgViewModel) viewModel).adapter.getValue().setData(list);
    }

    /**
     * Adds 1 because month is zero-based, like Calendar.MONTH. There is no padding, so month 0 and
     * day 5 become "1-5" after the year.
     */
    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {
        ((StepMsgViewModel) viewModel).setHistoryDate(year + "-" + (month + 1) + "-" + dayOfMonth);
        ((StepMsgViewModel) viewModel).refresh();
    }

    /**
     * 弹出日期选择弹窗
     */
    public void showCalendar() {
        // The dialog manager gets this activity as the listener, so the picked date comes back
        // through onDateSet.
        DatePickerDialogManger.getInstance().showCalendarDialog(getSupportFragmentManager(), this, TAG);
    }

    /**
     * 完成下拉刷新动画
     */
    @Override
    protected void finishRefresh() {
        // Turns paging back on and hides the footer after a refresh, undoing the NO_MORE_DATA
        // state finishLoadMore may have set. Skipped if the view or adapter is missing.
        if (((ActivityStepMsgBinding) viewDataBinding).smartRefresh != null
                && ((StepMsgViewModel) viewModel).adapter.getValue() != null) {
            ((ActivityStepMsgBinding) viewDataBinding).smartRefresh.finishRefresh();
            ((ActivityStepMsgBinding) viewDataBinding).smartRefresh.setEnableLoadMore(true);
            ((StepMsgViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 完成加载更多动画
     */
    @Override
    protected void finishLoadMore(ViewStatus status) {
        if (((ActivityStepMsgBinding) viewDataBinding).smartRefresh != null) {
            ((ActivityStepMsgBinding) viewDataBinding).smartRefresh.finishLoadMore();
            // Only NO_MORE_DATA locks paging and shows the footer; any other status just stops the
            // animation.
            if (status == ViewStatus.NO_MORE_DATA && ((StepMsgViewModel) viewModel).adapter.getValue() != null) {
                ((ActivityStepMsgBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
                ((StepMsgViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 监听ViewModel中的Observable
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //view 处理通用事件的回调
        ((StepMsgViewModel) viewModel).mSettingActionData.observe(this, data -> {
            Logcat.d(TAG, "title bar more clicked");
            Bundle extras = new Bundle();
            // The settings screen gets the same device object under "device_setting_data".
            extras.putSerializable("device_setting_data", deviceItem);
            ((StepMsgViewModel) viewModel).startActivity("/app/view/dev/DeviceSettingsActivity", extras);
        });
        //view 处理通用事件的回调
        ((StepMsgViewModel) viewModel).mCalendarActionData.observe(this, data -> {
            Logcat.d(TAG, "Calendar clicked");
            showCalendar();
        });

    }

    /**
     * Sets the title from the device name; deviceItem must be non-null.
     */
    @Override
    public void initData() {
        ((ActivityStepMsgBinding) viewDataBinding).layoutTitleBar.setTitleText(deviceItem.getDisplayName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have set the viewModel and viewDataBinding
        // that initView uses.
        initView();
    }
}
