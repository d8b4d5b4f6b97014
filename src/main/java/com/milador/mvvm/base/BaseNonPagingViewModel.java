/*
 * ViewModel base that mirrors a non-paged model's results into one observable list and a view
 * status. The constructor registers it with its model and onCleared unregisters it, so callbacks
 * reach it only while the ViewModel lives. On success the list contents are replaced and the
 * status becomes EMPTY or SHOW_CONTENT. On failure the message is published and the status becomes
 * REFRESH_ERROR. refresh delegates to the model's getCachedDataAndLoad.
 */
package com.milador.mvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;

import java.util.ArrayList;

/**
 * 基础非分页ViewModel，该基类默认统一管理{@link ObservableArrayList}的注册解注册，
 * 实现{@link BaseOnListenerCallBack}即可。
 *
 * @param <M> 当前Model类
 * @param <D> ViewModel列表数据类型
 */
public class BaseNonPagingViewModel<M extends BaseModel, D> extends UiChangeViewModel<M, D> implements BaseNonPagingModel.IModelListener<ArrayList<D>> {
    /**
     * 默认ViewModel视图绑定的数据源
     */
    public final MutableLiveData<ObservableArrayList<D>> dataList = new MutableLiveData<>();

    /**
     * Holder for a list adapter that the view can observe; nothing in this class sets it.
     */
    public MutableLiveData<BaseBindingQuickAdapter> adapter = new MutableLiveData<>();

    public BaseNonPagingViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseNonPagingViewModel(@NonNull Application application, M model) {
        super(application, model);
        // The list instance is created once here and only cleared and refilled afterwards, so
        // callbacks attached to it keep firing across reloads.
        dataList.setValue(new ObservableArrayList<>());
        if (model != null) {
            //注册自身为对应model的listener
            model.register(this);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) {
            //解注册自身为对应model的listener
            model.unRegister(this);
        }
    }

    @Override
    public void onLoadFinish(BaseNonPagingModel iBaseModel, ArrayList<D> data, boolean isEmpty) {
        // Only results from this ViewModel's own model are applied, checked by identity.
        if (iBaseModel == model) {
            //更新数据列表
            dataList.getValue().clear();
            dataList.getValue().addAll(data);

            // The status follows the model's isEmpty flag, not the list size; data is added even
            // when the flag is true.
            if (isEmpty) {
                viewStatus.setValue(ViewStatus.EMPTY);
            } else {
                viewStatus.setValue(ViewStatus.SHOW_CONTENT);
            }
        }
    }

    @Override
    public void onLoadFail(BaseNonPagingModel iBaseModel, String message) {
        errorMessage.setValue(message);

        viewStatus.setValue(ViewStatus.REFRESH_ERROR);
    }

    public void refresh() {
        model.getCachedDataAndLoad();
    }

    @Override
    public void tryToRefresh() {
        super.tryToRefresh();
    }
}
