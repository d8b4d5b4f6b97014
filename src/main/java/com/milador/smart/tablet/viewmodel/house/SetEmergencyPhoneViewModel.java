/*
 * Edits the emergency phone number. emergencyPhoneData holds a param object for the view. The
 * toolbar commit button copies its phone into mCommitActionData, and updateEmergencyPhone sends
 * the param through the model. When the model reports success, onSuccess returns the saved phone
 * as the "emergency_phone" extra and finishes the screen.
 */
package com.milador.smart.tablet.viewmodel.house;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.entities.house.EmergencyPhoneEntity;
import com.milador.smart.tablet.model.house.EmergencyPhoneModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

/**
 * 设置紧急电话的ViewModel
 * 1、设置和更新手机号
 */
public class SetEmergencyPhoneViewModel extends SuperBaseViewModel<EmergencyPhoneModel, EmergencyPhoneEntity> {

    public MutableLiveData<EmergencyPhoneModel.EmergencyPhoneParam> emergencyPhoneData = new LiveDataBus.MyMutableLiveData<>();
    public MutableLiveData<String> mCommitActionData = new MutableLiveData<>();

    public SetEmergencyPhoneViewModel(@NonNull Application application) {
        // Without a model, updateEmergencyPhone returns at once, so this screen can only show and
        // edit the number.
        this(application, null);
    }

    public SetEmergencyPhoneViewModel(@NonNull Application application, EmergencyPhoneModel model) {
        super(application, model);
        emergencyPhoneData.setValue(new EmergencyPhoneModel.EmergencyPhoneParam());
        // Starts as an empty string, so observers never see null before the first commit.
        mCommitActionData.setValue("");
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    /**
     * 点击清除按钮
     */
    public void clear() {
        // Changes the phone on the held param in place without calling setValue, so no LiveData
        // notification is sent.
        emergencyPhoneData.getValue().setPhone("");
    }

    public void setEmergencyPhoneData(String phone) {
        emergencyPhoneData.setValue(new EmergencyPhoneModel.EmergencyPhoneParam(phone));
    }

    public void updateEmergencyPhone() {
        if (model == null) return;
        // The param is handed to the model before the update call, so the update uses the number
        // as currently edited.
        model.setParam(emergencyPhoneData.getValue());
        model.updateEmergencyPhone();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener() {
            @Override
            protected void onCommit(View view) {
                mCommitActionData.setValue(emergencyPhoneData.getValue().getPhone());
            }
        };
    }

    @Override
    public void onSuccess(SuperBaseModel model, EmergencyPhoneEntity entity, String... args) {
        super.onSuccess(model, entity, args);
        Intent result = new Intent();
        // The phone comes from the entity the model returned, not from emergencyPhoneData.
        result.putExtra("emergency_phone", entity.getPhone());
        finishActivity(result);
    }
}
