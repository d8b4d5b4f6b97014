/*
 * Holds one sleep-report history record for SleepHistoryItemView. Most fields are filled from JSON
 * keys named by Gson @SerializedName annotations. Plain getters return the raw numbers and strings
 * unchanged. getSleepTotal, getDeepDuration and getShallowDuration derive display text from
 * sleepDuration, either alone or multiplied by the deep or light rate, using
 * DateTimeUtil.second2HourAndMin.
 */
package com.milador.smart.tablet.widget.health;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;
import com.library.utils.DateTimeUtil;

public class SleepHistoryItemViewData extends BaseCustomerViewData {
    //入睡时长
    @SerializedName("total_sleep_time")
    private double sleepDuration;
    //心率状态码
    @SerializedName("hr_state_code")
    private int hrCode;
    //深睡率
    @SerializedName("deep_sleep_rate")
    private  double deepSleepRate;
    //浅睡率
    @SerializedName("light_sleep_rate")
    private double lightSleepRate;
    //体动次数
    @SerializedName("body_movement_numbers")
    private int bodyMovementTimes;
    //离床次数
    @SerializedName("leave_bed_numbers")
    private int leaveBedTimes;
    //清醒率
    private double awakeningRate;
    //总睡眠时长
    private String sleepTotal;
    //报告生成时间
    @SerializedName("create_date")
    private String reportDate;
    //心率
    @SerializedName("hr")
    private String hearRate;
    //看后结论
    @SerializedName("conclusion")
    private String conclusion;
    //结论解读
    @SerializedName("proposal")
    private String proposal;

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
     * Scales the total by the deep rate: with sleepDuration 28800 and deepSleepRate 0.25, 7200 is
     * passed to second2HourAndMin; a key missing from the JSON leaves its field at 0, so 0 is
     * passed.
     */
    public String getDeepDuration() {
       return DateTimeUtil.second2HourAndMin(sleepDuration * deepSleepRate);
    }

    public double getDeepSleepRate() {
        return deepSleepRate;
    }

    /**
     * The heart rate from the "hr" key is kept as a String and returned without parsing.
     */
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

    /**
     * Returns the "create_date" text exactly as received; it is never parsed or formatted here.
     */
    public String getReportDate() {
        return reportDate;
    }
    /**
     * Uses the same scaling as getDeepDuration but with the light rate: 28800 with lightSleepRate
     * 0.6 passes 17280.
     */
    public String getShallowDuration(){
        return DateTimeUtil.second2HourAndMin(sleepDuration * lightSleepRate);
    }

    public double getSleepDuration() {
        return sleepDuration;
    }

    /**
     * Formats sleepDuration directly, so the result depends on setSleepDuration and not on the
     * value stored by setSleepTotal.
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

    /**
     * Changing this value changes all three derived duration strings.
     */
    public void setSleepDuration(double sleepDuration) {
        this.sleepDuration = sleepDuration;
    }

    public void setSleepTotal(String sleepTotal) {
        this.sleepTotal = sleepTotal;
    }
}
