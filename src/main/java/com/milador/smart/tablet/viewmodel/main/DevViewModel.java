/*
 * A non-paging view model over DevModel with AreaEntity items; it starts in the content state and
 * passes every refresh request to the model.
 */
package com.milador.smart.tablet.viewmodel.main;

import android.app.Application;

import androidx.annotation.NonNull;

import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.dev.AreaEntity;
import com.milador.smart.tablet.model.main.DevModel;

public
class DevViewModel
        extends BaseNonPagingViewModel<DevModel, AreaEntity> {
    public DevViewModel(@NonNull Application application) {
        this(application, null);
    }
    public DevViewModel(@NonNull Application application, DevModel model) {
        super(application, model);
        // Set at construction so the view shows content at once instead of waiting for a first
        // load.
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    @Override
    public void refresh() {
        model.refresh();
    }
}
