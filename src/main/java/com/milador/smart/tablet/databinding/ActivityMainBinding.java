/*
 * Declares the typed binding for activity_main: three public final view fields, filled once by the
 * constructor, plus a bindable view model slot and static factories. Each inflate overload ends in
 * one of two DataBindingUtil.inflate calls on R.layout.activity_main. When an argument is omitted,
 * the default component or a null parent with no attaching takes its place. bind wraps a view that
 * was already inflated, in the same way. setViewModel stays abstract, so the concrete binding can
 * raise its dirty bits and schedule the rebind.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.main.MainViewModel;
import com.milador.smart.tablet.widget.BottomNavLayout;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

/**
 * Holds the views of activity_main: the title bar, the fragment container MainActivity adds the
 * tab fragments to, and the bottom tab bar. The MainViewModel is set by the concrete subclass.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavLayout layoutBottomNav;

  @NonNull
  public final FrameLayout layoutFragment;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @Bindable
  protected MainViewModel mViewModel;

  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BottomNavLayout layoutBottomNav, FrameLayout layoutFragment,
      TitleToolBarLayout layoutTitleBar) {
    // The local field count sizes the base class table of observed fields; ActivityMainBindingImpl
    // passes 1 for its single LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomNav = layoutBottomNav;
    this.layoutFragment = layoutFragment;
    this.layoutTitleBar = layoutTitleBar;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload and supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // A null parent with attachToRoot false returns the root unattached, without layout params
    // from any parent.
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, _bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the default component; the cast relies on the view's layout resolving to this binding
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // The view must be the root of an inflated activity_main layout.
    return (ActivityMainBinding)bind(_bindingComponent, view, R.layout.activity_main);
  }
}
