/*
 * Binds the blood-sugar step item layout (R.layout.layout_health_step_bs_item) to a
 * StepBsItemViewData and exposes four of its views. Bindings are created only through the static
 * inflate and bind overloads. Each overload passes this layout id to DataBindingUtil or
 * ViewDataBinding.bind and returns the concrete subclass, which fills the view fields through the
 * protected constructor and implements setViewData. Callers create the binding first and then call
 * setViewData. getViewData returns the last value set, or null before any.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.step.StepBsItemViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;

/**
 * 血糖步骤
 **/
public abstract class LayoutHealthStepBsItemBinding extends ViewDataBinding {

   @NonNull
   public final LinearLayout layoutContent;
   /**
    * The root view of the layout; the subclass takes it from slot 0 of its mapped view array.
    */
   @NonNull
   public final StepLinearLayout slayoutParent;
   @NonNull
   public final TextView tvState;
   @NonNull
   public final TextView tvTime;
   /**
    * Last data passed to setViewData; the subclass reads it each time it refreshes the views.
    */
   @Bindable
   protected StepBsItemViewData mViewData;

   /**
    * _localFieldCount is the number of observable objects the binding can watch; the subclass
    * passes 1, used for the view data.
    */
   protected LayoutHealthStepBsItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutContent, StepLinearLayout slayoutParent, TextView tvState, TextView tvTime) {
      super(_bindingComponent, _root, _localFieldCount);
      this.layoutContent = layoutContent;
      this.slayoutParent = slayoutParent;
      this.tvState = tvState;
      this.tvTime = tvTime;
   }

   /**
    * Fullest overload: when attachToRoot is true the inflated views are added to root.
    */
   @NonNull
   public static LayoutHealthStepBsItemBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<LayoutHealthStepBsItemBinding>inflate(inflater, R.layout.layout_health_step_bs_item, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static LayoutHealthStepBsItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and the default component, so the caller must add getRoot() to a
      // container itself.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static LayoutHealthStepBsItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static LayoutHealthStepBsItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<LayoutHealthStepBsItemBinding>inflate(inflater, R.layout.layout_health_step_bs_item, null, false, bindingComponent);
   }

   public static LayoutHealthStepBsItemBinding bind(@NonNull View view,
       @Nullable DataBindingComponent bindingComponent) {
      // The cast assumes the view was inflated from layout_health_step_bs_item.
      return (LayoutHealthStepBsItemBinding)bind(bindingComponent, view, R.layout.layout_health_step_bs_item);
   }

   public static LayoutHealthStepBsItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Nullable
   public StepBsItemViewData getViewData() {
      return mViewData;
   }

   /**
    * The implementation stores the data, marks it dirty and requests a rebind instead of writing
    * the views at once.
    */
   public abstract void setViewData(@Nullable StepBsItemViewData viewData);
}
