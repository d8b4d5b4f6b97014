package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.main.MainViewModel;
import com.milador.smart.tablet.widget.BottomNavLayout;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.smart.tablet.widget.listener.ItemTabListener;

/**
 * Binds activity_main to a MainViewModel: the title bar shows mTitleText and forwards its actions
 * to handleTitleBarItemClick, and the bottom bar reports tab clicks to handleTabItemSelect. In
 * mDirtyFlags, 0x1 marks the mTitleText LiveData, 0x2 a new view model and 0x4 a full rebind.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The fragment container has an id but no expression. It takes slot 3, after the root
        // and the two tagged bars, so the bindings array needs 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_fragment, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData slot: mTitleText in slot 0.
        super(bindingComponent, root, 1
            , (BottomNavLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (TitleToolBarLayout) bindings[1]
            );
        this.layoutBottomNav.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // 23 is the id of the viewModel variable; any other id is refused with false.
        if (23 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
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
                return onChangeViewModelMTitleText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTitleText(MutableLiveData<String> ViewModelMTitleText, int fieldId) {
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
        MainViewModel viewModel = mViewModel;
        // viewModel.mTitleText.getValue()
        String viewModelMTitleTextGetValue = null;
        // viewModel.handleTitleBarItemClick()
        TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        // viewModel.handleTabItemSelect()
        ItemTabListener viewModelHandleTabItemSelect = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6 is the view model and full bits: the two listeners depend on the model only.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.handleTitleBarItemClick()
                        viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                        // read viewModel.handleTabItemSelect()
                        viewModelHandleTabItemSelect = viewModel.handleTabItemSelect();
                    }
            }

                // read viewModel.mTitleText
                MutableLiveData<String> viewModelMTitleText = null;
                if (viewModel != null) {
                    viewModelMTitleText = viewModel.mTitleText;
                }
                updateLiveDataRegistration(0, viewModelMTitleText);

                if (viewModelMTitleText != null) {
                    // read viewModel.mTitleText.getValue()
                    viewModelMTitleTextGetValue = viewModelMTitleText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            BottomNavLayoutBindingAdapters.setOnSelectTab(this.layoutBottomNav, viewModelHandleTabItemSelect);
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TitleToolBarLayoutBindingAdapter.setTitleText(this.layoutTitleBar, viewModelMTitleTextGetValue);
        }
        // The main screen has no screen to go back to, so its title bar hides the back button.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutTitleBar.setVisibleBackView(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mTitleText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
