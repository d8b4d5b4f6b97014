/*
 * Shows the bathroom protection screen: a three-column grid of device items fed by the view
 * model's adapter, a warning panel, and menu and device routes. The grid list changes in two ways:
 * onListItemInsert diffs the new list against oldList, and each "thing_event" message clones
 * oldList and writes the new status into the item with the matching uid. Both paths then keep the
 * new list as oldList for the next comparison. Warnings from the sticky "system_warning_message"
 * channel show the warning panel only when their smart id matches the stored one. doWarningError
 * opens the warning screen with request code 1 and pops the bus stack, and a RESULT_OK reply for
 * code 1 shows the no-warning state again.
 */
package com.milador.smart.tablet.view.bathroom;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.base.utils.ToastUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.DiffUtilCallback;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityBathroomProtectBinding;
import com.milador.smart.tablet.databinding.WrapContentGridLayoutManager;
import com.milador.smart.tablet.entities.message.ThingsObservableEntity;
import com.milador.smart.tablet.entities.warning.WarningMessageEntity;
import com.milador.smart.tablet.model.bathroom.BathroomProtectModel;
import com.milador.smart.tablet.viewmodel.bathroom.BathroomProtectViewModel;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.popupwmore.MoreItemViewData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 浴室防护界面.
 */
@Route(path = "/app/view/smart/system/bathroom_protection")
public class BathroomProtectActivity extends FanMiSuperActivity {

    /**
     * Returned by getActivityTag as this screen's tag.
     */
    private final String TAG = "BathroomProtectActivity";

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    /**
     * Set to 1 when a matching warning arrives; doWarningError reads it to choose the title and
     * extras it sends to the warning screen.
     */
    private int messageType = 1;
    /**
     * 当前列表数据，用于差异比较.
     */
    private ObservableArrayList<DeviceItemViewData> oldList = new ObservableArrayList<>();
    /**
     * 列表差异比较回调.
     */
    private DiffUtilCallback diffUtilCallback;
    /**
     * 更多选项.
     */
    private List<MoreItemViewData> itemViewData;

    /**
     * 使用带泛型参数的自定义 ViewModel 工厂.
     *
     * @return 派生于 {@link UiChangeViewModel} 的 ViewModel 实例
     */
    protected BathroomProtectViewModel createViewModel() {
        // A new model is built on each call and handed, with the application, to the parameterized
        // factory, whose argument values must follow the declared types Application then
        // BathroomProtectModel in the same order.
        BathroomProtectModel model = new BathroomProtectModel();
        return ViewModelParameterizedProvider.of(this).types(Application.class, BathroomProtectModel.class).with(App.getInstance(), model).get(BathroomProtectViewModel.class);
    }

