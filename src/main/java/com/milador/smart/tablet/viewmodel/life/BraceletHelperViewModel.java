/*
 * Thin view model for the bracelet helper screen. It gives the toolbar a default listener, and
 * refresh asks the model for cached data and a load.
 */
package com.milador.smart.tablet.viewmodel.life;

import android.app.Application;

import androidx.annotation.NonNull;

import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.smart.tablet.entities.life.BraceletHelperEntity;
import com.milador.smart.tablet.model.life.BraceletHelperModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class BraceletHelperViewModel extends SuperBaseViewModel<BraceletHelperModel, BraceletHelperEntity> {

    public BraceletHelperViewModel(@NonNull Application application, BraceletHelperModel model) {
        super(application, model);
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    public void refresh() {
        // Unlike a plain model refresh, this goes through the model's getCachedDataAndLoad.
        model.getCachedDataAndLoad();
    }
}
