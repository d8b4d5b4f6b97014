/*
 * Keeps the bracelet helper title bar wired to its BraceletHelperViewModel. The model setter sets
 * dirty bit 0x2 and invalidateAll sets bit 0x4. Each then requests a rebind, and executeBindings
 * hands the model's handleTitleBarItemClick listener to the title bar. There are no observable
 * slots, so only those two triggers cause a pass. The entity setter stores its value without
 * setting a flag or requesting a pass.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBraceletHelperBindingImpl extends ActivityBraceletHelperBinding {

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

    public ActivityBraceletHelperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: index 0 is the root LinearLayout and index 1 the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityBraceletHelperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            );
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask that executeBindings tests, so the listener is
                // refreshed on the next pass.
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
        // Id 14 is routed to setThingEntity and id 23 to setViewModel; any other id returns false.
        if (14 == variableId) {
            setThingEntity((com.milador.smart.tablet.entities.life.BraceletHelperEntity) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.life.BraceletHelperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThingEntity(@Nullable com.milador.smart.tablet.entities.life.BraceletHelperEntity ThingEntity) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read this field.
        this.thingEntity = ThingEntity;
    }
    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.life.BraceletHelperViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 causes the next pass to fetch the listener from the new model, or null if
            // the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared in one locked step, so a setter call racing this pass
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.viewmodel.life.BraceletHelperViewModel viewModel = this.viewModel;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener componentTitleBarOnTitleBarItemAction = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the listener stays null, and null is passed to the title bar
                // adapter.
                if (viewModel != null) {
                    // read viewModel.handleTitleBarItemClick()
                    componentTitleBarOnTitleBarItemAction = viewModel.handleTitleBarItemClick();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, componentTitleBarOnTitleBarItemAction);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
