/*
 * Declares the binding for a smart subsystem list item: it holds the smartSub view data and offers
 * static helpers that inflate layout_smart_sub_system_item or bind an existing view to it. Unlike
 * the header binding, it declares no view fields. The concrete subclass supplies setSmartSub and
 * the binding work, and each helper without a component argument forwards DataBindingUtil's
 * default component.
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
import com.milador.smart.tablet.widget.smarthome.SmartSubSystemViewData;

public abstract class LayoutSmartSubSystemItemBinding extends ViewDataBinding {
  /**
   * Returned by getSmartSub; the subclass's setSmartSub assigns it.
   */
  @Bindable
  protected SmartSubSystemViewData smartSub;

  /**
   * Only the observable slot count is passed on, since there are no view fields to store.
   */
  protected LayoutSmartSubSystemItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSmartSub(@Nullable SmartSubSystemViewData smartSub);

  @Nullable
  public SmartSubSystemViewData getSmartSub() {
    return smartSub;
  }

  @NonNull
  public static LayoutSmartSubSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSmartSubSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container.
    return (LayoutSmartSubSystemItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_smart_sub_system_item, null, false, component);
  }

  @NonNull
  public static LayoutSmartSubSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSmartSubSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a parent and attachToRoot false, the parent supplies layout parameters without the view
    // being added, as a list adapter needs.
    return (LayoutSmartSubSystemItemBinding)DataBindingUtil.<LayoutSmartSubSystemItemBinding>inflate(inflater, R.layout.layout_smart_sub_system_item, root, attachToRoot, component);
  }

  public static LayoutSmartSubSystemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSmartSubSystemItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from layout_smart_sub_system_item, and the cast assumes the returned
    // binding is of this type.
    return (LayoutSmartSubSystemItemBinding)bind(component, view, R.layout.layout_smart_sub_system_item);
  }
}
