/*
 * Exposes the views and view-model variable of the activity_family_call layout: a menu image, the
 * title bar, a RecyclerView, a SmartRefreshLayout and a message TextView as final fields, plus a
 * bindable FamilyCallViewModel. Callers get instances through the static inflate and bind
 * overloads. Each ends in a DataBindingUtil call with that layout id and a cast, and those without
 * a component first take DataBindingUtil's default. The abstract setter leaves it to the concrete
 * subclass to apply a model to the views.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.life.FamilyCallViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFamilyCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvMsg;

  /**
   * Assigned by the subclass's setViewModel, read back by getViewModel, and null until a model is
   * set.
   */
  @Bindable
  protected FamilyCallViewModel mViewModel;

  /**
   * The view references arrive already looked up by the subclass and are stored once;
   * _localFieldCount tells the base class how many observable values are tracked.
   */
  protected ActivityFamilyCallBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMenu, TitleToolBarLayout layoutTitleBar, RecyclerView rvContent,
      SmartRefreshLayout smartRefresh, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    this.layoutTitleBar = layoutTitleBar;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
    this.tvMsg = tvMsg;
  }

  public abstract void setViewModel(@Nullable FamilyCallViewModel viewModel);

  @Nullable
  public FamilyCallViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFamilyCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component resolve DataBindingUtil's default one and then delegate, so
    // both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFamilyCallBinding)DataBindingUtil.<ActivityFamilyCallBinding>inflate(inflater, R.layout.activity_family_call, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFamilyCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is used and nothing is attached, so the caller places the root view.
    return (ActivityFamilyCallBinding)DataBindingUtil.<ActivityFamilyCallBinding>inflate(inflater, R.layout.activity_family_call, null, false, bindingComponent);
  }

  public static ActivityFamilyCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFamilyCallBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a view inflated from activity_family_call should be passed, since that layout id drives
    // the lookup.
    return (ActivityFamilyCallBinding)bind(bindingComponent, view, R.layout.activity_family_call);
  }
}
