/*
 * Concrete binding for the privacy-agreement layout that wires only the title bar's item listener
 * from the view model. Setting the view model sets bit 0x2 and schedules a rebind. executeBindings
 * then reads the listener and passes it to the title bar adapter. The layout observes no fields,
 * so onFieldChange always returns false, and setting detailEntity updates no view.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milador.smart.tablet.R;

public class ActivityPrivacyAgreeBindingImpl extends ActivityPrivacyAgreeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // wv_content is found by its id and stored in slot 2. Unlike the tagged views, its tag is
        // not cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wv_content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityPrivacyAgreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the title bar at 1 and the web view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyAgreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (android.webkit.WebView) bindings[2]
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
                // Bit 0x4 falls within the 0x6 mask, so the first pass installs the title bar
                // listener even with no view model, passing null.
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
        // ID 6 goes to setDetailEntity and ID 23 to setViewModel; any other ID returns false.
        if (6 == variableId) {
            setDetailEntity((com.milador.smart.tablet.entities.mine.PrivacyAgreeEntity) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.mine.PrivacyAgreeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailEntity(@Nullable com.milador.smart.tablet.entities.mine.PrivacyAgreeEntity DetailEntity) {
        // Only stores the entity: no dirty bit is set and no rebind is requested.
        this.detailEntity = DetailEntity;
    }

    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.mine.PrivacyAgreeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the new model's title bar listener.
            mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock so a view model set during binding triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.viewmodel.mine.PrivacyAgreeViewModel viewModel = this.viewModel;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the listener null, and that null is still passed to the
                // title bar.
                if (viewModel != null) {
                    // read viewModel::handleTitleBarItemClick
                    viewModelHandleTitleBarItemClick = (viewModel.handleTitleBarItemClick());
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
    }

}
