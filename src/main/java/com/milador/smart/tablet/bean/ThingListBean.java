/*
 * Describes one thing with a UID, label, thing type, bridge, editable and check flags, a property
 * map, a Configuration, a StatusInfo and a list of Channels. ThingComparable reads only the
 * StatusInfo and orders things whose status is exactly ONLINE ahead of the rest. The accessors
 * assign and return references directly, so collections and nested objects are shared, not copied.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The other version's bean: a thing (openHAB REST): UID, type, label, status, configuration, properties and channels, with the check mark of the list.
 */
public class ThingListBean implements Serializable {

    private String UID;
    private String label;
    private String thingTypeUID;
    private String bridgeUID;
    private boolean editable;
    /**
     * Both flags default to false, and check is kept separate from editable.
     */
    private boolean check;
    private Map<String, String> properties;
    private Configuration configuration;
    /**
     * ThingComparable treats a null value here, or any status text other than exactly ONLINE, as
     * offline. Two online things compare as 0, so a stable sort keeps their order. For example,
     * the order OFFLINE, ONLINE, null sorts to ONLINE, OFFLINE, null.
     */
    private StatusInfo statusInfo;
    /**
     * A list here, whereas RuleItem holds a single Channels value. It is null until set.
     */
    private List<Channels> channels;

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getThingTypeUID() {
        return thingTypeUID;
    }

    public void setThingTypeUID(String thingTypeUID) {
        this.thingTypeUID = thingTypeUID;
    }

    public String getBridgeUID() {
        return bridgeUID;
    }

    public void setBridgeUID(String bridgeUID) {
        this.bridgeUID = bridgeUID;
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(StatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    public List<Channels> getChannels() {
        return channels;
    }

    public void setChannels(List<Channels> channels) {
        this.channels = channels;
    }
}
