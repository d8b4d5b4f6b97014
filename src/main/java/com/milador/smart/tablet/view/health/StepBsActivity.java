/*
 * Shows a paged, date-filterable list of records for one glucose-meter device, which ARouter
 * supplies under the "glucose_meter" extra. The device's UID seeds a StepBsModel, and the
 * StepBsViewModel built from it owns the adapter and the refresh, paging and history-date state.
 * Creation wires the list, an empty view and a no-more-data footer, then starts a first refresh.
 * Pull-to-refresh clears the history date and reloads, load-more asks for the next page, and a
 * calendar date sets the history date and reloads.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityStepBsBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.model.health.StepBsModel;
import com.milador.smart.tablet.viewmodel.health.StepBsViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.listener.DateSetListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/app/view/things/glucose_meter")
public class StepBsActivity extends FanMiSuperActivity implements DateSetListener {

    private String TAG = StepBsActivity.class.getSimpleName();

    /**
     * Set from the "glucose_meter" extra. createViewModel and initData dereference it, so a
     * missing extra fails there.
     */
    @Autowired(name = "glucose_meter")
    DeviceItemViewData deviceItem;

    /**
     * Builds the model from the device UID rather than a hardware code. The provider then creates
     * a view model from the (Application, StepBsModel) constructor with the app instance and that
     * model.
     */
    protected StepBsViewModel createViewModel() {
        StepBsModel model = new StepBsModel(deviceItem.getDeviceUid());
        return ViewModelParameterizedProvider.of(this).types(Application.class, StepBsModel.class)
                .with(App.getInstance(), model).get(StepBsViewModel.class);
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        // Every call builds a new StepBsModel through createViewModel.
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_bs;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        ((ActivityStepBsBinding) viewDataBinding).layoutTitleBar.setTitleText(deviceItem.getDisplayName());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((StepBsViewModel) viewModel).mSettingActionData.observe(this, action -> {
            Bundle bundle = new Bundle();
            // The device is forwarded to the settings route under "device_setting_data".
            bundle.putSerializable("device_setting_data", deviceItem);
            ((StepBsViewModel) viewModel).startActivity("/app/view/dev/DeviceSettingsActivity", bundle);
        });
        ((StepBsViewModel) viewModel).mCalendarActionData.observe(this, action -> showCalendar());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads viewDataBinding and viewModel, so it must run after super.onCreate has
        // set them.
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses, through the shared manager, any calendar dialog still open when the activity
        // stops.
        DatePickerDialogManger.getInstance().dismiss();
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    private void initView() {
        ((ActivityStepBsBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityStepBsBinding) viewDataBinding).rvContent.setAdapter(((StepBsViewModel) viewModel).adapter.getValue());
        // The empty and footer views are attached before initSmartRefresh triggers the first load.
        initEmpty();
        initFooterView();
        initSmartRefresh();
    }

    //初始化空布局
    private void initEmpty() {
        // attachToRoot false gives the empty view rvContent's layout params without adding it as a
        // child of the list.
        ViewDataBinding oBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty, ((ActivityStepBsBinding) viewDataBinding).rvContent, false);
        ((StepBsViewModel) viewModel).adapter.getValue().setEmptyView(oBinding.getRoot());
    }

    //初始化"到底啦"
    private void initFooterView() {
        // Attached once here. finishRefresh later hides this footer and finishLoadMore shows it
        // when no more data remains.
        ViewDataBinding oFooterbinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_no_more_data, ((ActivityStepBsBinding) viewDataBinding).rvContent, false);
        ((StepBsViewModel) viewModel).adapter.getValue().setFooterView(oFooterbinding.getRoot());
    }

    //初始化SmartRefreshLayout
    private void initSmartRefresh() {
        ((StepBsViewModel) viewModel).refresh();
        ((ActivityStepBsBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((StepBsViewModel) viewModel).loadNextPage();
            }

            // Clears any date set through onDateSet before reloading.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((StepBsViewModel) viewModel).setHistoryDate("");
                ((StepBsViewModel) viewModel).refresh();
            }
        });
    }

    /**
     * The full newItems list replaces the adapter data; startPos and count go unused.
     */
    @Override
    public void onListItemInsert(ObservableArrayList newItems, int startPos, int count) {
        ((StepBsViewModel) viewModel).adapter.getValue().setData(newItems);
    }

    @Override
    protected void finishRefresh() {
        // Both the refresh layout and the adapter must exist. If they do, it ends the refresh,
        // turns load-more back on and hides the footer, resetting what a NO_MORE_DATA load left
        // behind.
        if ((((ActivityStepBsBinding) viewDataBinding).smartRefresh != null) && (((StepBsViewModel) viewModel).adapter.getValue() != null)) {
            ((ActivityStepBsBinding) viewDataBinding).smartRefresh.finishRefresh();
            ((ActivityStepBsBinding) viewDataBinding).smartRefresh.setEnableLoadMore(true);
            ((StepBsViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.GONE);
        }
    }

    @Override
    protected void finishLoadMore(ViewStatus viewStatus) {
        if (((ActivityStepBsBinding) viewDataBinding).smartRefresh != null) {
            ((ActivityStepBsBinding) viewDataBinding).smartRefresh.finishLoadMore();
            // finishLoadMore always stops the animation. A NO_MORE_DATA status with an adapter
            // present also disables load-more and shows the footer until the next finishRefresh.
            if ((viewStatus == ViewStatus.NO_MORE_DATA) && (((StepBsViewModel) viewModel).adapter.getValue() != null)) {
                ((ActivityStepBsBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
                ((StepBsViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }


    public void showCalendar() {
        // Uses TAG as the dialog tag; the picked date comes back to onDateSet.
        DatePickerDialogManger.getInstance().showCalendarDialog(getSupportFragmentManager(), this, TAG);
    }

    /**
     * The month is incremented and nothing is zero-padded, so monthOfyear 11 and dayOfMonth 9
     * become year + "-12-9". A reload with that date follows.
     */
    @Override
    public void onDateSet(int year, int monthOfyear, int dayOfMonth) {
        ((StepBsViewModel) viewModel).setHistoryDate(year + "-" + (monthOfyear + 1) + "-" + dayOfMonth);
        ((StepBsViewModel) viewModel).refresh();
    }
}
