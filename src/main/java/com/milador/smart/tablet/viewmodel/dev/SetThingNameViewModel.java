/*
 * Backs the rename screen. thingSettingData holds the id and label being edited, and the toolbar
 * commit button publishes the current label to mCommitActionData. updateThingName hands the args
 * to the model. A successful rename finishes the activity with the returned label, and a failure
 * shows the message with REQ_FAIL.
 */
package com.milador.smart.tablet.viewmodel.dev;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.dev.ThingSettingEntity;
import com.milador.smart.tablet.model.dev.SetThingNameModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class SetThingNameViewModel extends SuperBaseViewModel<SetThingNameModel, ThingSettingEntity> {
    public MutableLiveData<SetThingNameModel.ThingSettingArgs> thingSettingData = new MutableLiveData<>();
    public MutableLiveData<String> mCommitActionData = new MutableLiveData<>();

    public SetThingNameViewModel(@NonNull Application application) {
        // With a null model, updateThingName does nothing because of its null check.
        this(application, null);
    }

    public SetThingNameViewModel(@NonNull Application application, SetThingNameModel model) {
        super(application, model);
        thingSettingData.setValue(new SetThingNameModel.ThingSettingArgs());
        //第一次 加载数据，不要走初始化状态显示，显示内容ShowContent
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    @Override public void onSuccess(SuperBaseModel model, ThingSettingEntity data, String... args) {
        super.onSuccess(model, data, args);
        Intent intent = new  Intent();
        // Returns the server's label under the same "thing_name" key that
        // DeviceSettingsViewModel.goSetName uses for its extra.
        intent.putExtra("thing_name",data.getLabel());
        finishActivity(intent);
    }

    @Override public void onFail(SuperBaseModel model, String errorMessage, String... args) {
        this.errorMessage.setValue(errorMessage);
        viewStatus.setValue(ViewStatus.REQ_FAIL);
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return  new TitleToolBarLayout.ToolbarItemViewListener(){
            @Override
            protected void onCommit(View v) {
                // Only publishes the label. The request itself is sent by updateThingName.
                mCommitActionData.setValue(thingSettingData.getValue().getLabel());
            }
        };
    }

    public void setThingSettingData(int id, String label){
        thingSettingData.setValue(new SetThingNameModel.ThingSettingArgs(id,label));
    }

    public void updateThingName(){
        if (model!=null){
            model.setThingSettingArgs(thingSettingData.getValue());
            model.updateThingName();
        }
    }

    public void clear(){
        // Edits the held args object in place without calling setValue, so observers of
        // thingSettingData receive no new emission.
        thingSettingData.getValue().setLabel("");
    }
}
