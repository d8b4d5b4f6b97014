/*
 * Holds one track message as Gson reads it from JSON: its type, a value for that type, its text,
 * its creation date and its area. The layout's binding expressions read these fields through the
 * getters.
 */
package com.milador.smart.tablet.widget.life;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LifeTrackViewData extends BaseCustomerViewData {

    /**
     * Both flags set to false exclude id only when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. Otherwise Gson ignores the annotation and maps a JSON
     * key named id like any other field.
     */
    @Expose(deserialize = false, serialize = false)
    private int id;
    /**
     * The JSON key msg_type is stored as msgType.
     */
    @SerializedName("msg_type")
    private String msgType;
    /**
     * The JSON key msg_type_val is stored as msgTypeVal, a string kept next to msgType.
     */
    @SerializedName("msg_type_val")
    private String msgTypeVal;
    @SerializedName("msg_text")
    private String msgText;
    @SerializedName("create_date")
    private String createTime;
    @SerializedName("area")
    private String area;

    public String getArea() {
        return area;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getMsgText() {
        return msgText;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgTypeVal() {
        return msgTypeVal;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgTypeVal(String msgTypeVal) {
        this.msgTypeVal = msgTypeVal;
    }
}