    /**
     * 初始化基类使用的 DataBinding variableId.
     *
     * @return 绑定视图的 id
     */
    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    /**
     * 获取当前UI 页面布局ID.
     *
     * @return 布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bathroom_protect;
    }

    /**
     * 获取绑定的 ViewModel 实例.
     *
     * @return 派生于ViewModel 的 实例
     */
    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }


    /**
     * 页面初始化数据
     */
    @Override
    public void initData() {
        // Filled here and applied to the title bar in onResume; the order of the entries is the
        // order of the menu items.
        itemViewData = new ArrayList<>();
        itemViewData.add(new MoreItemViewData("应急电话", R.mipmap.icon_phone_call, R.mipmap.icon_phone_call_h));
        itemViewData.add(new MoreItemViewData("历史记录", R.mipmap.icon_history_record, R.mipmap.icon_history_record_h));
    }

    /**
     * Runs on every resume and hands the title bar the itemViewData list, so it relies on initData
     * having filled that list first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((ActivityBathroomProtectBinding) viewDataBinding).layoutTitleBar.setMoreItems(itemViewData);
    }

    /**
     * 获取要订阅的事件
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveDataBus bus = LiveDataBus.getInstance();
        // system_warning_message
        bus.with("system_warning_message").observeSticky(this, o -> {
            // Only messages still on the bus's observable stack are handled; doWarningError pops
            // the stack, so a handled warning that is delivered again as a sticky value stops
            // here.
            if (!bus.getObservableStack().contains(o)) {
                return;
            }
            if (o instanceof WarningMessageEntity) {
                WarningMessageEntity wme = (WarningMessageEntity) o;
                // With no stored id the default is -1, so a warning then matches only if its own
                // smart id is also -1.
                int currentSmartId = BasePreferenceManager.getInstance(App.getInstance()).readInt("smart_id",-1);
                if(wme.getSmartId() == currentSmartId){
                    ((BathroomProtectViewModel) viewModel).setVisibleNoWarning(false);
                    ((BathroomProtectViewModel) viewModel).setVisibleWarningData(true);
                    // Marks the current warning as a system warning, so a later doWarningError
                    // sends the system warning title.
                    messageType = 1;
                    ((BathroomProtectViewModel) viewModel).setMessageData(wme);
                }
            }
        });
        // thing_event
        bus.with("thing_event").observeSticky(this, o -> {
            // Other payload types on this channel are ignored.
            if(o instanceof ThingsObservableEntity){
                ThingsObservableEntity  things = (ThingsObservableEntity) o;
                DeviceItemViewData deviceItemViewData = things.getThing();
                // Each old item is cloned rather than changed in place, and every clone whose uid
                // equals the event's uid takes the event's status; for example old [A:on, B:off]
                // with event B:on gives new [A:on, B:on].
                ObservableArrayList<DeviceItemViewData> newList = new ObservableArrayList<>();
                for (int i = 0; i < oldList.size(); i++) {
                    newList.add(oldList.get(i).clone());
                    if(oldList.get(i).getDeviceUid().equals(deviceItemViewData.getDeviceUid())){
                        newList.get(i).setStatus(deviceItemViewData.getStatus());
                    }
                }
                ((BathroomProtectViewModel) viewModel).adapter.getValue().setData(newList);
                // Kept as the baseline for the next event and for the diff in onListItemInsert.
                oldList = newList;
            }
        });
    }


    /**
     * 跳转应急电话
     */
    public void startEmergency() {
        ((BathroomProtectViewModel) viewModel).startActivity("/app/view/wc/EmergencyPhoneActivity");
    }

    /**
     * 跳转浴室防水历史
     */
    public void startBathroomHistory() {
        ((BathroomProtectViewModel) viewModel).startActivity("/app/view/dev/SubSystemHistoryActivity");
    }

    /**
     * 跳转浴室防护《传感器》设备信息.
     */
    public void startDeviceInfo(DeviceItemViewData deviceItemViewData) {
        // A null item is ignored, with no toast.
        if (deviceItemViewData == null) {
            return;
        }
        String uid = deviceItemViewData.getDeviceUid();
        // The uid must split on ':' into exactly three parts; for "x:curtain:y" the type is
        // "curtain", while any other part count shows a toast with the raw uid and stops.
        String[] thingArray = uid.split(":");
        if(StringUtils.isEmpty(uid) || thingArray == null || thingArray.length != 3){
            ToastUtils.toastShortMsg(this,"Thing:" + uid);
            return;
        }
        String thingType = thingArray[1];
        goKitchenProtection(thingType, deviceItemViewData);
    }

    /**
     * 跳转到具体设备上面.
     */
    private void goKitchenProtection(String thingType, DeviceItemViewData deviceItemViewData) {
        // Each target screen reads the item under its own key: switch_panel, smart_plug and
        // single_switch_panel go to the switch screen, window and curtain go to the curtain
        // screen, and any unmatched type goes to the generic msg screen.
        Bundle bundle = new Bundle();
        if("switch_panel".equals(thingType)||"smart_plug".equals(thingType)||"single_switch_panel".equals(thingType)){
            bundle.putSerializable("device_switch_data_param",deviceItemViewData);
            ((BathroomProtectViewModel) viewModel).startActivity("/app/view/things/switch", bundle);
        }else if("window".equals(thingType)||"curtain".equals(thingType)){
            bundle.putSerializable("device_window_data_param",deviceItemViewData);
            ((BathroomProtectViewModel) viewModel).startActivity("/app/view/things/curtain", bundle);
        }else if("mechanical_valve".equals(thingType)){
            // The route is built from the type, so it resolves to
            // "/app/view/things/mechanical_valve".
            bundle.putSerializable("device_mechanical_valve_data",deviceItemViewData);
            ((BathroomProtectViewModel) viewModel).startActivity("/app/view/things/"+ thingType, bundle);
        }else{
            bundle.putSerializable("device_data",deviceItemViewData);
            ((BathroomProtectViewModel) viewModel).startActivity("/app/view/things/msg", bundle);
        }
    }

    /**
     * 初始化列表与下拉刷新.
     */
    private void initView() {
        ((ActivityBathroomProtectBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentGridLayoutManager(this, 3));
        ((ActivityBathroomProtectBinding) viewDataBinding).rvContent.setAdapter(((BathroomProtectViewModel) viewModel).adapter.getValue());
        // Called after the grid and adapter are attached; it also starts the first data load.
        initSmartRefresh();
    }

    /**
     * 初始化 智能刷新
     */
    private void initSmartRefresh() {
        ((ActivityBathroomProtectBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
        ((BathroomProtectViewModel) viewModel).refresh();
        ((ActivityBathroomProtectBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more is switched off above, so this callback stays empty.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            // Pull-to-refresh reloads through the view model; finishRefresh is what stops the
            // refresh spinner.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((BathroomProtectViewModel) viewModel).refresh();
            }
        });
    }

    /**
     * 完成当前“下拉刷新”操作.
     */
    @Override
    protected void finishRefresh() {
        ((ActivityBathroomProtectBinding) viewDataBinding).smartRefresh.finishRefresh();
    }


    /**
     * 警告故障上报.
     *
     * @param view arg
     */
    public void doWarningError(View view) {
        Bundle bundle = new Bundle();
        // Type 1 sends only the system warning title; type 2 sends the device fault title plus
        // warningType "thing"; any other value sends an empty bundle.
        if (messageType == 1) {
            bundle.putString("warningTitle", getResources().getString(R.string.system_warning_title));
        }
        if (messageType == 2) {
            bundle.putString("warningTitle", getResources().getString(R.string.dev_fault_title));
            bundle.putString("warningType", "thing");
        }
        ((BathroomProtectViewModel) viewModel).startActivity("/app/view/warning/SystemWarningActivity", bundle, 1);
        // Popping after the launch removes the handled message from the shared stack, so the
        // contains check in the warning observer rejects it if it is delivered again.
        LiveDataBus.getInstance().getObservableStack().pop();
    }

    /**
     * 调用startActivityForResult(),此方法会返回的方法，相应的requestCode.
     *
     * @param requestCode 请求码
     * @param resultCode  结果码，用resultCode !=RESULT_OK表示出错，或者用户取消
     * @param data        可以是Intent，也可以为null
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 1 is the request that doWarningError sends, so only an OK return from the
            // warning screen brings back the no-warning view; a cancel leaves the warning shown.
            if (requestCode == 1) {//RESULT_OK 为-1，RESULT_CANCELED 为0
                ((BathroomProtectViewModel) viewModel).setVisibleNoWarning(true);
            }
        }
    }

    /**
     * 创建页面并初始化视图.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences viewDataBinding and viewModel, so it is called after the base
        // onCreate.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 列表数据变化时，用 DiffUtil 计算新旧数据差异并刷新，然后保存新值作为下次比较的旧值.
     * @param newList 新值。
     */
    @Override
    public void onListItemInsert(ObservableArrayList newList, int index, int count) {
        ((BathroomProtectViewModel) viewModel).adapter.getValue().setData(newList,getDiffUtilCallback(this. oldList, newList));
        // 处理旧值。以对应来决定当前值是否改变。
        this.oldList = newList;
    }

    /**
     * 获取比较两个列表的 DiffUtil 回调，只在第一次调用时创建.
     */
    private DiffUtilCallback getDiffUtilCallback(List<DeviceItemViewData> oldList, List<DeviceItemViewData> newList){
        if (null == diffUtilCallback) {
            diffUtilCallback = new DiffUtilCallback<DeviceItemViewData>(oldList, newList) {

                // Items count as the same device when their uids are equal, so a status change
                // shows up as a content change and not as a remove plus an insert.
                @Override
                public boolean areItemsTheSame(DeviceItemViewData oldItem, DeviceItemViewData newItem) {
                    return oldItem.getDeviceUid().equals(newItem.getDeviceUid());
                }

                @Override
                public boolean areContentsTheSame(DeviceItemViewData oldItem, DeviceItemViewData newItem) {
                    // Contents differ only when the status differs; other fields do not trigger a
                    // rebind.
                    return oldItem.getStatus().equals(newItem.getStatus());
                }
            };
        }
        return diffUtilCallback;
    }
}
