/*
 * Shows one step message: a StepMsgItemViewData is bound to a StepLinearLayout root with a message
 * TextView and a time TextView. Setting viewData, or a field-0 change from it, sets a dirty bit
 * and requests a rebind. executeBindings swaps the bits out under the lock, reads msgText and
 * createTime, turns createTime into display text through DateTimeUtil, and writes both TextViews.
 * The constructor marks everything dirty, so the first pass runs before any data is set.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutMechanicalValveControlMsgItemBindingImpl extends LayoutMechanicalValveControlMsgItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * 0x1 tracks viewData changes and 0x2 a full refresh; -1 reports pending work until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutMechanicalValveControlMsgItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 绑定root等参数
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order differs from field order: bindings[2] is tvMsg and bindings[1] is tvTime, so
     * swapping these casts would put the message in the time view.
     */
    private LayoutMechanicalValveControlMsgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            // variables
        , (com.milador.smart.tablet.widget.step.StepLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.slayoutStep.setTag(null);
        this.tvMsg.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // 将绑定加入队列
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only variable accepted, matching the notifyPropertyChanged(9) call in
        // setViewData.
        if (9 == variableId) {
            setViewData((com.milador.smart.tablet.widget.dev.StepMsgItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.milador.smart.tablet.widget.dev.StepMsgItemViewData ViewData) {
        // Slot 0 is pointed at the new object first, so its later changes reach onFieldChange.
        updateRegistration(0, ViewData);
        this.viewData = ViewData;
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
                return onChangeViewData((com.milador.smart.tablet.widget.dev.StepMsgItemViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewData(com.milador.smart.tablet.widget.dev.StepMsgItemViewData viewData, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the row dirty; other ids return false
        // without a rebind.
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
            // Reading and resetting together under the lock keeps changes that arrive mid-pass for
            // a later pass.
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.widget.dev.StepMsgItemViewData ViewData = this.viewData;
        java.lang.String viewDataMsgText = null;
        java.lang.String viewDataCreateTime = null;
        java.lang.String viewDataCreateTimeDateTimeUtilGetSimpleNewChatTimeDateTimeUtilTIME_TYPE_1 = null;
        java.lang.String viewDataCreateTimeDateTimeUtilTIME_TYPE_1 = null;

        // In this block, createTime is parsed with the TIME_TYPE_1 pattern into milliseconds by
        // getTimeMillisecond. That value is then formatted by getSimpleNewChatTime with true as
        // the second argument, giving the text shown in tvTime.
        if ((dirtyFlags & 0x3L) != 0) {


            // read DateTimeUtil.TIME_TYPE_1
            viewDataCreateTimeDateTimeUtilTIME_TYPE_1 = com.library.utils.DateTimeUtil.TIME_TYPE_1;
            // Registers slot 0 again on whatever object is stored in viewData at the time of the
            // pass.
            updateRegistration(0, ViewData);

                // With a null viewData both strings stay null, but the time conversion after this
                // check still runs, handing getTimeMillisecond a null createTime.
                if (ViewData != null) {
                    // read viewData.msgText
                    viewDataMsgText = ViewData.getMsgText();
                    // read viewData.createTime
                    viewDataCreateTime = ViewData.getCreateTime();
                }


                // read DateTimeUtil.getSimpleNewChatTime(DateTimeUtil.getTimeMillisecond(viewData.createTime, DateTimeUtil.TIME_TYPE_1), true)
                viewDataCreateTimeDateTimeUtilGetSimpleNewChatTimeDateTimeUtilTIME_TYPE_1 = com.library.utils.DateTimeUtil.getSimpleNewChatTime(com.library.utils.DateTimeUtil.getTimeMillisecond(viewDataCreateTime, viewDataCreateTimeDateTimeUtilTIME_TYPE_1), true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, viewDataMsgText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewDataCreateTimeDateTimeUtilGetSimpleNewChatTimeDateTimeUtilTIME_TYPE_1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
