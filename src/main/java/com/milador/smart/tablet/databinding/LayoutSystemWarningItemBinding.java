/*
 * Gives typed access to the three views of layout_system_warning_item (a StepLinearLayout and two
 * TextViews) and holds the SystemWarningViewData they display. Instances come from inflate or
 * bind, and every path ends in DataBindingUtil with the default component unless the caller passes
 * one. A subclass implements setViewData and moves the data into the views, while getViewData
 * reads back whatever that subclass last stored in mViewData.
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
import com.milador.smart.tablet.widget.warning.SystemWarningViewData;

public abstract class LayoutSystemWarningItemBinding extends ViewDataBinding {
  @NonNull
  public final StepLinearLayout slayoutStep;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  /**
   * Marked bindable so a subclass can report its replacement through notifyPropertyChanged; it
   * stays null until setViewData is called.
   */
  @Bindable
  protected SystemWarningViewData mViewData;

  protected LayoutSystemWarningItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      StepLinearLayout slayoutStep, TextView tvMsg, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slayoutStep = slayoutStep;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  /**
   * Implementations must store the value in mViewData and schedule a rebind, otherwise getViewData
   * and the views fall out of step.
   */
  public abstract void setViewData(@Nullable SystemWarningViewData viewData);

  @Nullable
  public SystemWarningViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static LayoutSystemWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this form and the four-argument form give the same
    // binding when no custom component is wanted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSystemWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because this layout id is tied to this binding type; with attachToRoot false
    // the parent only supplies layout params and the view is left unattached.
    return (LayoutSystemWarningItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_system_warning_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSystemWarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSystemWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned root is unattached and carries no parent-derived
    // layout params until the caller adds it.
    return (LayoutSystemWarningItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_system_warning_item, null, false, component);
  }

  public static LayoutSystemWarningItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSystemWarningItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated, which is expected to be the root of this same layout,
    // instead of inflating a new one.
    return (LayoutSystemWarningItemBinding)bind(component, view, R.layout.layout_system_warning_item);
  }
}
