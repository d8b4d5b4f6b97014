/*
 * Declares the view-holding half of the family call list item binding: five views of
 * layout_family_call_item exposed as final public fields, plus one bindable FamilyCallViewData.
 * The constructor only stores the views it is handed. A subclass implements the abstract
 * setViewData, which is the one way data reaches the views. Every static inflate overload ends in
 * DataBindingUtil.inflate with R.layout.layout_family_call_item, and the bind overloads map an
 * existing root; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.life.FamilyCallViewData;
import com.library.widget.CircleImageView;

/**
 * Holds the views of layout_family_call_item and the FamilyCallViewData variable. The subclass
 * implements the binding logic.
 */
public abstract class LayoutFamilyCallItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vInterval;

  /**
   * This class never writes this field, so getViewData stays null until a subclass stores a value.
   */
  @Bindable
  protected FamilyCallViewData mViewData;

  protected LayoutFamilyCallItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivUserIcon, LinearLayout layoutContent,
      TextView tvPhoneNumber, TextView tvUserName, View vInterval) {
    // _localFieldCount tells the base class how many observable objects the subclass may register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserIcon = ivUserIcon;
    this.layoutContent = layoutContent;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserName = tvUserName;
    this.vInterval = vInterval;
  }

  public abstract void setViewData(@Nullable FamilyCallViewData viewData);

  @Nullable
  public FamilyCallViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static LayoutFamilyCallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes; use an overload that
   * takes a ViewGroup when they matter.
   */
  @NonNull
  public static LayoutFamilyCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFamilyCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and does not attach. The caller adds the root view.
    return DataBindingUtil.<LayoutFamilyCallItemBinding>inflate(inflater, R.layout.layout_family_call_item, null, false, component);
  }

  @NonNull
  public static LayoutFamilyCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // getRoot() itself.
    return DataBindingUtil.<LayoutFamilyCallItemBinding>inflate(inflater, R.layout.layout_family_call_item, root, attachToRoot, component);
  }

  public static LayoutFamilyCallItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFamilyCallItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of layout_family_call_item.
    return (LayoutFamilyCallItemBinding)bind(component, view, R.layout.layout_family_call_item);
  }
}
