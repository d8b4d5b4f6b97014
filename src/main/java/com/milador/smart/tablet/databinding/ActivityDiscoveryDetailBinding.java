/*
 * Exposes the views and view-model variable of the activity_discovery_detail layout: the title bar
 * and the web view as final fields, plus a bindable DiscoveryDetailViewModel. Callers get an
 * instance through the static inflate or bind overloads. All of them end in a DataBindingUtil call
 * with that layout id and cast the result to this type. The view-model setter is abstract, so the
 * concrete subclass decides how a new model reaches the views.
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
import com.milador.smart.tablet.viewmodel.discovery.DiscoveryDetailViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivityDiscoveryDetailBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final WebView wvContent;

  /**
   * Written only by the subclass's setViewModel and returned unchanged by getViewModel, so it is
   * null until a model is set.
   */
  @Bindable
  protected DiscoveryDetailViewModel mViewModel;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount tells the base class how
   * many observable values the subclass tracks.
   */
  protected ActivityDiscoveryDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TitleToolBarLayout layoutTitleBar, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.wvContent = wvContent;
  }

  public abstract void setViewModel(@Nullable DiscoveryDetailViewModel viewModel);

  @Nullable
  public DiscoveryDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component take DataBindingUtil's default one and then delegate, so every
   * path inflates the same layout.
   */
  @NonNull
  public static ActivityDiscoveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscoveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscoveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityDiscoveryDetailBinding)DataBindingUtil.<ActivityDiscoveryDetailBinding>inflate(inflater, R.layout.activity_discovery_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDiscoveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return (ActivityDiscoveryDetailBinding)DataBindingUtil.<ActivityDiscoveryDetailBinding>inflate(inflater, R.layout.activity_discovery_detail, null, false, bindingComponent);
  }

  public static ActivityDiscoveryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDiscoveryDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view; it must be the root of an activity_discovery_detail layout,
    // since that layout id drives the lookup.
    return (ActivityDiscoveryDetailBinding)bind(bindingComponent, view, R.layout.activity_discovery_detail);
  }
}
