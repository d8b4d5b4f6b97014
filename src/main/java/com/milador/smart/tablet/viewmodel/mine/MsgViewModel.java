/*
 * A paging message list shown through MineMsgAdapter, with a tab index in mTabActionData:
 * mySystemMsg selects 0 and myTips selects 1. Refresh and next-page requests go straight to the
 * model, and the screen starts in the content state.
 */
package com.milador.smart.tablet.viewmodel.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.BasePagingViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.model.mine.MsgModel;
import com.milador.smart.tablet.view.mine.MineMsgAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.mine.MsgViewData;

public
class MsgViewModel extends BasePagingViewModel<MsgModel, MsgViewData> {
    /**
     * Only 0 and 1 are written to it in this class, and it starts at 0.
     */
    public MutableLiveData<Integer> mTabActionData = new MutableLiveData<>();
    public MsgViewModel(@NonNull Application application, MsgModel model) {
        super(application, model);
        mTabActionData.setValue(0);
        adapter.setValue(new MineMsgAdapter());
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }

    /**
     * Paging is driven by the model alone; this class keeps no page index.
     */
    public void loadNextPage() {
        model.loadNextPage();
    }

    public  TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener();

    }

    public void myTips() {
        mTabActionData.setValue(1);
    }

    public void mySystemMsg() {
        mTabActionData.setValue(0);
    }

    public void refresh() {
        model.refresh();
    }


}
