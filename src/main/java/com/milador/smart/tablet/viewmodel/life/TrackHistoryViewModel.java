/*
 * Backs the track history screen, a paged list whose items are shown by a TrackHistoryAdapter
 * installed at construction. Paging and refresh go straight to the model. The toolbar listener is
 * a plain ToolbarItemViewListener with no overrides.
 */
package com.milador.smart.tablet.viewmodel.life;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.smart.tablet.model.life.TrackHistoryModel;
import com.milador.smart.tablet.view.life.TrackHistoryAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.life.TrackHistoryItemViewData;

public class TrackHistoryViewModel extends BasePagingViewModel<TrackHistoryModel, TrackHistoryItemViewData> {
    public MutableLiveData<Boolean> mSettingActionData = new MutableLiveData<>();

    public TrackHistoryViewModel(@NonNull Application application, TrackHistoryModel model) {
        super(application, model);
        // Set in the constructor so the adapter LiveData holds a value from the start.
        adapter.setValue(new TrackHistoryAdapter());
    }

    /**
     * 回退
     */
    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    public void loadNextPage() {
        model.loadNextPage();
    }

    public void refresh() {
        model.refresh();
    }
}
