/*
 * Declares the typed holder for the life-device message header layout. It holds three count
 * sections (two RelativeLayouts and a LinearLayout) with their title and count TextViews, plus the
 * bound LifeDeviceMsgCountEntity. Static inflate and bind overloads all resolve to DataBindingUtil
 * with R.layout.layout_life_device_msg_header, filling in the default component when none is
 * given. The subclass supplies the setter that stores the entity and triggers a refresh.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.life.LifeDeviceMsgCountEntity;

public abstract class LayoutLifeDeviceMsgHeaderBinding extends ViewDataBinding {
  /**
   * The three section containers; on each rebind the subclass decides from the entity's thingUid
   * which of them to show.
   */
  @NonNull
  public final RelativeLayout layoutCountType1;

  @NonNull
  public final RelativeLayout layoutCountType2;

  @NonNull
  public final LinearLayout layoutCountType3;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount31;

  @NonNull
  public final TextView tvCount32;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle31;

  @NonNull
  public final TextView tvTitle32;

  /**
   * Entity last passed to setLifDeviceMsgCount; null until the first call.
   */
  @Bindable
  protected LifeDeviceMsgCountEntity mLifDeviceMsgCount;

  protected LayoutLifeDeviceMsgHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutCountType1, RelativeLayout layoutCountType2,
      LinearLayout layoutCountType3, TextView tvCount2, TextView tvCount31, TextView tvCount32,
      TextView tvTitle1, TextView tvTitle2, TextView tvTitle31, TextView tvTitle32) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCountType1 = layoutCountType1;
    this.layoutCountType2 = layoutCountType2;
    this.layoutCountType3 = layoutCountType3;
    this.tvCount2 = tvCount2;
    this.tvCount31 = tvCount31;
    this.tvCount32 = tvCount32;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle31 = tvTitle31;
    this.tvTitle32 = tvTitle32;
  }

  /**
   * The concrete class stores the entity, marks it dirty and requests a rebind.
   */
  public abstract void setLifDeviceMsgCount(@Nullable LifeDeviceMsgCountEntity lifDeviceMsgCount);

  @Nullable
  public LifeDeviceMsgCountEntity getLifDeviceMsgCount() {
    return mLifDeviceMsgCount;
  }

  /**
   * The three-argument form fills in the default component before delegating to the four-argument
   * form.
   */
  @NonNull
  public static LayoutLifeDeviceMsgHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLifeDeviceMsgHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false; the caller must add the returned
   * root to a view tree.
   */
  @NonNull
  public static LayoutLifeDeviceMsgHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutLifeDeviceMsgHeaderBinding>inflate(inflater, R.layout.layout_life_device_msg_header, null, false, component);
  }

  @NonNull
  public static LayoutLifeDeviceMsgHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutLifeDeviceMsgHeaderBinding>inflate(inflater, R.layout.layout_life_device_msg_header, root, attachToRoot, component);
  }

  public static LayoutLifeDeviceMsgHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from layout_life_device_msg_header; the base result is cast to this
   * type.
   */
  public static LayoutLifeDeviceMsgHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LayoutLifeDeviceMsgHeaderBinding)bind(component, view, R.layout.layout_life_device_msg_header);
  }
}
