/*
 * Backs the bracelet settings screen and keeps the shown device settings in thingData. Each change
 * replaces the whole entity, so observers get a new value. A "load" result replaces thingData
 * outright. A "push" result keeps the current label, device id, phone, location and sos, and takes
 * only the push flag from the response. updateThingState sends a request that flips the push flag,
 * and a failed push request shows the error without the base failure handling.
 */
package com.milador.smart.tablet.viewmodel.life;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.life.SetBraceletEntity;
import com.milador.smart.tablet.model.life.SetBraceletModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class SetBraceletViewModel extends SuperBaseViewModel<SetBraceletModel, SetBraceletEntity> {
    public MutableLiveData<SetBraceletEntity> thingData = new MutableLiveData<>();

    public SetBraceletViewModel(@NonNull Application application, SetBraceletModel model) {
        super(application, model);
        // Starting with an empty entity lets setThingNameData and updateThingState read fields
        // before the first load arrives.
        thingData.setValue(new SetBraceletEntity());
    }

    /**
     * 回退
     */
    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    /**
     * 设置设备别名
     */
    public void setThingNameData(String labelData) {
        // Copies device id, push, phone, location and sos from the current value, so only the label changes.
        SetBraceletEntity data = new SetBraceletEntity();
        data.setLabel(labelData);
        data.setDeviceId(thingData.getValue().getDeviceId());
        data.setPush(thingData.getValue().isPush());
        data.setPhone(thingData.getValue().getPhone());
        data.setLocation(thingData.getValue().isLocation());
        data.setSos(thingData.getValue().getSos());
        thingData.setValue(data);
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }

    @Override
    public void onSuccess(SuperBaseModel model, SetBraceletEntity entity, String... requestCodes) {
        // The base handler runs first, then the request code decides how thingData changes.
        super.onSuccess(model, entity, requestCodes);
        String requestCode = requestCodes.length == 0 ? "" : requestCodes[0];
        if ("load".equals(requestCode)) {
            thingData.setValue(entity);
        }

        if ("push".equals(requestCode)) {
            SetBraceletEntity newEntity = new SetBraceletEntity();
            newEntity.setLabel(thingData.getValue().getLabel());
            newEntity.setDeviceId(thingData.getValue().getDeviceId());
            // Only the push flag comes from the response; every other field keeps the value on
            // screen.
            newEntity.setPush(entity.isPush());
            newEntity.setPhone(thingData.getValue().getPhone());
            newEntity.setLocation(thingData.getValue().isLocation());
            newEntity.setSos(thingData.getValue().getSos());
            thingData.setValue(newEntity);
        }
    }

    @Override
    public void onFail(SuperBaseModel model, String msg, String... requestCodes) {
        String requestCode = requestCodes.length == 0 ? "" : requestCodes[0];
        if ("push".equals(requestCode)) {
            // Returns before the base handler, so a failed push leaves thingData unchanged.
            errorMessage.setValue(msg);
            viewStatus.setValue(ViewStatus.REQ_FAIL);
            return;
        }
        super.onFail(model, msg, requestCodes);
    }

    public void updateThingState() {
        // Runs only when a model exists and the base liveData holds a value.
        if (null != model && null != liveData.getValue()) {
            // The request carries the opposite of the shown push flag; for example, a bracelet
            // with push on is asked to turn it off.
            SetBraceletModel.BraceletSettingArgs data = new SetBraceletModel.BraceletSettingArgs(thingData.getValue().getDeviceId(), !thingData.getValue().isPush());
            model.setBraceletSettingArgs(data);
            model.updateThingPushState();
        }
    }
}
