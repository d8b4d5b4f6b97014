/*
 * Holds the three bound views and the SetNeighborNameViewModel for the activity_set_neighbor_name
 * layout, and provides static factories to inflate that layout or attach a binding to a view
 * already inflated from it. A subclass implements setViewModel by writing mViewModel, which
 * getViewModel returns. Each factory delegates to DataBindingUtil, which constructs the concrete
 * binding for the layout.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.neighbour.SetNeighborNameViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivitySetNeighborNameBinding extends ViewDataBinding {
  /**
   * The final view fields are assigned once in the constructor and do not change afterwards.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @Bindable
  protected SetNeighborNameViewModel mViewModel;

  protected ActivitySetNeighborNameBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etName, ImageView ivDel, TitleToolBarLayout layoutTitleBar) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivDel = ivDel;
    this.layoutTitleBar = layoutTitleBar;
  }

  public abstract void setViewModel(@Nullable SetNeighborNameViewModel viewModel);

  @Nullable
  public SetNeighborNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetNeighborNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent; otherwise the same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetNeighborNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Casting is sound because DataBindingUtil returns the binding class mapped to this layout id.
    return (ActivitySetNeighborNameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_neighbor_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNeighborNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetNeighborNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach, so parent layout params are not applied and the caller adds the
    // root view.
    return (ActivitySetNeighborNameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_neighbor_name, null, false, component);
  }

  public static ActivitySetNeighborNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetNeighborNameBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Attaches to existing views from this layout rather than inflating new ones.
    return (ActivitySetNeighborNameBinding)bind(component, view, R.layout.activity_set_neighbor_name);
  }
}
