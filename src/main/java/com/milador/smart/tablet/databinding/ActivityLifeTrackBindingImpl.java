/*
 * Keeps the life-track activity's views in step with a LifeTrackViewModel through seven dirty
 * bits: bits 0x1 to 0x10 for five LiveData fields, 0x20 for the model itself and 0x40 for
 * invalidate-all. LiveData changes reach onFieldChange, which sets the matching low bit, while
 * setViewModel and invalidateAll set the upper two bits, and each of these leads to a rebind.
 * executeBindings snapshots the bits, re-registers and reads only the LiveData whose bit or an
 * upper bit is set, and then updates only the views fed by those values. Clicks on the settings
 * text view go through a fixed callback into _internalCallbackOnClick, which calls the current
 * model's goSetEmergencyPhone.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.generated.callback.OnClickListener;

public class ActivityLifeTrackBindingImpl extends ActivityLifeTrackBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 10 through 14 of the bindings array. Slots 0 to 9 hold the
        // root and the nine views whose tags the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_set_msg, 10);
        sViewsWithIds.put(R.id.layout_elderly_position, 11);
        sViewsWithIds.put(R.id.iv_error_icon, 12);
        sViewsWithIds.put(R.id.smart_refresh, 13);
        sViewsWithIds.put(R.id.rv_content, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public ActivityLifeTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indexes 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLifeTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves observer slots 0 to 4, one for each LiveData
        // registered in executeBindings. The view arguments are picked from the bindings array by
        // slot index.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.layoutError.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.layoutsDeviceMsg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvErrorMsg.setTag(null);
        this.tvErrorType.setTag(null);
        this.tvLifePosition.setTag(null);
        this.tvLifeTime.setTag(null);
        this.tvNoError.setTag(null);
        this.tvSet.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new OnClickListener(this, 1);
        // Starts with only bit 0x40 set. Every compute and apply mask includes 0x40, so the first
        // executeBindings registers all five LiveData and sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Only id 23 is routed to setViewModel, and other ids return false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.life.LifeTrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.life.LifeTrackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 on its own also matches every compute mask, so replacing the model re-reads
            // all five LiveData and moves their observers to the new model's instances. It does
            // not reapply the click listener, whose mask is 0x40 only.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given to updateLiveDataRegistration, and slot n maps
        // to dirty bit 1 shifted left by n. For example, slot 4 (locationData) sets 0x10. Unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmergencyCallData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageData((androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.warning.WarningMessageEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibleWarningData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVisibleNoWarningData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLocationData((androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.life.LifeTrackLocationEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmergencyCallData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmergencyCallData, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, and any other id is ignored. The four
        // handlers below follow the same rule, each with its own bit.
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
    private boolean onChangeViewModelLocationData(androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.life.LifeTrackLocationEntity> ViewModelLocationData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // bind sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.viewmodel.life.LifeTrackViewModel viewModel = mViewModel;
        java.lang.String messageMessageContent = null;
        java.lang.String messageMessageTitle = null;
        boolean viewModelIsVisibleWarningDataValue = false;
        java.lang.Boolean viewModelIsVisibleWarningDataGetValue = null;
        java.lang.String locationDataCreateDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmergencyCallData = null;
        java.lang.String locationDataLocation = null;
        boolean viewModelIsVisibleNoWarningDataValue = false;
        java.lang.Boolean viewModelIsVisibleNoWarningDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.warning.WarningMessageEntity> viewModelMessageData = null;
        java.lang.String locationDataCreateDateTimeMillisecondLocationDataCreateDateDateTimeUtilTIME_TYPE_1Boolean = null;
        boolean viewModelEmergencyCallDataNotNull = false;
        com.milador.smart.tablet.entities.warning.WarningMessageEntity messageEntity = null;
        androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.life.LifeTrackLocationEntity> viewModelLocationData1 = null;
        java.lang.String viewModelEmergencyCallDataGetValue = null;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener layoutTitleBarHandleTitleBarItemClickViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleWarningData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleNoWarningData = null;
        com.milador.smart.tablet.entities.life.LifeTrackLocationEntity locationData = null;

        // 0x7f covers all seven bits. Each block below tests its own field bit combined with 0x60,
        // the model and invalidate bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x70 is the locationData bit 0x10 plus 0x60.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationData
                        viewModelLocationData1 = viewModel.locationData;
                    }
                    // Registering in slot 4 ties later changes of this LiveData to case 4 of
                    // onFieldChange. Without a model, null is passed here.
                    updateLiveDataRegistration(4, viewModelLocationData1);


                    if (viewModelLocationData1 != null) {
                        // read viewModel.locationData.getValue()
                        locationData = viewModelLocationData1.getValue();
                    }


                    if (locationData != null) {
                        // read viewModel.locationData.getValue().createDate
                        locationDataCreateDate = locationData.getCreateDate();
                        // read viewModel.locationData.getValue().location
                        locationDataLocation = locationData.getLocation();
                    }


                    // read com.library.utils.DateTimeUtil.getHourAndMin(com.library.utils.DateTimeUtil.getTimeMillisecond(viewModel.locationData.getValue().createDate, com.library.utils.DateTimeUtil.TIME_TYPE_1), true)
                    locationDataCreateDateTimeMillisecondLocationDataCreateDateDateTimeUtilTIME_TYPE_1Boolean = com.library.utils.DateTimeUtil.getHourAndMin(com.library.utils.DateTimeUtil.getTimeMillisecond(locationDataCreateDate, com.library.utils.DateTimeUtil.TIME_TYPE_1), true);
            }
            // Mask 0x62 is the messageData bit 0x2 plus 0x60, and the title and content are left
            // null when there is no message.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.messageData
                        viewModelMessageData = viewModel.messageData;
                    }
                    updateLiveDataRegistration(1, viewModelMessageData);


                    if (viewModelMessageData != null) {
                        // read viewModel.messageData.getValue()
                        messageEntity = viewModelMessageData.getValue();
                    }


                    if (messageEntity != null) {
                        // read viewModel.messageData.getValue().messageContent
                        messageMessageContent = messageEntity.getMessageContent();
                        // read viewModel.messageData.getValue().messageTitle
                        messageMessageTitle = messageEntity.getMessageTitle();
                    }
            }
            // The title bar listener depends on no LiveData, so only replacing the model or
            // invalidating everything refreshes it.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.handleTitleBarItemClick()
                        layoutTitleBarHandleTitleBarItemClickViewModel = viewModel.handleTitleBarItemClick();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isVisibleWarningData
                        viewModelIsVisibleWarningData = viewModel.isVisibleWarningData;
                    }
                    updateLiveDataRegistration(2, viewModelIsVisibleWarningData);


                    if (viewModelIsVisibleWarningData != null) {
                        // read viewModel.isVisibleWarningData.getValue()
                        viewModelIsVisibleWarningDataGetValue = viewModelIsVisibleWarningData.getValue();
                    }


                    // getValue can yield null here, and SafeUnbox turns the Boolean into the
                    // primitive that setGoneUnless takes.
                    viewModelIsVisibleWarningDataValue = com.milador.mvvm.utils.SafeUnbox.unbox(viewModelIsVisibleWarningDataGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isVisibleNoWarningData
                        viewModelIsVisibleNoWarningData = viewModel.isVisibleNoWarningData;
                    }
                    updateLiveDataRegistration(3, viewModelIsVisibleNoWarningData);


                    if (viewModelIsVisibleNoWarningData != null) {
                        // read viewModel.isVisibleNoWarningData.getValue()
                        viewModelIsVisibleNoWarningDataGetValue = viewModelIsVisibleNoWarningData.getValue();
                    }


                    // The same unboxing, for the visibility of tvNoError.
                    viewModelIsVisibleNoWarningDataValue = com.milador.mvvm.utils.SafeUnbox.unbox(viewModelIsVisibleNoWarningDataGetValue);
            }
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.emergencyCallData
                        viewModelEmergencyCallData = viewModel.emergencyCallData;
                    }
                    updateLiveDataRegistration(0, viewModelEmergencyCallData);


                    if (viewModelEmergencyCallData != null) {
                        // read viewModel.emergencyCallData.getValue()
                        viewModelEmergencyCallDataGetValue = viewModelEmergencyCallData.getValue();
                    }


                    // read com.dorvivia.base.utils.StringUtils.isEmpty(viewModel.emergencyCallData.getValue())
                    viewModelEmergencyCallDataNotNull = com.dorvivia.base.utils.StringUtils.isEmpty(viewModelEmergencyCallDataGetValue);
            }
        }
        // Each apply step reuses its compute mask, so a lone LiveData change touches only its own
        // views. For example, a messageData change alone gives dirty bits 0x2, which match 0x62
        // and update both error texts, while 0x70, 0x64, 0x68 and 0x61 all miss.
        if ((dirtyFlags & 0x64L) != 0) {

            BindingAdapters.setGoneUnless(this.layoutError, viewModelIsVisibleWarningDataValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, layoutTitleBarHandleTitleBarItemClickViewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.setGoneUnless(this.layoutsDeviceMsg, viewModelEmergencyCallDataNotNull);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMsg, messageMessageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorType, messageMessageTitle);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLifePosition, locationDataLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLifeTime, locationDataCreateDateTimeMillisecondLocationDataCreateDateDateTimeUtilTIME_TYPE_1Boolean);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            BindingAdapters.setGoneUnless(this.tvNoError, viewModelIsVisibleNoWarningDataValue);
        }
        // The click listener is set only on invalidate-all, because mCallback40 is final and reads
        // the model only when clicked.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingAdapters.setOnClickListener(this.tvSet, mCallback40, 0, 0L);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel at click time, not at bind time, so a later setViewModel takes effect
        // without a rebind. sourceId is not checked because mCallback40, with id 1, is the only
        // callback created here.
        com.milador.smart.tablet.viewmodel.life.LifeTrackViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, the click does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.goSetEmergencyPhone();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emergencyCallData
        flag 1 (0x2L): viewModel.messageData
        flag 2 (0x4L): viewModel.isVisibleWarningData
        flag 3 (0x8L): viewModel.isVisibleNoWarningData
        flag 4 (0x10L): viewModel.locationData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
