/*
 * Declares the view references and bindable variables for the activity_safe_area layout, plus the
 * factory methods that create the binding. ActivitySafeAreaBindingImpl supplies the setters and
 * the update logic. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_safe_area. Both bind overloads attach to a view already inflated from that
 * layout, and any overload given no component uses the default one.
 */
package com.milador.smart.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.life.SafeAreaEntity;
import com.milador.smart.tablet.viewmodel.life.SafeAreaViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.history.MapHistoryLayout;

/**
 * Each view field is assigned once in the constructor, from the views the subclass looks up in the
 * inflated layout, and is marked non-null.
 */
public abstract class ActivitySafeAreaBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardMenu;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivMyAddress;

  @NonNull
  public final MapHistoryLayout layoutHistory;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final MapView mapContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Holds the entity last passed to setAreaEntity; getAreaEntity returns this reference unchanged.
   */
  @Bindable
  protected SafeAreaEntity mAreaEntity;

  /**
   * Holds the view model last passed to setViewModel; the subclass reads it when it rebinds and
   * when it handles text edits.
   */
  @Bindable
  protected SafeAreaViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed-field slots the base class reserves; the subclass
   * passes 3.
   */
  protected ActivitySafeAreaBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardMenu, EditText editSearch, ImageView ivMyAddress, MapHistoryLayout layoutHistory,
      TitleToolBarLayout layoutTitleBar, MapView mapContent, TextView tvCancel, TextView tvSave,
      TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMenu = cardMenu;
    this.editSearch = editSearch;
    this.ivMyAddress = ivMyAddress;
    this.layoutHistory = layoutHistory;
    this.layoutTitleBar = layoutTitleBar;
    this.mapContent = mapContent;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvWithdraw = tvWithdraw;
  }

  @Nullable
  public SafeAreaEntity getAreaEntity() {
    return mAreaEntity;
  }

  /**
   * The subclass decides whether storing an entity also marks anything for rebinding.
   */
  public abstract void setAreaEntity(@Nullable SafeAreaEntity areaEntity);

  @Nullable
  public SafeAreaViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SafeAreaViewModel viewModel);

  @NonNull
  public static ActivitySafeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySafeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySafeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySafeAreaBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_safe_area, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySafeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated root is added to the given parent; the result is
    // cast to this binding type.
    return (ActivitySafeAreaBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_safe_area, root, attachToRoot, bindingComponent);
  }

  public static ActivitySafeAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySafeAreaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Passes the layout id so the base class builds the binding that matches this view's layout.
    return (ActivitySafeAreaBinding)bind(bindingComponent, view, R.layout.activity_safe_area);
  }
}
