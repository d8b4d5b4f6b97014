/*
 * Shows one mattress report entity instead of a list. A picked date goes through setHistoryDate,
 * which stores a creation-date filter on the model and publishes the date, and refresh asks the
 * model to reload. The title-bar listener is an empty subclass, so toolbar taps keep their default
 * behaviour.
 */
package com.milador.smart.tablet.viewmodel.health;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.health.MattressReportEntity;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.model.health.SleepReportModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class SleepReportViewModel extends SuperBaseViewModel<SleepReportModel, MattressReportEntity>
{
    public MutableLiveData<String>  mHistoryDateData = new MutableLiveData<>();

    public SleepReportViewModel(@NonNull Application application, SleepReportModel model)
    {
        super(application, model);
        // Setting SHOW_CONTENT after super replaces any initial status from the base constructor,
        // so the content layout shows before any load result arrives.
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick()
    {
        return new TitleToolBarLayout.ToolbarItemViewListener()
        {
        };
    }


    public void refresh()
    {
        model.refresh();
    }

    public void setHistoryDate(String date)
    {
        // A null or empty date gives a null args param, which removes the date filter. Any other
        // string builds a new BaseArgsParam carrying it as the creation date.
        BaseArgsParam argsParam = null;
        if (!StringUtils.isEmpty(date))
        {
            argsParam = new BaseArgsParam();
            argsParam.setCreateDate(date);
        }
        model.setArgsParam(argsParam);
        // The date is published as given, null or empty included, so observers must cope with
        // both.
        mHistoryDateData.setValue(date);
    }

}
