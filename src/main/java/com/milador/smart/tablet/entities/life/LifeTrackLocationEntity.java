/*
 * Plain holder for one track entry: a location and a creation date, which the two-argument
 * constructor sets, plus smartId, warnType and MsgTypeVal, which only their setters fill. No value
 * is checked or converted.
 */
package com.milador.smart.tablet.entities.life;

public class LifeTrackLocationEntity {
    private String createDate;
    private String location;
    private int MsgTypeVal;

    public int getSmartId() {
        return smartId;
    }

    public void setSmartId(int smartId) {
        this.smartId = smartId;
    }

    private int smartId;
    private String warnType;

    /**
     * Leaves strings null and ints 0, for callers that build the object first and then fill it
     * through setters.
     */
    public LifeTrackLocationEntity(){

    }

    public LifeTrackLocationEntity(String location, String createDate) {
        this.location = location;
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getLocation() {
        return location;
    }

    public int getMsgTypeVal() {
        return MsgTypeVal;
    }

    public String getWarnType() {
        return warnType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMsgTypeVal(int msgTypeVal) {
        MsgTypeVal = msgTypeVal;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }
}
