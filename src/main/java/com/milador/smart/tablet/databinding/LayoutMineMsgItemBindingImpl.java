/*
 * Keeps the message item's views in step with its MsgViewData. setViewData and change
 * notifications from the data object set bit 0x1 in mDirtyFlags, invalidateAll sets 0x2, and each
 * of them calls requestRebind. executeBindings later takes and clears the flags, reads the message
 * text and creation time, turns the time into a display string through DateTimeUtil, and writes
 * both into the TextViews. The flags can be touched from more than one thread, so every method
 * reads and writes them under the object's lock.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milador.smart.tablet.widget.mine.MsgViewData;
import com.milador.smart.tablet.widget.step.StepLinearLayout;
import com.library.utils.DateTimeUtil;

public class LayoutMineMsgItemBindingImpl extends LayoutMineMsgItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new or changed viewData and bit 0x2 a full invalidation. Starting at -1 sets
     * every bit until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts and no views located by id, so mapBindings finds all three bound
        // views through their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutMineMsgItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and returns an array of 3 slots, indexed by each view's
        // binding tag.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LayoutMineMsgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 leaves one slot for the observed MsgViewData. Index 0 is the root
        // StepLinearLayout, index 2 the message TextView and index 1 the time TextView.
        super(bindingComponent, root, 1
                , (StepLinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the binding markers that mapBindings used to find these views.
        this.slayoutStep.setTag(null);
        this.tvMsg.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it again for the same
        // view.
        setRootTag(root);
        // Makes the first executeBindings fill both TextViews even though no data has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 is replaced. Both bits fall inside the
            // 0x3 mask that executeBindings tests, so a full rebind follows either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the variable id this layout assigns to viewData. Any other id returns false, so
        // callers can tell the variable was not handled.
        if (9 == variableId) {
            setViewData((MsgViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable MsgViewData viewData) {
        // Moves the listener in local slot 0 from the old data object to the new one before
        // storing it, so notifications from the old object stop dirtying this binding.
        updateRegistration(0, viewData);
        this.viewData = viewData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that viewData changed, then schedules
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the only observed object, registered by setViewData and
                // executeBindings.
                return onChangeViewData((MsgViewData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewData(MsgViewData ViewData, int fieldId) {
        // Only a notification carrying field id 0 dirties the binding; any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, then does the work outside it, so a
            // setter running meanwhile leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MsgViewData ViewData = this.viewData;
        String viewdataMsgText = null;
        String viewdataTimeString = null;
        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 is non-zero, so the
        // views are written. A pass with flags 0 writes nothing.
        long dirtyFlagsAndBinding0 = dirtyFlags & 0x3L;
        if (dirtyFlagsAndBinding0 != 0) {
            String dateFormat = DateTimeUtil.TIME_TYPE_1;
            // Re-registers slot 0 with whatever object viewData holds at bind time.
            updateRegistration(0, ViewData);
            if (ViewData != null) {
                viewdataMsgText = ViewData.getMsgText();
                viewdataTimeString = ViewData.getCreateTime();
            }
            // Runs even when ViewData is null, in which case a null time string is parsed with the
            // TIME_TYPE_1 pattern. The parsed milliseconds are then formatted for display, and
            // that result replaces the raw string.
            String timeString = DateTimeUtil.getSimpleNewChatTime(DateTimeUtil.getTimeMillisecond(viewdataTimeString, dateFormat), true);
            viewdataTimeString = timeString;
        }
        if ((dirtyFlagsAndBinding0) != 0) {
            TextViewBindingAdapter.setText(this.tvMsg, viewdataMsgText);
            TextViewBindingAdapter.setText(this.tvTime, viewdataTimeString);
        }
    }
}
