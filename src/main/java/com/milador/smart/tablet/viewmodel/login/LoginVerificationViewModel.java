/*
 * Backs the login verification screen. login() triggers the model's own login call, passing no
 * parameters from this class. onSuccess routes on the first tag: a phone-login success makes the
 * model call compMedicalAuthor, and a success tagged "/api/thirdparty/elder" opens the main
 * screen. Errors go to errorMessage with REQ_FAIL.
 */
package com.milador.smart.tablet.viewmodel.login;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.login.LoginVerificationEntity;
import com.milador.smart.tablet.model.login.LoginVerificationModel;

/**
 * 登录验证码界面
 */
public class LoginVerificationViewModel
        extends SuperBaseViewModel<LoginVerificationModel, LoginVerificationEntity> {

    public MutableLiveData<String> code = new MutableLiveData<>();//获取到的验证码

    public LoginVerificationViewModel(@NonNull Application application, LoginVerificationModel model) {
        super(application, model);
        code.setValue("");
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    @Override
    public void onFail(SuperBaseModel model, String code, String... tag) {
        errorMessage.setValue(code);
        viewStatus.setValue(ViewStatus.REQ_FAIL);
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }

    //回退
    public void back() {
        finishActivity();
    }

    //登录
    public void login() {
        // The call is skipped when no model was supplied.
        if (model != null) {
            model.login();
        }
    }

    @Override
    public void onSuccess(SuperBaseModel model, LoginVerificationEntity entity, String... tag) {
        // Without a tag nothing happens, so a success reported with no tags leaves the screen as
        // it is.
        if (tag != null && tag.length > 0) {

            if (tag[0].equals("/api/auth/phone/login")) {
                ((LoginVerificationModel) model).compMedicalAuthor();
            }
            if (tag[0].equals("/api/thirdparty/elder")) {
                // If a main activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the
                // activities above it instead of stacking a second copy.
                startActivity("/app/MainActivity", null, Intent.FLAG_ACTIVITY_CLEAR_TOP, null);
            }
        }
    }
}
