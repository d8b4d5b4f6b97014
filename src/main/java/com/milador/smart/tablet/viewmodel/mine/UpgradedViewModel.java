/*
 * Holds the software-update screen's state in LiveData fields that the screen sets and observes: a
 * clicked action, a state code, a state message and content text. It starts in SHOW_CONTENT, and
 * its Bugly UpgradeListener method onUpgrade is empty, so upgrade callbacks change none of these
 * fields.
 */
package com.milador.smart.tablet.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.mine.UpgradedEntity;
import com.milador.smart.tablet.model.mine.UpgradedModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

/**
 * <p>
 * 软件更新
 */
public class UpgradedViewModel extends SuperBaseViewModel<UpgradedModel, UpgradedEntity> implements UpgradeListener {

    public MutableLiveData<Integer> updateData = new MutableLiveData<>();
    public MutableLiveData<Integer> stateData = new MutableLiveData<>();
    public MutableLiveData<String> stateMsgData = new MutableLiveData<>();

    public MutableLiveData<String> contentTextData = new MutableLiveData<>();

    public UpgradedViewModel(@NonNull Application application, UpgradedModel model) {
        super(application, model);
        // Content shows at once, without waiting for a load; unlike the other screens here, this
        // model is not registered with the view model.
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    public void doUpdate(int clickType) {
        // setValue must run on the main thread; the click type is passed through unchanged for the
        // observer to interpret.
        updateData.setValue(clickType);
    }


    public void setStateMsg(String msg) {
        stateMsgData.setValue(msg);
    }

    public void setStateData(int stateType) {
        stateData.setValue(stateType);
    }

    public void setContentText(String text) {
        contentTextData.setValue(text);
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }

    @Override
    public void onUpgrade(int i, UpgradeInfo upgradeInfo, boolean b, boolean b1) {

    }


    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener() {
        };
    }
}
