/*
 * Data-binding base for one picture cell of layout_pic_item, exposing its three views as final
 * fields and the MyLocalMedia as a bindable variable. Each static factory resolves
 * R.layout.layout_pic_item through DataBindingUtil. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one. The concrete
 * subclass supplies setMediaItem and the binding logic.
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
import com.milador.smart.tablet.entities.picture.MyLocalMedia;

/**
 * Holds the views of layout_pic_item, one cell of the picture grid, and the MyLocalMedia shown in
 * it. GridImageAdapter loads the picture and sets the click listeners itself.
 */
public abstract class LayoutPicItemBinding extends ViewDataBinding {
  /**
   * Delete icon of the cell, supplied by the subclass from the mapped views.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPic;

  /**
   * Label for the media duration.
   */
  @NonNull
  public final TextView tvDuration;

  /**
   * Backing field for the mediaItem variable, written by the subclass's setMediaItem and null
   * until then.
   */
  @Bindable
  protected MyLocalMedia mMediaItem;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding; the subclass passes a
   * count of zero because it observes no fields.
   */
  protected LayoutPicItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDel, ImageView ivPic, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.ivPic = ivPic;
    this.tvDuration = tvDuration;
  }

  /**
   * Implementations store the item and request a rebind, so the views change on the next binding
   * pass rather than inside this call.
   */
  public abstract void setMediaItem(@Nullable MyLocalMedia mediaItem);

  @Nullable
  public MyLocalMedia getMediaItem() {
    // Returns the last value set, or null if none was set.
    return mMediaItem;
  }

  @NonNull
  public static LayoutPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and does not attach. The caller adds the root view.
    return DataBindingUtil.<LayoutPicItemBinding>inflate(inflater, R.layout.layout_pic_item, null, false, component);
  }

  @NonNull
  public static LayoutPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated root is also added to root; the binding is returned
    // either way.
    return DataBindingUtil.<LayoutPicItemBinding>inflate(inflater, R.layout.layout_pic_item, root, attachToRoot, component);
  }

  public static LayoutPicItemBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPicItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of layout_pic_item.
    return (LayoutPicItemBinding)bind(component, view, R.layout.layout_pic_item);
  }
}
