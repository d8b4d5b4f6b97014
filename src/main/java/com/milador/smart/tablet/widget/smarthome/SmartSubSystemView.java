/*
 * One tile for a smart-home subsystem, bound to a SmartSubSystemViewData. setDataToView derives
 * the tile image from the subsystem type and stores the data in the binding. onRootClick reads
 * that same binding back. On a click it saves the id and type to preferences and asks
 * SmartHomeFragment, found as fragment 0 of MainActivity, to open a route built from the type.
 */
package com.milador.smart.tablet.widget.smarthome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorvivia.base.utils.ToastUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.dorvivia.framwork.ui.BaseFragment;
import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutSmartSubSystemItemBinding;
import com.milador.smart.tablet.view.main.SmartHomeFragment;

public class SmartSubSystemView extends BaseCustomerView<LayoutSmartSubSystemItemBinding, SmartSubSystemViewData> {

    public SmartSubSystemView(Context context) {
        super(context);
    }

    public SmartSubSystemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_smart_sub_system_item;
    }

    @Override
    protected void onRootClick(View view) {
        Context context = getContext();
        if (context != null && context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            BaseFragment fragment = activity.getFragment(0);
            if (fragment != null && fragment instanceof SmartHomeFragment) {
                SmartHomeFragment smartHomeFragment = (SmartHomeFragment) fragment;
                // The data comes from setDataToView, so a click before any data has been bound
                // does nothing.
                SmartSubSystemViewData smartSubSystemViewData = getDataBinding().getSmartSub();
                if (smartSubSystemViewData != null) {
                    // Saves the id and type under smart_id and smart_type before navigation
                    // starts, so both values are stored by the time the route opens.
                    BasePreferenceManager.getInstance(App.getInstance()).writeInt("smart_id", smartSubSystemViewData.getId());
                    BasePreferenceManager.getInstance(App.getInstance()).writeString("smart_type", smartSubSystemViewData.getType());
                    // The route is the type appended to a fixed prefix; for example, type "light"
                    // gives "/app/view/smart/system/light".
                    smartHomeFragment.startSubSystem("/app/view/smart/system/" + smartSubSystemViewData.getType());
                    // Sets the image path again, using the same asset rule as setDataToView.
                    smartSubSystemViewData.setImagePath(String.format("file:///android_asset/systems/%s.png", smartSubSystemViewData.getType()));
                }
            } else {
                // This toast appears only when the context is MainActivity but fragment 0 is not a
                // SmartHomeFragment; any other context ignores the click.
                ToastUtils.toastShortMsg(context, getResources().getString(R.string.msg_catch_crash));
            }
        }
    }

    @Override
    protected void setDataToView(SmartSubSystemViewData data) {
        data.setImagePath(String.format("file:///android_asset/systems/%s.png", data.getType()));
        getDataBinding().setSmartSub(data);
    }


}
