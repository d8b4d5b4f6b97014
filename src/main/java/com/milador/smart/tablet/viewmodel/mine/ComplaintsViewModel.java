/*
 * Backs a complaint form. The toolbar's publish action only sets mPublishActionData to true.
 * commitComplaints takes the attached file paths, packs them with the typed text and asks the
 * model to upload the batch. Success signals commitSuccessData and closes the screen; failure
 * shows the message and the request-failed state.
 */
package com.milador.smart.tablet.viewmodel.mine;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.base.SuperBaseViewModel;
import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.model.mine.ComplaintsModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public
class ComplaintsViewModel
        extends SuperBaseViewModel<ComplaintsModel,Object> {
    public MutableLiveData<Boolean> mPublishActionData = new MutableLiveData<>();
    public MutableLiveData<String> complaintsContentData = new MutableLiveData<>();
    public MutableLiveData<Boolean> commitSuccessData = new MutableLiveData<>();

    public ComplaintsViewModel(@NonNull Application application, ComplaintsModel model) {
        super(application, model);
        viewStatus.setValue(ViewStatus.SHOW_CONTENT);
        // Text starts empty, so a commit without typing sends an empty string instead of null.
        complaintsContentData.setValue("");
    }

    public  TitleToolBarLayout.ToolbarItemViewListener handleTitleBarItemClick(){
        return new TitleToolBarLayout.ToolbarItemViewListener() {
            @Override
            protected void onPublish(View view) {
                mPublishActionData.setValue(true);
            }
        };
    }


    public void commitComplaints(String[] filePaths) {
        if(model!=null){
            model.setComplaintsParam(new ComplaintsModel.ComplaintsParam(complaintsContentData.getValue(),filePaths));
            model.batchUploads();
        }
    }

    @Override
    public void onSuccess(SuperBaseModel model, Object item, String... tags) {
        // The success flag is set after the base handling and before the screen is asked to
        // finish.
        super.onSuccess(model, item, tags);
        commitSuccessData.setValue(true);
        finishActivity();
    }

    @Override
    public void onFail(SuperBaseModel model, String message, String... tags) {
        // Failure keeps the screen open and does not call the base failure handling.
        errorMessage.setValue(message);
        viewStatus.setValue(ViewStatus.REQ_FAIL);
    }
}
