/*
 * Paging counterpart of the device list: loadNextPage and refresh forward to the model, and a
 * MainDevAdapter renders the items. As the model's status listener, it rebroadcasts each updated
 * device as a ThingsObservableEntity. Failure callbacks do nothing.
 */
package com.milador.smart.tablet.viewmodel.dev;

import android.app.Application;

import androidx.annotation.NonNull;

import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.entities.message.ThingsObservableEntity;
import com.milador.smart.tablet.model.dev.MainDevModel;
import com.milador.smart.tablet.view.dev.MainDevAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public class MainDevViewModel extends BasePagingViewModel<MainDevModel, DeviceItemViewData>
        implements MainDevModel.UpdateThingStatusListener {
    public MainDevViewModel(@NonNull Application application, MainDevModel model) {
        super(application, model);
        // This registration is what routes the model's per-device updates into onSuccess below.
        model.setListener(this);
        adapter.setValue(new MainDevAdapter());
    }

    public void loadNextPage() {
        model.loadNextPage();
    }

    public void refresh() {
        model.refresh();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    @Override
    public void onSuccess(DeviceItemViewData data) {
        ThingsObservableEntity entity = new ThingsObservableEntity();
        entity.setThing(data);
        // Uses the same "thing_event" key as DeviceViewModel, so one subscriber receives updates
        // from either screen.
        LiveDataBus.getInstance().post("thing_event",entity);
    }

    @Override
    public void onFail(String errorMessage) {
    }
}
