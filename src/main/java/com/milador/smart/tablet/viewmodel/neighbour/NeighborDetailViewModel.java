/*
 * Holds one neighbour's editable details as LiveData and routes edits: name and phone changes open
 * separate screens with request codes 1 and 2, and a new head photo is uploaded through the model.
 * Model results arrive in onSuccess, where the first args entry picks the fields to copy: "read"
 * fills picture, name, phone and emergency flag, while "upload" updates id and picture and clears
 * the loading flag.
 */
package com.milador.smart.tablet.viewmodel.neighbour;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.smart.tablet.entities.neighbour.NeighborDetailEntity;
import com.milador.smart.tablet.model.neighbour.NeighborDetailModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

/**
 * <p>
 * 邻居详情
 */

public class NeighborDetailViewModel extends SuperBaseViewModel<NeighborDetailModel, NeighborDetailEntity> {
    public MutableLiveData<Integer> neighborIdData = new MutableLiveData<>();
    public MutableLiveData<String> headPicData = new MutableLiveData<>();
    public MutableLiveData<String> neighborNameData = new MutableLiveData<>();
    public MutableLiveData<String> neighborPhoneNumberData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEmergencyData = new MutableLiveData<>();
    /**
     * 标识上传头像图片时，网络是否为加载中
     */
    public MutableLiveData<Boolean> isLoadingData = new MutableLiveData<>();

    public NeighborDetailViewModel(@NonNull Application application, NeighborDetailModel model) {
        // These defaults keep goSetNeighborName and goSetNeighborPhone from unboxing a null id;
        // isEmergencyData and isLoadingData still start out null.
        super(application, model);
        neighborIdData.setValue(0);
        headPicData.setValue("");
        neighborNameData.setValue("");
        neighborPhoneNumberData.setValue("");

    }

    public void uploadHeadPhoto(String filePath) {
        // With no model the upload is skipped silently; the parameter must be set before
        // updateNeighborPhoto so that call sends this file path.
        if (model != null) {
            model.setUploadPhotoData(new NeighborDetailModel.NeighborUploadPhotoParam(filePath));
            model.updateNeighborPhoto();
        }
    }

    public void setNeighborIdData(int id) {
        neighborIdData.setValue(id);
    }

    public void setHeadPicData(String path) {
        headPicData.setValue(path);
    }

    /**
     * 重命名
     */
    public void setNeighborNameData(String name) {
        neighborNameData.setValue(name);
    }

    /**
     * 修改电话号码
     */
    public void setNeighborPhoneNumberData(String phone) {
        neighborPhoneNumberData.setValue(phone);
    }

    public void setEmergencyData(boolean isEmergency) {
        isEmergencyData.setValue(isEmergency);
    }
    public void setLoadingData(boolean isLoading){
        isLoadingData.setValue(isLoading);
    }

    /**
     * 修改名称
     */
    public void goSetNeighborName() {
        Bundle bundle = new Bundle();
        bundle.putString("neighbor_name", neighborNameData.getValue());
        // putInt unboxes neighborIdData, so this relies on the constructor's default of 0 or an id
        // set later.
        bundle.putInt("neighbor_id", neighborIdData.getValue());
        // Request code 1 here and 2 in goSetNeighborPhone let the result handler tell the two edit
        // screens apart.
        startActivity("/app/view/neighbour/SetNeighborNameActivity", bundle, -1, 1, null);
    }

    /**
     * 修改电话号码
     */
    public void goSetNeighborPhone() {
        Bundle bundle = new Bundle();
        bundle.putString("neighbor_phone", neighborPhoneNumberData.getValue());
        bundle.putInt("neighbor_id", neighborIdData.getValue());
        startActivity("/app/view/neighbour/SetNeighborPhoneActivity", bundle, -1, 2, null);
    }

    @Override
    public void onSuccess(SuperBaseModel model, NeighborDetailEntity entity, String... args) {
        super.onSuccess(model, entity, args);
        // A call without args gives an empty type, so neither branch runs and only the base
        // handling applies.
        String type = args.length == 0 ? "" : args[0];
        if ("read".equals(type)) {
            headPicData.setValue(entity.getHeadPortrait());
            neighborNameData.setValue(entity.getName());
            neighborPhoneNumberData.setValue(entity.getContactNumber());
            isEmergencyData.setValue(entity.isEmergency());

        }
        // The upload response also carries the neighbour's id, so the id is taken from it;
        // clearing isLoadingData ends the loading state set through setLoadingData.
        if ("upload".equals(type)) {
            neighborIdData.setValue(entity.getId());
            headPicData.setValue(entity.getHeadPortrait());
            isLoadingData.setValue(false);
        }
    }

    public void refresh() {
        model.refresh();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener(){};
    }
}
