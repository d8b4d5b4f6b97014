/*
 * Holds one device message as Gson reads it from JSON: its timestamp and its text, both kept as
 * plain strings.
 */
package com.milador.smart.tablet.widget.life;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

public class LifeDeviceMsgViewData extends BaseCustomerViewData {

    /**
     * The JSON key date_time lands in createTime, which gives this class the same getter name as
     * the other item classes.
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
