/*
 * Shows the device list through a DeviceAdapter and registers itself as the model's status
 * listener. Each single-device update reported by the model is wrapped in a ThingsObservableEntity
 * and posted on the "thing_event" LiveDataBus key, so any subscriber to that key receives it.
 * Failure reports are ignored.
 */
package com.milador.smart.tablet.viewmodel.dev;

import android.app.Application;

import androidx.annotation.NonNull;

import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.entities.message.ThingsObservableEntity;
import com.milador.smart.tablet.model.dev.DeviceModel;
import com.milador.smart.tablet.view.dev.DeviceAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class DeviceViewModel extends BaseNonPagingViewModel<DeviceModel, DeviceItemViewData>
        implements DeviceModel.UpdateThingStatusListener {
    @Override
    public void refresh() {
        model.getCachedDataAndLoad();
    }

    public DeviceViewModel(@NonNull Application application,
                           DeviceModel deviceModel) {
        super(application, deviceModel);
        // Without this registration the model's updates would have no receiver, and no event would
        // be posted.
        deviceModel.setListener(this);
        adapter.setValue(new DeviceAdapter());
    }


    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    @Override
    public void onSuccess(DeviceItemViewData data) {
        ThingsObservableEntity entity = new ThingsObservableEntity();
        entity.setThing(data);
        // Posts only the updated device, not the whole list.
        LiveDataBus.getInstance().post("thing_event",entity);
    }

    @Override
    public void onFail(String errorMessage) {
    }
}
