/*
 * Header view for the smart-home screen that shows weather data through data binding and wires two
 * click targets. The neighbor entry forwards to SmartHomeFragment only when the hosting context is
 * MainActivity and its fragment at index 0 is a SmartHomeFragment. The life entry only shows a
 * toast. Subsystem data passed through setDataToView is ignored; weather arrives separately
 * through setWeatherData.
 */
package com.milador.smart.tablet.widget.smarthome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorvivia.base.utils.ToastUtils;
import com.dorvivia.framwork.ui.BaseFragment;
import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutSmartHomeHeaderBinding;
import com.milador.smart.tablet.entities.weather.WeatherEntity;
import com.milador.smart.tablet.view.main.SmartHomeFragment;

public class SmartHomeHeaderView extends BaseCustomerView<LayoutSmartHomeHeaderBinding, SmartSubSystemViewData> {

    public SmartHomeHeaderView(Context context) {
        // Passes null attrs so that both construction paths register the same listeners.
        this(context, null);
    }

    public SmartHomeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // If either check fails, the click does nothing and gives the user no feedback.
        getDataBinding().llNeighbor.setOnClickListener(v -> {
            if (context instanceof MainActivity) {
                MainActivity activity = (MainActivity) context;
                BaseFragment fragment = activity.getFragment(0);
                if (fragment != null && fragment instanceof SmartHomeFragment) {
                    SmartHomeFragment smartHomeFragment = (SmartHomeFragment) fragment;
                    smartHomeFragment.startNeighborActivity();
                }
            }
        });

        getDataBinding().llLife.setOnClickListener(v -> {
            // Shows a fixed short toast and performs no navigation.
            ToastUtils.toastShortMsg(context, "敬请期待!");
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_smart_home_header;
    }

    @Override
    protected void onRootClick(View view) {

    }

    /**
     * Ignores the data; this header is filled only through setWeatherData.
     */
    @Override
    protected void setDataToView(SmartSubSystemViewData data) {

    }

    public void setWeatherData(WeatherEntity weatherData) {
        getDataBinding().setWeatherData(weatherData);
        // Applies the binding immediately instead of waiting for the next frame, so the weather
        // shows as soon as this returns.
        getDataBinding().executePendingBindings();
    }

}
