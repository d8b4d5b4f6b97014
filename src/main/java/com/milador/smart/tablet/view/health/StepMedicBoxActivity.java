/*
 * Shows a medicine box's history as a pull-to-refresh list. ARouter delivers the device under
 * "medicine_box"; its uid seeds the model and its display name titles the screen. onCreate puts
 * the view model's adapter into the RecyclerView with an empty view and a "no more data" footer,
 * then starts the first refresh. Pull-to-refresh and calendar picks set the view model's history
 * date and reload. The finishRefresh and finishLoadMore overrides settle the refresh layout, and
 * paging is kept switched off.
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
import com.milador.smart.tablet.databinding.ActivityStepMedicBoxBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.health.StepMedicBoxModel;
import com.milador.smart.tablet.viewmodel.health.StepMedicBoxViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.listener.DateSetListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/app/view/things/medicine_box")
public class StepMedicBoxActivity extends FanMiSuperActivity<ActivityStepMedicBoxBinding, StepMedicBoxViewModel> implements DateSetListener {

    private String TAG = "StepMedicBoxActivity";

    /**
     * Filled from the "medicine_box" extra. createViewModel and initData both dereference it, so
     * it must be set before either runs.
     */
    @Autowired(name = "medicine_box")
    DeviceItemViewData deviceItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_medic_box;
    }

    @Override
    protected int getBindingVariableId() {
        // data binding variable id of the view model
        return 23;
    }

    @Override
    protected StepMedicBoxViewModel getViewModel() {
        return createViewModel();
    }

    /**
     * Builds the model from the device uid, then asks ViewModelParameterizedProvider for a
     * StepMedicBoxViewModel created from the App instance and that model. A null deviceItem throws
     * NullPointerException here.
     */
    protected StepMedicBoxViewModel createViewModel() {
        StepMedicBoxModel model = new StepMedicBoxModel(deviceItem.getDeviceUid());
        return ViewModelParameterizedProvider.of(this).
                types(Application.class, StepMedicBoxModel.class)
                .with(App.getInstance(), model).get(StepMedicBoxViewModel.class);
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
        // Must follow super.onCreate because initView dereferences viewDataBinding and viewModel,
        // so both have to be set by then.
        initView();
    }

    /**
     * The adapter is attached first so that the empty and footer views go onto the same adapter
     * the list shows. initSmartRefresh comes last because it starts loading.
     */
    private void initView() {
        viewDataBinding.rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        viewDataBinding.rvContent.setAdapter(viewModel.adapter.getValue());
        initEmpty();
        initFooterView();
        initSmartRefresh();
    }

    private void initEmpty() {
        // Inflated against rvContent only for layout params; with false it is not attached there,
        // but is handed to the adapter as its empty view.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty,
                this.viewDataBinding.rvContent, false);
        viewModel.adapter.getValue().setEmptyView(viewDataBinding.getRoot());
    }

    private void initFooterView() {
        // Same inflation as the empty view. finishRefresh hides this footer, and finishLoadMore
        // shows it once NO_MORE_DATA arrives.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_no_more_data,
                this.viewDataBinding.rvContent, false);
        viewModel.adapter.getValue().setFooterView(viewDataBinding.getRoot());
    }

    private void initSmartRefresh() {
        // Loads data right away instead of waiting for a pull gesture. Load-more is disabled and
        // onLoadMore does nothing, so this screen never pages.
        viewModel.refresh();
        viewDataBinding.smartRefresh.setEnableLoadMore(false);
        viewDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull gesture replaces any date chosen in the calendar with an empty string
                // before reloading.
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
        // Joins year, month plus one and day with dashes and no zero padding. For example, month 0
        // and day 5 become "…-1-5" after the year.
        String selectedDateStr = year + "-" + (month + 1) + "-" + dayOfMonth;
        viewModel.setHistoryDate(selectedDateStr);
        viewModel.refresh();
    }

    @Override
    public void onListItemInsert(ObservableArrayList value, int index, int size) {
        viewModel.adapter.getValue().setData(value);
    }

    @Override
    protected void finishRefresh() {
        // Skipped entirely if the refresh layout or the adapter is null. Otherwise it ends the
        // refresh animation, keeps load-more off and hides the footer.
        if (viewDataBinding.smartRefresh != null && viewModel.adapter.getValue() != null) {
            viewDataBinding.smartRefresh.finishRefresh();
            viewDataBinding.smartRefresh.setEnableLoadMore(false);
            viewModel.adapter.getValue().getFooterLayout().setVisibility(View.GONE);
        }
    }

    @Override
    protected void finishLoadMore(ViewStatus status) {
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
        // Closes the shared date picker when the activity stops, so a picker opened here is not
        // left showing.
        DatePickerDialogManger.getInstance().dismiss();
    }

    public void showCalendar() {
        // Passes this activity as the DateSetListener, so a picked date arrives in onDateSet and
        // triggers a reload.
        DatePickerDialogManger.getInstance().showCalendarDialog(getSupportFragmentManager(), this, TAG);
    }

}
