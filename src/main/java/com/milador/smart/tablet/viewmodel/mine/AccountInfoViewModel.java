/*
 * Backs an account information screen over AccountInfoModel. The inherited success path fills the
 * observable avatar and nickname and shows content. Avatar uploads report back through the
 * UpdateListener that the constructor registers. Name edits go into the model's view data instead
 * of into LiveData.
 */
package com.milador.smart.tablet.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.mine.AccountInfoEntity;
import com.milador.smart.tablet.entities.mine.UpdateImageEntity;
import com.milador.smart.tablet.model.mine.AccountInfoModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public
class AccountInfoViewModel
        extends SuperBaseViewModel<AccountInfoModel, AccountInfoEntity>
        implements AccountInfoModel.UpdateListener {
    public MutableLiveData<String> imageData = new MutableLiveData<>();
    public MutableLiveData<String> nameData = new MutableLiveData<>();
    public AccountInfoViewModel(@NonNull Application application, AccountInfoModel model) {
        super(application, model);
        model.setUpdateListener( this);
    }

    public void refresh() {
        model.refresh();
    }

    public  TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    @Override
    public void onSuccess(SuperBaseModel model, AccountInfoEntity item, String... tags) {
        // Base handling runs first; then the avatar and nickname are copied out and the content
        // state is shown.
        super.onSuccess(model, item, tags);
        imageData.setValue(item.getAvatarUrl());
        nameData.setValue(item.getNickname());
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    public void updateName(String name) {
        // Sets the name on the object returned by the model's getViewData, not on nameData.
        model.getViewData().setName( name);
    }

    public void updateImage(String imagePath) {
        model.updateImage(imagePath);
    }

    @Override
    public void onUpdateSuccess(AccountInfoModel model, UpdateImageEntity item) {
        // Adds a leading slash to the returned avatar path, so "img/a.png" becomes "/img/a.png".
        imageData.setValue( "/"+item.getAvatarUrl());
    }

    @Override
    public void onUpdateFail(AccountInfoModel model, String message) {

    }
}
