/*
 * Blood pressure reading read by Gson. It holds the two pressure values, the pulse value, a state
 * code and message for each of the three, and the measurement time. Values stay strings as
 * received, and getStatusMsg combines the three state messages into one line.
 */
package com.milador.smart.tablet.widget.step;

import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

/**
 * 血压详情
 */
public class StepPbItemViewData extends BaseCustomerViewData {

    /**
     * Pressure and pulse values are kept as strings, so any number formatting comes from the JSON
     * itself.
     */
    @SerializedName("lbp")
    private String bloodPressureDia;//血压dia

    @SerializedName("hbp")
    private String bloodPressureSys;//血压sys

    /**
     * Each state code is 0 when its key is missing from the JSON, because Gson leaves absent int
     * fields at their default.
     */
    @SerializedName("hbp_state_code")
    private int hbpCode;//hbp 状态

    @SerializedName("hbp_state_msg")
    private String hbpStatus;// 高压状态

    @SerializedName("lbp_state_code")
    private int lbpCode;//lbp 状态

    @SerializedName("lbp_state_msg")
    private String lbpStatus;//  低压状态

    @SerializedName("pr_state_code")
    private int prCode;// pr 状态

    @SerializedName("pr_state_msg")
    private String prStatus;//心率状态

    @SerializedName("pr")
    private String pulseRate;//心率值

    @SerializedName("date_time")
    private String reportDate;// 测量时间

    private String statusMsg;

    public String getBloodPressureDia() {
        return bloodPressureDia;
    }

    public String getBloodPressureSys() {
        return bloodPressureSys;
    }

    public int getHbpCode() {
        return hbpCode;
    }

    public String getHbpStatus() {
        return hbpStatus;
    }

    public int getLbpCode() {
        return lbpCode;
    }

    public String getLbpStatus() {
        return lbpStatus;
    }

    public int getPrCode() {
        return prCode;
    }

    public String getPrStatus() {
        return prStatus;
    }

    public String getPulseRate() {
        return pulseRate;
    }

    public String getReportDate() {
        return reportDate;
    }

    /**
     * Appends lbpStatus, hbpStatus and prStatus in that order, skipping any that
     * StringUtils.isEmpty reports as empty, and follows each with one space. Messages "a", "b" and
     * "c" give "a b c ", keeping the trailing space. The result is rebuilt from the three fields
     * on every call.
     */
    public String getStatusMsg() {
        // Starts empty, so when all three messages are skipped the result is the empty string.
        String msg = "";
        if (!StringUtils.isEmpty(lbpStatus)) {
            msg += lbpStatus + " ";
        }
        if (!StringUtils.isEmpty(hbpStatus)) {
            msg += hbpStatus + " ";
        }
        if (!StringUtils.isEmpty(prStatus)) {
            msg += prStatus + " ";
        }
        return msg;
    }


    public void setBloodPressureDia(String bloodPressureDia) {
        this.bloodPressureDia = bloodPressureDia;
    }

    public void setBloodPressureSys(String bloodPressureSys) {
        this.bloodPressureSys = bloodPressureSys;
    }

    public void setHbpCode(int hbpCode) {
        this.hbpCode = hbpCode;
    }

    public void setHbpStatus(String hbpStatus) {
        this.hbpStatus = hbpStatus;
    }

    public void setLbpCode(int lbpCode) {
        this.lbpCode = lbpCode;
    }

    public void setLbpStatus(String lbpStatus) {
        this.lbpStatus = lbpStatus;
    }

    public void setPrCode(int prCode) {
        this.prCode = prCode;
    }

    public void setPrStatus(String prStatus) {
        this.prStatus = prStatus;
    }

    public void setPulseRate(String pulseRate) {
        this.pulseRate = pulseRate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }
}
