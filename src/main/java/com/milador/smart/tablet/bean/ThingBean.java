/*
 * Holds the fields used to describe a thing for adding: a UID, label, thing type, bridge, a
 * Configuration and a StatusInfo. Unlike ThingListBean and RuleItem, it has no editable flag,
 * properties or channels. Each field has a plain getter and setter.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: a thing as it is sent to the server to add it (openHAB REST).
 */
public class ThingBean implements Serializable {

    private String UID;
    private String label;
    private String thingTypeUID;
    private String bridgeUID;
    /**
     * Null until set; nothing here creates a default configuration.
     */
    private Configuration configuration;
    /**
     * Null until set; nothing here fills in a default status.
     */
    private StatusInfo statusInfo;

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
}
