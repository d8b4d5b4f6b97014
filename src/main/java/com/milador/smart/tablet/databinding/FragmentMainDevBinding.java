/*
 * Gives typed access to the fragment_main_dev layout for callers that inflate it or bind an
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
import com.milador.smart.tablet.viewmodel.dev.MainDevViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for fragment_main_dev. It exposes the refresh layout and the device list of one area and holds the MainDevViewModel.
 */
public abstract class FragmentMainDevBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @Bindable
    protected MainDevViewModel mViewModel;

    /**
     * Stores the list and refresh layout as received. Locating them is the subclass's job.
     */
    protected FragmentMainDevBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
         RecyclerView rvContent, SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvContent = rvContent;
        this.smartRefresh = smartRefresh;
    }

    /**
     * Implementations accept a model or null, and any rebind that follows is their choice.
     */
    public abstract void setViewModel(@Nullable MainDevViewModel viewModel);

    /**
     * Returns the last stored model, or null when none has been set.
     */
    @Nullable
    public MainDevViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMainDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Throws ClassCastException at the call site if fragment_main_dev is bound to another
        // binding type.
        return DataBindingUtil.<FragmentMainDevBinding>inflate(inflater, R.layout.fragment_main_dev, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainDevBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent-less variant with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false give a detached tree that the caller must add.
        return DataBindingUtil.<FragmentMainDevBinding>inflate(inflater, R.layout.fragment_main_dev, null, false, component);
    }

    public static FragmentMainDevBinding bind(@NonNull View view) {
        // Wraps an already inflated tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMainDevBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent component) {
        // view must be the root of a fragment_main_dev layout.
        return (FragmentMainDevBinding)bind(component, view, R.layout.fragment_main_dev);
    }
}
