/*
 * Lists a life device's messages page by page alongside a count summary. As the model's listener,
 * it receives the count in onSuccess and keeps it unless null; failures are ignored.
 * refresh(deviceType) reloads the list and then runs one count query chosen by the device type
 * code. setHistoryDate filters the model by creation date, or clears the filter when the date is
 * empty. Toolbar setting taps and calendar taps post true.
 */
package com.milador.smart.tablet.viewmodel.life;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.smart.tablet.entities.life.LifeDeviceMsgCountEntity;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.model.life.LifeDeviceMsgModel;
import com.milador.smart.tablet.view.life.LifeDeviceMsgAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.life.LifeDeviceMsgViewData;

public class LifeDeviceMsgViewModel extends
        BasePagingViewModel<LifeDeviceMsgModel, LifeDeviceMsgViewData> implements LifeDeviceMsgModel.IModelListener {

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

    /**
     * 生活设备消息统计数据
     */
    public MutableLiveData<LifeDeviceMsgCountEntity> lifeDeviceMsgCountEntityData = new MutableLiveData<>();

    public LifeDeviceMsgViewModel(@NonNull Application application, LifeDeviceMsgModel model) {
        super(application, model);
        // The listener is set before any refresh can run, so count results always have a receiver.
        model.setListener(this);
        adapter.setValue(new LifeDeviceMsgAdapter());
    }

    public void loadNextPage() {
        model.loadNextPage();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener() {
            @Override
            public void onSetting(View view) {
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
        // A null param clears the date filter; for example, "" or null leads here.
        BaseArgsParam argsParam = null;
        if (!StringUtils.isEmpty(historyDate)) {
            argsParam = new BaseArgsParam();
            argsParam.setCreateDate(historyDate);
        }
        model.setArgsParam(argsParam);
        mHistoryDateData.setValue(historyDate);
    }

    @Override
    public void onSuccess(LifeDeviceMsgModel object, LifeDeviceMsgCountEntity result) {
        // A null count leaves the previous summary on screen.
        if (result != null) {
            lifeDeviceMsgCountEntityData.setValue(result);
        }
    }

    @Override
    public void onFail(LifeDeviceMsgModel object, String msg) {
    }

    /**
     * 必须传入设备类型码
     */
    public void refresh(String deviceType) {
        // deviceType must be non-null, since contains is called on it. The sleep check runs first,
        // so a code holding both substrings counts as sleep. For example, "sleep-mattress" leads
        // to getSleepCount, "door_sensor" leads to getLeaveCount, and anything else leads to
        // getDeviceTriggerCount.
        model.refresh();
        if (deviceType.contains("sleep-mattress")) {
            model.getSleepCount();
        } else if (deviceType.contains("door_sensor")) {
            model.getLeaveCount();
        } else {
            model.getDeviceTriggerCount();
        }
    }
}
