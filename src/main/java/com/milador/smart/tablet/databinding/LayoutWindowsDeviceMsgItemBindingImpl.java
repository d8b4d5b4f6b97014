/*
 * Binds one device message row whose root view is the StepLinearLayout itself. The two text views
 * show the message text and a reformatted creation time from the attached StepMsgItemViewData.
 * setViewData and change events from the data set bit 0x1 of mDirtyFlags, invalidateAll sets bit
 * 0x2, and a rebind request leads to executeBindings. That method takes and clears the flags under
 * the lock and, if either bit is set, reads the data and writes both texts. The time is parsed to
 * milliseconds with TIME_TYPE_1 and then formatted with TIME_TYPE_8.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;

public class LayoutWindowsDeviceMsgItemBindingImpl extends LayoutWindowsDeviceMsgItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view here is found by id alone. All 3 entries of the bindings array come from binding
        // tags, with the step layout root at index 0.
        sViewsWithIds = null;
    }

    public LayoutWindowsDeviceMsgItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutWindowsDeviceMsgItemBindingImpl(DataBindingComponent bindingComponent,
                                                  View root,
                                                  Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.milador.smart.tablet.widget.step.StepLinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // The root is the step layout, so this call also clears the root's binding tag; the next
        // two calls clear the tags on the text views.
        this.slayoutStep.setTag(null);
        this.tvMsg.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first pass write both texts even when no data is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces a pending 0x1 bit, and 0x2 still satisfies the 0x3 mask in
            // executeBindings.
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
        // Moves the change listener to the new data object, so its events reach onFieldChange as
        // local field 0.
        updateRegistration(0, ViewData);
        this.viewData = ViewData;
        synchronized (this) {
            // Example: from 0x2 after construction this gives 0x3. executeBindings then writes
            // both texts and leaves 0.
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

    private boolean onChangeViewData(StepMsgItemViewData ViewData, int fieldId) {
        // Only field id 0 marks the row dirty and returns true so the base class schedules a
        // rebind; other ids are ignored.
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
            // Copying and clearing under the same lock keeps a bit set mid-pass for the next pass.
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

            // Registers again with the object being rendered, so later changes to that object
            // trigger another pass.
            updateRegistration(0, viewData);

            if (viewData != null) {
                // read viewData.msgText
                viewDataMsgText = viewData.getMsgText();
                // read viewData.createTime
                viewDataCreateTime = viewData.getCreateTime();
            }


            // The time conversion on the next line runs on every dirty pass, regardless of which
            // bit caused it.
            viewDataMsgText1 = viewDataMsgText;
            // read com.library.utils.DateTimeUtil.getSimpleNewChatTime(com.library.utils.DateTimeUtil.getTimeMillisecond(viewData.createTime, com.library.utils.DateTimeUtil.TIME_TYPE_1), true, com.library.utils.DateTimeUtil.TIME_TYPE_8)
            stringValueOfViewData1CreateTime = com.library.utils.DateTimeUtil.getSimpleNewChatTime(com.library.utils.DateTimeUtil.getTimeMillisecond(viewDataCreateTime, com.library.utils.DateTimeUtil.TIME_TYPE_1), true, com.library.utils.DateTimeUtil.TIME_TYPE_8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts come from the one viewData reference read above, so they always describe
            // the same data object.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, viewDataMsgText1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, stringValueOfViewData1CreateTime);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
