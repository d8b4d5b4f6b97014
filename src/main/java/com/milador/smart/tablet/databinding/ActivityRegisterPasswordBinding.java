/*
 * Declares the typed binding for the register-password layout: public references to its button,
 * password field, back icon, five password-level icons and content layout, plus the
 * RegisterPasswordViewModel variable. The static bind and inflate overloads all finish at the same
 * layout id and fill in the default DataBindingComponent when none is given; the concrete subclass
 * supplies setViewModel and the update logic.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.login.RegisterPasswordViewModel;

public abstract class ActivityRegisterPasswordBinding extends ViewDataBinding {

    /**
     * Views are handed in already found by the subclass constructor, so each reference is fixed
     * for the binding's lifetime.
     */
    @NonNull
    public final AppCompatButton btnNext;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPasswordLevel1;
    @NonNull
    public final ImageView ivPasswordLevel2;
    @NonNull
    public final ImageView ivPasswordLevel3;
    @NonNull
    public final ImageView ivPasswordLevel4;
    @NonNull
    public final ImageView ivPasswordLevel5;
    @NonNull
    public final LinearLayout layoutContent;

    @Bindable
    protected RegisterPasswordViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected ActivityRegisterPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnNext, EditText etPassword, ImageView ivBack, ImageView ivPasswordLevel1, ImageView ivPasswordLevel2, ImageView ivPasswordLevel3, ImageView ivPasswordLevel4, ImageView ivPasswordLevel5, LinearLayout layoutContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etPassword = etPassword;
        this.ivBack = ivBack;
        this.ivPasswordLevel1 = ivPasswordLevel1;
        this.ivPasswordLevel2 = ivPasswordLevel2;
        this.ivPasswordLevel3 = ivPasswordLevel3;
        this.ivPasswordLevel4 = ivPasswordLevel4;
        this.ivPasswordLevel5 = ivPasswordLevel5;
        this.layoutContent = layoutContent;
    }

    /**
     * Binds an already inflated view, using the default component.
     */
    public static ActivityRegisterPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterPasswordBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // The cast holds only if the view was inflated from activity_register_password.
        return (ActivityRegisterPasswordBinding)bind(component, view, R.layout.activity_register_password);
    }

    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    @NonNull
    public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return (ActivityRegisterPasswordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register_password, null, false, component);
    }

    /**
     * Passing a root with attachToRoot false lets the root's layout params apply without adding
     * the view to it.
     */
    @NonNull
    public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityRegisterPasswordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register_password, root, attachToRoot, component);
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable RegisterPasswordViewModel viewModel);

    /**
     * Returns whatever was last set, or null before any setViewModel call.
     */
    @Nullable
    public RegisterPasswordViewModel getViewModel() {
        return mViewModel;
    }
}
