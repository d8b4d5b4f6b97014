/*
 * Gives typed access to layout_step_msg_item: a StepLinearLayout root with a message text view and
 * a time text view, plus one bindable StepMsgItemViewData. The inflate and bind overloads all
 * resolve through DataBindingUtil with that layout id, using the default component when none is
 * given. The view references are fixed at construction. The item is held in mViewData, which only
 * the subclass's setViewData writes and notifies about.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;

public abstract class LayoutStepMsgItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.milador.smart.tablet.widget.step.StepLinearLayout slayoutStep;
    @NonNull
    public final android.widget.TextView tvMsg;
    @NonNull
    public final android.widget.TextView tvTime;
    @Bindable
    protected StepMsgItemViewData mViewData;
    /**
     * The subclass passes its views in the order root, message, time. localFieldCount is 1 there,
     * for the observed item.
     */
    protected LayoutStepMsgItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , StepLinearLayout slayoutStep
        , TextView tvMsg
        , TextView tvTime
        ) {
        super(bindingComponent, root, localFieldCount);
        this.slayoutStep = slayoutStep;
        this.tvMsg = tvMsg;
        this.tvTime = tvTime;
    }
    @NonNull
    public static LayoutStepMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates detached, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStepMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the view is added to root immediately. When it is false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStepMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false attachToRoot return a tree the caller must attach itself.
        return DataBindingUtil.<LayoutStepMsgItemBinding>inflate(inflater, com.milador.smart.tablet.R.layout.layout_step_msg_item, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutStepMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutStepMsgItemBinding>inflate(inflater, com.milador.smart.tablet.R.layout.layout_step_msg_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Attaches to a view already inflated from this layout instead of inflating a new one.
     */
    public static LayoutStepMsgItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutStepMsgItemBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the layout id resolving to this binding class.
        return (LayoutStepMsgItemBinding)bind(bindingComponent, view, R.layout.layout_step_msg_item);
    }
    @Nullable
    public StepMsgItemViewData getViewData() {
        // Returns whatever was last stored by setViewData, which is null before the first call.
        return mViewData;
    }
    /**
     * Abstract so that the implementation can observe the item and schedule a rebind whenever it
     * is set.
     */
    public abstract void setViewData(@Nullable StepMsgItemViewData viewData);
}
