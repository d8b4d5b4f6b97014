/*
 * Renders a device tile on the main screen and opens its details through the main activity's
 * device fragment. setDataToView builds the icon path from the uid and status in the same way as
 * DeviceItemView, then binds the item, or binds null when the uid is unusable. onRootClick records
 * the id and uid in preferences and passes the bound item to DevFragment.startDeviceInfo.
 */
package com.milador.smart.tablet.widget.dev;

import android.content.Context;
import android.view.View;

import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.base.utils.ToastUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.dorvivia.framwork.ui.BaseFragment;
import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutMainDevItemBinding;
import com.milador.smart.tablet.view.main.DevFragment;

public class MainDevItemView extends BaseCustomerView<LayoutMainDevItemBinding, DeviceItemViewData> {


    public MainDevItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_main_dev_item;
    }

    @Override
    protected void onRootClick(View v) {
        Context context = getContext();

        // Clicks do nothing unless the view sits in MainActivity; the instanceof test is also
        // false for null.
        if (context != null && context instanceof MainActivity) {
            BasePreferenceManager.getInstance(App.getInstance()).writeInt("device_id", getViewData().getId());
            BasePreferenceManager.getInstance(App.getInstance()).writeString("device_uid", getViewData().getDeviceUid());

            // Fragment index 1 is expected to be a DevFragment. If it is missing or of another
            // type, a short toast with the msg_catch_crash string is shown instead.
            BaseFragment devFragment = ((MainActivity) context).getFragment(1);
            if(devFragment != null && devFragment instanceof DevFragment){
                // Reads the bound item, not getViewData(). A tile whose current uid lacks three parts
                // stores its ids but opens nothing.
                DeviceItemViewData devItem = getDataBinding().getDevItem();
                if(devItem != null) {
                    ((DevFragment) devFragment).startDeviceInfo(devItem);
                }
            }else{
               ToastUtils.toastShortMsg(context,getResources().getString(R.string.msg_catch_crash));
            }
        }
    }

    @Override
    protected void setDataToView(DeviceItemViewData data) {
        String deviceUid = data.getDeviceUid();
        String[] split = StringUtils.isEmpty(deviceUid) ? null : deviceUid.split(":");
        // Needs exactly three colon-separated parts; "a:b" or an empty uid goes to the else
        // branch.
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
            getDataBinding().setDevItem(data);
        } else {
            // Clearing the binding here is why getDevItem returns null in onRootClick for such a
            // tile.
            getDataBinding().setDevItem(null);
        }
    }
}
