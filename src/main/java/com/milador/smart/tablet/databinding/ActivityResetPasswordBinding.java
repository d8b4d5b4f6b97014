/*
 * Declares the typed binding for the reset-password layout: public references to its button,
 * password field, back icon, five password-level icons and content layout, plus the
 * ResetPasswordViewModel variable. Every bind and inflate overload ends at the
 * activity_reset_password layout id, with the default DataBindingComponent used when none is
 * passed; the subclass implements setViewModel and the update logic.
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
import com.milador.smart.tablet.viewmodel.login.ResetPasswordViewModel;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {

    /**
     * Each view is passed in by the subclass constructor, already located, and the reference never
     * changes afterwards.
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
    protected ResetPasswordViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass registers with the base class.
     */
    protected ActivityResetPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnNext, EditText etPassword, ImageView ivBack, ImageView ivPasswordLevel1, ImageView ivPasswordLevel2, ImageView ivPasswordLevel3, ImageView ivPasswordLevel4, ImageView ivPasswordLevel5, LinearLayout layoutContent) {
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
     * Binds an existing view with the default component.
     */
    public static ActivityResetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPasswordBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // The cast only holds for a view inflated from activity_reset_password.
        return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
    }

    /**
     * Inflates detached and parentless, with the default component.
     */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return (ActivityResetPasswordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_reset_password, null, false, component);
    }

    /**
     * A root with attachToRoot false supplies layout params without adding the view.
     */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityResetPasswordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

    /**
     * Null until setViewModel has been called.
     */
    @Nullable
    public ResetPasswordViewModel getViewModel() {
        return mViewModel;
    }
}
