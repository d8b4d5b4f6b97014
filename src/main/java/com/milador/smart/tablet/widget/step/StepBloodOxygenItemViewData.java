/*
 * Gson model for one blood-oxygen reading, mapping the JSON keys pr*, spo* and date_time onto
 * fields. Values such as the pulse rate and oxygen level are kept as strings. The state codes are
 * ints, which stay 0 when the key is absent. getStatusMsg builds a combined status text for
 * display and does not read the statusMsg field.
 */
package com.milador.smart.tablet.widget.step;

import com.dorvivia.base.utils.StringUtils;
import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

public class StepBloodOxygenItemViewData extends BaseCustomerViewData {

    @SerializedName("pr_state_code")
    private int prCode;

    @SerializedName("pr_state_msg")
    private String prStatus;

    @SerializedName("spo_state_code")
    private int spoCode;

    @SerializedName("spo_state_msg")
    private String spoStatus;

    @SerializedName("pr")
    private String pulseRate;

    @SerializedName("spo")
    private String bloodExygen;

    @SerializedName("date_time")
    private String reportDate;

    private String statusMsg;

    public String getBloodExygen() {
        return bloodExygen;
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

    public int getSpoCode() {
        return spoCode;
    }

    public String getSpoStatus() {
        return spoStatus;
    }

    /**
     * Joins the SpO2 status and the pulse-rate status, each included only if StringUtils.isEmpty
     * rejects it as empty. For example, "A" and "B" give "A B", "A" alone gives "A " with a
     * trailing space, "B" alone gives "B", and neither gives "".
     */
    public String getStatusMsg() {
        String value = "";
        if (!StringUtils.isEmpty(spoStatus)) {
            value += spoStatus + " ";

        }

        if (!StringUtils.isEmpty(prStatus)) {
            value += prStatus;
        }
        return value;
    }

    public void setBloodExygen(String bloodExygen) {
        this.bloodExygen = bloodExygen;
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

    public void setSpoCode(int spoCode) {
        this.spoCode = spoCode;
    }

    public void setSpoStatus(String spoStatus) {
        this.spoStatus = spoStatus;
    }
}
