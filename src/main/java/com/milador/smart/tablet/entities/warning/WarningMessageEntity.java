/*
 * Holds one warning message: a title and content, which the two-argument constructor sets, plus a
 * message type as both text and int, a smartId and a warningType, which only setters fill. No
 * value is checked or converted, and the int fields read as 0 until set.
 */
package com.milador.smart.tablet.entities.warning;

public class WarningMessageEntity{
    private String messageTitle;
    private String messageContent;

    private String msgType;
    private int msgTypeVal;
    private int smartId;
    private int warningType;

    /**
     * Leaves every field at its default, null or 0, for callers that fill it through setters.
     */
    public WarningMessageEntity(){

    }

    public WarningMessageEntity(String messageTitle, String messageContent) {
        this.messageTitle = messageTitle;
        this.messageContent = messageContent;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public int getSmartId() {
        return smartId;
    }

    public void setSmartId(int smartId) {
        this.smartId = smartId;
    }

    public int getWarningType() {
        return warningType;
    }

    public void setWarningType(int warningType) {
        this.warningType = warningType;
    }

    public String getMsgType() {
        return msgType;
    }

    public int getMsgTypeVal() {
        return msgTypeVal;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgTypeVal(int msgTypeVal) {
        this.msgTypeVal = msgTypeVal;
    }


}
