/*
 * Drives the neighbour-deletion list: it installs a NeighborDelAdapter and listens to its model
 * for the result of a delete request. On success the screen finishes; on failure the message is
 * shown with REQ_FAIL. The toolbar's delete button only raises delNeighborData, while the request
 * itself is sent by delNeighbor with the chosen ids.
 */
package com.milador.smart.tablet.viewmodel.neighbour;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.model.neighbour.NeighborDelModel;
import com.milador.smart.tablet.view.neighbour.NeighborDelAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.neighbour.NeighborDelItemViewData;

/**
 * <p>
 * 删除邻居
 */
public class NeighborDelViewModel extends BaseNonPagingViewModel<NeighborDelModel, NeighborDelItemViewData> implements NeighborDelModel.INeighborDelModelListener {

    /**
     * Set to true on each toolbar delete tap; it carries no ids itself.
     */
    public MutableLiveData<Boolean> delNeighborData = new MutableLiveData<>();

    public NeighborDelViewModel(@NonNull Application application, NeighborDelModel model) {
        super(application, model);
        adapter.setValue(new NeighborDelAdapter());
        model.setListener(this);
    }

    @Override
    public void onSuccess(NeighborDelModel model) {
        Intent intent = new Intent();
        // An empty Intent carries no data back, so success is the only signal the caller gets.
        finishActivity(intent);
    }

    @Override
    public void onFail(NeighborDelModel model, String message) {
        errorMessage.setValue(message);
        viewStatus.setValue(ViewStatus.REQ_FAIL);
    }

    public void delNeighbor(Integer[] neighborId) {
        // Ids go straight to the model; an empty or null array is not checked here.
        model.delNeighbor(neighborId);
    }

    @Override
    public void refresh() {
        model.getCachedDataAndLoad();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener() {
            @Override
            protected void onDelete(View view) {
                delNeighborData.setValue(true);
            }
        };
    }
}
