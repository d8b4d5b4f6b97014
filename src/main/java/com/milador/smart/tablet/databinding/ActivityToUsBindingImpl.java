/*
 * Implements the activity_to_us binding. It keeps a bit mask of stale inputs and, when those
 * inputs are stale, pushes the view model's title-bar click listener into the toolbar. The
 * constructor maps the views, hands them to the base class and calls invalidateAll. invalidateAll
 * and setViewModel set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the instance lock before it touches any view. Only the view model feeds
 * a view here.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public class ActivityToUsBindingImpl extends ActivityToUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView is found by id and put in slot 2. The root layout takes slot 0 and the title
        // bar takes slot 1.
        sViewsWithIds.put(R.id.wv_content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityToUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityToUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh. It falls inside the 0x6 mask, so the next pass
                // re-applies the listener even if no view model is set.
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
        // Id 6 goes to setDetailEntity and id 23 goes to setViewModel. Any other id is reported as
        // false.
        if (6 == variableId) {
            setDetailEntity((com.milador.smart.tablet.entities.mine.ToUsEntity) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.mine.ToUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailEntity(@Nullable com.milador.smart.tablet.entities.mine.ToUsEntity DetailEntity) {
        // Only stores the value. No dirty bit is set here, and executeBindings reads nothing from
        // this field.
        this.detailEntity = DetailEntity;
    }
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.mine.ToUsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id, 23, that setVariable routes to this setter.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields (count 0), so this callback never marks anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are taken and cleared under the lock, a setter that runs during
            // this pass leaves fresh bits for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Update view
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClickViewComMiladorSmartTabletWidgetTitleToolBarLayoutToolbarItemViewListener = null;
        com.milador.smart.tablet.viewmodel.mine.ToUsViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x6L) != 0) {

            // If the view model is null, the listener stays null and the adapter still receives
            // it. Example: after construction the flags are 0x4, and 0x4 & 0x6 = 0x4, which is
            // non-zero, so this branch runs.
            if (viewModel != null) {
                // read viewModel.handleTitleBarItemClick()
                viewModelHandleTitleBarItemClickViewComMiladorSmartTabletWidgetTitleToolBarLayoutToolbarItemViewListener = viewModel.handleTitleBarItemClick();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.milador.smart.tablet.databinding.TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClickViewComMiladorSmartTabletWidgetTitleToolBarLayoutToolbarItemViewListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
