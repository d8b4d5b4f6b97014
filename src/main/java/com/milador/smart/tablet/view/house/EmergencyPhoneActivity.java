/*
 * Shows the home's emergency number through an EmergencyPhoneViewModel built from the App instance
 * and a new EmergencyPhoneModel. initData seeds the number from the "emergencyCall" preference, or
 * an empty string when none is stored. onActivityResult overwrites it when a screen started with
 * request code SET_EMERGENCY_PHONE returns RESULT_OK with the number under EMERGENCY_PHONE_PARAM.
 */
package com.milador.smart.tablet.view.house;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.model.house.EmergencyPhoneModel;
import com.milador.smart.tablet.viewmodel.house.EmergencyPhoneViewModel;

/**
 * KitchenProtectActivity.startEmergency navigates to this exact path.
 */
@Route(path = "/app/view/wc/EmergencyPhoneActivity")
public class EmergencyPhoneActivity extends FanMiSuperActivity {

    private final String TAG = "EmergencyPhoneActivity";

    /**
     * Same key string as SetEmergencyPhoneActivity.EMERGENCY_PHONE, the extra that screen's
     * injected emergencyPhone field is read from.
     */
    public static final String EMERGENCY_PHONE_PARAM = "emergency_phone";

    /**
     * Request code matched in onActivityResult; a result under any other code is ignored.
     */
    public static final int SET_EMERGENCY_PHONE = 0x01;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emergency_phone;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createEmergencyPhoneViewModel();
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    /**
     * getViewModel delegates here. Each call builds a fresh EmergencyPhoneModel and hands it, with
     * the App instance, to the provider under the declared parameter types.
     */
    protected EmergencyPhoneViewModel createEmergencyPhoneViewModel() {
        EmergencyPhoneModel model = new EmergencyPhoneModel();
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, EmergencyPhoneModel.class)
                .with(App.getInstance(), model)
                .get(EmergencyPhoneViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        ((EmergencyPhoneViewModel) viewModel).setPhone(BasePreferenceManager.getInstance(App.getInstance()).readString("emergencyCall", ""));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the displayed number unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SET_EMERGENCY_PHONE:
                    String phone = data.getStringExtra(EMERGENCY_PHONE_PARAM);
                    ((EmergencyPhoneViewModel) viewModel).setPhone(phone);
                    break;
            }
        }
    }

}
