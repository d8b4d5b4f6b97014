/*
 * Backs the smart bracelet screen by exposing LiveData that the view reacts to. This covers action
 * flags for settings, calendar, life track and error track, plus a message text, a history date
 * and a list of map points for the track. The constructor sets an empty point list so cleanLatLng
 * and addLatLng have a list to work on. Refresh goes to the model and success goes to the base
 * class.
 */
package com.milador.smart.tablet.viewmodel.life;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.baidu.mapapi.model.LatLng;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.smart.tablet.entities.life.SmartBraceletEntity;
import com.milador.smart.tablet.model.life.SmartBraceletModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

import java.util.ArrayList;
import java.util.List;

public class SmartBraceletViewModel extends SuperBaseViewModel<SmartBraceletModel, SmartBraceletEntity> {

    //点击设置
    public MutableLiveData<Boolean> mSettingActionData = new MutableLiveData<>();
    //显示日历
    public MutableLiveData<Boolean> mCalendarActionData = new MutableLiveData<>();

    //设置消息
    public MutableLiveData<String> setMsgData = new MutableLiveData<>();
    //跳转到生命轨迹
    public MutableLiveData<Boolean> mLifeTrackActionData = new MutableLiveData<>();
    //跳转设备异常列表
    public MutableLiveData<Boolean> mErrorTrackActionData = new MutableLiveData<>();
    //历史日期
    public MutableLiveData<String> mHistoryDateData = new MutableLiveData<>();
    //设置坐标
    public MutableLiveData<List<LatLng>> mLatLngListData = new MutableLiveData<>();

    public SmartBraceletViewModel(@NonNull Application application, SmartBraceletModel model) {
        super(application, model);
        mLatLngListData.setValue(new ArrayList<>());
        // The error-track flag starts on.
        mErrorTrackActionData.setValue(true);
    }

    /**
     * 跳转到生命轨迹的查询
     */
    public void goLifeTrack(View view){
        mLifeTrackActionData.setValue(true);
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener() {
            @Override
            public void onSetting(View v) {
                mSettingActionData.setValue(true);
            }
        };
    }

    public void showPhone(View view) {

    }

    public void refresh() {
        model.refresh();
    }

    /**
     * 查看日历生命轨迹
     */
    public void showCalendar(View view){
        mCalendarActionData.setValue(true);
    }

    public void setMsgData(String msgData) {
        this.setMsgData.setValue(msgData);
    }

    /**
     * 设置坐标轨迹
     */
    public void setLatLngList(List<LatLng> latLngList){
        // Replaces the held list, so observers receive the new list.
        this.mLatLngListData.setValue(latLngList);
    }

    /**
     * 清除坐标轨迹
     */
    public void cleanLatLng(){
        // Clears the held list in place without setValue, so observers are not notified until the
        // next setValue.
        this.mLatLngListData.getValue().clear();
    }

    /**
     * 添加坐标轨迹
     */
    public void addLatLng(LatLng latLng){
        // Appends to the held list in place; as with cleanLatLng, no setValue follows.
        this.mLatLngListData.getValue().add(latLng);
    }


    @Override
    public void onSuccess(SuperBaseModel model, SmartBraceletEntity entity, String... requestCodes) {
        super.onSuccess(model, entity, requestCodes);
    }
}
