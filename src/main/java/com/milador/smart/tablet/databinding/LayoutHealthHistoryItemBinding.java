/*
 * Declares the single history-time TextView and the HealthHistoryEntity slot of the health history
 * row binding, along with static entry points that create it. The inflate overloads funnel into
 * DataBindingUtil.inflate with layout_health_history_item, supplying the default component, or a
 * null unattached parent, when those are not given. The bind overloads cast the base bind result
 * for an existing view. Subclasses implement setEntity, which has to store into the entity field
 * for getEntity to return it.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.health.HealthHistoryEntity;

public abstract class LayoutHealthHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHistoryTime;

  /**
   * Bindable so property listeners on this binding can observe changes to it; written only through
   * the subclass's setEntity.
   */
  @Bindable
  protected HealthHistoryEntity entity;

  /**
   * tvHistoryTime arrives already cast from the subclass's mapped views, and _localFieldCount sets
   * how many observable slots the base class tracks.
   */
  protected LayoutHealthHistoryItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvHistoryTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHistoryTime = tvHistoryTime;
  }

  public abstract void setEntity(@Nullable HealthHistoryEntity entity);

  @Nullable
  public HealthHistoryEntity getEntity() {
    return entity;
  }

  @NonNull
  public static LayoutHealthHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHealthHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHealthHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false leave the row detached, so the caller adds it where
    // needed.
    return DataBindingUtil.<LayoutHealthHistoryItemBinding>inflate(inflater, R.layout.layout_health_history_item, null, false, component);
  }

  @NonNull
  public static LayoutHealthHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutHealthHistoryItemBinding>inflate(inflater, R.layout.layout_health_history_item, root, attachToRoot, component);
  }

  public static LayoutHealthHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from layout_health_history_item.
   */
  public static LayoutHealthHistoryItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (LayoutHealthHistoryItemBinding)bind(component, view, R.layout.layout_health_history_item);
  }
}
