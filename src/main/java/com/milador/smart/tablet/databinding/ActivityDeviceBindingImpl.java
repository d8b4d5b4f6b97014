/*
 * Binds activity_device. The only value pushed to a view is the view model's title-bar item
 * listener. setThingEntity stores the entity without setting a dirty flag or requesting a rebind,
 * so no view reflects it. With zero local fields nothing is observed, and onFieldChange returns
 * false.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.dev.ThingSettingEntity;
import com.milador.smart.tablet.viewmodel.dev.DeviceViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class ActivityDeviceBindingImpl extends ActivityDeviceBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // These ids place the refresh layout in bindings[2] and the RecyclerView in bindings[3],
    // matching the casts in the constructor.
    sViewsWithIds.put(R.id.smart_refresh, 2);
    sViewsWithIds.put(R.id.rv_content, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root LinearLayout in 0, the title bar in 1, the refresh layout in 2 and the
    // RecyclerView in 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no LiveData or observable is registered, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        );
    this.layoutTitleBar.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 falls inside the 0x6 mask, so a full rebind also sets the title-bar listener.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 14 is thingEntity and id 23 is viewModel. An unknown id returns false.
    if (14 == variableId) {
      setThingEntity((com.milador.smart.tablet.entities.dev.ThingSettingEntity) variable);
    }
    else if (23 == variableId) {
      setViewModel((com.milador.smart.tablet.viewmodel.dev.DeviceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setThingEntity(@Nullable ThingSettingEntity ThingEntity) {
    // Unlike setViewModel, this only stores the value and triggers no notification or rebind.
    this.mThingEntity = ThingEntity;
  }

  @Override
  public void setViewModel(@Nullable DeviceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
    // viewModel
    DeviceViewModel viewModel = mViewModel;

    // 0x6 is true when the view model was set (0x2) or on a full rebind (0x4). A null view model
    // leaves the listener null.
    if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
      viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): all bindings (invalidateAll)
  flag mapping end*/
}
