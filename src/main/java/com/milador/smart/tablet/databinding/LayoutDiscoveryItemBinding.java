/*
 * Declares the abstract binding for layout_discovery_item. It holds the viewData object and leaves
 * setViewData to the generated subclass. It also offers static inflate and bind overloads, and all
 * of them reach DataBindingUtil with R.layout.layout_discovery_item. Overloads without a component
 * pass the default component, and those without a parent inflate the layout detached.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.discovery.DiscoveryItemViewData;

/**
 * Binding for layout_discovery_item. It exposes no views, only the bindable viewData variable.
 */
public abstract class LayoutDiscoveryItemBinding extends ViewDataBinding {
  /**
   * The subclass setter writes this field, and getViewData returns whatever was last stored,
   * including null.
   */
  @Bindable
  protected DiscoveryItemViewData mViewData;

  protected LayoutDiscoveryItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count tells the base class how many observable objects it can track. The
    // subclass passes 1, for viewData.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * This is the setter for viewData. The subclass implements it and decides what a change marks
   * dirty.
   */
  public abstract void setViewData(@Nullable DiscoveryItemViewData viewData);

  @Nullable
  public DiscoveryItemViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static LayoutDiscoveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDiscoveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the root without container layout params, so
    // the caller has to add it to a parent.
    return (LayoutDiscoveryItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_discovery_item, null, false, component);
  }

  @NonNull
  public static LayoutDiscoveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDiscoveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Parent and attach flag go straight to the inflater, so root supplies layout params even when
    // attachToRoot is false.
    return (LayoutDiscoveryItemBinding)DataBindingUtil.<LayoutDiscoveryItemBinding>inflate(inflater, R.layout.layout_discovery_item, root, attachToRoot, component);
  }

  public static LayoutDiscoveryItemBinding bind(@NonNull View view) {
    // Like the one-argument inflate, this delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view is expected to be the root of an inflated layout_discovery_item. The result is cast to
   * this type.
   */
  public static LayoutDiscoveryItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (LayoutDiscoveryItemBinding)bind(component, view, R.layout.layout_discovery_item);
  }
}
