package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: a learned remote-control key: its name and its type.
 */
public class KnowDrive implements Serializable {

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
