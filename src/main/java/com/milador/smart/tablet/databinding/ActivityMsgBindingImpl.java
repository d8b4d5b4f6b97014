/*
 * Binds a MsgViewModel to the message screen's layout, which holds a title bar, two text views
 * used as tab buttons, and a refresh layout wrapping a list. The view model's mTabActionData
 * LiveData decides which tab button shows its first drawable, and clicks on the two buttons call
 * back into the view model. Setters and the LiveData observer only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then pushes
 * only the values whose bits were set onto the views.
 */
package com.milador.smart.tablet.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.generated.callback.OnClickListener;
import com.milador.smart.tablet.viewmodel.mine.MsgViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.mvvm.utils.SafeUnbox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMsgBindingImpl extends ActivityMsgBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. sViewsWithIds maps the two views located by resource id
        // to slots 4 and 5 of the bindings array, and the root and the other bound views fill
        // slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh, 4);
        sViewsWithIds.put(R.id.rv_content, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * This is the system-message tab button: its top drawable follows mTabActionData == 0, and its
     * clicks reach mySystemMsg through mCallback46.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * This is the tips tab button: its top drawable follows mTabActionData == 1, and its clicks
     * reach myTips through mCallback47.
     */
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback47;
    /**
     * Both callbacks route back to _internalCallbackOnClick with source id 1 or 2, and that id
     * selects which view-model method runs.
     */
    @Nullable
    private final View.OnClickListener mCallback46;

    public ActivityMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root, the title bar, the two tab text views, the refresh
        // layout and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields. Its single slot, 0, holds the mTabActionData
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (TitleToolBarLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            );
        // Each bound view has its tag cleared once it is held in a field, and the root gets its
        // binding tag from setRootTag.
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 2);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on.
        mCallback46 = new OnClickListener(this, 1);
        // invalidate target
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and replaces the all-ones start value.
                // executeBindings treats it as if both the view model and its LiveData had
                // changed, and only this bit attaches the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it came from a setter, a LiveData change or invalidateAll,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable id is handled here, and any other id returns false so the
        // caller knows it was not set.
        if (23 == variableId) {
            setViewModel((MsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MsgViewModel ViewModel) {
        // The field is written before the lock is taken. The 0x2 bit makes executeBindings re-read
        // mTabActionData and the title bar listener from the new model, and notifyPropertyChanged
        // uses the same id that setVariable accepts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the mTabActionData LiveData registered in executeBindings, and no other
        // field is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTabActionData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTabActionData(MutableLiveData<Integer> ViewModelMTabActionData, int fieldId) {
        // A fieldId of 0 counts as a change of the LiveData's value and sets the 0x1 bit.
        // Returning true makes the base class request a rebind.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MsgViewModel viewModel = mViewModel;
        boolean viewModelMTabActionDataIsDataTips = false;
        boolean viewModelMTabActionDataIsDataSystemMsg = false;
        TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        MutableLiveData<Integer> viewModelMTabActionData = null;
        Integer viewModelMTabActionDataValue = null;
        Drawable viewModelMTabActionDataIsDataTipsViewModelTipsDrawableMboundView31 = null;
        Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelMTabActionDataValueSystemMsgDrawableMboundView21 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMTabActionDataValue = 0;
        boolean viewModelMTabActionDataIsDataTips1 = false;
        boolean viewModelMTabActionDataIsDataSystemMsg1 = false;


        // Any of the three bits means the LiveData must be read again, because a new view model
        // may carry a different LiveData instance.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mTabActionData
                    viewModelMTabActionData = viewModel.mTabActionData;
                }
                // This re-points observation slot 0 at the current LiveData, or at null when there
                // is no view model, so changes on an old instance no longer reach this binding.
                updateLiveDataRegistration(0, viewModelMTabActionData);


                if (viewModelMTabActionData != null) {
                    // read viewModel.mTabActionData.getValue()
                    viewModelMTabActionDataValue = viewModelMTabActionData.getValue();
                }


                // read SafeUnbox.unbox(viewModel.mTabActionData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelMTabActionDataValue = SafeUnbox.unbox(viewModelMTabActionDataValue);


                // read SafeUnbox.unbox(viewModel.mTabActionData.getValue()) == 1
                viewModelMTabActionDataIsDataTips1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelMTabActionDataValue) == (1);
                // read SafeUnbox.unbox(viewModel.mTabActionData.getValue()) == 0
                viewModelMTabActionDataIsDataSystemMsg1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelMTabActionDataValue) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelMTabActionDataIsDataTips1) {
                        dirtyFlags |= 0x10L;
                    }
                else {
                        dirtyFlags |= 0x8L;
                    }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelMTabActionDataIsDataSystemMsg1) {
                        dirtyFlags |= 0x40L;
                    }
                else {
                        dirtyFlags |= 0x20L;
                    }
            }
                // read SafeUnbox.unbox(viewModel.mTabActionData.getValue()) == 1 ? @drawable/icon_my_tips1 : @drawable/icon_my_tips2
                viewModelMTabActionDataIsDataTips = (androidxDatabindingViewDataBindingSafeUnboxViewModelMTabActionDataValue) == (1);
                // For example, a value of 1 gives view 3 icon_my_tips1 and view 2
                // icon_my_system_msg2. A value of 0 gives the opposite pairing, and any other
                // value, such as 2, leaves both views on their second drawable.
                viewModelMTabActionDataIsDataTipsViewModelTipsDrawableMboundView31 = viewModelMTabActionDataIsDataTips ? getDrawableFromResource(mboundView3, R.drawable.icon_my_tips1) : getDrawableFromResource(mboundView3, R.drawable.icon_my_tips2);

                // read SafeUnbox.unbox(viewModel.mTabActionData.getValue()) == 0 ? @drawable/icon_my_system_msg1 : @drawable/icon_my_system_msg2
                viewModelMTabActionDataIsDataSystemMsg = (androidxDatabindingViewDataBindingSafeUnboxViewModelMTabActionDataValue) == (0);
                androidxDatabindingViewDataBindingSafeUnboxViewModelMTabActionDataValueSystemMsgDrawableMboundView21 = viewModelMTabActionDataIsDataSystemMsg ? getDrawableFromResource(mboundView2, R.drawable.icon_my_system_msg1) : getDrawableFromResource(mboundView2, R.drawable.icon_my_system_msg2);


            // The title bar listener depends only on the view model, so a change to the LiveData
            // alone (0x1) skips the call to handleTitleBarItemClick.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.handleTitleBarItemClick()
                        viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When there is no view model, the listener passed here is null.
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Every pass that has any of the three bits set re-applies both top drawables.
            TextViewBindingAdapter.setDrawableTop(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelMTabActionDataValueSystemMsgDrawableMboundView21);
            TextViewBindingAdapter.setDrawableTop(this.mboundView3, viewModelMTabActionDataIsDataTipsViewModelTipsDrawableMboundView31);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-refresh bit attaches the listeners. The callbacks read mViewModel at
            // click time, so a later setViewModel needs no reattachment.
            BindingAdapters.setOnClickListener(this.mboundView2, mCallback46, 0, 0L);
            BindingAdapters.setOnClickListener(this.mboundView3, mCallback47, 0, 0L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MsgViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot change it
        // between the null check and the call. With no view model a click does nothing. Source 2
        // is the tips button and source 1 is the system-message button.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.myTips()
                    viewModel.myTips();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.mySystemMsg()
                    viewModel.mySystemMsg();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mTabActionData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.mTabActionData.getValue() == 1 ? @drawable/icon_my_tips1 : @drawable/icon_my_tips2
        flag 4 (0x10L): viewModel.mTabActionData.getValue() == 1 ? @drawable/icon_my_tips1 : @drawable/icon_my_tips2
        flag 5 (0x20L): viewModel.mTabActionData.getValue() == 0 ? @drawable/icon_my_system_msg1 : @drawable/icon_my_system_msg2
        flag 6 (0x40L): viewModel.mTabActionData.getValue() == 0 ? @drawable/icon_my_system_msg1 : @drawable/icon_my_system_msg2
    flag mapping end*/
}
