/*
 * Binds the helper screen's layout to a HelperViewModel. The title TextView shows the view model's
 * mTitleData value, or the str_help_faq_list string when that value is empty, and the title bar
 * receives the view model's click listener. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and updates
 * only the views they cover: 0x1 for a mTitleData change, 0x2 for a new view model and 0x4 for a
 * full invalidation.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public class ActivityHelperBindingImpl extends ActivityHelperBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.rv_content to slot 3 of the array that mapBindings fills, so the RecyclerView
     * lands at bindings[3].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_content, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityHelperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array to slots 0 through 3, matching the four views the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHelperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which mTitleData uses at local id 0.
        super(bindingComponent, root, 1
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the dirty state to 0x4 so the first pass fills every view; this also replaces the
        // all-ones start value of mDirtyFlags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        // Only variable id 23 is accepted, and it goes to setViewModel; any other id changes
        // nothing and returns false.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.mine.HelperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.mine.HelperViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read mTitleData from the new view model and re-fetch
            // its click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the mTitleData LiveData registered in executeBindings; no other local id
        // is handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMTitleData, int fieldId) {
        // Only fieldId 0 sets 0x1; the return value reports whether a bit was set.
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
        // Copying and clearing in one locked step means a change that arrives while views are
        // updated sets fresh bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.viewmodel.mine.HelperViewModel viewModel = mViewModel;
        java.lang.String viewModelMTitleDataValue = null;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMTitleData = null;
        boolean viewModelMTitleDataValueEmpty = false;
        java.lang.String titleText = null;

        // Mask 7 covers all three bits, so any change recomputes the title. For example, when only
        // mTitleData changes the flags are 0x1: 0x1 & 7 is nonzero, so the text is refreshed,
        // while 0x1 & 6 is zero, so the listener is not reapplied.
        if ((dirtyFlags & 7) != 0) {

                    // read viewModel.mTitleData
                    viewModelMTitleData = viewModel != null ? viewModel.mTitleData : null;
                    // Registers the current view model's LiveData under local id 0, so its later
                    // value changes arrive through onFieldChange.
                    updateLiveDataRegistration(0, viewModelMTitleData);

                    if (viewModelMTitleData != null) {
                        // read viewModel.mTitleData.getValue()
                        viewModelMTitleDataValue = viewModelMTitleData.getValue();
                    }

                    // read StringUtils.isEmpty(viewModel.mTitleData.getValue())
                    viewModelMTitleDataValueEmpty = com.dorvivia.base.utils.StringUtils.isEmpty(viewModelMTitleDataValue);
                if((dirtyFlags & 7) != 0) {
                    if(viewModelMTitleDataValueEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read StringUtils.isEmpty(viewModel.mTitleData.getValue()) ? R.string.str_help_faq_list : viewModel.mTitleData.getValue()
                    titleText = viewModelMTitleDataValueEmpty ? mboundView2.getResources().getString(R.string.str_help_faq_list) : viewModelMTitleDataValue;
            // Mask 6 matches a new view model or a full invalidation; a null view model yields a
            // null listener.
            if ((dirtyFlags & 6) != 0) {
                // read viewModel::handleTitleBarItemClick
                viewModelHandleTitleBarItemClick = (((dirtyFlags & 6) != 0) && ((viewModel) != null)) ? viewModel.handleTitleBarItemClick() : null;

            }
        }
        if ((dirtyFlags & 6) != 0) {
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
