/*
 * Fills one sleep-history list row from a SleepHistoryItemViewData. The view data arrives through
 * setViewData or setVariable, which marks the row dirty and asks for a rebind. Later,
 * executeBindings reads every property, formats each one through string resources and writes the
 * results into the row's text views. Two dirty bits are shared under the object's lock: 0x1 for a
 * new or wholly changed view data, and 0x2 for a full invalidation. executeBindings takes and
 * clears both before binding. Empty durations and zero counts show the no_data string instead of a
 * value, and an hrCode of -1 reaches setInvisibleUnless as false.
 */
package com.milador.smart.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvivia.base.utils.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.health.SleepHistoryItemViewData;
import com.library.utils.DateTimeUtil;
import com.milador.mvvm.utils.SafeUnbox;

public class LayoutSleepHistoryItemBindingImpl extends LayoutSleepHistoryItemBinding {

    /**
     * Both tables are null: the row has no included layouts, and no view is located by an id
     * entry, so every bound view is found through its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root and the text views in slots 3 to 8 are held as private fields here; the views in
     * slots 1, 2 and 9 are stored by the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the root into a ten-slot array, with the root at index 0, and the private
     * constructor splits that array among the fields.
     */
    public LayoutSleepHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutSleepHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, slot 0, which setViewData and
        // executeBindings register the view data into.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each tag is cleared once its view has been captured, after mapBindings has used the tags
        // to locate the views.
        this.ivAdvise.setTag(null);
        this.ivState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvHistoryTime.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every dirty bit; invalidateAll replaces them
        // with just 0x2, so the first pass still formats every view.
        invalidateAll();
    }

    /**
     * The flags are assigned rather than ORed, so a pending 0x1 is dropped; every block in
     * executeBindings tests 0x3, which 0x2 alone satisfies, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, whether it came from invalidateAll, setViewData or
     * a change notification; executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted, the same id setViewData reports through
     * notifyPropertyChanged. Any other id leaves the binding untouched and returns false, and a
     * variable of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewData((com.milador.smart.tablet.widget.health.SleepHistoryItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the slot-0 observer from the old view data to the new one before
     * the field is replaced. Only then is bit 0x1 set and a rebind requested.
     */
    @Override
    public void setViewData(@Nullable com.milador.smart.tablet.widget.health.SleepHistoryItemViewData ViewData) {
        updateRegistration(0, ViewData);
        this.viewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered slot, so every notification from the view data goes to
     * onChangeViewData; returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewData((com.milador.smart.tablet.widget.health.SleepHistoryItemViewData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, marks the row dirty. A notification for a single
     * property returns false and triggers no rebind, so the view data must signal a full change
     * for the row to refresh.
     */
    private boolean onChangeViewData(com.milador.smart.tablet.widget.health.SleepHistoryItemViewData ViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are copied and cleared under the lock, so a change that arrives mid-pass sets
     * fresh bits and is bound on the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SleepHistoryItemViewData viewData = this.viewData;
        java.lang.String viewDataHearRate = null;
        java.lang.String viewDataProposal = null;
        java.lang.String viewDataShallowDuration = null;
        int viewDataLeaveBedTimes = 0;
        java.lang.String viewDataSleepTotal = null;
        java.lang.String viewDataConclusion = null;
        int viewDataBodyMovementTimes = 0;
        int viewDataHrCode = 0;
        java.lang.String viewDataReportDate = null;
        java.lang.String viewDataDeepDuration = null;
        java.lang.String heartRateText = null;
        java.lang.String proposalText = null;
        int leaveBedTimes = 0;
        int bodyMovementTimes = 0;
        boolean hasShallowDuration = false;
        boolean hasSleepTotal = false;
        boolean hasLeaveBedTimes = false;
        boolean hasBodyMovementTimes = false;
        boolean hrCodeValid = false;
        java.lang.String historyTime = null;
        java.lang.String shallowDurationText = null;
        java.lang.String sleepDurationText = null;
        java.lang.String bodyMovementTimesValue = null;
        java.lang.String leaveBedTimesValue = null;
        java.lang.String deepDurationText = null;
        java.lang.String bodyMovementTimesText = null;
        java.lang.String leaveBedTimesText = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // Slot 0 is registered again with the very object whose values are read below, so
                // the observer follows the view data that was actually bound.
                updateRegistration(0, viewData);
                // With null view data every string stays null and every count stays 0. As a
                // result, both counts fall back to no_data and an hrCode of 0 still counts as
                // valid.
                if (viewData != null) {
                    // read viewData.hearRate
                    viewDataHearRate = viewData.getHearRate();
                    // read viewData.proposal
                    viewDataProposal = viewData.getProposal();
                    // read viewData.shallowDuration
                    viewDataShallowDuration = viewData.getShallowDuration();
                    // read viewData.leaveBedTimes
                    viewDataLeaveBedTimes = viewData.getLeaveBedTimes();
                    // read viewData.sleepTotal
                    viewDataSleepTotal = viewData.getSleepTotal();
                    // read viewData.conclusion
                    viewDataConclusion = viewData.getConclusion();
                    // read viewData.bodyMovementTimes
                    viewDataBodyMovementTimes = viewData.getBodyMovementTimes();
                    // read viewData.hrCode
                    viewDataHrCode = viewData.getHrCode();
                    // read viewData.reportDate
                    viewDataReportDate = viewData.getReportDate();
                }

                // The heart-rate and proposal texts are wrapped in their label formats on every
                // dirty pass, even when the raw values are null.
                heartRateText = mboundView8.getResources().getString(R.string.health_heart_rate_value, viewDataHearRate);
                proposalText = ivAdvise.getResources().getString(R.string.str_sleep_suggestions_proposal_value, viewDataProposal);
                hasShallowDuration = !StringUtils.isEmpty(viewDataShallowDuration);
                leaveBedTimes = SafeUnbox.unbox(Integer.valueOf(viewDataLeaveBedTimes));
                hasSleepTotal = !StringUtils.isEmpty(viewDataSleepTotal);
                bodyMovementTimes = SafeUnbox.unbox(Integer.valueOf(viewDataBodyMovementTimes));
                int hrCode = SafeUnbox.unbox(Integer.valueOf(viewDataHrCode));
                // The report date is parsed with the TIME_TYPE_1 pattern into milliseconds, and
                // getSimpleNewChatTime then turns those milliseconds into the text for
                // tvHistoryTime.
                long reportTime = DateTimeUtil.getTimeMillisecond(viewDataReportDate, DateTimeUtil.TIME_TYPE_1);
                // Example: a leaveBedTimes of 3 gives true and later sets bit 0x80, so the count
                // gets formatted; 0 or a negative count gives false, and the row shows no_data.
                hasLeaveBedTimes = leaveBedTimes > 0;
                hasBodyMovementTimes = bodyMovementTimes > 0;
                // -1 is the one hrCode that makes hrCodeValid false; any other value, 0 included,
                // keeps it true.
                hrCodeValid = hrCode != -1;
                historyTime = DateTimeUtil.getSimpleNewChatTime(reportTime, true);
                if((dirtyFlags & 0x3L) != 0) {
                    // These local bits record which branch each check took. Only 0x20 and 0x80
                    // gate later work: formatting the body-movement and leave-bed counts.
                    if(hasShallowDuration) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasLeaveBedTimes) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasSleepTotal) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasBodyMovementTimes) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // the deep duration is read whenever the row is rebound
        if ((dirtyFlags & 0x3L) != 0) {
                // This value is read outside the first block but under the same 0x3 test, so it
                // refreshes on exactly the same passes as the other properties.
                if (viewData != null) {
                    // read viewData.deepDuration
                    viewDataDeepDuration = viewData.getDeepDuration();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Shallow and total sleep fall back to no_data when empty. Example: an empty
                // sleepTotal makes hasSleepTotal false, so mboundView3 gets the sleep-duration
                // label around no_data.
                shallowDurationText = mboundView5.getResources().getString(R.string.str_health_shallow_duration_value,
                        hasShallowDuration ? viewDataShallowDuration : mboundView5.getResources().getString(R.string.no_data));
                sleepDurationText = mboundView3.getResources().getString(R.string.str_health_sleep_duration_value,
                        hasSleepTotal ? viewDataSleepTotal : mboundView3.getResources().getString(R.string.no_data));
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Example: a bodyMovementTimes of 5 sets bit 0x20, so the count text is built here
                // and then picked up below because hasBodyMovementTimes is true.
                bodyMovementTimesValue = mboundView7.getResources().getString(R.string.health_body_movement_times_value, bodyMovementTimes);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                leaveBedTimesValue = mboundView6.getResources().getString(R.string.health_leave_bed_times_value, leaveBedTimes);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Deep duration falls back to no_data when its own value is empty.
                java.lang.String deepDuration = !StringUtils.isEmpty(viewDataDeepDuration) ? viewDataDeepDuration : mboundView4.getResources().getString(R.string.no_data);
                // Each count text is used only when its has-flag is true, which is exactly when
                // its bit was set, so a null value from a skipped format never reaches a view.
                java.lang.String bodyMovement = hasBodyMovementTimes ? bodyMovementTimesValue : mboundView7.getResources().getString(R.string.no_data);
                java.lang.String leaveBed = hasLeaveBedTimes ? leaveBedTimesValue : mboundView6.getResources().getString(R.string.no_data);
                deepDurationText = mboundView4.getResources().getString(R.string.str_health_deep_duration_value, deepDuration);
                bodyMovementTimesText = mboundView7.getResources().getString(R.string.str_health_body_movement_times_value, bodyMovement);
                leaveBedTimesText = mboundView6.getResources().getString(R.string.str_health_leave_bed_times_value, leaveBed);
        }
        // Every view in the row is written under the same 0x3 test, so any single change rewrites
        // the whole row.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.ivAdvise, proposalText);
            TextViewBindingAdapter.setText(this.ivState, viewDataConclusion);
            TextViewBindingAdapter.setText(this.mboundView3, sleepDurationText);
            TextViewBindingAdapter.setText(this.mboundView4, deepDurationText);
            TextViewBindingAdapter.setText(this.mboundView5, shallowDurationText);
            TextViewBindingAdapter.setText(this.mboundView6, leaveBedTimesText);
            TextViewBindingAdapter.setText(this.mboundView7, bodyMovementTimesText);
            TextViewBindingAdapter.setText(this.mboundView8, heartRateText);
            // hrCodeValid is applied to mboundView8 only after its heart-rate text has been set.
            com.milador.smart.tablet.databinding.BindingAdapters.setInvisibleUnless(this.mboundView8, hrCodeValid);
            TextViewBindingAdapter.setText(this.tvHistoryTime, historyTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
