/*
 * Mutable holder for one channel: identifiers, channel type, item type, kind and label as strings,
 * plus two string lists and a single ItemsListBean. Each value only passes through its getter and
 * setter, with no checks, and a new instance has every field null.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The other version's bean: a channel of a thing (openHAB REST), with the item linked to it.
 */
public class Channels implements Serializable {

    /**
     * uid and id are separate fields with separate accessors, and setting one leaves the other
     * unchanged.
     */
    private String uid;
    private String id;
    private String channelTypeUID;
    private String itemType;
    private String kind;
    private String label;
    /**
     * Both lists are stored as passed in and returned as the same object, so outside edits show
     * here. Java serialization also needs their List implementations to be serializable, as
     * ArrayList is.
     */
    private List<String> defaultTags;
    private List<String> linkedItems;
    /**
     * Set on its own, apart from linkedItems: nothing here keeps this bean and that list in step.
     */
    private ItemsListBean items;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelTypeUID() {
        return channelTypeUID;
    }

    public void setChannelTypeUID(String channelTypeUID) {
        this.channelTypeUID = channelTypeUID;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<String> getDefaultTags() {
        return defaultTags;
    }

    public void setDefaultTags(List<String> defaultTags) {
        this.defaultTags = defaultTags;
    }

    public List<String> getLinkedItems() {
        return linkedItems;
    }

    public void setLinkedItems(List<String> linkedItems) {
        this.linkedItems = linkedItems;
    }

    public ItemsListBean getItems() {
        return items;
    }

    public void setItems(ItemsListBean items) {
        this.items = items;
    }
}
