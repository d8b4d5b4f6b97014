/*
 * Declares the view references for the layout_health_step_pb_item row: its StepLinearLayout root
 * and four text views for contraction, diastolic, heart rate and time. It also holds the bindable
 * StepPbItemViewData, which a subclass pushes into those views through setViewData. The static
 * inflate overloads create the layout through DataBindingUtil with the default or a given
 * DataBindingComponent, attached to a parent or detached, and the bind overloads wrap a view
 * already inflated from it.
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
import com.milador.smart.tablet.widget.step.StepLinearLayout;
import com.milador.smart.tablet.widget.step.StepPbItemViewData;

public abstract class LayoutHealthStepPbItemBinding extends ViewDataBinding {
  @NonNull
  public final StepLinearLayout slayoutStep;

  @NonNull
  public final TextView tvContraction;

  @NonNull
  public final TextView tvDiastolic;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvTime;

  /**
   * Set only through the subclass's setViewData; null until then.
   */
  @Bindable
  protected StepPbItemViewData viewData;

  /**
   * The subclass passes the number of observable fields it tracks and the views it found by index.
   */
  protected LayoutHealthStepPbItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, StepLinearLayout slayoutStep, TextView tvContraction,
      TextView tvDiastolic, TextView tvHeartRate, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slayoutStep = slayoutStep;
    this.tvContraction = tvContraction;
    this.tvDiastolic = tvDiastolic;
    this.tvHeartRate = tvHeartRate;
    this.tvTime = tvTime;
  }

  /**
   * Each implementation must store the value, observe it and schedule a rebind.
   */
  public abstract void setViewData(@Nullable StepPbItemViewData viewData);

  @Nullable
  public StepPbItemViewData getViewData() {
    return viewData;
  }

  /**
   * Uses the default DataBindingComponent and the given parent and attach choice.
   */
  @NonNull
  public static LayoutHealthStepPbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHealthStepPbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutHealthStepPbItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_health_step_pb_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHealthStepPbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attach, so the caller adds the returned root view itself.
   */
  @NonNull
  public static LayoutHealthStepPbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (LayoutHealthStepPbItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_health_step_pb_item, null, false, component);
  }

  public static LayoutHealthStepPbItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from layout_health_step_pb_item.
   */
  public static LayoutHealthStepPbItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (LayoutHealthStepPbItemBinding)bind(component, view, R.layout.layout_health_step_pb_item);
  }
}
