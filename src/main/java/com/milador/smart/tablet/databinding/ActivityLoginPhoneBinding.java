/*
 * Declares the view fields and the inflate and bind entry points of the phone-login screen
 * binding, tied to R.layout.activity_login_phone and a LoginPhoneViewModel. Every inflate overload
 * ends in DataBindingUtil.inflate with that layout, and overloads without a DataBindingComponent
 * supply DataBindingUtil.getDefaultComponent(). The bind overloads pass an existing view to the
 * base bind with the same layout id. The view model lives in mViewModel and is changed only
 * through the abstract setViewModel.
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
import com.milador.smart.tablet.viewmodel.login.LoginPhoneViewModel;

public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {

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
     * Callers pass views already located in the layout, and the constructor stores them unchanged.
     * _localFieldCount is the number of observable fields the concrete binding will track.
     */
    protected ActivityLoginPhoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnNext
        , EditText etUsername
        , ImageView ivBack
        , ImageView ivUsername
        , ImageView ivUsernameDel
        , RelativeLayout layoutContent
        , LinearLayout layoutUsername
        , View vUsername
    ) {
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
    // instance fields
    @Bindable
    protected LoginPhoneViewModel mViewModel;
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This overload inflates with parent null and attachToRoot false, so the returned root is
        // detached.
        return  (ActivityLoginPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login_phone, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginPhoneBinding)DataBindingUtil.<ActivityLoginPhoneBinding>inflate(inflater, R.layout.activity_login_phone, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an existing view that was inflated from activity_login_phone, using the default
     * binding component.
     */
    public static ActivityLoginPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginPhoneBinding)bind(bindingComponent, view, R.layout.activity_login_phone);
    }

    @Nullable
    public LoginPhoneViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Left abstract so the concrete binding can mark its dirty state and request a rebind when the
     * model changes.
     */
    public abstract void setViewModel(@Nullable LoginPhoneViewModel viewModel);
}
