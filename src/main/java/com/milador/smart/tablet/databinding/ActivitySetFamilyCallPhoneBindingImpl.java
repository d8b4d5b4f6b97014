/*
 * Keeps a text field, a delete icon and a title bar in step with a SetFamilyCallPhoneViewModel in
 * both directions. Text typed in etName is written into viewModel.familyCallPhoneData by the
 * inverse listener. The observed LiveData then sets bit 0x1, and executeBindings writes the value
 * back into the field and sets the icon's visibility from whether it is empty. A new view model
 * sets 0x2 and invalidateAll sets 0x4, and these bits decide which views each pass updates. The
 * delete icon's click reaches viewModel.clear(), and mDirtyFlags is guarded by the instance lock
 * throughout.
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
import com.milador.smart.tablet.viewmodel.life.SetFamilyCallPhoneViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class ActivitySetFamilyCallPhoneBindingImpl extends ActivitySetFamilyCallPhoneBinding implements OnClickListener.Listener {

    /**
     * Neither table is supplied, so mapBindings has no included layouts or extra id map to
     * consult.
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
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on every text change after setTextWatcher attaches it. The new text is stored only
        // if the view model and familyCallPhoneData are both non-null; otherwise it is discarded.
        @Override
        public void onChange() {
            // Inverse of viewModel.familyCallPhoneData.getValue()
            //         is viewModel.familyCallPhoneData.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel
            SetFamilyCallPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.familyCallPhoneData != null
            boolean viewModelFamilyCallPhoneDataJavaLangObjectNull = false;
            // viewModel.familyCallPhoneData
            MutableLiveData<String> viewModelFamilyCallPhoneData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFamilyCallPhoneData = viewModel.familyCallPhoneData;

                viewModelFamilyCallPhoneDataJavaLangObjectNull = (viewModelFamilyCallPhoneData) != (null);
                if (viewModelFamilyCallPhoneDataJavaLangObjectNull) {




                    // This store is seen by the binding's observer on slot 0, which sets 0x1 and
                    // schedules a rebind that writes the same text back to etName.
                    viewModelFamilyCallPhoneData.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySetFamilyCallPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four mapped views are indexed 0 root LinearLayout, 1 title bar, 2 delete icon, 3
        // text field, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySetFamilyCallPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field; slot 0 holds familyCallPhoneData.
        super(bindingComponent, root, 1
            , (EditText) bindings[3]
            , (ImageView) bindings[2]
            , (TitleToolBarLayout) bindings[1]
            );
        // The views are mapped by now, so their tags are cleared for other use.
        this.etName.setTag(null);
        this.ivDel.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets 0x4, which all masks in executeBindings include, so the first pass does the text,
        // icon, both listeners and the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending 0x1 or 0x2, but 0x4 already selects every
                // branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, and after each change, until executeBindings resets
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 is the only variable accepted; anything else is ignored and reported with false.
        if (23 == variableId) {
            setViewModel((SetFamilyCallPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SetFamilyCallPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls within the 0x7 and 0x6 masks but not 0x4, so the listeners are not
            // reattached; they look up mViewModel at call time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFamilyCallPhoneData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFamilyCallPhoneData(MutableLiveData<String> ViewModelFamilyCallPhoneData, int fieldId) {
        // A LiveData change arrives as fieldId 0; returning true after setting 0x1 lets the base
        // class request a rebind.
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
        // The flags are taken and zeroed in one locked step, so updates that land mid-pass set new
        // bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFamilyCallPhoneDataDelVersgetValueJavaLangStringIsEmpty1 = false;
        String viewModelFamilyCallPhoneDataGetValue = null;
        SetFamilyCallPhoneViewModel viewModel = mViewModel;
        TitleToolBarLayout.ToolbarItemViewListener viewModelOnTitleItemClicked = null;
        MutableLiveData<String> viewModelFamilyCallPhoneData = null;

        // Runs for a new value, a new view model or a full invalidate (0x1, 0x2 or 0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.familyCallPhoneData
                viewModelFamilyCallPhoneData = null;
                if (viewModel != null) {
                    // read viewModel.familyCallPhoneData
                    viewModelFamilyCallPhoneData = viewModel.familyCallPhoneData;
                }
                // Moves observer slot 0 to the current LiveData, or to null when the view model is
                // null, so the old one is no longer watched.
                updateLiveDataRegistration(0, viewModelFamilyCallPhoneData);


                if (viewModelFamilyCallPhoneData != null) {
                    // read viewModel.familyCallPhoneData.getValue()
                    viewModelFamilyCallPhoneDataGetValue = viewModelFamilyCallPhoneData.getValue();
                }


                // read StringUtils.isEmpty(viewModel.familyCallPhoneData.getValue())
                viewModelFamilyCallPhoneDataDelVersgetValueJavaLangStringIsEmpty1 = StringUtils.isEmpty(viewModelFamilyCallPhoneDataGetValue);
            // Notes in the local copy of the flags which way the empty test went: 0x10 empty, 0x8
            // not.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFamilyCallPhoneDataDelVersgetValueJavaLangStringIsEmpty1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the delete icon is shown only while there is text
                viewModelFamilyCallPhoneDataDelVersgetValueJavaLangStringIsEmpty1 = viewModelFamilyCallPhoneDataDelVersgetValueJavaLangStringIsEmpty1 ? false : true;
        }
        // The title bar listener is fetched again only on 0x2 or 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.handleTitleBarItemClick()
                    viewModelOnTitleItemClicked = viewModel.handleTitleBarItemClick();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a value of "0123" gives isEmpty false, flipped to true, so the field shows
            // it and the icon adapter receives true. setText skips a value equal to the current
            // text, so the echo from the inverse listener leaves the field alone.
            TextViewBindingAdapter.setText(this.etName, viewModelFamilyCallPhoneDataGetValue);
            BindingAdapters.setInvisibleUnless(this.ivDel, viewModelFamilyCallPhoneDataDelVersgetValueJavaLangStringIsEmpty1);
        }
        // Text watcher and click listener are attached only on 0x4, that is, at construction or
        // after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            BindingAdapters.setOnClickListener(this.ivDel, mCallback1, 0, 0L);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null when there is no view model.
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
        SetFamilyCallPhoneViewModel viewModel = mViewModel;



        // sourceId is not checked since mCallback1 (id 1) is the only callback; without a view
        // model the click is a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clear();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
