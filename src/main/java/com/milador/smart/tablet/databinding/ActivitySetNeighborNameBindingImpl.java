/*
 * Keeps a text field, a delete icon and a title bar in step with a SetNeighborNameViewModel in
 * both directions. Edits in etName go into viewModel.neighborNameData through the inverse
 * listener. The observed LiveData then sets bit 0x1, and executeBindings puts the value back in
 * the field and shows or hides the icon by whether it is empty. Setting a view model raises 0x2
 * and invalidateAll raises 0x4, and each pass in executeBindings picks its work by masking these.
 * A click on the icon calls viewModel.clear(), and every access to mDirtyFlags holds the instance
 * lock.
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
import com.milador.smart.tablet.viewmodel.neighbour.SetNeighborNameViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class ActivitySetNeighborNameBindingImpl extends ActivitySetNeighborNameBinding implements OnClickListener.Listener {

    /**
     * With both tables null, mapBindings works without included layouts or a separate id map.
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
    private final View.OnClickListener mCallback20;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Called on each text change once setTextWatcher has attached it. The text is stored in
        // neighborNameData only when the view model and that LiveData are both non-null; otherwise
        // it is lost.
        @Override
        public void onChange() {
            // Inverse of viewModel.neighborNameData.getValue()
            //         is viewModel.neighborNameData.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel
            SetNeighborNameViewModel viewModel = mViewModel;
            // viewModel.neighborNameData != null
            boolean viewModelNeighborNameDataJavaLangObjectNull = false;
            // viewModel.neighborNameData
            MutableLiveData<String> viewModelNeighborNameData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNeighborNameData = viewModel.neighborNameData;

                viewModelNeighborNameDataJavaLangObjectNull = (viewModelNeighborNameData) != (null);
                if (viewModelNeighborNameDataJavaLangObjectNull) {




                    // The binding observes this LiveData in slot 0, so the store sets 0x1 and
                    // leads to a rebind that rewrites etName with the same text.
                    viewModelNeighborNameData.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySetNeighborNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views come back indexed 0 root LinearLayout, 1 title bar, 2 delete icon, 3 text
        // field, which the casts below assume.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySetNeighborNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed local field; slot 0 is neighborNameData.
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
        mCallback20 = new OnClickListener(this, 1);
        // 0x4 is part of every mask in executeBindings, so this first pass sets up text, icon,
        // listeners and title bar together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending 0x1 or 0x2 bits are dropped; 0x4
                // still covers all branches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction, and after any change, until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 23 reaches setViewModel; any other variable id returns false.
        if (23 == variableId) {
            setViewModel((SetNeighborNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SetNeighborNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers the 0x7 and 0x6 branches only, so the listeners stay as they are
            // and pick up the new mViewModel when invoked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is watched; any other id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNeighborNameData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNeighborNameData(MutableLiveData<String> ViewModelNeighborNameData, int fieldId) {
        // fieldId 0 is the LiveData's change notice; setting 0x1 and returning true makes the base
        // class queue a rebind.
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
        // Reading and zeroing together under the lock keeps changes made during the pass for a
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNeighborNameDataGetValue = null;
        SetNeighborNameViewModel viewModel = mViewModel;
        boolean viewModelNeighborNameDataDelVersgetValueJavaLangStringIsEmpty1 = false;
        MutableLiveData<String> viewModelNeighborNameData = null;
        TitleToolBarLayout.ToolbarItemViewListener viewModelOnTitleItemClicked = null;

        // Covers 0x1, 0x2 and 0x4, so a new name, a new view model or a full invalidate all
        // refresh the text and icon.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.neighborNameData
                viewModelNeighborNameData = null;
                if (viewModel != null) {
                    // read viewModel.neighborNameData
                    viewModelNeighborNameData = viewModel.neighborNameData;
                }
                // Re-targets observer slot 0 to the current LiveData, or releases it with null
                // when the view model is absent.
                updateLiveDataRegistration(0, viewModelNeighborNameData);


                if (viewModelNeighborNameData != null) {
                    // read viewModel.neighborNameData.getValue()
                    viewModelNeighborNameDataGetValue = viewModelNeighborNameData.getValue();
                }


                // read StringUtils.isEmpty(viewModel.neighborNameData.getValue())
                viewModelNeighborNameDataDelVersgetValueJavaLangStringIsEmpty1 = StringUtils.isEmpty(viewModelNeighborNameDataGetValue);
            // Leaves 0x10 in the local flags when the value was empty and 0x8 when it was not.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelNeighborNameDataDelVersgetValueJavaLangStringIsEmpty1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the delete icon is shown only while there is text
                viewModelNeighborNameDataDelVersgetValueJavaLangStringIsEmpty1 = viewModelNeighborNameDataDelVersgetValueJavaLangStringIsEmpty1 ? false : true;
        }
        // handleTitleBarItemClick is called again only when the view model changed or everything
        // was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.handleTitleBarItemClick()
                    viewModelOnTitleItemClicked = viewModel.handleTitleBarItemClick();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a value of "Unit 3" gives isEmpty false, flipped to true, so it appears in
            // the field and the icon adapter gets true. setText ignores a value equal to the shown
            // text, so the echo from the inverse listener is harmless.
            TextViewBindingAdapter.setText(this.etName, viewModelNeighborNameDataGetValue);
            BindingAdapters.setInvisibleUnless(this.ivDel, viewModelNeighborNameDataDelVersgetValueJavaLangStringIsEmpty1);
        }
        // The text watcher and click listener are attached only on 0x4, at construction or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            BindingAdapters.setOnClickListener(this.ivDel, mCallback20, 0, 0L);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A missing view model passes null here.
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelOnTitleItemClicked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SetNeighborNameViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is unused because mCallback20, id 1, is the only callback; with no view model
        // nothing is cleared.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clear();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
