/*
 * Concrete binding for activity_life_device_msg that wires a LifeDeviceMsgViewModel into two
 * views. Taps on ivTime reach the view model's showCalendar through a reusable
 * OnClickListenerImpl, and layoutTitleBar receives the handler returned by
 * handleTitleBarItemClick. No LiveData is observed, so only setViewModel and invalidateAll raise
 * dirty bits. executeBindings refreshes both views together whenever either bit is set.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milador.smart.tablet.R;

public class ActivityLifeDeviceMsgBindingImpl extends ActivityLifeDeviceMsgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids map views without binding expressions to slots 3 to 7 of the bindings array; slots
     * 0 to 2 are the root, the title bar and ivTime, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_msg, 3);
        sViewsWithIds.put(R.id.tv_msg, 4);
        sViewsWithIds.put(R.id.layout_device_msg_header, 5);
        sViewsWithIds.put(R.id.smart_refresh, 6);
        sViewsWithIds.put(R.id.rv_content, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelShowCalendarAndroidViewViewOnClickListener;

    public ActivityLifeDeviceMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLifeDeviceMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange, which returns false for every change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.milador.smart.tablet.widget.life.LifeDeviceMsgHeaderView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.ivTime.setTag(null);
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 lies inside the 0x3 mask used by executeBindings, so this bit alone forces both view
     * updates.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.life.LifeDeviceMsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x1 also falls inside mask 0x3, so a new view model retargets the click listener and
     * re-queries the title-bar handler.
     */
    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.life.LifeDeviceMsgViewModel ViewModel) {
        this.viewModel = ViewModel;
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
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.viewmodel.life.LifeDeviceMsgViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelShowCalendarAndroidViewViewOnClickListener = null;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClick = null;

        // Read and write steps share mask 0x3; with a null view model the listener and handler
        // stay null and are passed to the adapters as null.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created on first need and then reused; setValue points it
                // at the current view model and returns it, so later rebinds retarget it without a
                // new allocation.
                if (viewModel != null) {
                    // read viewModel::showCalendar
                    viewModelShowCalendarAndroidViewViewOnClickListener = (((mViewModelShowCalendarAndroidViewViewOnClickListener == null) ? (mViewModelShowCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowCalendarAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.handleTitleBarItemClick()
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
        /**
         * Target of onClick; setValue returns null instead of this when given null, so its result
         * can be handed straight to a view.
         */
        private com.milador.smart.tablet.viewmodel.life.LifeDeviceMsgViewModel value;
        public OnClickListenerImpl setValue(com.milador.smart.tablet.viewmodel.life.LifeDeviceMsgViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to showCalendar; here setValue is called only inside the
         * non-null check in executeBindings, so the listener reaches ivTime with a view model set.
         */
        @Override
        public void onClick(android.view.View arg0) {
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
