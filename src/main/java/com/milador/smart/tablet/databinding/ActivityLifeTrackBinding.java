/*
 * Declares the view references and the LifeTrackViewModel slot for the activity_life_track layout,
 * and offers static factories that inflate or bind that layout. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_life_track. When the caller leaves them out, the
 * overloads fill in the default binding component or a null parent, and bind does the same for an
 * existing view. A concrete subclass passes the resolved views to the constructor and must
 * implement setViewModel.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.life.LifeTrackViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityLifeTrackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final RelativeLayout layoutElderlyPosition;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final RelativeLayout layoutsDeviceMsg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvErrorType;

  @NonNull
  public final TextView tvLifePosition;

  @NonNull
  public final TextView tvLifeTime;

  @NonNull
  public final TextView tvNoError;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSetMsg;

  @Bindable
  protected LifeTrackViewModel mViewModel;

  /**
   * Stores the views that the subclass has already pulled out of the inflated layout.
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the subclass
   * will watch.
   */
  protected ActivityLifeTrackBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivErrorIcon, RelativeLayout layoutElderlyPosition,
      LinearLayout layoutError, TitleToolBarLayout layoutTitleBar,
      RelativeLayout layoutsDeviceMsg, RecyclerView rvContent, SmartRefreshLayout smartRefresh,
      TextView tvErrorMsg, TextView tvErrorType, TextView tvLifePosition, TextView tvLifeTime,
      TextView tvNoError, TextView tvSet, TextView tvSetMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivErrorIcon = ivErrorIcon;
    this.layoutElderlyPosition = layoutElderlyPosition;
    this.layoutError = layoutError;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutsDeviceMsg = layoutsDeviceMsg;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorType = tvErrorType;
    this.tvLifePosition = tvLifePosition;
    this.tvLifeTime = tvLifeTime;
    this.tvNoError = tvNoError;
    this.tvSet = tvSet;
    this.tvSetMsg = tvSetMsg;
  }

  /**
   * The subclass implements this to store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable LifeTrackViewModel viewModel);

  @Nullable
  public LifeTrackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLifeTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLifeTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLifeTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root view comes back detached and
    // the caller must add it to a hierarchy itself.
    return (ActivityLifeTrackBinding)DataBindingUtil.inflate(inflater, R.layout.activity_life_track, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityLifeTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // The cast relies on DataBindingUtil returning the binding registered for activity_life_track.
    return (ActivityLifeTrackBinding)DataBindingUtil.inflate(inflater, R.layout.activity_life_track, root, attachToRoot, _bindingComponent);
  }

  public static ActivityLifeTrackBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLifeTrackBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Wraps a view that is already inflated from activity_life_track. The layout id is passed so
    // that the lookup resolves the binding for that layout.
    return (ActivityLifeTrackBinding)bind(_bindingComponent, view, R.layout.activity_life_track);
  }
}
