/*
 * Backs a change-password form in which three observable fields hold the current, new and repeated
 * password. Each field is cleared by its own delete action. goRegister packs the three values into
 * a ChangePasswordParam and asks the model to send it. Success raises goLogin for the view, while
 * failure publishes the message and the request-failed state. passwordLevel is only stored here
 * for the view to observe.
 */
package com.milador.smart.tablet.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.mine.ChangePasswordEntity;
import com.milador.smart.tablet.model.mine.ChangePasswordModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public
class ChangePasswordViewModel
extends SuperBaseViewModel<ChangePasswordModel,ChangePasswordEntity> {
    public MutableLiveData<String> passWordThis = new MutableLiveData<>();
    public MutableLiveData<String> passWordNew = new MutableLiveData<>();
    public MutableLiveData<String> passWordAgin = new MutableLiveData<>();

    public MutableLiveData<Integer> passwordLevel = new MutableLiveData<>();
    public MutableLiveData<Boolean> goLogin = new MutableLiveData<>();

    public ChangePasswordViewModel(@NonNull Application application, ChangePasswordModel model) {
        super(application, model);
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
        // Fields start empty instead of null, so an untouched field is sent as an empty string.
        passWordThis.setValue("");
        passWordNew.setValue("");
        passWordAgin.setValue("");
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }

    public  TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener();

    }
    @Override
    public void onSuccess(SuperBaseModel model, ChangePasswordEntity item, String... tags) {
        // Success skips the base handling and only signals the view through goLogin.
        goLogin.setValue(true);
    }

    @Override
    public void onFail(SuperBaseModel model, String message, String... tags) {
        errorMessage.setValue(message);
        viewStatus.setValue(ViewStatus.REQ_FAIL);
    }


    public void setPasswordLevel(int num){
        passwordLevel.setValue(num);
    }

    public void thisDel() {
        passWordThis.setValue("");
    }
    public void newDel() {
        passWordNew.setValue("");
    }

    public void aginDel() {
        passWordAgin.setValue("");
    }

    public void back() {
        finishActivity();
    }

    public void goRegister() {
        // With no model, nothing is sent. Otherwise the first argument of the param is always an
        // empty string, followed by the current, new and repeated values in that order.
        if(model !=null) {
            model.setChangePasswordParam(new ChangePasswordModel.ChangePasswordParam("",passWordThis.getValue(),passWordNew.getValue()
                    ,passWordAgin.getValue()));
            model.goRegister();
        }
    }
}
