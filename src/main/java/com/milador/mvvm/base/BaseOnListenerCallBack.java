package com.milador.mvvm.base;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

/**
 * 基础列表变化回调，将{@link ObservableArrayList}的新增数据事件转发给{@link #onItemInsert}
 *
 * @param <D> 列表条目类型
 */
public abstract class BaseOnListenerCallBack<D> extends ObservableList.OnListChangedCallback<ObservableArrayList<D>> {

    @Override
    public void onChanged(ObservableArrayList<D> sender) {

    }

    @Override
    public void onItemRangeChanged(ObservableArrayList<D> sender, int positionStart, int itemCount) {

    }

    /**
     * Only insertions are forwarded; change, move and remove events are dropped. Despite the
     * names, data is the start position and oldDataSize the inserted count.
     */
    @Override
    public void onItemRangeInserted(ObservableArrayList<D> sender, int data, int oldDataSize) {
        onItemInsert(sender, data, oldDataSize);
    }

    /**
     * 实现对于{@link ObservableArrayList}新增数据事件回调的方法
     *
     * @param sender      源
     * @param data        插入的起始位置
     * @param oldDataSize 插入的条目数
     */
    protected abstract void onItemInsert(ObservableArrayList<D> sender, int data, int oldDataSize);

    @Override
    public void onItemRangeMoved(ObservableArrayList<D> sender, int data, int oldDataSize, int addDataSize) {

    }

    @Override
    public void onItemRangeRemoved(ObservableArrayList<D> sender, int data, int oldDataSize) {

    }
}
