/*
 * System warning record read by Gson, taking createDate from date_time and message from msg_text.
 * Both stay strings as received and are null when their key is absent.
 */
package com.milador.smart.tablet.widget.warning;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

/**
 * 系统告警详情
 */
public class SystemWarningViewData extends BaseCustomerViewData {

    @SerializedName("date_time")
    private String createDate;

    @SerializedName("msg_text")
    private String message;

    public String getCreateDate() {
        return createDate;
    }

    public String getMessage() {
        return message;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
