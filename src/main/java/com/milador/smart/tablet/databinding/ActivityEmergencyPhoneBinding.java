/*
 * Exposes the views and view-model variable of the activity_emergency_phone layout: a
 * RelativeLayout, the title bar and a TextView as final fields, plus a bindable
 * EmergencyPhoneViewModel. Every static inflate or bind overload ends in a DataBindingUtil call
 * with that layout id and casts the result to this type. Overloads without a component first fetch
 * DataBindingUtil's default one. The view-model setter is abstract, so applying a model to the
 * views is left to the concrete subclass.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.house.EmergencyPhoneViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivityEmergencyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutEmergencyPhone;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final TextView tvEmergencySet;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel; null until a model
   * is supplied.
   */
  @Bindable
  protected EmergencyPhoneViewModel mViewModel;

  /**
   * The views are handed in already looked up by the subclass; _localFieldCount counts the
   * observable values the subclass tracks.
   */
  protected ActivityEmergencyPhoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutEmergencyPhone, TitleToolBarLayout layoutTitleBar,
      TextView tvEmergencySet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmergencyPhone = layoutEmergencyPhone;
    this.layoutTitleBar = layoutTitleBar;
    this.tvEmergencySet = tvEmergencySet;
  }

  public abstract void setViewModel(@Nullable EmergencyPhoneViewModel viewModel);

  @Nullable
  public EmergencyPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEmergencyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmergencyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmergencyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityEmergencyPhoneBinding)DataBindingUtil.<ActivityEmergencyPhoneBinding>inflate(inflater, R.layout.activity_emergency_phone, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEmergencyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return (ActivityEmergencyPhoneBinding)DataBindingUtil.<ActivityEmergencyPhoneBinding>inflate(inflater, R.layout.activity_emergency_phone, null, false, bindingComponent);
  }

  public static ActivityEmergencyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEmergencyPhoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view passed in must be the root of an activity_emergency_phone layout, since that layout
    // id drives the lookup.
    return (ActivityEmergencyPhoneBinding)bind(bindingComponent, view, R.layout.activity_emergency_phone);
  }
}
