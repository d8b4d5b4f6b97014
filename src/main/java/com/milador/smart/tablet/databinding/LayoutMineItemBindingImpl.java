/*
 * Shows one profile row: a MineElderViewData is bound to a RelativeLayout root, with its image
 * loaded into a CircleImageView and its name shown in a TextView. Name edits flow back: a text
 * watcher installed on a full refresh calls the inverse listener, which copies the TextView's text
 * into viewData.setName. setViewData and field-0 changes set dirty bits and request a rebind, and
 * executeBindings takes the bits under the lock.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public class LayoutMineItemBindingImpl extends LayoutMineItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.tv_birthday, 4);
        sViewsWithIds.put(R.id.v_interval, 5);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * 0x1 follows viewData, and 0x2 marks a full refresh and also gates the watcher setup; -1
     * reports pending work until the first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutMineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 绑定root等参数
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutMineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is tvUserName and slot 4 is tvBirthday, so the casts do not follow field order.
        super(bindingComponent, root, 1
            // variables
        , (com.library.widget.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
        );
        // Tags are cleared only on the views found by tag, slots 0 to 2.
        this.ivUserIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only accepted variable, the same id passed to notifyPropertyChanged.
        if (9 == variableId) {
            setViewData((com.milador.smart.tablet.widget.mine.MineElderViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.milador.smart.tablet.widget.mine.MineElderViewData ViewData) {
        // Slot 0 is moved to the new object, so its later changes reach onFieldChange.
        updateRegistration(0, ViewData);
        this.viewData = ViewData;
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
                return onChangeViewData((com.milador.smart.tablet.widget.mine.MineElderViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewData(com.milador.smart.tablet.widget.mine.MineElderViewData viewData, int fieldId) {
        // Other field ids return false and cause no rebind.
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
            // Swapping the flags out under the lock keeps changes made mid-pass for another pass.
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.widget.mine.MineElderViewData ViewData = this.viewData;
        java.lang.String viewDataImage = null;
        java.lang.String viewDataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null viewData leaves image and name null, so null is passed to both writes.
                if (ViewData != null) {
                    // read viewData.image
                    viewDataImage = ViewData.getImage();
                    // read viewData.name
                    viewDataName = ViewData.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.milador.smart.tablet.databinding.CustomerBindingAdapter.loadUserIcon(this.ivUserIcon, viewDataImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewDataName);
        }
        // Only bit 0x2, set by invalidateAll, installs the watcher. After setViewData the flags
        // are 0x1, and 0x1 & 0x2 is 0, so the watcher is attached on a full refresh, not on every
        // item change.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvUserNameandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener tvUserNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each change of tvUserName's text: it reads the current text as a String and
        // stores it with setName.
        @Override
        public void onChange() {
            // Inverse of viewData.name
            //         is viewData.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvUserName);
            // localize variables for thread safety
            // viewData != null
            boolean viewDataJavaLangObjectNull = false;
            // viewData
            com.milador.smart.tablet.widget.mine.MineElderViewData viewData = LayoutMineItemBindingImpl.this.viewData;



            // The field is read once into a local and null-checked, so a null viewData simply
            // drops the edit.
            viewDataJavaLangObjectNull = (viewData) != (null);
            if (viewDataJavaLangObjectNull) {




                viewData.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
