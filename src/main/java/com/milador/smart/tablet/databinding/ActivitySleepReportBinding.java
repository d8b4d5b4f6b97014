/*
 * Declares the view handles and bindable variables for the sleep report layout, plus static
 * factories that inflate or bind that layout. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_sleep_report, using the default binding component
 * when none is given. bind wraps a view already inflated from that layout. The entity and view
 * model are read through getters here and written through abstract setters that a concrete
 * subclass implements.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.health.MattressReportEntity;
import com.milador.smart.tablet.viewmodel.health.SleepReportViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.health.SleepChart;

public abstract class ActivitySleepReportBinding extends ViewDataBinding {
  /**
   * Two tab title layouts of the same type, one for health and one for mattress; they must not be
   * swapped when passed in.
   */
  @NonNull
  public final com.library.view.tablayout.CommonTabTitleLayout commonTabTitleHealth;

  @NonNull
  public final com.library.view.tablayout.CommonTabTitleLayout commonTabTitleMattress;

  @NonNull
  public final RelativeLayout layoutChart;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final SleepChart scContent;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvSuggestions;

  /**
   * Report data whose conclusion, proposal and sleep quality a concrete binding copies into the
   * views.
   */
  @Bindable
  protected MattressReportEntity mEntity;

  @Bindable
  protected SleepReportViewModel mViewModel;

  /**
   * The subclass passes views it has already located in the inflated hierarchy, plus its count of
   * observable local fields.
   */
  protected ActivitySleepReportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.library.view.tablayout.CommonTabTitleLayout commonTabTitleHealth,
      com.library.view.tablayout.CommonTabTitleLayout commonTabTitleMattress,
      RelativeLayout layoutChart, TitleToolBarLayout layoutTitleBar, SleepChart scContent,
      TextView tvEvaluation, TextView tvSuggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTabTitleHealth = commonTabTitleHealth;
    this.commonTabTitleMattress = commonTabTitleMattress;
    this.layoutChart = layoutChart;
    this.layoutTitleBar = layoutTitleBar;
    this.scContent = scContent;
    this.tvEvaluation = tvEvaluation;
    this.tvSuggestions = tvSuggestions;
  }

  /**
   * Left to the concrete binding; getEntity returns whatever mEntity holds, which is null until a
   * value is set.
   */
  public abstract void setEntity(@Nullable MattressReportEntity entity);

  @Nullable
  public MattressReportEntity getEntity() {
    return mEntity;
  }

  public abstract void setViewModel(@Nullable SleepReportViewModel viewModel);

  @Nullable
  public SleepReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers without a custom DataBindingComponent get the
    // global one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySleepReportBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sleep_report, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySleepReportBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sleep_report, root, attachToRoot, bindingComponent);
  }

  /**
   * The cast in the overload below assumes the view was inflated from activity_sleep_report.
   */
  public static ActivitySleepReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySleepReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySleepReportBinding)bind(bindingComponent, view, R.layout.activity_sleep_report);
  }
}
