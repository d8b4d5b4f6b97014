/*
 * Exposes three views of the activity_health_history layout (a TitleToolBarLayout, a RecyclerView
 * and a SmartRefreshLayout) together with the bindable HealthHistoryViewModel. The subclass
 * supplies these views through the protected constructor and implements setViewModel. Each inflate
 * and bind overload ends in DataBindingUtil with R.layout.activity_health_history, and the default
 * component is used when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.health.HealthHistoryViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityHealthHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TitleToolBarLayout layoutTitleBar;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Holds the model passed to setViewModel, and getViewModel returns it as it is, or null before
     * one is set.
     */
    @Bindable
    protected HealthHistoryViewModel viewModel;

    /**
     * The views arrive already located, and each is stored once in its final field.
     */
    protected ActivityHealthHistoryBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TitleToolBarLayout layoutTitleBar, RecyclerView rvContent,
        SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitleBar = layoutTitleBar;
        this.rvContent = rvContent;
        this.smartRefresh = smartRefresh;
    }

    /**
     * The subclass stores the model here and schedules a binding pass that reapplies the title bar
     * listener.
     */
    public abstract void setViewModel(@Nullable HealthHistoryViewModel viewModel);

    @Nullable
    public HealthHistoryViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityHealthHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHealthHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil returns the binding class registered for
        // activity_health_history.
        return (ActivityHealthHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_health_history, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHealthHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHealthHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // No parent is passed, so the root stays detached, and the caller attaches getRoot()
        // itself.
        return (ActivityHealthHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_health_history, null, false, component);
    }

    public static ActivityHealthHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHealthHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view already inflated from activity_health_history instead of inflating a new
        // one.
        return (ActivityHealthHistoryBinding)bind(component, view, R.layout.activity_health_history);
    }
}
