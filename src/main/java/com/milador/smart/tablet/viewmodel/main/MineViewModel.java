/*
 * Backs a page of user information. It shows a non-paging list of MineElderViewData through
 * MineElderAdapter, plus observable avatar, name, version and update-available values. The
 * two-argument constructor registers this object as the model's user-info listener, so a
 * successful lookup fills the avatar and name and switches the view to content. The other methods
 * navigate to screens by path. goUpdateApp opens the upgrade screen only when Bugly has upgrade
 * info, and onLoginOff goes to login and overwrites the stored password and user entries.
 */
package com.milador.smart.tablet.viewmodel.main;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.mine.UserInfoEntity;
import com.milador.smart.tablet.model.main.MineModel;
import com.milador.smart.tablet.view.mine.MineElderAdapter;
import com.milador.smart.tablet.widget.mine.MineElderViewData;
import com.tencent.bugly.beta.Beta;

public
class MineViewModel
        extends BaseNonPagingViewModel<MineModel, MineElderViewData>
        implements MineModel.UserInfoListener {
    public MutableLiveData<String> healerImgData = new MutableLiveData<>();
    public MutableLiveData<String> nameData = new MutableLiveData<>();
    public MutableLiveData<String> thisSystemUpdateData = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasUpdateData = new MutableLiveData<>();

    /**
     * Unlike the two-argument constructor, this one sets no adapter and does not register this
     * object as the user-info listener.
     */
    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    public MineViewModel(@NonNull Application application, MineModel model) {
        super(application, model);
        adapter.setValue(new MineElderAdapter());
        model.setUserInfoListener(this);
    }

    @Override
    public void refresh() {
        model.refresh();
    }

    @Override
    public void onSuccess(MineModel model, UserInfoEntity item) {
        // A successful lookup switches to content and publishes the avatar URL and nickname from
        // the returned entity.
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
        healerImgData.setValue(item.getAvatarUrl());
        healerImgData.getValue();
        nameData.setValue(item.getNickname());
    }

    @Override
    public void onFail(MineModel model, String message) {

    }

    public void getAuthUserInfo() {
        model.getAuthUserInfo();
    }

    public void setMine() {
        startActivity("/app/view/mine/AccountInfoActivity");
    }

    public void goHelper() {
        startActivity("/app/view/mine/HelperActivity");
    }

    public void aboutUs() {
        startActivity("/app/view/mine/ToUsActivity");
    }

    public void goUpdateApp() {
        // When Beta returns null upgrade info, the tap does nothing.
        if(Beta.getUpgradeInfo()!=null){
            startActivity("/app/view/mine/UpgradedActivity");
        }
    }

    public void setThisVersionNumber(String thisVersionNumber) {
        this.thisSystemUpdateData.setValue( thisVersionNumber);
    }

    public void setHasUpdate(Boolean hasUpdate) {
        this.hasUpdateData.setValue(hasUpdate);
    }

    public void makeComplaints() {
        startActivity("/app/view/mine/ComplaintsActivity");
    }

    public void privacyAgreement() {
        startActivity("/app/view/mine/PrivacyAgreeActivity");
    }

    public void onLoginOff() {
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing login screen. After
        // that, the saved password is set to an empty string and the user entry to null in
        // preferences.
        startActivity("/app/view/login/LoginActivity", Intent.FLAG_ACTIVITY_CLEAR_TOP, null);
        BasePreferenceManager.getInstance(App.getInstance()).writeString("password", "");
        BasePreferenceManager.getInstance(App.getInstance()).writeString("user",null);
    }

}
