/*
 * Binding base for the main device item layout: it exposes no child views, only the bindable
 * device item data with a getter and an abstract setter. Its static factories inflate the layout
 * or wrap an already inflated view, using the given or the default binding component.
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
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

public abstract class LayoutMainDevItemBinding extends ViewDataBinding {
    /**
     * Null until setDevItem runs; getDevItem returns the last value set.
     */
    @Bindable
    protected DeviceItemViewData mDevItem;

    protected LayoutMainDevItemBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount) {
        // Only the root and the observed-field count reach the base class; no child view
        // references are kept.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public DeviceItemViewData getDevItem() {
        return mDevItem;
    }

    /**
     * Declared nullable, so implementations must accept null.
     */
    public abstract void setDevItem(@Nullable DeviceItemViewData devItem);

    @NonNull
    public static LayoutMainDevItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMainDevItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // A null root with attachToRoot false applies no parent layout params, so the caller must
        // attach the returned root.
        return DataBindingUtil.<LayoutMainDevItemBinding>inflate(inflater, R.layout.layout_main_dev_item, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutMainDevItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMainDevItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutMainDevItemBinding>inflate(inflater, R.layout.layout_main_dev_item, root, attachToRoot, bindingComponent);
    }

    public static LayoutMainDevItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMainDevItemBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from layout_main_dev_item instead of inflating a new one.
        return (LayoutMainDevItemBinding)bind(bindingComponent, view, R.layout.layout_main_dev_item);
    }
}
