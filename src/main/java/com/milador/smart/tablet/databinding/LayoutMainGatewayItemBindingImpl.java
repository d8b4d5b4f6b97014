/*
 * Shows one gateway entry: a GatewayItemViewData is bound to a LinearLayout root holding two
 * TextViews, one for the gateway name and one for its message. setGatewayItem and field-0 change
 * notifications from the item set bits in mDirtyFlags and request a rebind. executeBindings then
 * swaps the flags out under the lock and writes both strings. Construction marks everything dirty,
 * so the first pass runs even with no item set.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutMainGatewayItemBindingImpl extends LayoutMainGatewayItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no included layouts and no id table, the three slots come from the tagged views alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * 0x1 means the item changed and 0x2 a full refresh; the start value -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutMainGatewayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 绑定root等参数
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutMainGatewayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field slot, index 0, observes the gateway item.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
            // 2 overwrites any pending bits and falls within the 0x3 mask, so both texts are
            // rewritten.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the only accepted variable and is the id sent by notifyPropertyChanged in
        // setGatewayItem; others return false.
        if (28 == variableId) {
            setGatewayItem((com.milador.smart.tablet.widget.dev.GatewayItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGatewayItem(@Nullable com.milador.smart.tablet.widget.dev.GatewayItemViewData GatewayItem) {
        // Re-registering slot 0 before storing the item makes that item's later changes arrive in
        // onFieldChange.
        updateRegistration(0, GatewayItem);
        this.gatewayItem = GatewayItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGatewayItem((com.milador.smart.tablet.widget.dev.GatewayItemViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGatewayItem(com.milador.smart.tablet.widget.dev.GatewayItemViewData gatewayItem, int fieldId) {
        // Other field ids return false, so they cause no rebind.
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
            // Clearing inside the lock means changes made during this pass set new bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.widget.dev.GatewayItemViewData GatewayItem = this.gatewayItem;
        java.lang.String gatewayItemMessage = null;
        java.lang.String gatewayName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the name and message null, so both TextViews receive null.
                if (GatewayItem != null) {
                    // read gatewayItem.message
                    gatewayItemMessage = GatewayItem.getMessage();
                    // read gatewayItem.gatewayName
                    gatewayName = GatewayItem.getGatewayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, gatewayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, gatewayItemMessage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): gatewayItem
        flag 1 (0x2L): null
    flag mapping end*/
}
