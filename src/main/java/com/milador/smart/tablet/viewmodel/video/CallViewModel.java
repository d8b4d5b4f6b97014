/*
 * Holds observable call-screen state for a view: a numeric call state, a picture, the caller name,
 * a time text, and hands-free and mute flags. The constructor gives the state, both flags and the
 * name a starting value before any observer attaches, so the toggles can negate the current flag.
 * The remaining methods only overwrite a value. The title bar handler is a plain default listener
 * with no overrides.
 */
package com.milador.smart.tablet.viewmodel.video;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.call.CallPushEntity;
import com.milador.smart.tablet.model.video.CallModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class CallViewModel extends SuperBaseViewModel<CallModel, CallPushEntity> {

    public MutableLiveData<Integer> stateData = new MutableLiveData<>();
    /**
     * The constructor gives this and timeData no value, so observers get nothing until another
     * caller sets them.
     */
    public MutableLiveData<String> headPicData = new MutableLiveData<>();
    public MutableLiveData<String> callNameData = new MutableLiveData<>();
    public MutableLiveData<String> timeData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isHandsFreeStateData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isMuteStateData = new MutableLiveData<>();


    public CallViewModel(@NonNull Application application,CallModel model) {
        super(application,model);
        // Seeding the flags below is required: the toggles unbox getValue(), which would throw on
        // a null Boolean.
        stateData.setValue(0);
        isHandsFreeStateData.setValue(false);
        isMuteStateData.setValue(false);
        callNameData.setValue("");
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    public void doHandsFree(){
        // Flips the stored flag, for example false to true on the first call; LiveData's setValue
        // must run on the main thread.
        isHandsFreeStateData.setValue(!isHandsFreeStateData.getValue());
    }

    public void doVideoMute(){
        isMuteStateData.setValue(!isMuteStateData.getValue());
    }

    public void setState(int state){
        stateData.setValue(state);
    }

    public void openSpeakerOn(){
        // Unlike doHandsFree this forces true, so calling it twice leaves hands-free on.
        isHandsFreeStateData.setValue(true);
    }

    public void setCallName(String name){
        callNameData.setValue(name);
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }
}
