/*
 * Binds the step-PB screen's views to a StepPBViewModel. The calendar icon's click is routed to
 * the view model's showCalendar, and the title bar receives the view model's
 * handleTitleBarItemClick listener. setViewModel and invalidateAll record work in mDirtyFlags and
 * request a rebind. executeBindings consumes those bits under the lock and applies both listeners
 * through the binding adapters. Nothing inside the view model is observed, so only a new
 * setViewModel or invalidateAll refreshes the listeners.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milador.smart.tablet.R;

public class ActivityStepPbBindingImpl extends ActivityStepPbBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 come from view ids. Slots 1 and 2 (the title bar and the calendar icon) and
        // the root at 0 are bound without an id entry, and their tags are cleared after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_msg, 3);
        sViewsWithIds.put(R.id.tv_msg, 4);
        sViewsWithIds.put(R.id.smart_refresh, 5);
        sViewsWithIds.put(R.id.rv_content, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.milador.smart.tablet.databinding.ActivityStepPbBindingImpl.OnClickListenerImpl mViewModelShowCalendarAndroidViewViewOnClickListener;

    public ActivityStepPbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is the largest slot index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStepPbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.ivTime.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that bit 0x2 forces the first pass to set the listeners, to null if no
        // view model has been supplied yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which alone is enough to pass the 0x3
                // mask.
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
        // Only id 23, the view model, is accepted. Other ids return false with no change, and an
        // object of the wrong type throws ClassCastException at the cast.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.health.StepPBViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.health.StepPBViewModel ViewModel) {
        // Stored before the dirty bit is raised, so a rebind triggered by that bit reads this
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside the lock keeps bits raised by a concurrent
            // setViewModel for the following pass.
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.viewmodel.health.StepPBViewModel viewModel = mViewModel;
        com.milador.smart.tablet.viewmodel.health.StepPBViewModel viewModelAndroidViewViewShowCalendarAndroidViewViewShowCalendarAgrument = null;
        android.view.View.OnClickListener viewModelShowCalendarAndroidViewViewOnClickListener = null;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;

        // Example: a fresh binding has flags 0x2, and 0x2 & 0x3 = 2, so this runs. If viewModel is
        // null, both listeners remain null and the views are given null listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModel != null) {
                    // read viewModel::showCalendar
                    viewModelAndroidViewViewShowCalendarAndroidViewViewShowCalendarAgrument = viewModel;

                }
            if (viewModelAndroidViewViewShowCalendarAndroidViewViewShowCalendarAgrument != null) {
                // read viewModel::showCalendar
                viewModelShowCalendarAndroidViewViewOnClickListener = (((mViewModelShowCalendarAndroidViewViewOnClickListener == null) ? (mViewModelShowCalendarAndroidViewViewOnClickListener = new com.milador.smart.tablet.databinding.ActivityStepPbBindingImpl.OnClickListenerImpl()) : mViewModelShowCalendarAndroidViewViewOnClickListener)).setValue(viewModelAndroidViewViewShowCalendarAndroidViewViewShowCalendarAgrument);
            }
            }
            // read viewModel.handleTitleBarItemClick()
                if (viewModel != null) {
                    viewModelHandleTitleBarItemClick = viewModel.handleTitleBarItemClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.milador.smart.tablet.databinding.BindingAdapters.setOnClickListener(this.ivTime, viewModelShowCalendarAndroidViewViewOnClickListener, 0, 0L);
            com.milador.smart.tablet.databinding.TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.milador.smart.tablet.viewmodel.health.StepPBViewModel value;
        public OnClickListenerImpl setValue(com.milador.smart.tablet.viewmodel.health.StepPBViewModel value) {
            this.value = value;
            // A null view model gives null back, so no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the showCalendar method of the view model set at the
            // last bind.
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
