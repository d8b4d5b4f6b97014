/*
 * Holds one mattress sleep report read from JSON through Gson, with counts, rates, a quality index
 * and a total sleep time. Three getters, getDeepDuration, getShallowDuration and getSleepTotal,
 * compute their text on each call from sleepDuration, alone or times deepSleepRate or
 * lightSleepRate, and pass it to DateTimeUtil.second2HourAndMin. Their results therefore follow
 * any later call to setSleepDuration or a rate setter.
 */
package com.milador.smart.tablet.entities.health;

import com.google.gson.annotations.SerializedName;
import com.library.utils.DateTimeUtil;

import java.util.List;

public class MattressReportEntity {


    private double awakeningRate;

    @SerializedName("body_movement_numbers")
    private int bodyMovementTimes;

    private String conclusion;

    private String deepDuration;

    @SerializedName("deep_sleep_rate")
    private double deepSleepRate;

    @SerializedName("go_to_bed_time")
    private String goToBedTime;

    private int hr;

    @SerializedName("leave_bed_numbers")
    private int leaveBedTimes;

    @SerializedName("light_sleep_rate")
    private double lightSleepRate;

    private String proposal;

    private String shallowDuration;

    /**
     * total_sleep_time feeds all three formatted durations; if the key is absent it stays 0.0, so
     * each of them formats 0.
     */
    @SerializedName("total_sleep_time")
    private double  sleepDuration;

    /**
     * sleep_quality_index is kept as a string, while sleepQualityDoubles holds numbers in a
     * separate list.
     */
    @SerializedName("sleep_quality_index")
    private String sleepQuality;

    /**
     * No SerializedName here, so Gson fills this list only from a sleepQualityDoubles key.
     */
    private List<Double> sleepQualityDoubles;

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

    public String getDeepDuration() {
        // Multiplies the total by the deep rate: sleepDuration 28800 and deepSleepRate 0.25 give
        // 7200.0, which is the value handed to the formatter.
        return DateTimeUtil.second2HourAndMin(sleepDuration * deepSleepRate);
    }

    public double getDeepSleepRate() {
        return deepSleepRate;
    }

    public String getGoToBedTime() {
        return goToBedTime;
    }

    public int getHr() {
        return hr;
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

    public String getShallowDuration() {
        // Works like getDeepDuration but with lightSleepRate: 28800 times 0.5 gives 14400.0.
        return DateTimeUtil.second2HourAndMin(sleepDuration * lightSleepRate);
    }

    public double getSleepDuration() {
        return sleepDuration;
    }

    public String getSleepQuality() {
        return sleepQuality;
    }

    public List<Double> getSleepQualityDoubles() {
        return sleepQualityDoubles;
    }

    public String getSleepTotal() {
        // Formats sleepDuration without any rate, so the value reaches the formatter unchanged.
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

    public void setGoToBedTime(String goToBedTime) {
        this.goToBedTime = goToBedTime;
    }

    public void setHr(int hr) {
        this.hr = hr;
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

    public void setSleepDuration(double sleepDuration) {
        this.sleepDuration = sleepDuration;
    }

    public void setSleepQuality(String sleepQuality) {
        this.sleepQuality = sleepQuality;
    }

    public void setSleepQualityDoubles(List<Double> sleepQualityDoubles) {
        this.sleepQualityDoubles = sleepQualityDoubles;
    }

}
