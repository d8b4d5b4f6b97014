/*
 * Maps each item's own view type to a layout resource so one list can show several row layouts.
 * Subclasses register type-to-layout pairs through addItemType. getDefItemViewType reads the type
 * from the item, and onCreateDefViewHolder turns that type back into a layout id before handing
 * off to the parent adapter. Registration must therefore happen before the first view holder is
 * created.
 */
package com.milador.mvvm.databinding;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.mvvm.widget.base.BaseMultiCustomerViewData;

/**
 * BaseMultiItemDataBindingQuickAdapter<br/>
 * <p>
 * Adapter whose item view type is taken from each item's {@link BaseMultiCustomerViewData#getItemType()}.
 */
public abstract class BaseMultiItemBindingQuickAdapter<T extends BaseMultiCustomerViewData, K extends BaseBindingViewHolder> extends BaseBindingQuickAdapter<BaseCustomerView, T, K> {
    private static final String TAG = BaseMultiItemBindingQuickAdapter.class.getSimpleName();
    public static final int TYPE_NOT_FOUND = -404;
    private static final int DEFAULT_VIEW_TYPE = -0xff;


    /**
     * Keys are view types and values are layout resource ids. The map is created on the first
     * addItemType call, so it stays null until some type is registered.
     */
    private SparseIntArray layouts;


    /**
     * A type with no registered layout yields TYPE_NOT_FOUND; for example, an item reporting type
     * 3 when only types 1 and 2 were added gets -404.
     */
    private int getLayoutId(int viewType) {
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    /**
     * Registers a layout for the given view type.
     *
     * @param type        view type
     * @param layoutResId layout resource id
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        // Registering the same type again replaces its earlier layout.
        layouts.put(type, layoutResId);
    }

    /**
     * Set DEFAULT_VIEW_TYPE layout.
     * DEFAULT_VIEW_TYPE == -255
     *
     * @param layoutResId layoutResId
     */
    protected void setDefaultViewTypeLayout(@LayoutRes int layoutResId) {
        addItemType(DEFAULT_VIEW_TYPE, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        if (item != null) {
            return item.getItemType();
        }
        // A null entry in mData falls back to the default type, which maps to a layout only if
        // setDefaultViewTypeLayout was called.
        return DEFAULT_VIEW_TYPE;
    }

    @NonNull
    @Override
    public BaseCustomerView getView(ViewGroup parent, int layoutResId) {
        return null;
    }


    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The parent receives a layout id in place of the view type, so the type-to-layout
        // translation happens here.
        return super.onCreateDefViewHolder(parent, getLayoutId(viewType));
    }
}
