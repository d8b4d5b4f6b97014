/*
 * Connects a StepBloodOxygenViewModel to the inflated layout. The constructor sorts the views into
 * seven slots, and each rebind reads the view model to put a calendar click handler on ivTime and
 * a toolbar item listener on layoutTitleBar. State travels through mDirtyFlags: setViewModel and
 * invalidateAll raise it, each followed by requestRebind, and executeBindings clears it under the
 * object lock.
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
import com.milador.smart.tablet.viewmodel.health.StepBloodOxygenViewModel;
import com.milador.smart.tablet.widget.TitleToolBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityStepBloodoxygenBindingImpl extends ActivityStepBloodoxygenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions fill slots 3 to 6 of the seven-slot
        // array. Slots 0 to 2 hold the root, the title bar and the time icon.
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

    public ActivityStepBloodoxygenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStepBloodoxygenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers decide which view lands in each field, e.g. slot 2 becomes ivTime and
        // slot 6 becomes rvContent, so they must agree with sViewsWithIds.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x2 falls inside the 0x3 mask, so the next pass
                // reapplies both listeners whatever was pending.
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
        // 23 is the viewModel variable id, the same id notified in setViewModel. Any other id
        // returns false, and a value of the wrong type fails the cast.
        if (23 == variableId) {
            setViewModel((StepBloodOxygenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StepBloodOxygenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setViewModel and invalidateAll can cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a view model set during a
        // pass raises a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl androidViewViewOnClickListener = null;
        TitleToolBarLayout.ToolbarItemViewListener viewModelToolbarItemViewListener = null;
        com.milador.smart.tablet.viewmodel.health.StepBloodOxygenViewModel viewModel = mViewModel;

        // After setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so both values are recomputed;
        // a null view model leaves both locals null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::showCalendar
                    androidViewViewOnClickListener = (((mViewModelShowCalendarAndroidViewViewOnClickListener == null) ? (mViewModelShowCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowCalendarAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::handleTitleBarItemClick()
                    viewModelToolbarItemViewListener = viewModel.handleTitleBarItemClick();
                }
        }
        // Nulls are passed on too, so dropping the view model hands null to both adapters rather
        // than leaving handlers tied to the old model.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setOnClickListener(this.ivTime, androidViewViewOnClickListener, 0, 0L);
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelToolbarItemViewListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One listener object is kept in a field and re-pointed at the current view model on each
         * rebind.
         */
        private StepBloodOxygenViewModel value;
        public OnClickListenerImpl setValue(StepBloodOxygenViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // setValue returns this only for a non-null model, so a listener handed out by
            // executeBindings has a target here.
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
