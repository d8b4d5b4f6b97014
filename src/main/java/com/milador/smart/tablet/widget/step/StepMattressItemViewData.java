/*
 * Sleep report row read by Gson, with each annotated field taking the JSON key named in its
 * @SerializedName. Rates and the total are stored as read. The duration getters multiply
 * sleepDuration by a rate and pass the product to DateTimeUtil.second2HourAndMin for display text.
 */
package com.milador.smart.tablet.widget.step;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;
import com.library.utils.DateTimeUtil;

/**
 * Keys absent from the JSON leave the int and double fields at 0 and the strings at null, so the
 * derived durations get 0 as input when sleepDuration is missing.
 */
public class StepMattressItemViewData extends BaseCustomerViewData {

    /**
     * The heart rate arrives and is returned as a String, unlike the numeric sleep fields.
     */
    @SerializedName("hr")
    private String hearRate;//心率

    @SerializedName("total_sleep_time")
    private double sleepDuration;//睡眠总时长

    @SerializedName("deep_sleep_rate")
    private double deepSleepRate;//深睡率

    @SerializedName("light_sleep_rate")
    private double lightSleepRate;//浅睡率

    @SerializedName("leave_bed_numbers")
    private int leaveBedTimes;// 离床次数

    @SerializedName("body_movement_numbers")
    private int bodyMovementTimes;// 体动次数

    @SerializedName("create_date")
    private String reportDate;// 日期

    private double awakeningRate;//清醒率

    @SerializedName("conclusion")
    private String conclusion;// 测量结果

    @SerializedName("proposal")
    private String proposal;// 建议

    @SerializedName("hr_state_code")
    private int hrCode;// 心率状态

    private String sleepTotal;

    public double getAwakeningRate() {
        return awakeningRate;
    }

    public int getBodyMovementTimes() {
        return bodyMovementTimes;
    }

    public String getConclusion() {
        return conclusion;
    }

    /**
     * Multiplies the total by the deep rate before formatting; a total of 28800 with a rate of
     * 0.25 passes 7200.0.
     */
    public String getDeepDuration() {
        return DateTimeUtil.second2HourAndMin(sleepDuration * deepSleepRate);
    }

    public double getDeepSleepRate() {
        return deepSleepRate;
    }

    public String getHearRate() {
        return hearRate;
    }

    public int getHrCode() {
        return hrCode;
    }

    public int getLeaveBedTimes() {
        return leaveBedTimes;
    }

    public double getLightSleepRate() {
        return lightSleepRate;
    }

    public String getProposal() {
        return proposal;
    }

    public String getReportDate() {
        return reportDate;
    }

    /**
     * Same calculation with lightSleepRate: a total of 28800 with a rate of 0.5 passes 14400.0.
     */
    public String getShallowDuration() {
        return DateTimeUtil.second2HourAndMin(sleepDuration * lightSleepRate);
    }

    public double getSleepDuration() {
        return sleepDuration;
    }

    /**
     * Formatted from sleepDuration on every call, so it follows setSleepDuration.
     */
    public String getSleepTotal() {
        return DateTimeUtil.second2HourAndMin(sleepDuration);
    }

    public void setAwakeningRate(double awakeningRate) {
        this.awakeningRate = awakeningRate;
    }

    public void setBodyMovementTimes(int bodyMovementTimes) {
        this.bodyMovementTimes = bodyMovementTimes;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setDeepSleepRate(double deepSleepRate) {
        this.deepSleepRate = deepSleepRate;
    }

    public void setHearRate(String hearRate) {
        this.hearRate = hearRate;
    }

    public void setHrCode(int hrCode) {
        this.hrCode = hrCode;
    }

    public void setLeaveBedTimes(int leaveBedTimes) {
        this.leaveBedTimes = leaveBedTimes;
    }

    public void setLightSleepRate(double lightSleepRate) {
        this.lightSleepRate = lightSleepRate;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setSleepDuration(double sleepDuration) {
        this.sleepDuration = sleepDuration;
    }

    public void setSleepTotal(String sleepTotal) {
        this.sleepTotal = sleepTotal;
    }
}
