/*
 * Keeps the checkbox, icon, name and phone number of a neighbour delete item in step with a
 * NeighborDelItemViewData, and does so in both directions for the checkbox. Three dirty bits drive
 * executeBindings: 0x1 when a new object is set or the whole object changes, 0x2 when property 18
 * (check) changes, and 0x4 on full invalidation. Only 0x1 or 0x4 reload the texts and icon, any of
 * the three reapplies the checked state, and only 0x4 installs the inverse listener, which copies
 * toggles back through setCheck. The constructor's invalidateAll makes the first pass a full one.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milador.smart.tablet.widget.neighbour.NeighborDelItemViewData;
import com.library.widget.CircleImageView;

/**
 * Binds NeighborDelItemViewData to the checkbox, icon and texts. The checkbox is two-way and
 * writes its state back into viewData.check.
 */
public class LayoutNeighborDelItemBindingImpl extends LayoutNeighborDelItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener cbDelandroidCheckedAttrChanged = new InverseBindingListener() {
        // Called after the checkbox toggles. With no viewData bound, the new state stays on the
        // view only; otherwise setCheck records it. If the object then reports property 18, the
        // rebind that follows reapplies the state the box already has.
        @Override
        public void onChange() {
            // Inverse of viewData.check
            //         is viewData.setCheck((boolean) callbackArg_0)
            boolean callbackArg_0 = cbDel.isChecked();
            // localize variables for thread safety
            NeighborDelItemViewData viewData = mViewData;
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;

            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {
                viewData.setCheck(((boolean) (callbackArg_0)));
            }
        }
    };

    public LayoutNeighborDelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views: 0 the content layout root, 1 the checkbox, 2 the icon, 3 the user
        // name, 4 the phone number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutNeighborDelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, so the root layout at index
        // 0 comes third.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (CircleImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.cbDel.setTag(null);
        this.ivUserIcon.setTag(null);
        this.layoutContent.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bits; 0x4 on its own already selects
                // every step of executeBindings, including installing the checkbox listener.
                mDirtyFlags = 0x4L;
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
        // 9 is the variable id matched for viewData, the same id that setViewData notifies.
        if (9 == variableId) {
            setViewData((NeighborDelItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable NeighborDelItemViewData ViewData) {
        // Moves observation to the new object, so its later change events reach onChangeViewData
        // through slot 0.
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
                return onChangeViewData((NeighborDelItemViewData) object, fieldId);
        }
        return false;
    }
    /**
     * Property 0 means the whole object changed and maps to bit 0x1, and 18 maps to 0x2 for check
     * alone. Any other property id returns false, so it causes no rebind.
     */
    private boolean onChangeViewData(NeighborDelItemViewData ViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        String viewDataContactNumber = null;
        NeighborDelItemViewData viewData = mViewData;
        boolean viewDataCheck = false;
        String viewDataName = null;
        String viewDataHeadPortrait = null;

        // For example, bit 0x2 alone passes the 0x7 test but fails 0x5, so only the checkbox is
        // refreshed and the texts and icon keep their current values.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewData != null) {
                        // read viewData.contactNumber
                        viewDataContactNumber = viewData.getContactNumber();
                        // read viewData.name
                        viewDataName = viewData.getName();
                        // read viewData.headPortrait
                        viewDataHeadPortrait = viewData.getHeadPortrait();
                    }
                }
                // check is read under any of the three bits, because every pass rewrites the
                // checkbox.
                if (viewData != null) {
                    // read viewData.check
                    viewDataCheck = viewData.isCheck();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The androidx setChecked adapter leaves the box alone when it already has this state,
            // so a write-back from the inverse listener does not toggle it again.
            CompoundButtonBindingAdapter.setChecked(this.cbDel, viewDataCheck);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set on full invalidation only; passing null as the plain listener leaves no
            // OnCheckedChangeListener besides the inverse one.
            CompoundButtonBindingAdapter.setListeners(this.cbDel, (CompoundButton.OnCheckedChangeListener)null, cbDelandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // loadUserIcon receives the headPortrait string; a null viewData passes null to it and
            // to both text views.
            CustomerBindingAdapter.loadUserIcon(this.ivUserIcon, viewDataHeadPortrait);
            TextViewBindingAdapter.setText(this.tvPhoneNumber, viewDataContactNumber);
            TextViewBindingAdapter.setText(this.tvUserName, viewDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): viewData.check
        flag 2 (0x4L): null
    flag mapping end*/
}
