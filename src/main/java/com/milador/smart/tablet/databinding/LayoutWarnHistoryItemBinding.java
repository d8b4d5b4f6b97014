/*
 * Gives typed access to the two views of layout_warn_history_item, a VerticalStepView and a
 * history-time TextView, and holds the WarnHistoryViewData they display. Instances come from the
 * inflate or bind factories, each of which ends in DataBindingUtil using the default component
 * unless one is passed. A subclass implements setViewData and decides how the data reaches the
 * views, and getViewData returns whatever that subclass last stored in mViewData.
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
import com.milador.smart.tablet.widget.dev.WarnHistoryViewData;
import com.library.widget.VerticalStepView;

public abstract class LayoutWarnHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final VerticalStepView svData;

  @NonNull
  public final TextView tvHistoryTime;

  /**
   * Bindable so its replacement can be reported through notifyPropertyChanged; it is null until
   * setViewData runs.
   */
  @Bindable
  protected WarnHistoryViewData mViewData;

  protected LayoutWarnHistoryItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, VerticalStepView svData, TextView tvHistoryTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svData = svData;
    this.tvHistoryTime = tvHistoryTime;
  }

  /**
   * Implementations must store the value in mViewData and schedule a rebind so getViewData matches
   * what the views show.
   */
  public abstract void setViewData(@Nullable WarnHistoryViewData viewData);

  @Nullable
  public WarnHistoryViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static LayoutWarnHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; otherwise identical to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWarnHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because this layout id is tied to this binding type; with attachToRoot false
    // the parent only supplies layout params.
    return (LayoutWarnHistoryItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_warn_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWarnHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWarnHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return (LayoutWarnHistoryItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_warn_history_item, null, false, component);
  }

  public static LayoutWarnHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutWarnHistoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout, expected to be its root, instead of creating
    // new views.
    return (LayoutWarnHistoryItemBinding)bind(component, view, R.layout.layout_warn_history_item);
  }
}
