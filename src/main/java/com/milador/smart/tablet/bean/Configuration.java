/*
 * Holds twenty-five optional values, each behind its own getter and setter, with no checks or
 * links between them. An instance may fill only some of them. The rest stay at Java defaults: null
 * for the fifteen strings and two lists, 0 for the six ints and false for the two booleans. Being
 * Serializable, it travels inside Actions and Conditions when those are serialized.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The other version's bean: the configuration of a thing, a rule module or a camera (openHAB REST configuration object).
 */
public class Configuration implements Serializable {

    /**
     * All strings start null, so callers reading deviceUID, deviceName or any other string field
     * must allow for a value that was never set.
     */
    private String deviceUID;
    private String deviceName;
    /**
     * A primitive int, so an unset id reads as 0 and cannot be told apart from a real 0. The same
     * holds for endPoint, zoneType, onlineStatus, powerStatus and battery.
     */
    private int deviceId;
    private String shortAddr;
    private int endPoint;
    /**
     * The field and accessors keep the capitalised name. Under the JavaBeans rule, a name whose
     * first two letters are capitals keeps its case, so the property is IEEEAddr, not iEEEAddr.
     * SNID likewise stays SNID.
     */
    private String IEEEAddr;
    private String profileId;
    private String SNID;
    private int zoneType;
    private int onlineStatus;
    private int powerStatus;
    private int battery;
    /**
     * Booleans default to false, so an instance that never had these set reads as not at home and
     * with push messages not disabled.
     */
    private boolean atHome;
    private boolean disablePushMsg;
    private String cameraUID;
    private String cameraUser;
    private String cameraPassword;
    private String command;
    private String state;
    private String previousState;
    private String operator;
    private String itemName;
    private String time;
    /**
     * Both lists are stored as given, not copied, and stay null until set. Serializing them needs
     * a serializable List implementation such as ArrayList.
     */
    private List<String> days;
    private List<String> ruleUIDs;

    public String getDeviceUID() {
        return deviceUID;
    }

    public void setDeviceUID(String deviceUID) {
        this.deviceUID = deviceUID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getShortAddr() {
        return shortAddr;
    }

    public void setShortAddr(String shortAddr) {
        this.shortAddr = shortAddr;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(int endPoint) {
        this.endPoint = endPoint;
    }

    public String getIEEEAddr() {
        return IEEEAddr;
    }

    public void setIEEEAddr(String IEEEAddr) {
        this.IEEEAddr = IEEEAddr;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getSNID() {
        return SNID;
    }

    public void setSNID(String SNID) {
        this.SNID = SNID;
    }

    public int getZoneType() {
        return zoneType;
    }

    public void setZoneType(int zoneType) {
        this.zoneType = zoneType;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(int powerStatus) {
        this.powerStatus = powerStatus;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public boolean isAtHome() {
        return atHome;
    }

    public void setAtHome(boolean atHome) {
        this.atHome = atHome;
    }

    public boolean isDisablePushMsg() {
        return disablePushMsg;
    }

    public void setDisablePushMsg(boolean disablePushMsg) {
        this.disablePushMsg = disablePushMsg;
    }

    public String getCameraUID() {
        return cameraUID;
    }

    public void setCameraUID(String cameraUID) {
        this.cameraUID = cameraUID;
    }

    public String getCameraUser() {
        return cameraUser;
    }

    public void setCameraUser(String cameraUser) {
        this.cameraUser = cameraUser;
    }

    public String getCameraPassword() {
        return cameraPassword;
    }

    public void setCameraPassword(String cameraPassword) {
        this.cameraPassword = cameraPassword;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPreviousState() {
        return previousState;
    }

    public void setPreviousState(String previousState) {
        this.previousState = previousState;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the stored list itself, so editing the result changes this configuration. Returns
     * null if the list was never set.
     */
    public List<String> getDays() {
        return days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }

    /**
     * Same as getDays: the returned list is the one held here, or null if none was set.
     */
    public List<String> getRuleUIDs() {
        return ruleUIDs;
    }

    public void setRuleUIDs(List<String> ruleUIDs) {
        this.ruleUIDs = ruleUIDs;
    }
}
