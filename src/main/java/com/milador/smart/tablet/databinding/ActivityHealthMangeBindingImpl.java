/*
 * Binds a health summary screen: a view model supplies the title bar action handler and a click
 * handler for one container, while a health entity supplies report text, four vital readings with
 * state codes, and mattress sleep figures. Each setter stores its variable, marks a dirty bit and
 * requests a rebind. The bits are 0x1 for the view model, 0x2 for the entity and 0x4 after
 * invalidateAll. executeBindings later takes and clears those bits under the object lock. In that
 * pass, each state code and sleep figure sets extra bits in a local copy of the flags, and those
 * bits decide which text and color each view gets, with no_data standing in for absent values.
 * Views are written only in the final two blocks, grouped by which variable changed.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvivia.base.utils.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.mvvm.utils.SafeUnbox;

/**
 * Holds the bound views of the layout and turns its two variables into view text, text colors and
 * listeners. Every view update goes through executeBindings.
 */
public class ActivityHealthMangeBindingImpl extends ActivityHealthMangeBinding {

    /**
     * No included layouts are merged into this layout, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no bound expression to their slots in the bindings array. Slots 15
     * to 21 come from here and are handed to the base class fields, while the remaining views are
     * found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layouts_device_msg, 15);
        sViewsWithIds.put(R.id.iv_device_close, 16);
        sViewsWithIds.put(R.id.tv_device_buy, 17);
        sViewsWithIds.put(R.id.tv_msg_by, 18);
        sViewsWithIds.put(R.id.layout_sleep_data, 19);
        sViewsWithIds.put(R.id.layout_sleep_duration, 20);
        sViewsWithIds.put(R.id.layout_sober_times, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds slot N of the bindings array. Slots 2 to 8 and 10 to 14 are text
     * views written in executeBindings, and slot 9 receives the sleep report click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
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
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl mViewModelGoSleepReportAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Resolves all 22 slots from the root view using the layout tags and sViewsWithIds, then hands
     * the filled array to the private constructor.
     */
    public ActivityHealthMangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the id-only slots, plus the title bar from slot 1, to the base class. It keeps the
     * tagged slots in its own fields and clears each tag once the view is resolved.
     */
    private ActivityHealthMangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. It matches onFieldChange, which never
        // reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.milador.smart.tablet.widget.TitleToolBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.layoutTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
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
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which both the 0x5 and 0x6 masks test, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already selects every branch in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Only schedules the pass; views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings clears the flags, and again
     * after any setter until the next pass runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 23 goes to the view model and 26 to the entity. Any other id
        // returns false so the caller knows the variable is not part of this layout. A value of
        // the wrong type fails at the cast.
        if (23 == variableId) {
            setViewModel((com.milador.smart.tablet.viewmodel.health.HealthMainViewModel) variable);
        }
        else if (26 == variableId) {
            setHealthMangeEntity((com.milador.smart.tablet.entities.health.HealthMangeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.milador.smart.tablet.viewmodel.health.HealthMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is picked up by the 0x5 mask, so only the title bar action and the click
            // listener are rebound.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 23 changed before the rebind is queued.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setHealthMangeEntity(@Nullable com.milador.smart.tablet.entities.health.HealthMangeEntity healthMangeEntity) {
        this.mHealthMangeEntity = healthMangeEntity;
        synchronized(this) {
            // Bit 0x2 is picked up by the 0x6 mask, so only the entity-driven texts and colors are
            // rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter running during this pass therefore
        // sets fresh bits and requests another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass uses one pair even if a setter
        // replaces them meanwhile.
        com.milador.smart.tablet.viewmodel.health.HealthMainViewModel viewModel = mViewModel;
        com.milador.smart.tablet.entities.health.HealthMangeEntity healthMangeEntity = mHealthMangeEntity;
        OnClickListenerImpl viewModelGoSleepReportAndroidViewViewOnClickListener = null;
        com.milador.smart.tablet.widget.TitleToolBarLayout.ToolbarItemViewListener viewModelHandleTitleBarItemClickViewModelOnTitleBarItemAction = null;
        java.lang.String healthMangeEntityReportsSuggest = null;
        java.lang.String healthMangeEntityReportsContent = null;
        // State codes start at 0. With a null entity they keep that value, so each reading takes
        // the present-and-normal path and formats its default value.
        int healthMangeEntityBsStateCode = 0;
        int healthMangeEntitySpoStateCode = 0;
        int healthMangeEntityHrStateCode = 0;
        int healthMangeEntityBpStateCode = 0;
        com.milador.smart.tablet.entities.health.MattressReportEntity healthMangeEntityMattressReport = null;
        int healthMangeEntityLeaveBedTimes = 0;
        int healthMangeEntityMattressReportBodyMovementTimes = 0;
        java.lang.String healthMangeEntityMattressReportShallowDuration = null;
        java.lang.String healthMangeEntityMattressReportSleepTotal = null;
        java.lang.String healthMangeEntityMattressReportDeepDuration = null;
        java.lang.String healthMangeEntityBp = null;
        int healthMangeEntityLeaveBedTimesInt0 = 0;
        int healthMangeEntityBodyMovementTimesInt0 = 0;
        boolean hasBs = false;
        boolean bsNormal = false;
        boolean hasSpo = false;
        boolean spoNormal = false;
        boolean hasHr = false;
        boolean hrMissing = false;
        boolean hrNormal = false;
        boolean bpNormal = false;
        boolean hasBp = false;
        boolean hasLeaveBedTimes = false;
        boolean hasShallowDuration = false;
        boolean hasSleepTotal = false;
        boolean hasBodyMovementTimes = false;
        java.lang.String bodyMovementTimesValueText = null;
        java.lang.String leaveBedTimesValueText = null;
        java.lang.String hrStateText = null;
        java.lang.String shallowDurationText = null;
        java.lang.String spoText = null;
        java.lang.String bsText = null;
        java.lang.String hrText = null;
        java.lang.String bpText = null;
        java.lang.String leaveBedTimesText = null;
        java.lang.String bodyMovementTimesText = null;
        java.lang.String deepDurationText = null;
        boolean bsNormalColor = false;
        boolean spoNormalColor = false;
        boolean hrNormalColor = false;
        // Starts true because the bp color is recomputed only when bp is not normal. A normal bp
        // therefore keeps the rgb_A8A9B7 color.
        boolean bpNormalColor = true;
        boolean bpMissing = false;
        int spoTextColor = 0;
        int hrTextColor = 0;
        int hrStateTextColor = 0;
        int bsTextColor = 0;
        int bpTextColor = 0;

        // Runs when the view model changed or after invalidateAll. A null view model leaves both
        // handlers null, and the final block applies those nulls.
        if ((dirtyFlags & 0x5L) != 0) {

                // Reuses one cached OnClickListenerImpl across passes and only repoints it at the
                // current view model.
                if (viewModel != null) {
                    // read viewModel::goSleepReport
                    viewModelGoSleepReportAndroidViewViewOnClickListener = (((mViewModelGoSleepReportAndroidViewViewOnClickListener == null) ? (mViewModelGoSleepReportAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelGoSleepReportAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.handleTitleBarItemClick()
                    viewModelHandleTitleBarItemClickViewModelOnTitleBarItemAction = viewModel.handleTitleBarItemClick();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (healthMangeEntity != null) {
                    healthMangeEntityReportsSuggest = healthMangeEntity.getReportsSuggest();
                    healthMangeEntityBsStateCode = healthMangeEntity.getBsStateCode();
                    healthMangeEntitySpoStateCode = healthMangeEntity.getSpoStateCode();
                    healthMangeEntityHrStateCode = healthMangeEntity.getHrStateCode();
                    healthMangeEntityMattressReport = healthMangeEntity.getMattressReport();
                    healthMangeEntityReportsContent = healthMangeEntity.getReportsContent();
                    healthMangeEntityBpStateCode = healthMangeEntity.getBpStateCode();
                }
                int safeBsStateCode = SafeUnbox.unbox(healthMangeEntityBsStateCode);
                int safeSpoStateCode = SafeUnbox.unbox(healthMangeEntitySpoStateCode);
                int safeHrStateCode = SafeUnbox.unbox(healthMangeEntityHrStateCode);
                int safeBpStateCode = SafeUnbox.unbox(healthMangeEntityBpStateCode);

                // Without a mattress report, the leave bed and body movement counts stay 0 and the
                // duration strings stay null.
                if (healthMangeEntityMattressReport != null) {
                    healthMangeEntityLeaveBedTimes = healthMangeEntityMattressReport.getLeaveBedTimes();
                    healthMangeEntityMattressReportShallowDuration = healthMangeEntityMattressReport.getShallowDuration();
                    healthMangeEntityMattressReportSleepTotal = healthMangeEntityMattressReport.getSleepTotal();
                    healthMangeEntityMattressReportBodyMovementTimes = healthMangeEntityMattressReport.getBodyMovementTimes();
                }
            // a state code of -1 means no measurement, 0 means a normal value
            hasBs = (safeBsStateCode != -1);
            bsNormal = (safeBsStateCode == 0);
            hasSpo = (safeSpoStateCode != -1);
            spoNormal = (safeSpoStateCode == 0);
            hasHr = (safeHrStateCode != -1);
            hrMissing = (safeHrStateCode == -1);
            hrNormal = (safeHrStateCode == 0);
            bpNormal = (safeBpStateCode == 0);
            hasBp = (safeBpStateCode != -1);
            healthMangeEntityLeaveBedTimesInt0 = SafeUnbox.unbox(healthMangeEntityLeaveBedTimes);
            boolean shallowDurationEmpty = StringUtils.isEmpty(healthMangeEntityMattressReportShallowDuration);
            boolean sleepTotalEmpty = StringUtils.isEmpty(healthMangeEntityMattressReportSleepTotal);
            healthMangeEntityBodyMovementTimesInt0 = SafeUnbox.unbox(healthMangeEntityMattressReportBodyMovementTimes);
            // These extra bits record which branch each value took, and later blocks test them to
            // decide which strings to format. The repeated 0x6 test always passes here, because
            // this whole block already required it.
            if ((dirtyFlags & 0x6L) != 0) {
                if(hasBs) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(bsNormal) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasSpo) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(spoNormal) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasHr) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hrMissing) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Tests 0x20, which is set just above only when hr is not missing. The normal or
            // not_normal label is therefore prepared only for a present reading.
            if((dirtyFlags & 0x20L) != 0) {
                if(hrNormal) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hrNormal) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(bpNormal) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasBp) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Counts must be above 0 to be shown, so 0 or a negative count falls back to no_data.
            // The duration strings only need to be non-empty according to StringUtils.isEmpty.
            hasLeaveBedTimes = (healthMangeEntityLeaveBedTimesInt0 > 0);
            hasShallowDuration = !shallowDurationEmpty;
            hasSleepTotal = !sleepTotalEmpty;
            hasBodyMovementTimes = (healthMangeEntityBodyMovementTimesInt0 > 0);
            if((dirtyFlags & 0x6L) != 0) {
                if(hasLeaveBedTimes) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasShallowDuration) {
                        dirtyFlags |= 0x100000000L | 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L | 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasSleepTotal) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasBodyMovementTimes) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        // Formats the count only when it is positive. For example, a count of 3 fills
        // health_body_movement_times_value with 3, while 0 leaves this null and the no_data
        // fallback below applies.
        if ((dirtyFlags & 0x400000000L) != 0) {
            bodyMovementTimesValueText = mboundView14.getResources().getString(R.string.health_body_movement_times_value, healthMangeEntityBodyMovementTimesInt0);
        }
        // Same rule as body movement: a leave bed count of 2 becomes health_leave_bed_times_value
        // with 2, and 0 skips formatting.
        if ((dirtyFlags & 0x10L) != 0) {
            leaveBedTimesValueText = mboundView13.getResources().getString(R.string.health_leave_bed_times_value, healthMangeEntityLeaveBedTimesInt0);
        }
        // Picks the normal or not_normal label from the hr state code. A missing reading is
        // replaced by no_data further down.
        if ((dirtyFlags & 0x20L) != 0) {
            hrStateText = (hrNormal) ? (mboundView8.getResources().getString(R.string.normal)) : (mboundView8.getResources().getString(R.string.not_normal));
        }
        // True only when bs is not normal and its code is -1, so a missing reading keeps the
        // rgb_A8A9B7 color. A normal code sets the flag true further down. Only a present abnormal
        // code, for example 2, ends up false and shows rgb_F54442.
        bsNormalColor = ((dirtyFlags & 0x800000L) != 0) && healthMangeEntityBsStateCode == -1;
        if ((dirtyFlags & 0x6L) != 0) {
            if (!hasSleepTotal) {
                // Overwrites the sleep total in place, so the same variable feeds mboundView10 in
                // both the present and the empty case.
                healthMangeEntityMattressReportSleepTotal = mboundView10.getResources().getString(R.string.no_data);
            }
            shallowDurationText = (hasShallowDuration) ? (healthMangeEntityMattressReportShallowDuration) : (mboundView12.getResources().getString(R.string.no_data));
        }
        // True only for a non-normal bp whose code is -1. It decides the bp color below.
        bpMissing = ((dirtyFlags & 0x8000000000L) != 0) && healthMangeEntityBpStateCode == -1;
        // Reached only when spo is present, and formats the value as a double into
        // health_spo_value.
        if ((dirtyFlags & 0x40000000L) != 0) {
            double healthMangeEntitySpo = SafeUnbox.unbox(healthMangeEntity != null ? healthMangeEntity.getSpo() : 0.0);
            spoText = mboundView6.getResources().getString(R.string.health_spo_value, healthMangeEntitySpo);
        }
        // Same rule as bs: a missing hr gets the rgb_A8A9B7 color, and a normal hr is set true
        // further down.
        hrNormalColor = ((dirtyFlags & 0x200000L) != 0) && healthMangeEntityHrStateCode == -1;
        if ((dirtyFlags & 0x10000L) != 0) {
            double healthMangeEntityBs = SafeUnbox.unbox(healthMangeEntity != null ? healthMangeEntity.getBs() : 0.0);
            bsText = mboundView7.getResources().getString(R.string.health_bs_value, healthMangeEntityBs);
        }
        // Deep duration is read whenever the entity is bound.
        if ((dirtyFlags & 0x6L) != 0 && healthMangeEntityMattressReport != null) {
            healthMangeEntityMattressReportDeepDuration = healthMangeEntityMattressReport.getDeepDuration();
        }
        // Same rule for spo: missing spo starts true here, and normal spo is set true further
        // down.
        spoNormalColor = ((dirtyFlags & 0x20000L) != 0) && healthMangeEntitySpoStateCode == -1;
        if ((dirtyFlags & 0x100000L) != 0) {
            // Runs only for a present hr reading and formats it as an int into health_hr_value.
            int healthMangeEntityHr = SafeUnbox.unbox(healthMangeEntity != null ? healthMangeEntity.getHr() : 0);
            hrText = mboundView4.getResources().getString(R.string.health_hr_value, healthMangeEntityHr);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only when bp is present. The bp string is passed unchanged as the format
            // argument of health_bp_value.
            healthMangeEntityBp = (healthMangeEntity != null) ? (healthMangeEntity.getBp()) : (null);
            bpText = mboundView5.getResources().getString(R.string.health_bp_value, healthMangeEntityBp);
        }
        // These fallbacks run after the formatted values, so no_data replaces them for each
        // missing reading. For example, an hr code of -1 leaves hrText null above and then sets
        // both hrText and hrStateText to no_data here.
        if ((dirtyFlags & 0x6L) != 0) {
            leaveBedTimesText = (hasLeaveBedTimes) ? (leaveBedTimesValueText) : (mboundView13.getResources().getString(R.string.no_data));
            if (hrMissing) {
                hrStateText = mboundView8.getResources().getString(R.string.no_data);
            }
            if (!hasBp) {
                bpText = mboundView5.getResources().getString(R.string.no_data);
            }
            if (!hasBs) {
                bsText = mboundView7.getResources().getString(R.string.no_data);
            }
            if (spoNormal) {
                spoNormalColor = true;
            }
            if (!hasHr) {
                hrText = mboundView4.getResources().getString(R.string.no_data);
            }
            if (hrNormal) {
                hrNormalColor = true;
            }
            if (bsNormal) {
                bsNormalColor = true;
            }
            if (!hasSpo) {
                spoText = mboundView6.getResources().getString(R.string.no_data);
            }
            bodyMovementTimesText = (hasBodyMovementTimes) ? (bodyMovementTimesValueText) : (mboundView14.getResources().getString(R.string.no_data));
            // A null or empty deep duration shows no_data.
            deepDurationText = StringUtils.isEmpty(healthMangeEntityMattressReportDeepDuration) ? (mboundView11.getResources().getString(R.string.no_data)) : (healthMangeEntityMattressReportDeepDuration);
            // A normal bp keeps the initial true. Otherwise the color follows bpMissing: a code of
            // -1 gives rgb_A8A9B7, and any other code, for example 1, gives rgb_F54442.
            if (!bpNormal) {
                bpNormalColor = bpMissing;
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(spoNormalColor) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hrNormalColor) {
                        dirtyFlags |= 0x4000000L | 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L | 0x20000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(bsNormalColor) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(bpNormalColor) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Each color flag picks rgb_A8A9B7 when true and rgb_F54442 when false. The hr value
            // and the hr state text share hrNormalColor, so they always match.
            spoTextColor = (spoNormalColor) ? (getColorFromResource(mboundView6, R.color.rgb_A8A9B7)) : (getColorFromResource(mboundView6, R.color.rgb_F54442));
            hrTextColor = (hrNormalColor) ? (getColorFromResource(mboundView4, R.color.rgb_A8A9B7)) : (getColorFromResource(mboundView4, R.color.rgb_F54442));
            hrStateTextColor = (hrNormalColor) ? (getColorFromResource(mboundView8, R.color.rgb_A8A9B7)) : (getColorFromResource(mboundView8, R.color.rgb_F54442));
            bsTextColor = (bsNormalColor) ? (getColorFromResource(mboundView7, R.color.rgb_A8A9B7)) : (getColorFromResource(mboundView7, R.color.rgb_F54442));
            bpTextColor = (bpNormalColor) ? (getColorFromResource(mboundView5, R.color.rgb_A8A9B7)) : (getColorFromResource(mboundView5, R.color.rgb_F54442));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Applies the view model handlers only when 0x1 or 0x4 is set, so a change to the
            // entity alone leaves the title bar and the click listener untouched.
            TitleToolBarLayoutBindingAdapter.setOnTitleBarAction(this.layoutTitleBar, viewModelHandleTitleBarItemClickViewModelOnTitleBarItemAction);
            BindingAdapters.setOnClickListener(this.mboundView9, viewModelGoSleepReportAndroidViewViewOnClickListener, 0, 0L);
        }
        // Writes all entity-derived texts and colors together. After a change to the view model
        // alone, none of these views is touched.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, healthMangeEntityMattressReportSleepTotal);
            TextViewBindingAdapter.setText(this.mboundView11, deepDurationText);
            TextViewBindingAdapter.setText(this.mboundView12, shallowDurationText);
            TextViewBindingAdapter.setText(this.mboundView13, leaveBedTimesText);
            TextViewBindingAdapter.setText(this.mboundView14, bodyMovementTimesText);
            // Report content and suggestion are passed through as read, so both stay null when the
            // entity is null.
            TextViewBindingAdapter.setText(this.mboundView2, healthMangeEntityReportsContent);
            TextViewBindingAdapter.setText(this.mboundView3, healthMangeEntityReportsSuggest);
            TextViewBindingAdapter.setText(this.mboundView4, hrText);
            this.mboundView4.setTextColor(hrTextColor);
            TextViewBindingAdapter.setText(this.mboundView5, bpText);
            this.mboundView5.setTextColor(bpTextColor);
            TextViewBindingAdapter.setText(this.mboundView6, spoText);
            this.mboundView6.setTextColor(spoTextColor);
            TextViewBindingAdapter.setText(this.mboundView7, bsText);
            this.mboundView7.setTextColor(bsTextColor);
            TextViewBindingAdapter.setText(this.mboundView8, hrStateText);
            this.mboundView8.setTextColor(hrStateTextColor);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to. It is replaced whenever the view model block
         * rebinds.
         */
        private com.milador.smart.tablet.viewmodel.health.HealthMainViewModel value;
        /**
         * Returns null for a null value so no listener is bound, and otherwise returns this so the
         * call can be used inline.
         */
        public OnClickListenerImpl setValue(com.milador.smart.tablet.viewmodel.health.HealthMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to goSleepReport on the view model set most recently.
            this.value.goSleepReport(view); 
        }
    }
}
