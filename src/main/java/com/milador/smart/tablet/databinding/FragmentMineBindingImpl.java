/*
 * Keeps the mine-screen views in step with a MineViewModel. Four LiveData fields supply the avatar
 * URL, the update badge visibility, the version text and the user name, and seven clickable views
 * forward taps to view model methods. setViewModel, invalidateAll and the onChange handlers
 * reached through onFieldChange each set bits in mDirtyFlags and then ask for a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads and re-registers only the
 * LiveData whose bit, the view model bit or the full-refresh bit is set, and only then writes to
 * the views. Taps arrive in _internalCallbackOnClick, keyed by a source id from 1 to 7.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milador.smart.tablet.R;
import com.milador.mvvm.utils.SafeUnbox;

/**
 * Implements the click Listener so that each of the seven listener wrappers built in the
 * constructor, given this binding, can call back into _internalCallbackOnClick with its own id.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts, so mapBindings has nothing nested to
     * bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 12 to 16 of the 17-slot
        // array that mapBindings fills; the private constructor reads them back from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_content, 12);
        sViewsWithIds.put(R.id.tv_phone_number, 13);
        sViewsWithIds.put(R.id.smart_refresh, 14);
        sViewsWithIds.put(R.id.rv_content, 15);
        sViewsWithIds.put(R.id.tv_type_system_update, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Layout views kept only in this class because they take click listeners or, like the root,
     * just need their tag cleared; each comes from a fixed slot of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mineLayout;
    @NonNull
    private final android.widget.RelativeLayout aboutUsLayout;
    @NonNull
    private final android.widget.RelativeLayout helperLayout;
    @NonNull
    private final android.widget.RelativeLayout updateAppLayout;
    /**
     * Shown or hidden from viewModel.hasUpdateData during executeBindings.
     */
    @NonNull
    private final android.widget.TextView tvUpdateBadge;
    @NonNull
    private final android.widget.RelativeLayout complaintsLayout;
    @NonNull
    private final android.widget.RelativeLayout privacyLayout;
    /**
     * Click listeners are final and built once in the constructor, each with a source id that
     * _internalCallbackOnClick maps to one view model method, so they stay valid when the view
     * model is swapped.
     */
    @Nullable
    private final android.view.View.OnClickListener mGoHelperCallback;
    @Nullable
    private final android.view.View.OnClickListener mPrivacyAgreementCallback;
    @Nullable
    private final android.view.View.OnClickListener mOnLoginOffCallback;
    @Nullable
    private final android.view.View.OnClickListener mAboutUsCallback;
    @Nullable
    private final android.view.View.OnClickListener mGoUpdateAppCallback;
    @Nullable
    private final android.view.View.OnClickListener mSetMineCallback;
    @Nullable
    private final android.view.View.OnClickListener mMakeComplaintsCallback;

    /**
     * mapBindings walks root and fills a 17-element array, slots 0 to 16, from which the private
     * constructor picks each view.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData registration slots 0 to
        // 3 in executeBindings and onFieldChange; slots 0 to 11 hold views with expressions and 12
        // to 16 the id-only views.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (com.library.widget.CircleImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.library.step.NoScrollRecyclerView) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag frees the view tag that mapBindings used to locate the view.
        this.btnLogin.setTag(null);
        this.ivUserIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mineLayout = (android.widget.LinearLayout) bindings[1];
        this.mineLayout.setTag(null);
        this.aboutUsLayout = (android.widget.RelativeLayout) bindings[10];
        this.aboutUsLayout.setTag(null);
        this.helperLayout = (android.widget.RelativeLayout) bindings[4];
        this.helperLayout.setTag(null);
        this.updateAppLayout = (android.widget.RelativeLayout) bindings[5];
        this.updateAppLayout.setTag(null);
        this.tvUpdateBadge = (android.widget.TextView) bindings[6];
        this.tvUpdateBadge.setTag(null);
        this.complaintsLayout = (android.widget.RelativeLayout) bindings[8];
        this.complaintsLayout.setTag(null);
        this.privacyLayout = (android.widget.RelativeLayout) bindings[9];
        this.privacyLayout.setTag(null);
        this.tvThisEdition.setTag(null);
        this.tvUserName.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from it.
        setRootTag(root);
        // listeners
        mGoHelperCallback = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 2);
        mPrivacyAgreementCallback = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 5);
        mOnLoginOffCallback = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 7);
        mAboutUsCallback = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 6);
        mGoUpdateAppCallback = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 3);
        mSetMineCallback = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        mMakeComplaintsCallback = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 4);
        // The listeners must exist before this call, because the first pass attaches them;
        // invalidateAll also replaces the all-ones initial flags with the single full-refresh bit
        // 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 lies in every mask executeBindings tests (0x3f, 0x31, 0x32, 0x34, 0x38 and the
        // click block), so this one bit redoes every binding.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means work is pending, including one from a change that arrived after the
        // last pass took its snapshot.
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
        // 23 is the only variable id this binding accepts; any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast with ClassCastException.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.main.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.main.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four LiveData masks but not in the click block, so a new view model
            // re-reads and re-registers every LiveData while the listeners, which read mViewModel
            // at click time, stay as they are.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its view model variable changed before the rebind
        // is queued.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change landing during this pass sets fresh bits and
        // gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model or a null LiveData, the text and URL locals stay null and are passed
        // to the views as null.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasUpdateData = null;
        boolean viewModelHasUpdateDataGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHealerImgData = null;
        java.lang.String viewModelHealerImgDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameData = null;
        java.lang.String viewModelNameDataGet = null;
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.milador.smart.tablet.viewmodel.main.MineViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThisSystemUpdateData = null;
        java.lang.String viewModelThisSystemUpdateDataGet = null;

        // 0x3f covers all six flags; each inner mask pairs one LiveData bit with the view model
        // bit 0x10 and the full-refresh bit 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: hasUpdateData gets a new value and onChangeViewModelHasUpdateData sets 0x1;
            // 0x1 & 0x31 = 0x1, so the badge is recomputed, while 0x1 & 0x32 = 0 skips the avatar.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasUpdateData
                    viewModelHasUpdateData = viewModel.hasUpdateData;
                }
                // Runs even for a null LiveData, so slot 0 drops an observer left on a previous
                // view model's LiveData; a non-null one is observed, so its changes reach
                // onFieldChange as slot 0.
                updateLiveDataRegistration(0, viewModelHasUpdateData);


                // read viewModel.hasUpdateData.getValue()
                viewModelHasUpdateDataGet = SafeUnbox.unbox(viewModelHasUpdateData != null ? viewModelHasUpdateData.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.healerImgData
                    viewModelHealerImgData = viewModel.healerImgData;
                }
                // The slot number here must match case 1 in onFieldChange, or avatar changes would
                // set the wrong dirty bit.
                updateLiveDataRegistration(1, viewModelHealerImgData);


                // A null LiveData leaves the URL null, and loadUrlIcon then receives null.
                if (viewModelHealerImgData != null) {
                    // read viewModel.healerImgData.getValue()
                    viewModelHealerImgDataGet = viewModelHealerImgData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameData
                    viewModelNameData = viewModel.nameData;
                }
                updateLiveDataRegistration(2, viewModelNameData);


                if (viewModelNameData != null) {
                    // read viewModel.nameData.getValue()
                    viewModelNameDataGet = viewModelNameData.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.thisSystemUpdateData
                    viewModelThisSystemUpdateData = viewModel.thisSystemUpdateData;
                }
                updateLiveDataRegistration(3, viewModelThisSystemUpdateData);


                if (viewModelThisSystemUpdateData != null) {
                    // read viewModel.thisSystemUpdateData.getValue()
                    viewModelThisSystemUpdateDataGet = viewModelThisSystemUpdateData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the full-refresh bit attaches listeners, and they never need re-attaching,
            // because the listener objects are final and look up the view model when tapped.
            BindingAdapters.setOnClickListener(this.btnLogin, (android.view.View.OnClickListener)mOnLoginOffCallback, 0, (long)0L);
            BindingAdapters.setOnClickListener(this.mineLayout, (android.view.View.OnClickListener)mSetMineCallback, 0, (long)0L);
            BindingAdapters.setOnClickListener(this.aboutUsLayout, (android.view.View.OnClickListener)mAboutUsCallback, 0, (long)0L);
            BindingAdapters.setOnClickListener(this.helperLayout, (android.view.View.OnClickListener)mGoHelperCallback, 0, (long)0L);
            BindingAdapters.setOnClickListener(this.updateAppLayout, (android.view.View.OnClickListener)mGoUpdateAppCallback, 0, (long)0L);
            BindingAdapters.setOnClickListener(this.complaintsLayout, (android.view.View.OnClickListener)mMakeComplaintsCallback, 0, (long)0L);
            BindingAdapters.setOnClickListener(this.privacyLayout, (android.view.View.OnClickListener)mPrivacyAgreementCallback, 0, (long)0L);
        }
        // View writes come after all reads, each guarded by the same mask that computed its value,
        // so a view is touched only when its source may have changed.
        if ((dirtyFlags & 0x32L) != 0) {

            CustomerBindingAdapter.loadUrlIcon(this.ivUserIcon, viewModelHealerImgDataGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Badge visibility follows the unboxed hasUpdateData value through setGoneUnless.
            BindingAdapters.setGoneUnless(this.tvUpdateBadge, viewModelHasUpdateDataGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThisEdition, viewModelThisSystemUpdateDataGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelNameDataGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.milador.smart.tablet.viewmodel.main.MineViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, every tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Source ids outside 1 to 7 fall through the switch and do nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.setMine();
                    break;
                }
                case 2: {
                    viewModel.goHelper();
                    break;
                }
                case 3: {
                    viewModel.goUpdateApp();
                    break;
                }
                case 4: {
                    viewModel.makeComplaints();
                    break;
                }
                case 5: {
                    viewModel.privacyAgreement();
                    break;
                }
                case 6: {
                    viewModel.aboutUs();
                    break;
                }
                case 7: {
                    viewModel.onLoginOff();
                    break;
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _mSourceOld, int mOldValue) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class schedule a rebind, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasUpdateData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) _mSourceOld, mOldValue);
            case 1 :
                return onChangeViewModelHealerImgData((androidx.lifecycle.MutableLiveData<java.lang.String>) _mSourceOld, mOldValue);
            case 2 :
                return onChangeViewModelNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) _mSourceOld, mOldValue);
            case 3 :
                return onChangeViewModelThisSystemUpdateData((androidx.lifecycle.MutableLiveData<java.lang.String>) _mSourceOld, mOldValue);
        }
        return false;
    }
    private boolean onChangeViewModelHasUpdateData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasUpdateData, int fieldId) {
        // LiveData changes arrive with field id 0; only that id marks the hasUpdateData bit 0x1,
        // and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHealerImgData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHealerImgData, int fieldId) {
        // Sets 0x2, so on the next pass only the avatar block (mask 0x32) reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameData, int fieldId) {
        // Sets 0x4, so only the user name block (mask 0x34) reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThisSystemUpdateData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThisSystemUpdateData, int fieldId) {
        // Sets 0x8, so only the version text block (mask 0x38) reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasUpdateData
        flag 1 (0x2L): viewModel.healerImgData
        flag 2 (0x4L): viewModel.nameData
        flag 3 (0x8L): viewModel.thisSystemUpdateData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
