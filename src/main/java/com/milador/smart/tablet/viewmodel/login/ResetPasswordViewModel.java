/*
 * Completes a password reset: goReset packs the account name and verification code given by the
 * caller with the password held in passWord into a ResetPasswordParam, stores it on the model and
 * starts the reset. Any success sets goLogin to true; failure publishes the error code and
 * REQ_FAIL.
 */
package com.milador.smart.tablet.viewmodel.login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.login.ResetPasswordEntity;
import com.milador.smart.tablet.model.login.ResetPasswordModel;

public class ResetPasswordViewModel extends SuperBaseViewModel<ResetPasswordModel, ResetPasswordEntity> {

    public MutableLiveData<String> passWord = new MutableLiveData<>();
    public MutableLiveData<Boolean> goLogin = new MutableLiveData<>();

    public ResetPasswordViewModel(@NonNull Application application, ResetPasswordModel model) {
        super(application, model);
        // Starting at "" means a reset sent before any input carries an empty password rather than
        // null.
        passWord.setValue("");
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

    public void back() {
        finishActivity();
    }

    @Override
    public void onSuccess(SuperBaseModel model, ResetPasswordEntity entity, String... tag) {
        goLogin.setValue(true);
    }

    public void goReset(String name, String code) {
        if (model != null) {
            ResetPasswordModel.ResetPasswordParam param =
                    new ResetPasswordModel.ResetPasswordParam(name, code, passWord.getValue());
            model.setResetPasswordParam(param);
            model.goReset();
        }
    }
}
