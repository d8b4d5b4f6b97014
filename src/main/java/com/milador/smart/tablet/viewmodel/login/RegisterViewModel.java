/*
 * Starts registration: getIdentifying sends userName to the model as a RegisterParam and asks for
 * a verification code. On success the user name is forwarded to the verification screen with type
 * "register_password". The returned code is added only for the "/api/user/sendOtherVerifyCode"
 * tag. isEmailRegister starts false and is flipped by setEmailRegister. Errors go to errorMessage
 * with REQ_FAIL.
 */
package com.milador.smart.tablet.viewmodel.login;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.login.RegisterEntity;
import com.milador.smart.tablet.model.login.RegisterModel;

public class RegisterViewModel extends SuperBaseViewModel<RegisterModel, RegisterEntity> {

    public MutableLiveData<String> userName = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEmailRegister = new MutableLiveData<>();

    public RegisterViewModel(@NonNull Application application, RegisterModel model) {
        super(application, model);
        userName.setValue("");
        isEmailRegister.setValue(false);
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

    public void hasUsername() {
        // Closes this screen rather than opening another one, returning to the activity below it.
        finishActivity();
    }

    public void usernameDel() {
        userName.setValue("");
    }


    public void setEmailRegister() {
        Boolean isRegister = isEmailRegister.getValue();
        // Relies on the constructor having set false; the first call makes it true, the next one
        // false again.
        isEmailRegister.setValue(!isRegister);
    }

    @Override
    public void onSuccess(SuperBaseModel model, RegisterEntity entity, String... tag) {
        if (tag != null && tag.length > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("username", userName.getValue());
            // For other tags the bundle has no "code" entry, so a lookup of "code" on it returns
            // null.
            if (tag[0].equals("/api/user/sendOtherVerifyCode")) {
                bundle.putString("code", entity.getCode());
            }
            bundle.putString("type", "register_password");
            startActivity("/app/view/login/LoginVerificationActivity", bundle);
        }
    }

    public void getIdentifying() {
        if (model != null) {
            RegisterModel.RegisterParam param = new RegisterModel.RegisterParam(userName.getValue());
            // The param is stored before getUserVerific, which takes no arguments.
            model.setRegisterParam(param);
            model.getUserVerific();
        }
    }
}
