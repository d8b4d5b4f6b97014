/*
 * Keeps a text field, a delete icon and a title bar in step with a SetFamilyCallNameViewModel in
 * both directions. Typing in etName is written into viewModel.familyCallNameData by the inverse
 * listener. The binding observes that LiveData, marks bit 0x1 and rebinds, so executeBindings
 * copies the value back into the field and toggles the icon. Replacing the view model marks 0x2
 * and invalidateAll marks 0x4, and executeBindings masks these bits to choose which views to
 * touch. Tapping the delete icon calls viewModel.clear() through the click callback, and
 * mDirtyFlags, the shared state, is only read or written under the instance lock.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.base.utils.StringUtils;
import com.milador.smart.tablet.generated.callback.OnClickListener;
import com.milador.smart.tablet.viewmodel.life.SetFamilyCallNameViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class ActivitySetFamilyCallNameBindingImpl extends ActivitySetFamilyCallNameBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no extra id map when
     * it collects the four views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback55;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once setTextWatcher has installed it. The text reaches
        // familyCallNameData only when both the view model and that LiveData are non-null;
        // otherwise the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.familyCallNameData.getValue()
            //         is viewModel.familyCallNameData.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel
            SetFamilyCallNameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.familyCallNameData != null
            boolean viewModelFamilyCallNameDataJavaLangObjectNull = false;
            // viewModel.familyCallNameData
            MutableLiveData<String> viewModelFamilyCallNameData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFamilyCallNameData = viewModel.familyCallNameData;

                viewModelFamilyCallNameDataJavaLangObjectNull = (viewModelFamilyCallNameData) != (null);
                if (viewModelFamilyCallNameDataJavaLangObjectNull) {




                    // The binding's own observer on this LiveData then marks bit 0x1 and requests
                    // a rebind, which brings the same value back into etName.
                    viewModelFamilyCallNameData.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySetFamilyCallNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the view count; the array is indexed 0 root LinearLayout, 1 title bar, 2 delete
        // icon, 3 text field, which the casts below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySetFamilyCallNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is used for familyCallNameData.
        super(bindingComponent, root, 1
            , (EditText) bindings[3]
            , (ImageView) bindings[2]
            , (TitleToolBarLayout) bindings[1]
            );
        // The views are already mapped, so their tags are cleared and left free for other use.
        this.etName.setTag(null);
        this.ivDel.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 1);
        // Sets 0x4, which every mask in executeBindings contains, so the first pass binds the
        // text, the icon visibility, both listeners and the title bar action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, dropping any 0x1 or 0x2 already set; 0x4 alone
                // still selects every branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after any change, until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is handled, routed to setViewModel; any other id changes nothing and
        // returns false.
        if (23 == variableId) {
            setViewModel((SetFamilyCallNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SetFamilyCallNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 hits the 0x7 and 0x6 masks but not 0x4, so the text and title bar are
            // rebound but the listeners are not reinstalled; they read mViewModel when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFamilyCallNameData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFamilyCallNameData(MutableLiveData<String> ViewModelFamilyCallNameData, int fieldId) {
        // fieldId 0 is the general change notice from the LiveData; setting 0x1 and returning true
        // makes the base class schedule a rebind.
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetFamilyCallNameViewModel viewModel = mViewModel;
        TitleToolBarLayout.ToolbarItemViewListener viewModelOnTitleItemClicked = null;
        String viewModelFamilyCallNameDataGetValue = null;
        MutableLiveData<String> viewModelFamilyCallNameData = null;
        boolean viewModelFamilyCallNameDataDelVersgetValueJavaLangStringIsEmpty1 = false;

        // The title bar listener is read again from handleTitleBarItemClick only when the view
        // model was replaced or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.handleTitleBarItemClick()
                    viewModelOnTitleItemClicked = viewModel.handleTitleBarItemClick();
                }
        }
        // Mask 0x7 adds a new LiveData value (0x1) to 0x2 and 0x4, so the text and icon are
        // refreshed on any of the three.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.familyCallNameData
                viewModelFamilyCallNameData = null;
                if (viewModel != null) {
                    // read viewModel.familyCallNameData
                    viewModelFamilyCallNameData = viewModel.familyCallNameData;
                }
                // Points observer slot 0 at the current LiveData; passing null when the view model
                // is null stops observing the previous one.
                updateLiveDataRegistration(0, viewModelFamilyCallNameData);


                if (viewModelFamilyCallNameData != null) {
                    // read viewModel.familyCallNameData.getValue()
                    viewModelFamilyCallNameDataGetValue = viewModelFamilyCallNameData.getValue();
                }


                // read StringUtils.isEmpty(viewModel.familyCallNameData.getValue())
                viewModelFamilyCallNameDataDelVersgetValueJavaLangStringIsEmpty1 = StringUtils.isEmpty(viewModelFamilyCallNameDataGetValue);
            // Records in the local flag copy which side of the empty test was taken: 0x10 for
            // empty, 0x8 otherwise.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFamilyCallNameDataDelVersgetValueJavaLangStringIsEmpty1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the delete icon is shown only while there is text
                viewModelFamilyCallNameDataDelVersgetValueJavaLangStringIsEmpty1 = viewModelFamilyCallNameDataDelVersgetValueJavaLangStringIsEmpty1 ? false : true;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a value of "Grandma" gives isEmpty false, flipped to true, so the field
            // shows "Grandma" and the icon adapter is passed true. TextViewBindingAdapter.setText
            // skips text equal to what is shown, so the value echoed back from the inverse
            // listener does not reset the field.
            TextViewBindingAdapter.setText(this.etName, viewModelFamilyCallNameDataGetValue);
            BindingAdapters.setInvisibleUnless(this.ivDel, viewModelFamilyCallNameDataDelVersgetValueJavaLangStringIsEmpty1);
        }
        // Listeners are attached only on 0x4, which means at construction or on invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            BindingAdapters.setOnClickListener(this.ivDel, mCallback55, 0, 0L);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model the title bar is given a null listener.
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelOnTitleItemClicked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SetFamilyCallNameViewModel viewModel = mViewModel;



        // sourceId is ignored because the delete icon's callback, id 1, is the only one; with no
        // view model a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clear();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
