/*
 * Declares the binding for the family delete layout: a title bar and a RecyclerView held in final
 * fields, plus two bindable variables, a FamilyDelViewModel and a FamilyDelViewData, whose setters
 * a subclass implements. The inflate and bind overloads all route to DataBindingUtil with
 * activity_family_del and use the default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.life.FamilyDelViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.life.FamilyDelViewData;

/**
 * Callers work through this abstract type and its static factory methods.
 */
public abstract class ActivityFamilyDelBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final RecyclerView rvContent;

  @Bindable
  protected FamilyDelViewModel viewModel;

  @Bindable
  protected FamilyDelViewData delEntity;

  /**
   * The subclass passes the views resolved from the layout and the number of observable slots it
   * may register.
   */
  protected ActivityFamilyDelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TitleToolBarLayout layoutTitleBar, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.rvContent = rvContent;
  }

  public abstract void setViewModel(@Nullable FamilyDelViewModel viewModel);

  @Nullable
  public FamilyDelViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setDelEntity(@Nullable FamilyDelViewData delEntity);

  @Nullable
  public FamilyDelViewData getDelEntity() {
    return delEntity;
  }

  @NonNull
  public static ActivityFamilyDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The returned views are not attached, so the caller must place getRoot() in a container.
    return (ActivityFamilyDelBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_family_del, null, false, component);
  }

  @NonNull
  public static ActivityFamilyDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityFamilyDelBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_family_del, root, attachToRoot, component);
  }

  public static ActivityFamilyDelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFamilyDelBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing tree inflated from activity_family_del; the layout id selects the binding
    // that is built.
    return (ActivityFamilyDelBinding)bind(component, view, R.layout.activity_family_del);
  }
}
