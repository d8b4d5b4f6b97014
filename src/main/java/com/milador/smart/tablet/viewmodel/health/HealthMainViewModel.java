/*
 * Drives the health main screen. It hands itself to the model's register in the constructor, sends
 * refresh to getCachedDataAndLoad, and opens the sleep report screen by route path. Title-bar taps
 * keep the default listener behaviour.
 */
package com.milador.smart.tablet.viewmodel.health;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.smart.tablet.entities.health.HealthMangeEntity;
import com.milador.smart.tablet.model.health.HealthMangeModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class HealthMainViewModel extends SuperBaseViewModel<HealthMangeModel, HealthMangeEntity>
{

    public HealthMainViewModel(@NonNull Application application, HealthMangeModel model)
    {
        super(application, model);
        // Registration follows super directly, so the model holds this view model before any
        // refresh can be requested.
        model.register(this);
    }

    /**
     * 睡眠报告.
     */
    public void goSleepReport(View v)
    {
        startActivity("/app/view/health/SleepReportActivity");
    }

    /**
     * 处理Title点击事件.
     */
    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick()
    {
        return new TitleToolBarLayout.ToolbarItemViewListener();
    }

    public void refresh()
    {
        model.getCachedDataAndLoad();
    }
}
