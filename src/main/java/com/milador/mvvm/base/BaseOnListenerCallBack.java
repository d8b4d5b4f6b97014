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
     * Only insertions are forwarded; change, move and remove events are dropped.
     */
    @Override
    public void onItemRangeInserted(ObservableArrayList<D> sender, int positionStart, int itemCount) {
        onItemInsert(sender, positionStart, itemCount);
    }

    /**
     * 实现对于{@link ObservableArrayList}新增数据事件回调的方法
     *
     * @param sender      源
     * @param positionStart 插入的起始位置
     * @param itemCount     插入的条目数
     */
    protected abstract void onItemInsert(ObservableArrayList<D> sender, int positionStart, int itemCount);

    @Override
    public void onItemRangeMoved(ObservableArrayList<D> sender, int fromPosition, int toPosition, int itemCount) {

    }

    @Override
    public void onItemRangeRemoved(ObservableArrayList<D> sender, int positionStart, int itemCount) {

    }
}
