/*
 * Gives typed access to the fragment_discovery layout for callers that inflate it or bind an
 * existing tree. Every static overload ends in DataBindingUtil.inflate or ViewDataBinding.bind
 * with that layout id, and the shorter ones fill in the default component first. The concrete
 * subclass passes in the looked-up views and decides what setViewModel does beyond the stored
 * field.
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
import com.milador.smart.tablet.viewmodel.main.DiscoveryViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for fragment_discovery. It exposes the refresh layout and the article list and holds the DiscoveryViewModel.
 */
public abstract class FragmentDiscoveryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @Bindable
    protected DiscoveryViewModel mViewModel;

    /**
     * Stores the two views exactly as received. Locating them in the tree is the subclass's job.
     */
    protected FragmentDiscoveryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
         RecyclerView rvContent, SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvContent = rvContent;
        this.smartRefresh = smartRefresh;
    }

    /**
     * The contract is only to accept a model or null, and whether a rebind follows depends on the
     * implementation.
     */
    public abstract void setViewModel(@Nullable DiscoveryViewModel viewModel);

    /**
     * Returns the last stored model, or null if none has been set.
     */
    @Nullable
    public DiscoveryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The generic call throws ClassCastException at the call site if fragment_discovery is
        // bound to another type.
        return DataBindingUtil.<FragmentDiscoveryBinding>inflate(inflater, R.layout.fragment_discovery, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent-less variant with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passing a null parent and false returns a detached tree that the caller must add itself.
        return DataBindingUtil.<FragmentDiscoveryBinding>inflate(inflater, R.layout.fragment_discovery, null, false, component);
    }

    public static FragmentDiscoveryBinding bind(@NonNull View view) {
        // Wraps an already inflated tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDiscoveryBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent component) {
        // view must be the root of a fragment_discovery layout.
        return (FragmentDiscoveryBinding)bind(component, view, R.layout.fragment_discovery);
    }
}
