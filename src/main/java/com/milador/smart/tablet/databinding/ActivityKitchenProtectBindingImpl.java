/*
 * Binds the kitchen protection screen's views to a KitchenProtectViewModel. executeBindings reads
 * the view model's four LiveData fields and its title-bar handler, then pushes those values into
 * the mapped views. One click callback forwards taps on tvBathroomSet to goSetEmergencyPhone.
 * Setters and LiveData change hooks only raise bits in mDirtyFlags under the object lock and ask
 * for a rebind; executeBindings later takes and clears those bits and redoes only the view updates
 * whose masks they hit. The constructor maps the views, clears their tags and creates the click
 * callback before invalidateAll, because the first full pass is what attaches that callback.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.base.utils.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.mvvm.utils.SafeUnbox;

public class ActivityKitchenProtectBindingImpl extends ActivityKitchenProtectBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; each entry names the bindings array slot
     * (8, 9 or 10) where mapBindings places that view so the superclass fields can be filled.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_error_icon, 8);
        sViewsWithIds.put(R.id.smart_refresh, 9);
        sViewsWithIds.put(R.id.rv_content, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root's view tree into an 11-slot array: slots 0 to 7 hold the tagged
     * views whose tags are cleared below, and slots 8 to 10 come from sViewsWithIds.
     */
    public ActivityKitchenProtectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityKitchenProtectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots handled by onFieldChange; each cast must match the
        // view type at its slot, or construction fails with ClassCastException.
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
        // The tags only let mapBindings locate bound views, so each one is reset to null once the
        // view sits in its field.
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
        mCallback45 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // The source id 1 given to mCallback45 comes back as sourceId in _internalCallbackOnClick;
        // invalidateAll then schedules the first full pass.
        invalidateAll();
    }

    /**
     * Sets only flag 0x20, which every mask in executeBindings contains (0x31, 0x32, 0x30, 0x34,
     * 0x38, 0x20), so this single bit forces every view update; assigning instead of OR-ing loses
     * no work because any other pending bit is covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from the moment a setter or LiveData change raises a bit until executeBindings zeroes
     * mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 23, the same id setViewModel announces; any other id changes
     * nothing and returns false, while an object of the wrong type for id 23 throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.kitchen.KitchenProtectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises flag 0x10, which every mask except the bare 0x20 contains. A new view model therefore
     * re-reads all four LiveData fields and the title-bar handler, but the click listener stays
     * attached; it reads mViewModel at click time and so still reaches the new instance.
     */
    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.kitchen.KitchenProtectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and slot n
     * raises dirty bit 1 << n; for example, slot 2 raises 0x4. An unknown slot marks nothing and
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Only fieldId 0, a change of the whole LiveData value, raises flag 0x1; returning true tells
     * the superclass a rebind is needed. The next three handlers follow the same pattern with bits
     * 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelMSmartCallData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMSmartCallData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageData(androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.warning.WarningMessageEntity> ViewModelMessageData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleWarningData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleWarningData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleNoWarningData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleNoWarningData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing mDirtyFlags under the lock means a change that arrives during this pass
     * raises fresh bits and gets its own later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMSmartCallDataGetValue = null;
        boolean isEmpty = false;
        com.milador.smart.tablet.viewmodel.kitchen.KitchenProtectViewModel viewModel = this.mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMSmartCallData = null;
        androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.warning.WarningMessageEntity> viewModelMessageData = null;
        java.lang.String messageEntityMessageContent = null;
        java.lang.String messageEntityMessageTitle = null;
        com.milador.smart.tablet.entities.warning.WarningMessageEntity viewModelMessageDataGetValue = null;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleWarningData = null;
        boolean viewModelIsVisibleWarningDataGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleNoWarningData = null;
        boolean viewModelIsVisibleNoWarningDataGetValue = false;

        // 0x3f covers every flag, so the read phase is skipped only when nothing is dirty.
        // Example: after only messageData changes, dirtyFlags is 0x2, so the 0x32 block runs while
        // the 0x31, 0x30, 0x34 and 0x38 blocks are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mSmartCallData
                            viewModelMSmartCallData = viewModel.mSmartCallData;
                        }
                        // Runs even when the LiveData is null, so slot 0 is re-pointed at whatever
                        // instance the current view model holds, or at nothing.
                        updateLiveDataRegistration(0, viewModelMSmartCallData);


                        // The string is read only when the LiveData exists; otherwise null goes
                        // into StringUtils.isEmpty.
                        if (viewModelMSmartCallData != null) {
                            // read viewModel.mSmartCallData.getValue()
                            viewModelMSmartCallDataGetValue = viewModelMSmartCallData.getValue();
                        }


                        // read StringUtils.isEmpty(viewModel.mSmartCallData.getValue())
                        isEmpty = StringUtils.isEmpty(viewModelMSmartCallDataGetValue);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.messageData
                            viewModelMessageData = viewModel.messageData;
                        }
                        updateLiveDataRegistration(1, viewModelMessageData);


                        if (viewModelMessageData != null) {
                            // read viewModel.messageData.getValue()
                            viewModelMessageDataGetValue = viewModelMessageData.getValue();
                        }


                        // Title and content stay null when either the LiveData or its current
                        // value is null, and the 0x32 write block then passes null to both setText
                        // calls.
                        if (viewModelMessageDataGetValue != null) {
                            // read viewModel.messageData.getValue().messageContent
                            messageEntityMessageContent = viewModelMessageDataGetValue.getMessageContent();
                            // read viewModel.messageData.getValue().messageTitle
                            messageEntityMessageTitle = viewModelMessageDataGetValue.getMessageTitle();
                        }
                }
                // Mask 0x30 is flags 0x10 and 0x20 only, so handleTitleBarItemClick is queried on
                // the first pass and on view model changes, never on LiveData changes.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.handleTitleBarItemClick()
                            viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isVisibleWarningData
                            viewModelIsVisibleWarningData = viewModel.isVisibleWarningData;
                        }
                        // A missing LiveData sends null into SafeUnbox.unbox instead of reading
                        // from it; the local default false is replaced by whatever unbox returns.
                        updateLiveDataRegistration(2, viewModelIsVisibleWarningData);


                        // read viewModel.isVisibleWarningData.getValue()
                        viewModelIsVisibleWarningDataGetValue = SafeUnbox.unbox(viewModelIsVisibleWarningData != null ? viewModelIsVisibleWarningData.getValue() : null);
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isVisibleNoWarningData
                            viewModelIsVisibleNoWarningData = viewModel.isVisibleNoWarningData;
                        }
                        updateLiveDataRegistration(3, viewModelIsVisibleNoWarningData);


                        // read viewModel.isVisibleNoWarningData.getValue()
                        viewModelIsVisibleNoWarningDataGetValue = SafeUnbox.unbox(viewModelIsVisibleNoWarningData != null ? viewModelIsVisibleNoWarningData.getValue() : null);
                }
        }

        // Each view update uses the same mask as the read block that produced its value, so a view
        // is touched only when its own source or the view model changed.
        if ((dirtyFlags & 0x34L) != 0) {

            // layoutError follows isVisibleWarningData, while tvNoError further down follows the
            // separate isVisibleNoWarningData; nothing here ties the two values to each other.
            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.layoutError, viewModelIsVisibleWarningDataGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.milador.smart.tablet.databinding.TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // layoutsDeviceMsg is driven by whether the mSmartCallData string is empty, not by the
            // string itself.
            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.layoutsDeviceMsg, isEmpty);
        }
        // Only flag 0x20 attaches mCallback45, so the listener is installed on the first pass and
        // after invalidateAll, and the same instance is reused each time.
        if ((dirtyFlags & 0x20L) != 0) {

            com.milador.smart.tablet.databinding.BindingAdapters.setOnClickListener(this.tvBathroomSet, mCallback45, 0, 0L);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMsg, messageEntityMessageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorType, messageEntityMessageTitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.tvNoError, viewModelIsVisibleNoWarningDataGetValue);
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    /**
     * sourceId is ignored because mCallback45 is the only callback in this class. With no view
     * model set the tap is dropped; otherwise it calls goSetEmergencyPhone.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.milador.smart.tablet.viewmodel.kitchen.KitchenProtectViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.goSetEmergencyPhone();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mSmartCallData
        flag 1 (0x2L): viewModel.messageData
        flag 2 (0x4L): viewModel.isVisibleWarningData
        flag 3 (0x8L): viewModel.isVisibleNoWarningData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
