/*
 * Paged step-message history screen: loadNextPage and refresh forward to the model, and a
 * StepMsgAdapter renders the rows. Toolbar settings taps and calendar taps are exposed as boolean
 * LiveData for the view to react to. A chosen date is set as the model's createDate filter and
 * echoed in mHistoryDateData.
 */
package com.milador.smart.tablet.viewmodel.dev;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.smart.tablet.model.BaseArgsParam;
import com.milador.smart.tablet.model.dev.StepMsgModel;
import com.milador.smart.tablet.view.dev.StepMsgAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;

public class StepMsgViewModel extends BasePagingViewModel<StepMsgModel, StepMsgItemViewData> {
    public MutableLiveData<Boolean> mSettingActionData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mCalendarActionData = new MutableLiveData<>();
    public MutableLiveData<String> mHistoryDateData = new MutableLiveData<>();

    public StepMsgViewModel(@NonNull Application application,
                            StepMsgModel model) {
        super(application, model);
        adapter.setValue(new StepMsgAdapter());
    }

    public void loadNextPage() {
        model.loadNextPage();
    }

    public void refresh() {
        model.refresh();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener(){
            @Override
            public void onSetting(View v) {
                // Only raises the flag; the view observing mSettingActionData reacts to it.
                mSettingActionData.setValue(true);
            }
        };
    }

    public void setHistoryDate(String date){
        // A null or empty date leaves param null, which clears the filter. A non-empty string
        // becomes createDate.
        BaseArgsParam param = null;
        if (!StringUtils.isEmpty(date)){
            param = new BaseArgsParam();
            param.setCreateDate(date);
        }
        model.setArgsParam(param);
        // Echoes the raw value, including an empty string, so the view shows what was chosen.
        mHistoryDateData.setValue(date);
    }

    public void showCalendar(View v){
        mCalendarActionData.setValue(true);
    }
}
