/*
 * Declares the typed holder for one life-device message row: a StepLinearLayout container with
 * time and message TextViews, plus the bound LifeDeviceMsgViewData. The static inflate and bind
 * overloads all reach DataBindingUtil with R.layout.layout_life_device_msg_item, using the default
 * component when the caller passes none. The concrete subclass implements the setter that stores
 * the data and schedules a refresh.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.life.LifeDeviceMsgViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;

public abstract class LayoutLifeDeviceMsgItemBinding extends ViewDataBinding {
  @NonNull
  public final StepLinearLayout slayoutStep;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the value from the last setViewData call; null until one is made.
   */
  @Bindable
  protected LifeDeviceMsgViewData mViewData;

  protected LayoutLifeDeviceMsgItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, StepLinearLayout slayoutStep, TextView tvMsg, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slayoutStep = slayoutStep;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  public abstract void setViewData(@Nullable LifeDeviceMsgViewData viewData);

  @Nullable
  public LifeDeviceMsgViewData getViewData() {
    return mViewData;
  }

  /**
   * Supplies the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static LayoutLifeDeviceMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root still needs to be added
   * to a view tree.
   */
  @NonNull
  public static LayoutLifeDeviceMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLifeDeviceMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutLifeDeviceMsgItemBinding>inflate(inflater, R.layout.layout_life_device_msg_item, null, false, component);
  }

  @NonNull
  public static LayoutLifeDeviceMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutLifeDeviceMsgItemBinding>inflate(inflater, R.layout.layout_life_device_msg_item, root, attachToRoot, component);
  }

  public static LayoutLifeDeviceMsgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from layout_life_device_msg_item; the result of the base bind is cast to
   * this type.
   */
  public static LayoutLifeDeviceMsgItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LayoutLifeDeviceMsgItemBinding)bind(component, view, R.layout.layout_life_device_msg_item);
  }
}
