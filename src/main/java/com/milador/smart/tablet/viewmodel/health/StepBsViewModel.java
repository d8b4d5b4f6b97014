/*
 * Pages StepBsItemViewData rows into a StepBsAdapter through the base paging view model. Setting
 * taps on the title bar and calendar clicks raise Boolean LiveData events for the view to act on.
 * A chosen date returns through setHistoryDate, which swaps the model's creation-date filter, and
 * refresh and loadNextPage are passed straight to the model.
 */
package com.milador.smart.tablet.viewmodel.health;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.model.health.StepBsModel;
import com.milador.smart.tablet.view.health.StepBsAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.step.StepBsItemViewData;

public class StepBsViewModel extends BasePagingViewModel<StepBsModel, StepBsItemViewData>
{
    /**
     * Only true is ever posted to these event fields and nothing here clears them, so an observer
     * that attaches again is handed the last true.
     */
    public MutableLiveData<Boolean> mSettingActionData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mCalendarActionData = new MutableLiveData<>();
    public MutableLiveData<String> mHistoryDateData = new MutableLiveData<>();
    public StepBsViewModel(@NonNull Application application, StepBsModel model)
    {
        super(application, model);
        adapter.setValue(new StepBsAdapter());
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
    * 跟据日期数据进行切换
     */
    public void setHistoryDate(String date)
    {
        // A null or empty date produces a null args param and so no date filter. Any other string
        // is wrapped in a new BaseArgsParam as the creation date.
        BaseArgsParam argsParam = null;
        if (!StringUtils.isEmpty(date))
        {
            argsParam = new BaseArgsParam();
            argsParam.setCreateDate(date);
        }
        model.setArgsParam(argsParam);
        // The date is posted exactly as passed, null or empty included, so observers must handle
        // both.
        mHistoryDateData.setValue(date);
    }

    /**
     * The View parameter allows direct binding from a layout click. The method only raises the
     * calendar event for the view.
     */
    public void showCalendar(View view)
    {
        mCalendarActionData.setValue(true);
    }
}
