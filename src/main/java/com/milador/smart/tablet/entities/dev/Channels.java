/*
 * Holds one channel's fields as plain mutable properties. It has no SerializedName annotations, so
 * when Gson fills it, for example as an element of ThingEntity's channel list, each JSON key must
 * match a field name exactly, such as channelTypeUID.
 */
package com.milador.smart.tablet.entities.dev;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs the list objects stored in defaultTags and
 * linkedItems to be serializable, or writing it fails with NotSerializableException.
 */
public class Channels implements Serializable {


    private String channelTypeUID;

    private List<String> defaultTags;

    private String id;

    private String itemType;

    private String kind;

    private String label;

    private List<String> linkedItems;

    private String uid;

    public String getChannelTypeUID() {
        return channelTypeUID;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this object
     * too.
     */
    public List<String> getDefaultTags() {
        return defaultTags;
    }

    public String getId() {
        return id;
    }

    public String getItemType() {
        return itemType;
    }

    public String getKind() {
        return kind;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getLinkedItems() {
        return linkedItems;
    }

    public String getUid() {
        return uid;
    }

    public void setChannelTypeUID(String channelTypeUID) {
        this.channelTypeUID = channelTypeUID;
    }

    public void setDefaultTags(List<String> defaultTags) {
        this.defaultTags = defaultTags;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLinkedItems(List<String> linkedItems) {
        this.linkedItems = linkedItems;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


}
