/*
 * Typed binding for the layout_health_step_bloodoxygen_item layout: it holds that layout's
 * StepLinearLayout and three TextViews plus a bindable StepBloodOxygenItemViewData, and leaves
 * setViewData to a concrete subclass. Each inflate and bind overload funnels into DataBindingUtil
 * or the base bind with this one layout resource, substitutes the default DataBindingComponent
 * when none is passed, and casts the result to this type.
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
import com.milador.smart.tablet.widget.step.StepBloodOxygenItemViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;

public abstract class LayoutHealthStepBloodoxygenItemBinding extends ViewDataBinding {
  @NonNull
  public final StepLinearLayout slayoutStep;

  @NonNull
  public final TextView tvPr;

  @NonNull
  public final TextView tvSpo;

  @NonNull
  public final TextView tvTime;

  /**
   * getViewData returns whatever this field holds, or null if nothing has been assigned to it.
   */
  @Bindable
  protected StepBloodOxygenItemViewData viewData;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the four views arrive already resolved from
   * the layout and are kept as final public fields.
   */
  protected LayoutHealthStepBloodoxygenItemBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, StepLinearLayout slayoutStep, TextView tvPr, TextView tvSpo,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slayoutStep = slayoutStep;
    this.tvPr = tvPr;
    this.tvSpo = tvSpo;
    this.tvTime = tvTime;
  }

  public abstract void setViewData(@Nullable StepBloodOxygenItemViewData viewData);

  @Nullable
  public StepBloodOxygenItemViewData getViewData() {
    return viewData;
  }

  @NonNull
  public static LayoutHealthStepBloodoxygenItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHealthStepBloodoxygenItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return (LayoutHealthStepBloodoxygenItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_health_step_bloodoxygen_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHealthStepBloodoxygenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHealthStepBloodoxygenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the row is inflated detached and without parent layout parameters.
    return (LayoutHealthStepBloodoxygenItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_health_step_bloodoxygen_item, null, false, component);
  }

  public static LayoutHealthStepBloodoxygenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutHealthStepBloodoxygenItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Attaches to a view already inflated from layout_health_step_bloodoxygen_item instead of
    // inflating a new one.
    return (LayoutHealthStepBloodoxygenItemBinding)bind(component, view, R.layout.layout_health_step_bloodoxygen_item);
  }
}
