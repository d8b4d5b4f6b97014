/*
 * Declares the view fields and factory methods for the nickname layout: an EditText, an ImageView
 * and the title bar. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_nick_name. The shorter overloads supply the default component and a null root
 * that is not attached, and bind wraps a view that was already inflated. A subclass writes the
 * model field through the abstract setViewModel, and getViewModel reads it back.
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
import com.milador.smart.tablet.viewmodel.mine.NickNameViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

/**
 * The three view references are final and set once in the constructor, so they stay fixed for the
 * life of the binding.
 */
public abstract class ActivityNickNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @Bindable
  protected NickNameViewModel nickNameViewModel;

  /**
   * _localFieldCount is passed on to the base class as the number of observable slots it keeps.
   * The views arrive in the order the subclass takes them from the mapped layout.
   */
  protected ActivityNickNameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etName, ImageView ivDel, TitleToolBarLayout layoutTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivDel = ivDel;
    this.layoutTitleBar = layoutTitleBar;
  }

  /**
   * Implementations store the model and ask for a rebind, so the views take up its values on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable NickNameViewModel viewModel);

  @Nullable
  public NickNameViewModel getViewModel() {
    return nickNameViewModel;
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout resource decides which concrete binding is built, and the cast narrows it to this
    // type.
    return (ActivityNickNameBinding)DataBindingUtil.<ActivityNickNameBinding>inflate(inflater, R.layout.activity_nick_name, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Full form that the three-argument overload delegates to, with the caller choosing the parent
    // and whether to attach.
    return (ActivityNickNameBinding)DataBindingUtil.<ActivityNickNameBinding>inflate(inflater, R.layout.activity_nick_name, root, attachToRoot, bindingComponent);
  }

  public static ActivityNickNameBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNickNameBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Goes through the base class's bind for activity_nick_name, with the chosen component.
    return (ActivityNickNameBinding)bind(bindingComponent, view, R.layout.activity_nick_name);
  }
}
