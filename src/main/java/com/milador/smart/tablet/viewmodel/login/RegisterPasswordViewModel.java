/*
 * Final step of registration: the view supplies the password in passWord and calls goRegister with
 * the name and code from earlier screens. These are packed into a RegisterPasswordParam, stored on
 * the model and sent with goRegister. Success sets goLogin to true; failure sets errorMessage and
 * REQ_FAIL.
 */
package com.milador.smart.tablet.viewmodel.login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.login.RegisterPasswordEntity;
import com.milador.smart.tablet.model.login.RegisterPasswordModel;

/**
 * 注册密码界面
 */
public class RegisterPasswordViewModel extends SuperBaseViewModel<RegisterPasswordModel, RegisterPasswordEntity> {

    public MutableLiveData<String> passWord = new MutableLiveData<>();//密码
    public MutableLiveData<Boolean> goLogin = new MutableLiveData<>();

    public RegisterPasswordViewModel(@NonNull Application application, RegisterPasswordModel model) {
        super(application, model);
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    @Override
    public void onFail(SuperBaseModel model, String code, String... tag) {
        errorMessage.setValue(code);
        viewStatus.setValue(ViewStatus.REQ_FAIL);
    }

    @Override
    public void onSuccess(SuperBaseModel model, RegisterPasswordEntity entity, String... tag) {
        // Every success sets goLogin, whatever the tag or the entity contents.
        goLogin.setValue(true);
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }

    //回退
    public void back() {
        finishActivity();
    }

    /**
     * 注册
     */
    public void goRegister(String name, String code) {
        if (model != null) {
            RegisterPasswordModel.RegisterPasswordParam param =
                    new RegisterPasswordModel.RegisterPasswordParam(name, code, passWord.getValue());
            model.setRegisterPasswordParam(param);
            // The param is stored first because goRegister takes no arguments.
            model.goRegister();
        }
    }

}
