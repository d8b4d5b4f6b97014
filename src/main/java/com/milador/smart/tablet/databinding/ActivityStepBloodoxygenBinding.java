/*
 * Gives typed access to the activity_step_bloodoxygen layout: a title bar, a SmartRefreshLayout
 * around a RecyclerView, a LinearLayout with an ImageView and a TextView, and a
 * StepBloodOxygenViewModel slot. The static inflate and bind overloads wrap DataBindingUtil and
 * ViewDataBinding with that layout id, and the shorter ones supply the default component and
 * delegate. A concrete subclass looks up the views, passes them to the constructor and implements
 * setViewModel.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.health.StepBloodOxygenViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_step_bloodoxygen and the blood oxygen view model. The inflate and bind
 * helpers return this type for that layout only.
 */
public abstract class ActivityStepBloodoxygenBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is assigned once in the constructor and is final, so it
   * points at the same view for the whole life of the binding.
   */
  @NonNull
  public final LinearLayout cvMsg;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvMsg;

  @Bindable
  protected StepBloodOxygenViewModel mViewModel;

  /**
   * Only stores the views in the order received, so the subclass must pass each one in its
   * matching parameter position.
   */
  protected ActivityStepBloodoxygenBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cvMsg, ImageView ivTime, TitleToolBarLayout layoutTitleBar,
      RecyclerView rvContent, SmartRefreshLayout smartRefresh, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMsg = cvMsg;
    this.ivTime = ivTime;
    this.layoutTitleBar = layoutTitleBar;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
    this.tvMsg = tvMsg;
  }

  /**
   * The base class keeps only the field, and storing it and scheduling any rebind is up to the
   * implementation.
   */
  public abstract void setViewModel(@Nullable StepBloodOxygenViewModel viewModel);

  /**
   * Returns the model last stored, or null if none has been set.
   */
  @Nullable
  public StepBloodOxygenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStepBloodoxygenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStepBloodoxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The explicit cast throws ClassCastException if the layout is bound to a different binding
    // type.
    return (ActivityStepBloodoxygenBinding) DataBindingUtil.inflate(inflater, R.layout.activity_step_bloodoxygen, null, false, component);
  }

  @NonNull
  public static ActivityStepBloodoxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStepBloodoxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates and, if attachToRoot is true, adds the new tree to root.
    return (ActivityStepBloodoxygenBinding) DataBindingUtil.inflate(inflater, R.layout.activity_step_bloodoxygen, root, attachToRoot, component);
  }

  public static ActivityStepBloodoxygenBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component rather than inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStepBloodoxygenBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_step_bloodoxygen layout.
    return (ActivityStepBloodoxygenBinding)bind(component, view, R.layout.activity_step_bloodoxygen);
  }
}
