/*
 * Kitchen protection screen. It shows the home's devices in a three-column grid fed by
 * KitchenProtectViewModel's adapter, switches the view model between its no-warning and warning
 * states, and routes to the emergency phone, history, warning detail and per-device screens.
 * Device lists reach the adapter in two ways: onListItemInsert diffs a new list against oldData,
 * and each ThingsObservableEntity on the thing_event channel rebuilds a cloned list with one
 * device's status patched. Both then replace oldData, so it holds the last list given to the
 * adapter. The view model's refresh runs once on create and again on every pull-to-refresh, and
 * finishRefresh stops the refresh indicator.
 */
package com.milador.smart.tablet.view.kitchen;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.milador.smart.tablet.databinding.ActivityKitchenProtectBinding;
import com.milador.smart.tablet.databinding.WrapContentGridLayoutManager;
import com.milador.smart.tablet.entities.message.ThingsObservableEntity;
import com.milador.smart.tablet.entities.warning.WarningMessageEntity;
import com.milador.smart.tablet.model.kitchen.KitchenProtectModel;
import com.milador.smart.tablet.viewmodel.kitchen.KitchenProtectViewModel;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.popupwmore.MoreItemViewData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/view/smart/system/kitchen_protection")
public class KitchenProtectActivity extends FanMiSuperActivity {

    private final String TAG = "KitchenProtectActivity";

    /**
     * Starts at -1 and is set to 1 only when a warning for this home arrives. doWarningError picks
     * the detail screen's title and extras from it.
     */
    private int messageType = -1; //type=1 系统告警  type=2 设备故障

    /**
     * Title-bar menu entries, rebuilt by initData and handed to the title bar on every onResume.
     */
    private List<MoreItemViewData> itemViewData;

    /**
     * Created on the first getDiffUtilCallback call from that call's two lists, then returned
     * unchanged on later calls.
     */
    private DiffUtilCallback diffUtilCallback;

