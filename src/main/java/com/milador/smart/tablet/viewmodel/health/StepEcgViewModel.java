/*
 * Pages ECG rows into a StepEcgAdapter through the base paging view model. The title-bar setting
 * tap and the calendar click each post true to a Boolean LiveData that the view observes. A date
 * picked there returns through setHistoryDate to set the model's creation-date filter, and refresh
 * and loadNextPage are passed straight to the model.
 */
package com.milador.smart.tablet.viewmodel.health;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.model.health.StepEcgModel;
import com.milador.smart.tablet.view.health.StepEcgAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.step.StepEcgItemViewData;

/**
 * 健康管理分步项 - 心电.
 */
public class StepEcgViewModel extends BasePagingViewModel<StepEcgModel, StepEcgItemViewData>
{
    /**
     * These event fields are only ever set to true and never reset here, so LiveData replays true
     * to any observer that attaches again.
     */
    public MutableLiveData<Boolean> mSettingActionData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mCalendarActionData = new MutableLiveData<>();
    public MutableLiveData<String> mHistoryDateData = new MutableLiveData<>();
    public StepEcgViewModel(@NonNull Application application, StepEcgModel model)
    {
        super(application, model);
        adapter.setValue(new StepEcgAdapter());
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick()
    {
        return new TitleToolBarLayout.ToolbarItemViewListener()
        {
            @Override
            public void onSetting(View view)
            {
                mSettingActionData.setValue(true);
            }
        };
    }

    public void loadNextPage()
    {
        model.loadNextPage();
    }

    public void refresh()
    {
        model.refresh();
    }

    public void setHistoryDate(String date)
    {
        // A null or empty date sends a null args param to the model, so no date filter is applied.
        // Any other string is wrapped in a new BaseArgsParam as the creation date.
        BaseArgsParam argsParam = null;
        if (!StringUtils.isEmpty(date))
        {
            argsParam = new BaseArgsParam();
            argsParam.setCreateDate(date);
        }
        model.setArgsParam(argsParam);
        // The date is published unchanged, so observers may receive null or an empty string.
        mHistoryDateData.setValue(date);
    }

    /**
     * The View parameter lets a layout bind this method to a click. Only the calendar event is
     * raised, and the view handles what follows.
     */
    public void showCalendar(View view)
    {
        mCalendarActionData.setValue(true);
    }
}
