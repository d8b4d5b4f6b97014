/*
 * Backs a nickname editor. valueData holds the edited text, and the toolbar's commit action sets
 * mCommitActionData to true. updateName copies the text into the model and starts the update. On
 * success the screen closes and true is posted on the update_nick_name_bus channel of LiveDataBus
 * for its subscribers. On failure the message and the request-failed state are shown.
 */
package com.milador.smart.tablet.viewmodel.mine;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.entities.mine.NickNameEntity;
import com.milador.smart.tablet.model.mine.NickNameModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public
class NickNameViewModel
        extends SuperBaseViewModel<NickNameModel,NickNameEntity> {
    public MutableLiveData<Boolean> mCommitActionData = new MutableLiveData<>();
    public MutableLiveData<String> valueData = new MutableLiveData<>();
    public NickNameViewModel(@NonNull Application application, NickNameModel model) {
        super(application, model);
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }
    public  TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener(){
            @Override
            protected void onCommit(View view) {
                mCommitActionData.setValue(true);
            }
        };
    }

    @Override
    public void onSuccess(SuperBaseModel model, NickNameEntity item, String... tags) {
        super.onSuccess(model, item, tags);
        finishActivity();
        // Posted after finishActivity is called; postValue hands the value to observers later on
        // the main thread.
        LiveDataBus.getInstance().with("update_nick_name_bus").postValue(true);
    }


    @Override
    public void onFail(SuperBaseModel model, String message, String... tags) {
        errorMessage.setValue(message);
        viewStatus.setValue(ViewStatus.REQ_FAIL);
    }


    public void usernameDel() {
        valueData.setValue("");
    }

    /**
     * valueData gets no starting value, so if nothing was typed or set, null is passed to the
     * model.
     */
    public void updateName() {
        model.setNickName(valueData.getValue());
        model.updateNickName();
    }

    public void setValueData(String value) {
        valueData.setValue(value);
    }
}
