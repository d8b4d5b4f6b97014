/*
 * Binding base for the life history message item layout: it exposes the type layout and the
 * message and time text views found in the inflated layout, plus the bindable view data. Its
 * static factories either inflate the layout or wrap an existing view. Subclasses implement
 * setViewData and the copying of view data into the text views.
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
import com.milador.smart.tablet.widget.life.LifeHistoryItemViewData;
import com.milador.smart.tablet.widget.step.StepHistoryTypeLayout;

public abstract class LayoutLifeHistoryMsgItemBinding extends ViewDataBinding {
    /**
     * Located by id only; nothing in the shown bindings writes to it.
     */
    @NonNull
    public final StepHistoryTypeLayout layoutType;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvTime;
    /**
     * Holds the last value given to setViewData, null before the first call; getViewData returns
     * it unchanged.
     */
    @Bindable
    protected LifeHistoryItemViewData mViewData;

    protected LayoutLifeHistoryMsgItemBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, StepHistoryTypeLayout layoutType, TextView tvMsg, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutType = layoutType;
        this.tvMsg = tvMsg;
        this.tvTime = tvTime;
    }

    @Nullable
    public LifeHistoryItemViewData getViewData() {
        return mViewData;
    }

    /**
     * In the shown implementation, a null argument leaves both text views empty on the next
     * rebind.
     */
    public abstract void setViewData(@Nullable LifeHistoryItemViewData viewData);

    @NonNull
    public static LayoutLifeHistoryMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLifeHistoryMsgItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // With a null root and attachToRoot false, no parent layout params are applied, and the
        // caller attaches the returned root.
        return DataBindingUtil.<LayoutLifeHistoryMsgItemBinding>inflate(inflater, R.layout.layout_life_history_msg_item, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutLifeHistoryMsgItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLifeHistoryMsgItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutLifeHistoryMsgItemBinding>inflate(inflater, R.layout.layout_life_history_msg_item, root, attachToRoot, bindingComponent);
    }

    public static LayoutLifeHistoryMsgItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLifeHistoryMsgItemBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from layout_life_history_msg_item rather than inflating a
        // new one.
        return (LayoutLifeHistoryMsgItemBinding)bind(bindingComponent, view, R.layout.layout_life_history_msg_item);
    }
}
