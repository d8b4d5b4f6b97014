/*
 * Binds a StepBsViewModel to its screen. The constructor maps seven views into slots and requests
 * a first rebind. Each rebind gives ivTime a click handler that calls showCalendar on the model,
 * and gives layoutTitleBar the listener returned by handleTitleBarItemClick. The two dirty bits in
 * mDirtyFlags, one for the model and one for invalidate-all, are the only state shared between
 * setters and the rebind.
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
import com.milador.smart.tablet.viewmodel.health.StepBsViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityStepBsBindingImpl extends ActivityStepBsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no expressions and take slots 3 to 6. The root, title bar
        // and time icon fill slots 0 to 2.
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

    public ActivityStepBsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStepBsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are filled from fixed slots, e.g. bindings[3] becomes cvMsg and bindings[4]
        // becomes tvMsg; the indexes must match sViewsWithIds.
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
        // Runs after every field is set, so the first pass can safely touch ivTime and
        // layoutTitleBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any other pending bit; since it lies inside 0x3, the next pass
                // recomputes everything.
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
        // Id 23 is routed to setViewModel, with a cast that fails for a non-StepBsViewModel. Any
        // other id leaves the binding untouched and returns false.
        if (23 == variableId) {
            setViewModel((StepBsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StepBsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the model change; OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock lets concurrent setters mark a new pass
            // instead of losing their change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl androidViewViewOnClickListener = null;
        TitleToolBarLayout.ToolbarItemViewListener viewModelToolbarItemViewListener = null;
        com.milador.smart.tablet.viewmodel.health.StepBsViewModel viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the listener stub
        // is re-pointed and the toolbar listener fetched again; a null model leaves both null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::showCalendar
                    androidViewViewOnClickListener = (((mViewModelShowCalendarAndroidViewViewOnClickListener == null) ? (mViewModelShowCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowCalendarAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::handleTitleBarItemClick()
                    viewModelToolbarItemViewListener = viewModel.handleTitleBarItemClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs with null values too, so a cleared view model passes null to both adapters.
            BindingAdapters.setOnClickListener(this.ivTime, androidViewViewOnClickListener, 0, 0L);
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelToolbarItemViewListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One stub is kept per binding and reused, with its target swapped on each rebind.
         */
        private StepBsViewModel value;
        public OnClickListenerImpl setValue(StepBsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view; the stub is only handed out with a non-null value, so the
            // call has a target.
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
