/*
 * Connects the step-message screen's views to a StepMsgViewModel. The calendar icon gets a click
 * listener that forwards to the view model's showCalendar, and the title bar gets the listener
 * returned by handleTitleBarItemClick. setViewModel and invalidateAll raise bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and passes the listeners to the binding adapters. No field of the view model is observed, so
 * only setViewModel or invalidateAll cause a rebind.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milador.smart.tablet.R;

public class ActivityStepMsgBindingImpl extends ActivityStepMsgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id fill binding slots 3 to 6. Slots 0 to 2 (the root, the title bar and
        // the calendar icon) are filled by mapBindings from the layout's other bound views, and
        // the constructor clears their tags.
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
    private com.milador.smart.tablet.databinding.ActivityStepMsgBindingImpl.OnClickListenerImpl mViewModelShowCalendarAndroidViewViewOnClickListener;

    public ActivityStepMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the highest index used here, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStepMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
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
        // invalidateAll runs last, so the first executeBindings sees bit 0x2 and applies the
        // listeners even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are replaced. 0x2 on its own still
                // passes the 0x3 mask in executeBindings.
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
        // Id 23 is the view-model variable. Any other id changes nothing and returns false,
        // telling the caller it was not handled. A value of another type fails the cast with
        // ClassCastException.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.dev.StepMsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.dev.StepMsgViewModel ViewModel) {
        // The field is assigned before the flag is raised, so a pass that sees bit 0x1 reads the
        // new view model.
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
            // The snapshot and reset happen under the lock, so a setViewModel racing with this
            // pass raises fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.viewmodel.dev.StepMsgViewModel viewModel = mViewModel;
        com.milador.smart.tablet.viewmodel.dev.StepMsgViewModel viewModelAndroidViewViewShowCalendarAndroidViewViewShowCalendarAgrument = null;
        android.view.View.OnClickListener viewModelShowCalendarAndroidViewViewOnClickListener = null;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs.
        // With a null view model both listeners stay null, and the adapters are handed null.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModel != null) {
                    // read viewModel::showCalendar
                    viewModelAndroidViewViewShowCalendarAndroidViewViewShowCalendarAgrument = viewModel;

                }
            if (viewModelAndroidViewViewShowCalendarAndroidViewViewShowCalendarAgrument != null) {
                // read viewModel::showCalendar
                viewModelShowCalendarAndroidViewViewOnClickListener = (((mViewModelShowCalendarAndroidViewViewOnClickListener == null) ? (mViewModelShowCalendarAndroidViewViewOnClickListener = new com.milador.smart.tablet.databinding.ActivityStepMsgBindingImpl.OnClickListenerImpl()) : mViewModelShowCalendarAndroidViewViewOnClickListener)).setValue(viewModelAndroidViewViewShowCalendarAndroidViewViewShowCalendarAgrument);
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
        private com.milador.smart.tablet.viewmodel.dev.StepMsgViewModel value;
        /**
         * Returns null for a null view model, so the caller gets no listener instead of one with
         * no target.
         */
        public OnClickListenerImpl setValue(com.milador.smart.tablet.viewmodel.dev.StepMsgViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to showCalendar on the view model given by the last
            // setValue.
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
