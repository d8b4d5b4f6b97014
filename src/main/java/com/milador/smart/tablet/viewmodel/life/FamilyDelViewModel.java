/*
 * Lets the user pick family members to delete. The constructor installs FamilyDelAdapter and
 * registers this object as the model listener. delNeighbor passes the chosen ids to the model's
 * delFamily, and refresh asks for cached data and a load. The toolbar delete button only posts
 * true on delFamilyData for the view to act on. Success finishes the screen with an empty result
 * Intent, and failure shows the message with the refresh-error status.
 */
package com.milador.smart.tablet.viewmodel.life;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.model.life.FamilyDelModel;
import com.milador.smart.tablet.view.life.FamilyDelAdapter;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.life.FamilyDelViewData;

public class FamilyDelViewModel extends BaseNonPagingViewModel<FamilyDelModel, FamilyDelViewData> implements FamilyDelModel.IFamilyDelModelListener {

    /**
     * 删除成员按钮事件
     */
    public MutableLiveData<Boolean> delFamilyData = new MutableLiveData<>();

    public FamilyDelViewModel(@NonNull Application application, FamilyDelModel model) {
        super(application, model);
        adapter.setValue(new FamilyDelAdapter());
        model.setListener(this);
    }

    public void delNeighbor(Integer[] ids) {
        // The ids array goes to the model unchanged; this method does no checking for empty or
        // duplicate ids.
        model.delFamily(ids);
    }

    @Override
    public void refresh() {
        model.getCachedDataAndLoad();
    }

    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener() {
            @Override
            protected void onDelete(View view) {
                delFamilyData.setValue(true);
            }
        };
    }

    @Override
    public void onSuccess(FamilyDelModel model) {
        // A successful delete closes this screen with RESULT_OK, so the family list reloads.
        finishActivity(new Intent());
    }

    @Override
    public void onFail(FamilyDelModel model, String msg) {
        errorMessage.setValue(msg);
        // A failed delete leaves this screen open and reports through the same error status that a
        // failed refresh uses.
        viewStatus.setValue(ViewStatus.REFRESH_ERROR);
    }
}
