/*
 * Binds a window-device view model to a screen that has a title bar, a time icon, a window
 * picture, a state text and three buttons. Three MutableLiveData strings are observed through
 * registration slots 0 to 2: the name, the overall status and the item status. Changes to them,
 * and calls to setViewModel or invalidateAll, set bits in mDirtyFlags. executeBindings turns those
 * bits into a chain of branch bits and recomputes only the outputs that depend on what changed.
 * Clicks on the three buttons pass through numbered callbacks to _internalCallbackOnClick, which
 * sends "UP", "STOP" or "DOWN" to the view model. The time icon uses a reusable
 * OnClickListenerImpl that forwards to showCalendar.
 */
package com.milador.smart.tablet.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.dev.WindowsDeviceViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

/**
 * Implementing the generated Listener lets each of the three callbacks built in the constructor
 * call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityWindowsDeviceBindingImpl extends ActivityWindowsDeviceBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. mapBindings stores each one at the
        // array index given here (8 to 12), after the tagged views at 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_msg, 8);
        sViewsWithIds.put(R.id.tv_msg, 9);
        sViewsWithIds.put(R.id.sb_windows, 10);
        sViewsWithIds.put(R.id.smart_refresh, 11);
        sViewsWithIds.put(R.id.rv_content, 12);
    }

    /**
     * Cached across rebinds. It is created the first time a non-null view model is bound, and
     * after that only its target is swapped by setValue.
     */
    private OnClickListenerImpl mViewModelShowCalendarAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Window picture. Its background is picked in executeBindings from the offline, up, stop and
     * down pictures.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * State text, formatted from the device name by one of five string resources.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Button whose click sends "UP" and whose background is the selector only while the item
     * status is "UP".
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Button whose click sends "STOP"; its background follows the "STOP" status.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Button whose click sends "DOWN"; its background follows the "DOWN" status.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * The callbacks carry source ids 3, 2 and 1 for mCallback6, mCallback5 and mCallback4.
     * _internalCallbackOnClick maps 1 to UP, 2 to STOP and 3 to DOWN, so the id decides the
     * action, not the field name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityWindowsDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total slot count: indices 0 to 7 hold tagged views and 8 to 12 hold the
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityWindowsDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields. It matches slots 0 to 2 used by
        // updateLiveDataRegistration and dispatched in onFieldChange. The casts pick views by
        // slot, for example ivTime from 7 and layoutTitleBar from 1.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views, so
        // app code that reads View tags sees null.
        this.ivTime.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Lets this binding be looked up later from its root view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. It must come after every view and callback field is
        // assigned, because executeBindings reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone already selects every branch in
                // executeBindings, since every base mask (0x18, 0x19, 0x1e, 0x1f) contains it, so
                // older bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than running it inline, so several invalidations before
        // the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, base or derived; executeBindings clears the whole field at its
            // start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is this binding's id for the view-model variable, the same id announced by
        // notifyPropertyChanged in setViewModel. Any other id is ignored and reported as false. An
        // object of another type passed with id 23 fails the cast with ClassCastException.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.dev.WindowsDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.dev.WindowsDeviceViewModel ViewModel) {
        // The field is written before the dirty bit, so a pass that sees 0x8 also sees the new
        // view model. Null is accepted, and executeBindings then treats every value as null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 selects the listener block (mask 0x18), the title text (0x19) and every
            // status-driven output (0x1e), because a new view model brings new LiveData instances
            // to observe and read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the name, 1 the item
        // status, 2 the overall status. A true result tells the base class that a rebind is
        // needed. Unknown slots return false and leave the flags untouched.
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
        // Only a whole-object change (BR._all) counts; any other field id returns false. Bit 0x1
        // reaches the title text (mask 0x19) and the state text (0x1f) but not the backgrounds
        // (0x1e).
        if (fieldId == com.milador.smart.tablet.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThingItemStatusData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThingItemStatusData, int fieldId) {
        if (fieldId == com.milador.smart.tablet.BR._all) {
            synchronized(this) {
                    // 0x2 lies in mask 0x1e, so an item status change recomputes every background
                    // and the state text but leaves the title text alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThingStatusData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThingStatusData, int fieldId) {
        if (fieldId == com.milador.smart.tablet.BR._all) {
            synchronized(this) {
                    // 0x4 also lies in 0x1e. The overall status decides the offline override for
                    // all four backgrounds and for the state text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by other threads during this pass
            // stay in mDirtyFlags for the next pass instead of being lost. All tests below use the
            // local copy, which grows as branch bits are added.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass. A null view model leaves every LiveData and value null, so
        // no equals test matches. The text becomes the online string with a null name, all three
        // buttons get their icon_kit_*_btn_g drawables, the window gets icon_kit_window_open_pic1,
        // and the time icon gets a null listener.
        WindowsDeviceViewModel viewModel = this.mViewModel;
        MutableLiveData<String> viewModelThingNameData = null;
        MutableLiveData<String> viewModelThingStatusData = null;
        MutableLiveData<String> viewModelThingItemStatusData = null;
        String viewModelThingNameDataGetValue = null;
        String viewModelThingStatusDataGetValue = null;
        String viewModelThingItemStatusDataGetValue = null;
        OnClickListenerImpl viewModelShowCalendarAndroidViewViewOnClickListener = null;
        TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        // These stay false unless their test runs. Every later ternary that reads one is guarded
        // by a bit that is set only after that test has run in this pass.
        boolean isOffline = false;
        boolean isUp = false;
        boolean isStop = false;
        boolean isDown = false;
        String offlineText = null;
        String onText = null;
        String stopText = null;
        String offText = null;
        String onlineText = null;
        String downOrOnlineText = null;
        String notUpText = null;
        String onlineStateText = null;
        String stateText = null;
        Drawable openButtonBackground = null;
        Drawable stopButtonBackground = null;
        Drawable closeButtonBackground = null;
        Drawable downWindowBackground = null;
        Drawable stopWindowBackground = null;
        Drawable upWindowBackground = null;
        Drawable windowBackground = null;

        // Base bits are 0x1 name, 0x2 item status, 0x4 overall status, 0x8 view model and 0x10
        // full invalidation. Higher bits are added below to record which side of each ternary an
        // output needs, so later blocks compute only values that will be used.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The title text needs only the name, so this block runs for a name change, a new view
            // model or a full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thingNameData
                        viewModelThingNameData = viewModel.thingNameData;
                    }
                    // Ties slot 0 to the current name LiveData so its changes reach onFieldChange.
                    // Each later block that reads the name repeats this for the same object.
                    updateLiveDataRegistration(0, viewModelThingNameData);

                    if (viewModelThingNameData != null) {
                        // read viewModel.thingNameData.getValue()
                        viewModelThingNameDataGetValue = viewModelThingNameData.getValue();
                    }
            }
            // Both listeners depend only on which view model is bound, never on a LiveData value.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::showCalendar
                        viewModelShowCalendarAndroidViewViewOnClickListener = (((mViewModelShowCalendarAndroidViewViewOnClickListener == null) ? (mViewModelShowCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowCalendarAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.handleTitleBarItemClick
                        viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                    }
            }
            // The overall status is read on any base change, because isOffline gates both the
            // state text and every background.
            if (viewModel != null) {
                // read viewModel.thingStatusData
                viewModelThingStatusData = viewModel.thingStatusData;
            }
            updateLiveDataRegistration(2, viewModelThingStatusData);

            if (viewModelThingStatusData != null) {
                // read viewModel.thingStatusData.getValue()
                viewModelThingStatusDataGetValue = viewModelThingStatusData.getValue();
            }

            // read "OFFLINE".equals(viewModel.thingStatusData.getValue())
            isOffline = "OFFLINE".equals(viewModelThingStatusDataGetValue);
            // The test is always true inside this block. For example, status "OFFLINE" adds 0x400
            // (use offlineText), while anything else, including null or "offline" in another case,
            // adds 0x200 (use the online text chain).
            if((dirtyFlags & 0x1fL) != 0) {
                if(isOffline) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            // 0x1e leaves out 0x1 because a name-only change cannot alter a background. When
            // online, 0x800 selects the open button, 0x20000 the close button, 0x2000000 the stop
            // button and 0x8000000 the window chain.
            if((dirtyFlags & 0x1eL) != 0) {
                if(isOffline) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // 0xa020e00 is the union of the offline text bit 0x400, the online text bit 0x200 and the
        // four online background selectors set just above.
        if ((0xa020e00L & dirtyFlags) != 0) {

                // The name is read again here because the earlier name block runs only under 0x19,
                // which a status-only change does not set.
                if ((dirtyFlags & 0x400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.thingNameData
                            viewModelThingNameData = viewModel.thingNameData;
                        }
                        updateLiveDataRegistration(0, viewModelThingNameData);

                        if (viewModelThingNameData != null) {
                            // read viewModel.thingNameData.getValue()
                            viewModelThingNameDataGetValue = viewModelThingNameData.getValue();
                        }
                    offlineText = mboundView3.getResources().getString(R.string.str_device_state_offline, viewModelThingNameDataGetValue);
                }
            // The item status is read once here and shared by the "UP", "STOP" and "DOWN" tests
            // below.
            if ((dirtyFlags & 0xa020a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thingItemStatusData
                        viewModelThingItemStatusData = viewModel.thingItemStatusData;
                    }
                    updateLiveDataRegistration(1, viewModelThingItemStatusData);

                    if (viewModelThingItemStatusData != null) {
                        // read viewModel.thingItemStatusData.getValue()
                        viewModelThingItemStatusDataGetValue = viewModelThingItemStatusData.getValue();
                    }
                // isUp feeds the open button (0x800), the window chain (0x8000000) and the text
                // chain (0x200). Up sends the text to onText (0x40000000) and the window to
                // open_pic. Not up falls through to the stop level: 0x20000000 for text and
                // 0x800000 for the window.
                if((dirtyFlags & 0x8000a00L) != 0) {
                    // read "UP".equals(viewModel.thingItemStatusData.getValue())
                    isUp = "UP".equals(viewModelThingItemStatusDataGetValue);
                    if((dirtyFlags & 0x800L) != 0) {
                        if(isUp) {
                                dirtyFlags |= 0x10000L;
                        } else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x8000000L) != 0) {
                        if(isUp) {
                                dirtyFlags |= 0x1000000L;
                        } else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if((dirtyFlags & 0x200L) != 0) {
                        if(isUp) {
                                dirtyFlags |= 0x40000000L;
                        } else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    if((dirtyFlags & 0x800L) != 0) {
                        // For example, item status "STOP" gives this button icon_kit_open_btn_g;
                        // only "UP" gives it the selector.
                        openButtonBackground = ((isUp) ? (getDrawableFromResource(mboundView4, R.drawable.selector_kit_open_btn)) : (getDrawableFromResource(mboundView4, R.drawable.icon_kit_open_btn_g)));
                    }
                }
                // The stop-level bits tested inside (0x20000000 and 0x800000) were just set by the
                // isUp block, so the two blocks must stay in this order. Stop requests stopText
                // (0x4000); not stop requests the down level (0x2000 for text, 0x80000 for the
                // window).
                if((dirtyFlags & 0x2000000L) != 0) {
                    // read "STOP".equals(viewModel.thingItemStatusData.getValue())
                    isStop = "STOP".equals(viewModelThingItemStatusDataGetValue);
                    if((dirtyFlags & 0x20000000L) != 0) {
                        if(isStop) {
                                dirtyFlags |= 0x4000L;
                        } else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x800000L) != 0) {
                        if(isStop) {
                                dirtyFlags |= 0x100000L;
                        } else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x2000000L) != 0) {
                        if(isStop) {
                                dirtyFlags |= 0x100000000L;
                        } else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    stopButtonBackground = ((isStop) ? (getDrawableFromResource(mboundView5, R.drawable.selector_kit_stop_btn)) : (getDrawableFromResource(mboundView5, R.drawable.icon_kit_stop_btn_g)));
                }
                // isDown only adds text or window bits if the stop level already asked for them;
                // otherwise it just chooses the close button drawable.
                if((dirtyFlags & 0x20000L) != 0) {
                    // read "DOWN".equals(viewModel.thingItemStatusData.getValue())
                    isDown = "DOWN".equals(viewModelThingItemStatusDataGetValue);
                    if((dirtyFlags & 0x20000L) != 0) {
                        if(isDown) {
                                dirtyFlags |= 0x40L;
                        } else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x80000L) != 0) {
                        if(isDown) {
                                dirtyFlags |= 0x100L;
                        } else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x2000L) != 0) {
                        if(isDown) {
                                dirtyFlags |= 0x400000L;
                        } else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    closeButtonBackground = ((isDown) ? (getDrawableFromResource(mboundView6, R.drawable.selector_kit_close_btn)) : (getDrawableFromResource(mboundView6, R.drawable.icon_kit_close_btn_g)));
                }
            }
        }
        // When offline, the online selector bits were never set, so these three would still be
        // null without this override. Online, each keeps the value chosen above.
        if((dirtyFlags & 0x1eL) != 0) {
                openButtonBackground = ((isOffline) ? (getDrawableFromResource(mboundView4, R.drawable.icon_kit_open_btn_g)) : openButtonBackground);
                closeButtonBackground = ((isOffline) ? (getDrawableFromResource(mboundView6, R.drawable.icon_kit_close_btn_g)) : closeButtonBackground);
                stopButtonBackground = ((isOffline) ? (getDrawableFromResource(mboundView5, R.drawable.icon_kit_stop_btn_g)) : stopButtonBackground);
        }
        // 0x60800000 covers up text (0x40000000), stop-level text (0x20000000) and the stop-level
        // window (0x800000).
        if((dirtyFlags & 0x60800000L) != 0) {

                // Fills the up branch of the text chain with the str_device_state_on string.
                if ((dirtyFlags & 0x40000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.thingNameData
                            viewModelThingNameData = viewModel.thingNameData;
                        }
                        updateLiveDataRegistration(0, viewModelThingNameData);

                        if (viewModelThingNameData != null) {
                            // read viewModel.thingNameData.getValue()
                            viewModelThingNameDataGetValue = viewModelThingNameData.getValue();
                        }
                    onText = mboundView3.getResources().getString(R.string.str_device_state_on, viewModelThingNameDataGetValue);
                }
                // For example, a name-only change (0x1) sets 0x200 but not 0x1e, so the
                // stop-button block above is skipped. This block then supplies isStop, and the
                // stop-level bits, for the text chain.
                if ((dirtyFlags & 0x20800000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.thingItemStatusData
                            viewModelThingItemStatusData = viewModel.thingItemStatusData;
                        }
                        updateLiveDataRegistration(1, viewModelThingItemStatusData);

                        if (viewModelThingItemStatusData != null) {
                            // read viewModel.thingItemStatusData.getValue()
                            viewModelThingItemStatusDataGetValue = viewModelThingItemStatusData.getValue();
                        }

                        // read "STOP".equals(viewModel.thingItemStatusData.getValue())
                        isStop = "STOP".equals(viewModelThingItemStatusDataGetValue);
                    if((dirtyFlags & 0x20000000L) != 0) {
                        if(isStop) {
                                dirtyFlags |= 0x4000L;
                        } else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x800000L) != 0) {
                        if(isStop) {
                                dirtyFlags |= 0x100000L;
                        } else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x2000000L) != 0) {
                        if(isStop) {
                                dirtyFlags |= 0x100000000L;
                        } else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                }
        }
        // Covers the down level of the window (0x80000) or of the text (0x2000). isDown is
        // recomputed here because the close-button block runs only under 0x20000, which a
        // name-only change does not set.
        if((dirtyFlags & 0x82000L) != 0) {
                // read "DOWN".equals(viewModel.thingItemStatusData.getValue())
                isDown = "DOWN".equals(viewModelThingItemStatusDataGetValue);
            if((dirtyFlags & 0x20000L) != 0) {
                if(isDown) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x80000L) != 0) {
                if(isDown) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(isDown) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x80000L) != 0) {
                // "DOWN" shows icon_kit_window_close_pic; any other status at this level shows
                // icon_kit_window_open_pic1.
                downWindowBackground = ((isDown) ? (getDrawableFromResource(mboundView2, R.drawable.icon_kit_window_close_pic)) : (getDrawableFromResource(mboundView2, R.drawable.icon_kit_window_open_pic1)));
            }
        }
        // Set only when the stop level was reached and the item status equals "STOP".
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.thingNameData
                    viewModelThingNameData = viewModel.thingNameData;
                }
                updateLiveDataRegistration(0, viewModelThingNameData);

                if (viewModelThingNameData != null) {
                    // read viewModel.thingNameData.getValue()
                    viewModelThingNameDataGetValue = viewModelThingNameData.getValue();
                }
            stopText = mboundView3.getResources().getString(R.string.str_device_state_stop, viewModelThingNameDataGetValue);
        }
        // The window chain is built bottom-up: down, then stop, then up, then the offline
        // override. Online, "UP" gives open_pic, "DOWN" gives close_pic, and "STOP" or any other
        // value gives open_pic1. Offline always gives icon_kit_window_g_pic.
        if((dirtyFlags & 0x800000L) != 0) {
                stopWindowBackground = ((isStop) ? (getDrawableFromResource(mboundView2, R.drawable.icon_kit_window_open_pic1)) : downWindowBackground);
        }
        if((dirtyFlags & 0x8000000L) != 0) {
                upWindowBackground = ((isUp) ? (getDrawableFromResource(mboundView2, R.drawable.icon_kit_window_open_pic)) : stopWindowBackground);
        }
        if((dirtyFlags & 0x1eL) != 0) {
                windowBackground = ((isOffline) ? (getDrawableFromResource(mboundView2, R.drawable.icon_kit_window_g_pic)) : upWindowBackground);
        }
        // The name is read once for whichever of the off and online strings the down level needs.
        if ((dirtyFlags & 0x600000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.thingNameData
                    viewModelThingNameData = viewModel.thingNameData;
                }
                updateLiveDataRegistration(0, viewModelThingNameData);

                if (viewModelThingNameData != null) {
                    // read viewModel.thingNameData.getValue()
                    viewModelThingNameDataGetValue = viewModelThingNameData.getValue();
                }
            if ((dirtyFlags & 0x400000L) != 0) {
                offText = mboundView3.getResources().getString(R.string.str_device_state_off, viewModelThingNameDataGetValue);
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                onlineText = mboundView3.getResources().getString(R.string.str_device_state_online, viewModelThingNameDataGetValue);
            }
        }
        // state text: offline, else up, else stop, else down, else online
        if((dirtyFlags & 0x2000L) != 0) {
                // Example: online with a null item status, isUp, isStop and isDown are all false,
                // so the text is onlineText. With "DOWN" it is offText instead.
                downOrOnlineText = (isDown) ? offText : onlineText;
        }
        if((dirtyFlags & 0x20000000L) != 0) {
                notUpText = (isStop) ? stopText : downOrOnlineText;
        }
        if((dirtyFlags & 0x200L) != 0) {
                onlineStateText = (isUp) ? onText : notUpText;
        }
        if((dirtyFlags & 0x1fL) != 0) {
                stateText = (isOffline) ? offlineText : onlineStateText;
        }
        // A null view model passes null for both the listener and the title-bar action.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setOnClickListener(this.ivTime, viewModelShowCalendarAndroidViewViewOnClickListener, 0, 0L);
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The title shows the raw name value, which may be null.
            TitleToolBarLayoutBindingAdapter.setTitleText(this.layoutTitleBar, viewModelThingNameDataGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Under 0x1e every one of these four is non-null. Offline they come from the grey
            // overrides; online from the selector bits that 0x1e always sets.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, windowBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, openButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, stopButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, closeButtonBackground);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1f includes 0x1, so a name-only change reformats the state text even though no
            // background changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateText);
        }
        // These listeners read this.mViewModel at click time, so they are attached only on a full
        // invalidation and survive view-model changes.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setOnClickListener(this.mboundView4, mCallback4, 0, 0L);
            BindingAdapters.setOnClickListener(this.mboundView5, mCallback5, 0, 0L);
            BindingAdapters.setOnClickListener(this.mboundView6, mCallback6, 0, 0L);
        }
    }

    /**
     * sourceId is the number given to each callback in the constructor. The view model is read at
     * click time, so after setViewModel(null) a click does nothing, and any id other than 1 to 3
     * is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.milador.smart.tablet.viewmodel.dev.WindowsDeviceViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateItemState("UP");
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateItemState("STOP");
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateItemState("DOWN");
                }
                break;
            }
        }
    }

    /**
     * Forwards clicks to showCalendar on the held view model. setValue returns null for a null
     * view model, so executeBindings gives the time icon no listener at all rather than one
     * holding null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.milador.smart.tablet.viewmodel.dev.WindowsDeviceViewModel value;
        public OnClickListenerImpl setValue(com.milador.smart.tablet.viewmodel.dev.WindowsDeviceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener was obtained as setValue's return value.
            this.value.showCalendar(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
