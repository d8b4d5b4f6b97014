/*
 * Thin view model over HelperDetailModel: refresh calls the model's getCachedDataAndLoad, and the
 * toolbar gets a listener with no overridden callbacks.
 */
package com.milador.smart.tablet.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.smart.tablet.entities.mine.HelperDetailEntity;
import com.milador.smart.tablet.model.mine.HelperDetailModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public
class HelperDetailViewModel
        extends SuperBaseViewModel<HelperDetailModel,HelperDetailEntity> {
    public HelperDetailViewModel(@NonNull Application application, HelperDetailModel model) {
        // No initial view status is set here, unlike most sibling screens.
        super(application, model);
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }

    public  TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener();

    }
}
