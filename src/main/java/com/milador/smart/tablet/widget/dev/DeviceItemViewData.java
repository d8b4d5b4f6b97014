/*
 * Holds one device's fields. Gson fills most of them from JSON under the serialized names shown,
 * and the item views compute and set the icon path. getStatusMsg builds a bracketed status label
 * from status each time rather than returning a stored value.
 */
package com.milador.smart.tablet.widget.dev;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.SerializedName;

public class DeviceItemViewData extends BaseCustomerViewData implements Cloneable {

    /**
     * Format for a bundled asset URL; %s is replaced by the asset name built from the middle part
     * of the uid.
     */
    public static final String ASSET_THINGS = "file:///android_asset/things/%s.png";
    @SerializedName("id")
    private int id;

    @SerializedName("label")
    private String displayName;

    private String icon;

    @SerializedName("hardware_code")
    private String hardwareCode;

    @SerializedName("uid")
    private String deviceUid;

    private String status;

    private String statusMsg;

    private String batteryStatus;

    @Override
    public DeviceItemViewData clone() {
        DeviceItemViewData data = null;
        try {
            data = (DeviceItemViewData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getBatteryStatus() {
        return "电量低";
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHardwareCode() {
        return hardwareCode;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusMsg() {
        // Picks one label for ONLINE, another for OFFLINE and a third for any other status, null
        // included, and stores it in statusMsg on each call.
        statusMsg = "ONLINE".equals(status) ? "[在线]" : "OFFLINE".equals(status) ? "[离线]" : "[已绑定]";
        return statusMsg;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHardwareCode(String hardwareCode) {
        this.hardwareCode = hardwareCode;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
