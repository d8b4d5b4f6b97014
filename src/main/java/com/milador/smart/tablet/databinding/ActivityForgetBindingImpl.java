/*
 * Keeps the username EditText in two-way sync with ForgetViewModel.userName. The next button is
 * enabled, with the login selector background, only when the text is an e-mail or a mobile number,
 * and the clear icon shows only when the text is not empty. Three clicks are routed to view model
 * methods. A new model, a userName change or invalidateAll sets bits in mDirtyFlags under the lock
 * and schedules a pass. executeBindings then takes and clears those bits, recomputes the derived
 * values and pushes them to the views.
 */
package com.milador.smart.tablet.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.milador.smart.tablet.viewmodel.login.ForgetViewModel;
import com.library.utils.RegularExpUtils;

public class ActivityForgetBindingImpl extends ActivityForgetBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slots 5 to 8 in the
        // bindings array that mapBindings fills. Slots 0 to 4 hold the tagged views that are bound
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(R.id.layout_username, 6);
        sViewsWithIds.put(R.id.iv_username, 7);
        sViewsWithIds.put(R.id.v_username, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): StringUtils.isEmpty(viewModel.userName.getValue()) is false
        flag 4 (0x10L): StringUtils.isEmpty(viewModel.userName.getValue()) is true
        flag 5 (0x20L): RegularExpUtils.isEmail(viewModel.userName.getValue()) is false
        flag 6 (0x40L): RegularExpUtils.isEmail(viewModel.userName.getValue()) is true
        flag 7 (0x80L), flag 9 (0x200L): neither e-mail nor mobile number
        flag 8 (0x100L), flag 10 (0x400L): e-mail or mobile number
    flag mapping end*/
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback59;
    /**
     * Each callback forwards to _internalCallbackOnClick with its own source id: mCallback59 uses
     * 1, mCallback60 uses 2 and mCallback61 uses 3.
     */
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback61;

    public ActivityForgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for nine slots: the five tagged views at 0 to 4 and the four id-only views at 5 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityForgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, slot 0, which is the userName LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[4]
            , (EditText) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (View) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.btnNext.setTag(null);
        this.etUsername.setTag(null);
        this.ivBack.setTag(null);
        this.ivUsernameDel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        mCallback60 = new OnClickListener(this, 2);
        mCallback61 = new OnClickListener(this, 3);
        // Replaces the initial all-ones flags with 0x4 only and schedules the first pass, which
        // both computes the values and attaches the listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(MutableLiveData<String> ViewModelUserName, int fieldId) {
        // Sets flag 0x1 so the next pass reads the new value. Returning true makes the base class
        // schedule that pass.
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
        // Copies and clears the pending flags under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelUserNameIsEmpty = false;
        boolean viewModelUserNameIsEmail = false;
        boolean viewModelUserNameIsMobile = false;
        boolean viewModelUserNameIsEmailOrMobile = false;
        String viewModelUserNameGetValue = null;
        ForgetViewModel viewModel = this.viewModel;
        Drawable btnNextBackground = null;
        MutableLiveData<String> viewModelUserName = null;
        boolean viewModelUserNameIsEmptyBooleanFalse = false;

        // Mask 0x7 covers a userName change (0x1), a new model (0x2) and invalidateAll (0x4), and
        // any of these recomputes every value derived from the text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                // Points observation slot 0 at the current LiveData. Without a model it passes
                // null, and then no LiveData is observed.
                updateLiveDataRegistration(0, viewModelUserName);

                if (viewModelUserName != null) {
                    // read viewModel.userName.getValue()
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }

                // read StringUtils.isEmpty(viewModel.userName.getValue())
                viewModelUserNameIsEmpty = StringUtils.isEmpty(viewModelUserNameGetValue);
                // read RegularExpUtils.isEmail(viewModel.userName.getValue())
                viewModelUserNameIsEmail = RegularExpUtils.isEmail(viewModelUserNameGetValue);
            // These bits go only on the local copy and record which branch was taken. Of them,
            // only 0x20 (not an e-mail) is tested later.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUserNameIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUserNameIsEmail) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read !StringUtils.isEmpty(viewModel.userName.getValue())
                viewModelUserNameIsEmptyBooleanFalse = !viewModelUserNameIsEmpty;
        }

        // isMobile runs only when isEmail was false. For text that passes isEmail, 0x40 is set and
        // 0x20 is not, so the mobile check is skipped.
        if ((dirtyFlags & 0x20L) != 0) {

                // read RegularExpUtils.isMobile(viewModel.userName.getValue())
                viewModelUserNameIsMobile = RegularExpUtils.isMobile(viewModelUserNameGetValue);
        }
        // The ternary gives true for an e-mail without reading isMobile; otherwise it gives the
        // isMobile result, which was computed just above in exactly that case.
        if ((dirtyFlags & 0x7L) != 0) {

                // read RegularExpUtils.isEmail(viewModel.userName.getValue()) ? true : RegularExpUtils.isMobile(viewModel.userName.getValue())
                viewModelUserNameIsEmailOrMobile = (viewModelUserNameIsEmail) ? (true) : (viewModelUserNameIsMobile);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUserNameIsEmailOrMobile) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // enabled button background for a valid e-mail or mobile number, grey shape otherwise
                btnNextBackground = (viewModelUserNameIsEmailOrMobile) ? (getDrawableFromResource(this.btnNext, R.drawable.selector_btn_login)) : (getDrawableFromResource(this.btnNext, R.drawable.shape_rectangle_xlarge_radius_d0d2dd));
        }
        // The button's background and enabled state both follow the e-mail-or-mobile result, the
        // EditText shows the LiveData value, and the clear icon is gone unless the text is
        // non-empty.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.btnNext, btnNextBackground);
            this.btnNext.setEnabled(viewModelUserNameIsEmailOrMobile);
            // TextViewBindingAdapter.setText leaves the EditText unchanged when its text already
            // matches. This ends the round trip that starts when the text watcher writes the same
            // text back into userName.
            TextViewBindingAdapter.setText(this.etUsername, viewModelUserNameGetValue);
            BindingAdapters.setGoneUnless(this.ivUsernameDel, viewModelUserNameIsEmptyBooleanFalse);
        }
        // Only invalidateAll sets 0x4, so the click listeners and the text watcher are attached on
        // the first pass and after later invalidateAll calls, not on every text change.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClickListener(this.btnNext, mCallback61, 0, 0L);
            TextViewBindingAdapter.setTextWatcher(this.etUsername, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
            BindingAdapters.setOnClickListener(this.ivBack, mCallback59, 0, 0L);
            BindingAdapters.setOnClickListener(this.ivUsernameDel, mCallback60, 0, 0L);
        }
    }
    /**
     * Carries data from the EditText into the model. The text watcher calls this after each edit,
     * and it writes the current text into viewModel.userName, which sets flag 0x1 through
     * onChangeViewModelUserName. The edit is dropped when the model or its LiveData is null.
     */
    private InverseBindingListener etUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.getValue()
            //         is viewModel.userName.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            // viewModel
            ForgetViewModel viewModel = ActivityForgetBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName
            MutableLiveData<String> viewModelUserName = null;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUserName = viewModel.userName;

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {

                    viewModelUserName.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ForgetViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ForgetViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.usernameDel();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ForgetViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.getIdentifying();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x4. This still
                // forces the full recomputation, because 0x4 lies inside the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 is the only variable this binding accepts. Any other id returns false, so the
        // caller knows the variable was not set here.
        if (23 == variableId) {
            setViewModel((ForgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ForgetViewModel ViewModel) {
        // Setting 0x2 makes the next pass read userName from the new model and move the
        // observation onto its LiveData. notifyPropertyChanged(23) informs observers of the
        // viewModel property, and requestRebind schedules the pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
