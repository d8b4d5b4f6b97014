/*
 * Binds the emergency-phone screen. The view model's mPhoneActionData LiveData feeds a text view
 * in both directions and decides which of that text view and tvEmergencySet is shown, and the
 * title bar gets the model's click listener. A click on layoutEmergencyPhone goes through
 * mCallback33 into _internalCallbackOnClick, which calls goSetEmergencyPhone on the current model.
 * Edits to the text view flow back through mboundView3androidTextAttrChanged into
 * mPhoneActionData. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind,
 * onFieldChange sets the phone-data bit, and executeBindings applies only what the bits cover.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityEmergencyPhoneBindingImpl extends ActivityEmergencyPhoneBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id lookup table, because all five views used here carry binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Runs when mboundView3's text changes and writes the new text into mPhoneActionData, the
     * reverse of the setText done in executeBindings.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhoneActionData.getValue()
            //         is viewModel.mPhoneActionData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mPhoneActionData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMPhoneActionData = null;
            // viewModel
            com.milador.smart.tablet.viewmodel.house.EmergencyPhoneViewModel viewModel = mViewModel;
            // viewModel.mPhoneActionData != null
            boolean viewModelMPhoneActionDataJavaLangObjectNull = false;



            // When the model or its LiveData is null, the edited text is dropped and nothing is
            // written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMPhoneActionData = viewModel.mPhoneActionData;

                viewModelMPhoneActionDataJavaLangObjectNull = (viewModelMPhoneActionData) != (null);
                if (viewModelMPhoneActionDataJavaLangObjectNull) {




                    viewModelMPhoneActionData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityEmergencyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, title bar 1, RelativeLayout 2, text view 3 and tvEmergencySet 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEmergencyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, tracks mPhoneActionData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.layoutEmergencyPhone.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvEmergencySet.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // The click callback is created just before the first invalidation, so it exists when
        // executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 attaches the click and text-change listeners. It also falls inside
                // the 0x6 and 0x7 masks, so the first pass sets everything.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 selects the view model; any other id is rejected with false.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.house.EmergencyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.house.EmergencyPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view-model bit before notifying property 23 and scheduling a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPhoneActionData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPhoneActionData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPhoneActionData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the phone-data bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Reading and clearing under one lock means a change during the pass sets new bits for
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMPhoneActionData = null;
        boolean viewModelMPhoneActionDataNotEmptyViewModelMPhoneActionDataGetValue = false;
        boolean viewModelMPhoneActionDataIsEmptyViewModelMPhoneActionDataGetValue = false;
        com.milador.smart.tablet.viewmodel.house.EmergencyPhoneViewModel viewModel = mViewModel;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        java.lang.String viewModelMPhoneActionDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // The nested mask leaves out 0x1, so a phone-data change alone does not reread the
                // click listener.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.handleTitleBarItemClick()
                        viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                    }
                }
                if (viewModel != null) {
                    // read viewModel.mPhoneActionData
                    viewModelMPhoneActionData = viewModel.mPhoneActionData;
                }
                // Moves the observation to the current model's LiveData, or ends it when there is
                // none.
                updateLiveDataRegistration(0, viewModelMPhoneActionData);


                if (viewModelMPhoneActionData != null) {
                    // read viewModel.mPhoneActionData.getValue()
                    viewModelMPhoneActionDataGetValue = viewModelMPhoneActionData.getValue();
                }


                // read StringUtils.isEmpty(viewModel.mPhoneActionData.getValue())
                viewModelMPhoneActionDataIsEmptyViewModelMPhoneActionDataGetValue = com.dorvivia.base.utils.StringUtils.isEmpty(viewModelMPhoneActionDataGetValue);
                // The two booleans are always opposites, so of mboundView3 and tvEmergencySet one
                // is given true and the other false. A null model leaves the value null, and
                // isEmpty's answer for null then decides both.
                viewModelMPhoneActionDataNotEmptyViewModelMPhoneActionDataGetValue = !viewModelMPhoneActionDataIsEmptyViewModelMPhoneActionDataGetValue;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Both listeners read mViewModel when they fire rather than capturing it, so they are
            // attached only on full invalidation and need no reattaching when the model is
            // swapped.
            BindingAdapters.setOnClickListener(this.layoutEmergencyPhone, mCallback33, 0, 0L);
            // The before, on and after text hooks are null; only the inverse listener is
            // installed, so typing updates mPhoneActionData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMPhoneActionDataGetValue);
            BindingAdapters.setGoneUnless(this.mboundView3, viewModelMPhoneActionDataNotEmptyViewModelMPhoneActionDataGetValue);
            BindingAdapters.setGoneUnless(this.tvEmergencySet, viewModelMPhoneActionDataIsEmptyViewModelMPhoneActionDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.milador.smart.tablet.viewmodel.house.EmergencyPhoneViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model set, a click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.goSetEmergencyPhone();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPhoneActionData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
