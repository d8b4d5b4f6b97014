/*
 * Gives typed access to the three text views of the photo bottom sheet layout. Every inflate
 * overload ends in DataBindingUtil.inflate with layout_photo_bottom_dialog, and each overload
 * without a component argument fills in DataBindingUtil's default component. The bind overloads
 * wrap a view that was inflated elsewhere.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

/**
 * Holds the views of layout_photo_bottom_dialog: the camera, album and cancel options. The layout
 * declares no variables; PhotoBottomLayoutDialog sets the click listeners itself.
 */
public abstract class LayoutPhotoBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPicture;

  /**
   * Called by a subclass with the views already looked up. The fields are final, so each view
   * reference is set once here and never changes.
   */
  protected LayoutPhotoBottomDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvCamera, TextView tvNegative, TextView tvPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCamera = tvCamera;
    this.tvNegative = tvNegative;
    this.tvPicture = tvPicture;
  }

  @NonNull
  public static LayoutPhotoBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPhotoBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPhotoBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so layout params declared on the XML root are not applied until the
    // caller adds the view to a container.
    return DataBindingUtil.<LayoutPhotoBottomDialogBinding>inflate(inflater, R.layout.layout_photo_bottom_dialog, null, false, component);
  }

  @NonNull
  public static LayoutPhotoBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root at once. With false, root only
    // supplies the layout params.
    return DataBindingUtil.<LayoutPhotoBottomDialogBinding>inflate(inflater, R.layout.layout_photo_bottom_dialog, root, attachToRoot, component);
  }

  public static LayoutPhotoBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through as given, so a null component is not replaced by the default
   * one here.
   */
  public static LayoutPhotoBottomDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of layout_photo_bottom_dialog.
    return (LayoutPhotoBottomDialogBinding)bind(component, view, R.layout.layout_photo_bottom_dialog);
  }
}
