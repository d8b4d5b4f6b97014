/*
 * Declares the abstract data binding for the activity_login_verific layout: the four views with
 * ids as final fields, the bindable view model, and static inflate and bind factories. Each
 * factory passes the layout id to DataBindingUtil or ViewDataBinding, which create the concrete
 * binding; the result is cast back to this type. The shorter overloads fill in the default
 * DataBindingComponent or drop the parent. A subclass supplies setViewModel and the binding of the
 * fields.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.login.LoginVerificationViewModel;

/**
 * Base binding for the verification-code layout. It holds the views that have ids and the
 * LoginVerificationViewModel; a subclass performs the actual binding.
 */
public abstract class ActivityLoginVerificBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnNext;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvPhone;

    /**
     * _localFieldCount is the number of observable slots the subclass will watch, passed through
     * to ViewDataBinding; the view arguments come from the subclass's mapped bindings array.
     */
    protected ActivityLoginVerificBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnNext
        , EditText etCode
        , ImageView ivBack
        , TextView tvPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etCode = etCode;
        this.ivBack = ivBack;
        this.tvPhone = tvPhone;
    }
    // instance fields
    @Bindable
    protected LoginVerificationViewModel mViewModel;
    @NonNull
    public static ActivityLoginVerificBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever component was set as the default through DataBindingUtil, which may be
        // null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginVerificBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginVerificBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return  (ActivityLoginVerificBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login_verific, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLoginVerificBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityLoginVerificBinding)DataBindingUtil.<ActivityLoginVerificBinding>inflate(inflater, R.layout.activity_login_verific, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginVerificBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated activity_login_verific layout.
     */
    public static ActivityLoginVerificBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding class for the layout id and binds the existing view hierarchy,
        // without inflating anything.
        return (ActivityLoginVerificBinding)bind(bindingComponent, view, R.layout.activity_login_verific);
    }

    @Nullable
    public LoginVerificationViewModel getViewModel() {
        // Null until setViewModel is called, or after it is called with null.
        return mViewModel;
    }

    /**
     * Implemented by the subclass, which stores the model and schedules the rebind.
     */
    public abstract void setViewModel(@Nullable LoginVerificationViewModel viewModel);
}
