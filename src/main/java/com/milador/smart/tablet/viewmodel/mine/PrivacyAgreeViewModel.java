/*
 * Backs the privacy-agreement screen: it registers itself with its model at construction, and
 * refresh() asks the model for cached data and a load.
 */
package com.milador.smart.tablet.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.smart.tablet.entities.mine.PrivacyAgreeEntity;
import com.milador.smart.tablet.model.mine.PrivacyAgreeModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

/**
 * <p>
 * 隐私政策
 */
public class PrivacyAgreeViewModel extends SuperBaseViewModel<PrivacyAgreeModel, PrivacyAgreeEntity> {

    public PrivacyAgreeViewModel(@NonNull Application application, PrivacyAgreeModel model) {
        super(application, model);
        // Registration happens once, here, before any refresh() can ask the model to load.
        model.register(this);
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        // An empty anonymous subclass keeps every toolbar callback at its base behaviour.
        return new TitleToolBarLayout.ToolbarItemViewListener(){};
    }
}
