/*
 * Declares the typed binding for the activity_sub_system_history layout. It holds a title bar, a
 * refresh container and a list, plus a WarnHistoryViewModel variable. Every static inflate and
 * bind overload resolves through DataBindingUtil with that layout id. A subclass provides
 * setViewModel and passes the three views in through the constructor.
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
import com.milador.smart.tablet.viewmodel.dev.WarnHistoryViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySubSystemHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TitleToolBarLayout layoutTitleBar;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    /**
     * Assigned by the subclass's setViewModel; it stays null until then, and getViewModel simply
     * returns it.
     */
    @Bindable
    protected WarnHistoryViewModel mViewModel;

    protected ActivitySubSystemHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TitleToolBarLayout layoutTitleBar
        , RecyclerView rvContent
        , SmartRefreshLayout smartRefresh
    ) {
        // The local field count goes to ViewDataBinding as the number of observable fields the
        // subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitleBar = layoutTitleBar;
        this.rvContent = rvContent;
        this.smartRefresh = smartRefresh;
    }
    public abstract void setViewModel(@Nullable WarnHistoryViewModel viewModel);
    @Nullable
    public WarnHistoryViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivitySubSystemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent-less inflation with the default component: there is no root, and nothing is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySubSystemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySubSystemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The inflate overloads converge here or on the next overload, casting the result to this
        // binding type.
        return ((ActivitySubSystemHistoryBinding)(DataBindingUtil.inflate(inflater, R.layout.activity_sub_system_history, root, attachToRoot, component)));
    }
    @NonNull
    public static ActivitySubSystemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return ((ActivitySubSystemHistoryBinding)(DataBindingUtil.inflate(inflater, R.layout.activity_sub_system_history, null, false, component)));
    }
    public static ActivitySubSystemHistoryBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout instead of inflating; the default component is
        // used when none is given.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubSystemHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return ((ActivitySubSystemHistoryBinding)(bind(component, view, R.layout.activity_sub_system_history)));
    }
}
