/*
 * Keeps the life track item's message and time text in step with its view data. setViewData and
 * change notifications set bit 0x1 in mDirtyFlags, invalidateAll sets 0x2, and each requests a
 * rebind. executeBindings takes and clears the flags under the object lock, reads msgText and
 * createTime, and turns createTime into hour-and-minute text through DateTimeUtil before writing
 * both texts. Unlike the other item bindings, every child view here carries a binding, so no view
 * is looked up by id.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.widget.life.LifeTrackViewData;
import com.library.utils.DateTimeUtil;

public class LayoutLifeTrackItemBindingImpl extends LayoutLifeTrackItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the root and both text views are bound and are found through mapBindings
        // without an id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutLifeTrackItemBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLifeTrackItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // tvMsg comes from slot 2 and tvTime from slot 1; the 1 is the single observed object, the
        // view data.
        super(_bindingComponent, _root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMsg.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2; executeBindings handles both bits
                // identically.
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
        // 9 is the viewData variable id; other ids return false with no change.
        if (9 == variableId) {
            setViewData((LifeTrackViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable LifeTrackViewData ViewData) {
        // Moves the slot 0 observer from the previous view data to the new one, so only the
        // current object triggers rebinds.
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
                return onChangeViewData((LifeTrackViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewData(LifeTrackViewData ViewData, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other property ids return false and schedule
        // nothing.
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
            // Snapshot and clear under the lock, so a change during the pass leaves its bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataMsgText = null;
        com.milador.smart.tablet.widget.life.LifeTrackViewData viewData = mViewData;
        java.lang.String viewDataCreateTimeHourAndMin = null;
        java.lang.String viewDataCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                updateRegistration(0, viewData);

                // getTimeMillisecond and getHourAndMin run after this check, so with null view
                // data they receive a null createTime, and the shown time depends on how
                // DateTimeUtil handles null.
                if (viewData != null) {
                    // read viewData.msgText
                    viewDataMsgText = viewData.getMsgText();
                    // read viewData.createTime
                    viewDataCreateTime = viewData.getCreateTime();
                }
            // createTime is shown as hour and minute
            viewDataCreateTimeHourAndMin = DateTimeUtil.getHourAndMin(DateTimeUtil.getTimeMillisecond(viewDataCreateTime, DateTimeUtil.TIME_TYPE_1), true);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, viewDataMsgText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewDataCreateTimeHourAndMin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
