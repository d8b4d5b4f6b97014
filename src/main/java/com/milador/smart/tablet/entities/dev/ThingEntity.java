/*
 * Models one thing as Gson reads it: the bridgeUID, thingTypeUID and UID keys fill camel-case
 * fields, while channels, editable, label and statusInfo match their keys by field name. Its
 * channels field holds nested Channels objects, and statusInfo holds a nested StatusInfo object.
 */
package com.milador.smart.tablet.entities.dev;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThingEntity {

    @SerializedName("bridgeUID")
    private String bridgeUid;

    private List<Channels> channels;

    private boolean editable;

    private String label;

    private StatusInfo statusInfo;

    @SerializedName("thingTypeUID")
    private String thingTypeUid;

    @SerializedName("UID")
    private String uid;

    public String getBridgeUid() {
        return bridgeUid;
    }

    public List<Channels> getChannels() {
        return channels;
    }

    /**
     * Uses a get prefix although the field is boolean; it returns false when the JSON had no
     * editable key, since that is the field's default.
     */
    public boolean getEditable() {
        return editable;
    }

    public String getLabel() {
        return label;
    }

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public String getThingTypeUid() {
        return thingTypeUid;
    }

    public String getUid() {
        return uid;
    }

    public void setBridgeUid(String bridgeUid) {
        this.bridgeUid = bridgeUid;
    }

    public void setChannels(List<Channels> channels) {
        this.channels = channels;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStatusInfo(StatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setThingTypeUid(String thingTypeUid) {
        this.thingTypeUid = thingTypeUid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
