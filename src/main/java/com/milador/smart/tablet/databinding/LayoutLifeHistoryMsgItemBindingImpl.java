/*
 * Keeps the life history message item's message and time text in step with its view data.
 * setViewData and change notifications from the observed view data set bit 0x1 in mDirtyFlags,
 * invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and clears the flags
 * under the object lock, then reads msgText and createTime and writes them to the two text views.
 * The type layout is only looked up by id.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.life.LifeHistoryItemViewData;

public class LayoutLifeHistoryMsgItemBindingImpl extends LayoutLifeHistoryMsgItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the type layout in slot 3 so mapBindings can find it by id; slots 0 to 2 hold the
        // root, the time text and the message text.
        sViewsWithIds.put(R.id.layout_type, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutLifeHistoryMsgItemBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 4 is the size of the bindings array: the root plus three child views.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLifeHistoryMsgItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // One observed object, the view data in local field 0; note that tvTime comes from slot 1
        // and tvMsg from slot 2.
        super(_bindingComponent, _root, 1
            , (com.milador.smart.tablet.widget.step.StepHistoryTypeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMsg.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(_root);
        // Forces a first pass so both texts are set even if setViewData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the pending bits; executeBindings treats 0x1 and 0x2
                // the same, so no update is lost.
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
        // 9 is the viewData variable id; any other id returns false without changing state.
        if (9 == variableId) {
            setViewData((LifeHistoryItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable LifeHistoryItemViewData ViewData) {
        // Moves the slot 0 observer from the old view data to the new one, or drops it when the
        // new value is null.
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
                return onChangeViewData((LifeHistoryItemViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewData(LifeHistoryItemViewData ViewData, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other property ids return false and no rebind
        // follows.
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
            // Clearing inside the lock keeps the bit of a concurrent change for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewDataMsgText = null;
        java.lang.String viewDataCreateTime = null;
        com.milador.smart.tablet.widget.life.LifeHistoryItemViewData viewData = mViewData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null view data, both strings stay null and both text views are cleared.
                if (viewData != null) {
                    // read viewData.msgText
                    viewDataMsgText = viewData.getMsgText();
                    // read viewData.createTime
                    viewDataCreateTime = viewData.getCreateTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, viewDataMsgText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewDataCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
