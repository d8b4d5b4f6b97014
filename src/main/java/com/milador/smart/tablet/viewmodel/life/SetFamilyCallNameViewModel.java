/*
 * Backs the screen that edits the family-call nickname. The text is held in familyCallNameData,
 * the toolbar commit publishes it through mCommitActionData, and updateFamilyCallName sends it
 * through the model. On success the screen finishes with the returned name and id as intent
 * extras. On any failure it shows the error and REQ_FAIL status.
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
import com.milador.smart.tablet.model.life.SetFamilyCallNameModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class SetFamilyCallNameViewModel extends SuperBaseViewModel<SetFamilyCallNameModel, FamilyCallDetailEntity> {

    //家庭通话昵称
    public MutableLiveData<String> familyCallNameData = new MutableLiveData<>();

    //点击完成时提交的昵称
    public MutableLiveData<String> mCommitActionData = new MutableLiveData<>();

    public SetFamilyCallNameViewModel(@NonNull Application application) {
        // Without a model, updateFamilyCallName does nothing.
        this(application, null);
    }

    public SetFamilyCallNameViewModel(@NonNull Application application, SetFamilyCallNameModel model) {
        super(application, model);
        familyCallNameData.setValue("");
        // The screen starts on its content, with an empty name.
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    /**
     * 完成
     */
    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener() {
            @Override
            protected void onCommit(View v) {
                // Publishes the name held at the moment of the click, so an observer can decide
                // whether to save it.
                mCommitActionData.setValue(familyCallNameData.getValue());
            }
        };
    }

    /**
     * 设置家庭通话昵称
     */
    public void setFamilyCallNameData(String familyCallName) {
        familyCallNameData.setValue(familyCallName);
    }

    /**
     * 更新家庭通话昵称
     */
    public void updateFamilyCallName() {
        if (null != model) {
            // The parameter takes the name held now, so the name must be set before this call.
            SetFamilyCallNameModel.FamilyCallNameParam familyCallNameParam = new SetFamilyCallNameModel.FamilyCallNameParam(this.familyCallNameData.getValue());
            model.setNameData(familyCallNameParam);
            model.updateFamilyCallName();
        }
    }

    public void clear() {
        familyCallNameData.setValue("");
    }

    @Override
    public void onSuccess(SuperBaseModel model, FamilyCallDetailEntity entity, String... requestCodes) {
        super.onSuccess(model, entity, requestCodes);
        Intent intent = new Intent();
        // The caller receives the saved name and its id under the "family_call_name" and
        // "family_call_id" extras.
        intent.putExtra("family_call_name", entity.getName());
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
