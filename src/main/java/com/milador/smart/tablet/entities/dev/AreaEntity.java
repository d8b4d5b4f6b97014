/*
 * Device area record with a numeric id and a name. The no-argument constructor leaves id at zero
 * and name null for deserializers, and the two-argument one fills both.
 */
package com.milador.smart.tablet.entities.dev;

/**
 * @用途:设备区域 Entity (fm.device_area: id, name)
 */
public class AreaEntity {

    private int id;

    private String name;

    public AreaEntity() {
    }

    public AreaEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