    /**
     * Starts empty, so the first inserted list is diffed against nothing and every row counts as
     * new.
     */
    private ObservableArrayList<DeviceItemViewData> oldData = new ObservableArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kitchen_protect;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createKitchenProtectViewModel();
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    protected KitchenProtectViewModel createKitchenProtectViewModel() {
        KitchenProtectModel model = new KitchenProtectModel();
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, KitchenProtectModel.class)
                .with(App.getInstance(), model)
                .get(KitchenProtectViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ActivityKitchenProtectBinding) viewDataBinding).layoutTitleBar.setMoreItems(itemViewData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        itemViewData = new ArrayList<>();
        itemViewData.add(new MoreItemViewData("应急电话", R.mipmap.icon_phone_call, R.mipmap.icon_phone_call_h));
        itemViewData.add(new MoreItemViewData("历史记录", R.mipmap.icon_history_record, R.mipmap.icon_history_record_h));
    }

    /**
     * Installs the whole sender list through the diff callback, not only the inserted range.
     */
    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        ((KitchenProtectViewModel) viewModel).adapter.getValue().setData(sender, getDiffUtilCallback(oldData, sender));
        // Later diffs and thing_event patches start from this list.
        oldData = sender;
    }

    private DiffUtilCallback getDiffUtilCallback(List<DeviceItemViewData> oldData, List<DeviceItemViewData> newData) {
        if (diffUtilCallback == null) {
            diffUtilCallback = new DiffUtilCallback<DeviceItemViewData>(oldData, newData) {
                @Override
                public boolean areItemsTheSame(DeviceItemViewData oldItem, DeviceItemViewData newItem) {
                    // Rows are matched by device uid, and a matched row counts as changed only
                    // when its status differs.
                    return oldItem.getDeviceUid().equals(newItem.getDeviceUid());
                }

                @Override
                public boolean areContentsTheSame(DeviceItemViewData oldItem, DeviceItemViewData newItem) {
                    return oldItem.getStatus().equals(newItem.getStatus());
                }
            };
        }
        return diffUtilCallback;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        /**
         * 监听系统告警消息
         */
        LiveDataBus.getInstance().with("system_warning_message").observeSticky(this, (warning) -> {
            // A warning is acted on only while it is still in the bus's observable stack;
            // doWarningError pops that stack once the detail screen is opened.
            if (LiveDataBus.getInstance().getObservableStack().contains(warning)){
                if (warning instanceof WarningMessageEntity) {
                    WarningMessageEntity messageEntity = (WarningMessageEntity) warning;
                    // Defaults to -1 when no home id is stored. A warning whose smart id does not
                    // match is dropped without changing the view.
                    int smartId = BasePreferenceManager.getInstance(App.getInstance()).readInt("smart_id", -1);
                    /**
                     * 验证推送的告警信息是否与此家对应
                     */
                    if (messageEntity.getSmartId() == smartId) {
                        ((KitchenProtectViewModel) viewModel).setVisibleNoWarning(false);
                        ((KitchenProtectViewModel) viewModel).setVisibleWarningData(true);
                        messageType = 1;
                        ((KitchenProtectViewModel) viewModel).setMessageData(messageEntity);
                    }
                }
            }
        });
        /**
         * 监听主题事件返回数据
         */
        LiveDataBus.getInstance().with("thing_event").observeSticky(this, (thing) -> {
            if (thing instanceof ThingsObservableEntity) {
                ThingsObservableEntity thingInfo = (ThingsObservableEntity) thing;
                DeviceItemViewData deviceInfo = thingInfo.getThing();
                ObservableArrayList<DeviceItemViewData> newData = new ObservableArrayList<>();
                // Every old item is cloned, so the adapter receives new objects, and only the item
                // whose uid matches gets the pushed status. Example: oldData [A on, B off] and an
                // event for B with status on gives newData [A on, B on]. If no uid matches,
                // newData is a plain copy.
                for (int i = 0; i < oldData.size(); i++) {
                    newData.add(oldData.get(i).clone());
                    if (oldData.get(i).getDeviceUid().equals(deviceInfo.getDeviceUid())) {
                        newData.get(i).setStatus(deviceInfo.getStatus());
                    }
                }
                ((KitchenProtectViewModel) viewModel).adapter.getValue().setData(newData);
                // Keeps oldData in step with the adapter so the next event patches the latest
                // statuses.
                oldData = newData;
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 1 is the one doWarningError passes when opening the warning detail
                // screen. On RESULT_OK the no-warning state is shown again.
                case 1:
                    ((KitchenProtectViewModel) viewModel).setVisibleNoWarning(true);
                    break;
            }
        }
    }

    /**
     * Puts a three-column grid on rvContent with the view model's adapter before the first refresh
     * is requested.
     */
    private void initView() {
        ((ActivityKitchenProtectBinding) viewDataBinding).rvContent.setLayoutManager(new WrapContentGridLayoutManager(this, 3));
        ((ActivityKitchenProtectBinding) viewDataBinding).rvContent.setAdapter(((KitchenProtectViewModel) viewModel).adapter.getValue());
        initSmartRefresh();
    }

    private void initSmartRefresh() {
        /**
         * 禁用加载更多和允许刷新
         */
        ((ActivityKitchenProtectBinding) viewDataBinding).smartRefresh.setEnableLoadMore(false);
        ((KitchenProtectViewModel) viewModel).refresh();
        ((ActivityKitchenProtectBinding) viewDataBinding).smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more is disabled above, so only onRefresh has work to do.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((KitchenProtectViewModel) viewModel).refresh();
            }
        });
    }

    /**
     * With messageType -1 the bundle carries no title; with 1 it gets the system warning title.
     * The result comes back under request code 1.
     */
    public void doWarningError(View view) {
        Bundle bundle = new Bundle();
        if (messageType == 1) {
            bundle.putString("warningTitle", getResources().getString(R.string.system_warning_title));
        }
        if (messageType == 2) {
            bundle.putString("warningTitle", getResources().getString(R.string.dev_fault_title));
            bundle.putString("warningType", "thing");
        }
        ((KitchenProtectViewModel) viewModel).startActivity("/app/view/warning/SystemWarningActivity", bundle, 1);
        // After the pop, the warning just opened no longer passes the contains check in the
        // system_warning_message observer.
        LiveDataBus.getInstance().getObservableStack().pop();
    }

    @Override
    protected void finishRefresh() {
        ((ActivityKitchenProtectBinding) viewDataBinding).smartRefresh.finishRefresh();
    }

    /**
     * Path is EmergencyPhoneActivity's route.
     */
    public void startEmergency() {
        ((KitchenProtectViewModel) viewModel).startActivity("/app/view/wc/EmergencyPhoneActivity");
    }

    public void startKitchenHistory() {
        ((KitchenProtectViewModel) viewModel).startActivity("/app/view/dev/SubSystemHistoryActivity");
    }

    /**
     * 跳转设置界面
     */
    public void startDeviceInfo(DeviceItemViewData dev) {
        if (null != dev) {
            String devModel = dev.getDeviceUid();
            // The uid must split into exactly three colon-separated parts, and the middle part
            // names the product. For example "x:smart_plug:y" yields smart_plug. "x:smart_plug:"
            // gives only two parts, because split drops trailing empty strings, so it shows the
            // toast.
            String[] split = devModel.split(":");
            if (!StringUtils.isEmpty(devModel) && split != null && split.length == 3) {
                goBathroomProtection(split[1], dev);
            } else {
                ToastUtils.toastShortMsg(this, "Thing:" + devModel);
            }
        }
    }

    /**
     * 不同的设备跳转不同的界面
     */
    private void goBathroomProtection(String productName, DeviceItemViewData dev) {
        // Maps the product name to a route under /app/view/things/ and a bundle key. The three
        // switch-type names go to switch, window and curtain go to curtain, and mechanical_valve
        // keeps its own name. Anything else goes to msg under device_data. For example, smart_plug
        // opens /app/view/things/switch with the device under device_switch_data_param.
        Bundle bundle = new Bundle();
        /**
         * 如果是开关常规和智能插座统一跳转
         */
        if ("switch_panel".equals(productName) || "smart_plug".equals(productName) || "single_switch_panel".equals(productName)) {
            bundle.putSerializable("device_switch_data_param", dev);
            productName = "switch";
        } else if ("window".equals(productName) || "curtain".equals(productName)) {
            bundle.putSerializable("device_window_data_param", dev);
            productName = "curtain";
        } else if ("mechanical_valve".equals(productName)) {
            bundle.putSerializable("device_mechanical_valve_data", dev);
        } else {
            bundle.putSerializable("device_data", dev);
            productName = "msg";
        }
        ((KitchenProtectViewModel) viewModel).startActivity("/app/view/things/" + productName, bundle);
    }
}
