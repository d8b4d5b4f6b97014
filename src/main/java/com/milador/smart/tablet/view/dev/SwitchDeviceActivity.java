/*
 * Screen for one switch device, passed in as deviceSwitchData through the ARouter route. Its
 * SwitchDeviceModel is keyed by that device's uid, so the field must be injected before the view
 * model is created. It lists the device's history with refresh, paging and a day filter picked in
 * a date dialog. It shows the device's live status and item state by listening on the sticky
 * "thing_event" and "thing_item_event" buses and acting only on events for its own uid. The
 * finishRefresh and finishLoadMore overrides switch the no-more-data footer and load-more on and
 * off.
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
import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivitySwitchDeviceBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.entities.dev.ItemEntity;
import com.milador.smart.tablet.entities.message.ThingItemsObservableEntity;
import com.milador.smart.tablet.entities.message.ThingsObservableEntity;
import com.milador.smart.tablet.model.dev.SwitchDeviceModel;
import com.milador.smart.tablet.viewmodel.dev.SwitchDeviceViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.listener.DateSetListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;

@Route(path = "/app/view/things/switch")
public class SwitchDeviceActivity extends FanMiSuperActivity implements DateSetListener {

    /**
     * This key must match the one read by the ARouter injector and the one used by whoever starts
     * the screen.
     */
    public static final String DEVICE_SWITCH_DATA_PARAM = "device_switch_data_param";
    private String TAG = SwitchDeviceActivity.class.getSimpleName();
    @Autowired(name = DEVICE_SWITCH_DATA_PARAM)
    DeviceItemViewData deviceSwitchData;

    /**
     * Needs deviceSwitchData to be non-null. A missing route extra fails here.
     */
    @Override
    public void initData() {
        ((SwitchDeviceViewModel) viewModel).setThingNameData(deviceSwitchData.getDisplayName());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((SwitchDeviceViewModel) viewModel).mSettingActionData.observe(this, value -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("device_setting_data", this.deviceSwitchData);
            ((SwitchDeviceViewModel) viewModel).startActivity("/app/view/dev/DeviceSettingsActivity", bundle);
        });
        ((SwitchDeviceViewModel) viewModel).mCalendarActionData.observe(this, o -> showCalendar());
        // Sticky observation also delivers the last event posted before this screen subscribed, so
        // the status can show at once.
        LiveDataBus.getInstance().with("thing_event").observeSticky(
                this, value -> {
                    if (value instanceof ThingsObservableEntity) {
                        final ThingsObservableEntity entity = (ThingsObservableEntity) value;
                        DeviceItemViewData viewData = entity.getThing();
                        // Guards against a missing route extra. The uid check below also skips
                        // devices whose uid is empty.
                        if (this.deviceSwitchData == null) {
                            return;
                        }
                        String deviceUid = this.deviceSwitchData.getDeviceUid();
                        if (StringUtils.isEmpty(deviceUid)) {
                            return;
                        }
                        // Only events for this screen's device update the status. Events for other
                        // devices on the shared bus are ignored.
                        if (deviceUid.equals(viewData.getDeviceUid())) {
                            ((SwitchDeviceViewModel) viewModel).setThingStatusData(viewData.getStatus());
                        }
                    }
                });

        LiveDataBus.getInstance().with("thing_item_event").observeSticky(
                this, value -> {
                    if (value instanceof ThingItemsObservableEntity) {
                        final ThingItemsObservableEntity entity = (ThingItemsObservableEntity) value;
                        ItemEntity itemEntity = entity.getItemEntity();
                        if (this.deviceSwitchData == null) {
                            return;
                        }
                        String deviceUid = this.deviceSwitchData.getDeviceUid();
                        if (StringUtils.isEmpty(deviceUid)) {
                            return;
                        }
                        // Here the match uses the event's thing uid, not a uid read from the item
                        // entity.
                        if (deviceUid.equals(entity.getThingUid())) {
                            ((SwitchDeviceViewModel) viewModel).setThingItemStatusData(itemEntity.getState());
                        }
                    }
                });
    }

    private void initEmpty() {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_empty, ((ActivitySwitchDeviceBinding) viewDataBinding).rvContent, false);
        ((SwitchDeviceViewModel) viewModel).adapter.getValue().setEmptyView(binding.getRoot());
    }

    /**
     * The footer stays hidden until finishLoadMore reports NO_MORE_DATA.
     */
    private void initFooterView() {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_no_more_data, ((ActivitySwitchDeviceBinding) viewDataBinding).rvContent, false);
        ((SwitchDeviceViewModel) viewModel).adapter.getValue().setFooterView(binding.getRoot());
    }

    /**
     * Load-more stays on here, so onLoadMore pages through the history. A pull clears the date
     * filter and starts again from the first page.
     */
    private void initSmartRefresh() {
        ((SwitchDeviceViewModel) viewModel).refresh();
        ((ActivitySwitchDeviceBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((SwitchDeviceViewModel) viewModel).loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((SwitchDeviceViewModel) viewModel).setHistoryDate("");
                ((SwitchDeviceViewModel) viewModel).refresh();
            }
        });
    }

    /**
     * Wires the list, then the empty and footer views, then the first load, and finally asks for
     * the current item state.
     */
    private void initView() {
        ((ActivitySwitchDeviceBinding) viewDataBinding).rvContent.setLayoutManager(
                new WrapContentLinearLayoutManager(this));
        ((ActivitySwitchDeviceBinding) viewDataBinding).rvContent.setAdapter(((SwitchDeviceViewModel) viewModel).adapter.getValue());
        initEmpty();
        initFooterView();
        initSmartRefresh();
        ((SwitchDeviceViewModel) viewModel).getThingItemStatus();
    }

    /**
     * create viewmodel
     */
    protected SwitchDeviceViewModel createSwitchDeviceViewModel() {
        // Runs while the base activity is being created, so deviceSwitchData must already be
        // injected. Each call builds a new model keyed by this device's uid.
        SwitchDeviceModel model = new SwitchDeviceModel(deviceSwitchData.getDeviceUid());
        return ViewModelParameterizedProvider.of(this).types(Application.class, SwitchDeviceModel.class)
                .with(App.getInstance(), model).get(SwitchDeviceViewModel.class);
    }

    @Override
    protected void finishLoadMore(ViewStatus viewStatus) {
        if (((ActivitySwitchDeviceBinding) viewDataBinding).smartRefresh != null) {
            ((ActivitySwitchDeviceBinding) viewDataBinding).smartRefresh.finishLoadMore();
            // On the last page, load-more is turned off and the "no more data" footer is shown.
            // Any other status only stops the loading spinner.
            if (viewStatus == ViewStatus.NO_MORE_DATA) {
                if (((SwitchDeviceViewModel) viewModel).adapter.getValue() != null) {
                    ((ActivitySwitchDeviceBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
                    ((SwitchDeviceViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Undoes finishLoadMore's end-of-data state: load-more is switched back on and the footer is
     * hidden, so a fresh first page can be paged again.
     */
    @Override
    protected void finishRefresh() {
        if (((ActivitySwitchDeviceBinding) viewDataBinding).smartRefresh != null &&
                ((SwitchDeviceViewModel) viewModel).adapter.getValue() != null) {
            ((ActivitySwitchDeviceBinding) viewDataBinding).smartRefresh.finishRefresh();
            ((ActivitySwitchDeviceBinding) viewDataBinding).smartRefresh.setEnableLoadMore(true);
            ((SwitchDeviceViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.GONE);
        }
    }

    /**
     * get log target tag
     */
    @Override
    protected String getActivityTag() {
        return TAG;
    }

    /**
     * get binding variable id
     */
    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    /**
     * get layout resource id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_device;
    }

    /**
     * get viewmodel
     */
    @Override
    protected UiChangeViewModel getViewModel() {
        return createSwitchDeviceViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Builds an unpadded year-month-day filter and adds 1 to the month, which comes in zero-based.
     * For example, year Y, month 2, day 7 gives "Y-3-7".
     */
    @Override
    public void onDateSet(int year, int month, int day) {
        ((SwitchDeviceViewModel) viewModel).setHistoryDate(year + "-" + (month + 1) + "-" + day);
        ((SwitchDeviceViewModel) viewModel).refresh();
    }

    /**
     * listitem insert data
     *
     * @param l
     */
    @Override
    public void onListItemInsert(ObservableArrayList l, int positionStart, int itemCount) {
        ((SwitchDeviceViewModel) viewModel).adapter.getValue().setData(l);
    }

    /**
     * show history data calendar pick
     */
    public void showCalendar() {
        // Opens the picker on today's date; the picker's month is zero-based, as Calendar.MONTH.
        Calendar calender = Calendar.getInstance();
        int year = calender.get(Calendar.YEAR);
        int month = calender.get(Calendar.MONTH);
        int day = calender.get(Calendar.DAY_OF_MONTH);
        // Passes this activity as the DateSetListener, so the picked day comes back through
        // onDateSet.
        DatePickerDialogManger.getInstance()
                .build(year, month, day, this)
                .show(getSupportFragmentManager(), "DatePickerDialog");
    }
}
