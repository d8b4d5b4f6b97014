/*
 * Declares the view handles and bindable variables for the smart bracelet layout, and the static
 * factories that inflate or bind it. The view fields are final and set once by the constructor
 * from views a concrete subclass has located, so each stays tied to the hierarchy it came from.
 * The entity and view model are exposed through getters and changed through abstract setters left
 * to that subclass. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_smart_bracelet, falling back to the default binding component, and bind casts
 * the binding found for an existing view of that layout.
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

import com.baidu.mapapi.map.MapView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.life.SmartBraceletEntity;
import com.milador.smart.tablet.viewmodel.life.SmartBraceletViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public abstract class ActivitySmartBraceletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhine;

  @NonNull
  public final ImageView ivTime;

  /**
   * Container views for content, the error list, life track, thing state, today's steps and device
   * message, reachable directly by code holding this binding.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutErrorList;

  @NonNull
  public final RelativeLayout layoutLifeTrack;

  @NonNull
  public final LinearLayout layoutThingState;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final RelativeLayout layoutTodaySteps;

  @NonNull
  public final RelativeLayout layoutsDeviceMsg;

  /**
   * The map view inflated with this layout; callers reach that one instance through this field.
   */
  @NonNull
  public final MapView mapContent;

  /**
   * Text views for the alarm, caution, low power, message, settings and step count areas.
   */
  @NonNull
  public final TextView tvElderlyAlarm;

  @NonNull
  public final TextView tvLifeCaution;

  @NonNull
  public final TextView tvLifeLowPower;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSetMsg;

  @NonNull
  public final TextView tvStepsCount;

  @NonNull
  public final TextView tvStepsNo;

  @NonNull
  public final TextView tvStepsUnit;

  /**
   * Bracelet data, null until setEntity is called, since Java leaves the field null by default.
   */
  @Bindable
  protected SmartBraceletEntity mEntity;

  /**
   * View model, likewise null until setViewModel is called.
   */
  @Bindable
  protected SmartBraceletViewModel mViewModel;

  /**
   * Views must arrive in exactly this parameter order, because many share a type and a swapped
   * pair would still compile.
   */
  protected ActivitySmartBraceletBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhine, ImageView ivTime, LinearLayout layoutContent,
      LinearLayout layoutErrorList, RelativeLayout layoutLifeTrack, LinearLayout layoutThingState,
      TitleToolBarLayout layoutTitleBar, RelativeLayout layoutTodaySteps,
      RelativeLayout layoutsDeviceMsg, MapView mapContent, TextView tvElderlyAlarm,
      TextView tvLifeCaution, TextView tvLifeLowPower, TextView tvMsg, TextView tvSet,
      TextView tvSetMsg, TextView tvStepsCount, TextView tvStepsNo, TextView tvStepsUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhine = ivPhine;
    this.ivTime = ivTime;
    this.layoutContent = layoutContent;
    this.layoutErrorList = layoutErrorList;
    this.layoutLifeTrack = layoutLifeTrack;
    this.layoutThingState = layoutThingState;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutTodaySteps = layoutTodaySteps;
    this.layoutsDeviceMsg = layoutsDeviceMsg;
    this.mapContent = mapContent;
    this.tvElderlyAlarm = tvElderlyAlarm;
    this.tvLifeCaution = tvLifeCaution;
    this.tvLifeLowPower = tvLifeLowPower;
    this.tvMsg = tvMsg;
    this.tvSet = tvSet;
    this.tvSetMsg = tvSetMsg;
    this.tvStepsCount = tvStepsCount;
    this.tvStepsNo = tvStepsNo;
    this.tvStepsUnit = tvStepsUnit;
  }

  /**
   * Left to the concrete binding; getEntity only returns the stored field.
   */
  public abstract void setEntity(@Nullable SmartBraceletEntity entity);

  @Nullable
  public SmartBraceletEntity getEntity() {
    return mEntity;
  }

  public abstract void setViewModel(@Nullable SmartBraceletViewModel viewModel);

  @Nullable
  public SmartBraceletViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySmartBraceletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers without a custom DataBindingComponent get the
    // global one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmartBraceletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmartBraceletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySmartBraceletBinding)DataBindingUtil.inflate(inflater, R.layout.activity_smart_bracelet, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySmartBraceletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root and attachToRoot pass straight through, so with attachToRoot true the inflated
    // hierarchy is added to root.
    return (ActivitySmartBraceletBinding)DataBindingUtil.inflate(inflater, R.layout.activity_smart_bracelet, root, attachToRoot, bindingComponent);
  }

  public static ActivitySmartBraceletBinding bind(@NonNull View view) {
    // The cast in the overload below assumes the view was inflated from activity_smart_bracelet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySmartBraceletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySmartBraceletBinding)bind(bindingComponent, view, R.layout.activity_smart_bracelet);
  }
}
