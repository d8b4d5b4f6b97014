/*
 * Binds activity_health_history to HealthHistoryViewModel. Its only live binding installs the
 * title bar's item-click listener, which it gets from the model, on the TitleToolBarLayout. The
 * binding tracks no observable fields, so it reruns only after setViewModel (flag 0x1) or
 * invalidateAll (flag 0x2). executeBindings takes and clears those flags under the lock and then
 * applies the listener.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.health.HealthHistoryViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityHealthHistoryBindingImpl extends ActivityHealthHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the id-only views to slots 2 and 3, while slots 0 and 1 hold the tagged root and
        // title bar.
        sViewsWithIds.put(R.id.smart_refresh, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityHealthHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four slots in the bindings array: the root, the title bar, the refresh layout
        // and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHealthHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TitleToolBarLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate the title bar and the root.
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HealthHistoryViewModel viewModel = this.viewModel;
            TitleToolBarLayout.ToolbarItemViewListener titleBarInitVmHandleTitleBarItemClickFlag0 = null;

        // Either flag reinstalls the listener, because the listener depends only on which model is
        // set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model, the local stays null and null is passed to setOnTitleBarAction.
                if (viewModel != null) {
                    // read viewModel.handleTitleBarItemClick()
                    titleBarInitVmHandleTitleBarItemClickFlag0 = (viewModel).handleTitleBarItemClick();
                }

                TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, titleBarInitVmHandleTitleBarItemClickFlag0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced by 0x2, which still falls
                // inside the 0x3 mask.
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
        // Id 23 is the only variable this binding accepts, and any other id returns false.
        if (23 == variableId) {
            setViewModel((HealthHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HealthHistoryViewModel ViewModel) {
        // Setting 0x1 makes the next pass ask the new model for its title bar listener.
        // notifyPropertyChanged(23) informs observers, and requestRebind schedules the pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
