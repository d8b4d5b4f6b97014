/*
 * Settings screen for a single device that arrives as the "device_setting_data" route extra. The
 * device id becomes the key of DeviceSettingsModel, and the view model is refreshed as soon as the
 * activity is created. A result from the rename screen with request code SET_THING_NAME and extra
 * "thing_name" passes the new name to the view model. settingData must be injected before
 * newDeviceSettingsViewModel runs, since that method reads its id.
 */
package com.milador.smart.tablet.view.dev;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.databinding.ActivityDeviceSettingsBinding;
import com.milador.smart.tablet.model.dev.DeviceSettingsModel;
import com.milador.smart.tablet.viewmodel.dev.DeviceSettingsViewModel;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

/**
 * <p>
 * 描    述：设备的设置选项
 * <p>
 */
@Route(path = "/app/view/dev/DeviceSettingsActivity")
public class DeviceSettingsActivity extends FanMiSuperActivity<ActivityDeviceSettingsBinding, DeviceSettingsViewModel> {
    /**
     * Request code the rename screen is started with; onActivityResult acts only on results
     * carrying it.
     */
    public static final int SET_THING_NAME = 0x1;
    public static final String DEVICE_SETTING_DATA_PARAM = "device_setting_data";
    private String TAG = "DeviceSettingsActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads this device's settings right after the base setup.
        viewModel.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results, and results for any other request code, are ignored.
        if (resultCode == RESULT_OK && requestCode == SET_THING_NAME) {
            String thingName = data.getStringExtra("thing_name");
            viewModel.setThingNameData(thingName);
        }
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return newDeviceSettingsViewModel();
    }

    protected DeviceSettingsViewModel newDeviceSettingsViewModel() {
        // Each call builds the model for this device's id, so settingData has to be set already.
        DeviceSettingsModel model = new DeviceSettingsModel(settingData.getId());
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, DeviceSettingsModel.class)
                .with(App.getInstance(), model)
                .get(DeviceSettingsViewModel.class);
    }

    /**
     * Filled from the intent extra named DEVICE_SETTING_DATA_PARAM by the generated injector.
     */
    @Autowired(name = DEVICE_SETTING_DATA_PARAM)
    DeviceItemViewData settingData;


    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_settings;
    }

    @Override
    protected int getBindingVariableId() {
        // Id of the binding variable the base class binds the view model to.
        return 23;
    }

}
