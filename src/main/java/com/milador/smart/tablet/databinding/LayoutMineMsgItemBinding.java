/*
 * Declares the typed binding for the message-list item layout (R.layout.layout_mine_msg_item). It
 * exposes three views as final fields, a StepLinearLayout and two TextViews, and holds the
 * MsgViewData bound to them. Callers get an instance from one of the static inflate overloads, or
 * from bind on a view already inflated from that layout. The concrete subclass
 * LayoutMineMsgItemBindingImpl fills the fields and reacts to setViewData.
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
import com.milador.smart.tablet.widget.mine.MsgViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;

public abstract class LayoutMineMsgItemBinding extends ViewDataBinding {
    @NonNull
    public final StepLinearLayout slayoutStep;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvTime;
    @Bindable
    protected MsgViewData viewData;

    /**
     * Receives the views the subclass has already located in the inflated hierarchy.
     * localFieldCount is how many observable objects the binding can register listeners on;
     * LayoutMineMsgItemBindingImpl passes 1.
     */
    protected LayoutMineMsgItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, StepLinearLayout sLayoutStep, TextView tvMsg,
                                       TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.slayoutStep = sLayoutStep;
        this.tvMsg = tvMsg;
        this.tvTime = tvTime;
    }

    /**
     * The subclass also registers for change notifications from the new object and schedules a
     * rebind. Null is allowed; executeBindings then reads no message or time from it.
     */
    public abstract void setViewData(@Nullable MsgViewData viewData);

    @Nullable
    public MsgViewData getViewData() {
        return viewData;
    }

    @NonNull
    public static LayoutMineMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent configured through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMineMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable DataBindingComponent component) {
        // root supplies layout parameters for the inflated item, and the item is added to root
        // only when attachToRoot is true.
        return DataBindingUtil.<LayoutMineMsgItemBinding>inflate(inflater, R.layout.layout_mine_msg_item,
                root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMineMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMineMsgItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent component) {
        // Inflates with no parent, so layout parameters that need a parent are not applied and the
        // view is returned detached.
        return DataBindingUtil.<LayoutMineMsgItemBinding>inflate(inflater, R.layout.layout_mine_msg_item,
                null, false, component);
    }

    public static LayoutMineMsgItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMineMsgItemBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent component) {
        // Expects a view inflated from layout_mine_msg_item, and casts the result to this type.
        return (LayoutMineMsgItemBinding) bind(component, view, R.layout.layout_mine_msg_item);
    }
}
