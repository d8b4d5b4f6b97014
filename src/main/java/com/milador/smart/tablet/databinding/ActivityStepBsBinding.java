/*
 * Abstract binding for the activity_step_bs layout. It keeps typed references to the six
 * id-bearing views and the bindable StepBsViewModel. The static inflate and bind methods let
 * callers build it through DataBindingUtil, optionally with a DataBindingComponent, while the
 * concrete subclass implements setViewModel and the rebind logic.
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
import com.milador.smart.tablet.viewmodel.health.StepBsViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityStepBsBinding extends ViewDataBinding {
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

  /**
   * Holds the model last passed to setViewModel; getViewModel returns it as is, so it can be null.
   */
  @Bindable
  protected StepBsViewModel mViewModel;

  protected ActivityStepBsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cvMsg, ImageView ivTime, TitleToolBarLayout layoutTitleBar,
      RecyclerView rvContent, SmartRefreshLayout smartRefresh, TextView tvMsg) {
    // The count of observable local fields comes from the subclass, which passes 0 for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMsg = cvMsg;
    this.ivTime = ivTime;
    this.layoutTitleBar = layoutTitleBar;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
    this.tvMsg = tvMsg;
  }

  public abstract void setViewModel(@Nullable StepBsViewModel viewModel);

  @Nullable
  public StepBsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStepBsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil; callers needing a custom one use the
    // two-argument overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStepBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false: the root is returned detached, and the caller attaches
    // getRoot() itself.
    return (ActivityStepBsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_step_bs, null, false, component);
  }

  @NonNull
  public static ActivityStepBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same defaulting as the single-argument form, but the caller decides the parent and whether
    // to attach.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStepBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // views are not added to it.
    return (ActivityStepBsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_step_bs, root, attachToRoot, component);
  }

  public static ActivityStepBsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStepBsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Builds the binding around a view hierarchy that already exists, keyed on the
    // activity_step_bs layout id.
    return (ActivityStepBsBinding)bind(component, view, R.layout.activity_step_bs);
  }
}
