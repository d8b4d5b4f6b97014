/*
 * Carries one timestamped message that Gson fills from date_time and msg_text. The step, valve,
 * switch, window and warning-history row views all share it.
 */
package com.milador.smart.tablet.widget.dev;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

public class StepMsgItemViewData extends BaseCustomerViewData {

    /**
     * Kept as the raw JSON string and never parsed into a date here.
     */
    @SerializedName("date_time")
    private String createTime;

    @SerializedName("msg_text")
    private String msgText;

    public String getCreateTime() {
        return createTime;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }
}
