/*
 * Loads and shows the neighbour list: the model reports through INeighborModelListener. A
 * successful load replaces the contents of neighborList, sets EMPTY or SHOW_CONTENT and raises
 * updateNeighborData. Two separate NeighborAdapter instances are created, one in the base adapter
 * field and one in neighborAdapter.
 */
package com.milador.smart.tablet.viewmodel.neighbour;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.model.neighbour.NeighborModel;
import com.milador.smart.tablet.view.neighbour.NeighborAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.neighbour.NeighborItemViewData;

import java.util.List;

/**
 * <p>
 * 邻居设置
 */

public class NeighborViewModel extends BaseNonPagingViewModel<NeighborModel, NeighborItemViewData> implements NeighborModel.INeighborModelListener {


    public MutableLiveData<NeighborAdapter> neighborAdapter = new MutableLiveData<>();
    public MutableLiveData<ObservableList<NeighborItemViewData>> neighborList = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateNeighborData = new MutableLiveData<>();

    public NeighborViewModel(@NonNull Application application, NeighborModel model) {
        super(application, model);
        adapter.setValue(new NeighborAdapter());
        neighborAdapter.setValue(new NeighborAdapter());
        // The list is created once and later cleared and refilled in place, so observers bound to
        // this ObservableArrayList see the changes without a new value being posted.
        neighborList.setValue(new ObservableArrayList<>());
        model.setListener(this);
    }

    @Override
    public void onSuccess(NeighborModel model, List<NeighborItemViewData> t, boolean isEmpty) {
        // Results from any model other than this view model's own are ignored.
        if (model == this.model) {
            this.neighborList.getValue().clear();
            this.neighborList.getValue().addAll(t);
            // Both branches raise updateNeighborData with true, so observers are notified even
            // when the list is empty.
            if (isEmpty) {
                viewStatus.setValue(ViewStatus.EMPTY);
                updateNeighborData.setValue(true);
            } else {
                viewStatus.setValue(ViewStatus.SHOW_CONTENT);
                updateNeighborData.setValue(true);
            }
        }
    }

    @Override
    public void onFail(NeighborModel model, String message) {
        errorMessage.setValue(message);
        // A failure sets REFRESH_ERROR and leaves the current list contents as they were.
        viewStatus.setValue(ViewStatus.REFRESH_ERROR);
    }

    public void refreshNeighbor() {
        model.getNeighbour();
    }

    @Override
    public void refresh() {
        model.refresh();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener() {

        };
    }
}
