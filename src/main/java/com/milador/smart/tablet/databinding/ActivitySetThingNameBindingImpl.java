/*
 * Keeps the thing name screen in step with SetThingNameViewModel, whose thingSettingData LiveData
 * holds a ThingSettingArgs with an editable label. Two sources are observed: slot 1 is the
 * LiveData and slot 0 is the ThingSettingArgs value itself, so a whole new value and an edit of
 * its label both reach onFieldChange. Bits are 0x1 for an args change, 0x2 for a LiveData change,
 * 0x4 for a new view model, 0x8 for a label change and 0x10 for full invalidation. executeBindings
 * turns those bits into the label text, the delete icon's visibility and the title bar listener.
 * Typing in the text field writes the label back into the current args, and a click on ivDel calls
 * clear.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.base.utils.StringUtils;

public class ActivitySetThingNameBindingImpl extends ActivitySetThingNameBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings has no included layouts or extra id-only views to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The name field is private here, so outside code reaches it only through the root view.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Built with this binding as its listener and source id 1; _internalCallbackOnClick does not
     * read the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ActivitySetThingNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 4 views: index 0 is the root LinearLayout, 1 the title bar, 2 the delete icon and 3
        // the text field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySetThingNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the ThingSettingArgs value and 1 for the thingSettingData
        // LiveData that holds it.
        super(bindingComponent, root, 2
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
        mCallback41 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass fills the label and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes both the 0x1f and 0x14 masks, and it is the only bit that installs
                // the click listener and the text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until executeBindings runs; the field's initial -1 keeps this true even
            // before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the variable id of viewModel
        if (23 == variableId) {
            // Unchecked cast: any other type for id 23 throws ClassCastException, and other ids
            // return false.
            setViewModel((com.milador.smart.tablet.viewmodel.dev.SetThingNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.dev.SetThingNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes the 0x1f and 0x14 masks, so the label, the icon and the title bar
            // listener are all refreshed for the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the args object, observed for its own property changes, and slot 1 is the
        // LiveData; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThingSettingDataGetValue((com.milador.smart.tablet.model.dev.SetThingNameModel.ThingSettingArgs) object, fieldId);
            case 1 :
                return onChangeViewModelThingSettingData((androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.model.dev.SetThingNameModel.ThingSettingArgs>) object, fieldId);
        }
        return false;
    }
    // field id 19 is the label property
    private boolean onChangeViewModelThingSettingDataGetValue(com.milador.smart.tablet.model.dev.SetThingNameModel.ThingSettingArgs args, int fieldId) {
        // fieldId 0 means the whole object changed and sets 0x1, while 19 sets 0x8; both lie
        // inside 0x1f, so either one causes the label to be read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThingSettingData(androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.model.dev.SetThingNameModel.ThingSettingArgs> data, int fieldId) {
        // The same two ids on the LiveData slot set 0x2 for a new value or 0x8 for a label change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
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
        // Copying and resetting under the lock keeps changes that arrive during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThingSettingDataGetValueLabel = null;
        com.milador.smart.tablet.viewmodel.dev.SetThingNameViewModel ViewModel = this.mViewModel;
        com.milador.smart.tablet.model.dev.SetThingNameModel.ThingSettingArgs viewModelThingSettingDataGetValue = null;
        boolean viewModelThingSettingDataGetValueLabelIsEmptyViewModelThingSettingDataGetValueLabel = false;
        androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.model.dev.SetThingNameModel.ThingSettingArgs> viewModelThingSettingData = null;
        boolean viewModelThingSettingDataGetValueLabelIsEmptyViewModelThingSettingDataGetValueLabel1 = false;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClickViewModel = null;

        // Example: a label edit sets 0x8, and 0x8 & 0x1f = 8, so the label is read again, while
        // 0x8 & 0x14 = 0 leaves the title bar listener alone.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (ViewModel != null) {
                    // read viewModel.thingSettingData
                    viewModelThingSettingData = ViewModel.thingSettingData;
                }
            // The LiveData is registered before its value is read, so after a view model swap the
            // new container is watched even while it holds null.
            updateLiveDataRegistration(1, viewModelThingSettingData);


                if (viewModelThingSettingData != null) {
                    // read viewModel.thingSettingData.getValue()
                    viewModelThingSettingDataGetValue = viewModelThingSettingData.getValue();
                }
            // Switches slot 0 to the args object now held, so label changes on it reach
            // onFieldChange.
            updateRegistration(0, viewModelThingSettingDataGetValue);


                // The label stays null when the view model, the LiveData or its value is null.
                if (viewModelThingSettingDataGetValue != null) {
                    // read viewModel.thingSettingData.getValue().label
                    viewModelThingSettingDataGetValueLabel = viewModelThingSettingDataGetValue.getLabel();
                }

                // read StringUtils.isEmpty(viewModel.thingSettingData.getValue().label)
                viewModelThingSettingDataGetValueLabelIsEmptyViewModelThingSettingDataGetValueLabel = StringUtils.isEmpty(viewModelThingSettingDataGetValueLabel);
            if((dirtyFlags & 0x1fL) != 0) {
                if(viewModelThingSettingDataGetValueLabelIsEmptyViewModelThingSettingDataGetValueLabel) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !StringUtils.isEmpty(viewModel.thingSettingData.getValue().label)
                viewModelThingSettingDataGetValueLabelIsEmptyViewModelThingSettingDataGetValueLabel1 = !viewModelThingSettingDataGetValueLabelIsEmptyViewModelThingSettingDataGetValueLabel;
        }
        // Only a new view model (0x4) or full invalidation (0x10) fetches the title bar listener
        // again.
        if ((dirtyFlags & 0x14L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.handleTitleBarItemClick()
                    viewModelHandleTitleBarItemClickViewModel = ViewModel.handleTitleBarItemClick();
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // The icon's flag is the negation of the emptiness check on the label.
            BindingAdapters.setInvisibleUnless(this.ivDel, viewModelThingSettingDataGetValueLabelIsEmptyViewModelThingSettingDataGetValueLabel1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelThingSettingDataGetValueLabel);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.setOnClickListener(this.ivDel, mCallback41, 0, 0L);
            // Casting the nulls selects the overload with separate before, on and after callbacks;
            // only the inverse listener is supplied.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Receives null while no view model is set.
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClickViewModel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milador.smart.tablet.viewmodel.dev.SetThingNameViewModel ViewModel = this.mViewModel;


        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (ViewModel) != (null);
        // A click on the delete icon does nothing while no view model is bound.
        if (viewModelJavaLangObjectNull) {



            ViewModel.clear();
        }
    }
    /**
     * Reverse direction of the label binding: sets the typed text on the args object already held
     * rather than posting a new value to thingSettingData, and stops quietly at the first null
     * among the view model, the LiveData and its value. Any rebind after that depends on the args
     * object reporting the change through slot 0.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.thingSettingData.getValue().label
            java.lang.String mboundView3AndroidTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // viewModel.thingSettingData != null
            boolean ViewModelThingSettingDataJavaLangObjectNull = false;
            // ViewModel
            com.milador.smart.tablet.viewmodel.dev.SetThingNameViewModel ViewModel = mViewModel;
            // viewModel.thingSettingData.getValue()
            com.milador.smart.tablet.model.dev.SetThingNameModel.ThingSettingArgs viewModelThingSettingDataGetValue = null;
            // viewModel.thingSettingData
            androidx.lifecycle.MutableLiveData<com.milador.smart.tablet.model.dev.SetThingNameModel.ThingSettingArgs> viewModelThingSettingData = null;
            // viewModel.thingSettingData.getValue() != null
            boolean viewModelThingSettingDataGetValueJavaLangObjectNull = false;



            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {




                viewModelThingSettingData = ViewModel.thingSettingData;

                ViewModelThingSettingDataJavaLangObjectNull = (viewModelThingSettingData) != (null);
                if (ViewModelThingSettingDataJavaLangObjectNull) {


                    viewModelThingSettingDataGetValue = viewModelThingSettingData.getValue();

                    viewModelThingSettingDataGetValueJavaLangObjectNull = (viewModelThingSettingDataGetValue) != (null);
                    if (viewModelThingSettingDataGetValueJavaLangObjectNull) {




                        viewModelThingSettingDataGetValue.setLabel(((java.lang.String) (mboundView3AndroidTextGetTextString)));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
