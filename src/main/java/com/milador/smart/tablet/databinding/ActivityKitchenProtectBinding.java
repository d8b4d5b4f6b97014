/*
 * Declares the binding for the activity_kitchen_protect layout and exposes its views as final
 * fields. These cover the error icon, container and texts, the title bar, the device message area,
 * a RecyclerView and a SmartRefreshLayout. It also holds one bindable KitchenProtectViewModel,
 * whose setter a subclass implements. Each inflate overload reaches DataBindingUtil.inflate for
 * this layout and fills in the default binding component when none is passed. bind wraps a view
 * that already exists.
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
import com.milador.smart.tablet.viewmodel.kitchen.KitchenProtectViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityKitchenProtectBinding extends ViewDataBinding {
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

  @Bindable
  protected KitchenProtectViewModel mViewModel;

  /**
   * The subclass resolves each view from the inflated layout and passes it here; the fields are
   * final, so they stay fixed for the binding's life.
   */
  protected ActivityKitchenProtectBinding(DataBindingComponent _bindingComponent, View _root,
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

  public abstract void setViewModel(@Nullable KitchenProtectViewModel viewModel);

  @Nullable
  public KitchenProtectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityKitchenProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice but uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKitchenProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKitchenProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the new tree is returned detached for the caller
    // to place.
    return (ActivityKitchenProtectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_kitchen_protect, null, false, component);
  }

  @NonNull
  public static ActivityKitchenProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityKitchenProtectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_kitchen_protect, root, attachToRoot, component);
  }

  public static ActivityKitchenProtectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityKitchenProtectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from activity_kitchen_protect, since bind looks up
    // the binding for that layout id.
    return (ActivityKitchenProtectBinding)bind(component, view, R.layout.activity_kitchen_protect);
  }
}
