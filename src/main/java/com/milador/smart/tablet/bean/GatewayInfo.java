/*
 * Holds three strings that describe a gateway: an id, a name and a client version. Each is read
 * and written only through its plain getter and setter.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: the gateway's identity as its server answers it.
 */
public class GatewayInfo implements Serializable {

    private String id;
    private String name;
    /**
     * Kept as a String, so any version format is carried exactly as given; nothing here parses or
     * compares it.
     */
    private String clientVersion;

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

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }
}
