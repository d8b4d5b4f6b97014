/*
 * Keeps one family-call list row in step with a FamilyCallViewData. setViewData stores the data,
 * registers for its change notices and sets a dirty bit. executeBindings later copies the image,
 * name and contact number into the row's views. Edits in the two TextViews flow back the other way
 * through inverse listeners that call the data's setters. All pending work is tracked in
 * mDirtyFlags under the binding's own lock: 0x1 means the data changed, and 0x2 means a full
 * rebind, which is the only case that also attaches the text watchers.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.life.FamilyCallViewData;
import com.library.widget.CircleImageView;

public class LayoutFamilyCallItemBindingImpl extends LayoutFamilyCallItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots after the bound views, so
        // layout_content lands at index 4 and v_interval at index 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.v_interval, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.contactNumber
            //         is viewData.setContactNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvPhoneNumber);
            // localize variables for thread safety
            FamilyCallViewData viewData = mViewData;
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;

            // Reading mViewData once into a local makes the null check and the setter call act on
            // the same object, even if setViewData runs in between. When no data is bound, the
            // edited text is simply not stored anywhere.
            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {
                viewData.setContactNumber(((String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener tvUserNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewData.name
            //         is viewData.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvUserName);
            // localize variables for thread safety
            FamilyCallViewData viewData = mViewData;
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;

            // Same pattern as the phone-number listener: a null data object drops the edit,
            // otherwise the current name text is written into the data.
            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {
                viewData.setName(((String) (callbackArg_0)));
            }
        }
    };

    public LayoutFamilyCallItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for six slots: 0 to 3 hold the root and the three bound views, and 4
        // and 5 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFamilyCallItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching slot 0 that setViewData registers
        // viewData under; each cast assumes the layout's view sits at that index.
        super(bindingComponent, root, 1
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        // Clears the tags the bound views carried while mapBindings located them.
        this.ivUserIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first executeBindings fills the views and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, since the 0x2 pass already redoes
                // everything 0x1 would.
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
        if (9 == variableId) {
            setViewData((FamilyCallViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable FamilyCallViewData ViewData) {
        // Moves the change listener from the previous data object to this one under local field 0,
        // which onFieldChange routes back to onChangeViewData.
        updateRegistration(0, ViewData);
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 9 is the same id setVariable accepts for viewData, so listeners on this binding hear
        // about the new value.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewData((FamilyCallViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewData(FamilyCallViewData ViewData, int fieldId) {
        // Only field id 0 marks the data dirty; notices with any other field id return false and
        // cause no rebind.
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
        // Copying and zeroing the flags together under the lock means bits set during this pass
        // schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewDataContactNumber = null;
        String viewDataName = null;
        FamilyCallViewData viewData = mViewData;
        String viewDataImage = null;

        // Example: after setViewData the flags are 0x1, so 0x1 & 0x3 is nonzero and the views
        // refresh, but 0x1 & 0x2 is zero and the watchers are not attached again. A null viewData
        // leaves all three values null, and they are still pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewData != null) {
                    // read viewData.contactNumber
                    viewDataContactNumber = viewData.getContactNumber();
                    // read viewData.name
                    viewDataName = viewData.getName();
                    // read viewData.image
                    viewDataImage = viewData.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CustomerBindingAdapter.loadUserIcon(this.ivUserIcon, viewDataImage);
            TextViewBindingAdapter.setText(this.tvPhoneNumber, viewDataContactNumber);
            TextViewBindingAdapter.setText(this.tvUserName, viewDataName);
        }
        // Only a full rebind with bit 0x2, such as the one the constructor requests, installs the
        // watchers that feed the inverse listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.tvPhoneNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvPhoneNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvUserName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvUserNameandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
