/*
 * Binds the upgrade screen's layout to an UpgradedViewModel: three LiveData values (content text,
 * download state and state message) drive the icon, button labels, visibility and texts. The views
 * are mapped once in the constructor. After that, changes only set bits in mDirtyFlags and request
 * a rebind, and executeBindings reads and clears those bits, working out from them which views to
 * touch. The state integer is read on several paths: some derived flag bits are set during a pass
 * and tested later in the same pass. Clicking the main button reads the current state and hands it
 * to the view model's doUpdate.
 */
package com.milador.smart.tablet.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.mine.UpgradedViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.milador.mvvm.utils.SafeUnbox;

public class ActivityUpgradedBindingImpl extends ActivityUpgradedBinding implements com.milador.smart.tablet.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, keyed to the slot they take in the
        // bindings array (8–11).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_menu, 8);
        sViewsWithIds.put(R.id.layout_content, 9);
        sViewsWithIds.put(R.id.layout_content_text, 10);
        sViewsWithIds.put(R.id.pv_circle, 11);
    }
    /**
     * Bit field of pending work: 0x1 content text, 0x2 state, 0x4 state message, 0x10 view model,
     * 0x20 full refresh; higher bits are only set locally inside executeBindings. Starting at -1
     * marks everything dirty until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public ActivityUpgradedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, indices 0–11, one per view the binding tracks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUpgradedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, matching local field ids 0–2 used in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (com.milador.smart.tablet.widget.mine.CircleProgressView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Bound views had binding tags in the layout; clearing them once the views are mapped
        // leaves the tags free.
        this.ivState.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContentText.setTag(null);
        this.tvContentType.setTag(null);
        this.tvStateMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.milador.smart.tablet.generated.callback.OnClickListener(this, 1);
        // Forces the first full bind, so every view gets its initial value before any variable
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask tested in executeBindings, so the next pass
                // recomputes all views.
                mDirtyFlags = 0x20L;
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
            // Variable id 27 goes to setEntity and id 23 to setViewModel; any other id returns
            // false so the caller knows it was not handled.
            if (27 == variableId) {
                setEntity((com.milador.smart.tablet.entities.mine.UpgradedEntity) variable);
            }
            else if (23 == variableId) {
                setViewModel((com.milador.smart.tablet.viewmodel.mine.UpgradedViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.milador.smart.tablet.entities.mine.UpgradedEntity Entity) {
        this.mEntity = Entity;
    }
    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.mine.UpgradedViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the masks for all three LiveData reads, so a new view model re-reads and
            // re-registers each of them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 content text, 1 state,
        // 2 state message.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStateData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelStateMsgData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContentTextData, int fieldId) {
        // A fieldId of 0 means the observed value itself changed; only then is the matching dirty
        // bit set and true returned so a rebind happens.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStateData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateMsgData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStateMsgData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpgradedViewModel viewModel = this.viewModel;
        MutableLiveData<Integer> viewModelStateData = null;
        Integer viewModelStateDataGetValue = null;
        // state codes: 0 not started, 1 downloading, 2 downloaded, 3 failed
        int viewModelState = 0;
        boolean viewModelStateFailed = false;
        boolean viewModelStateNotFailed = false;
        boolean viewModelStateDownloaded = false;
        boolean viewModelStateNotStarted = false;
        boolean viewModelStateDownloading = false;
        String contentTypeText = null;
        TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;
        String viewModelContentTextDataGetValue = null;
        String viewModelStateMsgDataGetValue = null;
        String mboundView2Text = null;
        Drawable ivStateDrawable = null;

        // 0x37 covers the three LiveData bits, the view-model bit and the full-refresh bit; with
        // none of them set, nothing is read.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<String> viewModelContentTextData = null;
                if (viewModel != null) {
                    // read viewModel.contentTextData
                    viewModelContentTextData = viewModel.contentTextData;
                }
                // Re-registering on each read moves the observer to whichever LiveData the current
                // view model holds, or drops it when that is null.
                updateLiveDataRegistration(0, viewModelContentTextData);
                if (viewModelContentTextData != null) {
                    viewModelContentTextDataGetValue = viewModelContentTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stateData
                    viewModelStateData = viewModel.stateData;
                }
                updateLiveDataRegistration(1, viewModelStateData);
                if (viewModelStateData != null) {
                    viewModelStateDataGetValue = viewModelStateData.getValue();
                }
                // The possibly null Integer is unboxed through SafeUnbox before the state
                // comparisons below.
                viewModelState = SafeUnbox.unbox(viewModelStateDataGetValue);
                viewModelStateNotFailed = viewModelState != 3;
                viewModelStateFailed = viewModelState == 3;
                viewModelStateDownloaded = viewModelState == 2;
                viewModelStateNotStarted = viewModelState == 0;
                if ((dirtyFlags & 0x32L) != 0) {
                    // Each branch records its outcome as a local bit pair, which later blocks test
                    // instead of repeating the comparison.
                    dirtyFlags |= viewModelStateFailed ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    dirtyFlags |= viewModelStateFailed ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    dirtyFlags |= viewModelStateDownloaded ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= viewModelStateDownloaded ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    // 0x100 means the state is not 0, which leads to the downloading/downloaded
                    // checks below.
                    dirtyFlags |= viewModelStateNotStarted ? 0x200L : 0x100L;
                }
                // Only state 3 gives the failure heading; every other state shows the new-version
                // heading.
                contentTypeText = tvContentType.getResources().getString(viewModelStateFailed ? R.string.str_upgrade_failed_following_reasons : R.string.str_updated_version_content_detected);
            }
            // The title bar listener depends only on the view model, so it is refreshed on a new
            // view model or a full refresh.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.handleTitleBarItemClick()
                viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<String> viewModelStateMsgData = null;
                if (viewModel != null) {
                    // read viewModel.stateMsgData
                    viewModelStateMsgData = viewModel.stateMsgData;
                }
                updateLiveDataRegistration(2, viewModelStateMsgData);
                if (viewModelStateMsgData != null) {
                    viewModelStateMsgDataGetValue = viewModelStateMsgData.getValue();
                }
            }
        }
        // The state is read again here when it is non-zero; for example, state 1 sets
        // viewModelStateDownloading and bit 0x20000, and any other value sets 0x10000.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelStateData = viewModel.stateData;
            }
            updateLiveDataRegistration(1, viewModelStateData);
            viewModelState = SafeUnbox.unbox(viewModelStateData != null ? viewModelStateData.getValue() : viewModelStateDataGetValue);
            viewModelStateDownloading = viewModelState == 1;
            dirtyFlags |= viewModelStateDownloading ? 0x20000L : 0x10000L;
        }
        // Reached for non-zero states other than 1. For example, state 2 picks the install label
        // and any other such state picks the retry label.
        if ((dirtyFlags & 0x10000L) != 0) {
            viewModelStateDownloaded = viewModelState == 2;
            dirtyFlags |= viewModelStateDownloaded ? 0x80L : 0x40L;
            if ((dirtyFlags & 0x32L) != 0) {
                dirtyFlags |= viewModelStateDownloaded ? 0x800L : 0x400L;
            }
            mboundView2Text = mboundView2.getResources().getString(viewModelStateDownloaded ? R.string.str_immediately_install : R.string.str_download_retry);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModelStateDownloading) {
                mboundView2Text = mboundView2.getResources().getString(R.string.str_downloading);
            }
        }
        else {
            mboundView2Text = null;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModelStateNotStarted) {
                mboundView2Text = mboundView2.getResources().getString(R.string.str_download_now);
            }
        }
        else {
            mboundView2Text = null;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // 0x400 is set when the state is not 2, so this chooses between the failed icon (state
            // 3) and the default icon.
            ivStateDrawable = getDrawableFromResource(this.ivState, viewModelStateFailed ? R.drawable.icon_my_update_failed : R.drawable.icon_my_stration);
        }

        // All state-driven views are written together whenever the state, view model or
        // full-refresh bit is dirty. For example, with state 3 the button 3 view is shown, the
        // message text is gone and the failure icon and heading are used.
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModelStateDownloaded) {
                ivStateDrawable = getDrawableFromResource(this.ivState, R.drawable.icon_my_stration);
            }
            ImageViewBindingAdapter.setImageDrawable(this.ivState, ivStateDrawable);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            BindingAdapters.setGoneUnless(this.mboundView3, viewModelStateFailed);
            TextViewBindingAdapter.setText(this.tvContentType, contentTypeText);
            BindingAdapters.setGoneUnless(this.tvStateMsg, viewModelStateNotFailed);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click callback never changes, so it is attached only on a full refresh.
            BindingAdapters.setOnClickListener(this.mboundView2, mCallback57, 0, 0L);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvContentText, viewModelContentTextDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvStateMsg, viewModelStateMsgDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, since this binding creates only one callback (id 1). Nothing
        // happens if the view model or its state LiveData is null; otherwise doUpdate receives the
        // current state at click time.
        UpgradedViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            MutableLiveData<Integer> viewModelStateData = viewModel.stateData;
            if (viewModelStateData != null) {
                viewModel.doUpdate(SafeUnbox.unbox(viewModelStateData.getValue()));
            }
        }
    }
}
