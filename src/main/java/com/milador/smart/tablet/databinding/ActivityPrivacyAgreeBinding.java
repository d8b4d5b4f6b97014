/*
 * Base binding for the privacy-agreement layout. It holds the title bar and web view found in that
 * layout, two bindable variables (a PrivacyAgreeViewModel and a PrivacyAgreeEntity), and static
 * factories that inflate or bind R.layout.activity_privacy_agree. The setters are abstract, so
 * dirty tracking and view updates belong to the subclass. Each factory overload without a
 * DataBindingComponent passes DataBindingUtil's default one.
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
import com.milador.smart.tablet.entities.mine.PrivacyAgreeEntity;
import com.milador.smart.tablet.viewmodel.mine.PrivacyAgreeViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivityPrivacyAgreeBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final WebView wvContent;

  /**
   * Assigned by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected PrivacyAgreeViewModel viewModel;

  /**
   * Assigned by setDetailEntity; getDetailEntity returns null until then.
   */
  @Bindable
  protected PrivacyAgreeEntity detailEntity;

  /**
   * _localFieldCount is the number of observable slots the subclass will track.
   */
  protected ActivityPrivacyAgreeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TitleToolBarLayout layoutTitleBar, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.wvContent = wvContent;
  }

  public abstract void setViewModel(@Nullable PrivacyAgreeViewModel viewModel);

  public abstract void setDetailEntity(@Nullable PrivacyAgreeEntity detailEntity);

  @Nullable
  public PrivacyAgreeViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public PrivacyAgreeEntity getDetailEntity() {
    return detailEntity;
  }

  @NonNull
  public static ActivityPrivacyAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params and
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityPrivacyAgreeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_privacy_agree, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPrivacyAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, so the caller must add the root view itself.
    return (ActivityPrivacyAgreeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_privacy_agree, null, false, bindingComponent);
  }

  public static ActivityPrivacyAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPrivacyAgreeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view, and the cast assumes that view comes from
    // activity_privacy_agree.
    return (ActivityPrivacyAgreeBinding)bind(bindingComponent, view, R.layout.activity_privacy_agree);
  }
}
