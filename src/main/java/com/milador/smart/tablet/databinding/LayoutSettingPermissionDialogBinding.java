/*
 * Gives typed access to the layout_setting_permission_dialog layout: three TextViews exposed as
 * final fields, plus one bindable string, message, whose setter a subclass supplies. inflate
 * creates the views from the layout, while bind attaches to a tree already in place. The overloads
 * without a component fall back to DataBindingUtil's default one, so every route ends in a
 * DataBindingUtil inflate call or a base-class bind call for this layout.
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

public abstract class LayoutSettingPermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  /**
   * Last value handed to setMessage; getMessage returns it without reading tvMessage, and it stays
   * null until the first set.
   */
  @Bindable
  protected String message;

  /**
   * Receives the three TextViews found in the inflated tree; the fields are final, so the
   * references never change after construction.
   */
  protected LayoutSettingPermissionDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvMessage, TextView tvNegative, TextView tvPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return message;
  }

  @NonNull
  public static LayoutSettingPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which stays null unless one has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSettingPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root as part of this call.
    return DataBindingUtil.<LayoutSettingPermissionDialogBinding>inflate(inflater, R.layout.layout_setting_permission_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSettingPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent, so the returned root view is detached until the caller adds it somewhere.
    return DataBindingUtil.<LayoutSettingPermissionDialogBinding>inflate(inflater, R.layout.layout_setting_permission_dialog, null, false, component);
  }

  public static LayoutSettingPermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSettingPermissionDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects view to be the root of a tree built from this permission-dialog layout; the result
    // is cast to this type.
    return (LayoutSettingPermissionDialogBinding)bind(component, view, R.layout.layout_setting_permission_dialog);
  }
}
