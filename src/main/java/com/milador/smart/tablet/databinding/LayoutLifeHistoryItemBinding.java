/*
 * Binding base for the life history list item layout: it holds the step view and the time text
 * view found in the inflated layout, plus the bindable view data. Its static factories either
 * inflate the layout or wrap a view that is already inflated. Subclasses supply setViewData and
 * the code that copies the view data into the views.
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
import com.milador.smart.tablet.widget.life.LifeHistoryViewData;
import com.library.widget.VerticalStepView;

public abstract class LayoutLifeHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final VerticalStepView svData;
    @NonNull
    public final TextView tvHistoryTime;
    /**
     * Null until setViewData runs; getViewData returns whatever was last set, including null.
     */
    @Bindable
    protected LifeHistoryViewData mViewData;

    protected LayoutLifeHistoryItemBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, VerticalStepView svData, TextView tvHistoryTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svData = svData;
        this.tvHistoryTime = tvHistoryTime;
    }

    @Nullable
    public LifeHistoryViewData getViewData() {
        return mViewData;
    }

    /**
     * Implementations store the value, observe it for changes and schedule a rebind; in the shown
     * implementation a null value leaves the time text empty.
     */
    public abstract void setViewData(@Nullable LifeHistoryViewData viewData);

    @NonNull
    public static LayoutLifeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLifeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // A null root with attachToRoot false means no parent layout params are applied, so the
        // caller must add the returned root view to a container itself.
        return DataBindingUtil.<LayoutLifeHistoryItemBinding>inflate(inflater, R.layout.layout_life_history_item, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutLifeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLifeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutLifeHistoryItemBinding>inflate(inflater, R.layout.layout_life_history_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from layout_life_history_item instead of inflating a new one,
     * using the default binding component.
     */
    public static LayoutLifeHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLifeHistoryItemBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        return (LayoutLifeHistoryItemBinding)bind(bindingComponent, view, R.layout.layout_life_history_item);
    }
}
