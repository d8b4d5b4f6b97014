/*
 * Implements the helper-detail binding. It sets the title bar text from the entity's name and
 * hands the view model's click listener to the TitleToolBarLayout. Each setter records a dirty bit
 * and requests a rebind. executeBindings then reads and clears the bits and updates only what they
 * cover: 0x1 for a new entity, 0x2 for a new view model and 0x4 for a full invalidation. Nothing
 * is observed, so the views change only when a setter or invalidateAll runs.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public class ActivityHelperDetailBindingImpl extends ActivityHelperDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the WebView found by R.id.wv_content into slot 2 of the three-slot bindings array.
        sViewsWithIds.put(R.id.wv_content, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHelperDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHelperDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, no LiveData or observable is registered, which is why
        // onFieldChange always returns false.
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
        // Id 6 goes to setDetailEntity and id 23 to setViewModel; other ids return false without
        // changing anything.
        if (6 == variableId) {
            setDetailEntity((com.milador.smart.tablet.entities.mine.HelperDetailEntity) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.mine.HelperDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailEntity(@Nullable com.milador.smart.tablet.entities.mine.HelperDetailEntity DetailEntity) {
        this.mDetailEntity = DetailEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.mine.HelperDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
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
        // Copying and clearing under the lock lets setters called during this pass queue a fresh
        // rebind instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.entities.mine.HelperDetailEntity detailEntity = mDetailEntity;
        com.milador.smart.tablet.viewmodel.mine.HelperDetailViewModel viewModel = mViewModel;
        java.lang.String detailEntityName = null;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;

        // Mask 0x5 matches a new entity or a full invalidation. For example, after setDetailEntity
        // alone the flags are 0x1: 0x1 & 0x5 is nonzero, so the title is reset, while 0x1 & 0x6 is
        // zero, so the listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read detailEntity.name
                    detailEntityName = (detailEntity) != null ? detailEntity.getName() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // read viewModel::handleTitleBarItemClick
                    viewModelHandleTitleBarItemClick = (((dirtyFlags & 0x6L) != 0) && ((viewModel) != null)) ? viewModel.handleTitleBarItemClick() : null;

        }
        if ((dirtyFlags & 0x6L) != 0) {
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TitleToolBarLayoutBindingAdapter.setTitleText(this.layoutTitleBar, detailEntityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
