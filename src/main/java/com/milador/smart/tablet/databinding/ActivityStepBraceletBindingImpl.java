/*
 * Binds a StepBraceletViewModel to its screen. The constructor pulls the seven views out of the
 * hierarchy and marks everything dirty. executeBindings later uses the view model to give ivTime a
 * click handler that opens the calendar and to give layoutTitleBar a toolbar item listener.
 * mDirtyFlags is the shared state between setters and the rebind pass; every write to it is
 * followed by requestRebind, and it is always accessed under the object lock.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.health.StepBraceletViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityStepBraceletBindingImpl extends ActivityStepBraceletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are for views found by id. Slots 0 to 2 are the root, the title bar and the
        // time icon, which carry binding expressions.
        sViewsWithIds.put(R.id.cv_msg, 3);
        sViewsWithIds.put(R.id.tv_msg, 4);
        sViewsWithIds.put(R.id.smart_refresh, 5);
        sViewsWithIds.put(R.id.rv_content, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelShowCalendarAndroidViewViewOnClickListener;

    public ActivityStepBraceletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStepBraceletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a fixed slot, e.g. bindings[1] is the title bar and bindings[5] the
        // refresh layout; changing sViewsWithIds means changing these indexes too.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[2]
            , (TitleToolBarLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[5]
            , (TextView) bindings[4]
            );
        this.ivTime.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sees every field assigned; with no view model set yet,
        // that pass hands null listeners to both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it is inside the 0x3 mask, so both listeners are
                // recomputed on the next pass.
                mDirtyFlags = 0x2L;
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
        // Only variable id 23, the view model, is accepted; other ids return false so the caller
        // can tell nothing was set.
        if (23 == variableId) {
            setViewModel((StepBraceletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StepBraceletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting bit 0x1 marks the view model changed without clearing an invalidate-all bit
            // that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because this layout observes no fields; rebinds come only from setViewModel
        // and invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change arriving during this
        // pass sets a new bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl androidViewViewOnClickListener = null;
        TitleToolBarLayout.ToolbarItemViewListener viewModelToolbarItemViewListener = null;
        com.milador.smart.tablet.viewmodel.health.StepBraceletViewModel viewModel = mViewModel;

        // Example: flags 0x2 after invalidateAll give 0x2 & 0x3 = 2, so the listeners are rebuilt
        // from whatever view model is current, or left null if there is none.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::showCalendar
                    androidViewViewOnClickListener = (((mViewModelShowCalendarAndroidViewViewOnClickListener == null) ? (mViewModelShowCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowCalendarAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::handleTitleBarItemClick()
                    viewModelToolbarItemViewListener = viewModel.handleTitleBarItemClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both adapters run even when the values are null, so removing the view model unhooks
            // the old handlers instead of keeping them.
            BindingAdapters.setOnClickListener(this.ivTime, androidViewViewOnClickListener, 0, 0L);
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelToolbarItemViewListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The stub is created once and reused; only its target view model changes between rebinds.
         */
        private StepBraceletViewModel value;
        public OnClickListenerImpl setValue(StepBraceletViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed straight to showCalendar; value is non-null here whenever
            // the stub came from executeBindings.
            this.value.showCalendar(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
