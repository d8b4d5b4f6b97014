/*
 * Shows a non-paged life track list. The constructor installs LifeHistoryAdapter, refresh asks the
 * model for cached data and a load, and getLifeTrackByDay asks the model for one day's track. The
 * toolbar calendar button and direct showCalendar calls both post true on mCalendarActionData for
 * the view to observe.
 */
package com.milador.smart.tablet.viewmodel.life;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.smart.tablet.model.life.LifeHistoryModel;
import com.milador.smart.tablet.view.life.LifeHistoryAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.life.LifeHistoryViewData;

public class LifeHistoryViewModel extends BaseNonPagingViewModel<LifeHistoryModel, LifeHistoryViewData> {
    /**
     * 日历按钮的点击事件
     */
    public MutableLiveData<Boolean> mCalendarActionData = new MutableLiveData<>();

    public LifeHistoryViewModel(@NonNull Application application, LifeHistoryModel model) {
        super(application, model);
        adapter.setValue(new LifeHistoryAdapter());
    }

    @Override
    public void refresh() {
        model.getCachedDataAndLoad();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener() {
            @Override
            protected void onCalendar(View view) {
                // The toolbar route reuses showCalendar, so both kinds of tap emit the same event.
                showCalendar();
            }
        };
    }

    /**
     * 按钮点击事件：查看日历
     */
    public void showCalendar() {
        mCalendarActionData.setValue(true);
    }

    public void getLifeTrackByDay(String date){
        // The date string goes to the model unchanged; this class does not check its format.
        model.getLifeTrackByDay(date);
    }
}
