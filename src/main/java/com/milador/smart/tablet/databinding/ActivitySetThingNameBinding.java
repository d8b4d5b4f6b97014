/*
 * Typed access to the views of the activity_set_thing_name layout and to the SetThingNameViewModel
 * bound to them. Instances come from the static inflate overloads, which build the views, or from
 * bind, which wraps a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component and delegate to one that takes it. Only the delete icon and
 * the title bar are exposed as fields; the subclass supplies them through the protected
 * constructor and implements setViewModel.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.dev.SetThingNameViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivitySetThingNameBinding extends ViewDataBinding {

  /**
   * Delete icon; its visibility follows whether the current label is empty, and a click calls the
   * view model's clear.
   */
  @NonNull
  public final ImageView ivDel;

  /**
   * Title bar whose action listener comes from the view model's handleTitleBarItemClick.
   */
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  /**
   * Written only by the subclass's setViewModel, which also schedules a rebind; getViewModel reads
   * it back.
   */
  @Bindable
  protected SetThingNameViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed sources; the implementation passes 2.
   */
  protected ActivitySetThingNameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel, TitleToolBarLayout layoutTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.layoutTitleBar = layoutTitleBar;
  }

  public abstract void setViewModel(@Nullable SetThingNameViewModel viewModel);

  @Nullable
  public SetThingNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetThingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetThingNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetThingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return (ActivitySetThingNameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_thing_name, null, false, component);
  }

  @NonNull
  public static ActivitySetThingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root and attachToRoot are passed straight to DataBindingUtil.inflate with this layout id.
    return (ActivitySetThingNameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_thing_name, root, attachToRoot, component);
  }

  public static ActivitySetThingNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetThingNameBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from activity_set_thing_name.
    return (ActivitySetThingNameBinding)bind(component, view, R.layout.activity_set_thing_name);
  }
}
