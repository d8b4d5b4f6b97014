/*
 * Event object that carries a whole DeviceItemViewData with an event type and a status type.
 * Unlike ThingItemsObservableEntity it has no thingUid field. Nothing is checked, so unset fields
 * stay null.
 */
package com.milador.smart.tablet.entities.message;

import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

/**
 * @用途:RxBus单个整体属性封装对象
 */
public class ThingsObservableEntity {
    private String eventType;
    private String statusType;
    private DeviceItemViewData thing;


    public String getEventType() {
        return eventType;
    }

    public String getStatusType() {
        return statusType;
    }

    public DeviceItemViewData getThing() {
        return thing;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public void setThing(DeviceItemViewData thing) {
        this.thing = thing;
    }
}
