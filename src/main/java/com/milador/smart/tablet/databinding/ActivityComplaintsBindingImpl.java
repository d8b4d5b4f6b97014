/*
 * Binds the complaints screen by keeping the EditText in slot 2 in two-way sync with the view
 * model's complaintsContentData LiveData and by giving the title bar the view model's item-click
 * listener. Setting the view model, or a change in that LiveData, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes a snapshot of the flags, clears them and pushes
 * only the affected values to the views. The constructor ends with invalidateAll, so the first
 * pass sets every binding, including the text watcher that drives the write-back listener.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.mine.ComplaintsViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;

public class ActivityComplaintsBindingImpl extends ActivityComplaintsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The rv_pic RecyclerView has no binding expression, so this id entry is how mapBindings
        // puts it into bindings[3], which the constructor passes to the superclass.
        sViewsWithIds.put(R.id.rv_pic, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    // Inverse binding: writes the edited text back into viewModel.complaintsContentData
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text as a String, which is the value that gets stored
            // in the LiveData.
            java.lang.String text = TextViewBindingAdapter.getTextString(mboundView2);
            ComplaintsViewModel viewModel = mViewModel;
            // Nothing is stored if the edit happens while no view model is set or while its
            // complaintsContentData is null.
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelComplaintsContentData = viewModel.complaintsContentData;
                if (viewModelComplaintsContentData != null) {
                    // setValue leads to onChangeViewModelComplaintsContentData and a rebind that
                    // calls setText with this same text. TextViewBindingAdapter.setText skips text
                    // that is already equal, so the loop stops there and the cursor is not reset.
                    viewModelComplaintsContentData.setValue(text);
                }
            }
        }
    };

    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x4.
     */
    private long mDirtyFlags = -1;
    public ActivityComplaintsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 4 is the size of the bindings array: the root LinearLayout in slot 0, the
        // title bar in 1, the EditText in 2 and the RecyclerView in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityComplaintsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, is reserved for observing complaintsContentData through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tag that mapBindings used to locate this view once it has been captured.
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 falls inside both the 0x7 and 0x6 masks in
                // executeBindings, so this bit alone forces every binding to run.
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
        // Id 23 is the viewModel variable, the same id that is passed to notifyPropertyChanged.
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.mine.ComplaintsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.mine.ComplaintsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Alerts observers of this binding that viewModel changed, then schedules a rebind for the
        // new 0x2 bit.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the slot registered by updateLiveDataRegistration(0, …) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelComplaintsContentData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelComplaintsContentData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelComplaintsContentData, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. Returning true lets the base
        // class schedule a rebind for the 0x1 bit.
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
        // The flags are swapped out under the lock, so a change that arrives while bindings run
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String viewModelComplaintsContentDataGetValue = null;
        TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        // viewModel
        ComplaintsViewModel viewModel = mViewModel;
        // viewModel.complaintsContentData
        MutableLiveData<java.lang.String> viewModelComplaintsContentData = null;

        // For example, after only a LiveData change the flags are 0x1. The text is then read again
        // and set, but the 0x6 test below fails, so the title bar listener is not fetched again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelComplaintsContentData = viewModel.complaintsContentData;
            }
            // Moves observation from any earlier LiveData to the current one, or stops observing
            // when the view model or its field is null.
            updateLiveDataRegistration(0, viewModelComplaintsContentData);
            if (viewModelComplaintsContentData != null) {
                viewModelComplaintsContentDataGetValue = viewModelComplaintsContentData.getValue();
            }
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null view model passes a null listener here.
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelComplaintsContentDataGetValue);
        }
        // The watcher is installed only on a full rebind, not on every value change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.complaintsContentData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all bindings (invalidateAll)
    flag mapping end*/
}
