/*
 * Binds the sleep history screen (a root linear layout, a title bar, a refresh layout and a
 * recycler view) to one variable, a SleepHistoryViewModel. Setting the view model or calling
 * invalidateAll marks bits in mDirtyFlags and asks for a rebind. executeBindings later snapshots
 * and clears those bits, and when either bit is set it hands the view model's title bar listener
 * to the title bar. Every read and write of mDirtyFlags runs under the object's lock, so setters
 * and the bind pass can interleave without losing a bit.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class ActivitySleepHistoryBindingImpl extends ActivitySleepHistoryBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than by binding tag, mapped to their slots in the bindings
        // array: the refresh layout to slot 2 and the recycler view to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySleepHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four slots, one per bound view, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySleepHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange has nothing to track; slot 1 is the title
        // bar, and slots 3 and 2 are the recycler and refresh views.
        super(bindingComponent, root, 0
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view, then invalidateAll schedules the first bind
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing every bit with the full-invalidation bit,
                // which the 0x3L mask in executeBindings also covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable was not taken.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.health.SleepHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.health.SleepHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, a dirty value of 0x1 masked with 0x3L is nonzero, so the next pass
            // re-reads the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter arriving while bindings run sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClickViewModelItemMenuListener = null;
        com.milador.smart.tablet.viewmodel.health.SleepHistoryViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the listener null, and that null is still passed to the
                // title bar adapter below.
                if (viewModel != null) {
                    // read viewModel::handleTitleBarItemClick()
                    viewModelHandleTitleBarItemClickViewModelItemMenuListener = viewModel.handleTitleBarItemClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClickViewModelItemMenuListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
