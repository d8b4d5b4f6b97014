/*
 * Concrete binding for the account info layout that records which inputs changed in the bit mask
 * mDirtyFlags and, on each rebind, pushes only the affected values into the views. The view
 * model's imageData and nameData LiveData are observed through local field slots 0 and 1, and a
 * change sets their bit via onFieldChange. setViewModel and invalidateAll set higher bits that
 * force those readers to run again. executeBindings loads the portrait URL, the name text and the
 * title bar handler. An inverse listener sends edits in tvName back into nameData, which makes the
 * name a two-way binding.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public class ActivityAccountInfoBindingImpl extends ActivityAccountInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_contact_number is located by its id, into slot 4 of the bindings array; the
        // other bound views are found through layout tags, which is why the constructor clears
        // their tags but not this one's.
        sViewsWithIds.put(R.id.tv_contact_number, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and fills a 5-slot array, indices 0 to 4, which the
        // private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching cases 0 to 2 of onFieldChange;
        // slots 1 to 4 hold the title bar, portrait, name and contact number, and slot 0 is the
        // root layout.
        super(bindingComponent, root, 3
            , (com.library.widget.CircleImageView) bindings[2]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivHeadPortrait.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass sees every field assigned; it also replaces the
        // all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed because 0x10 is in every mask tested by
                // executeBindings, so this one bit alone reruns every branch, including the
                // one-time text watcher setup.
                mDirtyFlags = 0x10L;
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
        // Id 9 routes to setViewData and id 23 to setViewModel; any other id returns false so the
        // caller knows this layout has no such variable.
        if (9 == variableId) {
            setViewData((com.milador.smart.tablet.entities.mine.AccountInfoViewData) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.mine.AccountInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.milador.smart.tablet.entities.mine.AccountInfoViewData viewData) {
        this.viewData = viewData;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.mine.AccountInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is part of the masks 0x1b, 0x19, 0x1a and 0x18, so a new view model rereads
            // imageData and nameData, moves their observers and resets the title bar handler.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id 23 that setVariable maps to the view model, so observers of this
        // binding see the change under that id.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 imageData, 1 nameData, 2
        // the view data object. A true return tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewData((com.milador.smart.tablet.entities.mine.AccountInfoViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; any other fieldId returns false and
        // causes no rebind.
        if (fieldId == com.milador.smart.tablet.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameData, int fieldId) {
        if (fieldId == com.milador.smart.tablet.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewData(com.milador.smart.tablet.entities.mine.AccountInfoViewData ViewData, int fieldId) {
        if (fieldId == com.milador.smart.tablet.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageDataGetValue = null;
        java.lang.String viewModelNameDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageData = null;
        com.milador.smart.tablet.viewmodel.mine.AccountInfoViewModel viewModel = this.viewModel;

        // 0x1b combines image 0x1, name 0x2, view model 0x8 and full refresh 0x10; if none is set,
        // neither LiveData needs rereading.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageData
                    viewModelImageData = viewModel.imageData;
                }
                // Moves the slot 0 observer to the current imageData, so swapping the view model
                // stops updates from the old LiveData; with no view model, null is passed.
                updateLiveDataRegistration(0, viewModelImageData);


                if (viewModelImageData != null) {
                    // read viewModel.imageData.getValue()
                    viewModelImageDataGetValue = viewModelImageData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameData
                    viewModelNameData = viewModel.nameData;
                }
                updateLiveDataRegistration(1, viewModelNameData);


                if (viewModelNameData != null) {
                    // read viewModel.nameData.getValue()
                    viewModelNameDataGetValue = viewModelNameData.getValue();
                }
            }
        }
        // Example: a nameData change alone gives dirtyFlags 0x2, and 0x2 & 0x19 is zero, so the
        // portrait is not reloaded and only the name text below updates.
        if ((dirtyFlags & 0x19L) != 0) {

            CustomerBindingAdapter.loadUrlIcon(this.ivHeadPortrait, viewModelImageDataGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // handleTitleBarItemClick is called again on every pass carrying the view model or
            // full-refresh bit, and null is passed while no view model is set.
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, (((viewModel) != null) ? viewModel.handleTitleBarItemClick() : null));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The library setText returns early when the text is unchanged, which ends the loop
            // where an edit updates nameData and nameData would rewrite the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameDataGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full refresh (0x10), so the inverse listener is attached once per
            // invalidateAll rather than on every name change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
        }
    }
    /**
     * Reads tvName's current text and writes it into viewModel.nameData; when the view model or
     * nameData is null the edit is dropped without error.
     */
    private androidx.databinding.InverseBindingListener tvNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameData.getValue()
            //         is viewModel.nameData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nameData != null
            boolean viewModelNameDataJavaLangObjectNull = false;
            // viewModel
            com.milador.smart.tablet.viewmodel.mine.AccountInfoViewModel viewModel = ActivityAccountInfoBindingImpl.this.viewModel;
            // viewModel.nameData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameData = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNameData = viewModel.nameData;

                viewModelNameDataJavaLangObjectNull = (viewModelNameData) != (null);
                if (viewModelNameDataJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which holds because
                    // text change callbacks come from the view; the resulting change sets bit 0x2
                    // through onChangeViewModelNameData.
                    viewModelNameData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
