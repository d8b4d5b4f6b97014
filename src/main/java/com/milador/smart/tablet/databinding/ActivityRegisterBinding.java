/*
 * Base binding for the activity_register layout. It exposes ten views from that layout as final
 * fields, holds one bindable RegisterViewModel, and offers static factories that inflate or bind
 * the layout. setViewModel is abstract, so storing the model and refreshing views is left to a
 * subclass. Each overload without a DataBindingComponent passes DataBindingUtil's default one.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.login.RegisterViewModel;

/**
 * 注册
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGetIdentifying;

  @NonNull
  public final AppCompatCheckBox cbForgotPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivUsername;

  @NonNull
  public final ImageView ivUsernameDel;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final TextView tvEmailRegister;

  @NonNull
  public final TextView tvHasUsername;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final View vUsername;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The subclass locates each view and passes it in, and each is stored without checks.
   * _localFieldCount sets how many observable slots the base tracks.
   */
  protected ActivityRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGetIdentifying, AppCompatCheckBox cbForgotPassword,
      EditText etUsername, ImageView ivUsername, ImageView ivUsernameDel,
      LinearLayout layoutUsername, TextView tvEmailRegister, TextView tvHasUsername,
      TextView tvPrivacyPolicy, View vUsername) {
    // The base must be set up before the view fields are assigned, as Java requires the super call
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetIdentifying = btnGetIdentifying;
    this.cbForgotPassword = cbForgotPassword;
    this.etUsername = etUsername;
    this.ivUsername = ivUsername;
    this.ivUsernameDel = ivUsernameDel;
    this.layoutUsername = layoutUsername;
    this.tvEmailRegister = tvEmailRegister;
    this.tvHasUsername = tvHasUsername;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.vUsername = vUsername;
  }

  /**
   * Implementations are expected to store the model in mViewModel so getViewModel can return it.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the view is added to root
    // or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because R.layout.activity_register maps to this binding type.
    return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached and without a parent, leaving placement to the caller.
    return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, null, false, bindingComponent);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view from activity_register and casts the result to this type.
    return (ActivityRegisterBinding)bind(bindingComponent, view, R.layout.activity_register);
  }
}
