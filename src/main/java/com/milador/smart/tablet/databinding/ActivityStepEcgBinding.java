/*
 * Abstract binding for the activity_step_ecg layout. It exposes its six id-bearing views and a
 * bindable StepEcgViewModel. Static inflate and bind methods create it through DataBindingUtil,
 * and the concrete subclass supplies setViewModel and the rebind work.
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
import com.milador.smart.tablet.viewmodel.health.StepEcgViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityStepEcgBinding extends ViewDataBinding {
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
   * Null until setViewModel is called; getViewModel hands back the same reference.
   */
  @Bindable
  protected StepEcgViewModel mViewModel;

  protected ActivityStepEcgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cvMsg, ImageView ivTime, TitleToolBarLayout layoutTitleBar,
      RecyclerView rvContent, SmartRefreshLayout smartRefresh, TextView tvMsg) {
    // The base class receives the count of observable fields to track from the subclass
    // constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMsg = cvMsg;
    this.ivTime = ivTime;
    this.layoutTitleBar = layoutTitleBar;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
    this.tvMsg = tvMsg;
  }

  public abstract void setViewModel(@Nullable StepEcgViewModel viewModel);

  @Nullable
  public StepEcgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStepEcgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStepEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the returned root must be attached by the
    // caller.
    return (ActivityStepEcgBinding) DataBindingUtil.inflate(inflater, R.layout.activity_step_ecg, null, false, component);
  }

  @NonNull
  public static ActivityStepEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose the parent and attachment while still using the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStepEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // All four inflate overloads end here, keyed on the activity_step_ecg layout id.
    return (ActivityStepEcgBinding) DataBindingUtil.inflate(inflater, R.layout.activity_step_ecg, root, attachToRoot, component);
  }

  public static ActivityStepEcgBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStepEcgBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that was already inflated from activity_step_ecg instead of inflating a new
    // one.
    return (ActivityStepEcgBinding)bind(component, view, R.layout.activity_step_ecg);
  }
}
