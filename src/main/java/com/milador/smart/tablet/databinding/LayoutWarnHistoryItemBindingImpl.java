/*
 * Binds one warning-history row: a LinearLayout root, a step view located by id, and a time text
 * view that shows the createTime of the attached WarnHistoryViewData. Setting the data, or a
 * change event from it, raises a bit in mDirtyFlags and schedules a rebind. executeBindings later
 * takes and clears the flags under the instance lock and then writes the text. invalidateAll uses
 * bit 0x2 and setViewData uses bit 0x1, and either bit leads to the same single text update.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.dev.WarnHistoryViewData;

public class LayoutWarnHistoryItemBindingImpl extends LayoutWarnHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 2 of the bindings array is filled from the view with this id. The array has 3
        // entries in all, and index 0 is the root layout.
        sViewsWithIds.put(R.id.sv_data, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public LayoutWarnHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutWarnHistoryItemBindingImpl(DataBindingComponent bindingComponent,
                                             View root,
                                             Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.library.widget.VerticalStepView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing these tags removes the binding markers that mapBindings read while locating the
        // views.
        this.rootLayout.setTag(null);
        this.tvHistoryTime.setTag(null);
        setRootTag(root);
        // Starts from flag 0x2, so the first executeBindings writes the time text even if no data
        // is ever set; without data, the text is set from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced. The value 0x2 still
            // passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewData((WarnHistoryViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable WarnHistoryViewData ViewData) {
        // Moves the change listener from the previous data object to this one, so later
        // notifications from it arrive in onFieldChange as local field 0.
        updateRegistration(0, ViewData);
        this.mViewData = ViewData;
        synchronized (this) {
            // Example: right after construction the flags are 0x2. This makes them 0x3, and
            // executeBindings resets them to 0 once it has copied them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewData(((WarnHistoryViewData) object), fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the row dirty and returns true, which lets the base class schedule the
     * rebind; any other field id is ignored.
     */
    private boolean onChangeViewData(WarnHistoryViewData ViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the same lock. A bit raised while the views
            // are being written therefore stays for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataCreateTime = null;
        com.milador.smart.tablet.widget.dev.WarnHistoryViewData 
                viewData = this.mViewData;
        if ((dirtyFlags & 0x3L) != 0) {


            // With null data, viewDataCreateTime stays null and the time view is given null text.
            if (viewData != null) {
                // read viewData.createTime
                viewDataCreateTime = viewData.getCreateTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistoryTime, viewDataCreateTime);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
