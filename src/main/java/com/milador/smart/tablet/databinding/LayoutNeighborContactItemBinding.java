/*
 * Declares the typed binding for one row of the neighbor contact list
 * (R.layout.layout_neighbor_contact_item). It exposes five views as final fields and holds the
 * NeighborItemViewData shown in the row. The views are a CircleImageView, two TextViews, a
 * LinearLayout and a plain View. The static inflate overloads create the row with its binding,
 * bind wraps an existing row view, and the concrete subclass fills the fields and implements
 * setViewData.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.neighbour.NeighborItemViewData;
import com.library.widget.CircleImageView;

public abstract class LayoutNeighborContactItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivUserIcon;
    /**
     * Located by its id rather than by a binding tag, since no expression is bound to it.
     */
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView tvPhoneNumber;
    @NonNull
    public final TextView tvUserName;
    /**
     * Also located by id, and no binding writes to it.
     */
    @NonNull
    public final View vInterval;
    /**
     * The row's data. setViewData in the subclass assigns it and reports the change through
     * notifyPropertyChanged.
     */
    @Bindable
    protected NeighborItemViewData viewData;

    /**
     * Receives the views the subclass picks out of the mapBindings array. The subclass passes
     * localFieldCount 1, for the observed NeighborItemViewData.
     */
    protected LayoutNeighborContactItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CircleImageView ivUserIcon, LinearLayout layoutContent, TextView tvPhoneNumber, TextView tvUserName,
            View vInterval) {
        super(bindingComponent, root, localFieldCount);
        this.ivUserIcon = ivUserIcon;
        this.layoutContent = layoutContent;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvUserName = tvUserName;
        this.vInterval = vInterval;
    }

    /**
     * The subclass moves its change listener to the new object and schedules a rebind. With null,
     * the name and icon source are null, and the phone string is formatted with a null number.
     */
    public abstract void setViewData(@Nullable NeighborItemViewData viewData);

    @Nullable
    public NeighborItemViewData getViewData() {
        return viewData;
    }

    @NonNull
    public static LayoutNeighborContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default DataBindingComponent configured through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNeighborContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root provides layout parameters, and the row is added to it only when attachToRoot is
        // true.
        return DataBindingUtil.<LayoutNeighborContactItemBinding>inflate(inflater, R.layout.layout_neighbor_contact_item,
                root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNeighborContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNeighborContactItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent is given, so the row is returned detached and layout parameters that need a
        // parent are not applied.
        return DataBindingUtil.<LayoutNeighborContactItemBinding>inflate(inflater, R.layout.layout_neighbor_contact_item,
                null, false, component);
    }

    public static LayoutNeighborContactItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNeighborContactItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Expects a view inflated from layout_neighbor_contact_item, and casts the result to this
        // type.
        return (LayoutNeighborContactItemBinding) bind(component, view, R.layout.layout_neighbor_contact_item);
    }
}
