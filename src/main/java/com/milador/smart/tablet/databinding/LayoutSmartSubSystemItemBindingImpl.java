/*
 * Binds one SmartSubSystemViewData item to a row made of a root layout, an image and three text
 * views. A caller hands the item in through setSmartSub or setVariable. Either path starts
 * observing the item in local slot 0, sets dirty bit 0x1 and requests a rebind, and a change the
 * item reports with field id 0 sets the same bit. executeBindings takes and clears the flags under
 * the lock, then reads the title, image path, description and creation date. It formats the date
 * through DateTimeUtil and pushes all four values to the views. invalidateAll sets bit 0x2 so that
 * a pass runs even when no item has been set.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.library.utils.DateTimeUtil;

public  class LayoutSmartSubSystemItemBindingImpl extends LayoutSmartSubSystemItemBinding  {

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

    public LayoutSmartSubSystemItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views into an array indexed by binding position, and the
        // constructor below casts indices 0 to 4. The count must match those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSmartSubSystemItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // Each view's tag is cleared once the view has been captured from the array, and
        // setRootTag then ties this binding to root.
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
        // Schedules the first pass right away, so the views show the no-item state before any data
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not OR-ed, so a pending 0x1 is dropped. 0x2 alone still passes
        // the 0x3 mask in executeBindings, so every view is rewritten.
        synchronized(this) {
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
        // Only variable id 5 is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (5 == variableId) {
            setSmartSub((com.milador.smart.tablet.widget.smarthome.SmartSubSystemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmartSub(@Nullable com.milador.smart.tablet.widget.smarthome.SmartSubSystemViewData smartSub) {
        // Registering before storing moves observation in slot 0 to the new item, so changes on
        // the old item no longer reach onFieldChange.
        updateRegistration(0, smartSub);
        this.smartSub = smartSub;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding itself. requestRebind schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSmartSub((com.milador.smart.tablet.widget.smarthome.SmartSubSystemViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmartSub(com.milador.smart.tablet.widget.smarthome.SmartSubSystemViewData SmartSub, int fieldId) {
        // Only field id 0 marks the item dirty and returns true. Changes reported under any other
        // id leave the views untouched.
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
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String smartSubGetTitle = null;
        java.lang.String smartSubGetImagePath = null;
        java.lang.String smartSubGetDescription = null;
        com.milador.smart.tablet.widget.smarthome.SmartSubSystemViewData smartSub = this.smartSub;
        java.lang.String smartSubGetCreateTime = null;

        // Mask 0x3 covers both the item bit and the invalidate bit, so either one refreshes all
        // four views. For example, after invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so
        // the branch is taken.
        if ((dirtyFlags & 0x3L) != 0) {

                updateRegistration(0, smartSub);

                if (smartSub != null) {
                    // read SmartSubSystemViewData.getTitle()
                    smartSubGetTitle = smartSub.getTitle();
                    // read SmartSubSystemViewData.getImagePath()
                    smartSubGetImagePath = smartSub.getImagePath();
                    // read SmartSubSystemViewData.getDescription()
                    smartSubGetDescription = smartSub.getDescription();

                    smartSubGetCreateTime = smartSub.getCreateDate();


                }

                // Parses the date string with pattern TIME_TYPE_1 into milliseconds and formats
                // that for display. This step sits outside the null check, so with no item the
                // parser receives null.
                smartSubGetCreateTime = DateTimeUtil.getNewChatTime(DateTimeUtil.getTimeMillisecond(smartSubGetCreateTime, DateTimeUtil.TIME_TYPE_1), true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image path goes through the app's own BindingAdapters. Title, date and
            // description go to text views 2, 3 and 4 in that order.
            BindingAdapters.setLoadResource(this.mboundView1, smartSubGetImagePath);
            TextViewBindingAdapter.setText(mboundView2, smartSubGetTitle);
            TextViewBindingAdapter.setText(mboundView3, smartSubGetCreateTime);
            TextViewBindingAdapter.setText(mboundView4, smartSubGetDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartSub
        flag 1 (0x2L): null
    flag mapping end*/
}
