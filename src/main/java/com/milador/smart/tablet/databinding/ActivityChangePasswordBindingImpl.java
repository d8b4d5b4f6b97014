/*
 * Binds the change-password layout to a ChangePasswordViewModel. Three EditTexts stay two-way
 * synced with the model's passWordThis, passWordNew and passWordAgin LiveData. Each field's delete
 * icon follows whether its text is non-empty, and the submit button's enabled state and background
 * come from a chain of checks over the three values and passwordLevel. Model changes reach
 * onFieldChange or setViewModel, which set bits in mDirtyFlags and request a rebind;
 * executeBindings then consumes those bits and pushes recomputed values to the views. Typed text
 * returns through three InverseBindingListeners, and clicks are routed by source id through
 * _internalCallbackOnClick to the model.
 */
package com.milador.smart.tablet.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.generated.callback.OnClickListener;
import com.milador.smart.tablet.viewmodel.mine.ChangePasswordViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.mvvm.utils.SafeUnbox;

/**
 * Implementing OnClickListener.Listener lets each generated OnClickListener call back into
 * _internalCallbackOnClick with the source id it was built with.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The five password-level images carry no binding expressions, so they are located by view
        // id and given the array slots 9 to 13 that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_password_level1, 9);
        sViewsWithIds.put(R.id.iv_password_level2, 10);
        sViewsWithIds.put(R.id.iv_password_level3, 11);
        sViewsWithIds.put(R.id.iv_password_level4, 12);
        sViewsWithIds.put(R.id.iv_password_level5, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final EditText mboundView7;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback37;
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback34;

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: slots 0 to 8 hold the root and the bound views,
        // and 9 to 13 hold the level images registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed LiveData slots (0 to 3) used by updateLiveDataRegistration
        // and onFieldChange. The casts must follow the base constructor's parameter order, or a
        // view lands in the wrong field or the cast fails.
        super(bindingComponent, root, 4
            , (AppCompatButton) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[2]
            , (TitleToolBarLayout) bindings[1]
            );
        // Clearing the tags that mapBindings relied on frees each view's tag once its reference is
        // stored.
        this.btnLogin.setTag(null);
        this.ivAginDel.setTag(null);
        this.ivNewDel.setTag(null);
        this.ivThisDel.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root so the library can later map the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 4);
        mCallback35 = new OnClickListener(this, 2);
        mCallback36 = new OnClickListener(this, 3);
        mCallback34 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x20 alone is enough: it is contained in the 0x3f, 0x31, 0x32, 0x34 and
                // 0x30 masks, so every section keyed on them runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that onFieldChange, setViewModel and executeBindings use to
        // write the flags.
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
        // 23 is the variable id this binding accepts for its view model; any other id returns
        // false so the caller knows the variable was not set.
        if (23 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        // Stores the model before flagging, so a rebind triggered right after sees the new
        // instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every input mask, so a new model re-reads and re-registers all
            // four LiveData fields and the title-bar listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        // Propagates the change to bindings that include this one.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is passWordThis, 1 is
        // passWordNew, 2 is passWordAgin and 3 is passwordLevel. An unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassWordThis((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassWordNew((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassWordAgin((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordLevel((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassWordThis(MutableLiveData<String> ViewModelPassWordThis, int fieldId) {
        // Only fieldId 0 is acted on; it maps the current password to dirty bit 0x1, and a true
        // return makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassWordNew(MutableLiveData<String> ViewModelPassWordNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The new password maps to dirty bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassWordAgin(MutableLiveData<String> ViewModelPassWordAgin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The confirmation maps to dirty bit 0x4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordLevel(MutableLiveData<Integer> ViewModelPasswordLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The password level maps to dirty bit 0x8.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Low bits are inputs: 0x1 current, 0x2 new, 0x4 confirmation, 0x8 level, 0x10 model, 0x20
        // full invalidation. Higher bits are set only within this pass to record which side of
        // each boolean was chosen, so later steps can skip reads the result no longer depends on.
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelPassWordNew = null;
        MutableLiveData<String> viewModelPassWordAgin = null;
        TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        String viewModelPassWordThisGetValue = null;
        String viewModelPassWordNewGetValue = null;
        String viewModelPassWordAginGetValue = null;
        boolean booleanEmptyViewModelPassWordThisGetValue = false;
        boolean booleanEmptyViewModelPassWordNewGetValue = false;
        boolean booleanEmptyViewModelPassWordAginGetValue = false;
        boolean ivThisDelVisible = false;
        boolean ivNewDelVisible = false;
        boolean ivAginDelVisible = false;

        // 0x3f is any input bit, so this block runs for any change and re-registers slot 0 to the
        // current model's passWordThis.
        if ((dirtyFlags & 0x3fL) != 0) {
            MutableLiveData<String> viewModelPassWordThis = null;
            if (viewModel != null) {
                // read viewModel.passWordThis
                viewModelPassWordThis = viewModel.passWordThis;
            }
            updateLiveDataRegistration(0, viewModelPassWordThis);

            if (viewModelPassWordThis != null) {
                // read viewModel.passWordThis.getValue()
                viewModelPassWordThisGetValue = viewModelPassWordThis.getValue();
            }

            // read StringUtils.isEmpty(viewModel.passWordThis.getValue())
            booleanEmptyViewModelPassWordThisGetValue = StringUtils.isEmpty(viewModelPassWordThisGetValue);
            // 0x31 covers the current password, the model and full invalidation, which are the
            // inputs that decide this field's delete icon.
            if ((dirtyFlags & 0x31L) != 0) {
                if (booleanEmptyViewModelPassWordThisGetValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3fL) != 0) {
                if (booleanEmptyViewModelPassWordThisGetValue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        // 0x40000 marks a non-empty current password; the block at 300 then needs
                        // passWordNew's emptiness to finish the OR, even if passWordNew itself did
                        // not change.
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                ivThisDelVisible = !booleanEmptyViewModelPassWordThisGetValue;
            }
            // The new password is read here only when it, the model or everything changed;
            // otherwise the block at 300 may still read it.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passWordNew
                        viewModelPassWordNew = viewModel.passWordNew;
                    }
                    updateLiveDataRegistration(1, viewModelPassWordNew);

                    if (viewModelPassWordNew != null) {
                        // read viewModel.passWordNew.getValue()
                        viewModelPassWordNewGetValue = viewModelPassWordNew.getValue();
                    }

                    // read StringUtils.isEmpty(viewModel.passWordNew.getValue())
                    booleanEmptyViewModelPassWordNewGetValue = StringUtils.isEmpty(viewModelPassWordNewGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(booleanEmptyViewModelPassWordNewGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    ivNewDelVisible = !booleanEmptyViewModelPassWordNewGetValue;
            }

            // The title-bar listener depends only on the model, so it is fetched for the model or
            // full-invalidation bits.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.handleTitleBarItemClick()
                viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
            }
            // 0x34 covers the confirmation, the model and full invalidation.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passWordAgin
                        viewModelPassWordAgin = viewModel.passWordAgin;
                    }
                    updateLiveDataRegistration(2, viewModelPassWordAgin);

                    if (viewModelPassWordAgin != null) {
                        // read viewModel.passWordAgin.getValue()
                        viewModelPassWordAginGetValue = viewModelPassWordAgin.getValue();
                    }

                    // read StringUtils.isEmpty(viewModel.passWordAgin.getValue())
                    booleanEmptyViewModelPassWordAginGetValue = StringUtils.isEmpty(viewModelPassWordAginGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(booleanEmptyViewModelPassWordAginGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    ivAginDelVisible = !booleanEmptyViewModelPassWordAginGetValue;
            }
        }
        // Re-reads passWordNew for the case where the current password is non-empty but
        // passWordNew's own bits were not set above.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passWordNew
                    viewModelPassWordNew = viewModel.passWordNew;
                }
            updateLiveDataRegistration(1, viewModelPassWordNew);

                if (viewModelPassWordNew != null) {
                    // read viewModel.passWordNew.getValue()
                    viewModelPassWordNewGetValue = viewModelPassWordNew.getValue();
                }

                // read StringUtils.isEmpty(viewModel.passWordNew.getValue())
                booleanEmptyViewModelPassWordNewGetValue = StringUtils.isEmpty(viewModelPassWordNewGetValue);
            if((dirtyFlags & 0x32L) != 0) {
                if(booleanEmptyViewModelPassWordNewGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // current or new password empty
        boolean thisOrNewEmpty = false;
        // For example, current "a" and new "" gives true and sets 0x200000, so the confirmation
        // need not be read for the OR; current "a" and new "b" gives false and sets 0x100000.
        if ((dirtyFlags & 0x3fL) != 0) {
            thisOrNewEmpty = booleanEmptyViewModelPassWordThisGetValue || booleanEmptyViewModelPassWordNewGetValue;
            if (thisOrNewEmpty) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        // With neither of the first two fields empty, the confirmation's emptiness becomes the
        // deciding term of anyFieldEmpty.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passWordAgin
                    viewModelPassWordAgin = viewModel.passWordAgin;
                }
            updateLiveDataRegistration(2, viewModelPassWordAgin);

                if (viewModelPassWordAgin != null) {
                    // read viewModel.passWordAgin.getValue()
                    viewModelPassWordAginGetValue = viewModelPassWordAgin.getValue();
                }

                // read StringUtils.isEmpty(viewModel.passWordAgin.getValue())
                booleanEmptyViewModelPassWordAginGetValue = StringUtils.isEmpty(viewModelPassWordAginGetValue);
            if((dirtyFlags & 0x34L) != 0) {
                if(booleanEmptyViewModelPassWordAginGetValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // any of the three fields empty
        boolean anyFieldEmpty = false;
        if ((dirtyFlags & 0x3fL) != 0) {
            anyFieldEmpty = thisOrNewEmpty || booleanEmptyViewModelPassWordAginGetValue;
            if (anyFieldEmpty) {
                    // 0x2000000 records that a field is empty; 0x1000000 records all three filled,
                    // and only that case reaches the comparison below.
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        boolean thisEqualsNew = false;
        // Current and new passwords are compared only when all three fields hold text.
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passWordNew
                    viewModelPassWordNew = viewModel.passWordNew;
                }
            updateLiveDataRegistration(1, viewModelPassWordNew);

                if (viewModelPassWordNew != null) {
                    // read viewModel.passWordNew.getValue()
                    viewModelPassWordNewGetValue = viewModelPassWordNew.getValue();
                }

            // read StringUtils.equal(viewModel.passWordThis.getValue(), viewModel.passWordNew.getValue())
            thisEqualsNew = StringUtils.equal(viewModelPassWordThisGetValue, viewModelPassWordNewGetValue);
        }
        boolean emptyOrUnchanged = false;
        if ((dirtyFlags & 0x3fL) != 0) {
            emptyOrUnchanged = anyFieldEmpty || thisEqualsNew;
            // 0x100 means no field is empty and the new password differs from the current one, so
            // the confirmation match must still be checked.
            dirtyFlags |= emptyOrUnchanged ? 0x200L : 0x100L;
        }
        boolean newDiffersFromAgin = false;
        // Registers slots 1 and 2 again because both values feed the comparison and their changes
        // must trigger a rebind.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passWordNew
                    viewModelPassWordNew = viewModel.passWordNew;
                    // read viewModel.passWordAgin
                    viewModelPassWordAgin = viewModel.passWordAgin;
                }
            updateLiveDataRegistration(1, viewModelPassWordNew);
            updateLiveDataRegistration(2, viewModelPassWordAgin);

                if (viewModelPassWordNew != null) {
                    // read viewModel.passWordNew.getValue()
                    viewModelPassWordNewGetValue = viewModelPassWordNew.getValue();
                }
                if (viewModelPassWordAgin != null) {
                    // read viewModel.passWordAgin.getValue()
                    viewModelPassWordAginGetValue = viewModelPassWordAgin.getValue();
                }

                // read !StringUtils.equal(viewModel.passWordAgin.getValue(), viewModel.passWordNew.getValue())
                newDiffersFromAgin = !StringUtils.equal(viewModelPassWordAginGetValue, viewModelPassWordNewGetValue);
        }
        boolean inputRejected = false;
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x400 means every text check passed, and only then does the password level matter.
            inputRejected = emptyOrUnchanged || newDiffersFromAgin;
            dirtyFlags |= inputRejected ? 0x800L : 0x400L;
        }
        boolean passwordLevelTooLow = false;
        // passwordLevel is read and observed only when the text checks passed, mirroring
        // short-circuit evaluation: a rejected input already disables the button.
        if ((dirtyFlags & 0x400L) != 0) {
                MutableLiveData<Integer> viewModelPasswordLevel = null;
                if (viewModel != null) {
                    // read viewModel.passwordLevel
                    viewModelPasswordLevel = viewModel.passwordLevel;
                }
            updateLiveDataRegistration(3, viewModelPasswordLevel);

                // read SafeUnbox.unbox(viewModel.passwordLevel.getValue()) < 3
                passwordLevelTooLow = SafeUnbox.unbox(viewModelPasswordLevel != null ? viewModelPasswordLevel.getValue() : null) < 3;
        }
        // login stays disabled while a field is empty, the new password equals the current one,
        // the confirmation differs from the new password or the password level is below 3
        boolean btnLoginEnabled = false;
        Drawable btnLoginBackground = null;
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: current "a", new "b", confirmation "b", level 2 gives inputRejected false
            // and passwordLevelTooLow true, so the button is disabled; with level 3 it is enabled.
            boolean btnLoginDisabled = inputRejected || passwordLevelTooLow;
            if (btnLoginDisabled) {
                    dirtyFlags |= 0x2000L | 0x800000L;
            }
            else {
                    dirtyFlags |= 0x1000L | 0x400000L;
            }
            btnLoginEnabled = !btnLoginDisabled;
            // A disabled button gets the rectangle shape drawable and an enabled one gets the
            // login selector, so its look tracks its state.
            btnLoginBackground = getDrawableFromResource(this.btnLogin, btnLoginDisabled ? R.drawable.shape_rectangle_xlarge_radius_d0d2dd : R.drawable.selector_btn_login);
        }
        // batch finished
        if ((dirtyFlags & 0x3fL) != 0) {
            // Background and enabled state are applied together on any input change so they cannot
            // disagree.
            ViewBindingAdapter.setBackground(this.btnLogin, btnLoginBackground);
            this.btnLogin.setEnabled(btnLoginEnabled);
        }
        // Click listeners and text watchers do not depend on model values, so they are attached
        // only on full invalidation (0x20).
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.setOnClickListener(this.btnLogin, mCallback37, 0, 0L);
            BindingAdapters.setOnClickListener(this.ivAginDel, mCallback36, 0, 0L);
            BindingAdapters.setOnClickListener(this.ivNewDel, mCallback35, 0, 0L);
            BindingAdapters.setOnClickListener(this.ivThisDel, mCallback34, 0, 0L);
             android.widget.TextView view = this.mboundView3;
             TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
             TextViewBindingAdapter.OnTextChanged onTextChanged = null;
             TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;

            // Only the inverse listener is supplied and the other watcher callbacks are null, so
            // each edit just calls mboundView3androidTextAttrChanged.onChange.
            TextViewBindingAdapter.setTextWatcher(view, beforeTextChanged,
                    onTextChanged, afterTextChanged, mboundView3androidTextAttrChanged);
             android.widget.TextView view1 = this.mboundView5;
             TextViewBindingAdapter.BeforeTextChanged beforeTextChanged1 = null;
             TextViewBindingAdapter.OnTextChanged onTextChanged1 = null;
             TextViewBindingAdapter.AfterTextChanged afterTextChanged1 = null;

            TextViewBindingAdapter.setTextWatcher(view1, beforeTextChanged1,
                    onTextChanged1, afterTextChanged1, mboundView5androidTextAttrChanged);
             android.widget.TextView view2 = this.mboundView7;
             TextViewBindingAdapter.BeforeTextChanged beforeTextChanged2 = null;
             TextViewBindingAdapter.OnTextChanged onTextChanged2 = null;
             TextViewBindingAdapter.AfterTextChanged afterTextChanged2 = null;

            TextViewBindingAdapter.setTextWatcher(view2, beforeTextChanged2,
                    onTextChanged2, afterTextChanged2, mboundView7androidTextAttrChanged);
        }
        // The confirmation's delete icon and text are refreshed when the confirmation, the model
        // or everything changed.
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setInvisibleUnless(this.ivAginDel, ivAginDelVisible);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPassWordAginGetValue);
        }
        // The same refresh for the new-password field and its delete icon.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setInvisibleUnless(this.ivNewDel, ivNewDelVisible);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelPassWordNewGetValue);
        }
        // The same refresh for the current-password field and its delete icon.
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setInvisibleUnless(this.ivThisDel, ivThisDelVisible);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPassWordThisGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Passes the model's title-bar listener, null when there is no model, to the title-bar
            // adapter.
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(
                this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids come from the constructor: 1 clears the current password, 2 the new one, 3
        // the confirmation, and 4 calls goRegister from the submit button.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ChangePasswordViewModel viewModel = mViewModel;
                // With no model bound, the click is dropped.
                if (viewModel != null) {
                    viewModel.thisDel();
                }
                break;
            }
            case 2: {
                ChangePasswordViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.newDel();
                }
                break;
            }
            case 3: {
                ChangePasswordViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.aginDel();
                }
                break;
            }
            case 4: {
                ChangePasswordViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.goRegister();
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * Writes the current-password EditText's text back into passWordThis. Because slot 0 observes
     * that LiveData, setValue comes back through onFieldChange as dirty bit 0x1 and the button
     * state is recomputed.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passWordThis.getValue()
            //         is viewModel.passWordThis.setValue(text)
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            ChangePasswordViewModel viewModel = mViewModel;
            // A missing model or LiveData drops the edit instead of throwing.
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassWordThis = viewModel.passWordThis;
                if (viewModelPassWordThis != null) {
                    viewModelPassWordThis.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * The same write-back for the new-password field into passWordNew, which returns as dirty bit
     * 0x2.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passWordNew.getValue()
            //         is viewModel.passWordNew.setValue(text)
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassWordNew = viewModel.passWordNew;
                if (viewModelPassWordNew != null) {
                    viewModelPassWordNew.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * The same write-back for the confirmation field into passWordAgin, which returns as dirty bit
     * 0x4.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passWordAgin.getValue()
            //         is viewModel.passWordAgin.setValue(text)
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassWordAgin = viewModel.passWordAgin;
                if (viewModelPassWordAgin != null) {
                    viewModelPassWordAgin.setValue(callbackArg0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
