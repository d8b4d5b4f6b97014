/*
 * Declares the typed holder for the activity_track_history layout. It exposes the title bar, a
 * RecyclerView and a SmartRefreshLayout as final fields, and keeps one bindable
 * TrackHistoryViewModel. The setter for the view model is abstract and is implemented by
 * ActivityTrackHistoryBindingImpl. Every static inflate and bind overload ends in DataBindingUtil,
 * which builds the concrete binding for this layout and returns it typed as this class.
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
import com.milador.smart.tablet.viewmodel.life.TrackHistoryViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTrackHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @Bindable
  protected TrackHistoryViewModel viewModel;

  /**
   * Stores views that the subclass has already located, in the parameter order title bar, list,
   * refresh layout.
   */
  protected ActivityTrackHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TitleToolBarLayout layoutTitleBar, RecyclerView rvContent,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
  }

  /**
   * Abstract, so how the view model is stored and when it is re-bound depend on the subclass.
   */
  public abstract void setViewModel(@Nullable TrackHistoryViewModel viewModel);

  @Nullable
  public TrackHistoryViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityTrackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityTrackHistoryBinding>inflate(inflater, R.layout.activity_track_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and with attachToRoot false, so the caller must place the returned
    // root view itself.
    return DataBindingUtil.<ActivityTrackHistoryBinding>inflate(inflater, R.layout.activity_track_history, null, false, component);
  }

  public static ActivityTrackHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTrackHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Resolves the binding through the activity_track_history layout id and casts the result to
    // this type.
    return (ActivityTrackHistoryBinding)bind(component, view, R.layout.activity_track_history);
  }
}
