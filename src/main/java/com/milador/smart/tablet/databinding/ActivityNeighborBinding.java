/*
 * Declares the binding for the neighbour screen layout. It gives public references to the layout's
 * views: two refresh layouts each wrapping a list, a menu image, two text views and the title bar.
 * It also holds a bindable view model and offers static factories that inflate or bind that
 * layout. Each inflate overload fills in the defaults it lacks and ends in DataBindingUtil.inflate
 * with R.layout.activity_neighbor, and each bind overload ends in the base-class bind the same
 * way. A subclass supplies setViewModel and the actual view updates.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.neighbour.NeighborViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityNeighborBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final RecyclerView rvEmergency;

  @NonNull
  public final RecyclerView rvNeighbor;

  @NonNull
  public final SmartRefreshLayout smartRefreshEmergency;

  @NonNull
  public final SmartRefreshLayout smartRefreshNeighbor;

  @NonNull
  public final TextView tvNeighbourTitle;

  @NonNull
  public final TextView tvNeighbourType;

  /**
   * This is set through the subclass's setViewModel, and getViewModel returns it unchanged, so it
   * is null until one is set.
   */
  @Bindable
  protected NeighborViewModel mViewModel;

  /**
   * Subclasses pass in the views they located in the inflated layout, and _localFieldCount is how
   * many observable fields they track.
   */
  protected ActivityNeighborBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMenu, TitleToolBarLayout layoutTitleBar,
      RecyclerView rvEmergency, RecyclerView rvNeighbor, SmartRefreshLayout smartRefreshEmergency,
      SmartRefreshLayout smartRefreshNeighbor, TextView tvNeighbourTitle,
      TextView tvNeighbourType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    this.layoutTitleBar = layoutTitleBar;
    this.rvEmergency = rvEmergency;
    this.rvNeighbor = rvNeighbor;
    this.smartRefreshEmergency = smartRefreshEmergency;
    this.smartRefreshNeighbor = smartRefreshNeighbor;
    this.tvNeighbourTitle = tvNeighbourTitle;
    this.tvNeighbourType = tvNeighbourType;
  }

  public abstract void setViewModel(@Nullable NeighborViewModel viewModel);

  @Nullable
  public NeighborViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNeighborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload inflates with no parent and without attaching, so the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityNeighborBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNeighborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityNeighborBinding>inflate(inflater, R.layout.activity_neighbor, null, false, component);
  }

  @NonNull
  public static ActivityNeighborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityNeighborBinding>inflate(inflater, R.layout.activity_neighbor, root, attachToRoot, component);
  }

  /**
   * This binds a view already inflated from activity_neighbor, and the cast in the overload
   * assumes the view came from that layout.
   */
  public static ActivityNeighborBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNeighborBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityNeighborBinding)bind(component, view, R.layout.activity_neighbor);
  }
}
