/*
 * Declares the binding type for layout_main_gateway_item. Its static inflate and bind entry points
 * route through DataBindingUtil with that layout id and cast the result. The bindable gatewayItem
 * field is stored by a setter the subclass supplies, and overloads without a component use
 * DataBindingUtil's default component.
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
import com.milador.smart.tablet.widget.dev.GatewayItemViewData;

public abstract class LayoutMainGatewayItemBinding extends ViewDataBinding {
  @NonNull
  public static LayoutMainGatewayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMainGatewayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMainGatewayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the layout is inflated detached from any parent.
    return (LayoutMainGatewayItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_main_gateway_item, null, false, component);
  }

  @NonNull
  public static LayoutMainGatewayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutMainGatewayItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_main_gateway_item, root, attachToRoot, component);
  }

  public static LayoutMainGatewayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMainGatewayItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (LayoutMainGatewayItemBinding)bind(component, view, R.layout.layout_main_gateway_item);
  }

  /**
   * Null until setGatewayItem runs; the getter returns it as stored.
   */
  @Bindable
  protected GatewayItemViewData gatewayItem;

  /**
   * _localFieldCount is the number of observable slots the binding tracks; the implementation
   * passes 1.
   */
  protected LayoutMainGatewayItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public GatewayItemViewData getGatewayItem() {
    return gatewayItem;
  }

  public abstract void setGatewayItem(@Nullable GatewayItemViewData gatewayItem);
}
