/*
 * Edits a neighbour's phone number: the text is held in neighborPhoneData, the toolbar commit
 * copies it into mCommitActionData, and updateNeighborPhone sends it through the model. On success
 * the screen finishes and returns the saved contact number and id. onFail is not overridden, so
 * failures get only the base class handling.
 */
package com.milador.smart.tablet.viewmodel.neighbour;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.entities.neighbour.NeighborDetailEntity;
import com.milador.smart.tablet.model.neighbour.SetNeighborPhoneModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

/**
 * <p>
 * 设置邻居电话
 */

public class SetNeighborPhoneViewModel extends SuperBaseViewModel<SetNeighborPhoneModel, NeighborDetailEntity> {

    public MutableLiveData<String> neighborPhoneData = new MutableLiveData<>();
    public MutableLiveData<String> mCommitActionData = new MutableLiveData<>();

    public SetNeighborPhoneViewModel(@NonNull Application application) {
        // Leaves model null, which makes updateNeighborPhone a no-op.
        this(application, null);
    }

    public SetNeighborPhoneViewModel(@NonNull Application application, SetNeighborPhoneModel model) {
        super(application, model);
        neighborPhoneData.setValue("");
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }


    public void setNeighborPhoneData(String phone) {
        neighborPhoneData.setValue(phone);
    }

    public void clear() {
        neighborPhoneData.setValue("");
    }


    /**
     * 修改电话号码
     */
    public void updateNeighborPhone() {
        if (model != null) {
            // The number is wrapped as typed, including the empty string after clear(); no format
            // check happens here.
            model.setPhoneData(new SetNeighborPhoneModel.NeighborPhoneParam(neighborPhoneData.getValue()));
            model.updateNeighborPhone();
        }
    }

    @Override
    public void onSuccess(SuperBaseModel model, NeighborDetailEntity entity, String... args) {
        super.onSuccess(model, entity, args);
        Intent intent = new Intent();
        // These keys match the Bundle built by goSetNeighborPhone in NeighborDetailViewModel, and
        // the values come from the saved entity.
        intent.putExtra("neighbor_phone", entity.getContactNumber());
        intent.putExtra("neighbor_id", entity.getId());
        finishActivity(intent);
    }


    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {
        return new TitleToolBarLayout.ToolbarItemViewListener() {
            @Override
            protected void onCommit(View view) {
                // Publishes the text without sending it; updateNeighborPhone makes the request.
                mCommitActionData.setValue(neighborPhoneData.getValue());
            }
        };
    }

}
