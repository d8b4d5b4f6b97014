/*
 * Drives a valve detail screen: a paged step-message history, the device's overall status and its
 * item status ("ON"/"OFF"). Toolbar settings taps and calendar taps are exposed as boolean
 * LiveData for the view to observe. A picked date becomes a createDate filter on the model. Status
 * results come back through onSuccess tagged "thing_status" or "thing_item_status", and every
 * failure shows REFRESH_ERROR.
 */
package com.milador.smart.tablet.viewmodel.dev;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.ArrayUtils;
import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.model.dev.MechanicalValveModel;
import com.milador.smart.tablet.view.dev.MechanicalValveAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;

public class MechanicalValveViewModel extends BasePagingViewModel<MechanicalValveModel, StepMsgItemViewData> implements MechanicalValveModel.ThingItemStatusListener {
    public MutableLiveData<Boolean> mSettingActionData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mCalendarActionData = new MutableLiveData<>();
    public MutableLiveData<String> mHistoryDateData = new MutableLiveData<>();
    public MutableLiveData<String> thingNameData = new MutableLiveData<>();
    public MutableLiveData<String> thingStatusData = new MutableLiveData<>();
    public MutableLiveData<String> thingItemStatusData = new MutableLiveData<>();

    public MechanicalValveViewModel(@NonNull Application application,
                                    MechanicalValveModel model) {
        super(application, model);
        adapter.setValue(new MechanicalValveAdapter());
        // Seeds an empty name so the name binding shows nothing rather than null before
        // setThingNameData is called.
        thingNameData.setValue("");
        model.setStatusListener(this);
    }

    public void loadNextPage() {
        model.loadNextPage();
    }

    public void refresh() {
        model.refresh();
    }

    public void getThingItemStatus(){
        model.getThingItemStatus();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener(){
            @Override
            public void onSetting(View v) {
                mSettingActionData.setValue(true);
            }
        };
    }

    public void setHistoryDate(String date){
        // A null or empty date leaves param null and clears the filter. A string such as a picked
        // day is wrapped as createDate.
        BaseArgsParam param = null;
        if (!StringUtils.isEmpty(date)){
            param = new BaseArgsParam();
            param.setCreateDate(date);
        }
        model.setArgsParam(param);
        // Echoes the raw value, including an empty string, for display.
        mHistoryDateData.setValue(date);
    }

    public void setThingNameData(String name){
        thingNameData.setValue(name);
    }

    public void showCalendar(View v){
        mCalendarActionData.setValue(true);
    }

    public void setThingStatusData(String status){
        thingStatusData.setValue(status);
    }

    public void setThingItemStatusData(String status){
        thingItemStatusData.setValue(status);
    }

    // The valve can only be closed from here
    public void updateItemState(){
        // Only an item currently reported as "ON" sends "OFF". Any other value, including null
        // before the first status result, sends nothing.
        if ("ON".equals(thingItemStatusData.getValue())){
            model.updateItemState("OFF");
        }
    }

    @Override
    public void onSuccess(MechanicalValveModel resp, String data, String... args) {
        // Missing or empty args give an empty tag, which matches neither branch.
        String tag = ArrayUtils.isEmpty(args)?"":args[0];
        if ("thing_status".equals(tag)){
            thingStatusData.setValue(data);
            // A new overall status reloads the history list. The return skips the item-status
            // check.
            refresh();
            return;
        }
        if ("thing_item_status".equals(tag)){
            thingItemStatusData.setValue(data);
        }

    }

    @Override
    public void onFail(MechanicalValveModel resp, String errorMessage, String... args) {
        // Any failure, whatever its tag, is shown as a refresh error.
        this.errorMessage.setValue(errorMessage);
        viewStatus.setValue(ViewStatus.REFRESH_ERROR);
    }
}
