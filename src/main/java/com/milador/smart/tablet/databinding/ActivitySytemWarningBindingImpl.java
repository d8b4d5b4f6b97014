/*
 * Binds the system warning layout to a SystemWarningViewModel. The title bar shows the model's
 * titleData and receives its title-bar item listener, while the two buttons call connectNeighbours
 * and videoPhone on the model. setViewModel and LiveData changes set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and updates only
 * the views they affect. The two click listeners are kept in fields and retargeted to each new
 * view model.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.warning.SystemWarningViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitySytemWarningBindingImpl extends ActivitySytemWarningBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Kept across rebinds; setValue points it at the current view model.
     */
    private OnClickListenerImpl viewModelConnectNeighboursListener;
    private OnClickListenerImpl1 viewModelVideoPhoneListener;
    /**
     * Bits are 1 for a titleData change, 2 for a replaced view model and 4 for full invalidation.
     * Mask 7 means any change and mask 6 means the view model or everything.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Views without binding expressions get slots 4 to 7. Slots 0 to 3 hold the root, the
        // title bar and the two buttons cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_error_list, 4);
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(R.id.smart_refresh, 6);
        sViewsWithIds.put(R.id.rv_content, 7);
    }

    public ActivitySytemWarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySytemWarningBindingImpl (DataBindingComponent bindingComponent, View root, Object[] bindings){
        // One observable slot, slot 0, which holds titleData.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (TitleToolBarLayout) bindings[1]
                , (RecyclerView) bindings[7]
                , (SmartRefreshLayout) bindings[6]
        );
        // invalidateAll replaces this with bit 4, which is in both masks, so the first pass binds
        // every view.
        this.mDirtyFlags = -1L;
        this.btnConnectingNeighbours.setTag(null);
        this.btnVideoPhone.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already selects every update.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitleData(MutableLiveData<String> ViewModelTitleData, int fieldId) {
        // Field id 0 is the value itself. Bit 1 is only in mask 7, so just the title is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 maps to the view model; any other id returns false.
        if (23 == variableId) {
            setViewModel((SystemWarningViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SystemWarningViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Example: setting a model on a clean binding leaves flags at 2, so masks 6 and 7 both
            // match and listeners and title are rebound.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleText;
        OnClickListenerImpl onClickListenerImpl;
        TitleToolBarLayout.ToolbarItemViewListener ViewModelHandleTitleBarItemClick;
        OnClickListenerImpl1 onClickListenerImpl1;
        // Takes and clears the bits atomically, so changes made during this pass cause another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SystemWarningViewModel viewModel = this.viewModel;
        String titleValue = null;
        if ((dirtyFlags & 7) != 0) {
            // Listeners are prepared only when the model or everything changed and a model exists.
            // With a null model all three stay null.
            if ((dirtyFlags & 6) != 0 && viewModel != null) {
                if (this.viewModelConnectNeighboursListener == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    this.viewModelConnectNeighboursListener = onClickListenerImpl;
                } else {
                    onClickListenerImpl = this.viewModelConnectNeighboursListener;
                }
                // viewModel is non-null here, so setValue returns the cached listener itself.
                onClickListenerImpl = onClickListenerImpl.setValue(viewModel);
                ViewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                if (this.viewModelVideoPhoneListener == null) {
                    onClickListenerImpl1 = new OnClickListenerImpl1();
                    this.viewModelVideoPhoneListener = onClickListenerImpl1;
                } else {
                    onClickListenerImpl1 = this.viewModelVideoPhoneListener;
                }
                onClickListenerImpl1 = onClickListenerImpl1.setValue(viewModel);
            } else {
                onClickListenerImpl = null;
                ViewModelHandleTitleBarItemClick = null;
                onClickListenerImpl1 = null;
            }
            // Reread and re-registered on every pass with any bit, so a replaced model's titleData
            // takes over slot 0. A null LiveData gives a null title.
            MutableLiveData<String> vmTitleData = viewModel != null ? viewModel.titleData : null;
            updateLiveDataRegistration(0, vmTitleData);
            if (vmTitleData != null) {
                titleValue = vmTitleData.getValue();
            }
            titleText = titleValue;
        } else {
            titleText = null;
            onClickListenerImpl = null;
            ViewModelHandleTitleBarItemClick = null;
            onClickListenerImpl1 = null;
        }
        // Example: a title-only change leaves flags at 1, so this block is skipped and only the
        // title text is set.
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setOnClickListener(this.btnConnectingNeighbours, onClickListenerImpl, 0, 0L);
            BindingAdapters.setOnClickListener(this.btnVideoPhone, onClickListenerImpl1, 0, 0L);
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, ViewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 7) != 0) {
            TitleToolBarLayoutBindingAdapter.setTitleText(this.layoutTitleBar, titleText);
        }
    }

    /**
     * Calls connectNeighbours on the view model set most recently through setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SystemWarningViewModel value;

        public OnClickListenerImpl setValue(SystemWarningViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.connectNeighbours(arg0);
        }

    }

    /**
     * Same pattern for videoPhone, kept as a separate cached instance so each button has its own
     * listener.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private SystemWarningViewModel value;

        public OnClickListenerImpl1 setValue(SystemWarningViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.videoPhone(arg0);
        }

    }

}
