/*
 * Gson model for a bracelet heart-rate entry: the code, the value, the message and the date.
 * Unlike the other step models, it reads its date from created_at_date rather than date_time.
 * hrCode stays 0 when the key is missing, and the string fields stay null.
 */
package com.milador.smart.tablet.widget.step;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

public class StepBraceletItemViewData extends BaseCustomerViewData {

    @SerializedName("hr_code")
    private int hrCode;

    @SerializedName("hr")
    private String heartRate;

    @SerializedName("hr_msg")
    private String hrMsg;

    @SerializedName("created_at_date")
    private String reportDate;

    public String getHeartRate() {
        return heartRate;
    }

    public int getHrCode() {
        return hrCode;
    }

    public String getHrMsg() {
        return hrMsg;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public void setHrCode(int hrCode) {
        this.hrCode = hrCode;
    }

    public void setHrMsg(String hrMsg) {
        this.hrMsg = hrMsg;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }
}
