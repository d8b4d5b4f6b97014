/*
 * Holds typed references to the device message row's views (a step layout, a message text and a
 * time text) and its StepMsgItemViewData, and leaves writing that data to the concrete subclass.
 * Every static inflate and bind overload reaches DataBindingUtil with the
 * layout_windows_device_msg_item resource. Overloads without a component use the default binding
 * component.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;

public abstract class LayoutWindowsDeviceMsgItemBinding extends ViewDataBinding {
    @NonNull
    public final StepLinearLayout slayoutStep;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvTime;
    /**
     * The row's bindable data. The subclass's setViewData writes it, and getViewData returns the
     * last value set, which may be null.
     */
    @Bindable
    protected StepMsgItemViewData viewData;

    /**
     * _localFieldCount tells the base class how many observed objects to track; the subclass
     * passes 1, for the view data.
     */
    protected LayoutWindowsDeviceMsgItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , StepLinearLayout slayoutStep
            , TextView tvMsg
            , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slayoutStep = slayoutStep;
        this.tvMsg = tvMsg;
        this.tvTime = tvTime;
    }

    @Nullable
    public StepMsgItemViewData getViewData() {
        return  viewData;
    }
    /**
     * The subclass implementation registers for the data's change events and requests a rebind, so
     * callers only pass the object.
     */
    public abstract void setViewData(@Nullable StepMsgItemViewData viewData);

    @NonNull
    public static LayoutWindowsDeviceMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWindowsDeviceMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWindowsDeviceMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<LayoutWindowsDeviceMsgItemBinding>inflate(inflater, R.layout.layout_windows_device_msg_item, null, false, component);
    }
    @NonNull
    public static LayoutWindowsDeviceMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<LayoutWindowsDeviceMsgItemBinding>inflate(inflater, R.layout.layout_windows_device_msg_item, root, attachToRoot, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default binding component.
     */
    public static LayoutWindowsDeviceMsgItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutWindowsDeviceMsgItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutWindowsDeviceMsgItemBinding)bind(bindingComponent, view, R.layout.layout_windows_device_msg_item);
    }
}
