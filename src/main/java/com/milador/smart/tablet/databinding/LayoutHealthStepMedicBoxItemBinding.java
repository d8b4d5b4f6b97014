/*
 * Declares the view references for the medicine-box row, namely its StepLinearLayout root, a
 * message text and a time text, along with the bindable StepMedicBoxItemViewData that a subclass
 * pushes into them. The static inflate overloads build layout_health_step_medic_box_item through
 * DataBindingUtil, with either the default or a given DataBindingComponent, and with or without a
 * parent. The bind overloads wrap a view already inflated from that layout.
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
import com.milador.smart.tablet.widget.step.StepMedicBoxItemViewData;

public abstract class LayoutHealthStepMedicBoxItemBinding extends ViewDataBinding {
  @NonNull
  public final StepLinearLayout slayoutStep;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  /**
   * Written only by the subclass's setViewData; getViewData returns null until one is set.
   */
  @Bindable
  protected StepMedicBoxItemViewData viewData;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views come from the subclass's binding array.
   */
  protected LayoutHealthStepMedicBoxItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, StepLinearLayout slayoutStep, TextView tvMsg, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slayoutStep = slayoutStep;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  public abstract void setViewData(@Nullable StepMedicBoxItemViewData viewData);

  @Nullable
  public StepMedicBoxItemViewData getViewData() {
    return viewData;
  }

  /**
   * Uses the default DataBindingComponent.
   */
  @NonNull
  public static LayoutHealthStepMedicBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHealthStepMedicBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutHealthStepMedicBoxItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_health_step_medic_box_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHealthStepMedicBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the view itself.
   */
  @NonNull
  public static LayoutHealthStepMedicBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (LayoutHealthStepMedicBoxItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_health_step_medic_box_item, null, false, component);
  }

  public static LayoutHealthStepMedicBoxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from layout_health_step_medic_box_item.
   */
  public static LayoutHealthStepMedicBoxItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (LayoutHealthStepMedicBoxItemBinding)bind(component, view, R.layout.layout_health_step_medic_box_item);
  }
}
