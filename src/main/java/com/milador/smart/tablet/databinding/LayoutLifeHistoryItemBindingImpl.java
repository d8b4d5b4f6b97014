/*
 * Keeps the life history item's time text in step with its view data. setViewData and change
 * notifications from the observed view data set bit 0x1 in mDirtyFlags, invalidateAll sets bit
 * 0x2, and each of them asks for a rebind. executeBindings then takes and clears the flags under
 * the object lock, and writes createTime to the time text view when either bit was set. The step
 * view is only located, never written.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.life.LifeHistoryViewData;

public class LayoutLifeHistoryItemBindingImpl extends LayoutLifeHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the step view slot 2 so mapBindings finds it by id; slots 0 and 1 hold the root
        // and the time text.
        sViewsWithIds.put(R.id.sv_data, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutLifeHistoryItemBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLifeHistoryItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 1 is the count of observed objects: only local field 0, the view data.
        super(_bindingComponent, _root, 1
            , (com.library.widget.VerticalStepView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHistoryTime.setTag(null);
        setRootTag(_root);
        // Ensures the first pass writes the text even if setViewData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so a pending 0x1 is replaced; nothing is lost because
                // executeBindings treats 0x1 and 0x2 alike.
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
        // 9 is the variable id for viewData; any other id returns false and leaves the binding
        // unchanged.
        if (9 == variableId) {
            setViewData((LifeHistoryViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable LifeHistoryViewData ViewData) {
        // Moves the slot 0 observer from the previous view data to the new one, so the old object
        // no longer triggers rebinds.
        updateRegistration(0, ViewData);
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewData((LifeHistoryViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewData(LifeHistoryViewData ViewData, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property id returns false and
        // schedules nothing.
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
            // Taking and clearing the flags together means a change that arrives during the pass
            // sets a new bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataCreateTime = null;
        com.milador.smart.tablet.widget.life.LifeHistoryViewData viewData = mViewData;

        // Example: after setViewData the flags are 0x1, and 0x1 & 0x3 = 1, so the text is
        // rewritten; after invalidateAll, 0x2 & 0x3 = 2, with the same result. With null view
        // data, createTime stays null and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewData != null) {
                    // read viewData.createTime
                    viewDataCreateTime = viewData.getCreateTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistoryTime, viewDataCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
