/*
 * Binds a registration screen's views to a RegisterViewModel. One text field syncs both ways with
 * the model's userName LiveData. The model's isEmailRegister flag chooses email or phone wording
 * for a button, the field hint and a link. A delete icon's visibility follows whether the name is
 * empty, and five click targets forward to model methods. Setters and LiveData observers only OR
 * bits into mDirtyFlags and request a rebind; executeBindings later snapshots those bits and
 * refreshes only the views whose inputs changed, while click listeners and the text watcher are
 * attached only on the pass that invalidateAll triggers.
 */
package com.milador.smart.tablet.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.mvvm.utils.SafeUnbox;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 10 of the bindings array, for views the binding keeps references
     * to but drives no expressions on; slots 0 to 6 are the views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_username, 7);
        sViewsWithIds.put(R.id.iv_username, 8);
        sViewsWithIds.put(R.id.v_username, 9);
        sViewsWithIds.put(R.id.cb_forgot_password, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback12;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etUsernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs through the text watcher installed in executeBindings, so each edit of etUsername
        // is copied into userName; if the model or its userName LiveData is null the edit is
        // simply dropped.
        @Override
        public void onChange() {
            // copies the text of etUsername into viewModel.userName
            java.lang.String viewModelUserNameToNotEmptyString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
            // viewModel
            com.milador.smart.tablet.viewmodel.login.RegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel.userName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUserName = viewModel.userName;

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {

                    // Writing the LiveData fires the observer registered under local id 0, which
                    // marks bit 0x1 so the next pass re-evaluates the delete icon from the new
                    // text.
                    viewModelUserName.setValue(((java.lang.String) (viewModelUserNameToNotEmptyString)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills an 11-slot array, one slot per bound or
     * id-mapped view, which the private constructor unpacks by index.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching ids 0 (userName) and 1
        // (isEmailRegister) used with updateLiveDataRegistration; the views must be passed in the
        // base constructor's parameter order, so for example slot 4 becomes btnGetIdentifying and
        // slot 10 the checkbox.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Clears the binding tags on the views that carry expressions or listeners; the root gets
        // its own tag through setRootTag.
        this.btnGetIdentifying.setTag(null);
        this.etUsername.setTag(null);
        this.ivUsernameDel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmailRegister.setTag(null);
        this.tvHasUsername.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass; without it no text, hint or click listener would be set
        // until some value changed.
        invalidateAll();
    }

    /**
     * Bits in mDirtyFlags: 0x1 userName value changed, 0x2 isEmailRegister value changed, 0x4 view
     * model replaced, 0x8 full refresh. Assigning 0x8 replaces the all-ones starting value; 0x8
     * falls inside both masks 0xd and 0xe and alone gates the listener wiring.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set; bits are cleared only at the start of
     * executeBindings, so this stays true until a pass has begun.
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
     * Accepts only variable id 23, the view model; any other id returns false so the caller knows
     * this binding has no such variable, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.login.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setting a model adds bit 0x4, which passes the 0xd and 0xe masks, so the name text,
     * icon, hint and labels are recomputed and the observers are re-pointed at the new model's
     * LiveData, but 0x4 & 0x8 is zero so listeners are not attached again.
     */
    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.login.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings; returning
     * true marks the binding dirty, while unknown ids return false and cause no work.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmailRegister((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0; any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the userName handler but sets bit 0x2, which only the 0xe mask (button, hint
     * and link text) reacts to.
     */
    private boolean onChangeViewModelIsEmailRegister(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmailRegister, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags inside the lock, so a change arriving mid-pass sets fresh bits
     * and leads to another pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelUserNameBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailRegister = false;
        Resources btnGetIdentifyingResources = null;
        java.lang.String viewModelUserNameToNotEmptyString = null;
        Resources etUsernameResources = null;
        boolean androidUtilStringUtilsIsEmptyViewModelUserName = false;
        java.lang.String viewModelIsEmailRegisterTvEmailRegisterAndroidStringStrEmailRegisterViewModelIsEmailRegisterTvEmailRegisterResourcesGetStringIdStrPhoneRegister = null;
        Resources tvEmailRegisterResources = null;
        java.lang.String viewModelIsEmailRegisterEtUsernameAndroidStringStrLoginPleaseEmailViewModelIsEmailRegisterEtUsernameResourcesGetStringIdStrMsgPleasePhone = null;
        com.milador.smart.tablet.viewmodel.login.RegisterViewModel viewModel = mViewModel;
        java.lang.String viewModelIsEmailRegisterBtnGetIdentifyingAndroidStringStrEmailGetIdentifyingViewModelIsEmailRegisterBtnGetIdentifyingResourcesGetStringIdStrPhoneGetIdentifying = null;
        MutableLiveData<java.lang.String> viewModelUserName = null;
        MutableLiveData<java.lang.Boolean> viewModelIsEmailRegister = null;

        // 0xf covers every input bit; if none is set there is nothing to recompute.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x1 | 0x4 | 0x8: the name text and delete icon need recomputing when
                // userName changed, the model changed, or on a full refresh.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelUserName = viewModel.userName;
                    }
                    // Re-points observer id 0 at the current userName LiveData, so later values
                    // reach onChangeViewModelUserName through onFieldChange.
                    updateLiveDataRegistration(0, viewModelUserName);
                    if (viewModelUserName != null) {
                        viewModelUserNameToNotEmptyString = viewModelUserName.getValue();
                    }
                    // The isEmpty result is inverted into the icon flag: text "ab" gives false
                    // from isEmpty, so true is later passed to setInvisibleUnless for
                    // ivUsernameDel.
                    androidUtilStringUtilsIsEmptyViewModelUserName = StringUtils.isEmpty(viewModelUserNameToNotEmptyString);
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (androidUtilStringUtilsIsEmptyViewModelUserName) {
                            dirtyFlags |= 0x20L;
                        } else {
                            dirtyFlags |= 0x10L;
                        }
                    }
                    viewModelUserNameBoolean = !androidUtilStringUtilsIsEmptyViewModelUserName;
                }
                // 0xe is 0x2 | 0x4 | 0x8: the wording depends on isEmailRegister, the model, or a
                // full refresh.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelIsEmailRegister = viewModel.isEmailRegister;
                    }
                    updateLiveDataRegistration(1, viewModelIsEmailRegister);
                    // When the model or its LiveData is null, null is what gets passed to
                    // SafeUnbox.unbox.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailRegister = SafeUnbox.unbox(viewModelIsEmailRegister != null ? viewModelIsEmailRegister.getValue() : null);
                    if ((dirtyFlags & 0xeL) != 0) {
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailRegister) {
                            dirtyFlags |= 0x80L | 0x200L | 0x800L;
                        } else {
                            dirtyFlags |= 0x40L | 0x100L | 0x400L;
                        }
                    }
                    // Each string is looked up through its own view's Resources. With the flag
                    // true the three picks are str_email_register, str_login_please_email and
                    // str_email_get_identifying; with false, their phone counterparts.
                    tvEmailRegisterResources = this.tvEmailRegister.getResources();
                    viewModelIsEmailRegisterTvEmailRegisterAndroidStringStrEmailRegisterViewModelIsEmailRegisterTvEmailRegisterResourcesGetStringIdStrPhoneRegister = tvEmailRegisterResources.getString(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailRegister ? R.string.str_email_register : R.string.str_phone_register);
                    etUsernameResources = this.etUsername.getResources();
                    viewModelIsEmailRegisterEtUsernameAndroidStringStrLoginPleaseEmailViewModelIsEmailRegisterEtUsernameResourcesGetStringIdStrMsgPleasePhone = etUsernameResources.getString(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailRegister ? R.string.str_login_please_email : R.string.msg_please_phone);
                    btnGetIdentifyingResources = this.btnGetIdentifying.getResources();
                    viewModelIsEmailRegisterBtnGetIdentifyingAndroidStringStrEmailGetIdentifyingViewModelIsEmailRegisterBtnGetIdentifyingResourcesGetStringIdStrPhoneGetIdentifying = btnGetIdentifyingResources.getString(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailRegister ? R.string.str_email_get_identifying : R.string.str_phone_get_identifying);
                }
        }

        // Writes the three strings worked out above; they stay null, and are skipped, when no bit
        // in 0xe is set.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGetIdentifying, viewModelIsEmailRegisterBtnGetIdentifyingAndroidStringStrEmailGetIdentifyingViewModelIsEmailRegisterBtnGetIdentifyingResourcesGetStringIdStrPhoneGetIdentifying);
            this.etUsername.setHint(viewModelIsEmailRegisterEtUsernameAndroidStringStrLoginPleaseEmailViewModelIsEmailRegisterEtUsernameResourcesGetStringIdStrMsgPleasePhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmailRegister, viewModelIsEmailRegisterTvEmailRegisterAndroidStringStrEmailRegisterViewModelIsEmailRegisterTvEmailRegisterResourcesGetStringIdStrPhoneRegister);
        }
        // Only bit 0x8 gets here, which only invalidateAll sets, so listeners and the watcher are
        // attached on the first pass and not again on later model or value changes.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setOnClickListener(this.btnGetIdentifying, mCallback14, 0, 0L);
            // Only the final argument is set: the inverse listener that copies typed text back
            // into userName.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
            BindingAdapters.setOnClickListener(this.ivUsernameDel, mCallback12, 0, 0L);
            BindingAdapters.setOnClickListener(this.tvEmailRegister, mCallback15, 0, 0L);
            BindingAdapters.setOnClickListener(this.tvHasUsername, mCallback16, 0, 0L);
            BindingAdapters.setOnClickListener(this.tvPrivacyPolicy, mCallback13, 0, 0L);
        }
        // Pushes the model's userName into the field and passes the non-empty flag to
        // setInvisibleUnless; after typing, the write-back sets bit 0x1, so this runs again with
        // the text just entered.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, viewModelUserNameToNotEmptyString);
            BindingAdapters.setInvisibleUnless(this.ivUsernameDel, viewModelUserNameBoolean);
        }
    }

    /**
     * Handles id 1, the click on ivUsernameDel; with no model set the click does nothing, as in
     * every handler below.
     */
    private final void onUsernameDelClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milador.smart.tablet.viewmodel.login.RegisterViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.usernameDel();
        }
    }
    /**
     * Handles id 2, the click on tvPrivacyPolicy, passing a fixed route path to the model's
     * startActivity.
     */
    private final void onPrivacyPolicyClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milador.smart.tablet.viewmodel.login.RegisterViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.startActivity("/app/view/mine/PrivacyAgreeActivity");
        }
    }
    /**
     * Handles id 5, the click on tvHasUsername.
     */
    private final void onHasUsernameClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milador.smart.tablet.viewmodel.login.RegisterViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.hasUsername();
        }
    }
    /**
     * Handles id 4, the click on tvEmailRegister; if setEmailRegister changes isEmailRegister, bit
     * 0x2 makes the next pass swap the labels and hint.
     */
    private final void onEmailRegisterClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milador.smart.tablet.viewmodel.login.RegisterViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setEmailRegister();
        }
    }
    /**
     * Handles id 3, the click on btnGetIdentifying.
     */
    private final void onGetIdentifyingClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.milador.smart.tablet.viewmodel.login.RegisterViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.getIdentifying();
        }
    }

    /**
     * Routes a click by the id its listener was built with in the constructor; an id with no case
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                onEmailRegisterClick(sourceId, callbackArg_0);
                break;
            }
            case 5: {
                onHasUsernameClick(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                onPrivacyPolicyClick(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                onGetIdentifyingClick(sourceId, callbackArg_0);
                break;
            }
            case 1: {
                onUsernameDelClick(sourceId, callbackArg_0);
                break;
            }
        }
    }
}
