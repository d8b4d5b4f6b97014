/*
 * Shows one curtain device: a seek bar shows and sets its percentage, and a paged, pull-to-refresh
 * list can be narrowed to a picked date. The activity builds a WindowsDeviceViewModel from the
 * device uid in deviceItemData and binds the view model's adapter to rvContent in onCreate. It
 * forwards seek releases, refresh, load more, date picks and the settings action to the view
 * model. Updates come back through the view model's LiveData and two LiveDataBus channels, whose
 * events are kept only when the uid matches. getViewModel and initData both dereference
 * deviceItemData, so a launch without the extra throws NullPointerException.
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
import com.milador.smart.tablet.databinding.ActivityWindowsDeviceBinding;
import com.milador.smart.tablet.databinding.WrapContentLinearLayoutManager;
import com.milador.smart.tablet.entities.dev.ItemEntity;
import com.milador.smart.tablet.entities.message.ThingItemsObservableEntity;
import com.milador.smart.tablet.entities.message.ThingsObservableEntity;
import com.milador.smart.tablet.model.dev.WindowsDeviceModel;
import com.milador.smart.tablet.viewmodel.dev.WindowsDeviceViewModel;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.listener.DateSetListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.Calendar;

/**
 * 窗帘设备详情
 */
@Route(path = "/app/view/things/curtain")
public class WindowsDeviceActivity extends FanMiSuperActivity implements DateSetListener {
    /**
     * Returned by getActivityTag.
     */
    private String TAG = WindowsDeviceActivity.class.getSimpleName();
    /**
     * 窗帘详情跳转参数key
     */
    public static final String DEVICE_WINDOW_DATA_PARAM = "device_window_data_param";
    /**
     * 设备数据实体
     */
    @Autowired(name = DEVICE_WINDOW_DATA_PARAM)
    DeviceItemViewData deviceItemData;

    /**
     * 构造空视图
     */
    private void initEmpty() {
        // Inflated against rvContent for its layout params but not attached, because the adapter
        // takes ownership of it as its empty view. This needs the adapter LiveData to already hold
        // a value, or getValue() is null.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_empty, ((ActivityWindowsDeviceBinding) viewDataBinding).rvContent, false);
        ((WindowsDeviceViewModel) viewModel).adapter.getValue().setEmptyView(binding.getRoot());
    }


    /***
     * 构造FooterView
     */
    private void initFooterView() {
        // This footer is hidden again by finishRefresh. finishLoadMore makes it visible once the
        // view model reports NO_MORE_DATA.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_no_more_data, ((ActivityWindowsDeviceBinding) viewDataBinding).rvContent, false);
        ((WindowsDeviceViewModel) viewModel).adapter.getValue().setFooterView(binding.getRoot());
    }

