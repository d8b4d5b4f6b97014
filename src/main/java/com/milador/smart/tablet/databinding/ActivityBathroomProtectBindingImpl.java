/*
 * Concrete binding for the bathroom protection layout that keeps the error panel, device message
 * area and no-error text in step with four LiveData fields of the view model. Each LiveData owns a
 * local field slot and a dirty bit from 0x1 to 0x8. setViewModel adds 0x10 and invalidateAll sets
 * 0x20, and executeBindings reruns only the blocks whose masks intersect the pending bits. The
 * class is also the click listener for the settings text, and it forwards clicks to the view
 * model's goSetEmergencyPhone through _internalCallbackOnClick.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public class ActivityBathroomProtectBindingImpl extends ActivityBathroomProtectBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are located by id into slots 8 to 10, so the constructor leaves their
        // tags alone; all other bound views are found by layout tag.
        sViewsWithIds.put(R.id.iv_error_icon, 8);
        sViewsWithIds.put(R.id.smart_refresh, 9);
        sViewsWithIds.put(R.id.rv_content, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    public ActivityBathroomProtectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, indices 0 to 10, covering the root layout and
        // every bound or id-located view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBathroomProtectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the observed slots 0 to 3 of onFieldChange; array order differs from
        // parameter order, for example layoutError is slot 5 and tvErrorType slot 6.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once the views are captured, since they served only to locate them
        // during mapBindings.
        this.layoutError.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.layoutsDeviceMsg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBathroomSet.setTag(null);
        this.tvErrorMsg.setTag(null);
        this.tvErrorType.setTag(null);
        this.tvNoError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // invalidateAll comes after mCallback58 is assigned, because the full-refresh pass
        // attaches that listener to tvBathroomSet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask executeBindings tests, so assigning it alone
                // reruns all blocks; it also replaces the all-ones initial value of the field.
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
        boolean variableSet = true;
        // Only variable id 23 is accepted; anything else returns false without touching any state.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.bathroom.BathroomProtectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.bathroom.BathroomProtectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 belongs to the masks 0x30, 0x31, 0x32, 0x34 and 0x38, so a new view model
            // rereads all four LiveData fields, moves their observers and resets the title bar
            // handler.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 mSmartCallData, 1
        // messageData, 2 isVisibleWarningData, 3 isVisibleNoWarningData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMSmartCallData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageData((androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.warning.WarningMessageEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibleWarningData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVisibleNoWarningData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMSmartCallData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMSmartCallData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1 and requests a rebind; other field ids
        // return false and change nothing.
        if (fieldId == com.milador.smart.tablet.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageData(androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.warning.WarningMessageEntity> ViewModelMessageData, int fieldId) {
        if (fieldId == com.milador.smart.tablet.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleWarningData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleWarningData, int fieldId) {
        if (fieldId == com.milador.smart.tablet.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleNoWarningData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleNoWarningData, int fieldId) {
        if (fieldId == com.milador.smart.tablet.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock: a change arriving mid-pass sets new bits and leads to
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean stringUtilsIsEmptyViewModelMSmartCallDataGetValue = false;
        boolean safeUnboxViewModelIsVisibleWarningDataGet = false;
        java.lang.String viewModelMessageDataGetValueMessageTitle = null;
        androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.warning.WarningMessageEntity> viewModelMessageData = null;
        com.milador.smart.tablet.viewmodel.bathroom.BathroomProtectViewModel viewModel = this.viewModel;
        java.lang.String viewModelMSmartCallDataGetValue = null;
        java.lang.Boolean viewModelIsVisibleNoWarningDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMSmartCallData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleWarningData = null;
        boolean safeUnboxViewModelIsVisibleNoWarningDataGet = false;
        com.milador.smart.tablet.entities.warning.WarningMessageEntity viewModelMessageDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleNoWarningData = null;
        java.lang.String viewModelMessageDataGetValueMessageContent = null;
        java.lang.Boolean viewModelIsVisibleWarningDataGet = null;

        // 0x31 is full refresh 0x20, view model 0x10 and mSmartCallData 0x1; the isEmpty result
        // computed here drives the device message area further down.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mSmartCallData
                    viewModelMSmartCallData = viewModel.mSmartCallData;
                }
                // Moves the slot 0 observer to the current mSmartCallData; with no view model,
                // null is passed and that slot observes nothing.
                updateLiveDataRegistration(0, viewModelMSmartCallData);


                if (viewModelMSmartCallData != null) {
                    // read viewModel.mSmartCallData.getValue()
                    viewModelMSmartCallDataGetValue = viewModelMSmartCallData.getValue();
                }


                // read com.dorvivia.base.utils.StringUtils.isEmpty(viewModel.mSmartCallData.getValue())
                stringUtilsIsEmptyViewModelMSmartCallDataGetValue = com.dorvivia.base.utils.StringUtils.isEmpty(viewModelMSmartCallDataGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.messageData
                    viewModelMessageData = viewModel.messageData;
                }
                // Registers slot 1, so a later setValue on messageData reaches
                // onChangeViewModelMessageData and sets bit 0x2.
                updateLiveDataRegistration(1, viewModelMessageData);


                if (viewModelMessageData != null) {
                    // read viewModel.messageData.getValue()
                    viewModelMessageDataGetValue = viewModelMessageData.getValue();
                }


                // With no entity in messageData both strings stay null, so the error title and
                // message are cleared rather than left showing a stale warning.
                if (viewModelMessageDataGetValue != null) {
                    // read viewModel.messageData.getValue().getMessageContent()
                    viewModelMessageDataGetValueMessageContent = viewModelMessageDataGetValue.getMessageContent();
                    // read viewModel.messageData.getValue().getMessageTitle()
                    viewModelMessageDataGetValueMessageTitle = viewModelMessageDataGetValue.getMessageTitle();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isVisibleWarningData
                    viewModelIsVisibleWarningData = viewModel.isVisibleWarningData;
                }
                // Registers slot 2, so a later setValue on isVisibleWarningData reaches
                // onChangeViewModelIsVisibleWarningData and sets bit 0x4.
                updateLiveDataRegistration(2, viewModelIsVisibleWarningData);


                if (viewModelIsVisibleWarningData != null) {
                    // read viewModel.isVisibleWarningData.getValue()
                    viewModelIsVisibleWarningDataGet = viewModelIsVisibleWarningData.getValue();
                }


                // read com.library.utils.SafeUnbox.unbox(viewModel.isVisibleWarningData.getValue())
                safeUnboxViewModelIsVisibleWarningDataGet = com.milador.mvvm.utils.SafeUnbox.unbox(viewModelIsVisibleWarningDataGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isVisibleNoWarningData
                    viewModelIsVisibleNoWarningData = viewModel.isVisibleNoWarningData;
                }
                // Registers slot 3 for isVisibleNoWarningData, whose changes set bit 0x8 through
                // onChangeViewModelIsVisibleNoWarningData.
                updateLiveDataRegistration(3, viewModelIsVisibleNoWarningData);


                if (viewModelIsVisibleNoWarningData != null) {
                    // read viewModel.isVisibleNoWarningData.getValue()
                    viewModelIsVisibleNoWarningDataGet = viewModelIsVisibleNoWarningData.getValue();
                }


                // read com.library.utils.SafeUnbox.unbox(viewModel.isVisibleNoWarningData.getValue())
                safeUnboxViewModelIsVisibleNoWarningDataGet = com.milador.mvvm.utils.SafeUnbox.unbox(viewModelIsVisibleNoWarningDataGet);
        }
        // Example: isVisibleWarningData changing alone gives dirtyFlags 0x4, and 0x4 & 0x34 is
        // nonzero, so layoutError updates; the masks 0x30, 0x31, 0x32 and 0x38 all give zero, so
        // the other views are skipped.
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.setGoneUnless(this.layoutError, safeUnboxViewModelIsVisibleWarningDataGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // handleTitleBarItemClick is invoked again on each view model change or full refresh,
            // and null is passed while no view model is set.
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, (((viewModel) != null) ? viewModel.handleTitleBarItemClick() : null));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives the isEmpty result for the smart call value, not the value itself.
            BindingAdapters.setGoneUnless(this.layoutsDeviceMsg, stringUtilsIsEmptyViewModelMSmartCallDataGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full refresh because mCallback58 is final and never changes; the
            // view model that handles the click is looked up later, inside
            // _internalCallbackOnClick.
            BindingAdapters.setOnClickListener(this.tvBathroomSet, mCallback58, 0, 0L);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Title and content come from the same entity read, so both texts update together
            // whenever bit 0x2 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMsg, viewModelMessageDataGetValueMessageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorType, viewModelMessageDataGetValueMessageTitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Driven by its own bit 0x8, so the no-error text can change without touching the
            // error panel, which follows 0x4.
            BindingAdapters.setGoneUnless(this.tvNoError, safeUnboxViewModelIsVisibleNoWarningDataGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milador.smart.tablet.viewmodel.bathroom.BathroomProtectViewModel viewModel = this.viewModel;



        // sourceId is not checked because mCallback58, created with id 1, is the only callback
        // here. The view model is read at click time, so a replaced model receives the click and a
        // null one makes it do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.goSetEmergencyPhone();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
