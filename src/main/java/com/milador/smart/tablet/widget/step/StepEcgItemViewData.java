/*
 * Gson model for an ECG heart-rate reading. It maps hr_state_code, hr_state_msg, hr and date_time
 * onto fields. It also keeps a status field that has no annotation, which Gson binds to a JSON key
 * named status. hrCode stays 0 when its key is missing.
 */
package com.milador.smart.tablet.widget.step;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

public class StepEcgItemViewData extends BaseCustomerViewData {

    @SerializedName("hr_state_code")
    private int hrCode;

    @SerializedName("hr_state_msg")
    private String hrStatus;

    @SerializedName("hr")
    private String heartRate;

    @SerializedName("date_time")
    private String reportDate;

    /**
     * Separate from hrStatus: it is filled only from a JSON status key or through setStatus.
     */
    private String status;

    public String getHeartRate() {
        return heartRate;
    }

    public int getHrCode() {
        return hrCode;
    }

    public String getHrStatus() {
        return hrStatus;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getStatus() {
        return status;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public void setHrCode(int hrCode) {
        this.hrCode = hrCode;
    }

    public void setHrStatus(String hrStatus) {
        this.hrStatus = hrStatus;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
