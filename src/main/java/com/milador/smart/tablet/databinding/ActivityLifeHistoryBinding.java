/*
 * Abstract binding for the activity_life_history layout, holding the title bar, list and refresh
 * container views plus a bindable LifeHistoryViewModel. The static inflate and bind methods all
 * pass this layout's id to DataBindingUtil and cast the result to this type, while a subclass
 * supplies setViewModel.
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
import com.milador.smart.tablet.viewmodel.life.LifeHistoryViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityLifeHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TitleToolBarLayout layoutTitleBar;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Stored by the subclass's setViewModel and returned by getViewModel; null until a view model
     * is set.
     */
    @Bindable
    protected LifeHistoryViewModel mViewModel;

    /**
     * The views come from the subclass's mapped bindings and are kept in final fields so callers
     * can reach them directly.
     */
    protected ActivityLifeHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TitleToolBarLayout layoutTitleBar, RecyclerView rvContent, SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitleBar = layoutTitleBar;
        this.rvContent = rvContent;
        this.smartRefresh = smartRefresh;
    }

    public abstract void setViewModel(@Nullable LifeHistoryViewModel viewModel);

    @Nullable
    public LifeHistoryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument form with DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityLifeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, passing a null root and attachToRoot false, so the returned root
     * view is not attached anywhere.
     */
    @NonNull
    public static ActivityLifeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLifeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityLifeHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_life_history, null, false, component);
    }
    @NonNull
    public static ActivityLifeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityLifeHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_life_history, root, attachToRoot, component);
    }
    /**
     * Expects a view already inflated from activity_life_history, and uses the default component.
     */
    public static ActivityLifeHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLifeHistoryBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityLifeHistoryBinding)bind(component, view, R.layout.activity_life_history);
    }
}
