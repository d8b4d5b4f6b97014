/*
 * Binds the register-password screen to a RegisterPasswordViewModel. The password field syncs both
 * ways with the model's passWord LiveData, and the back icon's click calls the model's back
 * method. Changes only set bits in mDirtyFlags and request a rebind; executeBindings snapshots
 * those bits, pushes the password into the field, and on the first pass alone attaches the text
 * watcher and click listener.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.milador.smart.tablet.R;

public class ActivityRegisterPasswordBindingImpl extends ActivityRegisterPasswordBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 are views known by id only; slots 0 to 2 are the root, back icon and
        // password field, whose tags the constructor clears.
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
    private final View.OnClickListener mCallback62;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies each edit of etPassword into passWord; if the model or the LiveData is null the
        // edit is dropped.
        @Override
        public void onChange() {
            // copies the text of etPassword into viewModel.passWord
            java.lang.String viewModelPassWordToNotEmptyString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // viewModel
            com.milador.smart.tablet.viewmodel.login.RegisterPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passWord
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassWord = null;
            // viewModel.passWord != null
            boolean viewModelPassWordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassWord = viewModel.passWord;

                viewModelPassWordJavaLangObjectNull = (viewModelPassWord) != (null);
                if (viewModelPassWordJavaLangObjectNull) {

                    // Setting the value fires the observer registered under id 0, marking bit 0x1
                    // so the next pass writes the text back to the field.
                    viewModelPassWord.setValue(((java.lang.String) (viewModelPassWordToNotEmptyString)));
                }
            }
        }
    };

    /**
     * mapBindings fills a 10-slot array that the private constructor unpacks by index.
     */
    public ActivityRegisterPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, passWord, registered under local id 0.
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
        this.etPassword.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Field initializers, including the all-ones mDirtyFlags, run before this constructor call, so
     * the 0x4 set here replaces them. Bits: 0x1 passWord value changed, 0x2 model replaced, 0x4
     * full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings clears them at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 23 is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.login.RegisterPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 passes the 0x7 mask so the text is refreshed, but misses 0x4, so the watcher and
     * click listener are not attached again.
     */
    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.login.RegisterPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Local id 0 is the passWord LiveData; any other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassWord((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0; others are ignored.
     */
    private boolean onChangeViewModelPassWord(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassWord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are read and cleared inside the lock, so changes during the pass set new bits for
     * another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassWordToNotEmptyString = null;
        com.milador.smart.tablet.viewmodel.login.RegisterPasswordViewModel viewModel = mViewModel;
        MutableLiveData<java.lang.String> viewModelPassWord = null;

        // Any of bits 0x1, 0x2 or 0x4 means the password text may differ, so the LiveData is
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        viewModelPassWord = viewModel.passWord;
                    }
                    // Re-points observer id 0 at the current model's passWord LiveData.
                    updateLiveDataRegistration(0, viewModelPassWord);
                    if (viewModelPassWord != null) {
                        viewModelPassWordToNotEmptyString = viewModelPassWord.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPassWordToNotEmptyString);
        }
        // Only invalidateAll sets 0x4, so the watcher with its write-back listener and the
        // back-icon click are attached once.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            BindingAdapters.setOnClickListener(this.ivBack, mCallback62, 0, 0L);
        }
    }

    /**
     * Every click, whatever its id, goes to the model's back method; with no model it does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.milador.smart.tablet.viewmodel.login.RegisterPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.back();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
