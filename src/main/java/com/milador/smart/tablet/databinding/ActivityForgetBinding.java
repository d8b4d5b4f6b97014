/*
 * Exposes the views of the activity_forget layout that code reaches directly, along with the
 * bindable ForgetViewModel, as final fields on a ViewDataBinding. The protected constructor takes
 * views that the concrete subclass has already located, and that subclass also implements
 * setViewModel. All the static inflate and bind overloads end in DataBindingUtil with
 * R.layout.activity_forget, and those that take no component pass the default component.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.login.ForgetViewModel;

public abstract class ActivityForgetBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivUsername;

    @NonNull
    public final ImageView ivUsernameDel;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final LinearLayout layoutUsername;

    @NonNull
    public final View vUsername;

    /**
     * Holds the model that setViewModel stores, and getViewModel returns it as it is, so the
     * result is null until a model is set.
     */
    @Bindable
    protected ForgetViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * other arguments are the views, which are stored without change.
     */
    protected ActivityForgetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnNext, EditText etUsername, ImageView ivBack, ImageView ivUsername,
        ImageView ivUsernameDel, RelativeLayout layoutContent, LinearLayout layoutUsername,
        View vUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etUsername = etUsername;
        this.ivBack = ivBack;
        this.ivUsername = ivUsername;
        this.ivUsernameDel = ivUsernameDel;
        this.layoutContent = layoutContent;
        this.layoutUsername = layoutUsername;
        this.vUsername = vUsername;
    }

    /**
     * The subclass stores the model here and marks its bindings dirty, so the views refresh on the
     * next binding pass.
     */
    public abstract void setViewModel(@Nullable ForgetViewModel viewModel);

    @Nullable
    public ForgetViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil returns the binding class registered for
        // R.layout.activity_forget.
        return (ActivityForgetBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forget, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // With no parent, the inflated root is not attached to anything, and the caller adds
        // getRoot() itself.
        return (ActivityForgetBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forget, null, false, component);
    }

    public static ActivityForgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that was already inflated from activity_forget and returns the binding for
        // that layout.
        return (ActivityForgetBinding)bind(component, view, R.layout.activity_forget);
    }
}
