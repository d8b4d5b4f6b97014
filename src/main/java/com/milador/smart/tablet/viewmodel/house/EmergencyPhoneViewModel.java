/*
 * Shows the stored emergency call number and opens its editor. The constructor marks the view as
 * showing content and seeds mPhoneActionData from the "emergencyCall" preference, which reads as
 * empty when unset. goSetEmergencyPhone hands the current number to the set-phone screen, and
 * setPhone takes the edited number back.
 */
package com.milador.smart.tablet.viewmodel.house;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.model.house.EmergencyPhoneModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class EmergencyPhoneViewModel extends SuperBaseViewModel {

    /**
     * 查询并设置话机号码
     */
    public MutableLiveData<String> mPhoneActionData = new MutableLiveData<>();

    public EmergencyPhoneViewModel(@NonNull Application application, EmergencyPhoneModel model) {
        super(application, model);
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
        mPhoneActionData.setValue(BasePreferenceManager.getInstance(App.getInstance()).readString("emergencyCall", ""));
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    public void goSetEmergencyPhone() {
        final Bundle bundle = new Bundle();
        // The "emergency_phone" key matches the extra that SetEmergencyPhoneViewModel puts in its
        // result Intent.
        bundle.putString("emergency_phone", mPhoneActionData.getValue());
        startActivity("/app/view/house/SetEmergencyPhoneActivity", bundle, -1, 1, null);
    }

    public void setPhone(String phone) {
        mPhoneActionData.setValue(phone);
    }
}
