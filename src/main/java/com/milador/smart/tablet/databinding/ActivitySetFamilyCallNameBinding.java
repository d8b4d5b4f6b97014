/*
 * Declares the typed view holder for the activity_set_family_call_name layout. It holds the name
 * EditText, the delete icon and the title bar as final fields, plus a bindable
 * SetFamilyCallNameViewModel that a subclass stores through setViewModel. Every inflate overload
 * ends in DataBindingUtil.inflate with that layout, filling in the default component, or a null,
 * unattached parent, when those arguments are omitted. bind wraps a view that is already inflated.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.life.SetFamilyCallNameViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivitySetFamilyCallNameBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final TitleToolBarLayout layoutTitleBar;
    @Bindable
    protected SetFamilyCallNameViewModel mViewModel;

    /**
     * The subclass passes the views it located and its count of observed fields. The fields are
     * final, so they stay fixed for the binding's lifetime.
     */
    protected ActivitySetFamilyCallNameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etName
        , ImageView ivDel
        , TitleToolBarLayout layoutTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.ivDel = ivDel;
        this.layoutTitleBar = layoutTitleBar;
    }
    public abstract void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.life.SetFamilyCallNameViewModel viewModel);

    /**
     * Returns the last stored view model, or null until one is set.
     */
    @Nullable
    public com.milador.smart.tablet.viewmodel.life.SetFamilyCallNameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySetFamilyCallNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetFamilyCallNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivitySetFamilyCallNameBinding>inflate(inflater, R.layout.activity_set_family_call_name, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySetFamilyCallNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetFamilyCallNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the root's layout params are not resolved against a container and
        // the view is not attached.
        return DataBindingUtil.<ActivitySetFamilyCallNameBinding>inflate(inflater, R.layout.activity_set_family_call_name, null, false, component);
    }
    public static ActivitySetFamilyCallNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only if the view is the root of activity_set_family_call_name. Passing that
     * layout id selects the matching binding class.
     */
    public static ActivitySetFamilyCallNameBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivitySetFamilyCallNameBinding)bind(component, view, R.layout.activity_set_family_call_name);
    }
}
