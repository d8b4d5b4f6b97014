/*
 * Keeps the neighbour phone screen in step with SetNeighborPhoneViewModel in both directions.
 * Setting the view model, or a change in its neighborPhoneData LiveData, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * then pushes the phone text into etName, the delete icon's visibility and the title bar listener.
 * Edits typed into etName flow back through an inverse listener into neighborPhoneData, and a
 * click on ivDel calls the view model's clear. Bit 0x1 marks a LiveData change, 0x2 a new view
 * model, and 0x4 a full invalidation that also wires the listeners.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.base.utils.StringUtils;

public class ActivitySetNeighborPhoneBindingImpl extends ActivitySetNeighborPhoneBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings has no included layouts and no id-only views to resolve beyond the
     * bound ones.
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
     * Built with this binding as its listener and source id 1; _internalCallbackOnClick never
     * reads the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ActivitySetNeighborPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into the array: index 0 is the root LinearLayout, 1 the
        // title bar, 2 the delete icon and 3 the name field, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySetNeighborPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: slot 0 holds the neighborPhoneData LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            );
        this.etName.setTag(null);
        this.ivDel.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback31 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills the text and visibility and
        // installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the text watcher and the click listener, and
                // it also passes the 0x7 and 0x6 masks, so a full invalidation refreshes every
                // binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has work; because the field starts at -1, this
            // is already true before invalidateAll runs.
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
            // The cast is unchecked, so any other type passed for id 23 throws ClassCastException;
            // every other id returns false.
            setViewModel((com.milador.smart.tablet.viewmodel.neighbour.SetNeighborPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.neighbour.SetNeighborPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes the 0x7 and 0x6 masks, so it refreshes the text, the icon and the title
            // bar listener, but it does not repeat listener setup.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 23 changed before scheduling the
        // rebind.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the neighborPhoneData LiveData, is observed; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNeighborPhoneData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNeighborPhoneData(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        // fieldId 0 is a change of the whole value; 0x1 refreshes the text and the icon, and 0x1 &
        // 0x6 = 0 leaves the title bar alone.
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
        // Copying and resetting under the lock means changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNeighborPhoneDataGetValue = null;
        com.milador.smart.tablet.viewmodel.neighbour.SetNeighborPhoneViewModel ViewModel = this.mViewModel;
        boolean viewModelNeighborPhoneDataIsEmptyViewModelNeighborPhoneDataGetValue = false;
        boolean viewModelNeighborPhoneDataIsEmptyViewModelNeighborPhoneDataGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNeighborPhoneData = null;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClickViewModel = null;

        // Example: a LiveData change gives 0x1, and 0x1 & 0x7 = 1, so the value is read again; the
        // value stays null when the view model or its LiveData is null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.neighborPhoneData
                    viewModelNeighborPhoneData = ViewModel.neighborPhoneData;
                }
                // Points slot 0 at the current LiveData, which may be null or a different instance
                // after a new view model is set.
                updateLiveDataRegistration(0, viewModelNeighborPhoneData);


                if (viewModelNeighborPhoneData != null) {
                    // read viewModel.neighborPhoneData.getValue()
                    viewModelNeighborPhoneDataGetValue = viewModelNeighborPhoneData.getValue();
                }

                // read StringUtils.isEmpty(viewModel.neighborPhoneData.getValue())
                viewModelNeighborPhoneDataIsEmptyViewModelNeighborPhoneDataGetValue = StringUtils.isEmpty(viewModelNeighborPhoneDataGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelNeighborPhoneDataIsEmptyViewModelNeighborPhoneDataGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !StringUtils.isEmpty(viewModel.neighborPhoneData.getValue())
                viewModelNeighborPhoneDataIsEmptyViewModelNeighborPhoneDataGetValue1 = !viewModelNeighborPhoneDataIsEmptyViewModelNeighborPhoneDataGetValue;
        }
        // The title bar listener depends only on the view model, so a LiveData change (0x1) does
        // not fetch it again.
        if ((dirtyFlags & 0x6L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.handleTitleBarItemClick()
                    viewModelHandleTitleBarItemClickViewModel = ViewModel.handleTitleBarItemClick();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Pushes the current value into etName, or null when there is no view model or
            // LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelNeighborPhoneDataGetValue);
            // The icon's flag is the negation of the emptiness check computed above.
            BindingAdapters.setInvisibleUnless(this.ivDel, viewModelNeighborPhoneDataIsEmptyViewModelNeighborPhoneDataGetValue1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on full invalidation; the watcher hands text changes to
            // etNameandroidTextAttrChanged, which closes the two-way loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
            // Attaches the single click callback only during full invalidation, so a new view
            // model does not install it again.
            BindingAdapters.setOnClickListener(this.ivDel, mCallback31, 0, 0L);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the listener from handleTitleBarItemClick, which stays null while no view
            // model is set.
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClickViewModel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milador.smart.tablet.viewmodel.neighbour.SetNeighborPhoneViewModel ViewModel = this.mViewModel;


        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (ViewModel) != (null);
        // A click on the delete icon does nothing while no view model is bound.
        if (viewModelJavaLangObjectNull) {



            ViewModel.clear();
        }
    }
    /**
     * Reverse direction of the etName binding: reads the current text and writes it into
     * neighborPhoneData, and returns quietly if the view model or the LiveData is null. The write
     * can then reach onFieldChange through slot 0 and schedule another binding pass.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.neighborPhoneData.getValue()
            java.lang.String etNameAndroidTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel
            com.milador.smart.tablet.viewmodel.neighbour.SetNeighborPhoneViewModel ViewModel = mViewModel;
            // viewModel.neighborPhoneData != null
            boolean ViewModelNeighborPhoneDataJavaLangObjectNull = false;
            // viewModel.neighborPhoneData
            androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNeighborPhoneData = null;



            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {




                ViewModelNeighborPhoneData = ViewModel.neighborPhoneData;

                ViewModelNeighborPhoneDataJavaLangObjectNull = (ViewModelNeighborPhoneData) != (null);
                if (ViewModelNeighborPhoneDataJavaLangObjectNull) {




                    ViewModelNeighborPhoneData.setValue(((java.lang.String) (etNameAndroidTextGetTextString)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
