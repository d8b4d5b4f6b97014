package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

/**
 * Binding for layout_dev_list_empty. It is the empty view of the device list in MainDevFragment. The layout declares no variables and no view
 * carries an id, so only the root is reachable, through getRoot().
 */
public abstract class LayoutDevListEmptyBinding extends ViewDataBinding {

  protected LayoutDevListEmptyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDevListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDevListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutDevListEmptyBinding>inflate(inflater, R.layout.layout_dev_list_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDevListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDevListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent and not attached; the caller adds the root view.
    return DataBindingUtil.<LayoutDevListEmptyBinding>inflate(inflater, R.layout.layout_dev_list_empty, null, false, component);
  }

  public static LayoutDevListEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDevListEmptyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of layout_dev_list_empty.
    return (LayoutDevListEmptyBinding)bind(component, view, R.layout.layout_dev_list_empty);
  }
}
