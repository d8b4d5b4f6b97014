/*
 * Holds two views of the mattress step item layout (R.layout.layout_health_step_mattress_item) and
 * the StepMattressItemViewData that is shown in them. Instances come only from the static inflate
 * and bind methods. Each of these methods names layout_health_step_mattress_item and falls back to
 * DataBindingUtil.getDefaultComponent when no component is given. The subclass returned there
 * fills the view fields and implements setViewData. Set the data after creating the binding;
 * getViewData simply returns the stored field.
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
import com.milador.smart.tablet.widget.step.StepMattressItemViewData;

/**
 * Abstract so that a layout-specific subclass can implement setViewData while callers hold only
 * this type.
 */
public abstract class LayoutHealthStepMattressItemBinding extends ViewDataBinding {

   @NonNull
   public final StepLinearLayout slayoutStep;
   @NonNull
   public final TextView tvTime;
   /**
    * Mattress item data last handed to setViewData.
    */
   @Bindable
   protected StepMattressItemViewData mViewData;

   /**
    * Stores the views that the subclass found in the layout; _localFieldCount tells the base class
    * how many observable fields it watches.
    */
   protected LayoutHealthStepMattressItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, StepLinearLayout slayoutStep, TextView tvTime) {
      super(_bindingComponent, _root, _localFieldCount);
      this.slayoutStep = slayoutStep;
      this.tvTime = tvTime;
   }

   @NonNull
   public static LayoutHealthStepMattressItemBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable DataBindingComponent bindingComponent) {
      // When attachToRoot is true, the new views are added to root.
      return DataBindingUtil.<LayoutHealthStepMattressItemBinding>inflate(inflater, R.layout.layout_health_step_mattress_item, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static LayoutHealthStepMattressItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static LayoutHealthStepMattressItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static LayoutHealthStepMattressItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable DataBindingComponent bindingComponent) {
      // Creates the views without a parent; add getRoot() to a container before they can show.
      return DataBindingUtil.<LayoutHealthStepMattressItemBinding>inflate(inflater, R.layout.layout_health_step_mattress_item, null, false, bindingComponent);
   }

   public static LayoutHealthStepMattressItemBinding bind(@NonNull View view,
       @Nullable DataBindingComponent bindingComponent) {
      // Wraps an existing view; it must have been inflated from the mattress item layout.
      return (LayoutHealthStepMattressItemBinding)bind(bindingComponent, view, R.layout.layout_health_step_mattress_item);
   }

   public static LayoutHealthStepMattressItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Nullable
   public StepMattressItemViewData getViewData() {
      return mViewData;
   }

   /**
    * Declared here so callers can set the data without knowing the subclass.
    */
   public abstract void setViewData(@Nullable StepMattressItemViewData viewData);
}
