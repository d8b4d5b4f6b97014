/*
 * Gives typed access to the activity_set_emergency_phone layout's delete icon and title bar, and
 * holds the bindable SetEmergencyPhoneViewModel, with setViewModel left to concrete bindings.
 * Every inflate overload reaches DataBindingUtil.inflate with that layout, substituting the
 * default DataBindingComponent, or a parentless and unattached inflation, when those arguments are
 * omitted. bind wraps a root view that is already inflated.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.house.SetEmergencyPhoneViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivitySetEmergencyPhoneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final TitleToolBarLayout layoutTitleBar;
    @Bindable
    protected SetEmergencyPhoneViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is handed
     * straight to ViewDataBinding.
     */
    protected ActivitySetEmergencyPhoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDel
        , TitleToolBarLayout layoutTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDel = ivDel;
        this.layoutTitleBar = layoutTitleBar;
    }
    public abstract void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.house.SetEmergencyPhoneViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, or null before any view model is set.
     */
    @Nullable
    public com.milador.smart.tablet.viewmodel.house.SetEmergencyPhoneViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySetEmergencyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetEmergencyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivitySetEmergencyPhoneBinding>inflate(inflater, R.layout.activity_set_emergency_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySetEmergencyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetEmergencyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return DataBindingUtil.<ActivitySetEmergencyPhoneBinding>inflate(inflater, R.layout.activity_set_emergency_phone, null, false, component);
    }
    public static ActivitySetEmergencyPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetEmergencyPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when the view is the root of activity_set_emergency_phone, since
        // that layout id selects the binding class.
        return (ActivitySetEmergencyPhoneBinding)bind(component, view, R.layout.activity_set_emergency_phone);
    }
}
