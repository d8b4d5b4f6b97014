/*
 * Declares the binding for the activity_device layout. It exposes the title bar, the content
 * RecyclerView and the SmartRefreshLayout as final fields, and it holds the bindable thingEntity
 * and viewModel variables, whose setters the concrete subclass implements. All static inflate and
 * bind overloads pass R.layout.activity_device to DataBindingUtil or ViewDataBinding.bind. Where
 * no component is given, they fill in DataBindingUtil.getDefaultComponent().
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
import com.milador.smart.tablet.entities.dev.ThingSettingEntity;
import com.milador.smart.tablet.viewmodel.dev.DeviceViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Written only by the subclass setter. The getter below returns it unchanged, including null.
   */
  @Bindable
  protected ThingSettingEntity mThingEntity;

  @Bindable
  protected DeviceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments are
   * captured once and never replaced.
   */
  protected ActivityDeviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TitleToolBarLayout layoutTitleBar, RecyclerView rvContent, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
  }

  public abstract void setThingEntity(@Nullable ThingSettingEntity thingEntity);

  @Nullable
  public ThingSettingEntity getThingEntity() {
    return mThingEntity;
  }

  public abstract void setViewModel(@Nullable DeviceViewModel viewModel);

  @Nullable
  public DeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attach, the view is inflated standalone, and the caller adds it to a
    // hierarchy.
    return (ActivityDeviceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_device, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return (ActivityDeviceBinding)DataBindingUtil.<ActivityDeviceBinding>inflate(inflater, R.layout.activity_device, root, attachToRoot, bindingComponent);
  }

  public static ActivityDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated activity_device view by checking it against this layout id and
    // casting the result.
    return (ActivityDeviceBinding)bind(bindingComponent, view, R.layout.activity_device);
  }
}
