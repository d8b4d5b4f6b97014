/*
 * Event object that pairs one ItemEntity with three strings: an event type, a status type and a
 * thing uid. All four are set through setters after the implicit no-argument constructor and are
 * not checked, so a receiver must cope with any field that was never set and is still null.
 */
package com.milador.smart.tablet.entities.message;

import com.milador.smart.tablet.entities.dev.ItemEntity;

/**
 * @用途:RxBus单个封装对象 每个对象仅包含单个属性
 */
public class ThingItemsObservableEntity {
    private String eventType;
    private String statusType;
    private String thingUid;
    private ItemEntity itemEntity;


    public String getEventType() {
        return eventType;
    }

    public ItemEntity getItemEntity() {
        return itemEntity;
    }

    public String getStatusType() {
        return statusType;
    }

    public String getThingUid() {
        return thingUid;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setItemEntity(ItemEntity itemEntity) {
        this.itemEntity = itemEntity;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public void setThingUid(String thingUid) {
        this.thingUid = thingUid;
    }
}