    /***
     * 初始化控制窗帘开关进度条
     */
    private void initSbWindow() {
        ((ActivityWindowsDeviceBinding) viewDataBinding).sbWindows.setIndicatorTextFormat("${PROGRESS} %");
        ((ActivityWindowsDeviceBinding) viewDataBinding).sbWindows.setOnSeekChangeListener(new OnSeekChangeListener() {
            // Left empty so that dragging sends nothing. Only lifting the finger issues a command.
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            // Sends the final progress as a string, e.g. releasing at 40 sends "40". The
            // empty-string concatenation is what turns the int into a String.
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                ((WindowsDeviceViewModel) viewModel).updateItemState("" + seekBar.getProgress());
            }
        });
    }

    /***
     * 设置上下拉刷新
     */
    private void initSmartRefresh() {
        ((ActivityWindowsDeviceBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Asks the view model for the next page. The spinner is stopped later in
            // finishLoadMore.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((WindowsDeviceViewModel) viewModel).loadNextPage();
            }

            // Clearing the history date before refreshing drops any date chosen in onDateSet. A
            // pull-down therefore reloads the list without a date filter.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((WindowsDeviceViewModel) viewModel).setHistoryDate("");
                ((WindowsDeviceViewModel) viewModel).refresh();
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        ((ActivityWindowsDeviceBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityWindowsDeviceBinding) viewDataBinding).rvContent.setAdapter(((WindowsDeviceViewModel) viewModel).adapter.getValue());
        // The empty view and footer are attached before the first refresh below, so the first
        // result already has them.
        initEmpty();
        initFooterView();
        initSmartRefresh();
        initSbWindow();
        ((WindowsDeviceViewModel) viewModel).refresh();//首次加载
        ((WindowsDeviceViewModel) viewModel).getThingItemStatus();
    }


    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_windows_device;
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    /**
     * Delegates to createViewModel, which reads deviceItemData.getDeviceUid(). The injected field
     * must therefore be set before the base class asks for the view model.
     */
    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }


    /***
     * 创建ViewModel
     * @return  WindowsDeviceViewModel
     */
    protected WindowsDeviceViewModel createViewModel() {
        //请求ViewModel生成Model
        WindowsDeviceModel windowsDeviceModel = new WindowsDeviceModel(deviceItemData.getDeviceUid());
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, WindowsDeviceModel.class)
                .with(App.getInstance(), windowsDeviceModel)
                .get(WindowsDeviceViewModel.class);

    }

    /***
     * 监听返回的数据
     */
    @Override
    public void initViewObservable() {
        // The base observers are registered first, then this screen's own observers.
        super.initViewObservable();
        //跳转到设置界面
        ((WindowsDeviceViewModel) viewModel).mSettingActionData.observe(this, o -> {
            // 跳转到详情设置界面
            Bundle bundle = new Bundle();
            // Passes the same deviceItemData object to the settings route under the key
            // "device_setting_data".
            bundle.putSerializable("device_setting_data", deviceItemData);
            ((WindowsDeviceViewModel) viewModel).startActivity("/app/view/dev/DeviceSettingsActivity", bundle);

        });
        //点击日历显示框
        ((WindowsDeviceViewModel) viewModel).mCalendarActionData.observe(this, o -> {
            // Only opens the picker. The chosen date comes back through onDateSet.
            showCalendar();
        });


        //获取最新的设备属性值
        ((WindowsDeviceViewModel) viewModel).thingItemStatusData.observe(this, status -> {
            // Only states that the view model's isNumeric accepts reach Integer.parseInt. Any
            // other state leaves the bar where it was.
            if (((WindowsDeviceViewModel) viewModel).isNumeric(status)) {
                ((ActivityWindowsDeviceBinding) viewDataBinding).sbWindows.setProgress(Integer.parseInt(status));
            }
        });


        //接收设备推送数据，不包含属性数据
        LiveDataBus.getInstance().with("thing_event").observeSticky(this, object -> {
            // Events on "thing_event" that are not ThingsObservableEntity are ignored.
            if (object instanceof ThingsObservableEntity) {
                DeviceItemViewData deviceItemViewData = ((ThingsObservableEntity) object).getThing();
                // Guards against a missing intent extra. Without it there is no uid to match, so
                // the event is dropped.
                if (deviceItemData == null) {
                    return;
                }
                String deviceUid = deviceItemData.getDeviceUid();
                // An empty uid never matches, so no pushed device can overwrite this screen's
                // status.
                if (!StringUtils.isEmpty(deviceUid)) {
                    // equals is called on our own uid, so a pushed thing with a null uid simply
                    // does not match.
                    if (deviceUid.equals(deviceItemViewData.getDeviceUid())) {
                        ((WindowsDeviceViewModel) viewModel).setThingStatusData(deviceItemViewData.getStatus());
                    }
                }
            }
        });
        //接收设备属性推送数据，包含属性数据
        LiveDataBus.getInstance().with("thing_item_event")
                .observeSticky(this, object -> {
                            // The second channel carries property updates. Only
                            // ThingItemsObservableEntity is handled, and it is filtered by
                            // getThingUid rather than by the embedded device.
                            if (object instanceof ThingItemsObservableEntity) {
                                ThingItemsObservableEntity thingItemsObservableEntity = (ThingItemsObservableEntity) object;
                                ItemEntity itemEntity = thingItemsObservableEntity.getItemEntity();
                                // Same guard as the device channel. Without deviceItemData no uid
                                // comparison is possible.
                                if (deviceItemData == null) {
                                    return;
                                }
                                String deviceUid = deviceItemData.getDeviceUid();
                                if (!StringUtils.isEmpty(deviceUid)) {
                                    // Only a matching uid forwards the item's state to
                                    // setThingItemStatusData. An empty own uid never matches.
                                    if (deviceUid.equals(thingItemsObservableEntity.getThingUid())) {
                                        ((WindowsDeviceViewModel) viewModel).setThingItemStatusData(itemEntity.getState());
                                    }
                                }
                            }
                        }
                );
    }

    /**
     * Sets the shown name from getDisplayName. Like createViewModel, this fails with
     * NullPointerException if deviceItemData was not injected.
     */
    @Override
    public void initData() {
        ((WindowsDeviceViewModel) viewModel).setThingNameData(deviceItemData.getDisplayName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs after super.onCreate because it uses viewDataBinding and viewModel, which
        // this class never assigns itself.
        initView();
    }


    /**
     * 设备数据列表添加
     *
     * @param sender        当前设备数据list
     * @param positionStart 开始位置
     * @param itemCount     数量
     */

    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        ((WindowsDeviceViewModel) viewModel).adapter.getValue().setData(sender);
    }

    @Override
    protected void finishRefresh() {
        // After a refresh, load more is turned back on and the footer hidden. This undoes an
        // earlier NO_MORE_DATA state, so paging works again on the new list.
        if (((ActivityWindowsDeviceBinding) viewDataBinding).smartRefresh != null && ((WindowsDeviceViewModel) viewModel).adapter.getValue() != null) {
            ((ActivityWindowsDeviceBinding) viewDataBinding).smartRefresh.finishRefresh();
            ((ActivityWindowsDeviceBinding) viewDataBinding).smartRefresh.setEnableLoadMore(true);
            ((WindowsDeviceViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.GONE);
        }
    }

    @Override
    protected void finishLoadMore(ViewStatus viewStatus) {
        if (((ActivityWindowsDeviceBinding) viewDataBinding).smartRefresh != null) {
            ((ActivityWindowsDeviceBinding) viewDataBinding).smartRefresh.finishLoadMore();
            // Only NO_MORE_DATA disables load more and shows the "no more data" footer. Any other
            // status just stops the loading spinner.
            if (viewStatus == ViewStatus.NO_MORE_DATA && ((WindowsDeviceViewModel) viewModel).adapter.getValue() != null) {
                ((ActivityWindowsDeviceBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
                ((WindowsDeviceViewModel) viewModel).adapter.getValue().getFooterLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    /***
     * 构造时间选择器显示在界面上
     */
    public void showCalendar() {
        // The picker opens on today's date. Calendar.MONTH is zero-based, so March arrives as 2.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialogManger.getInstance().build(year, month, day, this).show(getSupportFragmentManager(), "DatePickerDialog");
    }

    /**
     * month is zero-based, hence the +1. Year Y, month 2, day 5 gives "Y-3-5", with no zero
     * padding. The list then reloads with that date.
     */
    @Override
    public void onDateSet(int year, int month, int day) {
        ((WindowsDeviceViewModel) viewModel).setHistoryDate(year + "-" + (month + 1) + "-" + day);
        ((WindowsDeviceViewModel) viewModel).refresh();
    }
}
