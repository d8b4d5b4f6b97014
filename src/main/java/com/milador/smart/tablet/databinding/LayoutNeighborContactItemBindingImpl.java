/*
 * Fills a neighbor contact row from its NeighborItemViewData. The head portrait goes to the
 * CircleImageView through CustomerBindingAdapter.loadUserIcon, the name goes to one TextView, and
 * the contact number, formatted with R.string.str_phone_number, goes to the other. setViewData and
 * field-0 notifications from the data set bit 0x1 of mDirtyFlags, invalidateAll sets 0x2, and each
 * schedules executeBindings. executeBindings takes and clears the flags under the lock and writes
 * all three views when either bit was set.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.neighbour.NeighborItemViewData;
import com.library.widget.CircleImageView;

public class LayoutNeighborContactItemBindingImpl extends LayoutNeighborContactItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        // These two views carry no binding expression, so mapBindings finds them by id and stores
        // them at slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.v_interval, 5);
    }

    public LayoutNeighborContactItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View view) {
        // Six slots: 0 is the root, 1 the icon, 2 the name and 3 the phone, found by binding tag;
        // 4 and 5 come from the id table above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private LayoutNeighborContactItemBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // One observable slot, for viewData. The casts are in the order of the superclass
        // constructor's parameters.
        super(bindingComponent, root, 1
                , (CircleImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[5]
        );
        // layoutContent and vInterval were found by id, so their tags are left untouched here.
        this.ivUserIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Makes the first pass write all three views before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2. Both 0x1 and 0x2 fall in the 0x3 mask, so a full
            // rebind follows either way.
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
        // 9 is this layout's id for viewData; any other id returns false.
        if (9 == variableId) {
            setViewData((NeighborItemViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable NeighborItemViewData viewData) {
        // Moves the slot-0 listener to the new object, so notifications from the old one stop
        // dirtying this row.
        updateRegistration(0, viewData);
        this.viewData = viewData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewData((NeighborItemViewData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewData(NeighborItemViewData ViewData, int fieldId) {
        // Field id 0 is the only notification that dirties the row; other property ids return
        // false.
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
            dirtyFlags = mDirtyFlags;
            // Resets the flags under the lock, so a setter running during binding leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        NeighborItemViewData ViewData = this.viewData;
        String viewdataContactNumber = null;
        String viewdataHeadPortrait = null;
        String viewdataName = null;
        String tvPhoneNumberAndroidStringStrPhoneNumber = null;

        // Example: after setViewData the flags are 0x1, and 0x1 & 0x3 = 0x1, so all three views
        // are written.
        long dirtyFlagsAndBinding0 = dirtyFlags & 0x3L;
        if (dirtyFlagsAndBinding0 != 0) {

            if (ViewData != null) {
                viewdataContactNumber = ViewData.getContactNumber();
                viewdataHeadPortrait = ViewData.getHeadPortrait();
                viewdataName = ViewData.getName();
            }
            // read tvPhoneNumber.getResources().getString(R.string.str_phone_number, viewdataContactNumber)
            tvPhoneNumberAndroidStringStrPhoneNumber = this.tvPhoneNumber.getResources().getString(R.string.str_phone_number, viewdataContactNumber);
        }
        if ((dirtyFlagsAndBinding0) != 0) {
            // Receives a null source when viewData is null.
            CustomerBindingAdapter.loadUserIcon(this.ivUserIcon, viewdataHeadPortrait);
            TextViewBindingAdapter.setText(this.tvPhoneNumber, tvPhoneNumberAndroidStringStrPhoneNumber);
            TextViewBindingAdapter.setText(this.tvUserName, viewdataName);
        }
    }
}
