package com.milador.smart.tablet.entities.dev;

/**
 * @用途:设备 item 状态 Entity (/rest/items/{itemName}: state)
 */
public class ItemEntity {

    /**
     * ON/OFF for switch and valve, UP/DOWN or a number for the curtain.
     */
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
