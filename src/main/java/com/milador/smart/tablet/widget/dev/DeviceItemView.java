/*
 * Renders one device tile and opens its detail screen when tapped. setDataToView builds the tile's
 * icon path from the device uid and status, stores it on the data object and binds it. onRootClick
 * saves the tile's id and uid to shared preferences. It then passes the view data to the
 * startDeviceInfo method of whichever of three hosting activities holds the view.
 */
package com.milador.smart.tablet.widget.dev;

import android.content.Context;
import android.view.View;

import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutDeviceItemBinding;
import com.milador.smart.tablet.view.bathroom.BathroomProtectActivity;
import com.milador.smart.tablet.view.dev.DeviceActivity;
import com.milador.smart.tablet.view.kitchen.KitchenProtectActivity;

public class DeviceItemView extends BaseCustomerView<LayoutDeviceItemBinding, DeviceItemViewData> {


    public DeviceItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_device_item;
    }

    @Override
    protected void onRootClick(View v) {
        Context context = getContext();
        if (context != null) {
            // Both values are written before the activity checks, so they are saved even when the
            // context is none of the three handled types and nothing opens.
            BasePreferenceManager.getInstance(App.getInstance()).writeInt("device_id", getViewData().getId());
            BasePreferenceManager.getInstance(App.getInstance()).writeString("device_uid", getViewData().getDeviceUid());
            if (context instanceof DeviceActivity) {
                ((DeviceActivity) context).startDeviceInfo(getViewData());
            }

            if (context instanceof BathroomProtectActivity) {
                ((BathroomProtectActivity) context).startDeviceInfo(getViewData());
            }

            if (context instanceof KitchenProtectActivity) {
                ((KitchenProtectActivity) context).startDeviceInfo(getViewData());
            }
        }
    }

    @Override
    protected void setDataToView(DeviceItemViewData data) {
        String deviceUid = data.getDeviceUid();
        // String.split drops trailing empty parts, so "a:b:" yields two parts and is rejected
        // below. Only a uid with exactly three colon-separated parts gets an icon and a binding.
        String[] split = StringUtils.isEmpty(deviceUid) ? null : deviceUid.split(":");
        if (!StringUtils.isEmpty(deviceUid) && split != null && split.length == 3) {
            String assetName = split[1];
            if (assetName != null && assetName.contains("-")) {
                assetName = assetName.replace('-', '_');
            }
            if ("OFFLINE".equals(data.getStatus())) {
                assetName += "_offline";
            }
            String asset = String.format(DeviceItemViewData.ASSET_THINGS, assetName);
            data.setIcon(asset);
            // There is no else branch, so when the uid is empty or malformed the binding keeps
            // whatever item it held before.
            getDataBinding().setDeviceItem(data);
        }
    }
}
