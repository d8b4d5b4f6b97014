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
import com.milador.smart.tablet.viewmodel.login.LoginPhoneViewModel;

/**
 * Binds the phone-login layout to a LoginPhoneViewModel. userName flows both ways through
 * etUsername and decides whether the clear icon shows and the next button is enabled. In
 * mDirtyFlags, 0x1 marks the userName LiveData, 0x2 a new view model and 0x4 a full rebind.
 * Click ids 1 to 3 route to _internalCallbackOnClick.
 */
public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 5 to 8 carry ids but no bound expressions; slots 0 to 4 hold the tagged views, so
        // the bindings array needs 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(R.id.layout_username, 6);
        sViewsWithIds.put(R.id.iv_username, 7);
        sViewsWithIds.put(R.id.v_username, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback42;
    @Nullable
    private final View.OnClickListener mCallback43;
    @Nullable
    private final View.OnClickListener mCallback44;
    // Inverse Binding Event Handlers
    private InverseBindingListener etUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            // viewModel
            LoginPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;

            // With no view model or no LiveData, the typed text stays only in the field.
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

    public ActivityLoginPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData slot: userName in slot 0.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[4]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (View) bindings[8]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.btnNext.setTag(null);
        this.etUsername.setTag(null);
        this.ivBack.setTag(null);
        this.ivUsernameDel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 1);
        mCallback43 = new OnClickListener(this, 2);
        mCallback44 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 23 is the only variable id this layout accepts.
        if (23 == variableId) {
            setViewModel((LoginPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        LoginPhoneViewModel viewModel = mViewModel;
        // viewModel.userName.getValue()
        String viewModelUserNameGetValue = null;
        // !StringUtils.isEmpty(viewModel.userName.getValue())
        boolean stringUtilsIsEmptyViewModelUserNameGetValueNot = false;
        // background of the next button
        Drawable stringUtilsIsEmptyViewModelUserNameGetValueBtnNextBackground = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.userName
                MutableLiveData<String> viewModelUserName = null;
                if (viewModel != null) {
                    viewModelUserName = viewModel.userName;
                }
                updateLiveDataRegistration(0, viewModelUserName);

                if (viewModelUserName != null) {
                    // read viewModel.userName.getValue()
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }

                // read StringUtils.isEmpty(viewModel.userName.getValue())
                boolean stringUtilsIsEmptyViewModelUserNameGetValue = StringUtils.isEmpty(viewModelUserNameGetValue);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (stringUtilsIsEmptyViewModelUserNameGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                stringUtilsIsEmptyViewModelUserNameGetValueNot = !stringUtilsIsEmptyViewModelUserNameGetValue;
                // An empty number gives the flat grey shape and a disabled button, as on the
                // login screen.
                stringUtilsIsEmptyViewModelUserNameGetValueBtnNextBackground = stringUtilsIsEmptyViewModelUserNameGetValue ? getDrawableFromResource(btnNext, R.drawable.shape_rectangle_xlarge_radius_d0d2dd) : getDrawableFromResource(btnNext, R.drawable.selector_btn_login);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.btnNext, stringUtilsIsEmptyViewModelUserNameGetValueBtnNextBackground);
            this.btnNext.setEnabled(stringUtilsIsEmptyViewModelUserNameGetValueNot);
            TextViewBindingAdapter.setText(this.etUsername, viewModelUserNameGetValue);
            BindingAdapters.setInvisibleUnless(this.ivUsernameDel, stringUtilsIsEmptyViewModelUserNameGetValueNot);
        }
        // Listeners and the text watcher are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClickListener(this.btnNext, mCallback44, 0, 0L);
            TextViewBindingAdapter.setTextWatcher(this.etUsername, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
            BindingAdapters.setOnClickListener(this.ivBack, mCallback42, 0, 0L);
            BindingAdapters.setOnClickListener(this.ivUsernameDel, mCallback43, 0, 0L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        LoginPhoneViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Clicks made while no view model is set do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    viewModel.back();
                    break;
                }
                case 2: {
                    viewModel.usernameDel();
                    break;
                }
                case 3: {
                    viewModel.next();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): StringUtils.isEmpty(viewModel.userName.getValue()) ? false : true
        flag 4 (0x10L): StringUtils.isEmpty(viewModel.userName.getValue()) ? true : false
    flag mapping end*/
}
