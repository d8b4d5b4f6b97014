/*
 * Declares the binding type for layout_mechanical_valve_control_msg_item. Its inflate and bind
 * overloads go through DataBindingUtil with that layout id, fall back to the default component
 * when none is passed, and cast the result. It exposes the step layout and two TextViews as final
 * fields set once by the constructor. It also holds a bindable viewData whose setter is left to
 * the subclass.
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
import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;

public abstract class LayoutMechanicalValveControlMsgItemBinding extends ViewDataBinding {
  @NonNull
  public static LayoutMechanicalValveControlMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMechanicalValveControlMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMechanicalValveControlMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false inflates the layout detached.
    return (LayoutMechanicalValveControlMsgItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_mechanical_valve_control_msg_item, null, false, component);
  }

  @NonNull
  public static LayoutMechanicalValveControlMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutMechanicalValveControlMsgItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_mechanical_valve_control_msg_item, root, attachToRoot, component);
  }

  public static LayoutMechanicalValveControlMsgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMechanicalValveControlMsgItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout rather than creating one.
    return (LayoutMechanicalValveControlMsgItemBinding)bind(component, view, R.layout.layout_mechanical_valve_control_msg_item);
  }

  /**
   * Slot 0 of the mapped views, which is the layout's root.
   */
  @NonNull
  public final StepLinearLayout slayoutStep;

  /**
   * Receives viewData's message text.
   */
  @NonNull
  public final TextView tvMsg;

  /**
   * Receives viewData's createTime after its conversion to display text.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Null until setViewData runs; getViewData returns it as stored.
   */
  @Bindable
  protected StepMsgItemViewData viewData;

  /**
   * The subclass passes 1 local field slot and the views in the order step layout, message, time.
   */
  protected LayoutMechanicalValveControlMsgItemBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, StepLinearLayout slayoutStep, TextView tvMsg, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slayoutStep = slayoutStep;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  @Nullable
  public StepMsgItemViewData getViewData() {
    return viewData;
  }

  public abstract void setViewData(@Nullable StepMsgItemViewData viewData);
}
