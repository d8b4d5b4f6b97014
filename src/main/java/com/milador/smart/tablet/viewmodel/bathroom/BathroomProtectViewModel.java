/*
 * Holds the state for a bathroom-protection screen: a device list adapter, the current warning
 * message, the stored emergency-call number and two visibility flags for the warning and
 * no-warning views. The constructor seeds every LiveData, so bound views start with a value
 * instead of null. refresh delegates to the model's cached-then-load path.
 */
package com.milador.smart.tablet.viewmodel.bathroom;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.warning.WarningMessageEntity;
import com.milador.smart.tablet.model.bathroom.BathroomProtectModel;
import com.milador.smart.tablet.view.dev.DeviceAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class BathroomProtectViewModel extends BaseNonPagingViewModel<BathroomProtectModel, DeviceItemViewData> {
 public MutableLiveData<String> mSmartCallData = new MutableLiveData<>();
    public MutableLiveData<WarningMessageEntity> messageData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isVisibleNoWarningData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isVisibleWarningData = new MutableLiveData<>();

    public BathroomProtectViewModel(@NonNull Application application,
                                    BathroomProtectModel model) {
        super(application, model);
        adapter.setValue(new DeviceAdapter());
        messageData.setValue(new WarningMessageEntity());
        // The screen starts in the no-warning state, with the two flags set as opposites.
        isVisibleNoWarningData.setValue(true);
        isVisibleWarningData.setValue(false);
        // Reads the number saved under the "emergencyCall" preference key and falls back to an
        // empty string when none is stored.
        mSmartCallData.setValue(BasePreferenceManager.getInstance(App.getInstance()).readString("emergencyCall",""));
    }

    @Override public void refresh() {
        model.getCachedDataAndLoad();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    public void setMessageData(@NonNull WarningMessageEntity data){
        messageData.setValue(data);
    }


    /**
     * Keeps the two flags opposite: true shows the no-warning view and hides the warning view, and
     * false does the reverse.
     */
    public void setVisibleNoWarning(boolean isVisible){
        this.isVisibleNoWarningData.setValue(isVisible);
        isVisibleWarningData.setValue(!isVisible);
    }

    /**
     * Sets only the warning flag, so unlike setVisibleNoWarning it can leave both flags true or
     * both false.
     */
    public void setVisibleWarningData(boolean isVisible){
        isVisibleWarningData.setValue(isVisible);
    }

    public void goSetEmergencyPhone(){
        startActivity("/app/view/wc/EmergencyPhoneActivity");
    }

}
