/*
 * Drives the forgotten-password screen: it holds the entered account in userName, and
 * getIdentifying wraps that value in a ForgetParam, stores it on the model and asks the model for
 * a verification code. Failures come back through onFail, which publishes the code as errorMessage
 * and switches the view to REQ_FAIL.
 */
package com.milador.smart.tablet.viewmodel.login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.login.ForgetEntity;
import com.milador.smart.tablet.model.login.ForgetModel;

public class ForgetViewModel extends SuperBaseViewModel<ForgetModel, ForgetEntity> {

    public MutableLiveData<String> userName = new MutableLiveData<>();

    public ForgetViewModel(@NonNull Application application, ForgetModel model) {
        super(application, model);
        // The field starts pre-filled with a fixed value rather than empty, and the view shows it
        // until the user edits or clears it.
        userName.setValue("13000000000");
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

    public void usernameDel() {
        userName.setValue("");
    }

    //获取验证码
    public void getIdentifying() {
        if (model != null) {
            // The param has to be stored before getUserVerification, because that call takes no
            // arguments and reads what was set here.
            ForgetModel.ForgetParam param = new ForgetModel.ForgetParam(userName.getValue());
            model.setForgetParam(param);
            model.getUserVerification();
        }
    }

}
