/*
 * Concrete binding for the neighbour screen: it locates the layout's views, and its only data
 * binding gives the title bar the item listener from NeighborViewModel. No LiveData or observable
 * fields are watched, so setViewModel and invalidateAll are the only triggers for a rebind. They
 * set bits in mDirtyFlags that executeBindings reads and clears.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.neighbour.NeighborViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityNeighborBindingImpl extends ActivityNeighborBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven views are located by resource id into slots 2 to 8, while slots 0 and 1 hold the
        // root LinearLayout and the title bar.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_neighbour_title, 2);
        sViewsWithIds.put(R.id.tv_neighbour_type, 3);
        sViewsWithIds.put(R.id.iv_menu, 4);
        sViewsWithIds.put(R.id.smart_refresh_emergency, 5);
        sViewsWithIds.put(R.id.rv_emergency, 6);
        sViewsWithIds.put(R.id.smart_refresh_neighbor, 7);
        sViewsWithIds.put(R.id.rv_neighbor, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityNeighborBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots covers the highest index, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNeighborBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TitleToolBarLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[8]
            , (SmartRefreshLayout) bindings[5]
            , (SmartRefreshLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate target
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value with the full-refresh bit. Together with
                // the 0x1 view-model bit it forms the 0x3 mask that executeBindings checks.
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
        // Only the view-model variable id is handled, and other ids return false.
        if (23 == variableId) {
            setViewModel((NeighborViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NeighborViewModel ViewModel) {
        // This sets the 0x1 bit, then notifies listeners using the same id setVariable accepts,
        // and only after that schedules the rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Copying and zeroing the flags under the lock means a setViewModel during this pass
            // schedules a new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NeighborViewModel viewModel = mViewModel;
        TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With no view model, the title bar receives a null listener.
                if (viewModel != null) {
                    // read viewModel.handleTitleBarItemClick()
                    viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
