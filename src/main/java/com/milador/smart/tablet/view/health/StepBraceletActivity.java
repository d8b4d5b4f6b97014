/*
 * Shows a paged, date-filterable list of records for one bracelet device, which ARouter supplies
 * under the "bracelet" extra. The device's hardware code seeds a StepBraceletModel, and a
 * StepBraceletViewModel is built from that model. The view model owns the list adapter and the
 * refresh, paging and history-date state. On creation the list, an empty view and a no-more-data
 * footer are wired to that adapter, and a first refresh starts. Pull-to-refresh clears the history
 * date and reloads, load-more fetches the next page, and a date picked in the calendar sets the
 * history date and reloads.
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
import com.milador.smart.tablet.databinding.ActivityStepBraceletBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.health.StepBraceletModel;
import com.milador.smart.tablet.viewmodel.health.StepBraceletViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.listener.DateSetListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/app/view/things/health/bracelet")
public class StepBraceletActivity extends FanMiSuperActivity implements DateSetListener {

    private String TAG = StepBraceletActivity.class.getSimpleName();

    /**
     * Filled from the "bracelet" intent extra at injection. createViewModel and initData both
     * dereference it, so it must be non-null before either runs.
     */
    @Autowired(name = "bracelet")
    DeviceItemViewData deviceItem;

    /**
     * Builds the model from the device's hardware code. It then asks the provider for a view model
     * whose constructor takes (Application, StepBraceletModel), passing the app instance and that
     * model.
     */
    protected StepBraceletViewModel createViewModel() {
        StepBraceletModel model = new StepBraceletModel(new StepBraceletModel.BraceletArgs(deviceItem.getHardwareCode()));
        return ViewModelParameterizedProvider.of(this).types(Application.class, StepBraceletModel.class)
                .with(App.getInstance(), model).get(StepBraceletViewModel.class);
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        // Each call goes through createViewModel, so each call builds a fresh StepBraceletModel.
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_bracelet;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    public void initData() {
        ((ActivityStepBraceletBinding) viewDataBinding).layoutTitleBar.setTitleText(deviceItem.getDisplayName());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((StepBraceletViewModel) viewModel).mSettingActionData.observe(this, action -> {
            Logcat.d(TAG, "title bar more clicked");
            // The settings screen gets the same device object under the "device_setting_data" key.
            Bundle bundle = new Bundle();
            bundle.putSerializable("device_setting_data", deviceItem);
            ((StepBraceletViewModel) viewModel).startActivity("/app/view/dev/DeviceSettingsActivity", bundle);
        });
        ((StepBraceletViewModel) viewModel).mCalendarActionData.observe(this, action -> {
            Logcat.d(TAG, "Calendar clicked");
            showCalendar();
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once the activity stops, the shared manager closes any calendar dialog that showCalendar
        // opened.
        DatePickerDialogManger.getInstance().dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because initView reads the viewDataBinding and viewModel
        // fields, which must be set by then.
        initView();
    }

    private void initView() {
        ((ActivityStepBraceletBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityStepBraceletBinding) viewDataBinding).rvContent.setAdapter(((StepBraceletViewModel) viewModel).adapter.getValue());
        // The empty and footer views are attached to the adapter before initSmartRefresh starts
        // the first load.
        initEmpty();
        initFooterView();
        initSmartRefresh();
    }

    //初始化空布局
    private void initEmpty() {
        // Inflating against rvContent with attachToRoot false gives the empty view the list's
        // layout params without adding it to the list.
        ViewDataBinding oBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty, ((ActivityStepBraceletBinding) viewDataBinding).rvContent, false);
        ((StepBraceletViewModel) viewModel).adapter.getValue().setEmptyView(oBinding.getRoot());
    }

    //初始化"到底啦"
    private void initFooterView() {
        // This footer's visibility is switched later: finishRefresh hides it, and finishLoadMore
        // shows it once paging reports NO_MORE_DATA.
        ViewDataBinding oFooterbinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_no_more_data, ((ActivityStepBraceletBinding) viewDataBinding).rvContent, false);
        ((StepBraceletViewModel) viewModel).adapter.getValue().setFooterView(oFooterbinding.getRoot());
    }

    //初始化SmartRefreshLayout
    private void initSmartRefresh() {
        ((StepBraceletViewModel) viewModel).refresh();
        ((ActivityStepBraceletBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((StepBraceletViewModel) viewModel).loadNextPage();
            }

            // Pull-to-refresh first discards any date chosen through onDateSet, then reloads.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((StepBraceletViewModel) viewModel).setHistoryDate("");
                ((StepBraceletViewModel) viewModel).refresh();
            }
        });
    }

    /**
     * Replaces the adapter's whole data set with newItems; startPos and count are ignored.
     */
    @Override
    public void onListItemInsert(ObservableArrayList newItems, int startPos, int count) {
        ((StepBraceletViewModel) viewModel).adapter.getValue().setData(newItems);
    }

    @Override
    protected void finishRefresh() {
        // Does nothing when the refresh layout or the adapter is missing. Otherwise it ends the
        // refresh animation, re-enables load-more and hides the footer, which undoes a
        // NO_MORE_DATA state left by finishLoadMore.
        if ((((ActivityStepBraceletBinding) viewDataBinding).smartRefresh != null) && (((StepBraceletViewModel) viewModel).adapter.getValue() != null)) {
            ((ActivityStepBraceletBinding) viewDataBinding).smartRefresh.finishRefresh();
            ((ActivityStepBraceletBinding) viewDataBinding).smartRefresh.setEnableLoadMore(true);
            ((StepBraceletViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.GONE);
        }
    }

    @Override
    protected void finishLoadMore(ViewStatus viewStatus) {
        if (((ActivityStepBraceletBinding) viewDataBinding).smartRefresh != null) {
            ((ActivityStepBraceletBinding) viewDataBinding).smartRefresh.finishLoadMore();
            // The load-more animation always ends. Only a NO_MORE_DATA status with an adapter
            // present disables further load-more and reveals the footer, which stays until the
            // next finishRefresh.
            if ((viewStatus == ViewStatus.NO_MORE_DATA) && (((StepBraceletViewModel) viewModel).adapter.getValue() != null)) {
                ((ActivityStepBraceletBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
                ((StepBraceletViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }


    public void showCalendar() {
        // TAG is passed as the dialog's tag, and this activity receives the chosen date through
        // onDateSet.
        DatePickerDialogManger.getInstance().showCalendarDialog(getSupportFragmentManager(), this, TAG);
    }

    /**
     * monthOfyear is shifted up by one and the parts are joined without zero padding, so
     * monthOfyear 0 and dayOfMonth 5 give year + "-1-5". A reload with that date follows.
     */
    @Override
    public void onDateSet(int year, int monthOfyear, int dayOfMonth) {
        ((StepBraceletViewModel) viewModel).setHistoryDate(year + "-" + (monthOfyear + 1) + "-" + dayOfMonth);
        ((StepBraceletViewModel) viewModel).refresh();
    }
}
