/*
 * Declares the abstract binding for activity_sos_call, which exposes the title bar, the list and
 * the refresh container as final fields and holds the view model in a @Bindable field. A concrete
 * subclass supplies setViewModel. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_sos_call, and the shorter overloads fill in the default component. The bind
 * overloads wrap an already inflated view in the same way.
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
import com.milador.smart.tablet.viewmodel.life.FamilyCallViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the SOS contact layout. It holds the title bar and the refresh container with its
 * list. SOSCallActivity reuses FamilyCallViewModel, so that is the type of the view model.
 */
public abstract class ActivitySosCallBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @Bindable
  protected FamilyCallViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks; the three
   * views come from that subclass's bindings array.
   */
  protected ActivitySosCallBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TitleToolBarLayout layoutTitleBar, RecyclerView rvContent, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
  }

  public abstract void setViewModel(@Nullable FamilyCallViewModel viewModel);

  @Nullable
  public FamilyCallViewModel getViewModel() {
    // Null until the subclass stores a model in mViewModel.
    return mViewModel;
  }

  @NonNull
  public static ActivitySosCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, so the view gets no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySosCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySosCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySosCallBinding)DataBindingUtil.<ActivitySosCallBinding>inflate(inflater, R.layout.activity_sos_call, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySosCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the layout parameters of the root element are not resolved against any
    // container.
    return (ActivitySosCallBinding)DataBindingUtil.<ActivitySosCallBinding>inflate(inflater, R.layout.activity_sos_call, null, false, bindingComponent);
  }

  public static ActivitySosCallBinding bind(@NonNull View view) {
    // Uses the default component, as the parameterless inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySosCallBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from activity_sos_call.
    return (ActivitySosCallBinding)bind(bindingComponent, view, R.layout.activity_sos_call);
  }
}
