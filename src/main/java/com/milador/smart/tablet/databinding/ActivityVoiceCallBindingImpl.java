/*
 * Binds the voice-call screen's views to a CallViewModel, following its stateData and callNameData
 * LiveData. Bits in mDirtyFlags record what changed: 0x1 state, 0x2 name, 0x4 a new view model and
 * 0x8 a full refresh. executeBindings takes and clears them under the lock, then updates only the
 * views whose mask is hit. State 0 shows the header and the waiting menu, state 1 shows the
 * in-call menu and mboundView1, and a click on mboundView6 calls the model's doHandsFree.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public class ActivityVoiceCallBindingImpl extends ActivityVoiceCallBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the header image and the chronometer are found by id, at slots 8 and 9; slots 0 to
        // 7 come from binding tags, so the array is 10 long.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_voice_header, 8);
        sViewsWithIds.put(R.id.chronometer, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityVoiceCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two LiveData slots are used, 0 for stateData and 1 for callNameData; the chronometer
        // comes from slot 9 and the header image from slot 8.
        super(bindingComponent, root, 2
            , (com.milador.smart.tablet.widget.MyChronometer) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears tags only on tag-located views; the id-located chronometer and header image are
        // left untouched.
        this.layoutVoiceHeader.setTag(null);
        this.layoutVoiceWaitConnectedMenu.setTag(null);
        this.layoutVoiceingMenu.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // Runs last, once mCallback8 exists, so the first pass can attach the click listener.
        invalidateAll();
    }

    /**
     * Sets just 0x8, which both group masks (0xd, 0xe) contain and which alone attaches the click
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            // Only id 23 maps to the view model; any other id returns false and nothing changes.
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
        // Bit 0x4 makes the next pass re-read both LiveData fields from the new model and move
        // slots 0 and 1 to them; with a null model both slots register null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 and slot 1 sets bit 0x2, each only when fieldId is 0, meaning the
        // LiveData's value changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCallNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStateData, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.milador.smart.tablet.viewmodel.video.CallViewModel viewModel = mViewModel;
        int viewModelStateDataInt = 0;
        boolean viewModelStateDataIntEquals1 = false;
        boolean viewModelStateDataIntEquals0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelStateData = null;
        java.lang.String mboundView4String = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCallNameData = null;
        java.lang.String viewModelCallNameDataGetValue = null;

        synchronized(this) {
            // Taken and cleared under the lock, so a change arriving during the pass schedules
            // another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers state, new model or full refresh; 0xe covers name, new model or full
            // refresh.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.stateData
                        viewModelStateData = viewModel.stateData;
                    }
                    updateLiveDataRegistration(0, viewModelStateData);

                    // read com.library.utils.SafeUnbox.unbox(viewModel.stateData.getValue())
                    viewModelStateDataInt = com.milador.mvvm.utils.SafeUnbox.unbox(viewModelStateData != null ? viewModelStateData.getValue() : null);
                // Example: state 1 makes equals1 true and equals0 false, so the header and waiting
                // menu go, the in-call menu and mboundView1 show, and mboundView4 gets
                // str_in_the_call. State 2 hides all four and still picks str_in_the_call, because
                // only state 0 selects str_invite_you_video_call.
                viewModelStateDataIntEquals1 = (viewModelStateDataInt == 1);
                viewModelStateDataIntEquals0 = (viewModelStateDataInt == 0);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelStateDataIntEquals0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read safeUnbox(viewModel.stateData.getValue()) == 0 ? @string/str_invite_you_video_call : @string/str_in_the_call
                    mboundView4String = viewModelStateDataIntEquals0 ? mboundView4.getResources().getString(R.string.str_invite_you_video_call) : mboundView4.getResources().getString(R.string.str_in_the_call);
            }

            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.callNameData
                        viewModelCallNameData = viewModel.callNameData;
                    }
                    // Slot 1 follows callNameData; its value, null if the LiveData or model is
                    // absent, becomes mboundView3's text.
                    updateLiveDataRegistration(1, viewModelCallNameData);

                    if (viewModelCallNameData != null) {
                        // read viewModel.callNameData.getValue()
                        viewModelCallNameDataGetValue = viewModelCallNameData.getValue();
                    }
            }
        }
        // The state group sets four visibilities and the prompt text together, so they always
        // reflect the same state value.
        if ((dirtyFlags & 0xdL) != 0) {
            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.layoutVoiceHeader, viewModelStateDataIntEquals0);
            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.layoutVoiceWaitConnectedMenu, viewModelStateDataIntEquals0);
            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.layoutVoiceingMenu, viewModelStateDataIntEquals1);
            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.mboundView1, viewModelStateDataIntEquals1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4String);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCallNameDataGetValue);
        }
        // The listener is attached only on a full refresh; doHandsFree is looked up on mViewModel
        // at click time, so a later model swap needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {
            com.milador.smart.tablet.databinding.BindingAdapters.setOnClickListener(this.mboundView6, mCallback8, 0, 0L);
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

        // There is only one callback, so sourceId is ignored; without a model the click is
        // dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.doHandsFree();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
