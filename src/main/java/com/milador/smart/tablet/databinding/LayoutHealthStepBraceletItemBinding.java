/*
 * Typed binding for the layout_health_step_bracelet_item layout, exposing its StepLinearLayout and
 * time TextView together with a bindable StepBraceletItemViewData whose setter a concrete subclass
 * provides. Each inflate overload resolves to DataBindingUtil.inflate with this layout resource,
 * and each bind overload to the base bind, using the default DataBindingComponent when none is
 * given and casting the result to this type.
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
import com.milador.smart.tablet.widget.step.StepBraceletItemViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;

public abstract class LayoutHealthStepBraceletItemBinding extends ViewDataBinding {
  @NonNull
  public final StepLinearLayout slayoutStep;

  @NonNull
  public final TextView tvTime;

  /**
   * Read back unchanged by getViewData; it stays null until something assigns it.
   */
  @Bindable
  protected StepBraceletItemViewData viewData;

  /**
   * The step layout and the time view arrive already looked up from the inflated hierarchy;
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected LayoutHealthStepBraceletItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, StepLinearLayout slayoutStep, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slayoutStep = slayoutStep;
    this.tvTime = tvTime;
  }

  public abstract void setViewData(@Nullable StepBraceletItemViewData viewData);

  @Nullable
  public StepBraceletItemViewData getViewData() {
    return viewData;
  }

  @NonNull
  public static LayoutHealthStepBraceletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHealthStepBraceletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing attachToRoot true adds the new row to root at once, while false only borrows root's
    // layout parameters.
    return (LayoutHealthStepBraceletItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_health_step_bracelet_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHealthStepBraceletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHealthStepBraceletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root
    // view.
    return (LayoutHealthStepBraceletItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_health_step_bracelet_item, null, false, component);
  }

  public static LayoutHealthStepBraceletItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutHealthStepBraceletItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an existing view from layout_health_step_bracelet_item rather than creating a new one.
    return (LayoutHealthStepBraceletItemBinding)bind(component, view, R.layout.layout_health_step_bracelet_item);
  }
}
