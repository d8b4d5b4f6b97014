/*
 * Holds one location record read from JSON by Gson: an address, a list of coordinate numbers and a
 * creation time. The field names line up with the other message item classes.
 */
package com.milador.smart.tablet.widget.life;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackHistoryItemViewData extends BaseCustomerViewData {

    /**
     * The JSON key address is stored as msgText, so the layout can bind it the same way as message
     * text.
     */
    @SerializedName("address")
    private String msgText;
    /**
     * The numbers keep the order they have in the JSON array.
     */
    @SerializedName("coordinates")
    private List<Double> coordinates;
    @SerializedName("created_at")
    private String createTime;

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }
}
