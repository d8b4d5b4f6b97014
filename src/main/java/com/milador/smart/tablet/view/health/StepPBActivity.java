/*
 * Shows a blood pressure meter's history as a paged, pull-to-refresh list. ARouter delivers the
 * device under "blood_pressure_meter"; its uid seeds the model and its display name titles the
 * screen. onCreate puts the view model's adapter into the RecyclerView with empty and "no more
 * data" views and starts the first refresh. Pull-to-refresh and calendar picks set the history
 * date and reload, while load-more asks for the next page. finishRefresh re-enables paging, and
 * finishLoadMore stops it at NO_MORE_DATA.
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
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityStepPbBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.health.StepPBModel;
import com.milador.smart.tablet.viewmodel.health.StepPBViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.listener.DateSetListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/app/view/things/blood_pressure_meter")
public class StepPBActivity extends FanMiSuperActivity<ActivityStepPbBinding, StepPBViewModel> implements DateSetListener {

    private String TAG = "StepPBActivity";


    /**
     * Filled from the "blood_pressure_meter" extra. createViewModel and initData dereference it,
     * so it must be set before either runs.
     */
    @Autowired(name = "blood_pressure_meter")
    DeviceItemViewData deviceItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_pb;
    }

    @Override
    protected int getBindingVariableId() {
        // data binding variable id of the view model
        return 23;
    }

    @Override
    protected StepPBViewModel getViewModel() {
        return createViewModel();
    }

    /**
     * Builds the model from the device uid and obtains a StepPBViewModel created from the App
     * instance and that model. A null deviceItem throws NullPointerException here.
     */
    protected StepPBViewModel createViewModel() {
        StepPBModel model = new StepPBModel(deviceItem.getDeviceUid());
        return ViewModelParameterizedProvider.of(this).
                types(Application.class, StepPBModel.class)
                .with(App.getInstance(), model).get(StepPBViewModel.class);
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    public void initData() {
        viewDataBinding.layoutTitleBar.setTitleText(deviceItem.getDisplayName());
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    /**
     * Attaches the adapter before the empty and footer views are set on it, and starts loading
     * last.
     */
    private void initView() {
        viewDataBinding.rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        viewDataBinding.rvContent.setAdapter(viewModel.adapter.getValue());
        initEmpty();
        initFooterView();
        initSmartRefresh();
    }


    private void initEmpty() {
        // Inflated with rvContent as parent for layout params but not attached; the adapter
        // receives it as its empty view.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty,
                this.viewDataBinding.rvContent, false);
        viewModel.adapter.getValue().setEmptyView(viewDataBinding.getRoot());
    }

    private void initFooterView() {
        // This footer stays hidden after each refresh and is shown only when load-more reports
        // NO_MORE_DATA.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_no_more_data,
                this.viewDataBinding.rvContent, false);
        viewModel.adapter.getValue().setFooterView(viewDataBinding.getRoot());
    }


    private void initSmartRefresh() {
        // Starts the first load immediately. Load-more is not touched here; finishRefresh turns it
        // on after each refresh completes.
        viewModel.refresh();
        viewDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches the following page; finishLoadMore then settles the layout.
                viewModel.loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any date chosen in the calendar with an empty string, so a pull gesture
                // reloads without that filter.
                viewModel.setHistoryDate("");
                viewModel.refresh();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Opens the device settings route with deviceItem passed under "device_setting_data".
        viewModel.mSettingActionData.observe(this, view -> {
            Logcat.d(TAG, "title bar more clicked");
            Bundle bundle = new Bundle();
            bundle.putSerializable("device_setting_data", deviceItem);
            viewModel.startActivity("/app/view/dev/DeviceSettingsActivity", bundle);
        });
        viewModel.mCalendarActionData.observe(this, view -> {
            Logcat.d(TAG, "Calendar clicked");
            showCalendar();
        });


    }

    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {
        // Adds one to month and joins the parts with dashes and no padding. For example, month 11
        // and day 3 give "…-12-3".
        String selectedDateStr = year + "-" + (month + 1) + "-" + dayOfMonth;
        viewModel.setHistoryDate(selectedDateStr);
        viewModel.refresh();
    }

    @Override
    public void onListItemInsert(ObservableArrayList value, int index, int size) {
        // Ignores index and size and hands the adapter the whole list each time.
        viewModel.adapter.getValue().setData(value);
    }

    @Override
    protected void finishRefresh() {
        // After a refresh, paging starts again from the top: load-more is turned back on and the
        // footer is hidden. Nothing happens if the layout or the adapter is null.
        if (viewDataBinding.smartRefresh != null && viewModel.adapter.getValue() != null) {
            viewDataBinding.smartRefresh.finishRefresh();
            viewDataBinding.smartRefresh.setEnableLoadMore(true);
            viewModel.adapter.getValue().getFooterLayout().setVisibility(View.GONE);
        }
    }

    @Override
    protected void finishLoadMore(ViewStatus status) {
        // The load-more animation always ends. Only NO_MORE_DATA disables further paging and
        // reveals the footer until the next refresh.
        if (viewDataBinding.smartRefresh != null) {
            viewDataBinding.smartRefresh.finishLoadMore();
            if (status == ViewStatus.NO_MORE_DATA && viewModel.adapter.getValue() != null) {
                viewDataBinding.smartRefresh.setEnableLoadMore(false);
                viewModel.adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the shared date picker when the activity stops.
        DatePickerDialogManger.getInstance().dismiss();
    }

    public void showCalendar() {
        // Registers this activity as the listener, so the chosen date reaches onDateSet, which
        // reloads the list.
        DatePickerDialogManger.getInstance().showCalendarDialog(getSupportFragmentManager(), this, TAG);
    }

}
