/*
 * Declares the views of the activity_login layout and a LoginViewModel slot, plus static factories
 * that inflate or bind that layout. All inflate overloads end in DataBindingUtil.inflate with
 * R.layout.activity_login. When the caller leaves them out, the overloads supply the default
 * binding component or a null parent. bind casts the binding found for a view that is already
 * inflated. A subclass resolves the views, passes them to the constructor and implements
 * setViewModel.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.milador.smart.tablet.viewmodel.login.LoginViewModel;
import com.milador.smart.tablet.widget.history.HistoryLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox cbRememberPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final HistoryLayout layoutHistory;

  @NonNull
  public final RelativeLayout layoutMiddle;

  @NonNull
  public final LinearLayout layoutRegister;

  @NonNull
  public final LinearLayout layoutUserLogin;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvPhoneLogin;

  /**
   * Returned by getViewModel. This class never assigns it, so it is null until a subclass sets it.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track. The
   * view arguments are stored unchanged in the final fields.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnLogin, AppCompatCheckBox cbRememberPassword,
      EditText etPassword, EditText etUserName, RelativeLayout layoutContent,
      HistoryLayout layoutHistory, RelativeLayout layoutMiddle, LinearLayout layoutRegister,
      LinearLayout layoutUserLogin, TextView tvForgotPassword, TextView tvPhoneLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbRememberPassword = cbRememberPassword;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.layoutContent = layoutContent;
    this.layoutHistory = layoutHistory;
    this.layoutMiddle = layoutMiddle;
    this.layoutRegister = layoutRegister;
    this.layoutUserLogin = layoutUserLogin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPhoneLogin = tvPhoneLogin;
  }

  /**
   * The subclass implements this to store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // With no parent and attachToRoot false, the root view comes back detached, and layout params
    // from a parent are not applied to it.
    return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // The cast relies on DataBindingUtil returning the binding registered for activity_login.
    return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, _bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // The layout id is passed so that the lookup matches activity_login. The cast assumes the view
    // was inflated from that layout.
    return (ActivityLoginBinding)bind(_bindingComponent, view, R.layout.activity_login);
  }
}
