/*
 * Declares the typed binding for one entry of the more-options layout (R.layout.layout_more_item).
 * It holds the bound MoreItemViewData but exposes no views as public fields. The static inflate
 * overloads create the view tree and the binding together, and bind attaches to a view already
 * inflated from that layout. The concrete subclass supplies setMoreItem and the view updates.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.popupwmore.MoreItemViewData;

public abstract class LayoutMoreItemBinding extends ViewDataBinding {
    @Bindable
    protected MoreItemViewData moreItem;

    /**
     * No views are passed up, because the subclass keeps the layout's bound views as private
     * fields.
     */
    protected LayoutMoreItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The subclass registers for change notifications from the new object and schedules a rebind.
     * With null, the next bind passes a null title and icon resource 0.
     */
    public abstract void setMoreItem(@Nullable MoreItemViewData moreItem);

    @Nullable
    public MoreItemViewData getMoreItem() {
        return moreItem;
    }

    @NonNull
    public static LayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent configured through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable DataBindingComponent component) {
        // root provides layout parameters, and the item is added to root only when attachToRoot is
        // true.
        return DataBindingUtil.<LayoutMoreItemBinding>inflate(inflater, R.layout.layout_more_item,
                root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent component) {
        // No parent is given, so the item is returned detached and layout parameters that need a
        // parent are not applied.
        return DataBindingUtil.<LayoutMoreItemBinding>inflate(inflater, R.layout.layout_more_item,
                null, false, component);
    }

    public static LayoutMoreItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMoreItemBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent component) {
        // Expects a view inflated from layout_more_item, and casts the result to this type.
        return (LayoutMoreItemBinding) bind(component, view, R.layout.layout_more_item);
    }
}
