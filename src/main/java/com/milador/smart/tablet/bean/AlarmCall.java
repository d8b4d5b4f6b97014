/*
 * Mutable holder for one alarm call entry, with four string fields that start null and pass only
 * through their getters and setters. Because it is Serializable, it can be put in an Intent or
 * Bundle extra.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: an alarm call number of the gateway.
 */
public class AlarmCall implements Serializable {

    private String id;
    private String uuid;
    private String call;
    private String v;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCall() {
        return call;
    }

    public void setCall(String call) {
        this.call = call;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }
}
