/*
 * Shows the paged history list for one mechanical valve, reached through its route with the device
 * in the extras. The injected deviceItem supplies the uid that builds the model and view model,
 * and the view model's adapter feeds the RecyclerView. Pull-to-refresh, load-more and a date
 * picker all call refresh or loadNextPage on the view model. finishRefresh and finishLoadMore end
 * the animations and switch the no-more-data footer and load-more on or off. Two event-bus
 * channels pass status changes for this device's uid into the view model.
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
import com.milador.smart.tablet.databinding.ActivityMechanicalValveBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.entities.dev.ItemEntity;
import com.milador.smart.tablet.entities.message.ThingItemsObservableEntity;
import com.milador.smart.tablet.entities.message.ThingsObservableEntity;
import com.milador.smart.tablet.model.dev.MechanicalValveModel;
import com.milador.smart.tablet.viewmodel.dev.MechanicalValveViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.listener.DateSetListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;

@Route(path = "/app/view/things/mechanical_valve")
public class MechanicalValveActivity extends FanMiSuperActivity implements DateSetListener {

    /**
     * Extra key shared with the injector class, which reads the device under this exact string, so
     * both must change together.
     */
    public static final String DEVICE_MECHANICAL_VALVE_DATA_PARAM = "device_mechanical_valve_data";
    private String TAG = "MechanicalValveActivity";

    /**
     * Device whose uid builds the model and filters bus events. It must be non-null by the time
     * getViewModel runs, because createMechanicalValveViewModel dereferences it without a check.
     */
    @Autowired(name = DEVICE_MECHANICAL_VALVE_DATA_PARAM )
    DeviceItemViewData deviceItem;

    /**
     * Inflates the empty-state layout against rvContent so it takes RecyclerView layout params,
     * but does not attach it. The adapter decides when to show it, so the adapter must already
     * exist in the view model.
     */
    private void initEmpty() {
        ViewDataBinding emptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_empty, ((ActivityMechanicalValveBinding) viewDataBinding).rvContent, false);
        ((MechanicalValveViewModel) viewModel).adapter.getValue().setEmptyView(emptyViewBinding.getRoot());
    }

    /**
     * finishRefresh hides this footer and finishLoadMore shows it, and both call getFooterLayout,
     * so it has to be set before initSmartRefresh starts the first load.
     */
    private void initFooterView(){
        ViewDataBinding footerViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_no_more_data, ((ActivityMechanicalValveBinding) viewDataBinding).rvContent, false);
        ((MechanicalValveViewModel) viewModel).adapter.getValue().setFooterView(footerViewBinding.getRoot());
    }

    /**
     * Starts the first load right away, then wires pull-down to refresh and pull-up to
     * loadNextPage. The finishRefresh and finishLoadMore overrides stop the matching animations.
     */
    private void initSmartRefresh() {
        ((MechanicalValveViewModel) viewModel).refresh();
        ((ActivityMechanicalValveBinding) viewDataBinding).smartRefresh
                .setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((MechanicalValveViewModel) viewModel).loadNextPage();
            }

            // A pull-to-refresh overwrites any date chosen in onDateSet before reloading, so the
            // picked date is not kept across a manual refresh.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((MechanicalValveViewModel) viewModel).setHistoryDate("");
                ((MechanicalValveViewModel) viewModel).refresh();
            }
        });
    }
    
    /**
     * Order matters: the adapter is attached first, then the empty and footer views are set on it,
     * and both are in place before initSmartRefresh triggers the first load. getThingItemStatus
     * runs last.
     */
    private void initView() {
        ((ActivityMechanicalValveBinding) viewDataBinding).rvContent
                .setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityMechanicalValveBinding) viewDataBinding).rvContent
                .setAdapter(((MechanicalValveViewModel) viewModel).adapter.getValue());
        initEmpty();
        initFooterView();
        initSmartRefresh();
        ((MechanicalValveViewModel) viewModel).getThingItemStatus();
    }
    
    /**
     * Builds the model from the device uid and asks the provider for a view model made from the
     * application and that model. The two types are listed in the same order as the two values.
     * Throws NullPointerException if deviceItem is null.
     */
    protected MechanicalValveViewModel createMechanicalValveViewModel() {
        MechanicalValveModel model = new MechanicalValveModel(deviceItem.getDeviceUid());
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, MechanicalValveModel.class)
                .with(App.getInstance(), model)
                .get(MechanicalValveViewModel.class);
    }


    @Override
    protected int getBindingVariableId() {
        return 23;
    }
    
    /**
     * Each call creates a fresh MechanicalValveModel and goes through the provider again.
     */
    @Override
    protected UiChangeViewModel getViewModel() {
        return createMechanicalValveViewModel();
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mechanical_valve;
    }

    /**
     * Hands the adapter the whole list instead of inserting a range; positionStart and itemCount
     * are not used.
     */
    @Override
    public void onListItemInsert(ObservableArrayList list, int positionStart, int itemCount) {
        ((MechanicalValveViewModel) viewModel).adapter.getValue().setData(list);
    }

    /**
     * month arrives zero-based, as Calendar.MONTH gives it in showCalendar, so 1 is added. Nothing
     * is zero-padded: month index 0 and day 5 give "-1-5" after the year. A new first-page load
     * then follows.
     */
    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {
        ((MechanicalValveViewModel) viewModel).setHistoryDate(year + "-" + (month + 1) + "-" + dayOfMonth);
        ((MechanicalValveViewModel) viewModel).refresh();
    }

    /**
     * Opens the picker preset to the current day, with this activity as the listener, so the
     * choice comes back through onDateSet.
     */
    public void showCalendar() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialogManger.getInstance()
                 .build(year, month, day, this)
                 .show(getSupportFragmentManager(), "DatePickerDialog");

    }

    /**
     * Does nothing if the refresh view or adapter is missing. Otherwise it ends the refresh
     * animation and undoes what finishLoadMore set on NO_MORE_DATA, so the reloaded list can page
     * again and the footer is hidden.
     */
    @Override
    protected void finishRefresh() {
        if (((ActivityMechanicalValveBinding) viewDataBinding).smartRefresh != null
                && ((MechanicalValveViewModel) viewModel).adapter.getValue() != null) {
            ((ActivityMechanicalValveBinding) viewDataBinding).smartRefresh.finishRefresh();
            ((ActivityMechanicalValveBinding) viewDataBinding).smartRefresh.setEnableLoadMore(true);
            ((MechanicalValveViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Ends the load-more animation whenever the view exists. Only NO_MORE_DATA turns off further
     * loads and shows the footer, which stays until the next finishRefresh.
     */
    @Override
    protected void finishLoadMore(ViewStatus status) {
        if (((ActivityMechanicalValveBinding) viewDataBinding).smartRefresh != null) {
            ((ActivityMechanicalValveBinding) viewDataBinding).smartRefresh.finishLoadMore();
            if (status == ViewStatus.NO_MORE_DATA && ((MechanicalValveViewModel) viewModel).adapter.getValue() != null) {
                ((ActivityMechanicalValveBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
                ((MechanicalValveViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((MechanicalValveViewModel) viewModel).mSettingActionData.observe(this, data -> {
            // The settings screen receives the same device object under "device_setting_data".
            Bundle extras = new Bundle();
            extras.putSerializable("device_setting_data", deviceItem);
            ((MechanicalValveViewModel) viewModel).startActivity("/app/view/dev/DeviceSettingsActivity", extras);
        });
        ((MechanicalValveViewModel) viewModel).mCalendarActionData.observe(this, data -> showCalendar());
        // 事件监听：设备状态变化
        LiveDataBus.getInstance().with("thing_event")
                .observeSticky(this, providerData -> {
                    // Only ThingsObservableEntity payloads are handled; anything else on this
                    // channel is ignored.
                    if (providerData instanceof ThingsObservableEntity) {
                        ThingsObservableEntity wrapper = (ThingsObservableEntity) providerData;
                        DeviceItemViewData device = wrapper.getThing();
                        if (deviceItem == null){
                            return;
                        }
                        String deviceOneUid = deviceItem.getDeviceUid();
                        // Drops the event when this device has no uid or the event is for another
                        // device, so only this valve's status reaches the view model.
                        if (StringUtils.isEmpty(deviceOneUid)||!deviceOneUid.equals(device.getDeviceUid())){
                            return;
                        }
                        ((MechanicalValveViewModel) viewModel).setThingStatusData(device.getStatus());
                    }
                });

        // event listener 监听事件变化处理
        LiveDataBus.getInstance().with("thing_item_event")
                .observeSticky(this, providerData -> {
                    // Item events are matched by the wrapper's thing uid rather than by anything
                    // on the ItemEntity, and only the item's state is forwarded.
                    if (providerData instanceof ThingItemsObservableEntity) {
                        ThingItemsObservableEntity wrapper = (ThingItemsObservableEntity) providerData;
                        ItemEntity device = wrapper.getItemEntity();
                        if (deviceItem == null) {
                            return;
                        }
                        String deviceOneUid = deviceItem.getDeviceUid();
                        if (StringUtils.isEmpty(deviceOneUid) ||
                                !deviceOneUid.equals(wrapper.getThingUid())) {
                            return;
                        }

                        ((MechanicalValveViewModel) viewModel).setThingItemStatusData(device.getState());
                    }
                });
    }
        
    /**
     * Passes the device's display name to the view model; deviceItem must be non-null here.
     */
    @Override
    public void initData() {
        ((MechanicalValveViewModel) viewModel).setThingNameData(deviceItem.getDisplayName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses viewModel and viewDataBinding, so it runs only after super.onCreate has
        // set them up.
        initView();
    }

}
