/*
 * Writes a MoreItemViewData's title and unselected icon into a single TextView inside the item's
 * LinearLayout. setMoreItem and field-0 change notifications from the item set bit 0x1 in
 * mDirtyFlags, invalidateAll sets 0x2, and each calls requestRebind. executeBindings then takes
 * and clears the flags under the lock and reads title and unSelectedIcon straight from the item's
 * fields. It hands them to TextViewBindingAdapter.setText and CustomerBindingAdapter.loadMoreIcon.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milador.smart.tablet.widget.popupwmore.MoreItemViewData;
import com.milador.mvvm.utils.SafeUnbox;

public class LayoutMoreItemBindingImpl extends LayoutMoreItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll sets exactly 0x2.
     * Bit 0x1 means the item was replaced or reported a change.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    static {
        // All bound views are located by binding tag, none by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutMoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: index 0 is the root LinearLayout and index 1 the TextView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private LayoutMoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for moreItem.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the TextView is filled before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 16 is the id this layout gives moreItem; other ids return false.
        if (16 == variableId) {
            setMoreItem((MoreItemViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMoreItem(@Nullable MoreItemViewData moreItem) {
        // Switches the slot-0 listener to the new item, so changes from the previous item no
        // longer mark this binding dirty.
        updateRegistration(0, moreItem);
        this.moreItem = moreItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the new item to observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMoreItem((MoreItemViewData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMoreItem(MoreItemViewData MoreItem, int fieldId) {
        // Field id 0 is the only notification that dirties the binding; any other property id is
        // ignored.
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
            // Copies and resets the flags under the lock, so changes made during binding set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MoreItemViewData moreItem = this.moreItem;
        String moreItemTitle = null;
        // These defaults stand when moreItem is null: a null title and icon resource 0.
        int moreItemUnSelectedIcon = 0;

        // Example: after setMoreItem the flags are 0x1, and 0x1 & 0x3 = 0x1, so both calls below
        // run. With flags 0 all writes are skipped.
        long dirtyFlagsAndBinding0 = dirtyFlags & 0x3L;
        if (dirtyFlagsAndBinding0 != 0) {

            if (moreItem != null) {
                // read moreItem.title
                moreItemTitle = moreItem.title;
                // read moreItem.unSelectedIcon
                moreItemUnSelectedIcon = moreItem.unSelectedIcon;
            }

            moreItemUnSelectedIcon = SafeUnbox.unbox(Integer.valueOf(moreItemUnSelectedIcon));
        }
        if ((dirtyFlagsAndBinding0) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, moreItemTitle);
            // Runs after setText on the same TextView, and receives 0 when no item is set.
            CustomerBindingAdapter.loadMoreIcon(this.mboundView1, moreItemUnSelectedIcon);
        }
    }
}
