/*
 * Pages bracelet rows into a StepBraceletAdapter through the base paging view model. A title-bar
 * setting tap and a calendar click each raise a Boolean LiveData event for the view to act on. A
 * date picked in the view comes back through setHistoryDate and becomes the model's creation-date
 * filter, and refresh and loadNextPage pass straight to the model.
 */
package com.milador.smart.tablet.viewmodel.health;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.model.health.StepBraceletModel;
import com.milador.smart.tablet.view.health.StepBraceletAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.step.StepBraceletItemViewData;

public class StepBraceletViewModel extends BasePagingViewModel<StepBraceletModel, StepBraceletItemViewData>
{
    /**
     * These event fields are only set to true and never reset here, so an observer that attaches
     * again is handed true again.
     */
    public MutableLiveData<Boolean> mSettingActionData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mCalendarActionData = new MutableLiveData<>();
    public MutableLiveData<String> mHistoryDateData = new MutableLiveData<>();
    public StepBraceletViewModel(@NonNull Application application, StepBraceletModel model)
    {
        super(application, model);
        adapter.setValue(new StepBraceletAdapter());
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
        // With a null or empty date the args param stays null, so the model is given no date
        // filter. Otherwise a new BaseArgsParam is built on each call with the date as creation
        // date.
        BaseArgsParam argsParam = null;
        if (!StringUtils.isEmpty(date))
        {
            argsParam = new BaseArgsParam();
            argsParam.setCreateDate(date);
        }
        model.setArgsParam(argsParam);
        // The date is published unchanged, so observers can receive null or an empty string.
        mHistoryDateData.setValue(date);
    }

    /**
     * The View argument fits a layout click binding. Only the calendar event is raised here, and
     * the view decides what to show.
     */
    public void showCalendar(View view)
    {
        mCalendarActionData.setValue(true);
    }
}
