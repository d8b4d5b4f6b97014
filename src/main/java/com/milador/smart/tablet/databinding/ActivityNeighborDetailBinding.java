/*
 * Declares the typed view fields and the factory methods for the neighbour detail layout, and
 * leaves the model wiring to a concrete subclass. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_neighbor_detail. The shorter overloads fill in
 * the default binding component and, where no parent is given, a null root that is not attached.
 * bind wraps a view that was already inflated from that layout. setViewModel is abstract, and
 * getViewModel returns the protected field that the subclass writes.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.neighbour.NeighborDetailViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.library.widget.CircleImageView;

/**
 * Holds one final reference per view that the layout exposes. The constructor fills each reference
 * once, so callers reach these views without looking them up.
 */
public abstract class ActivityNeighborDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConnectingNeighbours;

  @NonNull
  public final AppCompatButton btnVideoPhone;

  @NonNull
  public final CircleImageView ivHeadPortrait;

  @NonNull
  public final RelativeLayout layoutContactNumber;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutHeadPortrait;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected NeighborDetailViewModel neighborDetailViewModel;

  /**
   * The view arguments arrive in a fixed order from the subclass, which takes them out of the
   * mapped layout. _localFieldCount is the number of observable slots the base class keeps for
   * this binding.
   */
  protected ActivityNeighborDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConnectingNeighbours, AppCompatButton btnVideoPhone,
      CircleImageView ivHeadPortrait, RelativeLayout layoutContactNumber,
      LinearLayout layoutContent, RelativeLayout layoutHeadPortrait, LinearLayout layoutMenu,
      RelativeLayout layoutName, TitleToolBarLayout layoutTitleBar, TextView tvContactNumber,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnectingNeighbours = btnConnectingNeighbours;
    this.btnVideoPhone = btnVideoPhone;
    this.ivHeadPortrait = ivHeadPortrait;
    this.layoutContactNumber = layoutContactNumber;
    this.layoutContent = layoutContent;
    this.layoutHeadPortrait = layoutHeadPortrait;
    this.layoutMenu = layoutMenu;
    this.layoutName = layoutName;
    this.layoutTitleBar = layoutTitleBar;
    this.tvContactNumber = tvContactNumber;
    this.tvName = tvName;
  }

  /**
   * Implementations store the model and ask for a rebind, so the views pick up its values on the
   * next binding pass.
   */
  public abstract void setViewModel(@Nullable NeighborDetailViewModel viewModel);

  @Nullable
  public NeighborDetailViewModel getViewModel() {
    return neighborDetailViewModel;
  }

  /**
   * Inflates with no parent and with the default binding component.
   */
  @NonNull
  public static ActivityNeighborDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNeighborDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout resource decides which concrete binding DataBindingUtil builds, and the cast
    // narrows that result to this type.
    return (ActivityNeighborDetailBinding)DataBindingUtil.<ActivityNeighborDetailBinding>inflate(inflater, R.layout.activity_neighbor_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityNeighborDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNeighborDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNeighborDetailBinding)DataBindingUtil.<ActivityNeighborDetailBinding>inflate(inflater, R.layout.activity_neighbor_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that already exists instead of inflating a new one, using the default component.
   */
  public static ActivityNeighborDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNeighborDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Goes through the base class's bind for activity_neighbor_detail, with the chosen component.
    return (ActivityNeighborDetailBinding)bind(bindingComponent, view, R.layout.activity_neighbor_detail);
  }
}
