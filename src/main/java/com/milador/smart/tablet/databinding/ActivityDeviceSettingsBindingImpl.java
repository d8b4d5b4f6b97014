/*
 * Binds the device settings screen. It observes the view model's thingData LiveData to fill the
 * name and area text views and the push switch, and it routes clicks on the name row, the switch
 * and the help row through three numbered listeners into _internalCallbackOnClick. The view model
 * setter and LiveData changes OR bits into mDirtyFlags and request a rebind. executeBindings takes
 * and clears the flags, then updates only the views those bits cover. Click listeners are attached
 * only during a full rebind, which the constructor starts last.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.dev.ThingSettingEntity;
import com.milador.smart.tablet.viewmodel.dev.DeviceSettingsViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class ActivityDeviceSettingsBindingImpl extends ActivityDeviceSettingsBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // These views have no binding expression, so mapBindings places them by id into slots 7 and 8.
    sViewsWithIds.put(R.id.layout_device_address, 7);
    sViewsWithIds.put(R.id.v_device_address, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // click callbacks
  @Nullable
  private final android.view.View.OnClickListener mCallback19;
  /**
   * Each callback wraps this binding with a source id: 1 for mCallback17, 2 for mCallback18 and 3
   * for mCallback19. _internalCallbackOnClick switches on that id.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback17;
  @Nullable
  private final android.view.View.OnClickListener mCallback18;

  public ActivityDeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, 0 to 8, which is one more than the highest index used in the casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, is reserved for observing thingData.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[6]
        , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
        , (android.widget.Switch) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[8]
        );
    // layoutDeviceAddress and vDeviceAddress are not cleared here because they were found by id
    // rather than by tag.
    this.layoutDeviceName.setTag(null);
    this.layoutHelpAbout.setTag(null);
    this.layoutTitleBar.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.swPush.setTag(null);
    this.tvDeviceAddress.setTag(null);
    this.tvDeviceName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback19 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 3);
    mCallback17 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
    mCallback18 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 2);
    // The callbacks must exist before this call, because the first full rebind attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Id 23 is viewModel. Any other id returns false.
    if (23 == variableId) {
      setViewModel((com.milador.smart.tablet.viewmodel.dev.DeviceSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DeviceSettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelThingData((androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.dev.ThingSettingEntity>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelThingData(androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.dev.ThingSettingEntity> ViewModelThingData, int fieldId) {
    // A fieldId of 0 is a new LiveData value. It sets the 0x1 bit, and returning true schedules
    // the rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swapping the flags under the lock keeps any bits set during the pass for the next rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    java.lang.String viewModelThingDataGetValueLabel = null;
    boolean viewModelThingDataGetValueIsPush = false;
    java.lang.String viewModelThingDataGetValueArea = null;
    TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
    // viewModel.thingData.getValue()
    ThingSettingEntity viewModelThingDataGetValue = null;
    // viewModel
    DeviceSettingsViewModel viewModel = mViewModel;
    // viewModel.thingData
    MutableLiveData<ThingSettingEntity> viewModelThingData = null;

    if ((dirtyFlags & 0x7L) != 0) {
      // Only a new view model or a full rebind fetches the title-bar listener again. A
      // LiveData-only change (0x1) skips it.
      if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
        viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
      }
      if (viewModel != null) {
        viewModelThingData = viewModel.thingData;
      }
      // Switches observation to the current thingData, or stops observing when it or the view
      // model is null.
      updateLiveDataRegistration(0, viewModelThingData);
      if (viewModelThingData != null) {
        viewModelThingDataGetValue = viewModelThingData.getValue();
      }
      // A null entity leaves both texts null and the switch unchecked.
      if (viewModelThingDataGetValue != null) {
        viewModelThingDataGetValueLabel = viewModelThingDataGetValue.getLabel();
        viewModelThingDataGetValueArea = viewModelThingDataGetValue.getArea();
        viewModelThingDataGetValueIsPush = viewModelThingDataGetValue.isPush();
      }
    }
    // Listeners are attached only on a full rebind. They call through to mViewModel when clicked,
    // so a later setViewModel needs no rewiring.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setOnClickListener(this.layoutDeviceName, mCallback17, 0, 0L);
      BindingAdapters.setOnClickListener(this.layoutHelpAbout, mCallback19, 0, 0L);
      BindingAdapters.setOnClickListener(this.swPush, mCallback18, 0, 0L);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Runs on any of the three bits. For example, a new LiveData value (0x1) refreshes the
      // switch and both texts.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swPush, viewModelThingDataGetValueIsPush);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceAddress, viewModelThingDataGetValueArea);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, viewModelThingDataGetValueLabel);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
    // The source id is the one given to each callback in the constructor. For example, tapping
    // swPush fires mCallback18 with id 2, which calls updateThingState.
    switch (sourceId) {
      case 1: {
        // device name row
        DeviceSettingsViewModel viewModel = mViewModel;
        // A click that arrives before a view model is set does nothing.
        if (viewModel != null) {
          viewModel.goSetName();
        }
        break;
      }
      case 2: {
        // push switch
        DeviceSettingsViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.updateThingState();
        }
        break;
      }
      case 3: {
        // help / about row
        DeviceSettingsViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // The route string is passed to the view model unchanged.
          viewModel.startActivity("/app/view/mine/HelperActivity");
        }
        break;
      }
      default:
        break;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.thingData
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): all bindings (invalidateAll)
  flag mapping end*/
}
