/*
 * Pages blood-oxygen rows into a StepBloodOxygenAdapter through the base paging view model. The
 * view watches two Boolean events, a title-bar setting tap and a calendar click, and acts on them.
 * A date picked there returns through setHistoryDate, which replaces the model's creation-date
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
import com.milador.smart.tablet.model.health.StepBloodOxygenModel;
import com.milador.smart.tablet.view.health.StepBloodOxygenAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.step.StepBloodOxygenItemViewData;

/**
 * 健康管理分步项 - 血氧.
 */
public class StepBloodOxygenViewModel extends BasePagingViewModel<StepBloodOxygenModel, StepBloodOxygenItemViewData>
{
    /**
     * Both event fields only ever receive true and are never reset here. Because LiveData replays
     * its last value, an observer that subscribes again sees true once more.
     */
    public MutableLiveData<Boolean> mSettingActionData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mCalendarActionData = new MutableLiveData<>();
    public MutableLiveData<String> mHistoryDateData = new MutableLiveData<>();
    public StepBloodOxygenViewModel(@NonNull Application application, StepBloodOxygenModel model)
    {
        super(application, model);
        adapter.setValue(new StepBloodOxygenAdapter());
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

    /*
    * 选择日期的数据
     */
    public void setHistoryDate(String date)
    {
        // A null or empty date leaves a null args param and so no date filter. For example, ""
        // clears the filter, while any other string builds a new BaseArgsParam carrying it as the
        // creation date.
        BaseArgsParam argsParam = null;
        if (!StringUtils.isEmpty(date))
        {
            argsParam = new BaseArgsParam();
            argsParam.setCreateDate(date);
        }
        model.setArgsParam(argsParam);
        // The raw value is published even when null or empty, so observers must handle both.
        mHistoryDateData.setValue(date);
    }

    /**
     * The View parameter lets a layout bind this as a click handler. Only the calendar event is
     * raised, and opening a calendar is left to the view.
     */
    public void showCalendar(View view)
    {
        mCalendarActionData.setValue(true);
    }
}
