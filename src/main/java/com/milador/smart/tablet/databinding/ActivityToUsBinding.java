/*
 * Declares the typed holder for the activity_to_us layout. It exposes the title bar and the
 * WebView as final fields and keeps two bindable variables, a ToUsEntity and a ToUsViewModel.
 * Their setters are abstract and are implemented by ActivityToUsBindingImpl. Every static inflate
 * and bind overload ends in DataBindingUtil, which builds the concrete binding for this layout and
 * returns it typed as this class.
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
import com.milador.smart.tablet.entities.mine.ToUsEntity;
import com.milador.smart.tablet.viewmodel.mine.ToUsViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivityToUsBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final WebView wvContent;

  @Bindable
  protected ToUsEntity detailEntity;

  @Bindable
  protected ToUsViewModel viewModel;

  /**
   * Stores views that the subclass has already located, once. The count of observed local fields
   * is passed straight to ViewDataBinding.
   */
  protected ActivityToUsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TitleToolBarLayout layoutTitleBar, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.wvContent = wvContent;
  }

  /**
   * Abstract, so the stored entity and any rebind follow the subclass's rules.
   */
  public abstract void setDetailEntity(@Nullable ToUsEntity detailEntity);

  @Nullable
  public ToUsEntity getDetailEntity() {
    return detailEntity;
  }

  public abstract void setViewModel(@Nullable ToUsViewModel viewModel);

  @Nullable
  public ToUsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityToUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityToUsBinding>inflate(inflater, R.layout.activity_to_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and with attachToRoot false, so the caller must attach the returned
    // root view itself.
    return DataBindingUtil.<ActivityToUsBinding>inflate(inflater, R.layout.activity_to_us, null, false, component);
  }

  public static ActivityToUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityToUsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Resolves the binding through the activity_to_us layout id and casts the result to this type.
    return (ActivityToUsBinding)bind(component, view, R.layout.activity_to_us);
  }
}
