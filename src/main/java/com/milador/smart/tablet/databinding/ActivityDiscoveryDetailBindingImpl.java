/*
 * Binds the discovery-detail screen. It looks up the root, title bar and web view, observes the
 * view model's titleData LiveData, and pushes that value and the model's title-bar click listener
 * into the title bar through TitleToolBarLayoutBindingAdapter. setViewModel, onFieldChange and
 * invalidateAll record changes as bits in mDirtyFlags under the object lock, and setViewModel and
 * invalidateAll then request a rebind. executeBindings later reads and clears those bits and
 * updates only the parts they cover.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.R;

public class ActivityDiscoveryDetailBindingImpl extends ActivityDiscoveryDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the web view is found by id, landing in slot 2; the root and title bar carry
        // binding tags and fill slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_content, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDiscoveryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, title bar and web view, read back by index in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDiscoveryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is the titleData LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // The binding tag is needed only for the lookup above, so it is cleared once the view is
        // in hand.
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the single full-invalidation bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks tested in executeBindings, so a full pass resets
                // both the title text and the click listener.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id this binding accepts for its view model; any other id returns false so the
        // caller knows it was not taken.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.discovery.DiscoveryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.discovery.DiscoveryDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view-model bit, then notifies observers of property 23 before scheduling
            // the rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleData, int fieldId) {
        // fieldId 0 is a change of the LiveData value itself; only that sets the titleData bit.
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
            // The bits are copied and cleared together under the lock, so a change arriving during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleData = null;
        com.milador.smart.tablet.viewmodel.discovery.DiscoveryDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleDataGetValue = null;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.titleData
                    viewModelTitleData = viewModel.titleData;
                }
                // Moves the observation to the current titleData when the model is swapped, and
                // drops it when the model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelTitleData);


                if (viewModelTitleData != null) {
                    // read viewModel.titleData.getValue()
                    viewModelTitleDataGetValue = viewModelTitleData.getValue();
                }
        }
        // The titleData bit 0x1 is outside this mask. When only the title changes, dirtyFlags is
        // 0x1 and 0x1 & 0x6 is 0, so the click listener is neither reread nor reset.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.handleTitleBarItemClick()
                    viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null titleData passes null as the title text.
            TitleToolBarLayoutBindingAdapter.setTitleText(this.layoutTitleBar, viewModelTitleDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
