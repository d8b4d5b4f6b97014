/*
 * Pages mattress rows into a StepMattressAdapter through the base paging view model. A setting tap
 * on the title bar and a calendar click each post true to a Boolean LiveData for the view to act
 * on. A chosen date then comes back through setHistoryDate and sets the model's creation-date
 * filter, while refresh and loadNextPage are passed straight to the model.
 */
package com.milador.smart.tablet.viewmodel.health;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.model.health.StepMattressModel;
import com.milador.smart.tablet.view.health.StepMattressAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.step.StepMattressItemViewData;

/**
 * 健康管理分步项 - 睡眠(体动).
 */
public class StepMattressViewModel extends BasePagingViewModel<StepMattressModel, StepMattressItemViewData>
{
    /**
     * True is the only value posted to these event fields and nothing here resets them, so an
     * observer that re-subscribes receives true again.
     */
    public MutableLiveData<Boolean> mSettingActionData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mCalendarActionData = new MutableLiveData<>();
    public MutableLiveData<String> mHistoryDateData = new MutableLiveData<>();
    public StepMattressViewModel(@NonNull Application application, StepMattressModel model)
    {
        super(application, model);
        adapter.setValue(new StepMattressAdapter());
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
        // A null or empty date means a null args param, so the model is given no date filter. Any
        // other string is wrapped in a new BaseArgsParam each call as the creation date.
        BaseArgsParam argsParam = null;
        if (!StringUtils.isEmpty(date))
        {
            argsParam = new BaseArgsParam();
            argsParam.setCreateDate(date);
        }
        model.setArgsParam(argsParam);
        // The raw date is posted even when null or empty, so observers must handle both.
        mHistoryDateData.setValue(date);
    }

    /**
     * The View parameter exists so a layout can bind this as a click handler. The method only
     * posts the calendar event.
     */
    public void showCalendar(View view)
    {
        mCalendarActionData.setValue(true);
    }
}
