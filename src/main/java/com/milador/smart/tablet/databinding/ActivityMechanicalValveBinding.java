/*
 * Defines the typed view handle for the mechanical-valve screen layout: six public fields for the
 * views the layout gives ids to, plus the MechanicalValveViewModel variable, and static factories
 * that build one. Each inflate overload ends in DataBindingUtil.inflate on
 * R.layout.activity_mechanical_valve, while the bind overloads wrap a view already inflated from
 * that layout. Overloads that take no component use DataBindingUtil's default component.
 * Subclasses must implement setViewModel, while getViewModel only returns the stored field.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.dev.MechanicalValveViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMechanicalValveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout layoutMsg;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvMsg;

  @Bindable
  protected MechanicalValveViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments are stored as given in the public final fields.
   */
  protected ActivityMechanicalValveBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTime, LinearLayout layoutMsg,
      TitleToolBarLayout layoutTitleBar, RecyclerView rvContent, SmartRefreshLayout smartRefresh,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTime = ivTime;
    this.layoutMsg = layoutMsg;
    this.layoutTitleBar = layoutTitleBar;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
    this.tvMsg = tvMsg;
  }

  public abstract void setViewModel(@Nullable MechanicalValveViewModel viewModel);

  @Nullable
  public MechanicalValveViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityMechanicalValveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMechanicalValveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMechanicalValveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because this layout id maps to this binding type; a layout resolved to
    // another binding class would fail here with a ClassCastException.
    return (ActivityMechanicalValveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mechanical_valve, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMechanicalValveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityMechanicalValveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mechanical_valve, null, false, component);
  }

  public static ActivityMechanicalValveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMechanicalValveBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to the base class's protected static bind with this layout id, so the view must
    // come from activity_mechanical_valve for the cast to hold.
    return (ActivityMechanicalValveBinding)bind(component, view, R.layout.activity_mechanical_valve);
  }
}
