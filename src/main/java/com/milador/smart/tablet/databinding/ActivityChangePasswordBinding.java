/*
 * Gives typed access to the activity_change_password layout and a bindable
 * ChangePasswordViewModel. The views are a button, three delete icons, five password-level images
 * and the title bar. The static inflate overloads all call DataBindingUtil.inflate with that
 * layout id. The bind overloads call ViewDataBinding.bind. Each casts the result to this type. The
 * views are set once in the constructor. The model is stored in mViewModel, which the concrete
 * class writes through setViewModel and getViewModel returns.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.mine.ChangePasswordViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

/**
 * Each public view field is final and set in the constructor, so callers can reach the views
 * directly without findViewById.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final ImageView ivAginDel;

  @NonNull
  public final ImageView ivNewDel;

  @NonNull
  public final ImageView ivPasswordLevel1;

  @NonNull
  public final ImageView ivPasswordLevel2;

  @NonNull
  public final ImageView ivPasswordLevel3;

  @NonNull
  public final ImageView ivPasswordLevel4;

  @NonNull
  public final ImageView ivPasswordLevel5;

  @NonNull
  public final ImageView ivThisDel;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  /**
   * Unlike the other bindings here, the model field is named mViewModel; getViewModel returns it,
   * and it may be null.
   */
  @Bindable
  protected ChangePasswordViewModel mViewModel;

  /**
   * The views are passed in the same order as the fields are declared; a concrete binding calling
   * this constructor must keep that order, because all nine ImageView parameters share one type
   * and a swap would not be caught at compile time.
   */
  protected ActivityChangePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnLogin, ImageView ivAginDel, ImageView ivNewDel,
      ImageView ivPasswordLevel1, ImageView ivPasswordLevel2, ImageView ivPasswordLevel3,
      ImageView ivPasswordLevel4, ImageView ivPasswordLevel5, ImageView ivThisDel,
      TitleToolBarLayout layoutTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.ivAginDel = ivAginDel;
    this.ivNewDel = ivNewDel;
    this.ivPasswordLevel1 = ivPasswordLevel1;
    this.ivPasswordLevel2 = ivPasswordLevel2;
    this.ivPasswordLevel3 = ivPasswordLevel3;
    this.ivPasswordLevel4 = ivPasswordLevel4;
    this.ivPasswordLevel5 = ivPasswordLevel5;
    this.ivThisDel = ivThisDel;
    this.layoutTitleBar = layoutTitleBar;
  }

  /**
   * The implementing class stores the model and decides which views refresh when it changes.
   */
  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the detached inflate using the default binding component.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return (ActivityChangePasswordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_password, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChangePasswordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of an activity_change_password layout, or the cast in the overload
   * below fails.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChangePasswordBinding)bind(bindingComponent, view, R.layout.activity_change_password);
  }
}
