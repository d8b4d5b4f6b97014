/*
 * Declares the binding for the neighbour deletion layout, R.layout.activity_neighbor_del. It gives
 * public references to its title bar and list, holds a bindable NeighborDelViewModel, and offers
 * static factories to inflate or bind the layout. Where an inflate or bind overload omits an
 * argument, it supplies the default DataBindingComponent or a null parent and passes the call on
 * to DataBindingUtil or the base bind. A subclass implements setViewModel.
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
import com.milador.smart.tablet.viewmodel.neighbour.NeighborDelViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivityNeighborDelBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * getViewModel returns this unchanged, and it stays null until setViewModel runs.
   */
  @Bindable
  protected NeighborDelViewModel mViewModel;

  /**
   * Subclasses hand over the two views they located in the inflated layout.
   */
  protected ActivityNeighborDelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TitleToolBarLayout layoutTitleBar, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.rvContent = rvContent;
  }

  public abstract void setViewModel(@Nullable NeighborDelViewModel viewModel);

  @Nullable
  public NeighborDelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNeighborDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload uses no parent and does not attach, so the caller adds the returned root view to
   * the hierarchy.
   */
  @NonNull
  public static ActivityNeighborDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNeighborDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityNeighborDelBinding>inflate(inflater, R.layout.activity_neighbor_del, null, false, component);
  }

  @NonNull
  public static ActivityNeighborDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityNeighborDelBinding>inflate(inflater, R.layout.activity_neighbor_del, root, attachToRoot, component);
  }

  public static ActivityNeighborDelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_neighbor_del.
   */
  public static ActivityNeighborDelBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityNeighborDelBinding)bind(component, view, R.layout.activity_neighbor_del);
  }
}
