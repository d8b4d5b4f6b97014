/*
 * Declares the typed handle for the account info layout. It holds references to the head portrait
 * image, the title bar and two text views, plus the view data and view model that feed them.
 * Callers get an instance from the static inflate or bind methods, all of which end in
 * DataBindingUtil with the activity_account_info layout. They then hand over the model objects
 * through the abstract setters that the concrete subclass implements.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.mine.AccountInfoViewData;
import com.milador.smart.tablet.viewmodel.mine.AccountInfoViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.library.widget.CircleImageView;

public abstract class ActivityAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHeadPortrait;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvName;

  /**
   * Written only through setViewData, whose behaviour is decided by the concrete subclass; the
   * getter returns whatever was last stored, possibly null.
   */
  @Bindable
  protected AccountInfoViewData viewData;

  @Bindable
  protected AccountInfoViewModel viewModel;

  /**
   * The view arguments arrive in the order the subclass resolves them from the inflated hierarchy,
   * and _localFieldCount tells the base class how many observable sources that subclass will
   * register.
   */
  protected ActivityAccountInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivHeadPortrait, TitleToolBarLayout layoutTitleBar,
      TextView tvContactNumber, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPortrait = ivHeadPortrait;
    this.layoutTitleBar = layoutTitleBar;
    this.tvContactNumber = tvContactNumber;
    this.tvName = tvName;
  }

  public abstract void setViewData(@Nullable AccountInfoViewData viewData);

  @Nullable
  public AccountInfoViewData getViewData() {
    return viewData;
  }

  public abstract void setViewModel(@Nullable AccountInfoViewModel viewModel);

  @Nullable
  public AccountInfoViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so every inflate overload ends in one of the
    // two DataBindingUtil.inflate calls below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false, so no container layout params apply and
    // the caller must add binding.getRoot() to a parent itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_account_info, null, false, component);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_account_info, root, attachToRoot, component);
  }

  public static ActivityAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAccountInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that was already inflated; the cast presumes the view really came from
    // activity_account_info.
    return (ActivityAccountInfoBinding)bind(component, view, R.layout.activity_account_info);
  }
}
