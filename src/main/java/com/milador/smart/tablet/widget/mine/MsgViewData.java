/*
 * Plain holder of a message's time and text, both kept as strings exactly as set.
 */
package com.milador.smart.tablet.widget.mine;

import com.milador.mvvm.widget.base.BaseCustomerViewData;

/**
 * 我的-消息列表item数据: time and text of one message.
 */
public class MsgViewData extends BaseCustomerViewData {
    //消息时间
    private String createTime;
    //消息内容
    private String msgText;

    public String getCreateTime() {
        return createTime;
    }

    public String getMsgText() {
        return msgText;
    }

    /**
     * Stored as text; no date parsing or formatting is done here.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }
}
