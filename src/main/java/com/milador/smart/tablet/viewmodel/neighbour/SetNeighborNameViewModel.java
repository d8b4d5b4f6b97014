/*
 * Edits a neighbour's name: the text is held in neighborNameData, the toolbar commit copies it
 * into mCommitActionData, and updateNeighborName sends it through the model. On success the screen
 * finishes and returns the saved name and id in the result Intent; on failure it shows the message
 * with REQ_FAIL.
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
import com.milador.smart.tablet.model.neighbour.SetNeighborNameModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

/**
 * <p>
 * 设置邻居姓名
 */

public class SetNeighborNameViewModel extends SuperBaseViewModel<SetNeighborNameModel, NeighborDetailEntity> {

    public MutableLiveData<String> neighborNameData = new MutableLiveData<>();
    public MutableLiveData<String> mCommitActionData = new MutableLiveData<>();

    public SetNeighborNameViewModel(@NonNull Application application) {
        // With this constructor model stays null, so updateNeighborName does nothing.
        this(application, null);
    }

    public SetNeighborNameViewModel(@NonNull Application application, SetNeighborNameModel model) {
        super(application, model);
        neighborNameData.setValue("");
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
    }


    public void setNeighborNameData(String name) {
        neighborNameData.setValue(name);
    }

    public void clear() {
        neighborNameData.setValue("");
    }


    /**
     * 修改邻居姓名
     */
    public void updateNeighborName() {
        if (model != null) {
            // The param wraps the current text, which may be the empty string after clear(); no
            // validation happens here.
            model.setNameData(new SetNeighborNameModel.NeighborNameParam(neighborNameData.getValue()));
            model.updateNeighborName();
        }
    }

    @Override
    public void onSuccess(SuperBaseModel model, NeighborDetailEntity entity, String... args) {
        super.onSuccess(model, entity, args);
        Intent intent = new Intent();
        // These extra keys are the same ones NeighborDetailViewModel puts in the Bundle that opens
        // the name screen, and the values come from the saved entity rather than the typed text.
        intent.putExtra("neighbor_name", entity.getName());
        intent.putExtra("neighbor_id", entity.getId());
        finishActivity(intent);

    }

    @Override
    public void onFail(SuperBaseModel model, String message, String... args) {
        errorMessage.setValue(message);
        viewStatus.setValue(ViewStatus.REQ_FAIL);
    }


    public TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick() {

        return new TitleToolBarLayout.ToolbarItemViewListener() {
            @Override
            protected void onCommit(View view) {
                // Only publishes the current text; no request is sent from here.
                mCommitActionData.setValue(neighborNameData.getValue());
            }
        };
    }

}
