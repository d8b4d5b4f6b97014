/*
 * Shows the title of one DiscoveryItemViewData in a row. setViewData, or a change the viewData
 * reports, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits, reads the title and writes it to the single TextView. invalidateAll sets 0x2 to
 * force the same write without a new value. The viewData is observed through local slot 0, so only
 * the object last passed to setViewData triggers updates.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one DiscoveryItemViewData to a row showing the article title.
 */
public  class LayoutDiscoveryItemBindingImpl extends LayoutDiscoveryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutDiscoveryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects two tagged views into indices 0 and 1, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutDiscoveryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the observed viewData, registered under id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero bit passes the 0x3 test in executeBindings, so 0x2 alone rewrites
                // the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, because
            // invalidateAll in the constructor leaves 0x2 set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is viewData. Any other id returns false, so the caller knows the value was not
        // taken.
        if (9 == variableId) {
            setViewData((com.milador.smart.tablet.widget.discovery.DiscoveryItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.milador.smart.tablet.widget.discovery.DiscoveryItemViewData ViewData) {
        // Switches change observation to the new object. A null value drops observation of the
        // previous one.
        updateRegistration(0, ViewData);
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 9, the same id setVariable routes to this setter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewData((com.milador.smart.tablet.widget.discovery.DiscoveryItemViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewData(com.milador.smart.tablet.widget.discovery.DiscoveryItemViewData ViewData, int fieldId) {
        // Field id 0 means the whole object changed, so bit 0x1 is set and true tells the caller a
        // rebind is needed. Other field ids return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataTitle = null;
        com.milador.smart.tablet.widget.discovery.DiscoveryItemViewData viewData = mViewData;

        // With a null viewData the title stays null, and the TextView is still set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewData != null) {
                    // read viewData.title
                    viewDataTitle = viewData.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
