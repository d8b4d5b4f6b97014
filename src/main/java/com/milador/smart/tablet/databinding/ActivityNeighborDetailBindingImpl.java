/*
 * Keeps the neighbour detail views in step with a NeighborDetailViewModel through a bitmask of
 * pending changes. Three things each set a bit in mDirtyFlags and ask for a rebind: setting the
 * model, a change in one of its five LiveData fields, or invalidateAll. executeBindings then takes
 * and clears the mask, reads only the model values whose bits are set, registers observers on
 * those LiveData fields and pushes the results into the views. Edits to the name and number
 * TextViews flow back into the model's LiveData through two inverse listeners, and clicks on the
 * name and contact rows reach the model through _internalCallbackOnClick. Every access to
 * mDirtyFlags after construction is made while synchronized on this binding.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milador.smart.tablet.R;

/**
 * Implementing the click Listener interface lets both OnClickListener instances built in the
 * constructor hand their clicks back to _internalCallbackOnClick. Each click carries the source id
 * its listener was created with.
 */
public class ActivityNeighborDetailBindingImpl extends ActivityNeighborDetailBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag. Each id maps to the slot it
        // fills in the bindings array: 13, 14 and 15. The constructor then casts those slots to
        // layoutMenu, btnVideoPhone and layoutContent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_menu, 13);
        sViewsWithIds.put(R.id.btn_video_phone, 14);
        sViewsWithIds.put(R.id.layout_content, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The private mboundView fields hold views that bindings touch but that have no public field.
     * The number after mboundView is the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ProgressBar mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Click listener with source id 2. It is attached to layoutContactNumber and ends in
     * goSetNeighborPhone.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Click listener with source id 1. It is attached to layoutName and ends in goSetNeighborName.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvContactNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when tvContactNumber's text changes and writes the new text into
        // viewModel.neighborPhoneNumberData, so the model follows edits made in the view. That
        // write reaches onFieldChange slot 4, which leads to a later rebind that puts the same
        // text back on the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.neighborPhoneNumberData.value
            //         is viewModel.neighborPhoneNumberData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvContactNumber);
            // localize variables for thread safety
            // viewModel.neighborPhoneNumberData != null
            boolean viewModelNeighborDetailViewModelNeighborPhoneNumberDataJavaLangObjectNull = false;
            // viewModel
            com.milador.smart.tablet.viewmodel.neighbour.NeighborDetailViewModel viewModelNeighborDetailViewModel = neighborDetailViewModel;
            // viewModel != null
            boolean viewModelNeighborDetailViewModelJavaLangObjectNull = false;
            // viewModel.neighborPhoneNumberData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNeighborDetailViewModelNeighborPhoneNumberData = null;



            // If there is no model, or its neighborPhoneNumberData is null, the edit is dropped
            // without error.
            viewModelNeighborDetailViewModelJavaLangObjectNull = (viewModelNeighborDetailViewModel) != (null);
            if (viewModelNeighborDetailViewModelJavaLangObjectNull) {


                viewModelNeighborDetailViewModelNeighborPhoneNumberData = viewModelNeighborDetailViewModel.neighborPhoneNumberData;

                viewModelNeighborDetailViewModelNeighborPhoneNumberDataJavaLangObjectNull = (viewModelNeighborDetailViewModelNeighborPhoneNumberData) != (null);
                if (viewModelNeighborDetailViewModelNeighborPhoneNumberDataJavaLangObjectNull) {




                    viewModelNeighborDetailViewModelNeighborPhoneNumberData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same inverse path for tvName: its current text goes into viewModel.neighborNameData.
        // Nothing happens when the model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.neighborNameData.value
            //         is viewModel.neighborNameData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvName);
            // localize variables for thread safety
            // viewModel.neighborNameData != null
            boolean viewModelNeighborDetailViewModelNeighborNameDataJavaLangObjectNull = false;
            // viewModel.neighborNameData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNeighborDetailViewModelNeighborNameData = null;
            // viewModel
            com.milador.smart.tablet.viewmodel.neighbour.NeighborDetailViewModel viewModelNeighborDetailViewModel = neighborDetailViewModel;
            // viewModel != null
            boolean viewModelNeighborDetailViewModelJavaLangObjectNull = false;



            viewModelNeighborDetailViewModelJavaLangObjectNull = (viewModelNeighborDetailViewModel) != (null);
            if (viewModelNeighborDetailViewModelJavaLangObjectNull) {


                viewModelNeighborDetailViewModelNeighborNameData = viewModelNeighborDetailViewModel.neighborNameData;

                viewModelNeighborDetailViewModelNeighborNameDataJavaLangObjectNull = (viewModelNeighborDetailViewModelNeighborNameData) != (null);
                if (viewModelNeighborDetailViewModelNeighborNameDataJavaLangObjectNull) {




                    viewModelNeighborDetailViewModelNeighborNameData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityNeighborDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 16 slots. It uses the binding
        // tags on the views, plus sViewsWithIds for the views found by id, and there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityNeighborDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 tells the base class how many observable slots to keep, matching localFieldId 0 to
        // 4 in onFieldChange. The casts below decide which array slot becomes which public field,
        // so they must agree with the slot numbers that mapBindings filled.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (com.library.widget.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Once every view is mapped, the tags used to find them are cleared, which frees each
        // view's tag for other uses.
        this.btnConnectingNeighbours.setTag(null);
        this.ivHeadPortrait.setTag(null);
        this.layoutContactNumber.setTag(null);
        this.layoutHeadPortrait.setTag(null);
        this.layoutName.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvContactNumber.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback30 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 2);
        // Both listeners are created once here but attached only in executeBindings. mCallback29
        // goes on layoutName whenever isEmergencyData is rebound, and mCallback30 goes on
        // layoutContactNumber in the 0x40 pass.
        mCallback29 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // Marks everything for a first pass, so the first executeBindings reads every model value
        // and attaches the listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 alone is enough because every section mask in
                // executeBindings includes it. It both forces a full pass and replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a change that arrived after the
            // last executeBindings took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // headPicData, 1 neighborNameData, 2 isLoadingData, 3 isEmergencyData and 4
        // neighborPhoneNumberData. Any other slot returns false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeadPicData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNeighborNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadingData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEmergencyData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNeighborPhoneNumberData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeadPicData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeadPicData, int fieldId) {
        // fieldId 0 means the LiveData's value as a whole changed. Only then is bit 0x1 set and
        // true returned, which tells the base class a rebind is needed. The four handlers below do
        // the same with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeighborNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNeighborNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmergencyData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmergencyData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeighborPhoneNumberData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNeighborPhoneNumberData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false,
        // which tells the caller the variable does not belong to this layout.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.neighbour.NeighborDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.neighbour.NeighborDetailViewModel ViewModel) {
        // Bit 0x20 makes the next executeBindings re-read every LiveData field from the new model.
        // It also re-registers each observer slot on that model's fields.
        this.neighborDetailViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged lets listeners on the @Bindable model property see the swap.
        // requestRebind then schedules executeBindings instead of running it right away.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step. A change that arrives
            // while the views are being updated sets a fresh bit and gets its own pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeadPicDataValue = null;
        java.lang.String viewModelNeighborNameDataValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNeighborNameData = null;
        // The model is read once into a local, so every section of this pass works on the same
        // instance even if setViewModel runs meanwhile.
        com.milador.smart.tablet.viewmodel.neighbour.NeighborDetailViewModel viewModel = neighborDetailViewModel;
        java.lang.Boolean viewModelIsLoadingDataGetValue = null;
        java.lang.String viewModelNeighborPhoneNumberDataValue = null;
        boolean viewModelNeighborPhoneNumberDataIsMobile = false;
        android.graphics.drawable.Drawable btnConnectingNeighboursBackground = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeadPicData = null;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoadingData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNeighborPhoneNumberData = null;
        java.lang.Boolean viewModelIsEmergencyDataGetValue = null;
        boolean viewModelIsEmergencyDataUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmergencyData = null;
        boolean viewModelNeighborPhoneNumberDataIsEmpty = false;
        boolean viewModelIsLoadingDataBooleanTrueBooleanFalse = false;
        boolean emptyAndNotMobile = false;
        boolean btnConnectingNeighboursClickable = false;

        // Bits in the snapshot: 0x1 headPicData, 0x2 neighborNameData, 0x4 isLoadingData, 0x8
        // isEmergencyData, 0x10 neighborPhoneNumberData, 0x20 a new model and 0x40 a full pass.
        // Each section tests its own bit plus 0x60, so a new model or a full pass refreshes
        // everything. For example, 0x61 = 0x40 | 0x20 | 0x1 covers the head picture.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headPicData
                        viewModelHeadPicData = viewModel.headPicData;
                    }
                    // Registering in slot 0 ties this LiveData's changes to onFieldChange case 0.
                    // With a null model the slot gets null and the head picture value stays null.
                    updateLiveDataRegistration(0, viewModelHeadPicData);


                    if (viewModelHeadPicData != null) {
                        // read viewModel.headPicData.value
                        viewModelHeadPicDataValue = viewModelHeadPicData.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.neighborNameData
                        viewModelNeighborNameData = viewModel.neighborNameData;
                    }
                    updateLiveDataRegistration(1, viewModelNeighborNameData);


                    if (viewModelNeighborNameData != null) {
                        // read viewModel.neighborNameData.value
                        viewModelNeighborNameDataValue = viewModelNeighborNameData.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingData
                        viewModelIsLoadingData = viewModel.isLoadingData;
                    }
                    updateLiveDataRegistration(2, viewModelIsLoadingData);


                    if (viewModelIsLoadingData != null) {
                        // read viewModel.isLoadingData.value
                        viewModelIsLoadingDataGetValue = viewModelIsLoadingData.getValue();
                    }


                    // The Boolean goes through SafeUnbox rather than plain unboxing, which would
                    // throw a NullPointerException on a null value.
                    viewModelIsLoadingDataBooleanTrueBooleanFalse = com.milador.mvvm.utils.SafeUnbox.unbox(viewModelIsLoadingDataGetValue);
            }
            // handleTitleBarItemClick is not LiveData, so it is re-read only when the model
            // changes or on a full pass.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.handleTitleBarItemClick()
                        viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmergencyData
                        viewModelIsEmergencyData = viewModel.isEmergencyData;
                    }
                    updateLiveDataRegistration(3, viewModelIsEmergencyData);


                    if (viewModelIsEmergencyData != null) {
                        // read viewModel.isEmergencyData.value
                        viewModelIsEmergencyDataGetValue = viewModelIsEmergencyData.getValue();
                    }


                    // Same unboxing for isEmergencyData. The primitive result drives every view in
                    // the 0x68 section below.
                    viewModelIsEmergencyDataUnboxed = com.milador.mvvm.utils.SafeUnbox.unbox(viewModelIsEmergencyDataGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.neighborPhoneNumberData
                        viewModelNeighborPhoneNumberData = viewModel.neighborPhoneNumberData;
                    }
                    updateLiveDataRegistration(4, viewModelNeighborPhoneNumberData);


                    if (viewModelNeighborPhoneNumberData != null) {
                        // read viewModel.neighborPhoneNumberData.value
                        viewModelNeighborPhoneNumberDataValue = viewModelNeighborPhoneNumberData.getValue();
                    }


                    // Both checks run on the same phone value, and their results decide the
                    // button's background and clickability below.
                    viewModelNeighborPhoneNumberDataIsEmpty = com.dorvivia.base.utils.StringUtils.isEmpty(viewModelNeighborPhoneNumberDataValue);
                    viewModelNeighborPhoneNumberDataIsMobile = com.library.utils.RegularExpUtils.isMobile(viewModelNeighborPhoneNumberDataValue);
                    // Bits from 0x80 up live only in this local copy of the flags and record which
                    // branch was taken. 0x400 marks an empty number and is read after this block.
                    if (viewModelNeighborPhoneNumberDataIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    if (viewModelNeighborPhoneNumberDataIsMobile) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }


                    // a mobile number gets the call button background, anything else the grey one
                    btnConnectingNeighboursBackground = (viewModelNeighborPhoneNumberDataIsMobile) ? (getDrawableFromResource(btnConnectingNeighbours, R.drawable.selector_btn_call_number)) : (getDrawableFromResource(btnConnectingNeighbours, R.drawable.shape_rectangle_xlarge_radius_d0d2dd));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x400L) != 0) {
            // The mobile check matters only for an empty number. When 0x400 is unset,
            // emptyAndNotMobile keeps its false default.
            emptyAndNotMobile = !viewModelNeighborPhoneNumberDataIsMobile;
        }
        if ((dirtyFlags & 0x70L) != 0) {

                // the button is clickable unless the number is empty and not a mobile number
                emptyAndNotMobile = (viewModelNeighborPhoneNumberDataIsEmpty) ? (emptyAndNotMobile) : (false);
                // Worked cases: an empty number with isMobile false gives true, so the button is
                // not clickable. Any non-empty number gives false and a clickable button, even
                // when it got the non-mobile background above.
                if (emptyAndNotMobile) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                btnConnectingNeighboursClickable = !emptyAndNotMobile;
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            // Background, clickability and the number's text are applied together, and only when
            // the phone LiveData or the model changed, or on a full pass. All three therefore come
            // from the same value read above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnConnectingNeighbours, btnConnectingNeighboursBackground);
            this.btnConnectingNeighbours.setClickable(btnConnectingNeighboursClickable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactNumber, viewModelNeighborPhoneNumberDataValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // loadUserIcon receives the head picture string, which is null when there is no model
            // or no value yet.
            com.milador.smart.tablet.databinding.CustomerBindingAdapter.loadUserIcon(this.ivHeadPortrait, viewModelHeadPicDataValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The one isEmergencyData flag drives six views: the contact row's enabled state, the
            // head picture row's clickability, whether the name row takes clicks, and the
            // setGoneUnless call on three image views.
            this.layoutContactNumber.setEnabled(viewModelIsEmergencyDataUnboxed);
            this.layoutHeadPortrait.setClickable(viewModelIsEmergencyDataUnboxed);
            // The clickable form of setOnClick attaches mCallback29 and makes layoutName clickable
            // only while isEmergencyData is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.layoutName, mCallback29, viewModelIsEmergencyDataUnboxed);
            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.mboundView11, viewModelIsEmergencyDataUnboxed);
            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.mboundView5, viewModelIsEmergencyDataUnboxed);
            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.mboundView8, viewModelIsEmergencyDataUnboxed);
        }
        // Pieces that never depend on model data are set up only in the 0x40 pass, which the
        // constructor's invalidateAll triggers.
        if ((dirtyFlags & 0x40L) != 0) {

            // The contact row's listener is attached once here and is not reattached on later
            // passes.
            com.milador.smart.tablet.databinding.BindingAdapters.setOnClickListener(this.layoutContactNumber, mCallback30, 0, 0L);
            // Only the after-change hook of each watcher is filled, with the inverse listeners
            // above. This is the path by which edits in tvContactNumber and tvName reach the
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContactNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvContactNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null handler, which is what a missing model gives, is passed on as is.
            com.milador.smart.tablet.databinding.TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The loading view follows isLoadingData, unboxed earlier in this pass.
            com.milador.smart.tablet.databinding.BindingAdapters.setGoneUnless(this.mboundView12, viewModelIsLoadingDataBooleanTrueBooleanFalse);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // tvName shows neighborNameData's value, or null when the model or its value is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNeighborNameDataValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 2 for the contact
        // row and 1 for the name row.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.goSetNeighborPhone()
                com.milador.smart.tablet.viewmodel.neighbour.NeighborDetailViewModel viewModelGoSetNeighborPhone = neighborDetailViewModel;
                // viewModel
                com.milador.smart.tablet.viewmodel.neighbour.NeighborDetailViewModel viewModel = neighborDetailViewModel;



                // The model is read at click time. A click after setViewModel(null) does nothing,
                // and a click after a model swap reaches the new model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelGoSetNeighborPhone.goSetNeighborPhone();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.goSetNeighborName()
                com.milador.smart.tablet.viewmodel.neighbour.NeighborDetailViewModel viewModelGoSetNeighborName = neighborDetailViewModel;
                // viewModel
                com.milador.smart.tablet.viewmodel.neighbour.NeighborDetailViewModel viewModel = neighborDetailViewModel;



                // Same null check for the name row before calling goSetNeighborName.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelGoSetNeighborName.goSetNeighborName();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
