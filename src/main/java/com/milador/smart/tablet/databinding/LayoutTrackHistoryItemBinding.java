/*
 * Gives typed access to the three views of layout_track_history_item (a StepLinearLayout plus
 * message and time TextViews) and holds the TrackHistoryItemViewData they show. Instances come
 * from inflate or bind, each of which ends in DataBindingUtil using the default component unless
 * one is passed. A subclass implements setViewData and moves the data into the views, while
 * getViewData returns what it last stored.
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
import com.milador.smart.tablet.widget.life.TrackHistoryItemViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;

public abstract class LayoutTrackHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final StepLinearLayout slayoutStep;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  /**
   * Bindable so a subclass can report its change through notifyPropertyChanged; it stays null
   * until setViewData runs.
   */
  @Bindable
  protected TrackHistoryItemViewData mViewData;

  protected LayoutTrackHistoryItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, StepLinearLayout slayoutStep, TextView tvMsg, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slayoutStep = slayoutStep;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  /**
   * Implementations must store the value in mViewData and schedule a rebind so the views and
   * getViewData agree.
   */
  public abstract void setViewData(@Nullable TrackHistoryItemViewData viewData);

  @Nullable
  public TrackHistoryItemViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static LayoutTrackHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; otherwise identical to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTrackHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because this layout id is tied to this binding type; with attachToRoot false
    // the parent only supplies layout params.
    return (LayoutTrackHistoryItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_track_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTrackHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTrackHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the returned root must be attached by the caller.
    return (LayoutTrackHistoryItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_track_history_item, null, false, component);
  }

  public static LayoutTrackHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTrackHistoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view, expected to be the root of this layout, instead of inflating new
    // views.
    return (LayoutTrackHistoryItemBinding)bind(component, view, R.layout.layout_track_history_item);
  }
}
