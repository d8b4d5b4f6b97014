/*
 * Keeps the birthday screen in step with its BirthdaySetViewModel by using a three-bit dirty mask.
 * Bit 0x1 marks a change to the model's birthdayData LiveData, 0x2 a new model, and 0x4 a full
 * invalidation. Setters and the LiveData callback set bits under the object lock and request a
 * rebind. executeBindings then takes the mask and clears it. It re-registers the LiveData as
 * observed slot 0, pushes its current string into tvName, and refreshes the title bar action
 * listener only when the model itself changed.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBirthdaySetBindingImpl extends ActivityBirthdaySetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBirthdaySetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three views of the layout into an array indexed 0 to 2: the
        // root LinearLayout, the title bar and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBirthdaySetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, which executeBindings fills with
        // viewModel.birthdayData.
        super(bindingComponent, root, 1
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules a first pass with every branch of executeBindings enabled, so the views show
        // the initial model state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 falls inside both the 0x7 and 0x6 masks, so pending
                // bits do not matter once this is set.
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
        // Only id 23 is accepted, the same id passed to notifyPropertyChanged in setViewModel; any
        // other id leaves the binding untouched and returns false.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.mine.BirthdaySetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.mine.BirthdaySetViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in both masks, so a new model refreshes the text and the title bar
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; callbacks for any other
                // slot report no change.
                return onChangeViewModelBirthdayData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBirthdayData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirthdayData, int fieldId) {
        // Only fieldId 0 marks the text as stale; other ids return false and schedule nothing.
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
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBirthdayDataGet = null;
        com.milador.smart.tablet.viewmodel.mine.BirthdaySetViewModel viewModel = this.viewModel;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener componentTitleBarOnTitleBarItemAction = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirthdayData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.birthdayData
                    viewModelBirthdayData = viewModel.birthdayData;
                }
                // Runs even when the model is null: passing null drops any earlier observer, and
                // tvName is then set to null text.
                updateLiveDataRegistration(0, viewModelBirthdayData);


                if (viewModelBirthdayData != null) {
                    // read viewModel.birthdayData.getValue()
                    viewModelBirthdayDataGet = viewModelBirthdayData.getValue();
                }
        }
        // The 0x6 mask skips a LiveData-only change: with dirtyFlags 0x1, 0x1 & 0x6 is 0, so only
        // the text is updated and the listener is not fetched again.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.handleTitleBarItemClick()
                    componentTitleBarOnTitleBarItemAction = viewModel.handleTitleBarItemClick();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, componentTitleBarOnTitleBarItemAction);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelBirthdayDataGet);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces this with 0x4 before the first
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.birthdayData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
