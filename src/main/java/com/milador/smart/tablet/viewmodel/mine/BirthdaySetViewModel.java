/*
 * Backs a birthday editor. birthdayData holds the chosen value, and upDateName copies it into the
 * model and starts the update. Model callbacks are routed by their first tag. A result tagged
 * set_birthday closes the screen on success or shows the error on failure. Any other success goes
 * through the base handling and then updates the displayed birthday.
 */
package com.milador.smart.tablet.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.mine.BirthdaySetEntity;
import com.milador.smart.tablet.model.mine.BirthdaySetModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public
class BirthdaySetViewModel
extends SuperBaseViewModel<BirthdaySetModel,BirthdaySetEntity> {
    public MutableLiveData<String> birthdayData = new MutableLiveData<>();
    public BirthdaySetViewModel(@NonNull Application application, BirthdaySetModel model) {
        super(application, model);
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }

    public  TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    @Override
    public void onSuccess(SuperBaseModel model, BirthdaySetEntity item, String... tags) {
        // An empty tag list counts as untagged, so tags[0] is read only when at least one tag
        // exists.
        String tagd = tags.length==0 ? "" : tags[0];
        if ("set_birthday".equals(tagd)) {
            finishActivity();
        }else {
            super.onSuccess(model, item, tags);
            birthdayData.setValue(item.getBirthday());
        }
    }


    @Override
    public void onFail(SuperBaseModel model, String message, String... tags) {
        String tagd = tags.length==0 ? "" : tags[0];
        if ("set_birthday".equals(tagd)) {
            errorMessage.setValue(message);
            viewStatus.setValue(ViewStatus.REQ_FAIL);
        }
        // Runs for every failure, tagged or not, after any error state set above; the tags are not
        // passed on to the base.
        super.onFail(model, message);
    }

    public void setBirthday(String s) {
        birthdayData.setValue(s);
    }

    public void upDateName() {
        model.setBirthday(birthdayData.getValue());
        model.updateBirthDay();
    }
}
