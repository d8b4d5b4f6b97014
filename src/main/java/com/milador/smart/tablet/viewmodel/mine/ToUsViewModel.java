/*
 * Backs the about-us screen: it registers itself with its model at construction, and refresh()
 * asks the model for cached data and a load.
 */
package com.milador.smart.tablet.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.smart.tablet.entities.mine.ToUsEntity;
import com.milador.smart.tablet.model.mine.ToUsModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

/**
 * <p>
 * 关于我们
 */
public class ToUsViewModel extends SuperBaseViewModel<ToUsModel, ToUsEntity> {

    public ToUsViewModel(@NonNull Application application, ToUsModel model) {
        super(application, model);
        // Registration happens once, here, before refresh() can trigger a load.
        model.register(this);
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        // No callback is overridden, so toolbar taps get the base behaviour.
        return new TitleToolBarLayout.ToolbarItemViewListener() {
        };
    }
}
