/*
 * Backs the screen that edits the family-call phone number. The text lives in familyCallPhoneData,
 * the toolbar commit publishes it through mCommitActionData, and updateFamilyCallPhone sends it
 * through the model. A successful update finishes the screen with the returned number and id as
 * intent extras. Any failure shows the error and REQ_FAIL status.
 */
package com.milador.smart.tablet.viewmodel.life;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.life.FamilyCallDetailEntity;
import com.milador.smart.tablet.model.life.SetFamilyCallPhoneModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class SetFamilyCallPhoneViewModel extends SuperBaseViewModel<SetFamilyCallPhoneModel, FamilyCallDetailEntity> {

    //家庭通话电话号码
    public MutableLiveData<String> familyCallPhoneData = new MutableLiveData<>();

    //点击完成时提交的电话号码
    public MutableLiveData<String> mCommitActionData = new MutableLiveData<>();

    public SetFamilyCallPhoneViewModel(@NonNull Application application) {
        // Without a model, updateFamilyCallPhone does nothing.
        this(application, null);
    }

    public SetFamilyCallPhoneViewModel(@NonNull Application application, SetFamilyCallPhoneModel model) {
        super(application, model);
        familyCallPhoneData.setValue("");
        // The screen starts on its content, with an empty number.
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    /**
     * 完成
     */
    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener() {
            @Override
            protected void onCommit(View v) {
                // Publishes the number held at the moment of the click, so an observer can decide
                // whether to save it.
                mCommitActionData.setValue(familyCallPhoneData.getValue());
            }
        };
    }

    /**
     * 设置家庭通话电话号码
     */
    public void setFamilyCallPhoneData(String familyCallPhone) {
        familyCallPhoneData.setValue(familyCallPhone);
    }

    /**
     * 更新家庭通话电话号码
     */
    public void updateFamilyCallPhone() {
        if (null != model) {
            // The parameter takes the number held now, so it must be set before this call.
            SetFamilyCallPhoneModel.FamilyCallPhoneParam familyCallPhoneParam = new SetFamilyCallPhoneModel.FamilyCallPhoneParam(this.familyCallPhoneData.getValue());
            model.setPhoneData(familyCallPhoneParam);
            model.updateFamilyCallPhone();
        }
    }

    public void clear() {
        familyCallPhoneData.setValue("");
    }

    @Override
    public void onSuccess(SuperBaseModel model, FamilyCallDetailEntity entity, String... requestCodes) {
        super.onSuccess(model, entity, requestCodes);
        Intent intent = new Intent();
        // The caller receives the saved number and its id under the "family_call_phone" and
        // "family_call_id" extras.
        intent.putExtra("family_call_phone", entity.getPhoneNumber());
        intent.putExtra("family_call_id", entity.getId());
        finishActivity(intent);
    }

    @Override
    public void onFail(SuperBaseModel model, String msg, String... requestCodes) {
        // Every failure, whatever its request code, is handled here without the base handler.
        errorMessage.setValue(msg);
        viewStatus.setValue(ViewStatus.REQ_FAIL);
    }
}
