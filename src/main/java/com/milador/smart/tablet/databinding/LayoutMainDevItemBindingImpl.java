/*
 * Shows one device entry: a DeviceItemViewData is bound to a row made of a LinearLayout root, an
 * ImageView for the icon, and three TextViews for the display name, battery status and status
 * message. setDevItem and change notifications from the item only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock and writes the
 * item's four strings into the views. The constructor marks the whole row dirty, so the first pass
 * writes every view even if no item has been set yet.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutMainDevItemBindingImpl extends LayoutMainDevItemBinding {

    /**
     * Both are null: the layout has no included layouts and no views looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Bit 0x1 marks an item change and bit 0x2 a full refresh. The start value -1 sets every bit,
     * so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutMainDevItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 绑定root等参数
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutMainDevItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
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
            // Assigning 2 replaces any pending bits, and 2 lies inside the 0x3 mask, so the next
            // pass rewrites every view.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15, the same id later passed to notifyPropertyChanged, is accepted; any other id
        // returns false and changes nothing.
        if (15 == variableId) {
            setDevItem((com.milador.smart.tablet.widget.dev.DeviceItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevItem(@Nullable com.milador.smart.tablet.widget.dev.DeviceItemViewData DevItem) {
        // Slot 0 moves its listener to the new item, so that item's later changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, DevItem);
        this.mDevItem = DevItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevItem((com.milador.smart.tablet.widget.dev.DeviceItemViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevItem(com.milador.smart.tablet.widget.dev.DeviceItemViewData devItem, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the row dirty; other field ids
        // return false and trigger no rebind.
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
            // Reading and zeroing the flags in one locked step means a change made during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.widget.dev.DeviceItemViewData DevItem = this.mDevItem;
        java.lang.String devItemIcon = null;
        java.lang.String deviceName = null;
        java.lang.String devItemBatteryStatus = null;
        java.lang.String devItemStatusMsg = null;

        // After setDevItem the flags are 0x1, and 0x1 & 0x3 is 1; after invalidateAll they are
        // 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, so the views are written with null
                // instead of keeping old values.
                if (DevItem != null) {
                    // read devItem.displayName
                    deviceName = DevItem.getDisplayName();
                    // read devItem.batteryStatus
                    devItemBatteryStatus = DevItem.getBatteryStatus();
                    // read devItem.icon
                    devItemIcon = DevItem.getIcon();
                    // read devItem.statusMsg
                    devItemStatusMsg = DevItem.getStatusMsg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.milador.smart.tablet.databinding.BindingAdapters.setLoadResource(this.mboundView1, devItemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, devItemBatteryStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, devItemStatusMsg);
        }
    }
    /* flag mapping
        flag 0 (0x1L): devItem
        flag 1 (0x2L): null
    flag mapping end*/
}
