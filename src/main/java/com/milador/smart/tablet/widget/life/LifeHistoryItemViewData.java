/*
 * Holds one life-history record filled in by Gson: an area, a creation date and a message.
 * LifeHistoryView hands each record to its own LifeHistoryItemView.
 */
package com.milador.smart.tablet.widget.life;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

public class LifeHistoryItemViewData extends BaseCustomerViewData {

    /**
     * The JSON key area is stored as areaText.
     */
    @SerializedName("area")
    private String areaText;

    /**
     * The date arrives under create_date and is kept as the server's string, without being parsed.
     */
    @SerializedName("create_date")
    private String createTime;

    @SerializedName("msg_text")
    private String msgText;

    public String getAreaText() {
        return areaText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setAreaText(String areaText) {
        this.areaText = areaText;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }
}
