/*
 * Binds the mattress step layout to a StepMattressViewModel. Each rebind links the time icon's
 * click to showCalendar and gives the title bar the handleTitleBarItemClick listener. Bits in
 * mDirtyFlags record what changed: setViewModel sets 0x1, and invalidateAll replaces the flags
 * with 0x2. executeBindings reads and clears those bits under a lock, then updates both views when
 * either bit was set.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.viewmodel.health.StepMattressViewModel;

/**
 * Holds the root LinearLayout and a single reusable click listener. Every access to mDirtyFlags is
 * synchronized on this.
 */
public class ActivityStepMattressBindingImpl extends ActivityStepMattressBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sets the array slots for views located by id. The root and slots 1 and 2 are found
        // another way, giving 7 slots, indexed 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_msg, 3);
        sViewsWithIds.put(R.id.tv_msg, 4);
        sViewsWithIds.put(R.id.smart_refresh, 5);
        sViewsWithIds.put(R.id.rv_content, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelShowCalendarAndroidViewViewOnClickListener;

    public ActivityStepMattressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the view tree once. Each slot it fills is then cast by the private
        // constructor, so slot numbers here and in the static block must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStepMattressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the title bar, time icon and root now that those views are held
        // directly.
        this.ivTime.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings push listeners even when no model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x2 lies inside the 0x3 mask, so it alone
                // recomputes both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means at least one bit, 0x1 or 0x2, still awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 23 is handled. Other ids return false with no effect, and a value of another
        // type under 23 throws from the cast.
        if (23 == variableId) {
            setViewModel((StepMattressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StepMattressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps any pending 0x2 bit. For example, after invalidateAll the flags are 0x2,
            // and setViewModel makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched (field count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step keeps a model change made during binding for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StepMattressViewModel viewModel = mViewModel;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClickViewModel = null;
        android.view.View.OnClickListener viewModelShowCalendarAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both listeners null, and null is what the views receive. The
                // cached listener object keeps its previous model.
                if (viewModel != null) {
                    // read viewModel::showCalendar
                    viewModelShowCalendarAndroidViewViewOnClickListener = (((mViewModelShowCalendarAndroidViewViewOnClickListener == null) ? (mViewModelShowCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowCalendarAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.handleTitleBarItemClick()
                    viewModelHandleTitleBarItemClickViewModel = viewModel.handleTitleBarItemClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reached for either bit, so a model change and a full invalidate refresh both views
            // alike.
            BindingAdapters.setOnClickListener(this.ivTime, viewModelShowCalendarAndroidViewViewOnClickListener, 0, 0L);
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClickViewModel);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private StepMattressViewModel value;
        public OnClickListenerImpl setValue(StepMattressViewModel value) {
            this.value = value;
            // Only ever called here with a non-null model, so it returns this. The same object is
            // reused by replacing its model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model most recently stored by setValue.
            value.showCalendar(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
