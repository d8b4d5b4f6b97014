/*
 * Declares the binding for the activity_device_settings layout. It exposes its rows, title bar,
 * push switch, text views and a divider view as final fields, and it holds the bindable
 * DeviceSettingsViewModel. The concrete subclass implements setViewModel and fills these fields
 * from its bindings array. The static inflate and bind overloads pass
 * R.layout.activity_device_settings to DataBindingUtil or ViewDataBinding.bind, and use the
 * default component when none is given.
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
import com.milador.smart.tablet.viewmodel.dev.DeviceSettingsViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivityDeviceSettingsBinding extends ViewDataBinding {
  /**
   * The subclass attaches no listener or value to this row or to vDeviceAddress. They are only
   * located by id.
   */
  @NonNull
  public final RelativeLayout layoutDeviceAddress;

  @NonNull
  public final RelativeLayout layoutDeviceName;

  @NonNull
  public final RelativeLayout layoutHelpAbout;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  /**
   * The subclass sets its checked state from thingData and routes its clicks to updateThingState.
   */
  @NonNull
  public final Switch swPush;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final View vDeviceAddress;

  @Bindable
  protected DeviceSettingsViewModel mViewModel;

  /**
   * The order of the view arguments must match the bindings-array casts in the subclass
   * constructor.
   */
  protected ActivityDeviceSettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutDeviceAddress, RelativeLayout layoutDeviceName,
      RelativeLayout layoutHelpAbout, TitleToolBarLayout layoutTitleBar, Switch swPush,
      TextView tvDeviceAddress, TextView tvDeviceName, View vDeviceAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDeviceAddress = layoutDeviceAddress;
    this.layoutDeviceName = layoutDeviceName;
    this.layoutHelpAbout = layoutHelpAbout;
    this.layoutTitleBar = layoutTitleBar;
    this.swPush = swPush;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceName = tvDeviceName;
    this.vDeviceAddress = vDeviceAddress;
  }

  public abstract void setViewModel(@Nullable DeviceSettingsViewModel viewModel);

  @Nullable
  public DeviceSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and no attach, the caller is responsible for adding the view to a
    // hierarchy.
    return (ActivityDeviceSettingsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_device_settings, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return (ActivityDeviceSettingsBinding)DataBindingUtil.<ActivityDeviceSettingsBinding>inflate(inflater, R.layout.activity_device_settings, root, attachToRoot, bindingComponent);
  }

  public static ActivityDeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing activity_device_settings view by checking it against this layout id and
    // casting the result.
    return (ActivityDeviceSettingsBinding)bind(bindingComponent, view, R.layout.activity_device_settings);
  }
}
