/*
 * Declares the binding type for the smart home layout. It exposes the recycler view and the
 * refresh layout and holds a SmartHomeViewModel, which a subclass sets through setViewModel. The
 * static inflate and bind helpers pass layout fragment_smart_home to DataBindingUtil and return
 * the binding it builds.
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
import com.milador.smart.tablet.viewmodel.main.SmartHomeViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSmartHomeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Set only by the subclass's setViewModel; getViewModel returns null until then.
     */
    @Bindable
    protected SmartHomeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass reserves; the two views come
     * from the subclass's bindings array.
     */
    protected FragmentSmartHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
         RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }

    public abstract void setViewModel(@Nullable SmartHomeViewModel viewModel);

    @Nullable
    public SmartHomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSmartHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSmartHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentSmartHomeBinding>inflate(inflater, R.layout.fragment_smart_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSmartHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSmartHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // hierarchy itself.
        return DataBindingUtil.<FragmentSmartHomeBinding>inflate(inflater, R.layout.fragment_smart_home, null, false, component);
    }

    public static FragmentSmartHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSmartHomeBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent component) {
        // The cast assumes view was inflated from fragment_smart_home.
        return (FragmentSmartHomeBinding)bind(component, view, R.layout.fragment_smart_home);
    }
}
