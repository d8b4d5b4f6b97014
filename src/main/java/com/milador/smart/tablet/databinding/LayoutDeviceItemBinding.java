/*
 * Gives callers a typed binding for the device list row. Every inflate and bind overload passes
 * R.layout.layout_device_item to DataBindingUtil and casts the result to this type. The row data
 * lives in mDeviceItem, which the subclass's setDeviceItem writes and getDeviceItem returns as
 * stored.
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

/**
 * Binding for layout_device_item. It exposes no views, only the bindable deviceItem variable.
 */
public abstract class LayoutDeviceItemBinding extends ViewDataBinding {
    /**
     * Null until a subclass stores a value. It is marked bindable so its changes can be announced
     * under its binding id.
     */
    @Bindable
    protected DeviceItemViewData mDeviceItem;

    protected LayoutDeviceItemBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public DeviceItemViewData getDeviceItem() {
        return mDeviceItem;
    }

    /**
     * This type declares setDeviceItem but does not say when the views update after a value is
     * stored.
     */
    public abstract void setDeviceItem(@Nullable DeviceItemViewData deviceItem);

    @NonNull
    public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach, so the caller places the returned root.
     */
    @NonNull
    public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutDeviceItemBinding>inflate(inflater, R.layout.layout_device_item, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the same layout, but root supplies the parent and attachToRoot decides whether the new
     * view is added to it at once.
     */
    @NonNull
    public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutDeviceItemBinding>inflate(inflater, R.layout.layout_device_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated instead of creating a new one, using the default
     * component.
     */
    public static LayoutDeviceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDeviceItemBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of layout_device_item, because the result is cast to this
        // type.
        return (LayoutDeviceItemBinding)bind(bindingComponent, view, R.layout.layout_device_item);
    }
}
