/*
 * Backs a device settings screen whose single thingData entity carries the id, label, push flag
 * and area. Model results reach onSuccess and onFail tagged by their first vararg: "load" replaces
 * the entity wholesale, while "push" merges only the id and push state into it. updateThingState
 * asks the model to flip the push flag, and goSetName opens the rename screen with the current
 * label and id.
 */
package com.milador.smart.tablet.viewmodel.dev;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.dev.ThingSettingEntity;
import com.milador.smart.tablet.model.dev.DeviceSettingsModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class DeviceSettingsViewModel extends SuperBaseViewModel<DeviceSettingsModel, ThingSettingEntity>{
    public MutableLiveData<ThingSettingEntity> thingData = new MutableLiveData<>();

    @Override public void onSuccess(SuperBaseModel model, ThingSettingEntity data, String... args) {
        super.onSuccess(model, data, args);
        // A callback with no args gets an empty tag and matches neither branch.
        String tag = args.length == 0?"":args[0];
        if ("load".equals(tag)){
            thingData.setValue(data);
        }
        if ("push".equals(tag)){
            // Builds a new entity instead of mutating the current one, so setValue emits a
            // distinct object. The label and area are copied from the existing value; only the id
            // and push flag come from the response.
            ThingSettingEntity entity = new ThingSettingEntity();
            entity.setId(data.getId());
            entity.setLabel(thingData.getValue().getLabel());
            entity.setPush(data.isPush());
            entity.setArea(thingData.getValue().getArea());
            thingData.setValue(entity);
        }
    }

    @Override public void onFail(SuperBaseModel model, String errorMessage, String... args) {
        String tag = args.length == 0?"":args[0];
        // A failed push sets the error message and REQ_FAIL directly; every other failure goes to
        // the base handler.
        if ("push".equals(tag)){
            this.errorMessage.setValue(errorMessage);
            viewStatus.setValue(ViewStatus.REQ_FAIL);
        }else{
            super.onFail(model, errorMessage);
        }
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }

    public DeviceSettingsViewModel(@NonNull Application application,
                                   DeviceSettingsModel deviceSettingsModel) {
        super(application, deviceSettingsModel);
        // Seeds an empty entity so the getValue() calls in setThingNameData, updateThingState and
        // goSetName have an object before the first load.
        thingData.setValue(new ThingSettingEntity());
    }

    public void setThingNameData(String name){
        // Uses the same copy-and-replace pattern as the push branch, changing only the label.
        ThingSettingEntity entity = new ThingSettingEntity();
        entity.setId(thingData.getValue().getId());
        entity.setLabel(name);
        entity.setPush(thingData.getValue().isPush());
        entity.setArea(thingData.getValue().getArea());
        thingData.setValue(entity);
    }

    public void updateThingState(){
        if (model!=null){
            // Sends the inverse of the current flag, so true is sent as false. thingData itself
            // changes only when the "push" success arrives.
            model.setDevicePushParam(new DeviceSettingsModel.DeviceSettingPushParam(!thingData.getValue().isPush()));
            model.updateThingPushState();
        }
    }

    public void goSetName(){
        Bundle bundle = new Bundle();
        bundle.putString("thing_name",thingData.getValue().getLabel());
        bundle.putInt("thing_id",thingData.getValue().getId());
        startActivity("/app/view/dev/SetThingNameActivity",bundle,-1,1,null);
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }
}
