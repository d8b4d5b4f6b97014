/*
 * Holds the body of one event as seven strings: a type and value, the previous type and value, a
 * status with its detail, and a description. Each field is set and read through its own getter and
 * setter with no validation. Fields that a given event does not carry stay null.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: the payload of an event of the event stream.
 */
public class Payload implements Serializable {

    private String type;
    private String value;
    /**
     * The old type and value pair with type and value to give a before and after view. Either pair
     * may be null without the other.
     */
    private String oldType;
    private String oldValue;
    /**
     * Status and its detail are stored apart from the value fields, and nothing here ties which
     * group is filled.
     */
    private String status;
    private String statusDetail;
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOldType() {
        return oldType;
    }

    public void setOldType(String oldType) {
        this.oldType = oldType;
    }

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public void setStatusDetail(String statusDetail) {
        this.statusDetail = statusDetail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
