/*
 * Settings hub for one bracelet: it reloads the bracelet's data on every onStart and opens the
 * name, family, safe-area, SOS and helper screens through the view model, passing ids or the label
 * as Bundle extras. The name screen is started with a request code, and its RESULT_OK reply is
 * copied into the view model.
 */
package com.milador.smart.tablet.view.life;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.model.life.SetBraceletModel;
import com.milador.smart.tablet.viewmodel.life.SetBraceletViewModel;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

/**
 * 设置手环页面
 */
@Route(path = "/app/view/life/SetBraceletActivity")
public class SetBraceletActivity extends FanMiSuperActivity {

    private final String TAG = "SetBraceletActivity";
    /**
     * Supplied by the route; createViewModel reads its hardware code, so it must be set before the
     * view model is created.
     */
    @Autowired(name = "bracelet")
    public DeviceItemViewData itemViewData;
    /**
     * Request code for the name screen, matched again in onActivityResult.
     */
    public static final int SET_THING_NAME = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_bracelet;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createViewModel();
    }

    //region create view model function

    /**
     * require {@link ViewModelParameterizedProvider} to create viewModel.
     */
    protected SetBraceletViewModel createViewModel() {
        // The model is built from the bracelet's hardware code.
        SetBraceletModel model = new SetBraceletModel(new SetBraceletModel.BraceletSettingArgs(itemViewData.getHardwareCode()));
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, SetBraceletModel.class)
                .with(App.getInstance(), model).get(SetBraceletViewModel.class);
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    protected void onStart() {
        // Refreshing on every start reloads data after returning from any sub-screen.
        super.onStart();
        ((SetBraceletViewModel) viewModel).refresh();
    }

    /**
     * 前往设置名称
     *
     * @param view
     */
    public void goSetName(View view) {
        Bundle bundle = new Bundle();
        // Needs thingData to hold a loaded value; getValue() is null before the first load.
        bundle.putString("thing_name", "" + ((SetBraceletViewModel) viewModel).thingData.getValue().getLabel());
        // The numeric id goes to the name screen, while the safe-area screen gets the device uid
        // instead.
        bundle.putInt("thing_id", itemViewData.getId());
        ((SetBraceletViewModel) viewModel).startActivity("/app/view/dev/SetThingNameActivity", bundle, -1, SET_THING_NAME, null);
    }

    /**
     * 前往家人守护
     *
     * @param view
     */
    public void goFamilyCall(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("bracelet_id", itemViewData.getId());
        ((SetBraceletViewModel) viewModel).startActivity("/app/view/life/FamilyCallActivity", bundle);
    }

    /**
     * 前往安全区域
     *
     * @param view
     */
    public void goSetAddress(View view) {
        Bundle bundle = new Bundle();
        // Keys match the devName and thingUid fields that SafeAreaActivity fills from its route
        // extras.
        bundle.putString("devName", ((SetBraceletViewModel) viewModel).thingData.getValue().getLabel());
        bundle.putString("thingUid", itemViewData.getDeviceUid());
        ((SetBraceletViewModel) viewModel).startActivity("/app/view/life/SafeAreaActivity", bundle);
    }

    /**
     * 前往设置求助对象
     *
     * @param view
     */
    public void goEmergencyCall(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("bracelet_id", itemViewData.getId());
        ((SetBraceletViewModel) viewModel).startActivity("/app/view/life/SOSCallActivity", bundle);
    }

    /**
     * 前往小助手
     *
     * @param view
     */
    public void goHelper(View view) {
        ((SetBraceletViewModel) viewModel).startActivity("/app/view/life/BraceletHelperActivity");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to SET_THING_NAME updates the name, which is read from the
        // "thing_name" extra.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SET_THING_NAME:
                    ((SetBraceletViewModel) viewModel).setThingNameData(data.getStringExtra("thing_name"));
                    break;
            }
        }
    }
}
