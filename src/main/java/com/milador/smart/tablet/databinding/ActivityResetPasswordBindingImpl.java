/*
 * Binds the reset-password layout to a ResetPasswordViewModel. The password EditText shows the
 * view model's passWord LiveData and writes edits back into it, and the back ImageView calls
 * back() on the view model. State changes only set bits in mDirtyFlags under a lock and then
 * request a rebind. executeBindings later copies and clears those bits and updates only the views
 * whose bits are set. Bit 0x4 comes only from invalidateAll, so the constructor must call
 * invalidateAll for the text watcher and click listener to be installed.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milador.smart.tablet.R;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get slots 3 to 9. Slots 0 to 2 hold the
        // root, the back image and the password field, so the ten-slot array holds every view the
        // superclass constructor needs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.iv_password_level1, 4);
        sViewsWithIds.put(R.id.iv_password_level2, 5);
        sViewsWithIds.put(R.id.iv_password_level3, 6);
        sViewsWithIds.put(R.id.iv_password_level4, 7);
        sViewsWithIds.put(R.id.iv_password_level5, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a ten-element array; the private
        // constructor relies on these exact indices in its casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used in executeBindings as slot 0 for the
        // passWord LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tags on the bound views, and setRootTag handles the root, once the array has
        // been built from them.
        this.etPassword.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // The field initializer leaves every bit set, and invalidateAll replaces that with 0x4.
        // Bit 0x4 satisfies both the 0x7 and the 0x4 masks, so the first pass sets the text, the
        // watcher and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x4 lies inside every mask tested in executeBindings,
                // so any pending bits are covered anyway.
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
        // 23 is the only id this binding accepts; any other id changes nothing and returns false.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.login.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.login.ResetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read passWord from the new view model and move the
            // LiveData observation to it. Bit 0x4 stays clear, so the listeners are not
            // reinstalled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the passWord LiveData registered in executeBindings; other ids
                // return false and cause no rebind.
                return onChangeViewModelPassWord((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassWord(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassWord, int fieldId) {
        // Only change id 0 marks bit 0x1; returning true tells the base class to request a rebind.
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
            // Reading and clearing the flags in one locked step means a change arriving during the
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassWordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassWord = null;
        com.milador.smart.tablet.viewmodel.login.ResetPasswordViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.passWord
                    viewModelPassWord = viewModel.passWord;
                }
                // Registers the current passWord LiveData in slot 0 and replaces any earlier one.
                // With no view model, null is registered, so an old LiveData stops reaching
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelPassWord);


                if (viewModelPassWord != null) {
                    // read viewModel.passWord.getValue()
                    viewModelPassWordGet = viewModelPassWord.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the user types, the watcher stores the text in passWord, and the observer
            // sets bit 0x1. On the next pass this line runs again with that same string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPassWordGet);
        }
        // Only a full invalidation carries 0x4, so the watcher and click listener are attached
        // once rather than on every value change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            BindingAdapters.setOnClickListener(this.ivBack, mCallback11, 0, 0L);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.milador.smart.tablet.viewmodel.login.ResetPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives before setViewModel, or after the view model is set to null, does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.back();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passWord.getValue()
            //         is viewModel.passWord.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(etPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passWord
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassWord = null;
            // viewModel
            com.milador.smart.tablet.viewmodel.login.ResetPasswordViewModel viewModel = mViewModel;
            // viewModel.passWord != null
            boolean viewModelPassWordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassWord = viewModel.passWord;

                viewModelPassWordJavaLangObjectNull = (viewModelPassWord) != (null);
                if (viewModelPassWordJavaLangObjectNull) {




                    viewModelPassWord.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passWord
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
