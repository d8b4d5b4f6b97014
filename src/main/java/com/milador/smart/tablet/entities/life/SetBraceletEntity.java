/*
 * Carries bracelet settings that Gson maps from snake_case keys: device ids, a label, location and
 * push switches, an sos value and a phone. The label, sos and phone getters turn the literal text
 * "false" into an empty string, while the setters store input unchanged.
 */
package com.milador.smart.tablet.entities.life;

import com.google.gson.annotations.SerializedName;

/**
 * @用途:生活-设置手环参数 Entity
 */
public class SetBraceletEntity {

    /**
     * device_id : 26913
     * label : true
     */

    @SerializedName("device_id")
    private int deviceId;
    @SerializedName("device_uid")
    private String deviceUid;
    /**
     * The sample sends label as the JSON boolean true; Gson reading a boolean token into a String
     * field stores its text, "true" or "false", which is why the getter checks for "false".
     */
    @SerializedName("label")
    private String label;
    @SerializedName("is_location")
    private boolean isLocation;
    @SerializedName("is_push")
    private boolean push;
    @SerializedName("sos")
    private String sos;
    @SerializedName("phone")
    private String phone;

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public String getLabel() {
        // Example: a stored "false" gives "", a stored "home" gives "home", and null stays null
        // because the null check runs first.
        return (label != null && label.equals("false")) ? "" : label;
    }

    public String getPhone() {
        return (phone != null && phone.equals("false")) ? "" : phone;
    }

    public String getSos() {
        return (sos != null && sos.equals("false")) ? "" : sos;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public boolean isPush() {
        return push;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLocation(boolean location) {
        isLocation = location;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public void setSos(String sos) {
        this.sos = sos;
    }
}
