/*
 * Binds the activity_safe_area layout to a SafeAreaViewModel through three LiveData fields. The
 * mEditAreaData Boolean goes to setGoneUnless for both the menu card and the search box, and
 * mShowHistoryData goes to it for the history layout. mSearchActionData is shown in the search
 * box, which writes typed text back into it. The title bar receives the listener returned by
 * handleTitleBarItemClick. Changes set bits in mDirtyFlags under a lock and request a rebind;
 * executeBindings copies and clears them and touches only the views whose mask matches.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milador.smart.tablet.R;
import com.milador.mvvm.utils.SafeUnbox;

public class ActivitySafeAreaBindingImpl extends ActivitySafeAreaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 9 hold views with ids but no bound expressions. Slots 0 to 4 are the root,
        // title bar, search box, menu card and history layout, matching the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapContent, 5);
        sViewsWithIds.put(R.id.tv_withdraw, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.iv_my_address, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySafeAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-element array from the inflated root once; the casts in the
        // private constructor depend on its indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySafeAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observed-field slots 0, 1 and 2 for the three LiveData fields registered
        // in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.milador.smart.tablet.widget.history.MapHistoryLayout) bindings[4]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (com.baidu.mapapi.map.MapView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Only the four bound views and the root have their tags cleared; the id-only views in
        // slots 5 to 9 are left as they are.
        this.cardMenu.setTag(null);
        this.editSearch.setTag(null);
        this.layoutHistory.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20, which by itself matches every mask in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask tested in executeBindings, so a full invalidation
                // refreshes all views and installs the text watcher.
                mDirtyFlags = 0x20L;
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
        // Id 21 goes to setAreaEntity and id 23 to setViewModel; any other id returns false.
        if (21 == variableId) {
            setAreaEntity((com.milador.smart.tablet.entities.life.SafeAreaEntity) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.life.SafeAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAreaEntity(@Nullable com.milador.smart.tablet.entities.life.SafeAreaEntity AreaEntity) {
        // Only stores the entity: no dirty bit is set and no rebind is requested. executeBindings
        // never reads it, so setting it changes no view.
        this.mAreaEntity = AreaEntity;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.life.SafeAreaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x31, 0x32, 0x34 and 0x30. A new view model therefore
            // re-reads all three LiveData fields and the title-bar listener, while the watcher,
            // gated by 0x20 alone, stays in place.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 is
        // mEditAreaData, 1 is mShowHistoryData and 2 is mSearchActionData. Each handler sets its
        // own bit, and only for change id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEditAreaData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMShowHistoryData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMSearchActionData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEditAreaData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMEditAreaData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMShowHistoryData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMShowHistoryData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSearchActionData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMSearchActionData, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and clearing under one lock means a change arriving mid-pass leaves fresh
            // bits for a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelMEditAreaDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMSearchActionData = null;
        com.milador.smart.tablet.viewmodel.life.SafeAreaViewModel viewModel = mViewModel;
        java.lang.String viewModelMSearchActionDataGet = null;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        boolean viewModelMEditAreaDataGet_1 = false;
        java.lang.Boolean viewModelMShowHistoryDataGet = null;
        boolean viewModelMShowHistoryDataGet_1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMShowHistoryData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMEditAreaData = null;

        // 0x37 is the union of bits 0x1, 0x2, 0x4, 0x10 and 0x20. Each nested block reads only
        // what its own LiveData bit, a new view model or a full refresh calls for.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: if only mEditAreaData changed, dirtyFlags is 0x1. This block and the 0x31
            // view update run, while the 0x32, 0x34 and 0x30 blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mEditAreaData
                        viewModelMEditAreaData = viewModel.mEditAreaData;
                    }
                    // Moves slot 0's observation to the current LiveData, or to null when there is
                    // no view model. Later changes to that LiveData then come back through
                    // onFieldChange with local id 0.
                    updateLiveDataRegistration(0, viewModelMEditAreaData);


                    if (viewModelMEditAreaData != null) {
                        // read viewModel.mEditAreaData.getValue()
                        viewModelMEditAreaDataGet = viewModelMEditAreaData.getValue();
                    }


                    // read SafeUnbox.unbox(viewModel.mEditAreaData.getValue())
                    viewModelMEditAreaDataGet_1 = SafeUnbox.unbox(viewModelMEditAreaDataGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mShowHistoryData
                        viewModelMShowHistoryData = viewModel.mShowHistoryData;
                    }
                    // Slot 1 now observes mShowHistoryData, so its changes arrive as local id 1
                    // and set bit 0x2.
                    updateLiveDataRegistration(1, viewModelMShowHistoryData);


                    if (viewModelMShowHistoryData != null) {
                        // read viewModel.mShowHistoryData.getValue()
                        viewModelMShowHistoryDataGet = viewModelMShowHistoryData.getValue();
                    }


                    // read SafeUnbox.unbox(viewModel.mShowHistoryData.getValue())
                    viewModelMShowHistoryDataGet_1 = SafeUnbox.unbox(viewModelMShowHistoryDataGet);
            }
            // The title-bar listener depends only on the view model, so it is fetched again only
            // for a new view model or a full refresh.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.handleTitleBarItemClick()
                        viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                    }
            }
            // The search text is read again when mSearchActionData itself changes, on a new view
            // model or on a full refresh. The LiveData is registered in slot 2.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mSearchActionData
                        viewModelMSearchActionData = viewModel.mSearchActionData;
                    }
                    updateLiveDataRegistration(2, viewModelMSearchActionData);


                    if (viewModelMSearchActionData != null) {
                        // read viewModel.mSearchActionData.getValue()
                        viewModelMSearchActionDataGet = viewModelMSearchActionData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The same flag value goes to both the menu card and the search box, so the two are
            // updated together in the same pass.
            BindingAdapters.setGoneUnless(this.cardMenu, viewModelMEditAreaDataGet_1);
            BindingAdapters.setGoneUnless(this.editSearch, viewModelMEditAreaDataGet_1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // After the watcher has written typed text into mSearchActionData, bit 0x4 brings that
            // same string back here on the next pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSearch, viewModelMSearchActionDataGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only when bit 0x20 is set, and only invalidateAll sets that bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Only mShowHistoryData changes, a new view model or a full refresh reach this view.
            BindingAdapters.setGoneUnless(this.layoutHistory, viewModelMShowHistoryDataGet_1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no view model, the value passed here is null.
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mSearchActionData.getValue()
            //         is viewModel.mSearchActionData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(editSearch);
            // viewModel.mSearchActionData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMSearchActionData = null;
            // viewModel
            com.milador.smart.tablet.viewmodel.life.SafeAreaViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mSearchActionData != null
            boolean viewModelMSearchActionDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMSearchActionData = viewModel.mSearchActionData;

                viewModelMSearchActionDataJavaLangObjectNull = (viewModelMSearchActionData) != (null);
                if (viewModelMSearchActionDataJavaLangObjectNull) {




                    viewModelMSearchActionData.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mEditAreaData
        flag 1 (0x2L): viewModel.mShowHistoryData
        flag 2 (0x4L): viewModel.mSearchActionData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
