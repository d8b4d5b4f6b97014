/*
 * Declares the typed binding for the neighbor-contact empty layout
 * (R.layout.layout_neighbor_contact_empty). It exposes the layout's LinearLayout content view and
 * holds a NeighborViewModel. The static inflate overloads build the view tree with its binding,
 * and bind wraps a view already inflated from that layout. setViewModel is supplied by the
 * concrete subclass.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.neighbour.NeighborViewModel;

public abstract class LayoutNeighborContactEmptyBinding extends ViewDataBinding {
    /**
     * Assigned by setViewModel in the subclass and returned by getViewModel. executeBindings in
     * LayoutNeighborContactEmptyBindingImpl reads nothing from it.
     */
    @Bindable
    protected NeighborViewModel viewModel;
    @NonNull
    public final LinearLayout layoutContent;

    /**
     * localFieldCount is the number of observable objects the binding may listen to; the subclass
     * passes 0.
     */
    protected LayoutNeighborContactEmptyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout layoutContent) {
        super(bindingComponent, root, localFieldCount);
        this.layoutContent = layoutContent;
    }

    /**
     * The subclass only stores the reference; it requests no rebind and registers no listener.
     */
    public abstract void setViewModel(@Nullable NeighborViewModel viewModel);

    @Nullable
    public NeighborViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static LayoutNeighborContactEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent configured through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNeighborContactEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // root supplies layout parameters, and with attachToRoot true the inflated view is also
        // added to it.
        return DataBindingUtil.<LayoutNeighborContactEmptyBinding>inflate(inflater, R.layout.layout_neighbor_contact_empty,
                root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNeighborContactEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNeighborContactEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates without a parent, returning a detached view.
        return DataBindingUtil.<LayoutNeighborContactEmptyBinding>inflate(inflater, R.layout.layout_neighbor_contact_empty,
                null, false, component);
    }

    public static LayoutNeighborContactEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNeighborContactEmptyBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Expects a view inflated from layout_neighbor_contact_empty, and casts the result to this
        // type.
        return (LayoutNeighborContactEmptyBinding) bind(component, view, R.layout.layout_neighbor_contact_empty);
    }
}
