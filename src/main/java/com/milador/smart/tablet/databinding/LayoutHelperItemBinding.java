/*
 * Declares the typed view holder for the helper item layout. It keeps final references to an
 * image, a text and a spacer view, plus the bound HelperItemViewData. Its static inflate and bind
 * entry points all lead to DataBindingUtil with R.layout.layout_helper_item. The abstract setter
 * is left to the concrete subclass, which stores the data and schedules the view update.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.mine.HelperItemViewData;

public abstract class LayoutHelperItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final View vInterval;

  /**
   * Holds the value last handed to setViewData in the subclass; it stays null until then, and
   * getViewData just returns it.
   */
  @Bindable
  protected HelperItemViewData mViewData;

  protected LayoutHelperItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRight, TextView tvMsg, View vInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.tvMsg = tvMsg;
    this.vInterval = vInterval;
  }

  public abstract void setViewData(@Nullable HelperItemViewData viewData);

  @Nullable
  public HelperItemViewData getViewData() {
    return mViewData;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated layout is added to root.
   */
  @NonNull
  public static LayoutHelperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so no parent layout params are applied and the
   * caller must add the returned root itself.
   */
  @NonNull
  public static LayoutHelperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHelperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutHelperItemBinding>inflate(inflater, R.layout.layout_helper_item, null, false, component);
  }

  @NonNull
  public static LayoutHelperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutHelperItemBinding>inflate(inflater, R.layout.layout_helper_item, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view; the cast expects the view to come from layout_helper_item.
   */
  public static LayoutHelperItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutHelperItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LayoutHelperItemBinding)bind(component, view, R.layout.layout_helper_item);
  }
}
