/*
 * Binds the ECG step item layout (R.layout.layout_health_step_ecg_item) to a StepEcgItemViewData
 * and exposes its step container and time text view. Instances come only from the static inflate
 * and bind overloads. Each overload names this layout and casts the binding that DataBindingUtil
 * or ViewDataBinding.bind returns. A concrete subclass supplies the views through the protected
 * constructor and implements setViewData. Callers create the binding first and then set the data;
 * getViewData reads back the stored value, or null before any.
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
import com.milador.smart.tablet.widget.step.StepEcgItemViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;

/**
 * 心电步骤
 **/
public abstract class LayoutHealthStepEcgItemBinding extends ViewDataBinding {

   /**
    * Step container of the item; it is final, so it stays the same view for the binding's whole
    * life.
    */
   @NonNull
   public final StepLinearLayout slayoutStep;
   @NonNull
   public final TextView tvTime;
   /**
    * Current ECG item data, null until setViewData stores a value.
    */
   @Bindable
   protected StepEcgItemViewData mViewData;

   /**
    * The view arguments come from the inflated layout; _localFieldCount tells the base class how
    * many observable fields it can watch.
    */
   protected LayoutHealthStepEcgItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, StepLinearLayout slayoutStep, TextView tvTime) {
      super(_bindingComponent, _root, _localFieldCount);
      this.slayoutStep = slayoutStep;
      this.tvTime = tvTime;
   }

   /**
    * Fullest overload; the others fill in the default component and, when no parent is given,
    * inflate unattached with a null root.
    */
   @NonNull
   public static LayoutHealthStepEcgItemBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<LayoutHealthStepEcgItemBinding>inflate(inflater, R.layout.layout_health_step_ecg_item, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static LayoutHealthStepEcgItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static LayoutHealthStepEcgItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static LayoutHealthStepEcgItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<LayoutHealthStepEcgItemBinding>inflate(inflater, R.layout.layout_health_step_ecg_item, null, false, bindingComponent);
   }

   public static LayoutHealthStepEcgItemBinding bind(@NonNull View view,
       @Nullable DataBindingComponent bindingComponent) {
      // The view must come from the ECG item layout for the cast to hold.
      return (LayoutHealthStepEcgItemBinding)bind(bindingComponent, view, R.layout.layout_health_step_ecg_item);
   }

   public static LayoutHealthStepEcgItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Nullable
   public StepEcgItemViewData getViewData() {
      return mViewData;
   }

   /**
    * The subclass decides how the views pick up the new data.
    */
   public abstract void setViewData(@Nullable StepEcgItemViewData viewData);
}
