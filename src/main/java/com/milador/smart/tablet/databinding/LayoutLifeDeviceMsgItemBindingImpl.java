/*
 * Concrete binding for a message row: it maps the three views and watches the current
 * LifeDeviceMsgViewData. On each rebind it writes msgText to tvMsg and a formatted createTime to
 * tvTime. Setter calls and change events set bit 0x1 of mDirtyFlags, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock and runs when either bit is
 * present.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.utils.DateTimeUtil;

public class LayoutLifeDeviceMsgItemBindingImpl extends LayoutLifeDeviceMsgItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are looked up by id; all three come from binding tags in the layout.
        sViewsWithIds = null;
    }

    public LayoutLifeDeviceMsgItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the StepLinearLayout, 1 is tvTime and 2 is tvMsg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLifeDeviceMsgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.milador.smart.tablet.widget.step.StepLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the mapping tags from all three views.
        this.slayoutStep.setTag(null);
        this.tvMsg.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets pending bits to the full-refresh bit alone; called from the constructor
                // so the first pass always fills the views.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the variable id of viewData
        if (9 == variableId) {
            setViewData((com.milador.smart.tablet.widget.life.LifeDeviceMsgViewData) variable);
        }
        else {
            // Returns false for any id other than 9, leaving this binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.milador.smart.tablet.widget.life.LifeDeviceMsgViewData ViewData) {
        // Moves observation from the previous object to this one in slot 0, so its change events
        // reach onFieldChange.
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
                return onChangeViewData((com.milador.smart.tablet.widget.life.LifeDeviceMsgViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewData(com.milador.smart.tablet.widget.life.LifeDeviceMsgViewData ViewData, int fieldId) {
        // Only field id 0 marks the data dirty; other ids return false.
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
            // Copy and clear under the lock, so a change made during this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataCreateTime = null;
        java.lang.String viewDataMsgText = null;
        com.milador.smart.tablet.widget.life.LifeDeviceMsgViewData viewData = mViewData;
        java.lang.String viewDataCreateTimeMillisecondDateTimeUtilTIMETYPE1DateTimeUtilTIMETYPE8 = null;

        // When bit 0x1 or 0x2 is set, createTime is parsed with TIME_TYPE_1 into milliseconds,
        // then passed with true and TIME_TYPE_8 to getSimpleNewChatTime. This step runs even when
        // viewData is null, using a null createTime.
        if ((dirtyFlags & 0x3L) != 0) {

                // read com.library.utils.DateTimeUtil.TIME_TYPE_1
                java.lang.String dateTimeUtilTIMETYPE1 = DateTimeUtil.TIME_TYPE_1;
                // read com.library.utils.DateTimeUtil.TIME_TYPE_8
                java.lang.String dateTimeUtilTIMETYPE8 = DateTimeUtil.TIME_TYPE_8;
                // Registers the current viewData again in slot 0 during the pass, matching the
                // object read below.
                updateRegistration(0, viewData);

                if (viewData != null) {
                    // read viewData.msgText
                    viewDataMsgText = viewData.getMsgText();
                    // read viewData.createTime
                    viewDataCreateTime = viewData.getCreateTime();
                }

                // read DateTimeUtil.getSimpleNewChatTime(DateTimeUtil.getTimeMillisecond(viewData.createTime, DateTimeUtil.TIME_TYPE_1), true, DateTimeUtil.TIME_TYPE_8)
                viewDataCreateTimeMillisecondDateTimeUtilTIMETYPE1DateTimeUtilTIMETYPE8 = DateTimeUtil.getSimpleNewChatTime(DateTimeUtil.getTimeMillisecond(viewDataCreateTime, dateTimeUtilTIMETYPE1), true, dateTimeUtilTIMETYPE8);
        }
        // A null viewData leaves msgText null, so tvMsg is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, viewDataMsgText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewDataCreateTimeMillisecondDateTimeUtilTIMETYPE1DateTimeUtilTIMETYPE8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
