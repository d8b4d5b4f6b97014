/*
 * Holds one family member's details as separate LiveData fields: id, picture, name, phone, SOS
 * flag and loading flag. refresh asks the model to read the details. onSuccess uses the first args
 * entry to choose what to update: "read" fills picture, name and phone, while "upload" fills id
 * and picture and clears loading. The two go methods copy the current name or phone, with the id
 * and SOS flag, into a Bundle for the editor screens. uploadHeadPhoto gives the model the id and
 * image path before starting the upload.
 */
package com.milador.smart.tablet.viewmodel.life;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.smart.tablet.entities.life.FamilyCallDetailEntity;
import com.milador.smart.tablet.model.life.FamilyCallDetailModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

/**
 * 成员详情 ViewModel
 */
public class FamilyCallDetailViewModel extends SuperBaseViewModel<FamilyCallDetailModel, FamilyCallDetailEntity> {

    /**
     * 成员id值
     */
    public MutableLiveData<Integer> familyCallIdData = new MutableLiveData<>();

    /**
     * 头像
     */
    public MutableLiveData<String> headPicData = new MutableLiveData<>();

    /**
     * 姓名
     */
    public MutableLiveData<String> familyCallNameData = new MutableLiveData<>();

    /**
     * 手机号码
     */
    public MutableLiveData<String> familyCallPhoneNumberData = new MutableLiveData<>();

    /**
     * 是否为sos求助电话
     */
    public MutableLiveData<Boolean> isSOSCallData = new MutableLiveData<>();

    /**
     * 是否为loading状态
     */
    public MutableLiveData<Boolean> isLoadingData = new MutableLiveData<>();

    public FamilyCallDetailViewModel(@NonNull Application application, FamilyCallDetailModel model) {
        super(application, model);
        // The id starts at 0, so the putInt unboxing in the go methods works before any id is set.
        familyCallIdData.setValue(0);
        headPicData.setValue("");
        familyCallNameData.setValue("");
        // isSOSCallData and isLoadingData get no start value here and stay null until their
        // setters run.
        familyCallPhoneNumberData.setValue("");
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    public void refresh() {
        model.refresh();
    }

    public void goSetFamilyCallName() {
        final Bundle bundle = new Bundle();
        bundle.putString("family_call_name", familyCallNameData.getValue());
        bundle.putInt("family_call_id", familyCallIdData.getValue());
        // setIsSOSCallData must have run before this, because putBoolean unboxes the Boolean and a
        // null value throws.
        bundle.putBoolean("is_sos_call", isSOSCallData.getValue());
        startActivity("/app/view/neighbour/SetFamilyCallNameActivity", bundle, -1, 1, null);
    }

    public void goSetFamilyCallPhone() {
        final Bundle bundle = new Bundle();
        bundle.putString("family_call_phone", familyCallPhoneNumberData.getValue());
        bundle.putInt("family_call_id", familyCallIdData.getValue());
        // The phone editor receives the same id and SOS flag as the name editor, with the phone in
        // place of the name.
        bundle.putBoolean("is_sos_call", isSOSCallData.getValue());
        startActivity("/app/view/neighbour/SetFamilyCallPhoneActivity", bundle, -1, 2, null);
    }

    /**************************************** setter 以及 update details **********************************/
    public void setFamilyCallIdData(int familyCallId) {
        this.familyCallIdData.setValue(familyCallId);
    }

    public void setHeadPicData(String headPic) {
        this.headPicData.setValue(headPic);
    }

    public void setFamilyCallNameData(String familyCallName) {
        this.familyCallNameData.setValue(familyCallName);
    }

    public void setFamilyCallPhoneNumberData(String familyCallPhoneNumber) {
        this.familyCallPhoneNumberData.setValue(familyCallPhoneNumber);
    }

    public void setIsSOSCallData(boolean isSOSCall) {
        this.isSOSCallData.setValue(isSOSCall);
    }

    public void setLoadingData(boolean isLoading) {
        this.isLoadingData.setValue(isLoading);
    }

    /**
     * 修改头像并且上传
     */
    public void uploadHeadPhoto(String path) {
        if (model == null) return;
        // The upload param must be set before updateFamilyCallPhoto, which reads it. The id may
        // have come back from the name or phone editor since the model was built.
        model.setFamilyCallId(familyCallIdData.getValue());
        model.setUploadPhotoData(new FamilyCallDetailModel.FamilyCallUploadPhotoParam(path));
        model.updateFamilyCallPhoto();
    }

    @Override
    public void onSuccess(SuperBaseModel model, FamilyCallDetailEntity entity, String... args) {
        super.onSuccess(model, entity, args);
        // With no args the action is "", so neither branch runs and only the base class handles
        // the result.
        String action = args.length == 0 ? "" : args[0];
        if ("read".equals(action)) {
            /**
             * 获取成员详情结果集处理
             */
            headPicData.setValue(entity.getImage());
            familyCallNameData.setValue(entity.getName());
            familyCallPhoneNumberData.setValue(entity.getPhoneNumber());
        }
        if ("upload".equals(action)) {
            // The id from the upload result replaces the held one, so later editor launches and
            // uploads use it.
            familyCallIdData.setValue(entity.getId());
            headPicData.setValue(entity.getImage());
            // Loading is cleared only after an upload; a read leaves isLoadingData untouched.
            isLoadingData.setValue(false);
        }
    }
}
