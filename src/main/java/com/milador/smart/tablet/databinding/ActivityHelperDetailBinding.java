/*
 * Declares the binding for the activity_helper_detail layout. It holds that layout's
 * TitleToolBarLayout and WebView, plus two bindable variables, a HelperDetailEntity and a
 * HelperDetailViewModel, whose setters a subclass implements. Each inflate overload reaches
 * DataBindingUtil.inflate with this layout, uses the default binding component when none is given,
 * and casts the result back to this type. bind does the same for a view that already exists.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.mine.HelperDetailEntity;
import com.milador.smart.tablet.viewmodel.mine.HelperDetailViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivityHelperDetailBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final WebView wvContent;

  @Bindable
  protected HelperDetailEntity mDetailEntity;

  @Bindable
  protected HelperDetailViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable values the subclass may
   * register.
   */
  protected ActivityHelperDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TitleToolBarLayout layoutTitleBar, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.wvContent = wvContent;
  }

  public abstract void setDetailEntity(@Nullable HelperDetailEntity detailEntity);

  public abstract void setViewModel(@Nullable HelperDetailViewModel viewModel);

  @Nullable
  public HelperDetailEntity getDetailEntity() {
    return mDetailEntity;
  }

  @Nullable
  public HelperDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHelperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the inflated tree is returned unattached for the
    // caller to place.
    return (ActivityHelperDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_helper_detail, null, false, component);
  }

  @NonNull
  public static ActivityHelperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityHelperDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_helper_detail, root, attachToRoot, component);
  }

  public static ActivityHelperDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHelperDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from activity_helper_detail, since bind looks up the
    // binding for that layout id.
    return (ActivityHelperDetailBinding)bind(component, view, R.layout.activity_helper_detail);
  }
}
