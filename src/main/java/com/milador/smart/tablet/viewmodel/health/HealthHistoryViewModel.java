/*
 * Shows health history rows in a HealthHistoryAdapter through the non-paging base view model. A
 * title-bar calendar tap raises mCalendarActionData for the view to act on. The date picked there
 * comes back through setHistoryDate, which sets the model's creation-date filter, and refresh then
 * reloads through the model's getCachedDataAndLoad.
 */
package com.milador.smart.tablet.viewmodel.health;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.model.health.HealthHistoryModel;
import com.milador.smart.tablet.view.health.HealthHistoryAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.health.HealthHistoryItemViewData;

/**
 * 健康管理-历史数据展示.
 */
public class HealthHistoryViewModel extends BaseNonPagingViewModel<HealthHistoryModel, HealthHistoryItemViewData>
{
    public MutableLiveData<Boolean> mCalendarActionData = new MutableLiveData<>();
    public MutableLiveData<String> mHistoryDateData = new MutableLiveData<>();
    public HealthHistoryViewModel(@NonNull Application application, HealthHistoryModel model)
    {
        super(application, model);
        adapter.setValue(new HealthHistoryAdapter());
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick()
    {
        return new TitleToolBarLayout.ToolbarItemViewListener()
        {
            @Override
            protected void onCalendar(View view)
            {
                // Only ever set to true and never reset here, so a re-attached observer sees true
                // again.
                mCalendarActionData.setValue(true);
            }
        };
    }

    @Override
    public void refresh()
    {
        // This overrides the base refresh, so every reload of this screen goes through
        // getCachedDataAndLoad instead of the model's plain refresh.
        model.getCachedDataAndLoad();
    }

    public void setHistoryDate(String date)
    {
        // A null or empty date yields a null args param and so no date filter. The raw date is
        // still published, so observers can receive null or an empty string.
        BaseArgsParam argsParam = null;
        if (!StringUtils.isEmpty(date))
        {
            argsParam = new BaseArgsParam();
            argsParam.setCreateDate(date);
        }
        model.setArgsParam(argsParam);
        mHistoryDateData.setValue(date);
    }
}
