/*
 * Binds one warning-history message row. The two text views show the message text and a
 * reformatted creation time from the attached StepMsgItemViewData; the type layout is only located
 * by id. setViewData and change events from the data set bit 0x1 of mDirtyFlags, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock and, when either bit is
 * set, reads the data and writes both texts. The time string goes through two DateTimeUtil calls:
 * it is parsed to milliseconds with TIME_TYPE_1 and then formatted with TIME_TYPE_8.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;

public class LayoutWarnHistoryMsgItemBindingImpl extends LayoutWarnHistoryMsgItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The type layout goes to index 3 of a 4-slot bindings array. Index 0 is the root
        // RelativeLayout, and indices 1 and 2 are the time and message text views passed to the
        // constructor.
        sViewsWithIds.put(R.id.layout_type, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    public LayoutWarnHistoryMsgItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutWarnHistoryMsgItemBindingImpl(DataBindingComponent bindingComponent,
                                                View root,
                                                Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.milador.smart.tablet.widget.step.StepHistoryTypeLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMsg.setTag(null);
        // Clearing these tags removes the binding markers that mapBindings read to find the views.
        this.tvTime.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first pass write both texts even if no data ever arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces a pending 0x1 bit. The value 0x2 still
            // satisfies the 0x3 mask checked in executeBindings.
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
            setViewData((StepMsgItemViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable StepMsgItemViewData ViewData) {
        // Moves the change listener from the old data object to the new one, so its later events
        // reach onFieldChange as local field 0.
        updateRegistration(0, ViewData);
        this.viewData = ViewData;
        synchronized (this) {
            // Example: after construction the flags are 0x2, and this makes them 0x3. The next
            // executeBindings reads 0x3, writes both texts and leaves the flags at 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewData(((StepMsgItemViewData) object), fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the row dirty and returns true, so the base class schedules a rebind.
     * Events with any other id return false and change nothing.
     */
    private boolean onChangeViewData(StepMsgItemViewData ViewData, int fieldId) {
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
            // Taking and clearing the flags under one lock keeps any bit set during the view
            // writes for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataMsgText = null;
        java.lang.String stringValueOfViewData1CreateTime = null;
        com.milador.smart.tablet.widget.dev.StepMsgItemViewData 
                viewData = this.viewData;
        java.lang.String viewDataCreateTime = null;
        java.lang.String viewDataMsgText1 = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // Registers again with the data read at the start of this pass, so the listener stays
            // on the object whose values are being shown.
            updateRegistration(0, viewData);

            if (viewData != null) {
                // read viewData.msgText
                viewDataMsgText = viewData.getMsgText();
                // read viewData.createTime
                viewDataCreateTime = viewData.getCreateTime();
            }


            // The time conversion on the next line runs on every pass that has a dirty bit,
            // whether or not a new data object was set.
            viewDataMsgText1 = viewDataMsgText;
            // read com.library.utils.DateTimeUtil.getSimpleNewChatTime(com.library.utils.DateTimeUtil.getTimeMillisecond(viewData.createTime, com.library.utils.DateTimeUtil.TIME_TYPE_1), true, com.library.utils.DateTimeUtil.TIME_TYPE_8)
            stringValueOfViewData1CreateTime = com.library.utils.DateTimeUtil.getSimpleNewChatTime(com.library.utils.DateTimeUtil.getTimeMillisecond(viewDataCreateTime, com.library.utils.DateTimeUtil.TIME_TYPE_1), true, com.library.utils.DateTimeUtil.TIME_TYPE_8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts come from the single viewData reference read at the top, so message and
            // time always match the same data object.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, viewDataMsgText1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, stringValueOfViewData1CreateTime);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
