/*
 * Binds the login screen's views to a LoginViewModel in both directions. Values flow in from five
 * LiveData fields: each change sets one bit in mDirtyFlags through onFieldChange, and
 * executeBindings later takes and clears those bits and updates only the views whose masks match.
 * Text typed into etUserName and etPassword flows back through two inverse listeners that write
 * the matching LiveData. Clicks on eight views share one path: each OnClickListener carries a
 * source id and calls _internalCallbackOnClick, which dispatches to a view-model action. Setting
 * the view model or calling invalidateAll sets bits and requests a rebind so that executeBindings
 * runs again.
 */
package com.milador.smart.tablet.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.generated.callback.OnClickListener;
import com.milador.smart.tablet.viewmodel.login.LoginViewModel;
import com.milador.smart.tablet.widget.history.HistoryLayout;
import com.milador.mvvm.utils.SafeUnbox;

/**
 * Implementing OnClickListener.Listener lets all eight click callbacks built in the constructor
 * route back to _internalCallbackOnClick, each with its own source id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12, 13 and 14 of the bindings array are filled by looking these view ids up;
        // sIncludes is null, so no included layouts are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 12);
        sViewsWithIds.put(R.id.layout_user_login, 13);
        sViewsWithIds.put(R.id.layout_middle, 14);
    }
    /**
     * Views with no public field in the base binding are kept here, and each suffix is the
     * bindings array index: mboundView5 is bindings[5], the icon that gets the password-visibility
     * drawable and callback 3.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback27;
    /**
     * Each callback field wraps a source id, and mCallback2N carries id N (mCallback26 carries 6
     * and goes on btnLogin). They are built once in the constructor and attached in
     * executeBindings when bit 0x40 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each etPassword text change and copies the text into viewModel.password. If the
        // view model or its password LiveData is null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.password
                MutableLiveData<String> viewModelPassword = viewModel.password;
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    // setValue makes the LiveData notify its observers, which reaches
                    // onChangeViewModelPassword, sets bit 0x8 and schedules a rebind that writes
                    // the text back and recomputes the login button.
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Mirrors the password listener for etUserName into viewModel.userName. The resulting bit 0x1
     * makes the next pass refresh mboundView2's visibility and the login button state.
     */
    private InverseBindingListener etUserNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etUserName);
            // localize variables for thread safety
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.userName
                MutableLiveData<String> viewModelUserName = viewModel.userName;
                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {
                    viewModelUserName.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark userName, isVisiblePasswordText, isVisibleHistoryItem,
     * password and isRememberPassword (local field ids 0 to 4); 0x20 marks a new view model and
     * 0x40 a full rebind. The all-ones start value is replaced by 0x40 when the constructor calls
     * invalidateAll. All reads and writes hold the lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 15-slot array. The private
        // constructor then casts each slot to a fixed view type, so slot order and view types must
        // match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count: one slot for each LiveData that executeBindings
        // registers under ids 0 to 4.
        super(bindingComponent, root, 5
            , (AppCompatButton) bindings[8]
            , (AppCompatCheckBox) bindings[9]
            , (EditText) bindings[4]
            , (EditText) bindings[1]
            , (RelativeLayout) bindings[12]
            , (HistoryLayout) bindings[11]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            );
        this.btnLogin.setTag(null);
        this.cbRememberPassword.setTag(null);
        this.etPassword.setTag(null);
        this.etUserName.setTag(null);
        this.layoutHistory.setTag(null);
        this.layoutRegister.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvForgotPassword.setTag(null);
        this.tvPhoneLogin.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 7);
        mCallback28 = new OnClickListener(this, 8);
        mCallback25 = new OnClickListener(this, 5);
        mCallback26 = new OnClickListener(this, 6);
        mCallback23 = new OnClickListener(this, 3);
        mCallback24 = new OnClickListener(this, 4);
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // Starts the first pass as a full rebind, so the first executeBindings attaches all
        // listeners and text watchers and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x40 instead of OR-ing is enough, because every mask tested in executeBindings
        // (0x61, 0x62, 0x64, 0x68, 0x69, 0x70 and 0x7f) contains 0x40. This single bit therefore
        // refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit 0x40; executeBindings
            // zeroes the flags as its first step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is handled and goes to setViewModel. Any other id returns false so
        // the caller knows this layout has no such variable.
        if (23 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Every data mask in executeBindings includes 0x20. The next pass therefore re-reads all
        // five LiveData fields from the new model and moves each observer registration off the old
        // model's LiveData through updateLiveDataRegistration.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Reports the change under id 23, the same id setVariable accepts, to anyone observing
        // this binding.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The source id comes from the OnClickListener attached to each view: 1 mboundView2, 2
        // mboundView3, 3 mboundView5, 4 tvPhoneLogin, 5 layoutRegister, 6 btnLogin, 7
        // cbRememberPassword, 8 tvForgotPassword. Each case does nothing when no view model is
        // set.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // viewModel
                LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickRememberPassword();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // startActivity receives a route path string. Cases 4, 5 and 8 differ only in
                    // the path they pass.
                    viewModel.startActivity("/app/view/login/ForgetActivity");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startActivity("/app/view/login/RegisterActivity");
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel.password.getValue()
                String viewModelPasswordGetValue = null;
                // viewModel.userName.getValue()
                String viewModelUserNameGetValue = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.userName != null
                boolean viewModelUserNameJavaLangObjectNull = false;
                // viewModel
                LoginViewModel viewModel = mViewModel;
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelUserNameJavaLangObjectNull = (viewModel.userName) != (null);
                    if (viewModelUserNameJavaLangObjectNull) {
                        viewModelUserNameGetValue = viewModel.userName.getValue();
                        viewModelPasswordJavaLangObjectNull = (viewModel.password) != (null);
                        if (viewModelPasswordJavaLangObjectNull) {
                            viewModelPasswordGetValue = viewModel.password.getValue();

                            // login runs only when both LiveData objects exist, but their values
                            // may still be null or empty because no content check happens here. In
                            // practice btnLogin is disabled by executeBindings while either value
                            // is empty, so taps reach this case only with both filled.
                            viewModel.login(viewModelUserNameGetValue, viewModelPasswordGetValue);
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setVisiblePassword();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startActivity("/app/view/login/LoginPhoneActivity");
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.usernameDel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setVisibleHistoryItem();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids 0 to 4, the ids passed to updateLiveDataRegistration, to their
        // handlers. Each handler sets its field's bit and returns true so that the base class
        // schedules a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisiblePasswordText((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibleHistoryItem((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsRememberPassword((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(MutableLiveData<String> ViewModelUserName, int fieldId) {
        // A LiveData change arrives with fieldId 0, which sets bit 0x1 and drives etUserName's
        // text, mboundView2 and the login button. Any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives etPassword's input type and the drawable on mboundView5.
     */
    private boolean onChangeViewModelIsVisiblePasswordText(MutableLiveData<Boolean> ViewModelIsVisiblePasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives layoutHistory's visibility and the arrow drawable on mboundView3.
     */
    private boolean onChangeViewModelIsVisibleHistoryItem(MutableLiveData<Boolean> ViewModelIsVisibleHistoryItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives etPassword's text and the login button state.
     */
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the checked state of cbRememberPassword.
     */
    private boolean onChangeViewModelIsRememberPassword(MutableLiveData<Boolean> ViewModelIsRememberPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives during this
            // pass sets fresh bits and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // StringUtils.isEmpty(viewModel.userName.getValue())
        boolean stringUtilsIsEmptyViewModelUserNameGetValue = false;
        // input type of the password field
        int viewModelIsVisiblePasswordTextInputType = 0;
        // viewModel.isVisibleHistoryItem.getValue()
        boolean viewModelIsVisibleHistoryItemGetValue = false;
        // viewModel.password
        MutableLiveData<String> viewModelPassword = null;
        // viewModel.isRememberPassword.getValue()
        boolean viewModelIsRememberPasswordGetValue = false;
        // viewModel.isVisiblePasswordText.getValue() ? icon_password_invisible : icon_password_visible
        Drawable viewModelIsVisiblePasswordTextIconPassword = null;
        // viewModel.userName.getValue()
        String viewModelUserNameGetValue = null;
        // !StringUtils.isEmpty(viewModel.userName.getValue())
        boolean stringUtilsIsEmptyViewModelUserNameGetValueNot = false;
        // viewModel.password.getValue()
        String viewModelPasswordGetValue = null;
        // viewModel.isVisibleHistoryItem.getValue() ? icon_up_arrow : icon_down_arrow
        Drawable viewModelIsVisibleHistoryItemIconUpArrowViewModelIsVisibleHistoryItemGetValueIconDownArrow = null;

        // 0x7f covers every source bit. The higher bits set inside this block go only into the
        // local copy and record which branch each value took.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x69 is 0x40 | 0x20 | 0x8 | 0x1. The username is read here for its own views (mask
            // 0x61) and also for the login button, which depends on the password as well.
            if ((dirtyFlags & 0x69L) != 0) {
                // read viewModel.userName
                MutableLiveData<String> viewModelUserName = null;
                if (viewModel != null) {
                    viewModelUserName = viewModel.userName;
                }
                // Registers local field 0 on the current userName LiveData, or clears it when that
                // is null, so later changes reach onChangeViewModelUserName.
                updateLiveDataRegistration(0, viewModelUserName);

                if (viewModelUserName != null) {
                    // read viewModel.userName.getValue()
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }

                // read StringUtils.isEmpty(viewModel.userName.getValue())
                stringUtilsIsEmptyViewModelUserNameGetValue = StringUtils.isEmpty(viewModelUserNameGetValue);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (stringUtilsIsEmptyViewModelUserNameGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // 0x800000 is set only when the username is non-empty, and it gates the password
                // read below. This gives a short-circuit OR: with userName "" the bit 0x1000000 is
                // set instead and the password is never consulted for the button.
                if ((dirtyFlags & 0x69L) != 0) {
                    if (stringUtilsIsEmptyViewModelUserNameGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    stringUtilsIsEmptyViewModelUserNameGetValueNot = !stringUtilsIsEmptyViewModelUserNameGetValue;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.isVisiblePasswordText
                MutableLiveData<Boolean> viewModelIsVisiblePasswordText = null;
                if (viewModel != null) {
                    viewModelIsVisiblePasswordText = viewModel.isVisiblePasswordText;
                }
                // Local field 1. The boolean read from it picks both the toggle drawable and the
                // input type together, so the icon and the field never disagree.
                updateLiveDataRegistration(1, viewModelIsVisiblePasswordText);

                // read viewModel.isVisiblePasswordText.getValue()
                boolean viewModelIsVisiblePasswordTextGetValue = SafeUnbox.unbox(viewModelIsVisiblePasswordText != null ? viewModelIsVisiblePasswordText.getValue() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelIsVisiblePasswordTextGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if (viewModelIsVisiblePasswordTextGetValue) {
                    viewModelIsVisiblePasswordTextIconPassword = getDrawableFromResource(mboundView5, R.drawable.icon_password_invisible);
                }
                else {
                    viewModelIsVisiblePasswordTextIconPassword = getDrawableFromResource(mboundView5, R.drawable.icon_password_visible);
                }
                // plain text while the password is shown, text password (1 | 128) otherwise
                viewModelIsVisiblePasswordTextInputType = viewModelIsVisiblePasswordTextGetValue ? 1 : 129;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.isVisibleHistoryItem
                MutableLiveData<Boolean> viewModelIsVisibleHistoryItem = null;
                if (viewModel != null) {
                    viewModelIsVisibleHistoryItem = viewModel.isVisibleHistoryItem;
                }
                // Local field 2. The same boolean sets layoutHistory's visibility and picks
                // icon_up_arrow or icon_down_arrow for mboundView3.
                updateLiveDataRegistration(2, viewModelIsVisibleHistoryItem);

                // read viewModel.isVisibleHistoryItem.getValue()
                viewModelIsVisibleHistoryItemGetValue = SafeUnbox.unbox(viewModelIsVisibleHistoryItem != null ? viewModelIsVisibleHistoryItem.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelIsVisibleHistoryItemGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read viewModel.isVisibleHistoryItem.getValue() ? icon_up_arrow : icon_down_arrow
                viewModelIsVisibleHistoryItemIconUpArrowViewModelIsVisibleHistoryItemGetValueIconDownArrow = viewModelIsVisibleHistoryItemGetValue ? getDrawableFromResource(mboundView3, R.drawable.icon_up_arrow) : getDrawableFromResource(mboundView3, R.drawable.icon_down_arrow);
            }
            // Read whenever bit 0x40, 0x20 or 0x8 is set, for etPassword's text. The same LiveData
            // may be read again below for the button check.
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.password
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateLiveDataRegistration(3, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.isRememberPassword
                MutableLiveData<Boolean> viewModelIsRememberPassword = null;
                if (viewModel != null) {
                    viewModelIsRememberPassword = viewModel.isRememberPassword;
                }
                // Local field 4. The boolean feeds only setChecked on cbRememberPassword.
                updateLiveDataRegistration(4, viewModelIsRememberPassword);

                // read viewModel.isRememberPassword.getValue()
                viewModelIsRememberPasswordGetValue = SafeUnbox.unbox(viewModelIsRememberPassword != null ? viewModelIsRememberPassword.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelIsRememberPasswordGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }

        // StringUtils.isEmpty(viewModel.userName.getValue()) || StringUtils.isEmpty(viewModel.password.getValue())
        boolean loginInputEmpty = false;
        // Runs only when the username was found non-empty. In that case loginInputEmpty ends up
        // equal to whether the password is empty.
        if ((dirtyFlags & 0x800000L) != 0) {
            // read viewModel.password
            if (viewModel != null) {
                viewModelPassword = viewModel.password;
            }
            updateLiveDataRegistration(3, viewModelPassword);

            if (viewModelPassword != null) {
                // read viewModel.password.getValue()
                viewModelPasswordGetValue = viewModelPassword.getValue();
            }
            // read StringUtils.isEmpty(viewModel.password.getValue())
            loginInputEmpty = StringUtils.isEmpty(viewModelPasswordGetValue);
        }

        // background of the login button
        Drawable loginInputEmptyBtnLoginBackground = null;
        // !loginInputEmpty
        boolean loginInputEmptyNot = false;
        // An empty username forces loginInputEmpty to true without looking at the password.
        // Example: userName "a" with password "" gives loginInputEmpty true, the
        // shape_rectangle_xlarge_radius_d0d2dd background and a disabled button. userName "a" with
        // password "b" gives selector_btn_login and an enabled button.
        if ((dirtyFlags & 0x69L) != 0) {
            if (stringUtilsIsEmptyViewModelUserNameGetValue) {
                loginInputEmpty = true;
            }
            if ((dirtyFlags & 0x69L) != 0) {
                if (loginInputEmpty) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if (loginInputEmpty) {
                loginInputEmptyBtnLoginBackground = getDrawableFromResource(btnLogin, R.drawable.shape_rectangle_xlarge_radius_d0d2dd);
            }
            else {
                loginInputEmptyBtnLoginBackground = getDrawableFromResource(btnLogin, R.drawable.selector_btn_login);
            }
            loginInputEmptyNot = !loginInputEmpty;
        }
        // batch finished
        if ((dirtyFlags & 0x69L) != 0) {
            ViewBindingAdapter.setBackground(this.btnLogin, loginInputEmptyBtnLoginBackground);
            this.btnLogin.setEnabled(loginInputEmptyNot);
        }
        // Listeners and text watchers are attached only on a full rebind, which invalidateAll sets
        // from the constructor. A new view model does not need them reattached, because each
        // callback reads mViewModel at the moment it fires.
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapters.setOnClickListener(this.btnLogin, mCallback26, 0, 0L);
            BindingAdapters.setOnClickListener(this.cbRememberPassword, mCallback27, 0, 0L);
            // The inverse listener is passed as the watcher's change callback, so every edit in
            // etPassword reaches etPasswordandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUserName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUserNameandroidTextAttrChanged);
            BindingAdapters.setOnClickListener(this.layoutRegister, mCallback25, 0, 0L);
            BindingAdapters.setOnClickListener(this.mboundView2, mCallback21, 0, 0L);
            BindingAdapters.setOnClickListener(this.mboundView3, mCallback22, 0, 0L);
            BindingAdapters.setOnClickListener(this.mboundView5, mCallback23, 0, 0L);
            BindingAdapters.setOnClickListener(this.tvForgotPassword, mCallback28, 0, 0L);
            BindingAdapters.setOnClickListener(this.tvPhoneLogin, mCallback24, 0, 0L);
        }
        // cbRememberPassword has no inverse listener. A tap reaches the view model only through
        // callback 7 calling clickRememberPassword, and the shown state follows
        // isRememberPassword.
        if ((dirtyFlags & 0x70L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbRememberPassword, viewModelIsRememberPasswordGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.setInputType(this.etPassword, viewModelIsVisiblePasswordTextInputType);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, viewModelIsVisiblePasswordTextIconPassword);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // When the value equals what the user just typed, TextViewBindingAdapter.setText
            // leaves the view untouched. That ends the round trip started by the inverse listener.
            TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.etUserName, viewModelUserNameGetValue);
            // mboundView2 is passed true only when the username is non-empty, so its state follows
            // the same emptiness test the login button uses.
            BindingAdapters.setInvisibleUnless(this.mboundView2, stringUtilsIsEmptyViewModelUserNameGetValueNot);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.setGoneUnless(this.layoutHistory, viewModelIsVisibleHistoryItemGetValue);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelIsVisibleHistoryItemIconUpArrowViewModelIsVisibleHistoryItemGetValueIconDownArrow);
        }
    }
}
