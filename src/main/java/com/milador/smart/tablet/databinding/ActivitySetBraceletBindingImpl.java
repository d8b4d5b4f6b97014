/*
 * Binds the bracelet settings screen to a SetBraceletViewModel. The view model's thingData
 * LiveData feeds the toolbar title, device name, push switch, emergency and family call texts, and
 * a set-up/not-set-up address label. Changes arrive through setViewModel (bit 0x2), the LiveData
 * observer in slot 0 (bit 0x1) or invalidateAll (bit 0x4). Each one ORs its bit into mDirtyFlags
 * under the instance lock and requests a rebind. executeBindings later consumes those bits to
 * choose which views to refresh, and clicking the push switch calls the view model's
 * updateThingState.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milador.smart.tablet.R;
import com.milador.mvvm.utils.SafeUnbox;

public class ActivitySetBraceletBindingImpl extends ActivitySetBraceletBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps the layout ids of the five untagged row containers to slots 7 through 11 of the
        // 12-entry bindings array. Slots 0 to 6 hold the root, the title bar, the four text views
        // and the switch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_device_name, 7);
        sViewsWithIds.put(R.id.layout_device_address, 8);
        sViewsWithIds.put(R.id.layout_family_call, 9);
        sViewsWithIds.put(R.id.layout_emergency_call, 10);
        sViewsWithIds.put(R.id.layout_help_about, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One click handler for the switch. It forwards to _internalCallbackOnClick with source id 1
     * and reads mViewModel only at click time, so it never needs rebuilding when the view model
     * changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    // Record bit field for each binding expression that has updated
    // since the last time the expressions were bound.
    private long mDirtyFlags = -1L;

    public ActivitySetBraceletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into a 12-slot array, indices 0 to 11, which the private constructor
        // then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySetBraceletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData slot 0 used
        // in executeBindings. The casts follow the superclass parameter order, so the address row
        // (slot 8) is passed before the name row (slot 7).
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[11]
                , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
                , (android.widget.Switch) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                );
        // Clears the tags on the bound views now that mapBindings has located them.
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swPush.setTag(null);
        this.tvDeviceAddress.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvEmergencyCall.setTag(null);
        this.tvFamilyCall.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // Runs after every field is assigned. It replaces the initial -1 flags with 0x4, so the
        // first executeBindings does the one-time listener setup as well as every data-driven
        // update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes every mask checked in
                // executeBindings (0x7, 0x6 and 0x4).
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
     * Returns false for any id other than 23, so the caller knows the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the variable id of viewModel
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.life.SetBraceletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, notifies property id 23 and requests a rebind. The views change only when
     * executeBindings runs later, not inside this call.
     */
    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.life.SetBraceletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field. Any other slot returns false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThingData((androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.life.SetBraceletEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThingData(androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.life.SetBraceletEntity> ViewModelThingData, int fieldId) {
        // Field id 0 means the LiveData value changed as a whole. It sets 0x1, which passes the
        // 0x7 mask but not 0x6, so only the data-driven views refresh. Other field ids return
        // false.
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
            // Reads and clears the flags in one locked step. A change that lands while the views
            // are being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        com.milador.smart.tablet.viewmodel.life.SetBraceletViewModel viewModel = mViewModel;
        java.lang.String viewModelThingDataGetLabel = null;
        boolean viewModelThingDataGetValuePush = false;
        com.milador.smart.tablet.entities.life.SetBraceletEntity viewModelThingDataGetValue = null;
        java.lang.String tvDeviceAddressAndroidStringStrIsSetUpTvDeviceAddressAndroidStringStrNotSetUp = null;
        androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.entities.life.SetBraceletEntity> viewModelThingData = null;
        java.lang.String viewModelThingDataGetValueGetSos = null;
        java.lang.String viewModelThingDataGetValueGetPhone = null;
        boolean viewModelThingDataGetValueIsLocation = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelThingDataGetValueIsLocation = false;

        // Any of bits 0x1, 0x2 or 0x4 re-reads the whole chain: viewModel, then thingData, then
        // its value. A null at any step leaves the defaults, so the texts become null, the switch
        // is unchecked and the address label shows the not-set-up string.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.thingData
                    viewModelThingData = viewModel.thingData;
                }
                // Registers thingData in observer slot 0 on every pass, so its value changes come
                // back through onFieldChange with localFieldId 0 even after the view model is
                // replaced.
                updateLiveDataRegistration(0, viewModelThingData);


                if (viewModelThingData != null) {
                    // read viewModel.thingData.getValue()
                    viewModelThingDataGetValue = viewModelThingData.getValue();
                }


                // Example: an entity whose isLocation() is true gives the address label the
                // str_is_set_up text, and false gives str_not_set_up. All five fields are read
                // from the same entity snapshot.
                if (viewModelThingDataGetValue != null) {
                    // read viewModel.thingData.getValue().label
                    viewModelThingDataGetLabel = viewModelThingDataGetValue.getLabel();
                    // read viewModel.thingData.getValue().push
                    viewModelThingDataGetValuePush = viewModelThingDataGetValue.isPush();
                    // read viewModel.thingData.getValue().sos
                    viewModelThingDataGetValueGetSos = viewModelThingDataGetValue.getSos();
                    // read viewModel.thingData.getValue().isLocation()
                    viewModelThingDataGetValueIsLocation = viewModelThingDataGetValue.isLocation();
                    // read viewModel.thingData.getValue().phone
                    viewModelThingDataGetValueGetPhone = viewModelThingDataGetValue.getPhone();
                }


                // read SafeUnbox.unbox(viewModel.thingData.getValue().isLocation())
                androidxDatabindingViewDataBindingSafeUnboxViewModelThingDataGetValueIsLocation = SafeUnbox.unbox(Boolean.valueOf(viewModelThingDataGetValueIsLocation));
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelThingDataGetValueIsLocation) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read SafeUnbox.unbox(viewModel.thingData.getValue().isLocation()) ? @string/str_is_set_up : @string/str_not_set_up
                tvDeviceAddressAndroidStringStrIsSetUpTvDeviceAddressAndroidStringStrNotSetUp = ((androidxDatabindingViewDataBindingSafeUnboxViewModelThingDataGetValueIsLocation) ? (tvDeviceAddress.getResources().getString(R.string.str_is_set_up)) : (tvDeviceAddress.getResources().getString(R.string.str_not_set_up)));
        }
        // The title bar action depends only on the view model. It is re-read for bits 0x2 or 0x4
        // and skipped when only thingData (0x1) changed.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.handleTitleBarItemClick()
                    viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        // The device name and the toolbar title both show the entity's label.
        if ((dirtyFlags & 0x7L) != 0) {

            TitleToolBarLayoutBindingAdapter.setTitleText(this.layoutTitleBar, viewModelThingDataGetLabel);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swPush, viewModelThingDataGetValuePush);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceAddress, tvDeviceAddressAndroidStringStrIsSetUpTvDeviceAddressAndroidStringStrNotSetUp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, viewModelThingDataGetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmergencyCall, viewModelThingDataGetValueGetSos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFamilyCall, viewModelThingDataGetValueGetPhone);
        }
        // Runs only after invalidateAll. The switch listener is a fixed instance, so it is
        // attached once rather than on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClickListener(this.swPush, mCallback39, 0, 0L);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milador.smart.tablet.viewmodel.life.SetBraceletViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel once into a local so the null check and the call use the same
        // reference. sourceId is not checked because source 1 is the only one. With no view model
        // set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            // Hands the click to the view model. The switch's checked state itself is set only
            // from thingData's push value in executeBindings.
            viewModel.updateThingState();
        }
    }
}
