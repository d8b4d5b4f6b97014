/*
 * Declares the typed holder for the activity_upgraded layout. It exposes the views of that screen
 * as final fields: a state image, a state message, a circular progress view, content type and
 * content text views, content and menu containers, and the title bar. It also keeps two bindable
 * variables, an UpgradedEntity and an UpgradedViewModel, whose setters are abstract. Every static
 * inflate and bind overload ends in DataBindingUtil, which builds the concrete binding for this
 * layout and returns it typed as this class.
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
import com.milador.smart.tablet.entities.mine.UpgradedEntity;
import com.milador.smart.tablet.viewmodel.mine.UpgradedViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.mine.CircleProgressView;

public abstract class ActivityUpgradedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutContentText;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final CircleProgressView pvCircle;

  @NonNull
  public final TextView tvContentText;

  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final TextView tvStateMsg;

  /**
   * The field is named mEntity, but it is read and written through getEntity and setEntity.
   */
  @Bindable
  protected UpgradedEntity mEntity;

  @Bindable
  protected UpgradedViewModel viewModel;

  /**
   * The nine views arrive already located, in the same order as the fields, and each is assigned
   * once.
   */
  protected ActivityUpgradedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivState, LinearLayout layoutContent,
      LinearLayout layoutContentText, LinearLayout layoutMenu, TitleToolBarLayout layoutTitleBar,
      CircleProgressView pvCircle, TextView tvContentText, TextView tvContentType,
      TextView tvStateMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.layoutContent = layoutContent;
    this.layoutContentText = layoutContentText;
    this.layoutMenu = layoutMenu;
    this.layoutTitleBar = layoutTitleBar;
    this.pvCircle = pvCircle;
    this.tvContentText = tvContentText;
    this.tvContentType = tvContentType;
    this.tvStateMsg = tvStateMsg;
  }

  /**
   * Abstract, so storing the entity and refreshing the views depend on the subclass.
   */
  public abstract void setEntity(@Nullable UpgradedEntity entity);

  @Nullable
  public UpgradedEntity getEntity() {
    return mEntity;
  }

  public abstract void setViewModel(@Nullable UpgradedViewModel viewModel);

  @Nullable
  public UpgradedViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityUpgradedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpgradedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityUpgradedBinding>inflate(inflater, R.layout.activity_upgraded, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpgradedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpgradedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and with attachToRoot false, so the caller must attach the returned
    // root view itself.
    return DataBindingUtil.<ActivityUpgradedBinding>inflate(inflater, R.layout.activity_upgraded, null, false, component);
  }

  public static ActivityUpgradedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpgradedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Resolves the binding through the activity_upgraded layout id and casts the result to this
    // type.
    return (ActivityUpgradedBinding)bind(component, view, R.layout.activity_upgraded);
  }
}
