/*
 * Holds the views and bindable state for the activity_birthday_set layout: the title bar, the name
 * text view and a BirthdaySetViewModel. Every static inflate overload ends in
 * DataBindingUtil.inflate with that layout id. Every bind overload ends in ViewDataBinding.bind,
 * and the result is cast to this type. Redrawing when the model changes is left to the subclass
 * that implements setViewModel.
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
import com.milador.smart.tablet.viewmodel.mine.BirthdaySetViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivityBirthdaySetBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final TextView tvName;

  /**
   * Exposed through getViewModel and may be null until a model is supplied through setViewModel.
   */
  @Bindable
  protected BirthdaySetViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks; it is passed
   * through to ViewDataBinding unchanged.
   */
  protected ActivityBirthdaySetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TitleToolBarLayout layoutTitleBar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable BirthdaySetViewModel viewModel);

  @Nullable
  public BirthdaySetViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityBirthdaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * view hierarchy.
   */
  @NonNull
  public static ActivityBirthdaySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBirthdaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBirthdaySetBinding)DataBindingUtil.inflate(inflater, R.layout.activity_birthday_set, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBirthdaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBirthdaySetBinding)DataBindingUtil.inflate(inflater, R.layout.activity_birthday_set, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_birthday_set layout, since the result is
   * cast to this binding type.
   */
  public static ActivityBirthdaySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBirthdaySetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBirthdaySetBinding)bind(bindingComponent, view, R.layout.activity_birthday_set);
  }
}
