/*
 * Concrete binding for the message header: it maps eleven views and watches the current
 * LifeDeviceMsgCountEntity. On each rebind it fills the titles and counts and chooses which count
 * sections to show from substrings of the entity's thingUid. Setter calls and change events set
 * bit 0x1 of mDirtyFlags, and invalidateAll sets the full-refresh bit 0x2. executeBindings copies
 * and clears the flags under the lock, then adds local-only bits 0x4 to 0x20 to record which
 * substring checks are still needed. As a result, later contains calls run only when earlier ones
 * failed.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milador.smart.tablet.R;

public class LayoutLifeDeviceMsgHeaderBindingImpl extends LayoutLifeDeviceMsgHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title2, tv_title31 and tv_title32 are found by id into slots 8 to 10; the other views
        // come from binding tags in the layout.
        sViewsWithIds.put(R.id.tv_title2, 8);
        sViewsWithIds.put(R.id.tv_title31, 9);
        sViewsWithIds.put(R.id.tv_title32, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutLifeDeviceMsgHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is mboundView0; 1, 3 and 5 are the section containers; 2, 4, 6 and 7 are
        // the text views the expressions write.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutLifeDeviceMsgHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the mapping tags on every view that receives a bound value.
        this.layoutCountType1.setTag(null);
        this.layoutCountType2.setTag(null);
        this.layoutCountType3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount2.setTag(null);
        this.tvCount31.setTag(null);
        this.tvCount32.setTag(null);
        this.tvTitle1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh: discards pending bits and keeps only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit remains, including the full-refresh bit set at
        // construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the variable id of lifDeviceMsgCount
        if (3 == variableId) {
            setLifDeviceMsgCount((com.milador.smart.tablet.entities.life.LifeDeviceMsgCountEntity) variable);
        }
        else {
            // Any other id is rejected, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifDeviceMsgCount(@Nullable com.milador.smart.tablet.entities.life.LifeDeviceMsgCountEntity LifDeviceMsgCount) {
        // Moves observation from the previous entity to this one in local slot 0, so its change
        // events reach onFieldChange.
        updateRegistration(0, LifDeviceMsgCount);
        this.mLifDeviceMsgCount = LifDeviceMsgCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's lifDeviceMsgCount property (id 3) before scheduling
        // the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLifDeviceMsgCount((com.milador.smart.tablet.entities.life.LifeDeviceMsgCountEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLifDeviceMsgCount(com.milador.smart.tablet.entities.life.LifeDeviceMsgCountEntity LifDeviceMsgCount, int fieldId) {
        // Only field id 0 marks the entity dirty; notifications with any other id return false and
        // leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags together; bits set while this pass runs stay in mDirtyFlags
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the entity or its thingUid is null: every contains check stays false
        // and both counts stay 0.
        boolean lifDeviceMsgCountThingUidContainsPersonalEmergencyButton = false;
        java.lang.String lifDeviceMsgCountThingUid = null;
        java.lang.String lifDeviceMsgCountSleepTotal = null;
        java.lang.String tvCount32AndroidStringStrTimesValueConvertIntegerToStringLifDeviceMsgCountLeaveBedNumbers = null;
        boolean lifDeviceMsgCountThingUidContainsSleepMattress = false;
        java.lang.String tvCount2AndroidStringStrTimesValueConvertIntegerToStringLifDeviceMsgCountDeviceTriggerCount = null;
        boolean lifDeviceMsgCountThingUidContainsWaterFlowSensor = false;
        java.lang.String tvTitle1AndroidStringHealthOlderTakeJjanConvertIntegerToStringLifDeviceMsgCountDeviceTriggerCount = null;
        int lifDeviceMsgCountDeviceTriggerCount = 0;
        boolean lifDeviceMsgCountThingUidContainsPressureSensor = false;
        int lifDeviceMsgCountLeaveBedNumbers = 0;
        com.milador.smart.tablet.entities.life.LifeDeviceMsgCountEntity lifDeviceMsgCount = mLifDeviceMsgCount;
        int safeUnboxLifDeviceMsgCountDeviceTriggerCount = 0;
        boolean lifDeviceMsgCountThingUidContainsDoorSensor = false;
        int safeUnboxLifDeviceMsgCountLeaveBedNumbers = 0;
        // Intermediate ORs: first pressure-or-water-flow, then that result or door_sensor.
        boolean lifDeviceMsgCountThingUidContainsWaterFlowSensorOrLifDeviceMsgCountThingUidContainsPressureSensor = false;
        boolean lifDeviceMsgCountThingUidContainsDoorSensorOrWaterFlowSensorOrPressureSensor = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // All four values are read only when an entity is bound; with a null entity
                // sleepTotal stays null and tvCount31 is cleared.
                if (lifDeviceMsgCount != null) {
                    // read lifDeviceMsgCount.leaveBedNumbers
                    lifDeviceMsgCountLeaveBedNumbers = lifDeviceMsgCount.getLeaveBedNumbers();
                    // read lifDeviceMsgCount.sleepTotal
                    lifDeviceMsgCountSleepTotal = lifDeviceMsgCount.getSleepTotal();
                    // read lifDeviceMsgCount.deviceTriggerCount
                    lifDeviceMsgCountDeviceTriggerCount = lifDeviceMsgCount.getDeviceTriggerCount();
                    // read lifDeviceMsgCount.thingUid
                    lifDeviceMsgCountThingUid = lifDeviceMsgCount.getThingUid();
                }


                // read safeUnbox(lifDeviceMsgCount.leaveBedNumbers)
                safeUnboxLifDeviceMsgCountLeaveBedNumbers = com.milador.mvvm.utils.SafeUnbox.unbox(lifDeviceMsgCountLeaveBedNumbers);

                // read safeUnbox(lifDeviceMsgCount.deviceTriggerCount)
                safeUnboxLifDeviceMsgCountDeviceTriggerCount = com.milador.mvvm.utils.SafeUnbox.unbox(lifDeviceMsgCountDeviceTriggerCount);

                    // These three checks run whenever thingUid is non-null; the water-flow and
                    // door checks below run only when the earlier checks fail.
                    if (lifDeviceMsgCountThingUid != null) {
                        // read lifDeviceMsgCount.thingUid.contains("personal_emergency_button")
                        lifDeviceMsgCountThingUidContainsPersonalEmergencyButton = lifDeviceMsgCountThingUid.contains("personal_emergency_button");
                        // read lifDeviceMsgCount.thingUid.contains("pressure_sensor")
                        lifDeviceMsgCountThingUidContainsPressureSensor = lifDeviceMsgCountThingUid.contains("pressure_sensor");
                        // read lifDeviceMsgCount.thingUid.contains("sleep-mattress")
                        lifDeviceMsgCountThingUidContainsSleepMattress = lifDeviceMsgCountThingUid.contains("sleep-mattress");
                    }
                // Records in the local flags whether thingUid contains pressure_sensor (0x20) or
                // not (0x10); only 0x10 leads to the water-flow check.
                if((dirtyFlags & 0x3L) != 0) {
                    if(lifDeviceMsgCountThingUidContainsPressureSensor) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                        // read @string/str_times_value(safeUnbox(lifDeviceMsgCount.leaveBedNumbers))
                        tvCount32AndroidStringStrTimesValueConvertIntegerToStringLifDeviceMsgCountLeaveBedNumbers = tvCount32.getResources().getString(R.string.str_times_value, safeUnboxLifDeviceMsgCountLeaveBedNumbers);

                        // read @string/health_older_take_jjan(safeUnbox(lifDeviceMsgCount.deviceTriggerCount))
                        tvTitle1AndroidStringHealthOlderTakeJjanConvertIntegerToStringLifDeviceMsgCountDeviceTriggerCount = tvTitle1.getResources().getString(R.string.health_older_take_jjan, safeUnboxLifDeviceMsgCountDeviceTriggerCount);

                        // read @string/str_times_value(safeUnbox(lifDeviceMsgCount.deviceTriggerCount))
                        tvCount2AndroidStringStrTimesValueConvertIntegerToStringLifDeviceMsgCountDeviceTriggerCount = tvCount2.getResources().getString(R.string.str_times_value, safeUnboxLifDeviceMsgCountDeviceTriggerCount);
        }

            // Skipped when pressure_sensor already matched, since the combined test below is then
            // true regardless.
            if((dirtyFlags & 0x10L) != 0) {

                    if (lifDeviceMsgCountThingUid != null) {
                        // read lifDeviceMsgCount.thingUid.contains("water_flow_sensor")
                        lifDeviceMsgCountThingUidContainsWaterFlowSensor = lifDeviceMsgCountThingUid.contains("water_flow_sensor");
                    }
            }

        if ((dirtyFlags & 0x3L) != 0) {

                // A short-circuit OR written as a ternary: true if either the pressure or the
                // water-flow check matched.
                lifDeviceMsgCountThingUidContainsWaterFlowSensorOrLifDeviceMsgCountThingUidContainsPressureSensor = lifDeviceMsgCountThingUidContainsPressureSensor ? true : lifDeviceMsgCountThingUidContainsWaterFlowSensor;
            // Stores the OR result as 0x8 (matched) or 0x4 (not matched); only 0x4 triggers the
            // door check.
            if((dirtyFlags & 0x3L) != 0) {
                if(lifDeviceMsgCountThingUidContainsWaterFlowSensorOrLifDeviceMsgCountThingUidContainsPressureSensor) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

            // Example: thingUid "room_door_sensor" fails the pressure and water-flow tests, so
            // 0x10 then 0x4 are set, the door test runs and returns true, and layoutCountType2
            // gets true. With "bed_pressure_sensor", bit 0x20 is set and neither later contains
            // call runs.
            if((dirtyFlags & 0x4L) != 0) {

                    if (lifDeviceMsgCountThingUid != null) {
                        // read lifDeviceMsgCount.thingUid.contains("door_sensor")
                        lifDeviceMsgCountThingUidContainsDoorSensor = lifDeviceMsgCountThingUid.contains("door_sensor");
                    }
            }

        if ((dirtyFlags & 0x3L) != 0) {

                // Final flag for layoutCountType2: true if thingUid contains any of door_sensor,
                // water_flow_sensor or pressure_sensor.
                lifDeviceMsgCountThingUidContainsDoorSensorOrWaterFlowSensorOrPressureSensor = lifDeviceMsgCountThingUidContainsWaterFlowSensorOrLifDeviceMsgCountThingUidContainsPressureSensor ? true : lifDeviceMsgCountThingUidContainsDoorSensor;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each section gets its own flag. A thingUid that contains several keys passes true
            // for more than one section, and a null thingUid passes false for all three.
            BindingAdapters.setGoneUnless(this.layoutCountType1, lifDeviceMsgCountThingUidContainsPersonalEmergencyButton);
            BindingAdapters.setGoneUnless(this.layoutCountType2, lifDeviceMsgCountThingUidContainsDoorSensorOrWaterFlowSensorOrPressureSensor);
            BindingAdapters.setGoneUnless(this.layoutCountType3, lifDeviceMsgCountThingUidContainsSleepMattress);
            // tvCount2 and tvTitle1 both format deviceTriggerCount, through str_times_value and
            // health_older_take_jjan respectively; tvCount32 formats leaveBedNumbers, and
            // tvCount31 shows sleepTotal unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount2, tvCount2AndroidStringStrTimesValueConvertIntegerToStringLifDeviceMsgCountDeviceTriggerCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount31, lifDeviceMsgCountSleepTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount32, tvCount32AndroidStringStrTimesValueConvertIntegerToStringLifDeviceMsgCountLeaveBedNumbers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle1, tvTitle1AndroidStringHealthOlderTakeJjanConvertIntegerToStringLifDeviceMsgCountDeviceTriggerCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifDeviceMsgCount
        flag 1 (0x2L): null
        flag 2 (0x4L): thingUid contains neither "water_flow_sensor" nor "pressure_sensor"
        flag 3 (0x8L): thingUid contains "water_flow_sensor" or "pressure_sensor"
        flag 4 (0x10L): thingUid does not contain "pressure_sensor"
        flag 5 (0x20L): thingUid contains "pressure_sensor"
    flag mapping end*/
}
