/*
 * Paged counterpart of the non-paged ViewModel. It registers with a paging model on construction,
 * unregisters in onCleared, and folds each page into one observable list. A refresh result clears
 * the list first, while a load-more result appends to it. Empty results map to EMPTY on refresh
 * and to NO_MORE_DATA when appending. Failures map to REFRESH_ERROR or LOAD_MORE_FAILED using the
 * same flag.
 */
package com.milador.mvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;

import java.util.ArrayList;

/**
 * 基础分页ViewModel实现
 *
 * @param <M> 当前分页Model类
 * @param <D> ViewModel列表数据类型
 */
public class BasePagingViewModel<M extends BasePagingModel, D> extends UiChangeViewModel<M, D> implements BasePagingModel.IModelListener<ArrayList<D>> {
    /**
     * 默认ViewModel视图绑定的数据源
     */
    public final MutableLiveData<ObservableArrayList<D>> dataList = new MutableLiveData<>();

    public MutableLiveData<BaseBindingQuickAdapter> adapter = new MutableLiveData<>();

    public BasePagingViewModel(@NonNull Application application, M model) {
        super(application, model);
        // Created once; later pages are appended to this same instance, so list-change callbacks
        // keep receiving each insert.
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
            ((BasePagingModel) model).unRegister(this);
        }
    }

    /**
     * 数据加载完成回调
     *
     * @param model     model
     * @param data     列表数据对象
     * @param isEmpty     返回的数据是否为空
     * @param isRefresh 是否是刷新请求
     * @param hasMore   是否还有更多数据
     */
    @Override
    public void onLoadFinish(BasePagingModel model, ArrayList<D> data, boolean isEmpty, boolean isRefresh, boolean hasMore) {
        // Results from any model other than this ViewModel's own are ignored.
        if (model == this.model) {
            //更新数据源
            if (isRefresh) {
                // The list is cleared even for an empty refresh, so an empty first page leaves no
                // items and status EMPTY.
                dataList.getValue().clear();
            }
            // When appending, an empty page adds nothing and keeps existing items: 20 loaded, then
            // an empty page, leaves 20 items and NO_MORE_DATA. hasMore is not consulted here.
            if (isEmpty) {
                viewStatus.setValue(isRefresh ? ViewStatus.EMPTY : ViewStatus.NO_MORE_DATA);
            } else {
                // An appended page of 10 after 20 items is reported to list observers as an
                // insertion of 10 at position 20.
                dataList.getValue().addAll(data);
                viewStatus.setValue(ViewStatus.SHOW_CONTENT);
            }
        }
    }


    /**
     * 数据加载失败回调
     *
     * @param iBaseModel 当前model
     * @param message    错误消息
     * @param isRefresh  是否是刷新请求
     */
    @Override
    public void onLoadFail(BasePagingModel iBaseModel, String message, boolean isRefresh) {
        errorMessage.setValue(message);

        viewStatus.setValue(isRefresh ? ViewStatus.REFRESH_ERROR : ViewStatus.LOAD_MORE_FAILED);
    }

    @Override
    public void tryToRefresh() {
        super.tryToRefresh();

    }
}
