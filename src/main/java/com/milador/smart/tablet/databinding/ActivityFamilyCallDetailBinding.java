/*
 * Holds typed references to the views of the family call detail layout and two bindable variables,
 * a FamilyCallDetailViewModel and a FamilyCallDetailEntity. It also offers static entry points
 * that either inflate that layout or attach to a view tree already inflated from it. A subclass
 * receives the resolved views through the constructor, keeps them in final fields, and implements
 * the two setters that push variable changes into the views. Every inflate and bind overload ends
 * in DataBindingUtil, using the default DataBindingComponent when none is passed.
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
import com.milador.smart.tablet.entities.life.FamilyCallDetailEntity;
import com.milador.smart.tablet.viewmodel.life.FamilyCallDetailViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.library.widget.CircleImageView;

/**
 * Callers hold this abstract type; the subclass supplies the change tracking behind setViewModel
 * and setThingEntity.
 */
public abstract class ActivityFamilyCallDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHeadPortrait;

  @NonNull
  public final RelativeLayout layoutContactNumber;

  @NonNull
  public final RelativeLayout layoutEmergencyContact;

  @NonNull
  public final RelativeLayout layoutHeadPortrait;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final Switch swEmergencyContact;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vEmergencyContact;

  /**
   * getViewModel reads this field back; the subclass setter assigns it before any rebind that uses
   * it.
   */
  @Bindable
  protected FamilyCallDetailViewModel viewModel;

  @Bindable
  protected FamilyCallDetailEntity thingEntity;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register,
   * and each view argument must be the instance found in the inflated layout.
   */
  protected ActivityFamilyCallDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivHeadPortrait, RelativeLayout layoutContactNumber,
      RelativeLayout layoutEmergencyContact, RelativeLayout layoutHeadPortrait,
      RelativeLayout layoutName, TitleToolBarLayout layoutTitleBar, Switch swEmergencyContact,
      TextView tvContactNumber, TextView tvName, View vEmergencyContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPortrait = ivHeadPortrait;
    this.layoutContactNumber = layoutContactNumber;
    this.layoutEmergencyContact = layoutEmergencyContact;
    this.layoutHeadPortrait = layoutHeadPortrait;
    this.layoutName = layoutName;
    this.layoutTitleBar = layoutTitleBar;
    this.swEmergencyContact = swEmergencyContact;
    this.tvContactNumber = tvContactNumber;
    this.tvName = tvName;
    this.vEmergencyContact = vEmergencyContact;
  }

  public abstract void setViewModel(@Nullable FamilyCallDetailViewModel viewModel);

  @Nullable
  public FamilyCallDetailViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setThingEntity(@Nullable FamilyCallDetailEntity thingEntity);

  @Nullable
  public FamilyCallDetailEntity getThingEntity() {
    return thingEntity;
  }

  @NonNull
  public static ActivityFamilyCallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyCallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyCallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return (ActivityFamilyCallDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_family_call_detail, null, false, component);
  }

  @NonNull
  public static ActivityFamilyCallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated views are added to root at once, and root must then
    // be non-null.
    return (ActivityFamilyCallDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_family_call_detail, root, attachToRoot, component);
  }

  public static ActivityFamilyCallDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFamilyCallDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds views already inflated from activity_family_call_detail; the layout id selects which
    // binding is built, so the cast only holds for a view tree from that layout.
    return (ActivityFamilyCallDetailBinding)bind(component, view, R.layout.activity_family_call_detail);
  }
}
