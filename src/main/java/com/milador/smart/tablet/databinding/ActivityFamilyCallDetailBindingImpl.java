/*
 * Connects the family call detail layout to a FamilyCallDetailViewModel. Four LiveData fields
 * (phone number, head picture, loading flag and name) drive the two text views, the avatar and a
 * progress bar. Edits in the two text views are written back into the same LiveData, and taps on
 * the name and number rows call the view model. The shared state is a bitmask of dirty flags
 * guarded by synchronized(this): setters and LiveData callbacks set bits and request a rebind,
 * then executeBindings snapshots and clears the mask and refreshes only the views whose bits are
 * set. The constructor must resolve the views and create the click wrappers before invalidateAll
 * schedules the first full pass.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

/**
 * Implements the listener interface so the two OnClickListener wrappers built in the constructor
 * can route taps back into _internalCallbackOnClick with their source id.
 */
public class ActivityFamilyCallDetailBindingImpl extends ActivityFamilyCallDetailBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots 8 to 11 in the bindings array;
        // slots 0 to 7 hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_head_portrait, 8);
        sViewsWithIds.put(R.id.v_emergency_contact, 9);
        sViewsWithIds.put(R.id.layout_emergency_contact, 10);
        sViewsWithIds.put(R.id.sw_emergency_contact, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 7; its visibility follows viewModel.isLoadingData.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    /**
     * Source id 1, attached to layoutName and dispatched to goSetFamilyCallName.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Source id 2, attached to layoutContactNumber and dispatched to goSetFamilyCallPhone.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ActivityFamilyCallDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 12 slots, one for each indexed
        // view, which the private constructor casts to the expected widget types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyCallDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 matches the four LiveData slots 0 to 3 handled in onFieldChange. The slot
        // order here must match the layout indices, for example bindings[2] for the avatar and
        // bindings[11] for the switch.
        super(bindingComponent, root, 4
            , (com.library.widget.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (android.widget.Switch) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Clearing the tags removes the binding markers left on these views by the layout, so the
        // tags are free for other use.
        this.ivHeadPortrait.setTag(null);
        this.layoutContactNumber.setTag(null);
        this.layoutName.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.tvContactNumber.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view, so a later lookup for the same root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback9 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 2);
        // Runs last because the first executeBindings attaches mCallback9 and mCallback10, which
        // must already exist.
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
        if (14 == variableId) {
            setThingEntity((com.milador.smart.tablet.entities.life.FamilyCallDetailEntity) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.life.FamilyCallDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThingEntity(@Nullable com.milador.smart.tablet.entities.life.FamilyCallDetailEntity ThingEntity) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.thingEntity = ThingEntity;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.life.FamilyCallDetailViewModel ViewModel) {
        // Sets flag 5 (0x20). Each field test (0x61, 0x62, 0x64, 0x68) contains 0x20, so the next
        // pass rereads every LiveData of the new view model and moves the observers to it.
        // notifyPropertyChanged(23) informs property-change callbacks registered on this binding.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 phone
        // number, 1 head picture, 2 loading flag, 3 name. Returning true asks the base class for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFamilyCallPhoneNumberData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeadPicData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadingData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFamilyCallNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFamilyCallPhoneNumberData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFamilyCallPhoneNumberData, int fieldId) {
        // Only fieldId 0 sets flag 0 (0x1), which the phone-number read and setText blocks test;
        // any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadPicData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeadPicData, int fieldId) {
        // Sets flag 1 (0x2), the bit tested before reading headPicData and reloading the avatar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoadingData, int fieldId) {
        // Sets flag 2 (0x4), the bit tested before reading isLoadingData and updating the progress
        // bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFamilyCallNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFamilyCallNameData, int fieldId) {
        // Sets flag 3 (0x8), the bit tested before reading familyCallNameData and setting tvName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and clear happen inside the lock, so a change arriving during this pass sets a
        // fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFamilyCallPhoneNumberDataGetValue = null;
        java.lang.String viewModelHeadPicDataGetValue = null;
        java.lang.Boolean viewModelIsLoadingDataGetValue = null;
        boolean safeUnboxViewModelIsLoadingDataGetValue = false;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoadingData = null;
        com.milador.smart.tablet.viewmodel.life.FamilyCallDetailViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFamilyCallPhoneNumberData = null;
        java.lang.String viewModelFamilyCallNameDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeadPicData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFamilyCallNameData = null;

        // 0x6f is the union of every bit tested below (0x01, 0x02, 0x04, 0x08, 0x20, 0x40); when
        // none is set, no LiveData is read.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Runs when the phone LiveData changed (0x1), the view model was replaced (0x20) or
            // everything was invalidated (0x40). For example, after setViewModel the mask is 0x20,
            // and 0x20 & 0x61 = 0x20, so the field is reread.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.familyCallPhoneNumberData
                        viewModelFamilyCallPhoneNumberData = viewModel.familyCallPhoneNumberData;
                    }
                    // Moves slot 0's observation to the LiveData currently held by the view model,
                    // or to none when it is null, so later values call onFieldChange(0, ...).
                    updateLiveDataRegistration(0, viewModelFamilyCallPhoneNumberData);


                // With a null view model or a null field, the value stays null and tvContactNumber
                // is later set to null text.
                if (viewModelFamilyCallPhoneNumberData != null) {
                    // read viewModel.familyCallPhoneNumberData.getValue()
                    viewModelFamilyCallPhoneNumberDataGetValue = viewModelFamilyCallPhoneNumberData.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headPicData
                        viewModelHeadPicData = viewModel.headPicData;
                    }
                    updateLiveDataRegistration(1, viewModelHeadPicData);


                if (viewModelHeadPicData != null) {
                    // read viewModel.headPicData.getValue()
                    viewModelHeadPicDataGetValue = viewModelHeadPicData.getValue();
                }
            }
            // Same pattern for the loading flag in slot 2.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingData
                        viewModelIsLoadingData = viewModel.isLoadingData;
                    }
                    updateLiveDataRegistration(2, viewModelIsLoadingData);


                if (viewModelIsLoadingData != null) {
                    // read viewModel.isLoadingData.getValue()
                    viewModelIsLoadingDataGetValue = viewModelIsLoadingData.getValue();
                }


                // read SafeUnbox.unbox(viewModel.isLoadingData.getValue())
                safeUnboxViewModelIsLoadingDataGetValue = com.milador.mvvm.utils.SafeUnbox.unbox(viewModelIsLoadingDataGetValue);
            }
            // The title bar listener is fetched again only when the view model is replaced or
            // everything is invalidated, never on LiveData changes.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.handleTitleBarItemClick()
                        viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                    }
            }
            // Same pattern for the name in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.familyCallNameData
                        viewModelFamilyCallNameData = viewModel.familyCallNameData;
                    }
                    updateLiveDataRegistration(3, viewModelFamilyCallNameData);


                if (viewModelFamilyCallNameData != null) {
                    // read viewModel.familyCallNameData.getValue()
                    viewModelFamilyCallNameDataGetValue = viewModelFamilyCallNameData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Shares its condition with the headPicData read, so the avatar reloads only on a
            // head-picture change, a new view model or a full invalidation.
            CustomerBindingAdapter.loadUserIcon(this.ivHeadPortrait, viewModelHeadPicDataGetValue);
        }
        // Only a full invalidation attaches the click listeners and text watchers. They survive
        // later passes, and replacing the view model needs no reattach, because the callbacks read
        // this.viewModel when they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingAdapters.setOnClickListener(this.layoutContactNumber, mCallback10, 0, 0L);
            BindingAdapters.setOnClickListener(this.layoutName, mCallback9, 0, 0L);
            // The inverse listener in the last argument fires when the text changes and writes the
            // new text into the matching LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContactNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvContactNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With a null view model, a null listener is passed to the title bar.
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The progress bar in slot 7 shows or hides according to the unboxed loading flag.
            BindingAdapters.setGoneUnless(this.mboundView7, safeUnboxViewModelIsLoadingDataGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // That ends the round trip of watcher, setValue, flag and setText after one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactNumber, viewModelFamilyCallPhoneNumberDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelFamilyCallNameDataGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.milador.smart.tablet.viewmodel.life.FamilyCallDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Taps are ignored while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Source ids match the wrappers built in the constructor: 1 for the name row and 2 for
            // the phone row; any other id does nothing.
            switch(sourceId) {
                case 2: {

                    viewModel.goSetFamilyCallPhone();
                    break;
                }
                case 1: {

                    viewModel.goSetFamilyCallName();
                    break;
                }
            }
        }
    }
    /**
     * Reads tvContactNumber's current text and stores it in familyCallPhoneNumberData. Nothing
     * happens when the view model or that LiveData is null. setValue runs on the UI thread here
     * because text watchers are called there.
     */
    private InverseBindingListener tvContactNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.familyCallPhoneNumberData.getValue()
            //         is viewModel.familyCallPhoneNumberData.setValue((java.lang.String) callbackArg_0)
            // viewModel.familyCallPhoneNumberData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFamilyCallPhoneNumberData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.familyCallPhoneNumberData != null
            boolean viewModelFamilyCallPhoneNumberDataJavaLangObjectNull = false;
            // viewModel
            com.milador.smart.tablet.viewmodel.life.FamilyCallDetailViewModel viewModel = ActivityFamilyCallDetailBindingImpl.this.viewModel;
            // callbackArg_0
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvContactNumber);



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // read viewModel.familyCallPhoneNumberData
                viewModelFamilyCallPhoneNumberData = viewModel.familyCallPhoneNumberData;

                viewModelFamilyCallPhoneNumberDataJavaLangObjectNull = (viewModel.familyCallPhoneNumberData) != (null);
                if (viewModelFamilyCallPhoneNumberDataJavaLangObjectNull) {



                    viewModelFamilyCallPhoneNumberData.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    /**
     * Mirror of the phone-number listener for tvName and familyCallNameData, with the same null
     * checks.
     */
    private InverseBindingListener tvNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.familyCallNameData.getValue()
            //         is viewModel.familyCallNameData.setValue((java.lang.String) callbackArg_0)
            // viewModel.familyCallNameData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFamilyCallNameData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.familyCallNameData != null
            boolean viewModelFamilyCallNameDataJavaLangObjectNull = false;
            // viewModel
            com.milador.smart.tablet.viewmodel.life.FamilyCallDetailViewModel viewModel = ActivityFamilyCallDetailBindingImpl.this.viewModel;
            // callbackArg_0
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvName);



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFamilyCallNameData = viewModel.familyCallNameData;

                viewModelFamilyCallNameDataJavaLangObjectNull = (viewModel.familyCallNameData) != (null);
                if (viewModelFamilyCallNameDataJavaLangObjectNull) {




                    viewModel.familyCallNameData.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.familyCallPhoneNumberData
        flag 1 (0x2L): viewModel.headPicData
        flag 2 (0x4L): viewModel.isLoadingData
        flag 3 (0x8L): viewModel.familyCallNameData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
