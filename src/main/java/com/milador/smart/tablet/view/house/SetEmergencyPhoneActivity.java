/*
 * Edit screen for the emergency number. The current value arrives in the injected emergencyPhone
 * field, and initData passes it to a SetEmergencyPhoneViewModel backed by a new
 * EmergencyPhoneModel. initViewObservable then validates each value posted on the view model's
 * mCommitActionData before asking the view model to save it.
 */
package com.milador.smart.tablet.view.house;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.base.utils.ToastUtils;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.model.house.EmergencyPhoneModel;
import com.milador.smart.tablet.viewmodel.house.SetEmergencyPhoneViewModel;
import com.library.utils.RegularExpUtils;

@Route(path = "/app/view/house/SetEmergencyPhoneActivity")
public class SetEmergencyPhoneActivity extends FanMiSuperActivity {

    private String TAG = "SetEmergencyPhoneActivity";

    /**
     * Also names the Autowired field below and matches
     * EmergencyPhoneActivity.EMERGENCY_PHONE_PARAM, so both screens pass the number under one
     * extra key.
     */
    public static final String EMERGENCY_PHONE = "emergency_phone";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_emergency_phone;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        return createSetEmergencyPhoneViewModel();
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    /**
     * Set by SetEmergencyPhoneActivity$$ARouter$$Autowired from the launching intent; null when
     * the caller supplies no such extra.
     */
    @Autowired(name = EMERGENCY_PHONE)
    public String emergencyPhone;

    /**
     * Each call creates a new EmergencyPhoneModel, the same model type EmergencyPhoneActivity
     * uses, and pairs it with the App instance.
     */
    protected SetEmergencyPhoneViewModel createSetEmergencyPhoneViewModel() {
        EmergencyPhoneModel model = new EmergencyPhoneModel();
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, EmergencyPhoneModel.class)
                .with(App.getInstance(), model)
                .get(SetEmergencyPhoneViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This does not call super.initData. It only forwards the injected number, which may be null,
     * to the view model.
     */
    @Override
    public void initData() {
        ((SetEmergencyPhoneViewModel) viewModel).setEmergencyPhoneData(emergencyPhone);
    }

    /**
     * The commit flow shows the empty-input toast first. Otherwise a number that is not a mobile
     * number gets the illegal-number toast, and a mobile number goes to updateEmergencyPhone.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ((SetEmergencyPhoneViewModel) viewModel).mCommitActionData.observe(this, (phone) -> {
            /**
             * commit
             */
            if (StringUtils.isEmpty(phone)) {
                /**
                 * 输入不能为空
                 */
                ToastUtils.toastShortMsg(this, R.string.msg_please_phone);
            } else {
                // updateEmergencyPhone takes no argument, so the value it saves comes from the
                // view model's own state, not from the observed phone passed to this lambda.
                if (!RegularExpUtils.isMobile(phone)) {
                    ToastUtils.toastShortMsg(this, R.string.msg_phone_number_illegal);
                } else {
                    ((SetEmergencyPhoneViewModel) viewModel).updateEmergencyPhone();
                }
            }
        });
    }
}
