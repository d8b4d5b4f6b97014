/*
 * ViewModel that listens to its model: it registers on construction, unregisters in onCleared, and
 * turns onSuccess into liveData plus SHOW_CONTENT and onFail into errorMessage plus REFRESH_ERROR.
 */
package com.milador.mvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

public class SuperBaseViewModel<M extends BaseModel, D> extends UiChangeViewModel<M, D>
        implements SuperBaseModel.IModelListener<D> {

    public final MutableLiveData<D> liveData = new MutableLiveData<>();

    public SuperBaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public SuperBaseViewModel(@NonNull Application application, M model) {
        super(application, model);
        if (model != null) {
            model.register(this);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void onSuccess(SuperBaseModel model, D data, String... tag) {
        // Results from any model other than the one this ViewModel holds are ignored; failures are
        // applied whichever model reports them.
        if (model == this.model) {
            liveData.setValue(data);
            viewStatus.setValue(ViewStatus.SHOW_CONTENT);
        }
    }

    @Override
    public void onFail(SuperBaseModel model, String errorResult, String... tag) {
        errorMessage.setValue(errorResult);
        viewStatus.setValue(ViewStatus.REFRESH_ERROR);
    }

    /**
     * 绑定的View的TryAgain回调事件
     */
    @Override
    public void tryToRefresh() {
        if (model != null) {
            model.refresh();
        }
    }
}
