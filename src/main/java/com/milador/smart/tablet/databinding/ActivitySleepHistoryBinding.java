/*
 * Typed access to the views of the activity_sleep_history layout, a title bar and a RecyclerView
 * inside a SmartRefreshLayout, along with a bound SleepHistoryViewModel. The static inflate
 * overloads create the views and bind wraps a view that is already inflated; overloads without a
 * component argument supply DataBindingUtil's default component and delegate to one that takes it.
 * The class is abstract, so a subclass passes the three views through the protected constructor
 * and implements setViewModel. getViewModel returns whatever that subclass last stored in
 * mViewModel.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.health.SleepHistoryViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySleepHistoryBinding extends ViewDataBinding {

  /**
   * Title bar at the top of the history screen.
   */
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  /**
   * List of history entries.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Refresh container taken from the layout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @Bindable
  protected SleepHistoryViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding and sets how many observable sources
   * the subclass can register.
   */
  protected ActivitySleepHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TitleToolBarLayout layoutTitleBar, RecyclerView rvContent, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
  }

  /**
   * Implemented by a subclass, which stores the model in mViewModel.
   */
  public abstract void setViewModel(@Nullable SleepHistoryViewModel viewModel);

  @Nullable
  public SleepHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySleepHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySleepHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySleepHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, leaving attachment to the caller.
    return (ActivitySleepHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sleep_history, null, false, component);
  }

  @NonNull
  public static ActivitySleepHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding type for activity_sleep_history.
    return (ActivitySleepHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sleep_history, root, attachToRoot, component);
  }

  public static ActivitySleepHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySleepHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view inflated from activity_sleep_history; the cast assumes that layout.
    return (ActivitySleepHistoryBinding)bind(component, view, R.layout.activity_sleep_history);
  }
}
