/*
 * Holds one setting as an id, a name, a label, an int named v and a notification flag, each with a
 * plain getter and setter.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: a setting of a thing as it is sent to the server.
 */
public class ThingSetting implements Serializable {

    private String id;
    private String name;
    private String label;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int v;
    /**
     * Defaults to false and is read through isNotification.
     */
    private boolean notification;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }
}
