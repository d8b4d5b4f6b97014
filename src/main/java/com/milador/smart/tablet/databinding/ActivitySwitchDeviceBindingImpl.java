/*
 * Binds a switch-device screen to a SwitchDeviceViewModel. It keeps a title bar, a switch button's
 * background and a state label in step with three LiveData strings: name, device status and item
 * status. Changes arrive through onFieldChange or setViewModel, which set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, reads only
 * what they call for and pushes the results into the views. During that pass it adds higher bits
 * to its local copy to record the chosen branch (offline or not, item on or off), so later steps
 * build only the text and drawable they need.
 */
package com.milador.smart.tablet.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.generated.callback.OnClickListener;
import com.milador.smart.tablet.viewmodel.dev.SwitchDeviceViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitySwitchDeviceBindingImpl extends ActivitySwitchDeviceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created with source id 1, so a click on the switch text reaches _internalCallbackOnClick. It
     * is attached only when bit 16 is set, and invalidateAll sets that bit.
     */
    private final View.OnClickListener callback;
    /**
     * Reused across rebinds, so a new view model only changes the target held by this one listener
     * object.
     */
    private OnClickListenerImpl viewModelShowCalendarListener;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    private final TextView textSwitch;
    @NonNull
    private final TextView textState;
    /**
     * Base bits are 1 for a name change, 2 for an item status change, 4 for a status change, 8 for
     * a replaced view model and 16 for full invalidation. Bits 32 to 4096 are set only on the
     * local copy inside executeBindings, to mark the branches chosen there.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Gives views without binding expressions indices 5 to 8 in the bindings array. Indices 0
        // to 4 hold the root and the bound views cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_msg, 5);
        sViewsWithIds.put(R.id.tv_msg, 6);
        sViewsWithIds.put(R.id.smart_refresh, 7);
        sViewsWithIds.put(R.id.rv_content, 8);
    }

    public ActivitySwitchDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 9 slots, indexed as in sViewsWithIds and the
        // constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySwitchDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots: 0 for the name, 1 for item status and 2 for
        // status. These match the slots used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (TitleToolBarLayout) bindings[1]
                , (RecyclerView) bindings[8]
                , (SmartRefreshLayout) bindings[7]
                , (TextView) bindings[6]
        );
        // invalidateAll below replaces this with bit 16, which still selects every view update on
        // the first pass.
        this.mDirtyFlags = -1L;
        this.ivTime.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.textSwitch = (TextView) bindings[2];
        this.textSwitch.setTag(null);
        this.textState = (TextView) bindings[3];
        this.textState.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId, which the handler ignores because this is the only
        // callback.
        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 is part of masks 16, 24, 25, 30 and 31.
            // Those masks alone make the pass recompute the derived bits and refresh all views.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true asks for a
        // rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThingNameData((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelThingItemStatusData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelThingStatusData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelThingNameData(MutableLiveData<String> ViewModelThingNameData, int fieldId) {
        // Field id 0 is the LiveData value itself; any other id leaves the flags alone and reports
        // no change. Bit 1 affects the title and the state text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThingItemStatusData(MutableLiveData<String> ViewModelThingItemStatusData, int fieldId) {
        // Bit 2 falls under masks 30 and 31, so an item status change redraws the switch
        // background and the state text but not the title.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThingStatusData(MutableLiveData<String> ViewModelThingStatusData, int fieldId) {
        // Bit 4 also falls under masks 30 and 31, since the status chooses between the offline
        // drawable and text and the on/off ones.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false.
        if (23 == variableId) {
            setViewModel((SwitchDeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SwitchDeviceViewModel ViewModel) {
        // Bit 8 is part of masks 24, 25, 30 and 31, so a new view model rebinds the listeners,
        // title, background and state text.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean viewModelThingStatusDataEqualsOFFLINE;
        boolean viewModelThingItemStatusDataEqualsON;
        Drawable drawableFromResource;
        TitleToolBarLayout.ToolbarItemViewListener ViewModelHandleTitleBarItemClick;
        OnClickListenerImpl onClickListenerImpl;
        String thingName = null;
        String offlineText;
        String offText;
        String onText;
        String stateText;
        // Takes and clears the bits atomically, so a change that arrives during this pass sets
        // fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SwitchDeviceViewModel viewModel = this.mViewModel;
        MutableLiveData<String> vmThingNameData = null;
        if ((dirtyFlags & 31) != 0) {
            // Mask 25 covers the name, the view model or everything. The read also re-registers
            // slot 0, so a replaced view model's LiveData is observed instead of the old one's.
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    vmThingNameData = viewModel.thingNameData;
                }
                updateLiveDataRegistration(0, vmThingNameData);
                if (vmThingNameData != null) {
                    thingName = vmThingNameData.getValue();
                }
            }
            // Listeners change only with the view model. With a null view model both stay null and
            // null is passed to the adapters below.
            if ((dirtyFlags & 24) != 0 && viewModel != null) {
                OnClickListenerImpl cachedListener;
                if (this.viewModelShowCalendarListener == null) {
                    cachedListener = new OnClickListenerImpl();
                    this.viewModelShowCalendarListener = cachedListener;
                } else {
                    cachedListener = this.viewModelShowCalendarListener;
                }
                // viewModel is non-null here, so setValue returns the cached listener itself.
                onClickListenerImpl = cachedListener.setValue(viewModel);
                ViewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
            } else {
                onClickListenerImpl = null;
                ViewModelHandleTitleBarItemClick = null;
            }
            // Status is read on every pass with any base bit, because the offline test steers all
            // later branches. A null LiveData or null value counts as not offline.
            MutableLiveData<String> vmThingStatusData = null;
            if (viewModel != null) {
                vmThingStatusData = viewModel.thingStatusData;
            }
            updateLiveDataRegistration(2, vmThingStatusData);
            viewModelThingStatusDataEqualsOFFLINE = "OFFLINE".equals(vmThingStatusData != null ? vmThingStatusData.getValue() : null);
            // 1024 marks offline and 512 marks not offline. For example, status "OFFLINE" sets
            // 1024, while any other value or null sets 512.
            if ((dirtyFlags & 31) != 0) {
                if (viewModelThingStatusDataEqualsOFFLINE) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            // The same choice is recorded as 4096/2048, but only when mask 30 matched. A pass with
            // bit 1 alone sets neither bit, so the switch drawable is left untouched.
            if ((dirtyFlags & 30) != 0) {
                if (viewModelThingStatusDataEqualsOFFLINE) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
        } else {
            onClickListenerImpl = null;
            ViewModelHandleTitleBarItemClick = null;
            viewModelThingStatusDataEqualsOFFLINE = false;
        }
        // Mask 3584 is 512, 1024 or 2048; one of 512 and 1024 is always set after any base bit, so
        // this block runs on each real pass.
        if ((dirtyFlags & 3584) != 0) {
            // The name is read again because a pass with only bit 4 skipped the mask 25 read,
            // which left thingName null. It is then formatted into the offline string.
            if ((dirtyFlags & 1024) != 0) {
                if (viewModel != null) {
                    vmThingNameData = viewModel.thingNameData;
                }
                updateLiveDataRegistration(0, vmThingNameData);
                if (vmThingNameData != null) {
                    thingName = vmThingNameData.getValue();
                }
                offlineText = this.textState.getResources().getString(R.string.str_device_state_offline, new Object[]{thingName});
            } else {
                offlineText = null;
            }
            // Mask 2560 covers the not-offline cases. Item status is read and registered on slot 1
            // only on this path.
            if ((dirtyFlags & 2560) != 0) {
                MutableLiveData<String> vmThingItemStatusData = null;
                if (viewModel != null) {
                    vmThingItemStatusData = viewModel.thingItemStatusData;
                }
                updateLiveDataRegistration(1, vmThingItemStatusData);
                // A null LiveData or null value counts as not ON, which leads to the off drawable
                // and off text.
                viewModelThingItemStatusDataEqualsON = "ON".equals(vmThingItemStatusData != null ? vmThingItemStatusData.getValue() : null);
                // 64 and 32 record ON or not ON for the drawable path (under 2048); 256 and 128 do
                // the same for the text path (under 512).
                if ((dirtyFlags & 2048) != 0) {
                    if (viewModelThingItemStatusDataEqualsON) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                if ((dirtyFlags & 512) != 0) {
                    if (viewModelThingItemStatusDataEqualsON) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // Example: status "ONLINE" and item "ON" with bit 2 set give 512, 2048, 64 and
                // 256, so the on drawable is loaded here.
                if ((dirtyFlags & 2048) != 0) {
                    TextView textSwitch;
                    int id;
                    if (viewModelThingItemStatusDataEqualsON) {
                        textSwitch = this.textSwitch;
                        id = R.drawable.icon_switch_panel_btn_on;
                    } else {
                        textSwitch = this.textSwitch;
                        id = R.drawable.icon_switch_panel_btn_off;
                    }
                    drawableFromResource = getDrawableFromResource(textSwitch, id);
                } else {
                    drawableFromResource = null;
                }
            } else {
                viewModelThingItemStatusDataEqualsON = false;
                drawableFromResource = null;
            }
        } else {
            offlineText = null;
            viewModelThingItemStatusDataEqualsON = false;
            drawableFromResource = null;
        }
        // Offline replaces any on/off drawable with the offline one. When mask 30 is clear the
        // drawable is nulled and the background is not reapplied.
        if ((dirtyFlags & 30) != 0) {
            if (viewModelThingStatusDataEqualsOFFLINE) {
                drawableFromResource = getDrawableFromResource(this.textSwitch, R.drawable.icon_switch_panel_btn_offline);
            }
        } else {
            drawableFromResource = null;
        }
        // Mask 384 is 128 or 256, set only when not offline. The name is reread for the same
        // reason as in the offline branch and formatted into the on or off string.
        if ((dirtyFlags & 384) != 0) {
            if (viewModel != null) {
                vmThingNameData = viewModel.thingNameData;
            }
            updateLiveDataRegistration(0, vmThingNameData);
            if (vmThingNameData != null) {
                thingName = vmThingNameData.getValue();
            }
            if ((dirtyFlags & 128) != 0) {
                offText = this.textState.getResources().getString(R.string.str_device_state_off, new Object[]{thingName});
            } else {
                offText = null;
            }
            if ((dirtyFlags & 256) != 0) {
                onText = this.textState.getResources().getString(R.string.str_device_state_on, new Object[]{thingName});
            } else {
                onText = null;
            }
        } else {
            offText = null;
            onText = null;
        }
        // Text is picked in order: off by default, on if the item is ON, offline if the status is
        // OFFLINE. Because 512 and 1024 exclude each other, exactly one case wins; status
        // "OFFLINE" yields offlineText whatever the item says.
        stateText = offText;
        if ((dirtyFlags & 512) != 0) {
            if (viewModelThingItemStatusDataEqualsON) {
                stateText = onText;
            }
        } else {
            stateText = null;
        }
        if ((dirtyFlags & 31) != 0) {
            if (viewModelThingStatusDataEqualsOFFLINE) {
                stateText = offlineText;
            }
        } else {
            stateText = null;
        }
        // Listeners are rebound only when the view model changes or on full invalidation.
        if ((dirtyFlags & 24) != 0) {
            BindingAdapters.setOnClickListener(this.ivTime, onClickListenerImpl, 0, 0L);
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, ViewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 25) != 0) {
            TitleToolBarLayoutBindingAdapter.setTitleText(this.layoutTitleBar, thingName);
        }
        if ((dirtyFlags & 30) != 0) {
            ViewBindingAdapter.setBackground(this.textSwitch, drawableFromResource);
        }
        // The switch callback reads mViewModel at click time rather than holding it, so it is set
        // only on full invalidation.
        if ((dirtyFlags & 16) != 0) {
            BindingAdapters.setOnClickListener(this.textSwitch, this.callback, 0, 0L);
        }
        if ((dirtyFlags & 31) != 0) {
            TextViewBindingAdapter.setText(this.textState, stateText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SwitchDeviceViewModel viewModel = this.mViewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.updateItemState();
        }
    }

    /**
     * setValue swaps the target and returns null for a null view model, so no listener gets bound
     * then.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SwitchDeviceViewModel value;

        public OnClickListenerImpl setValue(SwitchDeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showCalendar(arg0);
        }
    }
}
