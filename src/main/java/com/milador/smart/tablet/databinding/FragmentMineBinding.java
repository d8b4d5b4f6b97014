/*
 * Gives typed access to the fragment_mine layout: a login button, a circular user image, four
 * TextViews, and a NoScrollRecyclerView inside a NestedScrollView under a SmartRefreshLayout, plus
 * a MineViewModel slot. Every static inflate overload ends in DataBindingUtil.inflate with the
 * fragment_mine id, and bind ends in ViewDataBinding.bind. The shorter overloads supply the
 * default component and delegate. A concrete subclass looks up the views, calls the constructor
 * and implements setViewModel.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.step.NoScrollRecyclerView;
import com.library.widget.CircleImageView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.main.MineViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_mine that have ids, plus the MineViewModel. The elder list lives in
 * rvContent inside the nsvContent scroll view, under the smartRefresh pull-to-refresh layout.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it refers to the same view for
   * the life of the binding.
   */
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final NoScrollRecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvThisEdition;

  @NonNull
  public final TextView tvTypeSystemUpdate;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * The subclass passes the views in exactly this parameter order, which is the alphabetical order
   * of the field names.
   */
  protected FragmentMineBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnLogin, CircleImageView ivUserIcon,
      NestedScrollView nsvContent, NoScrollRecyclerView rvContent, SmartRefreshLayout smartRefresh,
      TextView tvPhoneNumber, TextView tvThisEdition, TextView tvTypeSystemUpdate,
      TextView tvUserName) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks, and the
    // views themselves are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.ivUserIcon = ivUserIcon;
    this.nsvContent = nsvContent;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvThisEdition = tvThisEdition;
    this.tvTypeSystemUpdate = tvTypeSystemUpdate;
    this.tvUserName = tvUserName;
  }

  /**
   * The base class holds only the field. Storing the model and any rebind are up to the
   * implementation.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  /**
   * Returns the last model stored, or null if none.
   */
  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component. With attachToRoot false, root only supplies layout
   * parameters and the tree is not added to it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent-less variant with the default component.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach. The caller adds the root view.
    return (FragmentMineBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * The cast throws ClassCastException if fragment_mine is bound to another binding type. The tree
   * is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentMineBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Binds an existing tree with the default component rather than inflating a new one.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMineBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_mine layout.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
