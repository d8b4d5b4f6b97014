/*
 * Binds a StepMsgItemViewData to a message text and a time text for the switch device layout.
 * Storing the item through setViewData or setVariable observes it in local slot 0 and sets dirty
 * bit 0x1, and a change the item reports with field id 0 sets that bit as well. executeBindings
 * snapshots and clears the flags under the lock, reads the message and creation time, and parses
 * the time with pattern TIME_TYPE_1. It then formats the time with getSimpleNewChatTime and the
 * extra pattern argument TIME_TYPE_8. invalidateAll sets bit 0x2 to force a full pass.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milador.smart.tablet.widget.dev.StepMsgItemViewData;
import com.library.utils.DateTimeUtil;

public  class LayoutSwitchDeviceMsgItemBindingImpl extends LayoutSwitchDeviceMsgItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public LayoutSwitchDeviceMsgItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the root at index 0, the time at 1 and the message at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSwitchDeviceMsgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is passed as tvMsg and bindings[1] as tvTime, the reverse of their index
        // order. The casts must follow any reordering of views in the layout.
        super(bindingComponent, root, 1
            , (com.milador.smart.tablet.widget.step.StepLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each captured view has its tag cleared, and setRootTag links this binding to root.
        this.slayoutStep.setTag(null);
        this.tvMsg.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Queues the first pass immediately, so both texts show the no-item state until data is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, drops any pending 0x1. 0x2 still passes the 0x3 mask, so
                // both texts are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one accepted. Any other id returns false.
        if (9 == variableId) {
            setViewData((StepMsgItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable StepMsgItemViewData viewData) {
        // Registering first moves observation from the previous item to the new one before the
        // field is overwritten.
        updateRegistration(0, viewData);
        this.mViewData = viewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises the property change for listeners on this binding, then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewData((StepMsgItemViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewData(StepMsgItemViewData ViewData, int fieldId) {
        // Only field id 0 dirties the item and returns true. Other field ids leave the views
        // unchanged.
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
            // Reading and zeroing in one locked block means a change during the pass sets a fresh
            // bit and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataMsgText = null;
        com.milador.smart.tablet.widget.dev.StepMsgItemViewData viewData = this.mViewData;
        java.lang.String viewDataGetSimpleNewChatTimeViewDataGetCreateTimeDateTimeUtilTIME_TYPE1DateTimeUtilTIME_TYPE8 = null;
        java.lang.String viewDataCreateTime = null;

        // Mask 0x3 lets either the item bit or the invalidate bit through. For example, after
        // invalidateAll 0x2 & 0x3 = 0x2, so both texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each pass re-registers slot 0 with the item now held in mViewData.
                updateRegistration(0, viewData);

                // If the item is null, the message and time stay null, and the null time still
                // goes through parsing and formatting below.
                if (viewData != null) {
                    // read StepMsgItemViewData.getMsgText()
                    viewDataMsgText = viewData.getMsgText();
                    // read StepMsgItemViewData.getCreateTime()
                    viewDataCreateTime = viewData.getCreateTime();
                }


                // read DateTimeUtil.getSimpleNewChatTime(DateTimeUtil.getTimeMillisecond(StepMsgItemViewData.getCreateTime(), TIME_TYPE_1), true, TIME_TYPE_8)
                viewDataGetSimpleNewChatTimeViewDataGetCreateTimeDateTimeUtilTIME_TYPE1DateTimeUtilTIME_TYPE8 = DateTimeUtil.getSimpleNewChatTime(DateTimeUtil.getTimeMillisecond(viewDataCreateTime, DateTimeUtil.TIME_TYPE_1), true, DateTimeUtil.TIME_TYPE_8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The message is written to tvMsg and the formatted time to tvTime, through
            // TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.tvMsg, viewDataMsgText);
            TextViewBindingAdapter.setText(this.tvTime, viewDataGetSimpleNewChatTimeViewDataGetCreateTimeDateTimeUtilTIME_TYPE1DateTimeUtilTIME_TYPE8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
