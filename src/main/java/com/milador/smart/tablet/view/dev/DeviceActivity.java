/*
 * Shows the devices as a grid of DEVICE_COL_NUM columns that the user can pull to refresh, with
 * load-more turned off, and opens a device's screen when startDeviceInfo is called. Rows reach the
 * screen through onListItemInsert, which diffs the incoming list against oldList and then makes it
 * the new baseline. Each ThingsObservableEntity on the "thing_event" bus copies oldList, sets the
 * new status on every row with a matching device uid, and pushes the copy to the adapter.
 * Navigation takes the middle part of the device uid as the menu key and picks a route path from
 * the stored "smart_type" preference.
 */
package com.milador.smart.tablet.view.dev;

import android.app.Application;
import android.os.Bundle;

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
import com.milador.smart.tablet.databinding.ActivityDeviceBinding;
import com.milador.smart.tablet.databinding.WrapContentGridLayoutManager;
import com.milador.smart.tablet.entities.message.ThingsObservableEntity;
import com.milador.smart.tablet.model.dev.DeviceModel;
import com.milador.smart.tablet.viewmodel.dev.DeviceViewModel;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * <p>
 * 描    述：IOT设备详情列表
 * <p>
 */
@Route(path = "/app/view/dev/DeviceActivity")
public class DeviceActivity extends FanMiSuperActivity<ActivityDeviceBinding, DeviceViewModel> {
    /**
     * 设备展示的列数
     */
    public static final int DEVICE_COL_NUM = 3;

    private final String TAG = "DriveActivity";

    /**
     * Built on the first getDiffUtilCallback call and returned as-is afterwards, so the lists
     * passed in are used only when the instance is first built.
     */
    private DiffUtilCallback diffUtilCallback;

    /**
     * Last list handed to the adapter. It is the baseline for the next diff and the source that
     * status events copy from. Updates replace it with a new list rather than changing it.
     */
    private ObservableArrayList<DeviceItemViewData> oldList = new ObservableArrayList<>();

    /**
     * Row identity is the device uid and row content is the status, so a status change rebinds a
     * row without treating it as a different item.
     */
    private DiffUtilCallback getDiffUtilCallback(List<DeviceItemViewData> oldList, List<DeviceItemViewData> newList) {
        if (diffUtilCallback == null) {
            diffUtilCallback = new DiffUtilCallback<DeviceItemViewData>(oldList, newList) {
                @Override
                public boolean areItemsTheSame(DeviceItemViewData oldItem, DeviceItemViewData newItem) {
                    // Old items must have a non-null uid here, or this throws.
                    return oldItem.getDeviceUid().equals(newItem.getDeviceUid());
                }

                @Override
                public boolean areContentsTheSame(DeviceItemViewData oldItem, DeviceItemViewData newItem) {
                    // An old row with no status always counts as unchanged. For example, old null
                    // and new "online" returns true, so that row is not rebound.
                    if(oldItem.getStatus() == null) {
                        return true;
                    }

                    return oldItem.getStatus().equals(newItem.getStatus());
                }
            };
        }
        return diffUtilCallback;
    }

    /**
     * @param menuStr             菜单项名称
     * @param deviceItemViewModel 数据
     */
    private void goLifeRack(String menuStr, DeviceItemViewData deviceItemViewModel) {
        // A "bracelet" key stores the item under that key and opens
        // "/app/view/things/life/bracelet". Any other key stores it under
        // "DEVICE_LIFE_MSG_DATA_PARAM" and opens LifeMsgActivity.
        Bundle mBundle = new Bundle();
        if (menuStr.equals("bracelet")) {
            mBundle.putSerializable(menuStr, deviceItemViewModel);
            newDeviceViewModel().startActivity("/app/view/things/life/" + menuStr, mBundle);
        } else {
            mBundle.putSerializable("DEVICE_LIFE_MSG_DATA_PARAM", deviceItemViewModel);
            newDeviceViewModel().startActivity("/app/view/life/LifeMsgActivity", mBundle);
        }

    }

    /**
     * 设置设备栏目跳转
     *
     * @param menuStr 菜单项名称
     * @param bundle  数据
     */
    private void goHealthMange(String menuStr, Bundle bundle) {
        // The bundle already holds the item under menuStr, put there by startDeviceInfo. A
        // "bracelet" key goes to "/app/view/things/health/bracelet", and any other key, such as
        // "lamp", goes to "/app/view/things/lamp".
        if (menuStr.equals("bracelet")) {
            newDeviceViewModel().startActivity("/app/view/things/health/" + menuStr, bundle);
        } else {
            newDeviceViewModel().startActivity("/app/view/things/" + menuStr, bundle);
        }
    }

