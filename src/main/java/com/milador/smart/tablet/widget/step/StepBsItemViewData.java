/*
 * Gson model for one blood-sugar reading. It maps bs_state_code, bs_state_msg, bs and date_time
 * onto the state code, status text, value and date. The value and the date stay as strings.
 * stateCode defaults to 0 and the strings to null when their keys are absent.
 */
package com.milador.smart.tablet.widget.step;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

public class StepBsItemViewData extends BaseCustomerViewData {

    @SerializedName("bs_state_code")
    private int stateCode;

    @SerializedName("bs_state_msg")
    private String status;

    @SerializedName("bs")
    private String bloodSugar;

    @SerializedName("date_time")
    private String reportDate;


    public String getBloodSugar() {
        return bloodSugar;
    }

    public String getReportDate() {
        return reportDate;
    }

    public int getStateCode() {
        return stateCode;
    }

    public String getStatus() {
        return status;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
