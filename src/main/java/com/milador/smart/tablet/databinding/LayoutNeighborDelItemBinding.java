/*
 * Declares the views of the layout_neighbor_del_item layout and the bindable mViewData that a
 * concrete subclass fills in setViewData. Every static inflate overload goes through
 * DataBindingUtil.inflate with R.layout.layout_neighbor_del_item, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). bind wraps a view that has already been
 * inflated. Callers then set a NeighborDelItemViewData and read it back through getViewData.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.neighbour.NeighborDelItemViewData;
import com.library.widget.CircleImageView;

/**
 * Holds the views of layout_neighbor_del_item and the NeighborDelItemViewData variable. The
 * subclass implements the binding logic.
 */
public abstract class LayoutNeighborDelItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDel;

  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvUserName;

  /**
   * Holds the bound item; the subclass stores it in setViewData and getViewData returns the same
   * reference.
   */
  @Bindable
  protected NeighborDelItemViewData mViewData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to keep; the subclass shown
   * passes 1, for viewData.
   */
  protected LayoutNeighborDelItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbDel, CircleImageView ivUserIcon,
      LinearLayout layoutContent, TextView tvPhoneNumber, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDel = cbDel;
    this.ivUserIcon = ivUserIcon;
    this.layoutContent = layoutContent;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserName = tvUserName;
  }

  /**
   * An implementation stores the object in mViewData, registers it for change events and schedules
   * a rebind, as LayoutNeighborDelItemBindingImpl does.
   */
  public abstract void setViewData(@Nullable NeighborDelItemViewData viewData);

  @Nullable
  public NeighborDelItemViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static LayoutNeighborDelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNeighborDelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root is returned detached, and no parent layout
   * parameters are applied to it.
   */
  @NonNull
  public static LayoutNeighborDelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutNeighborDelItemBinding>inflate(inflater, R.layout.layout_neighbor_del_item, null, false, component);
  }

  @NonNull
  public static LayoutNeighborDelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutNeighborDelItemBinding>inflate(inflater, R.layout.layout_neighbor_del_item, root, attachToRoot, component);
  }

  public static LayoutNeighborDelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNeighborDelItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of layout_neighbor_del_item for the returned binding to match its
    // layout.
    return (LayoutNeighborDelItemBinding)bind(component, view, R.layout.layout_neighbor_del_item);
  }
}
