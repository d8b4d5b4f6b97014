/*
 * Represents one notification entry: an id, text, icon, severity, creation time, an acknowledged
 * flag and a check flag. Every member is a plain getter or setter, and both boolean fields default
 * to false.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: a notification of the cloud (openHAB cloud notification), with the check mark of the list.
 */
public class Message implements Serializable {

    private String id;
    private String message;
    private String icon;
    private String severity;
    /**
     * The creation time is held as unparsed text, so any ordering by it is by string unless a
     * reader converts it first.
     */
    private String created;
    /**
     * Read through getAcknowledged, while the check flag below is read through isCheck.
     */
    private boolean acknowledged;
    /**
     * Starts false in every new instance and changes only through setCheck. It is independent of
     * acknowledged.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public boolean getAcknowledged() {
        return acknowledged;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
