/*
 * Non-paged warning history screen. Refresh and date selection both load through the model's
 * cached-then-load path. The toolbar calendar button routes to showCalendar, which raises
 * mCalendarActionData for the view.
 */
package com.milador.smart.tablet.viewmodel.dev;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.model.dev.WarnHistoryModel;
import com.milador.smart.tablet.view.dev.WarnHistoryAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.dev.WarnHistoryViewData;

public class WarnHistoryViewModel extends BaseNonPagingViewModel<WarnHistoryModel, WarnHistoryViewData> {
    public MutableLiveData<Boolean> mCalendarActionData = new MutableLiveData<>();
    public MutableLiveData<String> mHistoryDateData = new MutableLiveData<>();

    public WarnHistoryViewModel(@NonNull Application application,
                                WarnHistoryModel model) {
        super(application, model);
        adapter.setValue(new WarnHistoryAdapter());
    }

    @Override public void refresh() {
        model.getCachedDataAndLoad();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener(){
            @Override
            protected void onCalendar(View v) {
                // Reuses showCalendar, so the toolbar button and any bound click both set the same
                // flag.
                showCalendar(v);
            }
        };
    }

    public void setHistoryDate(String date){
        BaseArgsParam param = null;
        // A null or empty date passes a null param, clearing the filter. A date string becomes
        // createDate.
        if (!StringUtils.isEmpty(date)){
            param = new BaseArgsParam();
            param.setCreateDate(date);
        }
        model.setArgsParam(param);
        // Unlike the step, valve and switch screens, choosing a date reloads right away, and
        // mHistoryDateData is not set here.
        model.getCachedDataAndLoad();
    }

    public void showCalendar(View v){
        mCalendarActionData.setValue(true);
    }
}
