/*
 * Pages sleep history rows into a SleepHistoryAdapter through the base paging view model. Both
 * refresh and loadNextPage go straight to the model. The title-bar listener overrides no
 * callbacks, and unlike the step screens this one keeps no date filter or calendar event.
 */
package com.milador.smart.tablet.viewmodel.health;

import android.app.Application;

import androidx.annotation.NonNull;

import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.smart.tablet.model.health.SleepHistoryModel;
import com.milador.smart.tablet.view.health.SleepHistoryAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.health.SleepHistoryItemViewData;

/**
 * 健康管理-睡眠历史数据.
 */
public class SleepHistoryViewModel extends BasePagingViewModel<SleepHistoryModel, SleepHistoryItemViewData>
{
    public SleepHistoryViewModel(@NonNull Application application, SleepHistoryModel model)
    {
        super(application, model);
        adapter.setValue(new SleepHistoryAdapter());
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick()
    {
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    public void loadNextPage()
    {
        model.loadNextPage();
    }

    public void refresh()
    {
        model.refresh();
    }

}
