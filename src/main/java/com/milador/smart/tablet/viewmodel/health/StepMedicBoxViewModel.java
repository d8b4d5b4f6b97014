/*
 * Pages medic-box rows into a StepMedicBoxAdapter through the base paging view model. Title-bar
 * setting taps and calendar clicks post true to Boolean LiveData events that the view observes and
 * acts on. A date chosen there returns through setHistoryDate as the model's creation-date filter,
 * and refresh and loadNextPage are passed straight to the model.
 */
package com.milador.smart.tablet.viewmodel.health;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.model.health.StepMedicBoxModel;
import com.milador.smart.tablet.view.health.StepMedicBoxAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.step.StepMedicBoxItemViewData;

/**
 * 健康管理分步项 - 药盒.
 */
public class StepMedicBoxViewModel extends BasePagingViewModel<StepMedicBoxModel, StepMedicBoxItemViewData>
{
    /**
     * These event fields receive only true and are never reset here, so LiveData hands the last
     * true to any observer that subscribes again.
     */
    public MutableLiveData<Boolean> mSettingActionData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mCalendarActionData = new MutableLiveData<>();
    public MutableLiveData<String> mHistoryDateData = new MutableLiveData<>();

    public StepMedicBoxViewModel(@NonNull Application application, StepMedicBoxModel model)
    {
        super(application, model);
        adapter.setValue(new StepMedicBoxAdapter());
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
        // With a null or empty date the args param stays null and no date filter reaches the
        // model. Any other string is wrapped in a new BaseArgsParam as the creation date.
        BaseArgsParam argsParam = null;
        if (!StringUtils.isEmpty(date))
        {
            argsParam = new BaseArgsParam();
            argsParam.setCreateDate(date);
        }
        model.setArgsParam(argsParam);
        // The date is published as given, so observers can receive null or an empty string.
        mHistoryDateData.setValue(date);
    }

    /**
     * The View parameter lets a layout bind this as a click handler. The method only posts the
     * calendar event for the view to handle.
     */
    public void showCalendar(View view)
    {
        mCalendarActionData.setValue(true);
    }
}
