package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one DeviceItemViewData to a row holding the device icon, its name and its status message.
 * Only this one object is observed, in local slot 0.
 */
public class LayoutDeviceItemBindingImpl extends LayoutDeviceItemBinding {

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
    /**
     * Starts at -1 so every bit is set and the first executeBindings pass writes all views. Bit
     * 0x1 marks deviceItem changed and bit 0x2 marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    public LayoutDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, because only deviceItem is observed, under id 0.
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
        setRootTag(root);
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
        // 2 is the variable id for deviceItem. Any other id returns false.
        if (2 == variableId) {
            setDeviceItem((com.milador.smart.tablet.widget.dev.DeviceItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceItem(@Nullable com.milador.smart.tablet.widget.dev.DeviceItemViewData DeviceItem) {
        // Moves change observation to the new object before it is stored.
        updateRegistration(0, DeviceItem);
        this.mDeviceItem = DeviceItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceItem((com.milador.smart.tablet.widget.dev.DeviceItemViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceItem(com.milador.smart.tablet.widget.dev.DeviceItemViewData deviceItem, int fieldId) {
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
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.widget.dev.DeviceItemViewData deviceItem = this.mDeviceItem;
        java.lang.String deviceItemIcon = null;
        java.lang.String deviceItemDisplayName = null;
        java.lang.String deviceItemStatusMsg = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null deviceItem all three values stay null, and null is passed to every
                // view.
                if (deviceItem != null) {
                    // read deviceItem.icon, the asset path DeviceItemView builds from the uid
                    deviceItemIcon = deviceItem.getIcon();
                    // read deviceItem.displayName
                    deviceItemDisplayName = deviceItem.getDisplayName();
                    // read deviceItem.statusMsg
                    deviceItemStatusMsg = deviceItem.getStatusMsg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.milador.smart.tablet.databinding.BindingAdapters.setLoadResource(this.mboundView1, deviceItemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceItemDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, deviceItemStatusMsg);
        }
    }
    /* flag mapping
        flag 0 (0x1L): deviceItem
        flag 1 (0x2L): null
    flag mapping end*/
}
