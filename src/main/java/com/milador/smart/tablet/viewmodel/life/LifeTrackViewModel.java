/*
 * Backs the life-track screen. It pages a list of LifeTrackViewData through the model, and for
 * each refreshed result it turns the first item into a location message shown through
 * locationData. The constructor installs the list adapter, gives every LiveData a default and
 * reads the stored emergency number. It then registers itself as the model's listener, so success
 * and failure callbacks arrive here. Only refresh results change the location text; later pages
 * leave it alone. Warning visibility is held in two flags that setVisibleNoWarning keeps opposite.
 */
package com.milador.smart.tablet.viewmodel.life;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.ListUtil;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.life.LifeTrackLocationEntity;
import com.milador.smart.tablet.entities.warning.WarningMessageEntity;
import com.milador.smart.tablet.model.life.LifeTrackModel;
import com.milador.smart.tablet.view.life.LifeTrackAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.life.LifeTrackViewData;

import java.util.List;

public class LifeTrackViewModel extends BasePagingViewModel<LifeTrackModel, LifeTrackViewData> implements LifeTrackModel.ILifeTrackModelListener {
    //紧急联系人号码
    public MutableLiveData<String> emergencyCallData = new MutableLiveData<>();
    //位置
    public MutableLiveData<LifeTrackLocationEntity> locationData = new MutableLiveData<>();
    //报警信息
    public MutableLiveData<WarningMessageEntity> messageData = new MutableLiveData<>();
    //暂无报警信息开关
    public MutableLiveData<Boolean> isVisibleNoWarningData = new MutableLiveData<>();
    //显示报警信息开关
    public MutableLiveData<Boolean> isVisibleWarningData = new MutableLiveData<>();

    public LifeTrackViewModel(@NonNull Application application, LifeTrackModel model) {
        super(application, model);
        adapter.setValue(new LifeTrackAdapter());
        messageData.setValue(new WarningMessageEntity());
        locationData.setValue(new LifeTrackLocationEntity());
        isVisibleNoWarningData.setValue(true);
        isVisibleWarningData.setValue(false);
        // Reads the emergency number stored under the "emergencyCall" key; when none is saved, the
        // empty default is shown.
        emergencyCallData.setValue(BasePreferenceManager.getInstance(App.getInstance()).readString("emergencyCall", ""));
        // The listener is registered last, so callbacks can only arrive once every LiveData field
        // holds its default.
        model.setListener(this);
    }

    /**
     * 设置紧急联系人
     */
    public void goSetEmergencyPhone() {
        startActivity("/app/view/wc/EmergencyPhoneActivity");
    }

    /**
     * 点击返回
     */
    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    public void loadNextPage() {
        model.loadNextPage();
    }

    public void refresh() {
        model.refresh();
    }

    public void setLocationData(@NonNull LifeTrackLocationEntity data) {
        locationData.setValue(data);
    }

    public void setMessageData(@NonNull WarningMessageEntity data) {
        messageData.setValue(data);
    }

    /**
     * 如果直接显示，没有报警
     */
    public void setVisibleNoWarning(boolean isVisible) {
        // Sets both flags together so exactly one of the no-warning and warning views is visible;
        // for example, true hides the warning list.
        isVisibleNoWarningData.setValue(isVisible);
        isVisibleWarningData.setValue(!isVisible);
    }

    /**
     * 设置报警消息开关
     */
    public void setVisibleWarningData(boolean isVisible) {
        // Unlike setVisibleNoWarning, only the warning flag changes here, so both flags can end up
        // true or both false.
        isVisibleWarningData.setValue(isVisible);
    }

    @Override
    public void onSuccess(LifeTrackModel model, List<LifeTrackViewData> entity, boolean isRefresh) {
        // Pages loaded after the first leave the location text unchanged.
        if (!isRefresh) {
            return;
        }
        // An empty result is treated as a failed refresh, so the card shows the no-location text
        // instead of the previous location.
        if (!ListUtil.isEmpty(entity)) {
            // The first item of a refreshed result supplies the area and creation time for the
            // location card.
            LifeTrackViewData viewData = entity.get(0);
            LifeTrackLocationEntity locationEntity = new LifeTrackLocationEntity();
            locationEntity.setLocation(viewData.getArea());
            locationEntity.setCreateDate(viewData.getCreateTime());
            // 处理老人出门和在家的显示 特殊
            if ("home_presence_leave".equals(viewData.getMsgType())) {
                if ("0".equals(viewData.getMsgTypeVal())) {
                    locationEntity.setLocation(getApplication().getResources().getString(R.string.msg_elder_leave_home));
                }
                if ("1".equals(viewData.getMsgTypeVal())) {
                    locationEntity.setLocation(getApplication().getResources().getString(R.string.msg_elder_at_home));
                }

                locationData.setValue(locationEntity);
            } else {
                // Other message types wrap the area in the location format string, so the card
                // reads as a sentence built around the area.
                locationEntity.setLocation(getApplication().getResources().getString(R.string.msg_elder_location, locationEntity.getLocation()));
                locationData.setValue(locationEntity);
            }
        } else {
            // 没有数据直接返回失败
            onFail(model, null, true);
        }
    }

    @Override
    public void onFail(LifeTrackModel model, String msg, boolean isRefresh) {
        // Only refresh failures replace the card; a failed next page keeps the current location
        // text.
        if (isRefresh) {
            // 刷新失败时显示无位置信息
            LifeTrackLocationEntity entity = new LifeTrackLocationEntity();
            entity.setLocation(getApplication().getResources().getString(R.string.msg_not_elder_location));
            locationData.setValue(entity);
        }
    }
}
