/*
 * Backs a device screen by paging step-message rows into a WindowsDeviceAdapter through the base
 * paging view model, and it registers itself as the model's status listener so model results
 * arrive in onSuccess and onFail. Those callbacks fill the LiveData fields the view observes, and
 * a thing_status result also reloads the list. Setting taps and calendar clicks only raise Boolean
 * events for the view to act on, while a chosen date becomes a creation-date filter on the model.
 * updateItemState checks the last published item status before asking the model for a change.
 */
package com.milador.smart.tablet.viewmodel.dev;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.ArrayUtils;
import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.model.dev.WindowsDeviceModel;
import com.milador.smart.tablet.view.dev.WindowsDeviceAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WindowsDeviceViewModel extends BasePagingViewModel<WindowsDeviceModel, StepMsgItemViewData> implements WindowsDeviceModel.ThingItemStatusListener
{
    /**
     * Receives true on each title-bar setting tap and is never reset here, so a newly attached
     * observer is handed the last true again.
     */
    public MutableLiveData<Boolean> mSettingActionData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mCalendarActionData = new MutableLiveData<>();
    public MutableLiveData<String> thingNameData = new MutableLiveData<>();
    public MutableLiveData<String> thingStatusData = new MutableLiveData<>();
    public MutableLiveData<String> thingItemStatusData = new MutableLiveData<>();
    public MutableLiveData<String> mHistoryDateData = new MutableLiveData<>();

    public WindowsDeviceViewModel(@NonNull Application application, WindowsDeviceModel model)
    {
        super(application, model);
        adapter.setValue(new WindowsDeviceAdapter());
        thingNameData.setValue("");
        // Field initialisers run before this body, so every LiveData exists before the model can
        // call back into this listener.
        model.setStatusListener(this);
    }

    public void getThingItemStatus()
    {
        model.getThingByUid();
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

    /**
     * Returns true only for a non-empty string made only of ASCII digits: "123" gives true, while
     * "12a", "-1" and "" give false. The pattern alone would accept "", so the emptiness check
     * must run first.
     */
    public boolean isNumeric(String str)
    {
        Pattern pattern = Pattern.compile("[0-9]*");
        if (StringUtils.isEmpty(str))
        {
            return false;
        }
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches())
        {
            return false;
        }
        return true;
    }

    public void loadNextPage()
    {
        model.loadNextPage();
    }

    @Override
    public void onFail(WindowsDeviceModel dataModel, String msg)
    {
        errorMessage.setValue(msg);
        viewStatus.setValue(ViewStatus.REQ_FAIL);
    }

    /**
     * Routes on the first config tag, and with no tag or an unknown tag nothing happens. A
     * thing_status result is published and then the list is refreshed. For thing_item_status, "0"
     * maps to UP and any other value, null included, maps to DOWN.
     */
    @Override
    public void onSuccess(WindowsDeviceModel dataModel, String data, String... config)
    {
        String pf = ArrayUtils.isEmpty(config) ? "" : config[0];
        if ("thing_status".equals(pf))
        {
            thingStatusData.setValue(data);
            refresh();
        }
        else if ("thing_item_status".equals(pf))
        {
            thingItemStatusData.setValue("0".equals(data)? "UP" : "DOWN");
        }
    }

    public void refresh()
    {
        model.refresh();
    }

    public void setHistoryDate(String date)
    {
        // A null or empty date leaves the args param null, so the model gets no date filter. Any
        // other date builds a fresh BaseArgsParam on each call.
        BaseArgsParam argsParam = null;
        if (!StringUtils.isEmpty(date))
        {
            argsParam = new BaseArgsParam();
            argsParam.setCreateDate(date);
        }
        model.setArgsParam(argsParam);
        // The raw date is published even when it is null or empty, so observers must handle both.
        mHistoryDateData.setValue(date);
    }
    public void setThingItemStatusData(String thingItemStatusData)
    {
        this.thingItemStatusData.setValue(thingItemStatusData);
    }

    public void setThingNameData(String thingNameData)
    {
        this.thingNameData.setValue(thingNameData);
    }

    public void setThingStatusData(String thingStatusData)
    {
        this.thingStatusData.setValue(thingStatusData);
    }

    public void showCalendar(View view)
    {
        mCalendarActionData.setValue(true);
    }

    public void updateItemState(String item)
    {
        // Skips the request when the item already has the requested state. With no status yet,
        // the request is always sent.
        if (thingItemStatusData.getValue() != null && thingItemStatusData.getValue().equals(item))
        {
            return;
        }
        model.updateItemState(item);
    }
}
