/*
 * Binds the neighbor-contact empty layout without any expressions. It locates the root
 * LinearLayout, clears its tag and registers the binding on it, but executeBindings only resets
 * the dirty flags and writes nothing to the view. setViewModel keeps the NeighborViewModel
 * reference without marking anything dirty, so changing it triggers no view update.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.viewmodel.neighbour.NeighborViewModel;

public class LayoutNeighborContactEmptyBindingImpl extends LayoutNeighborContactEmptyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets 0x2. executeBindings clears it to 0, and
     * hasPendingBindings checks only this value.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutNeighborContactEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View view) {
        // One slot: the root LinearLayout, found by binding tag.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private LayoutNeighborContactEmptyBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 0 observable slots, since nothing is registered for change notifications.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        this.layoutContent.setTag(null);
        setRootTag(root);
        // Still schedules a bind, which in this class only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is the id this layout gives viewModel; other ids return false.
        if (23 == variableId) {
            setViewModel((NeighborViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NeighborViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false after the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
