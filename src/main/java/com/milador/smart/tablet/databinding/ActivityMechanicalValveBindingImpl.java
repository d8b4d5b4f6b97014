/*
 * Binds a MechanicalValveViewModel to the valve screen: it observes three LiveData strings (thing
 * name, item status, thing status) and sets the title bar text and handlers, the calendar icon's
 * click handler, and the enabled state, background and status text of the valve button and its
 * label. Every input change ORs a bit into mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits, derives further bits from the current
 * values, and writes only the views whose bits are set. A click on the valve button reaches
 * _internalCallbackOnClick, which calls updateItemState on the current model.
 */
package com.milador.smart.tablet.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.dev.MechanicalValveViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class ActivityMechanicalValveBindingImpl extends ActivityMechanicalValveBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 4 are the views this class writes
     * to, slots 5 to 8 are id-only views that are just handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_msg, 5);
        sViewsWithIds.put(R.id.tv_msg, 6);
        sViewsWithIds.put(R.id.smart_refresh, 7);
        sViewsWithIds.put(R.id.rv_content, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mViewModelShowCalendarAndroidViewViewOnClickListener;

    public ActivityMechanicalValveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array mapBindings fills, one slot per view from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMechanicalValveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData fields tracked by onFieldChange, local ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the binding markers mapBindings read, leaving the views' tag
        // slots free.
        this.ivTime.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x10 bit, which makes the first executeBindings write every view,
        // including the one-time button click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; because it lies inside every mask executeBindings
                // tests, it forces all paths.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not consumed a change yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the viewModel variable
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.dev.MechanicalValveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.dev.MechanicalValveViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a new model; it falls in the 0x18, 0x19 and 0x1e masks, so the
            // listeners, title text and button state are all recomputed.
            mDirtyFlags |= 0x8L;
        }
        // 23 is the same property id setVariable tests, so observers of the viewModel property are
        // told it changed.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 name, 1 item status, 2
        // thing status; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThingNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelThingItemStatusData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelThingStatusData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThingNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThingNameData, int fieldId) {
        // Only fieldId 0 sets a dirty bit; returning true tells the base class a rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelThingItemStatusData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThingItemStatusData, int fieldId) {
        // Bit 0x2 feeds the 0x1e mask, so an item status change redraws the button and, through
        // the derived bits, the label text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelThingStatusData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThingStatusData, int fieldId) {
        // Bit 0x4 feeds 0x1e and 0x1f, so a thing status change re-evaluates the offline state.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        MechanicalValveViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.updateItemState();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change arriving during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MechanicalValveViewModel viewModel = this.viewModel;
        MutableLiveData<String> viewModelThingNameData;
        OnClickListenerImpl viewModelShowCalendarListener;
        boolean offline;
        TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick;
        String viewModelThingNameDataValue;

        // 0x1f covers all five input bits; when none is set, every derived value keeps its empty
        // default and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers name data, new model and full refresh: the cases where the title text
            // must be read again.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelThingNameData = viewModel.thingNameData;
                } else {
                    viewModelThingNameData = null;
                }
                updateLiveDataRegistration(0, viewModelThingNameData);
                if (viewModelThingNameData != null) {
                    viewModelThingNameDataValue = viewModelThingNameData.getValue();
                } else {
                    viewModelThingNameDataValue = null;
                }
            } else {
                viewModelThingNameData = null;
                viewModelThingNameDataValue = null;
            }
            // Listeners depend only on the model object, so they are rebuilt only on a new model
            // or a full refresh.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel::showCalendar
                if (mViewModelShowCalendarAndroidViewViewOnClickListener == null) {
                    mViewModelShowCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // The listener object is reused across passes and just repointed at the current
                // model.
                viewModelShowCalendarListener = mViewModelShowCalendarAndroidViewViewOnClickListener.setValue(viewModel);
                viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
            } else {
                viewModelShowCalendarListener = null;
                viewModelHandleTitleBarItemClick = null;
            }
            MutableLiveData<String> viewModelThingStatusData;
            if (viewModel != null) {
                viewModelThingStatusData = viewModel.thingStatusData;
            } else {
                viewModelThingStatusData = null;
            }
            updateLiveDataRegistration(2, viewModelThingStatusData);
            // offline is true only for the exact status "OFFLINE"; a null LiveData or null value
            // counts as online.
            offline = "OFFLINE".equals(viewModelThingStatusData != null ? viewModelThingStatusData.getValue() : null);
            // Picks the offline branch bits for the button (0x100, 0x1000) or the online ones
            // (0x80, 0x800), only when a button input changed.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (offline) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                }
            }
            // 0x4000 (offline) or 0x2000 (online) drives the label text; since this mask is 0x1f,
            // a name-only change, bit 0x1, still refreshes the label.
            if ((dirtyFlags & 0x1fL) != 0) {
                if (offline) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            viewModelThingNameData = null;
            viewModelThingNameDataValue = null;
            viewModelShowCalendarListener = null;
            offline = false;
            viewModelHandleTitleBarItemClick = null;
        }

        String offlineText;
        Drawable onOffDrawable;
        boolean isOn;
        boolean isOff;
        // Mask 0x6880 holds the derived bits for offline text (0x4000), online text (0x2000) and
        // the online button (0x80, 0x800).
        if ((dirtyFlags & 0x6880L) != 0) {
            if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModel != null) {
                    viewModelThingNameData = viewModel.thingNameData;
                }
                updateLiveDataRegistration(0, viewModelThingNameData);
                if (viewModelThingNameData != null) {
                    viewModelThingNameDataValue = viewModelThingNameData.getValue();
                }
                // Example: with status "OFFLINE", bit 0x4000 is set and the offline string is
                // formatted with the current thing name.
                offlineText = mboundView3.getResources().getString(R.string.str_device_state_offline, viewModelThingNameDataValue);
            } else {
                offlineText = null;
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                MutableLiveData<String> viewModelThingItemStatusData;
                if (viewModel != null) {
                    viewModelThingItemStatusData = viewModel.thingItemStatusData;
                } else {
                    viewModelThingItemStatusData = null;
                }
                updateLiveDataRegistration(1, viewModelThingItemStatusData);
                String viewModelThingItemStatusDataValue;
                if (viewModelThingItemStatusData != null) {
                    viewModelThingItemStatusDataValue = viewModelThingItemStatusData.getValue();
                } else {
                    viewModelThingItemStatusDataValue = null;
                }
                // isOff needs the exact value "OFF"; null or any other value leaves it false and
                // the button enabled.
                if ((dirtyFlags & 0x800L) != 0) {
                    isOff = "OFF".equals(viewModelThingItemStatusDataValue);
                } else {
                    isOff = false;
                }
                if ((dirtyFlags & 0x2080L) != 0) {
                    isOn = "ON".equals(viewModelThingItemStatusDataValue);
                    // Any value other than "ON" sets 0x200, so the label shows the off string even
                    // for an unknown or null item status.
                    if ((dirtyFlags & 0x2000L) != 0) {
                        if (isOn) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                    if ((dirtyFlags & 0x80L) != 0) {
                        dirtyFlags |= isOn ? 0x10000L : 0x8000L;
                    }
                    if ((dirtyFlags & 0x80L) != 0) {
                        // Example: status "ONLINE" and item "ON" set 0x80 and isOn, so the on
                        // drawable is chosen; any other item value gives the off drawable.
                        onOffDrawable = getDrawableFromResource(mboundView2, isOn ? R.drawable.icon_mechanical_valve_btn_on : R.drawable.icon_mechanical_valve_btn_off);
                    } else {
                        onOffDrawable = null;
                    }
                } else {
                    onOffDrawable = null;
                    isOn = false;
                }
            } else {
                isOff = false;
                isOn = false;
                onOffDrawable = null;
            }
        } else {
            isOff = false;
            offlineText = null;
            isOn = false;
            onOffDrawable = null;
        }

        long buttonFlags = dirtyFlags & 0x1eL;
        Drawable backgroundDrawable;
        boolean enabled;
        if (buttonFlags != 0) {
            // Offline overrides the item state: the offline drawable replaces onOffDrawable, which
            // stays null on the offline path anyway.
            backgroundDrawable = offline ? getDrawableFromResource(mboundView2, R.drawable.icon_mechanical_valve_btn_offline) : onOffDrawable;
            // Forcing isOff makes an offline button disabled regardless of its item status.
            if (offline) {
                isOff = true;
            }
            if (buttonFlags != 0) {
                dirtyFlags |= isOff ? 0x40L : 0x20L;
            }
            // Example: online with item "OFF" gives enabled false; online with item "ON" or null
            // gives enabled true.
            enabled = !isOff;
        } else {
            backgroundDrawable = null;
            enabled = false;
        }

        String statusText;
        String onText;
        // 0x200 and 0x400 were set only on the online path, so both strings stay null when
        // offline.
        if ((dirtyFlags & 0x600L) != 0) {
            if (viewModel != null) {
                viewModelThingNameData = viewModel.thingNameData;
            }
            updateLiveDataRegistration(0, viewModelThingNameData);
            if (viewModelThingNameData != null) {
                viewModelThingNameDataValue = viewModelThingNameData.getValue();
            }
            statusText = (dirtyFlags & 0x200L) != 0
                    ? mboundView3.getResources().getString(R.string.str_device_state_off, viewModelThingNameDataValue) : null;
            if ((dirtyFlags & 0x400L) != 0) {
                onText = mboundView3.getResources().getString(R.string.str_device_state_on, viewModelThingNameDataValue);
            } else {
                onText = null;
            }
        } else {
            statusText = null;
            onText = null;
        }
        // Without 0x2000 (offline or no change) the online text is dropped; with it, the on text
        // replaces the off text when isOn.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (isOn) {
                statusText = onText;
            }
        } else {
            statusText = null;
        }
        long textFlags = dirtyFlags & 0x1fL;
        if (textFlags != 0) {
            // Offline text wins last, so an offline device always shows the offline string rather
            // than its item state.
            if (offline) {
                statusText = offlineText;
            }
        } else {
            statusText = null;
        }

        // The calendar icon and title bar handlers are cleared to null when the model is null,
        // because both values were left null above.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setOnClickListener(this.ivTime, viewModelShowCalendarListener, 0, 0L);
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TitleToolBarLayoutBindingAdapter.setTitleText(this.layoutTitleBar, viewModelThingNameDataValue);
        }
        // Enabled state and background are written together so a disabled offline button always
        // shows the offline drawable.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.mboundView2.setEnabled(enabled);
            ViewBindingAdapter.setBackground(this.mboundView2, backgroundDrawable);
        }
        // The valve button listener never changes, so it is attached only on a full refresh,
        // normally the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setOnClickListener(this.mboundView2, mCallback2, 0, 0L);
        }
        // textFlags is nonzero on any change, so the label is rewritten on every pass that writes
        // anything.
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, statusText);
        }
    }
    // callback impls
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Holds the model that a calendar icon click is forwarded to through showCalendar.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MechanicalValveViewModel value;

        @Override
        public void onClick(View view) {
            value.showCalendar(view);
        }

        public OnClickListenerImpl setValue(MechanicalValveViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass no listener rather than one
            // that would call a null model.
            return value == null ? null : this;
        }
    }
}
