/*
 * Holds the views and bindable state for the activity_bracelet_helper layout. That state is the
 * title bar reference, a BraceletHelperEntity and a BraceletHelperViewModel. The static inflate
 * overloads all pass that layout id to DataBindingUtil.inflate, and the bind overloads pass it to
 * ViewDataBinding.bind, casting the result to this type. The two abstract setters are left to the
 * concrete binding, which decides which of the two values cause the views to redraw.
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
import com.milador.smart.tablet.entities.life.BraceletHelperEntity;
import com.milador.smart.tablet.viewmodel.life.BraceletHelperViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivityBraceletHelperBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  /**
   * Returned by getThingEntity and may be null; it is written through the abstract setThingEntity.
   */
  @Bindable
  protected BraceletHelperEntity thingEntity;

  /**
   * Returned by getViewModel and may be null until setViewModel supplies a model.
   */
  @Bindable
  protected BraceletHelperViewModel viewModel;

  /**
   * Only the title bar is passed up as a typed view; the layout root is reached through _root.
   */
  protected ActivityBraceletHelperBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TitleToolBarLayout layoutTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
  }

  /**
   * The value is stored by the implementing class, which also decides whether setting it schedules
   * a rebind.
   */
  public abstract void setThingEntity(@Nullable BraceletHelperEntity thingEntity);

  @Nullable
  public BraceletHelperEntity getThingEntity() {
    return thingEntity;
  }

  public abstract void setViewModel(@Nullable BraceletHelperViewModel viewModel);

  @Nullable
  public BraceletHelperViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityBraceletHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBraceletHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBraceletHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses a null parent and attachToRoot false, so the root is returned detached without parent
    // layout params.
    return (ActivityBraceletHelperBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bracelet_helper, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBraceletHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBraceletHelperBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bracelet_helper, root, attachToRoot, bindingComponent);
  }

  public static ActivityBraceletHelperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBraceletHelperBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an activity_bracelet_helper layout for the cast to hold.
    return (ActivityBraceletHelperBinding)bind(bindingComponent, view, R.layout.activity_bracelet_helper);
  }
}
