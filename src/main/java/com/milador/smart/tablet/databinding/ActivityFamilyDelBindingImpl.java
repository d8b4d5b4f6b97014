/*
 * Connects the family delete layout to a FamilyDelViewModel, and the title bar action listener is
 * the only view property driven from it. The state is a dirty-flag bitmask guarded by
 * synchronized(this): setViewModel and invalidateAll set bits and request a rebind, and
 * executeBindings snapshots and clears the mask. When the view model bit or the full-refresh bit
 * is set, executeBindings asks the view model for its title bar listener and installs it.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public class ActivityFamilyDelBindingImpl extends ActivityFamilyDelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_content has an id but no expression and takes slot 2; the root is slot 0 and the
        // title bar slot 1.
        sViewsWithIds.put(R.id.rv_content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFamilyDelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyDelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 matches the single slot handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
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
                // Flag 2 (0x4) falls inside the 0x6 test in executeBindings. The first pass
                // therefore installs a title bar listener even before a view model is set, passing
                // null in that case.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment a bit is set until executeBindings clears the mask.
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
        // Id 25 routes to setDelEntity and id 23 to setViewModel; any other id returns false, and
        // a wrong object type fails the cast.
        if (25 == variableId) {
            setDelEntity((com.milador.smart.tablet.widget.life.FamilyDelViewData) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.life.FamilyDelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelEntity(@Nullable com.milador.smart.tablet.widget.life.FamilyDelViewData DelEntity) {
        // Only stores the reference; it sets no flag and requests no rebind.
        this.delEntity = DelEntity;
    }
    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.life.FamilyDelViewModel ViewModel) {
        // Flag 1 (0x2) satisfies the 0x6 test, so the next pass fetches the new view model's title
        // bar listener.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDelEntity((com.milador.smart.tablet.widget.life.FamilyDelViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDelEntity(com.milador.smart.tablet.widget.life.FamilyDelViewData DelEntity, int fieldId) {
        // Only fieldId 0 sets flag 0 (0x1); other ids return false.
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
        synchronized(this) {
            // The copy and clear happen inside the lock, so a change during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        com.milador.smart.tablet.viewmodel.life.FamilyDelViewModel viewModel = this.viewModel;

        // 0x6 covers a replaced view model (0x2) and a full invalidation (0x4). With a null view
        // model, the listener stays null and null is handed to the title bar.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.handleTitleBarItemClick()
                    viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {

            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): delEntity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
