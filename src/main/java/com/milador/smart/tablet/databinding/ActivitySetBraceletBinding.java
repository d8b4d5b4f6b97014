/*
 * Declares the binding for the activity_set_bracelet layout. It holds non-null references to that
 * layout's RelativeLayout groups, title bar, push Switch and text views, a bindable
 * SetBraceletViewModel, and factory methods. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_set_bracelet, and the bind overloads attach to a
 * view already inflated from that layout. Overloads with no component argument use the default
 * one, and setViewModel is left abstract for a subclass.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.life.SetBraceletViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

/**
 * Each view field is final and is assigned exactly once, in the constructor, from views a subclass
 * supplies.
 */
public abstract class ActivitySetBraceletBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutDeviceAddress;

  @NonNull
  public final RelativeLayout layoutDeviceName;

  @NonNull
  public final RelativeLayout layoutEmergencyCall;

  @NonNull
  public final RelativeLayout layoutFamilyCall;

  @NonNull
  public final RelativeLayout layoutHelpAbout;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final Switch swPush;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEmergencyCall;

  @NonNull
  public final TextView tvFamilyCall;

  /**
   * Holds whatever view model was last stored by the subclass's setViewModel; getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected SetBraceletViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed-field slots the base class reserves for this
   * binding.
   */
  protected ActivitySetBraceletBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutDeviceAddress, RelativeLayout layoutDeviceName,
      RelativeLayout layoutEmergencyCall, RelativeLayout layoutFamilyCall,
      RelativeLayout layoutHelpAbout, TitleToolBarLayout layoutTitleBar, Switch swPush,
      TextView tvDeviceAddress, TextView tvDeviceName, TextView tvEmergencyCall,
      TextView tvFamilyCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDeviceAddress = layoutDeviceAddress;
    this.layoutDeviceName = layoutDeviceName;
    this.layoutEmergencyCall = layoutEmergencyCall;
    this.layoutFamilyCall = layoutFamilyCall;
    this.layoutHelpAbout = layoutHelpAbout;
    this.layoutTitleBar = layoutTitleBar;
    this.swPush = swPush;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvEmergencyCall = tvEmergencyCall;
    this.tvFamilyCall = tvFamilyCall;
  }

  @Nullable
  public SetBraceletViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass decides how storing a view model marks views for rebinding.
   */
  public abstract void setViewModel(@Nullable SetBraceletViewModel viewModel);

  @NonNull
  public static ActivitySetBraceletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetBraceletBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload below, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetBraceletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Since nothing is attached, the caller must add the returned root to a view hierarchy itself.
    return (ActivitySetBraceletBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_set_bracelet, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySetBraceletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated root is added to the given parent; the result is
    // cast to this binding type.
    return (ActivitySetBraceletBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_set_bracelet, root, attachToRoot, bindingComponent);
  }

  public static ActivitySetBraceletBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetBraceletBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the layout id so the base class builds the binding that matches this view's layout.
    return (ActivitySetBraceletBinding)bind(bindingComponent, view, R.layout.activity_set_bracelet);
  }
}
