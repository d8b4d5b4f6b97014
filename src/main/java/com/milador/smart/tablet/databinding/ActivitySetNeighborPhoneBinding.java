/*
 * Typed access to the views of the activity_set_neighbor_phone layout and to the
 * SetNeighborPhoneViewModel bound to them. Callers get an instance from one of the static inflate
 * overloads, which build the view tree, or from bind, which wraps a view that is already inflated.
 * Each overload without a component argument passes DataBindingUtil's default component and then
 * delegates to an overload that takes one. The subclass passes in the three view references
 * through the protected constructor and implements setViewModel, while getViewModel only returns
 * the stored field.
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
import com.milador.smart.tablet.viewmodel.neighbour.SetNeighborPhoneViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivitySetNeighborPhoneBinding extends ViewDataBinding {

  /**
   * Phone number field; the implementation keeps its text in two-way sync with the view model's
   * neighborPhoneData.
   */
  @NonNull
  public final EditText etName;

  /**
   * Delete icon; its visibility follows whether the phone text is empty, and its clicks call the
   * view model's clear.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  /**
   * Only the subclass's setViewModel writes this field, and that call also schedules a rebind.
   */
  @Bindable
  protected SetNeighborPhoneViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks; the
   * implementation passes 1.
   */
  protected ActivitySetNeighborPhoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etName, ImageView ivDel, TitleToolBarLayout layoutTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivDel = ivDel;
    this.layoutTitleBar = layoutTitleBar;
  }

  public abstract void setViewModel(@Nullable SetNeighborPhoneViewModel viewModel);

  @Nullable
  public SetNeighborPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetNeighborPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so every root and attach variant shares one inflate
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetNeighborPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetNeighborPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return (ActivitySetNeighborPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_neighbor_phone, null, false, component);
  }

  @NonNull
  public static ActivitySetNeighborPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivitySetNeighborPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_neighbor_phone, root, attachToRoot, component);
  }

  public static ActivitySetNeighborPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetNeighborPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_set_neighbor_phone; the cast assumes the view
    // came from that layout.
    return (ActivitySetNeighborPhoneBinding)bind(component, view, R.layout.activity_set_neighbor_phone);
  }
}
