/*
 * Declares the binding type for layout_mine_item. Its inflate and bind overloads route through
 * DataBindingUtil with that layout id, use the default component when none is given, and cast the
 * result. Five views become public final fields set once in the constructor. A bindable
 * MineElderViewData is kept for a setter the subclass supplies.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.mine.MineElderViewData;
import com.library.widget.CircleImageView;

public abstract class LayoutMineItemBinding extends ViewDataBinding {
  @NonNull
  public static LayoutMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false give a detached view.
    return (LayoutMineItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_mine_item, null, false, component);
  }

  @NonNull
  public static LayoutMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutMineItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_mine_item, root, attachToRoot, component);
  }

  public static LayoutMineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMineItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (LayoutMineItemBinding)bind(component, view, R.layout.layout_mine_item);
  }

  /**
   * Shows viewData.image through the implementation's loadUserIcon call.
   */
  @NonNull
  public final CircleImageView ivUserIcon;

  /**
   * layoutContent, tvBirthday and vInterval are found by id in the implementation and receive no
   * bound values.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvBirthday;

  /**
   * Shows viewData.name and, through a text watcher the implementation installs, writes edits back
   * into it.
   */
  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vInterval;

  /**
   * Null until setViewData runs; getViewData returns it as stored.
   */
  @Bindable
  protected MineElderViewData viewData;

  protected LayoutMineItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivUserIcon, LinearLayout layoutContent,
      TextView tvBirthday, TextView tvUserName, View vInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserIcon = ivUserIcon;
    this.layoutContent = layoutContent;
    this.tvBirthday = tvBirthday;
    this.tvUserName = tvUserName;
    this.vInterval = vInterval;
  }

  @Nullable
  public MineElderViewData getViewData() {
    return viewData;
  }

  public abstract void setViewData(@Nullable MineElderViewData viewData);
}
