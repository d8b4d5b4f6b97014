/*
 * Binds the emergency-phone screen to a SetEmergencyPhoneViewModel in both directions. The phone
 * in emergencyPhoneData's current value fills the EditText and decides whether the delete icon is
 * visible. Each text edit is written back into that same value object through an
 * InverseBindingListener. Bit 0x1 marks an observed LiveData change, 0x2 a new view model and 0x4
 * invalidateAll, and executeBindings consumes them. Clicking the delete icon calls the view
 * model's clear method.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dorvivia.base.utils.StringUtils;

public class ActivitySetEmergencyPhoneBindingImpl extends ActivitySetEmergencyPhoneBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // No untagged views need an id lookup. All four bound views (root, title bar, delete icon,
        // edit field) are found by tag and placed in slots 0 to 3.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Click handler for the delete icon. It is dispatched to _internalCallbackOnClick with source
     * id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs after the user edits the text, through the watcher that executeBindings installs
        // with only this listener. It stops silently if the view model, emergencyPhoneData or its
        // value is null. Otherwise it changes the existing value through setPhone and never calls
        // setValue on the LiveData.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.emergencyPhoneData.getValue().phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emergencyPhoneData.getValue() != null
            boolean viewModelGetEmergencyPhoneDataGetValueJavaLangObjectNull = false;
            // viewModel.emergencyPhoneData
            androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.model.house.EmergencyPhoneModel.EmergencyPhoneParam> viewModelGetEmergencyPhoneData = null;
            // viewModel
            com.milador.smart.tablet.viewmodel.house.SetEmergencyPhoneViewModel viewModel = mViewModel;
            // viewModel.emergencyPhoneData.getValue()
            com.milador.smart.tablet.model.house.EmergencyPhoneModel.EmergencyPhoneParam viewModelGetEmergencyPhoneDataGetValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetEmergencyPhoneData = viewModel.emergencyPhoneData;

                viewModelGetEmergencyPhoneDataGetValueJavaLangObjectNull = (viewModelGetEmergencyPhoneData) != (null);
                if (viewModelGetEmergencyPhoneDataGetValueJavaLangObjectNull) {


                    viewModelGetEmergencyPhoneDataGetValue = viewModelGetEmergencyPhoneData.getValue();

                    viewModelGetEmergencyPhoneDataGetValueJavaLangObjectNull = (viewModelGetEmergencyPhoneDataGetValue) != (null);
                    if (viewModelGetEmergencyPhoneDataGetValueJavaLangObjectNull) {




                        // The edit lands in the same object that executeBindings reads, so a later
                        // rebind shows the typed text rather than an older phone.
                        viewModelGetEmergencyPhoneDataGetValue.setPhone(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    // Record bit field for each binding expression that has updated
    // since the last time the expressions were bound.
    private long mDirtyFlags = -1L;

    public ActivitySetEmergencyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot per tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySetEmergencyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the emergencyPhoneData LiveData, which executeBindings registers in
        // slot 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
                );
        this.ivDel.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, so the first pass also attaches the click listener and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 23 is accepted. Any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the variable id of viewModel
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.house.SetEmergencyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and notifies id 23, then requests a rebind. executeBindings later re-reads
     * emergencyPhoneData and the title bar action from the new view model.
     */
    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.house.SetEmergencyPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Only slot 0, emergencyPhoneData, is observed. Other slots return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmergencyPhoneData((androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.model.house.EmergencyPhoneModel.EmergencyPhoneParam>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmergencyPhoneData(androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.model.house.EmergencyPhoneModel.EmergencyPhoneParam> ViewModelEmergencyPhoneData, int fieldId) {
        // A whole-value change (field id 0) sets 0x1. That refreshes the phone text and icon
        // visibility, but not the title bar action, which is masked by 0x6.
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
            // Takes and clears the flags together under the lock, so updates arriving mid-pass set
            // new bits for another pass.
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        com.milador.smart.tablet.viewmodel.house.SetEmergencyPhoneViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.model.house.EmergencyPhoneModel.EmergencyPhoneParam> viewModelEmergencyPhoneData = null;
        java.lang.String viewModelEmergencyPhoneDataGetValuePhone = null;
        com.milador.smart.tablet.model.house.EmergencyPhoneModel.EmergencyPhoneParam viewModelEmergencyPhoneDataGetValue = null;
        boolean viewModelEmergencyPhoneDataGetValuePhoneEmpty = false;
        boolean ivDelVisible = false;

        // A null view model, LiveData or value leaves the phone null, and setText then writes null
        // into the field.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emergencyPhoneData
                    viewModelEmergencyPhoneData = viewModel.emergencyPhoneData;
                }
                // Points observer slot 0 at the current emergencyPhoneData, so its value changes
                // reach onChangeViewModelEmergencyPhoneData.
                updateLiveDataRegistration(0, viewModelEmergencyPhoneData);


                if (viewModelEmergencyPhoneData != null) {
                    // read viewModel.emergencyPhoneData.getValue()
                    viewModelEmergencyPhoneDataGetValue = viewModelEmergencyPhoneData.getValue();
                }


                if (viewModelEmergencyPhoneDataGetValue != null) {
                    // read viewModel.emergencyPhoneData.getValue().phone
                    viewModelEmergencyPhoneDataGetValuePhone = viewModelEmergencyPhoneDataGetValue.getPhone();
                }


                // read StringUtils.isEmpty(viewModel.emergencyPhoneData.getValue().phone)
                viewModelEmergencyPhoneDataGetValuePhoneEmpty = StringUtils.isEmpty(viewModelEmergencyPhoneDataGetValuePhone);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEmergencyPhoneDataGetValuePhoneEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !StringUtils.isEmpty(viewModel.emergencyPhoneData.getValue().phone)
                ivDelVisible = !viewModelEmergencyPhoneDataGetValuePhoneEmpty;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.handleTitleBarItemClick()
                    viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                }
        }
        // Example: when StringUtils.isEmpty reports the phone as non-empty, ivDelVisible is true
        // and is passed to setInvisibleUnless. An empty result passes false.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setInvisibleUnless(this.ivDel, ivDelVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEmergencyPhoneDataGetValuePhone);
        }
        // The click listener and the text watcher are attached once. The watcher serves every
        // later edit, so it is not reinstalled on data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClickListener(this.ivDel, mCallback38, 0, 0L);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // The title bar action is rebound only when the view model changes or on invalidateAll,
        // because it does not depend on the phone value.
        if ((dirtyFlags & 0x6L) != 0) {

            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milador.smart.tablet.viewmodel.house.SetEmergencyPhoneViewModel viewModel = mViewModel;


        // Reads mViewModel once so the null check and the call see the same instance. Without a
        // view model, tapping the delete icon does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clear();
        }
    }
}
