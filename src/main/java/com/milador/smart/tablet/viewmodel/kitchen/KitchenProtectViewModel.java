/*
 * Backs a kitchen-safety screen with a non-paged device list. The constructor installs
 * DeviceAdapter, an empty warning message, the no-warning state, and the emergency number from the
 * "emergencyCall" preference. setVisibleNoWarning keeps the two visibility flags opposite, while
 * setVisibleWarningData changes only the warning flag. refresh passes to the model, and
 * goSetEmergencyPhone opens the emergency phone screen.
 */
package com.milador.smart.tablet.viewmodel.kitchen;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.warning.WarningMessageEntity;
import com.milador.smart.tablet.model.kitchen.KitchenProtectModel;
import com.milador.smart.tablet.view.dev.DeviceAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class KitchenProtectViewModel extends BaseNonPagingViewModel<KitchenProtectModel, DeviceItemViewData> {

    /**
     * 紧急呼叫号码
     */
    public MutableLiveData<String> mSmartCallData = new MutableLiveData<>();

    /**
     * 预警消息数据
     */
    public MutableLiveData<WarningMessageEntity> messageData = new MutableLiveData<>();

    /**
     * 是否显示无警告的图标和文案
     */
    public MutableLiveData<Boolean> isVisibleNoWarningData = new MutableLiveData<>();

    /**
     * 是否显示预警列表
     */
    public MutableLiveData<Boolean> isVisibleWarningData = new MutableLiveData<>();

    public KitchenProtectViewModel(@NonNull Application application, KitchenProtectModel model) {
        super(application, model);
        adapter.setValue(new DeviceAdapter());
        messageData.setValue(new WarningMessageEntity());
        // The screen starts in the no-warning state, with these two flags set opposite to each
        // other.
        isVisibleNoWarningData.setValue(true);
        isVisibleWarningData.setValue(false);
        // The number is read only here, so a later change to the preference is not seen by this
        // instance.
        mSmartCallData.setValue(BasePreferenceManager.getInstance(App.getInstance()).readString("emergencyCall",""));
    }

    public void setMessageData(@NonNull WarningMessageEntity entity) {
        messageData.setValue(entity);
    }

    public void setVisibleNoWarning(boolean isVisible) {
        isVisibleNoWarningData.setValue(isVisible);
        // For example, setVisibleNoWarning(false) hides the no-warning icon and text and shows the
        // warning list.
        isVisibleWarningData.setValue(!isVisible);
    }

    public void setVisibleWarningData(boolean isVisible) {
        // Only the warning flag changes, so both flags can end up true or both false.
        isVisibleWarningData.setValue(isVisible);
    }

    @Override
    public void refresh() {
        model.refresh();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    public void goSetEmergencyPhone() {
        startActivity("/app/view/wc/EmergencyPhoneActivity");
    }
}
