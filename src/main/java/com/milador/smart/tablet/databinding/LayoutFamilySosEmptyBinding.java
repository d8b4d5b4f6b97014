/*
 * Holds the four views of a no-data panel (an add image, a title text and a content text inside a
 * LinearLayout) and the static ways to create that binding. The inflate overloads all end in
 * DataBindingUtil.inflate with layout_family_sos_empty, using the default component, or a null
 * unattached parent, when those are not passed. The bind overloads cast what the base bind returns
 * for a view already inflated from that layout. No data variable is declared, so callers work with
 * the views only through the public fields.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public abstract class LayoutFamilySosEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final TextView tvNoDataContent;

  @NonNull
  public final TextView tvNoDataTitle;

  /**
   * Stores the views already cast by the subclass; the base class receives the observable slot
   * count, which the subclass passes as 0.
   */
  protected LayoutFamilySosEmptyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAdd, LinearLayout layoutNoData, TextView tvNoDataContent,
      TextView tvNoDataTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.layoutNoData = layoutNoData;
    this.tvNoDataContent = tvNoDataContent;
    this.tvNoDataTitle = tvNoDataTitle;
  }

  @NonNull
  public static LayoutFamilySosEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFamilySosEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFamilySosEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned binding's root is not added to any
    // ViewGroup.
    return DataBindingUtil.<LayoutFamilySosEmptyBinding>inflate(inflater, R.layout.layout_family_sos_empty, null, false, component);
  }

  @NonNull
  public static LayoutFamilySosEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutFamilySosEmptyBinding>inflate(inflater, R.layout.layout_family_sos_empty, root, attachToRoot, component);
  }

  public static LayoutFamilySosEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from layout_family_sos_empty.
   */
  public static LayoutFamilySosEmptyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (LayoutFamilySosEmptyBinding)bind(component, view, R.layout.layout_family_sos_empty);
  }
}
