/*
 * Gives typed handles to the twelve views of layout_top_bar: seven ImageViews (back, calendar,
 * delete, emergency phone, more, safe area, setting) and five TextViews (cancel, commit, delete,
 * publish, title). It declares no bound variables, so nothing flows into these views through
 * binding, and any text, visibility or click handling has to be applied to the fields directly.
 * Instances come from the inflate and bind factories, each of which ends in DataBindingUtil with
 * the default component unless one is supplied.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public abstract class LayoutTopBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarCalendar;

  @NonNull
  public final ImageView ivToolbarDelete;

  @NonNull
  public final ImageView ivToolbarEmergencyPhone;

  @NonNull
  public final ImageView ivToolbarMore;

  @NonNull
  public final ImageView ivToolbarSafeArea;

  @NonNull
  public final ImageView ivToolbarSetting;

  @NonNull
  public final TextView tvToolbarCancel;

  @NonNull
  public final TextView tvToolbarCommit;

  @NonNull
  public final TextView tvToolbarDelete;

  @NonNull
  public final TextView tvToolbarPublish;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Several parameters share the type ImageView and several share TextView, so a subclass that
   * passes them in the wrong order would compile and still bind the wrong view to a field. The
   * parameter order here is the contract every caller of this constructor must follow.
   */
  protected LayoutTopBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivToolbarBack, ImageView ivToolbarCalendar, ImageView ivToolbarDelete,
      ImageView ivToolbarEmergencyPhone, ImageView ivToolbarMore, ImageView ivToolbarSafeArea,
      ImageView ivToolbarSetting, TextView tvToolbarCancel, TextView tvToolbarCommit,
      TextView tvToolbarDelete, TextView tvToolbarPublish, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarCalendar = ivToolbarCalendar;
    this.ivToolbarDelete = ivToolbarDelete;
    this.ivToolbarEmergencyPhone = ivToolbarEmergencyPhone;
    this.ivToolbarMore = ivToolbarMore;
    this.ivToolbarSafeArea = ivToolbarSafeArea;
    this.ivToolbarSetting = ivToolbarSetting;
    this.tvToolbarCancel = tvToolbarCancel;
    this.tvToolbarCommit = tvToolbarCommit;
    this.tvToolbarDelete = tvToolbarDelete;
    this.tvToolbarPublish = tvToolbarPublish;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; otherwise the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because layout_top_bar is tied to this binding type; with attachToRoot false
    // the parent is used only for layout params.
    return (LayoutTopBarBinding) DataBindingUtil.inflate(inflater, R.layout.layout_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must attach the returned root and it carries no
    // parent-derived layout params.
    return (LayoutTopBarBinding) DataBindingUtil.inflate(inflater, R.layout.layout_top_bar, null, false, component);
  }

  public static LayoutTopBarBinding bind(@NonNull View view) {
    // Fills in the default component before wrapping the existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTopBarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to be the root of a layout_top_bar already inflated elsewhere, which is
    // wrapped instead of creating new views.
    return (LayoutTopBarBinding)bind(component, view, R.layout.layout_top_bar);
  }
}
