/*
 * Declares the view references and the weather variable for the smart-home header layout, plus
 * static helpers that inflate layout_smart_home_header or bind an existing view to it. The
 * concrete subclass supplies setWeatherData and the binding work; this constructor only stores the
 * views it is handed, in the order given. Each helper without a DataBindingComponent argument
 * forwards DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.weather.WeatherEntity;

public abstract class LayoutSmartHomeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIconMap;

  @NonNull
  public final ImageView ivIconWeather;

  @NonNull
  public final LinearLayout llLife;

  @NonNull
  public final LinearLayout llNeighbor;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPm25;

  @NonNull
  public final TextView tvTempStatus;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  /**
   * Returned by getWeatherData; the subclass's setWeatherData assigns it and registers it for
   * change notifications.
   */
  @Bindable
  protected WeatherEntity weatherData;

  /**
   * The views arrive in the subclass's mapping order, and _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  protected LayoutSmartHomeHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIconMap, ImageView ivIconWeather, LinearLayout llLife,
      LinearLayout llNeighbor, TextView tvCity, TextView tvPm25, TextView tvTempStatus,
      TextView tvTemperature, TextView tvWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconMap = ivIconMap;
    this.ivIconWeather = ivIconWeather;
    this.llLife = llLife;
    this.llNeighbor = llNeighbor;
    this.tvCity = tvCity;
    this.tvPm25 = tvPm25;
    this.tvTempStatus = tvTempStatus;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
  }

  public abstract void setWeatherData(@Nullable WeatherEntity weatherData);

  @Nullable
  public WeatherEntity getWeatherData() {
    return weatherData;
  }

  @NonNull
  public static LayoutSmartHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the binding's root to a
   * container itself.
   */
  @NonNull
  public static LayoutSmartHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (LayoutSmartHomeHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.layout_smart_home_header, null, false, component);
  }

  @NonNull
  public static LayoutSmartHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, a non-null root only supplies layout parameters and the view is
   * not added to it.
   */
  @NonNull
  public static LayoutSmartHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutSmartHomeHeaderBinding)DataBindingUtil.<LayoutSmartHomeHeaderBinding>inflate(inflater, R.layout.layout_smart_home_header, root, attachToRoot, component);
  }

  public static LayoutSmartHomeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_smart_home_header inflation, and the cast assumes the
   * returned binding is of this type.
   */
  public static LayoutSmartHomeHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (LayoutSmartHomeHeaderBinding)bind(component, view, R.layout.layout_smart_home_header);
  }
}
