/*
 * Declares the typed binding for the activity_complaints layout, exposing its title bar and
 * picture RecyclerView as fields and holding a ComplaintsViewModel. The static inflate and bind
 * overloads delegate to DataBindingUtil with the layout id and cast the result. The two-argument
 * overloads supply the default binding component, and a concrete subclass implements setViewModel.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.mine.ComplaintsViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivityComplaintsBinding extends ViewDataBinding {
  @Bindable
  protected ComplaintsViewModel mViewModel;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final RecyclerView rvPic;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observed-field slots.
   */
  protected ActivityComplaintsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TitleToolBarLayout layoutTitleBar, RecyclerView rvPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.rvPic = rvPic;
  }

  public abstract void setViewModel(@Nullable ComplaintsViewModel viewModel);

  @Nullable
  public ComplaintsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ActivityComplaintsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_complaints, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent with attachToRoot false returns a detached view hierarchy for the
    // caller to place.
    return (ActivityComplaintsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_complaints, null, false, component);
  }

  public static ActivityComplaintsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityComplaintsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast only holds if the view was inflated from activity_complaints.
    return (ActivityComplaintsBinding)bind(component, view, R.layout.activity_complaints);
  }
}
