/*
 * Holds the three bound views and the SetFamilyCallPhoneViewModel for the
 * activity_set_family_call_phone layout, and gives static factories that inflate that layout or
 * bind an already inflated view to it. setViewModel is left abstract: the subclass stores into
 * mViewModel, which getViewModel reads back. Every factory ends in DataBindingUtil, which builds
 * the concrete binding for the layout.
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
import com.milador.smart.tablet.viewmodel.life.SetFamilyCallPhoneViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivitySetFamilyCallPhoneBinding extends ViewDataBinding {
  /**
   * The views are final and assigned once in the constructor, so they stay the same for the
   * binding's life.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @Bindable
  protected SetFamilyCallPhoneViewModel mViewModel;

  protected ActivitySetFamilyCallPhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etName, ImageView ivDel, TitleToolBarLayout layoutTitleBar) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivDel = ivDel;
    this.layoutTitleBar = layoutTitleBar;
  }

  public abstract void setViewModel(@Nullable SetFamilyCallPhoneViewModel viewModel);

  @Nullable
  public SetFamilyCallPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetFamilyCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and otherwise matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetFamilyCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil creates the binding class registered for this layout.
    return (ActivitySetFamilyCallPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_family_call_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetFamilyCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetFamilyCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must add the root view itself.
    return (ActivitySetFamilyCallPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set_family_call_phone, null, false, component);
  }

  public static ActivitySetFamilyCallPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetFamilyCallPhoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from this layout, so no new views are created.
    return (ActivitySetFamilyCallPhoneBinding)bind(component, view, R.layout.activity_set_family_call_phone);
  }
}
