/*
 * Declares the typed handle for the bathroom protection layout. It holds public references to the
 * error panel with its icon and texts, the title bar, the device message area, the refresh
 * container and its list, the no-error text and the settings entry, plus the bound view model.
 * Instances come from the static inflate or bind methods, each ending in DataBindingUtil with the
 * activity_bathroom_protect layout. The concrete subclass implements setViewModel and decides how
 * changes reach the views.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.bathroom.BathroomProtectViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityBathroomProtectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final RelativeLayout layoutsDeviceMsg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvBathroomSet;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvErrorType;

  @NonNull
  public final TextView tvNoError;

  /**
   * Written only through setViewModel; getViewModel returns whatever was last stored, which is
   * null until a model is set.
   */
  @Bindable
  protected BathroomProtectViewModel viewModel;

  /**
   * The view arguments arrive in the order the subclass resolves them from the inflated layout,
   * and _localFieldCount tells the base class how many observable sources will be registered.
   */
  protected ActivityBathroomProtectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivErrorIcon, LinearLayout layoutError,
      TitleToolBarLayout layoutTitleBar, RelativeLayout layoutsDeviceMsg, RecyclerView rvContent,
      SmartRefreshLayout smartRefresh, TextView tvBathroomSet, TextView tvErrorMsg,
      TextView tvErrorType, TextView tvNoError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivErrorIcon = ivErrorIcon;
    this.layoutError = layoutError;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutsDeviceMsg = layoutsDeviceMsg;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
    this.tvBathroomSet = tvBathroomSet;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorType = tvErrorType;
    this.tvNoError = tvNoError;
  }

  @Nullable
  public BathroomProtectViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable BathroomProtectViewModel viewModel);

  @NonNull
  public static ActivityBathroomProtectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so every inflate overload ends in one of the
    // two DataBindingUtil.inflate calls below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBathroomProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBathroomProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so no container layout params apply and the
    // caller must attach binding.getRoot() itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_bathroom_protect, null, false, component);
  }

  @NonNull
  public static ActivityBathroomProtectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the hierarchy is added to root at once, yet the returned binding
    // still refers to the inflated layout's own root.
    return DataBindingUtil.inflate(inflater, R.layout.activity_bathroom_protect, root, attachToRoot, component);
  }

  public static ActivityBathroomProtectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBathroomProtectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast presumes the view was inflated from activity_bathroom_protect; the single-argument
    // bind above only adds the default component.
    return (ActivityBathroomProtectBinding)bind(component, view, R.layout.activity_bathroom_protect);
  }
}
