/*
 * Binds a nickname screen's layout (a root LinearLayout, a title bar, a delete ImageView and an
 * EditText) to a NickNameViewModel in both directions. Setting the view model, or a change in its
 * valueData LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose inputs changed. Text typed into etName
 * flows back into valueData through an InverseBindingListener, and a click on ivDel calls
 * usernameDel on the view model. Every read-modify-write of mDirtyFlags happens under the instance
 * lock.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class ActivityNickNameBindingImpl extends ActivityNickNameBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Single click listener for ivDel, created once in the constructor with source ID 1 and
     * attached during a full binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Dirty bits: 0x1 means valueData changed, 0x2 means the view model was replaced, and 0x4
     * means a full rebind was requested. The constructor's invalidateAll replaces this initial
     * value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityNickNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 4 covers the root, title bar, delete icon and edit text. Both lookup tables
        // are null, so no view is located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNickNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed slot, used for the valueData LiveData.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            );
        // Clear the binding tags that mapBindings used to locate these views.
        this.etName.setTag(null);
        this.ivDel.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback7 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with bit 0x4, the only case that installs the text watcher and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects every block in
                // executeBindings: each mask (0x7, 0x6, 0x4) includes it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 23 is accepted and routed to setViewModel. Other IDs return false, and
        // a value that is not a NickNameViewModel fails the cast.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.mine.NickNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.mine.NickNameViewModel ViewModel) {
        this.nickNameViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read valueData and the title bar listener from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 23 changed, then schedules the rebind.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the valueData LiveData registered in executeBindings.
                return onChangeViewModelValueData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValueData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValueData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true so a rebind follows. Other IDs return false
        // and leave the flags alone.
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
        // Take and clear the flags in one locked step, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelValueData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValueDataIsEmptyConverterDataBind = null;
        boolean viewModelValueDataIsEmptyConverter = false;
        com.milador.smart.tablet.viewmodel.mine.NickNameViewModel viewModel = nickNameViewModel;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;

        // Any of bits 0x1, 0x2 or 0x4 means the text or the delete icon's visibility may be stale.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.valueData
                    viewModelValueDataIsEmptyConverterDataBind = viewModel.valueData;
                }
                // Points observed slot 0 at the current LiveData, or at nothing when the view
                // model is null, so later setValue calls reach onFieldChange.
                updateLiveDataRegistration(0, viewModelValueDataIsEmptyConverterDataBind);


                if (viewModelValueDataIsEmptyConverterDataBind != null) {
                    // read viewModel.valueData.getValue()
                    viewModelValueData = viewModelValueDataIsEmptyConverterDataBind.getValue();
                }


                // read StringUtils.isEmpty(viewModel.valueData.getValue())
                viewModelValueDataIsEmptyConverter = com.dorvivia.base.utils.StringUtils.isEmpty(viewModelValueData);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelValueDataIsEmptyConverter) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !StringUtils.isEmpty(viewModel.valueData.getValue())
                viewModelValueDataIsEmptyConverter = !viewModelValueDataIsEmptyConverter;
        }
        // The title bar listener depends only on the view model, not on valueData, so bit 0x1
        // alone skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel::handleTitleBarItemClick
                    viewModelHandleTitleBarItemClick = (viewModel.handleTitleBarItemClick());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelValueData);
            BindingAdapters.setInvisibleUnless(this.ivDel, viewModelValueDataIsEmptyConverter);
        }
        // The text watcher and the click listener never change, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            // etNameandroidTextAttrChanged is passed as the after-text-changed hook, so each edit
            // pushes the text back into valueData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            BindingAdapters.setOnClickListener(this.ivDel, mCallback7, 0, 0L);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback7 is the only callback. With no view model
        // bound, the click does nothing.
        com.milador.smart.tablet.viewmodel.mine.NickNameViewModel viewModel = nickNameViewModel;
        if (viewModel != null) {
            viewModel.usernameDel();
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.valueData.setValue( value )
            //         is viewModel.valueData.setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName))
            com.milador.smart.tablet.viewmodel.mine.NickNameViewModel viewModel = nickNameViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.valueData != null
            boolean viewModelValueDataJavaLangObjectNull = false;
            // viewModel.valueData.setValue( value )
            java.lang.String viewModelValueDataSetValueAndroidDatabindingAdaptersTextViewBindingAdapterGetTextString = null;
            // viewModel.valueData.setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName))
            viewModelValueDataSetValueAndroidDatabindingAdaptersTextViewBindingAdapterGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValueDataJavaLangObjectNull = (viewModel.valueData) != (null);
                if (viewModelValueDataJavaLangObjectNull) {




                    viewModel.valueData.setValue(((java.lang.String) (viewModelValueDataSetValueAndroidDatabindingAdaptersTextViewBindingAdapterGetTextString)));
                }
            }
        }
    };
}
