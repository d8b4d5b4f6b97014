/*
 * Handles phone-number login: next() packs userName into a LoginPhoneParam, stores it on the model
 * and requests a verification code. When the model reports success, onSuccess forwards the
 * returned code and the number to the verification screen with type "login". On failure onFail
 * publishes the error code and sets REQ_FAIL.
 */
package com.milador.smart.tablet.viewmodel.login;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.login.LoginPhoneEntity;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.login.LoginPhoneModel;

/**
 * 手机号登录
 */
public class LoginPhoneViewModel extends SuperBaseViewModel<LoginPhoneModel, LoginPhoneEntity> {

    private final String TAG = "LoginPhoneViewModel";

    public MutableLiveData<String> userName = new MutableLiveData<>();

    public LoginPhoneViewModel(@NonNull Application application, LoginPhoneModel model) {
        super(application, model);
        userName.setValue("");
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

    //清除输入的内容
    public void usernameDel() {
        userName.setValue("");
    }

    //验证码
    public void next() {
        // Logs the number exactly as entered, before the request is built.
        Logcat.d(TAG, "username:" + userName.getValue());
        if (model != null) {
            LoginPhoneModel.LoginPhoneParam param = new LoginPhoneModel.LoginPhoneParam(userName.getValue());
            // Stored before getVerifyCode, which takes no arguments and so relies on the param set
            // here.
            model.setLoginPhoneParam(param);
            model.getVerifyCode();
        }

    }

    //获取验证码成功
    @Override
    public void onSuccess(SuperBaseModel model, LoginPhoneEntity entity, String... tag) {
        // Every success opens the verification screen, because the tag is not checked in this
        // method.
        String code = entity.getCode();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("username", userName.getValue());
        // RegisterViewModel sends "register_password" under the same key to the same route, so
        // this value is what tells the two callers apart.
        bundle.putString("type", "login");
        startActivity("/app/view/login/LoginVerificationActivity", bundle);
    }

}
