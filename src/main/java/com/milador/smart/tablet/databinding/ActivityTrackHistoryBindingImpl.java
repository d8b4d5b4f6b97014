/*
 * Implements the activity_track_history binding, driven by a two-bit dirty mask. Bit 0x1 is set by
 * setViewModel and bit 0x2 is set by invalidateAll. Both bits lead to a rebind. executeBindings
 * clears the mask under the instance lock and then hands the view model's title-bar listener to
 * the toolbar adapter. The list and the refresh layout are only exposed as fields; no value is
 * bound into them here.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public class ActivityTrackHistoryBindingImpl extends ActivityTrackHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh layout and the list are found by id, in slots 2 and 3. The root layout takes
        // slot 0 and the title bar takes slot 1.
        sViewsWithIds.put(R.id.smart_refresh, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTrackHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, title bar, refresh layout and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTrackHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2 to match the base constructor's order of RecyclerView,
        // then SmartRefreshLayout.
        super(bindingComponent, root, 0
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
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
                // Sets only the refresh bit, 0x2. This still passes the 0x3 test, so the listener
                // is pushed even if no view model is set.
                mDirtyFlags = 0x2L;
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
        // Only id 23 is handled. Any other id returns false and leaves the binding unchanged.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.life.TrackHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.life.TrackHistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises a change under id 23 before scheduling the rebind.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, so this callback never adds dirty bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a change made during binding
            // leaves bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Update view
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClickViewComMiladorSmartTabletWidgetTitleToolBarLayoutToolbarItemViewListener = null;
        com.milador.smart.tablet.viewmodel.life.TrackHistoryViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setViewModel(null) the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
            // adapter receives a null listener.
            if (viewModel != null) {
                // read viewModel.handleTitleBarItemClick()
                viewModelHandleTitleBarItemClickViewComMiladorSmartTabletWidgetTitleToolBarLayoutToolbarItemViewListener = viewModel.handleTitleBarItemClick();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.milador.smart.tablet.databinding.TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClickViewComMiladorSmartTabletWidgetTitleToolBarLayoutToolbarItemViewListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
