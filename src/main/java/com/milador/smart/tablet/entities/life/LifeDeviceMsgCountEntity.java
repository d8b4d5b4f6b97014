/*
 * Holds count values that Gson fills from the JSON keys leave_bed_numbers, total_sleep_time and
 * count, on top of BaseCustomerViewData. The sleep text is derived: getSleepTotal formats
 * totalSleepTime again on every call instead of keeping its own value.
 */
package com.milador.smart.tablet.entities.life;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.utils.DateTimeUtil;

/**
 * @用途:生活-查看设备与消息中心 共数值
 */
public class LifeDeviceMsgCountEntity extends BaseCustomerViewData {

    private String sleepTotal;
    @SerializedName("leave_bed_numbers")
    private int leaveBedNumbers;
    @SerializedName("total_sleep_time")
    private int totalSleepTime;
    @Expose(deserialize = false, serialize = false)
    private String thingUid;
    /**
     * The JSON key count fills deviceTriggerCount, so renaming this field leaves the wire key
     * unchanged.
     */
    @SerializedName("count")
    private int deviceTriggerCount;

    public int getDeviceTriggerCount() {
        return deviceTriggerCount;
    }

    public int getLeaveBedNumbers() {
        return leaveBedNumbers;
    }

    public String getSleepTotal() {
        // Each read passes totalSleepTime to DateTimeUtil.second2HourAndMin and overwrites
        // sleepTotal, so whatever setSleepTotal stored is replaced at the next call.
        sleepTotal = DateTimeUtil.second2HourAndMin(totalSleepTime);
        return sleepTotal;
    }

    public String getThingUid() {
        return thingUid;
    }

    public int getTotalSleepTime() {
        return totalSleepTime;
    }

    public void setDeviceTriggerCount(int deviceTriggerCount) {
        this.deviceTriggerCount = deviceTriggerCount;
    }

    public void setLeaveBedNumbers(int leaveBedNumbers) {
        this.leaveBedNumbers = leaveBedNumbers;
    }

    public void setSleepTotal(String sleepTotal) {
        this.sleepTotal = sleepTotal;
    }

    public void setThingUid(String thingUid) {
        this.thingUid = thingUid;
    }

    public void setTotalSleepTime(int totalSleepTime) {
        this.totalSleepTime = totalSleepTime;
    }
}
