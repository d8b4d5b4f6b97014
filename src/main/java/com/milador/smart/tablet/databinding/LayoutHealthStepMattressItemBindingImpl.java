/*
 * Fills one mattress-report row from a StepMattressItemViewData: a conclusion, sleep total, deep
 * and shallow durations, leave-bed and body-movement counts, a heart-rate line and the report
 * time. setViewData or a whole-object change notice sets bit 0x1 of mDirtyFlags, and invalidateAll
 * sets 0x2; each then calls requestRebind. executeBindings later takes and clears the flags under
 * the lock. When either low bit is set, it reads every value, formats it through string resources
 * and writes all the text views in one pass. Empty strings and counts of zero or less appear as
 * no_data inside the row's label format.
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
import com.milador.smart.tablet.widget.step.StepMattressItemViewData;
import com.library.utils.DateTimeUtil;
import com.milador.mvvm.utils.SafeUnbox;

public class LayoutHealthStepMattressItemBindingImpl extends LayoutHealthStepMattressItemBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra view-id map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Sleep total, shown as no_data inside str_health_sleep_duration_value when the view data's
     * value is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Deep duration, read only when the row is dirty and the view data is not null.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shallow duration, wrapped in str_health_shallow_duration_value.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Leave-bed count, formatted only when it is above zero.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Body-movement count, formatted only when it is above zero.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Heart-rate line: executeBindings sets its text, its colour from hrCode, and its visibility,
     * which it turns off when hrCode is -1.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings collects 9 views from the inflated root into an array by index; index 0 is the
     * StepLinearLayout and index 1 the time text, which the superclass keeps as slayoutStep and
     * tvTime.
     */
    public LayoutHealthStepMattressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutHealthStepMattressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the view data.
        super(bindingComponent, root, 1
            , (com.milador.smart.tablet.widget.step.StepLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Each mapped view has its tag cleared once its reference is stored.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        this.slayoutStep.setTag(null);
        this.tvTime.setTag(null);
        // invalidateAll at the end makes the first pass bind everything, even before any view data
        // is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x2; executeBindings treats 0x2 like 0x1 because it tests
     * the mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from any set, change or invalidate until executeBindings zeroes the flags.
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
     * Id 9 is the viewData variable of this layout; any other id leaves the binding unchanged and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewData((com.milador.smart.tablet.widget.step.StepMattressItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new object as observed slot 0, which moves the listener off the previous one,
     * then marks 0x1. A null value is allowed: it binds an empty conclusion and time, no_data for
     * the durations and counts, and, because hrCode falls back to 0, a visible heart-rate line in
     * the normal colour.
     */
    @Override
    public void setViewData(@Nullable com.milador.smart.tablet.widget.step.StepMattressItemViewData ViewData) {
        updateRegistration(0, ViewData);
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Only local field 0, the view data, is observed, so any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewData((com.milador.smart.tablet.widget.step.StepMattressItemViewData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the all-properties notice, marks the row dirty; a change to a single
     * property returns false and schedules nothing.
     */
    private boolean onChangeViewData(com.milador.smart.tablet.widget.step.StepMattressItemViewData ViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a change that arrives during binding sets
     * fresh bits and gets its own pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StepMattressItemViewData viewData = this.mViewData;
        // Non-zero when the view data was replaced or changed (0x1) or everything was invalidated
        // (0x2).
        long viewDataDirty = dirtyFlags & 0x3L;
        String shallowDuration;
        String sleepTotal;
        int leaveBedTimesValue;
        int bodyMovementTimesValue;
        boolean hasShallowDuration;
        boolean hasLeaveBedTimes;
        boolean hasSleepTotal;
        boolean hasBodyMovementTimes;
        boolean showHeartRate;
        int heartRateColor;
        String heartRateText;
        String conclusion;
        String timeText;

        if (viewDataDirty != 0) {
            String reportDateFormat = DateTimeUtil.TIME_TYPE_1;
            String timeFormat = DateTimeUtil.TIME_TYPE_8;
            // Registering again here keeps the listener on the current object after invalidateAll.
            updateRegistration(0, viewData);
            String hearRate;
            int leaveBedTimes;
            int bodyMovementTimes;
            int hrCode;
            String reportDate;
            if (viewData != null) {
                hearRate = viewData.getHearRate();
                shallowDuration = viewData.getShallowDuration();
                leaveBedTimes = viewData.getLeaveBedTimes();
                sleepTotal = viewData.getSleepTotal();
                conclusion = viewData.getConclusion();
                bodyMovementTimes = viewData.getBodyMovementTimes();
                hrCode = viewData.getHrCode();
                reportDate = viewData.getReportDate();
            }
            else {
                reportDate = null;
                hearRate = null;
                shallowDuration = null;
                sleepTotal = null;
                conclusion = null;
                leaveBedTimes = 0;
                bodyMovementTimes = 0;
                hrCode = 0;
            }
            // The heart-rate text is formatted even when the line ends up hidden.
            heartRateText = mboundView8.getResources().getString(R.string.health_heart_rate_value, hearRate);
            boolean shallowDurationEmpty = StringUtils.isEmpty(shallowDuration);
            leaveBedTimesValue = SafeUnbox.unbox(Integer.valueOf(leaveBedTimes));
            boolean sleepTotalEmpty = StringUtils.isEmpty(sleepTotal);
            bodyMovementTimesValue = SafeUnbox.unbox(Integer.valueOf(bodyMovementTimes));
            int hrCodeValue = SafeUnbox.unbox(Integer.valueOf(hrCode));
            // The report date is parsed with the TIME_TYPE_1 pattern, then the millis are
            // formatted again with TIME_TYPE_8 for tvTime.
            long reportTime = DateTimeUtil.getTimeMillisecond(reportDate, reportDateFormat);
            hasShallowDuration = !shallowDurationEmpty;
            // Counts must be strictly positive to show: 3 is shown, while 0 or a negative value
            // becomes no_data.
            hasLeaveBedTimes = leaveBedTimesValue > 0;
            hasSleepTotal = !sleepTotalEmpty;
            hasBodyMovementTimes = bodyMovementTimesValue > 0;
            // hrCode -1 hides the heart-rate line. 0 shows it in rgb_A8A9B7, and any other value
            // shows it in rgb_F54442: hrCode 2 is visible and uses rgb_F54442.
            showHeartRate = hrCodeValue != -1;
            boolean heartRateNormal = hrCodeValue == 0;
            timeText = DateTimeUtil.getSimpleNewChatTime(reportTime, true, timeFormat);
            if (viewDataDirty != 0) {
                if (hasShallowDuration) {
                    // These branch bits are tested further down to decide which values to compute.
                    // 0x20 marks that a shallow duration is present.
                    dirtyFlags |= 0x20L | 0x800L;
                }
                else {
                    dirtyFlags |= 0x10L | 0x400L;
                }
            }
            // The 0x4 to 0x2000 bits record which branch each test took; only 0x80 and 0x200 are
            // read below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasLeaveBedTimes) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasSleepTotal ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasBodyMovementTimes) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= heartRateNormal ? 0x8L : 0x4L;
            }
            int colorRes;
            if (heartRateNormal) {
                colorRes = R.color.rgb_A8A9B7;
            }
            else {
                colorRes = R.color.rgb_F54442;
            }
            heartRateColor = getColorFromResource(mboundView8, colorRes);
        }
        else {
            conclusion = null;
            heartRateText = null;
            timeText = null;
            shallowDuration = null;
            sleepTotal = null;
            hasShallowDuration = false;
            hasLeaveBedTimes = false;
            heartRateColor = 0;
            leaveBedTimesValue = 0;
            showHeartRate = false;
            hasSleepTotal = false;
            bodyMovementTimesValue = 0;
            hasBodyMovementTimes = false;
        }
        // the deep duration is read whenever the item is bound
        String deepDuration;
        if ((dirtyFlags & 0x3L) != 0 && viewData != null) {
            deepDuration = viewData.getDeepDuration();
        }
        else {
            deepDuration = null;
        }
        long bindDirty = dirtyFlags & 0x3L;
        String sleepTotalText;
        String shallowDurationText;
        if (bindDirty != 0) {
            // An empty value is swapped for no_data before it goes into the label format:
            // sleepTotal "" fills str_health_sleep_duration_value with the no_data text.
            String shallowDurationValue = !hasShallowDuration ? mboundView5.getResources().getString(R.string.no_data) : shallowDuration;
            String sleepTotalValue = !hasSleepTotal ? mboundView3.getResources().getString(R.string.no_data) : sleepTotal;
            shallowDurationText = mboundView5.getResources().getString(R.string.str_health_shallow_duration_value, shallowDurationValue);
            sleepTotalText = mboundView3.getResources().getString(R.string.str_health_sleep_duration_value, sleepTotalValue);
        }
        else {
            sleepTotalText = null;
            shallowDurationText = null;
        }
        String bodyMovementTimesValueText;
        // Bit 0x80 is set only when the count is above zero. For example, 3 becomes
        // health_body_movement_times_value with 3; 0 leaves null here, which the no_data branch
        // below replaces.
        if ((dirtyFlags & 0x80L) != 0) {
            bodyMovementTimesValueText = mboundView7.getResources()
                    .getString(R.string.health_body_movement_times_value, Integer.valueOf(bodyMovementTimesValue));
        }
        else {
            bodyMovementTimesValueText = null;
        }
        // Same pattern for leave-bed times, keyed on bit 0x200.
        String leaveBedTimesValueText = (dirtyFlags & 0x200L) != 0
                ? mboundView6.getResources().getString(R.string.health_leave_bed_times_value, Integer.valueOf(leaveBedTimesValue))
                : null;
        String bodyMovementTimesText;
        String leaveBedTimesText;
        String deepDurationText;
        if (bindDirty != 0) {
            // A null or empty deep duration shows no_data.
            String deepDurationValue = StringUtils.isEmpty(deepDuration) ? mboundView4.getResources().getString(R.string.no_data) : deepDuration;
            // The outer label is always filled, either with the formatted count or with no_data.
            String bodyMovementTimesShown = !hasBodyMovementTimes ? mboundView7.getResources().getString(R.string.no_data) : bodyMovementTimesValueText;
            String leaveBedTimesShown = !hasLeaveBedTimes ? mboundView6.getResources().getString(R.string.no_data) : leaveBedTimesValueText;
            deepDurationText = mboundView4.getResources().getString(R.string.str_health_deep_duration_value, deepDurationValue);
            bodyMovementTimesText = mboundView7.getResources().getString(R.string.str_health_body_movement_times_value, bodyMovementTimesShown);
            leaveBedTimesText = mboundView6.getResources().getString(R.string.str_health_leave_bed_times_value, leaveBedTimesShown);
        }
        else {
            deepDurationText = null;
            leaveBedTimesText = null;
            bodyMovementTimesText = null;
        }
        // Text, colour and visibility are all written only on a pass where 0x1 or 0x2 was set, so
        // they change together.
        if (bindDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, conclusion);
            TextViewBindingAdapter.setText(this.mboundView3, sleepTotalText);
            TextViewBindingAdapter.setText(this.mboundView4, deepDurationText);
            TextViewBindingAdapter.setText(this.mboundView5, shallowDurationText);
            TextViewBindingAdapter.setText(this.mboundView6, leaveBedTimesText);
            TextViewBindingAdapter.setText(this.mboundView7, bodyMovementTimesText);
            TextViewBindingAdapter.setText(this.mboundView8, heartRateText);
            this.mboundView8.setTextColor(heartRateColor);
            BindingAdapters.setInvisibleUnless(this.mboundView8, showHeartRate);
            TextViewBindingAdapter.setText(this.tvTime, timeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
