/*
 * Binds the video-call screen's views to a CallViewModel and keeps them in step with four of its
 * LiveData fields: state, caller name, mute state and elapsed time. Setting the view model, a
 * LiveData change or invalidateAll each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock and refreshes only the
 * views whose group of bits is set. The state value picks which header, menu and surface views
 * show, and a click on the view showing the mute icon calls back into the view model through
 * _internalCallbackOnClick.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public class ActivityVideoCallBindingImpl extends ActivityVideoCallBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    /**
     * mapBindings receives no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array: 8, 9 and 10. Slots 0 to 7 are filled from the views' binding tags, so the array
        // needs 11 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.opposite_surface, 8);
        sViewsWithIds.put(R.id.iv_video_header, 9);
        sViewsWithIds.put(R.id.layout_videoing_menu, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView3 shows the caller name, mboundView4 is shown only in state 1, and mboundView5
     * carries both the mute icon and the click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Builds the 11-slot bindings array from the inflated root and hands it to the private
     * constructor; 11 is one more than the highest slot, 10.
     */
    public ActivityVideoCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the count of LiveData slots, matching localFieldIds 0 to 3 in onFieldChange,
        // and casts each array slot to the view type the superclass takes; the slot numbers must
        // agree with sViewsWithIds and the layout's tags.
        super(bindingComponent, root, 4
            , (com.milador.smart.tablet.widget.MyChronometer) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.hyphenate.media.EMCallSurfaceView) bindings[1]
            , (com.hyphenate.media.EMCallSurfaceView) bindings[8]
            );
        // Clears the binding tags on the tag-located views so they are not left behind after
        // lookup; the id-located slots 8 to 10 are not touched.
        this.chronometer.setTag(null);
        this.layoutVideoHeader.setTag(null);
        this.layoutVideoWaitConnectedMenu.setTag(null);
        this.localSurface.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Ties this binding to the root view so a later bind or lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field and mCallback3 exist, so the first pass has everything
        // it reads; it sets the full-refresh bit 0x20.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. Bit 0x20 alone marks every group dirty, since each mask in
     * executeBindings (0x31, 0x32, 0x34, 0x38) includes it, and it is the only bit that attaches
     * the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Only variable id 23 is accepted, and it is routed to setViewModel. Any other id returns
        // false so the caller learns this layout has no such variable; a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
            if (23 == variableId) {
                setViewModel((com.milador.smart.tablet.viewmodel.video.CallViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.video.CallViewModel ViewModel) {
        // Stores the model before raising bit 0x10 so the rebind reads the new one. Bit 0x10
        // re-reads all four LiveData fields and moves each registration slot to the new model's
        // objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's own id-23 property first, then schedules the pass.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 state
        // (bit 0x1), 1 name (0x2), 2 mute (0x4), 3 time (0x8). An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCallNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMuteStateData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTimeData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStateData, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed; only then is the bit set and true
        // returned, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCallNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMuteStateData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMuteStateData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Locals start at defaults, so views whose group is not dirty keep what they already show.
     * Each group reads its LiveData only when its own bit, 0x10 (new model) or 0x20 (full refresh)
     * is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.milador.smart.tablet.viewmodel.video.CallViewModel viewModel = mViewModel;
        int viewModelStateDataInt = 0;
        boolean viewModelStateDataIntEquals1 = false;
        boolean viewModelStateDataIntEquals0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelStateData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCallNameData = null;
        java.lang.String viewModelCallNameDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMuteStateData = null;
        boolean viewModelIsMuteStateDataBooleanUnbox = false;
        android.graphics.drawable.Drawable viewModelIsMuteStateDataDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeData = null;
        java.lang.String viewModelTimeDataGetValue = null;

        synchronized(this) {
            // Takes and clears the flags under the lock; a change that arrives during the pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3f is the union of bits 0x1 through 0x20. Example: only timeData changed, so
        // dirtyFlags is 0x8; groups 0x31, 0x32 and 0x34 are skipped and only the chronometer text
        // is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.stateData
                        viewModelStateData = viewModel.stateData;
                    }
                    // Re-points slot 0 at the current stateData, which is null when there is no
                    // view model, so later changes to that LiveData come back through
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelStateData);

                    // read com.library.utils.SafeUnbox.unbox(viewModel.stateData.getValue())
                    viewModelStateDataInt = com.milador.mvvm.utils.SafeUnbox.unbox(viewModelStateData != null ? viewModelStateData.getValue() : null);
                // State 0 shows the header and the waiting menu, and state 1 shows the local
                // surface and mboundView4. Any other value, for example 2, makes both flags false
                // for all four views.
                viewModelStateDataIntEquals1 = (viewModelStateDataInt == 1);
                viewModelStateDataIntEquals0 = (viewModelStateDataInt == 0);
            }

            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.callNameData
                        viewModelCallNameData = viewModel.callNameData;
                    }
                    updateLiveDataRegistration(1, viewModelCallNameData);

                    if (viewModelCallNameData != null) {
                        // read viewModel.callNameData.getValue()
                        viewModelCallNameDataGetValue = viewModelCallNameData.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMuteStateData
                        viewModelIsMuteStateData = viewModel.isMuteStateData;
                    }
                    updateLiveDataRegistration(2, viewModelIsMuteStateData);

                    // read com.library.utils.SafeUnbox.unbox(viewModel.isMuteStateData.getValue())
                    viewModelIsMuteStateDataBooleanUnbox = com.milador.mvvm.utils.SafeUnbox.unbox(viewModelIsMuteStateData != null ? viewModelIsMuteStateData.getValue() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsMuteStateDataBooleanUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // true picks icon_video_mute_h and false picks icon_video_mute; the drawable is
                // loaded against mboundView5 and set as its top drawable further down.
                viewModelIsMuteStateDataDrawable = viewModelIsMuteStateDataBooleanUnbox ? getDrawableFromResource(mboundView5, R.drawable.icon_video_mute_h) : getDrawableFromResource(mboundView5, R.drawable.icon_video_mute);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timeData
                        viewModelTimeData = viewModel.timeData;
                    }
                    // Slot 3 follows timeData; its string value, null when the LiveData or model
                    // is absent, becomes the chronometer text.
                    updateLiveDataRegistration(3, viewModelTimeData);

                    if (viewModelTimeData != null) {
                        // read viewModel.timeData.getValue()
                        viewModelTimeDataGetValue = viewModelTimeData.getValue();
                    }
            }
        }
        // The setters run only after all reads, each guarded by the same mask as its read group,
        // so every value written was computed in this pass.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chronometer, viewModelTimeDataGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.layoutVideoHeader, viewModelStateDataIntEquals0);
            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.layoutVideoWaitConnectedMenu, viewModelStateDataIntEquals0);
            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.localSurface, viewModelStateDataIntEquals1);
            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.mboundView4, viewModelStateDataIntEquals1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCallNameDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView5, viewModelIsMuteStateDataDrawable);
        }
        // Attached only on a full refresh, which the constructor triggers. Setting a new view
        // model does not reattach it, because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            com.milador.smart.tablet.databinding.BindingAdapters.setOnClickListener(this.mboundView5, mCallback3, 0, 0L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milador.smart.tablet.viewmodel.video.CallViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because this binding has one callback. mViewModel is read once
        // into a local; a click with no model does nothing, otherwise doVideoMute runs.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.doVideoMute();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
