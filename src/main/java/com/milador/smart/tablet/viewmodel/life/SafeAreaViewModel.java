/*
 * Backs the safe-area (fence) screen. It turns a drawn list of map points into a coordinate string
 * for the model to save, and exposes LiveData flags the view reacts to for back, settings, search,
 * edit mode and history. A save that reports the "set_safe_area" request code posts the current
 * point list on LiveDataBus under SafeAreaActivity.SET_SAFE_AREA and closes the screen. A failure
 * for that code sets the error message and REQ_FAIL status. Other request codes go to the base
 * class.
 */
package com.milador.smart.tablet.viewmodel.life;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.baidu.mapapi.model.LatLng;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.entities.life.SafeAreaEntity;
import com.milador.smart.tablet.model.life.SafeAreaModel;
import com.milador.smart.tablet.view.life.SafeAreaActivity;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

import java.util.LinkedList;

public class SafeAreaViewModel extends SuperBaseViewModel<SafeAreaModel, SafeAreaEntity> {

    public MutableLiveData<Boolean> mSettingActionData = new MutableLiveData<>();
    public MutableLiveData<String> mSearchActionData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mBackActionData = new MutableLiveData<>();

    public MutableLiveData<LinkedList<LatLng>> mLatLngListData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mEditAreaData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mShowHistoryData = new MutableLiveData<>();

    public SafeAreaViewModel(@NonNull Application application, SafeAreaModel model) {
        super(application, model);
        // Both edit mode and history start off.
        mShowHistoryData.setValue(false);
        mEditAreaData.setValue(false);
    }

    /**
     * 清除围栏
     */
    public void doCancel(){
        // Clearing sends the same empty coordinate string that saveSafeArea builds for an empty
        // list. It also nulls the point list, so a successful save posts null to listeners.
        model.setCoordinates("");
        mLatLngListData.setValue(null);
        model.saveSafeArea();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener() {
            @Override
            protected void onBack(View v) {
                mBackActionData.setValue(true);
            }

            @Override
            protected void onSettingEmergencyPhone(View v) {
                mSettingActionData.setValue(true);
            }
        };
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }

    @Override
    public void onSuccess(SuperBaseModel model, SafeAreaEntity entity, String... requestCodes) {
        // With no request code the empty string matches nothing and falls through to the base
        // handler.
        String requestCode = requestCodes.length == 0 ? "" : requestCodes[0];
        if ("set_safe_area".equals(requestCode)) {
            // The point list is published before the screen finishes, so listeners get the saved
            // fence.
            LiveDataBus.getInstance().post(SafeAreaActivity.SET_SAFE_AREA, mLatLngListData.getValue());
            finishActivity(new Intent());
            return;
        }
        super.onSuccess(model, entity, requestCodes);
    }

    @Override
    public void onFail(SuperBaseModel model, String msg, String... requestCodes) {
        String requestCode = requestCodes.length == 0 ? "" : requestCodes[0];
        if ("set_safe_area".equals(requestCode)) {
            // Returns without calling the base handler, so only this error and status are applied.
            errorMessage.setValue(msg);
            viewStatus.setValue(ViewStatus.REQ_FAIL);
            return;
        }
        super.onFail(model, msg, requestCodes);
    }

    /**
     * 保存围栏
     */
    public void saveSafeArea(LinkedList<LatLng> latLngList){
        StringBuffer coordinates = new StringBuffer();
        // The list is kept before saving because the success handler posts it once the save
        // returns.
        this.mLatLngListData.setValue(latLngList);
        // Points are joined as latitude,longitude pairs separated by semicolons, with no trailing
        // separator; for example, (30.1, 120.2) and (30.3, 120.4) become "30.1,120.2;30.3,120.4".
        for (int i = 0 ; i < latLngList.size();i++){
            coordinates.append(latLngList.get(i).latitude).append(",").append(latLngList.get(i).longitude);
            if (i != (latLngList.size() -1)){
                coordinates.append(";");
            }
        }
        model.setCoordinates(coordinates.toString());
        model.saveSafeArea();
    }

    public void setEditArea(){
        mEditAreaData.setValue(true);
    }

    /**
     * 设置搜索信息
     */
    public void setSearchText(String searchText){
        mSearchActionData.setValue(searchText);
    }


    public void showHistory(boolean flag){
        mShowHistoryData.setValue(flag);
    }
}
