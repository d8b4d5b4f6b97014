/*
 * Holds typed references to the warning-history message row's views (a type layout, a message text
 * and a time text) and the StepMsgItemViewData the row shows. Writing that data is left to the
 * concrete subclass. Every static inflate and bind overload ends in DataBindingUtil with the
 * layout_warn_history_msg_item resource. Overloads without a component use the default binding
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
import com.milador.smart.tablet.widget.step.StepHistoryTypeLayout;

public abstract class LayoutWarnHistoryMsgItemBinding extends ViewDataBinding {
    @NonNull
    public final StepHistoryTypeLayout layoutType;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvTime;
    /**
     * The row's bindable data. The subclass's setViewData writes it, and getViewData returns
     * whatever was set last, which may be null.
     */
    @Bindable
    protected StepMsgItemViewData viewData;

    /**
     * _localFieldCount is how many observed objects the base class tracks for this binding; the
     * subclass passes 1, for the view data.
     */
    protected LayoutWarnHistoryMsgItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , StepHistoryTypeLayout layoutType
            , TextView tvMsg
            , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutType = layoutType;
        this.tvMsg = tvMsg;
        this.tvTime = tvTime;
    }

    @Nullable
    public StepMsgItemViewData getViewData() {
        return  viewData;
    }
    /**
     * The subclass implementation also registers for the data's change events and requests a
     * rebind, so callers only need to pass the object.
     */
    public abstract void setViewData(@Nullable StepMsgItemViewData viewData);

    @NonNull
    public static LayoutWarnHistoryMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWarnHistoryMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWarnHistoryMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<LayoutWarnHistoryMsgItemBinding>inflate(inflater, R.layout.layout_warn_history_msg_item, null, false, component);
    }
    @NonNull
    public static LayoutWarnHistoryMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<LayoutWarnHistoryMsgItemBinding>inflate(inflater, R.layout.layout_warn_history_msg_item, root, attachToRoot, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default binding component.
     */
    public static LayoutWarnHistoryMsgItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutWarnHistoryMsgItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutWarnHistoryMsgItemBinding)bind(bindingComponent, view, R.layout.layout_warn_history_msg_item);
    }
}
