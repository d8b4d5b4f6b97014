/*
 * Gives typed access to the layout_sleep_history_item layout: it exposes three TextViews as final
 * fields and one bindable SleepHistoryItemViewData property. setViewData is left abstract, so how
 * that object's data reaches the views depends on the subclass. Instances come from inflate, which
 * creates a new tree from this layout, or from bind, which wraps an existing one; the overloads
 * that take no component use DataBindingUtil's default one.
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
import com.milador.smart.tablet.widget.health.SleepHistoryItemViewData;

public abstract class LayoutSleepHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivAdvise;

  @NonNull
  public final TextView ivState;

  @NonNull
  public final TextView tvHistoryTime;

  /**
   * Holds the SleepHistoryItemViewData last given to setViewData; it is null until one is set.
   */
  @Bindable
  protected SleepHistoryItemViewData viewData;

  /**
   * Stores the three TextViews located in the inflated tree; they never change afterward because
   * the fields are final.
   */
  protected LayoutSleepHistoryItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView ivAdvise, TextView ivState, TextView tvHistoryTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdvise = ivAdvise;
    this.ivState = ivState;
    this.tvHistoryTime = tvHistoryTime;
  }

  /**
   * getViewData returns the viewData field, so an implementation must assign that field for the
   * getter to reflect what was set.
   */
  public abstract void setViewData(@Nullable SleepHistoryItemViewData viewData);

  @Nullable
  public SleepHistoryItemViewData getViewData() {
    return viewData;
  }

  @NonNull
  public static LayoutSleepHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null, in which case nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSleepHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only lends layout parameters and the caller adds the
    // returned view, for example as a list row.
    return DataBindingUtil.<LayoutSleepHistoryItemBinding>inflate(inflater, R.layout.layout_sleep_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSleepHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSleepHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment, so the caller places the resulting root view itself.
    return DataBindingUtil.<LayoutSleepHistoryItemBinding>inflate(inflater, R.layout.layout_sleep_history_item, null, false, component);
  }

  public static LayoutSleepHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSleepHistoryItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the result to this type, so view has to be the root of a sleep-history-item tree.
    return (LayoutSleepHistoryItemBinding)bind(component, view, R.layout.layout_sleep_history_item);
  }
}
