/*
 * Lists a pulse oximeter's readings page by page for the device passed in by the router. The
 * injected deviceItem gives the device uid to the model, the title bar text and the bundle for the
 * settings screen. initView attaches the view model's adapter to the list, adds the empty and
 * footer views, runs the first refresh, and wires pull-to-refresh and load-more. finishRefresh and
 * finishLoadMore flip load-more and the no-more-data footer between states. A calendar date
 * reloads the list for that day, while pull-to-refresh drops the date before it reloads.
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
import com.milador.smart.tablet.databinding.ActivityStepBloodoxygenBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.health.StepBloodOxygenModel;
import com.milador.smart.tablet.viewmodel.health.StepBloodOxygenViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.listener.DateSetListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/app/view/things/oximeter")
public class StepBloodOxygenActivity extends FanMiSuperActivity implements DateSetListener {
    private String TAG = "StepBloodOxygenActivity";

    /**
     * Filled from the "oximeter" extra; createViewModel, initData and the settings observer all
     * call through it with no null check.
     */
    @Autowired(name = "oximeter")
    DeviceItemViewData deviceItem;

    private void initEmpty() {
        // Inflated with the list as parent but not attached (false), so it gets list layout params
        // while the adapter owns the view.
        ViewDataBinding emptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty, ((ActivityStepBloodoxygenBinding) viewDataBinding).rvContent, false);
        ((StepBloodOxygenViewModel) viewModel).adapter.getValue().setEmptyView(emptyViewBinding.getRoot());
    }

    private void initFooterView() {
        ViewDataBinding noMoreDataViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_no_more_data, ((ActivityStepBloodoxygenBinding) viewDataBinding).rvContent, false);
        ((StepBloodOxygenViewModel) viewModel).adapter.getValue().setFooterView(noMoreDataViewBinding.getRoot());
    }

    /**
     * The first refresh runs before the listener is attached; afterwards, load-more asks for the
     * next page and pull-to-refresh starts over.
     */
    private void initSmartRefresh() {
        ((StepBloodOxygenViewModel) viewModel).refresh();
        ((ActivityStepBloodoxygenBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((StepBloodOxygenViewModel) viewModel).loadNextPage();
            }

            // Clearing the history date first means a pull reloads without any date picked from
            // the calendar.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((StepBloodOxygenViewModel) viewModel).setHistoryDate("");
                ((StepBloodOxygenViewModel) viewModel).refresh();
            }
        });

    }

    /**
     * The adapter must be set and present before initEmpty and initFooterView, since both read
     * adapter.getValue().
     */
    private void initView() {
        ((ActivityStepBloodoxygenBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityStepBloodoxygenBinding) viewDataBinding).rvContent.setAdapter(((StepBloodOxygenViewModel) viewModel).adapter.getValue());
        initEmpty();
        initFooterView();
        initSmartRefresh();
    }

    protected StepBloodOxygenViewModel createViewModel() {
        // deviceItem must already be injected here; if it is null, this call throws before the
        // view model exists.
        StepBloodOxygenModel model = new StepBloodOxygenModel(deviceItem.getDeviceUid());
        return ViewModelParameterizedProvider
                .of(this)
                .types(Application.class, StepBloodOxygenModel.class)
                .with(App.getInstance(), model)
                .get(StepBloodOxygenViewModel.class);
    }

    @Override
    protected void finishLoadMore(ViewStatus viewStatus) {
        // Load-more always stops its spinner; only NO_MORE_DATA also turns load-more off and shows
        // the footer, which finishRefresh undoes.
        if (((ActivityStepBloodoxygenBinding) viewDataBinding).smartRefresh != null) {
            ((ActivityStepBloodoxygenBinding) viewDataBinding).smartRefresh.finishLoadMore();
            if (viewStatus == ViewStatus.NO_MORE_DATA) {
                if (((StepBloodOxygenViewModel) viewModel).adapter.getValue() != null) {
                    ((ActivityStepBloodoxygenBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
                    ((StepBloodOxygenViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void finishRefresh() {
        // A refresh starts a new listing, so load-more is re-enabled and the no-more-data footer
        // is hidden again.
        if (((ActivityStepBloodoxygenBinding) viewDataBinding).smartRefresh != null && ((StepBloodOxygenViewModel) viewModel).adapter.getValue() != null) {
            ((ActivityStepBloodoxygenBinding) viewDataBinding).smartRefresh.finishRefresh();
            ((ActivityStepBloodoxygenBinding) viewDataBinding).smartRefresh.setEnableLoadMore(true);
            ((StepBloodOxygenViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.GONE);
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
        return R.layout.activity_step_bloodoxygen;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    public void initData() {
        ((ActivityStepBloodoxygenBinding) viewDataBinding).layoutTitleBar.setTitleText(deviceItem.getDisplayName());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //更多事件监听
        ((StepBloodOxygenViewModel) viewModel).mSettingActionData.observe(this, moreData -> {
            Logcat.d(TAG, "title bar more clicked");
            // The settings screen gets the same device object under the key "device_setting_data".
            Bundle bundle = new Bundle();
            bundle.putSerializable("device_setting_data", deviceItem);
            ((StepBloodOxygenViewModel) viewModel).startActivity("/app/view/dev/DeviceSettingsActivity", bundle);
        });

        //日历事件监听
        ((StepBloodOxygenViewModel) viewModel).mCalendarActionData.observe(this, moreData -> {
            Logcat.d(TAG, "Calendar clicked");
            showCalendar();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses viewDataBinding and viewModel, so it runs only after super.onCreate
        // returns.
        initView();
    }

    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {
        // The month is shifted by one with no padding, so month 0 and day 5 give "Y-1-5"; setting
        // the date before refresh makes the reload fetch that day.
        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
        ((StepBloodOxygenViewModel) viewModel).setHistoryDate(date);
        ((StepBloodOxygenViewModel) viewModel).refresh();
    }

    /**
     * Any insert hands the whole sender list to the adapter rather than the inserted range.
     */
    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        ((StepBloodOxygenViewModel) viewModel).adapter.getValue().setData(sender);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the shared date picker so it does not outlive the visible screen.
        DatePickerDialogManger.getInstance().dismiss();
    }

    public void showCalendar() {
        // This activity is passed as the DateSetListener, so a picked date comes back through
        // onDateSet.
        DatePickerDialogManger.getInstance().showCalendarDialog(getSupportFragmentManager(), this, TAG);
    }
}
