/*
 * Drives a paged step list whose rows are StepPbItemViewData. The constructor installs a
 * StepPBAdapter, and refresh and loadNextPage pass straight to the model. Toolbar setting taps and
 * calendar taps become true values on LiveData for the view to observe. setHistoryDate limits the
 * model's query to one creation date, or clears that limit when the date is empty, and then
 * publishes the date.
 */
package com.milador.smart.tablet.viewmodel.health;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.model.health.StepPBModel;
import com.milador.smart.tablet.view.health.StepPBAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.step.StepPbItemViewData;

public class StepPBViewModel extends BasePagingViewModel<StepPBModel, StepPbItemViewData> {

    /**
     * 设置按钮的点击事件
     */
    public MutableLiveData<Boolean> mSettingActionData = new MutableLiveData<>();

    /**
     * 日历按钮的点击事件
     */
    public MutableLiveData<Boolean> mCalendarActionData = new MutableLiveData<>();

    /**
     * 当前查询的历史日期
     */
    public MutableLiveData<String> mHistoryDateData = new MutableLiveData<>();

    public StepPBViewModel(@NonNull Application application, StepPBModel model) {
        super(application, model);
        adapter.setValue(new StepPBAdapter());
    }

    public void refresh() {
        model.refresh();
    }

    public void loadNextPage() {
        model.loadNextPage();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener() {
            @Override
            public void onSetting(View view) {
                // LiveData notifies observers on each setValue, even when the value is already
                // true, so every tap reaches the view.
                mSettingActionData.setValue(true);
            }
        };
    }

    /**
     * 按钮点击事件：查看日历
     */
    public void showCalendar(View view) {
        mCalendarActionData.setValue(true);
    }

    /**
     * 设置历史日期
     * 1、传空则清除查询参数
     */
    public void setHistoryDate(String historyDate) {
        // The model gets null when no date filter applies. For example, "" or null skips the block
        // and clears the filter, while a date string is wrapped as createDate.
        BaseArgsParam argsParam = null;
        if (!StringUtils.isEmpty(historyDate)) {
            argsParam = new BaseArgsParam();
            argsParam.setCreateDate(historyDate);
        }
        model.setArgsParam(argsParam);
        // The date is published even when empty, so the view can show that no date is selected.
        mHistoryDateData.setValue(historyDate);
    }
}