    /**
     * 开始智能设备详情页
     *
     * @param deviceItemViewModel 智能设备详情
     */
    public void startDeviceInfo(DeviceItemViewData deviceItemViewModel) {
        // A null item is ignored and nothing opens.
        if (deviceItemViewModel == null) {
            return;
        }
        Bundle mBundle = new Bundle();
        String thingUid = deviceItemViewModel.getDeviceUid();
        // A usable uid has exactly three colon-separated parts, and the middle one chooses the
        // screen. For example, "x:lamp:7" gives the menu key "lamp".
        String[] thingUidText = thingUid.split(":");

        // An empty uid, or one with any other number of parts (for example "x:lamp"), shows a
        // toast with the raw uid instead of navigating.
        if (!StringUtils.isEmpty(thingUid) && thingUidText != null && thingUidText.length == 3) {
            // The preference is read on every call. With the default "" (or any unknown value),
            // the final branch opens "/app/view/things/" plus the key.
            String smartType = BasePreferenceManager.getInstance(App.getInstance()).readString("smart_type", "");
            String menuStr = thingUidText[1];
            // The health branch and the default branch use this bundle; the life branch builds its
            // own.
            mBundle.putSerializable(menuStr, deviceItemViewModel);
            if (smartType.equals("health_mange")) {
                goHealthMange(menuStr, mBundle);
            } else if (smartType.equals("life_track")) {
                goLifeRack(menuStr, deviceItemViewModel);
            } else {
                newDeviceViewModel().startActivity("/app/view/things/" + menuStr, mBundle);
            }
        } else {
            ToastUtils.toastShortMsg(DeviceActivity.this, "Thing:" + thingUid);
        }

    }

    /**
     * 初始化设备列表下拉刷新
     */
    private void initSmartRefresh() {
        // Only pull-to-refresh is used here. The first refresh is started directly, so the list
        // loads without a pull.
        viewDataBinding.smartRefresh.setEnableLoadMore(false);
        viewModel.refresh();

        viewDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Each pull reloads through the view model; finishRefresh stops the spinner
                // afterwards.
                viewModel.refresh();
            }
        });
    }

    private void initView() {
        viewDataBinding.rvContent.setLayoutManager(new WrapContentGridLayoutManager(this, DEVICE_COL_NUM));
        // The adapter belongs to the view model's LiveData rather than to the activity, so setData
        // calls elsewhere reach this RecyclerView.
        viewDataBinding.rvContent.setAdapter(viewModel.adapter.getValue());
        initSmartRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the inherited binding and view model, so it runs after the base onCreate.
        initView();
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        // Every call builds a new DeviceModel and asks the provider for a DeviceViewModel scoped
        // to this activity. The navigation helpers call it too.
        return newDeviceViewModel();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        LiveDataBus.getInstance().with("thing_event")
                .observeSticky(this, o -> {
                    // Payloads of any other type are ignored.
                    if (o instanceof ThingsObservableEntity) {
                        DeviceItemViewData deviceItemViewData = ((ThingsObservableEntity) o).getThing();

                        ObservableArrayList<DeviceItemViewData> newList = new ObservableArrayList<>();

                        // Every row is cloned so the rows in oldList stay untouched. For example,
                        // oldList [a:on, b:off] and an event for b with status on gives [a:on,
                        // b:on]. With an empty oldList, an empty list is pushed.
                        for (int i = 0; i < oldList.size(); i++) {
                            newList.add(oldList.get(i).clone());

                            if (oldList.get(i).getDeviceUid().equals(deviceItemViewData.getDeviceUid())) {
                                newList.get(i).setStatus(deviceItemViewData.getStatus());
                            }
                        }

                        // The whole data set is replaced without a diff callback, and the copy
                        // becomes the baseline.
                        viewModel.adapter.getValue().setData(newList);
                        oldList = newList;
                    }
                });
    }

    @Override
    public void onListItemInsert(ObservableArrayList sender, int positionStart, int itemCount) {
        // positionStart and itemCount are not used; the full sender is diffed against the previous
        // baseline and then becomes the baseline.
        viewModel.adapter.getValue().setData(sender, getDiffUtilCallback(oldList, sender));
        oldList = sender;
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected void finishRefresh() {
        // Stops the pull-to-refresh spinner when the base class reports that loading has finished.
        viewDataBinding.smartRefresh.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    /**
     * Each call passes a new DeviceModel along with the App instance as the constructor arguments
     * for DeviceViewModel.
     */
    protected DeviceViewModel newDeviceViewModel() {
        DeviceModel model = new DeviceModel();
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, DeviceModel.class)
                .with(App.getInstance(), model)
                .get(DeviceViewModel.class);
    }

}
