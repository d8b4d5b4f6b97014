/*
 * Adapts DiffUtil's position-based callbacks to item-based comparisons. Sizes and positions are
 * read from the stored old and new lists, and each position pair is turned into the two items
 * passed to the abstract areItemsTheSame and areContentsTheSame overloads. setLists lets one
 * instance be reused by swapping both lists before each diff run.
 */
package com.milador.mvvm.databinding;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * 列表差量刷新回调，子类按条目比较
 *
 * @param <T> 条目类型
 */
public abstract class DiffUtilCallback<T> extends DiffUtil.Callback {

    private List<T> oldList;
    private List<T> newList;

    public DiffUtilCallback(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * 更新要比较的新旧数据，供适配器在每次差量刷新前设置
     */
    public void setLists(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as size 0, so diffing from or to null reports every item of the other
        // list as inserted or removed.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    /**
     * 是否是同一个条目
     */
    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    /**
     * 条目内容是否相同
     */
    public abstract boolean areContentsTheSame(T oldItem, T newItem);
}
