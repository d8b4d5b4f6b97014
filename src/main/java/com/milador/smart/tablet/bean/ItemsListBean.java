/*
 * Carries one item record: a link, state, type, name, label, category and group type, a list of
 * tags, a list of group names, an editable flag and a nested StateDescription. Every field is
 * private, with a getter and setter that store or return the reference as given. The lists and the
 * nested object are therefore shared with whoever passed them in, not copied.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The other version's bean: an item (openHAB REST): name, type, state, label, tags, groups and state description.
 */
public class ItemsListBean implements Serializable {

    private String link;
    /**
     * The state is kept as text whatever the item type, so a number or an on/off value reaches the
     * reader as a string.
     */
    private String state;
    /**
     * Null until set, so a caller must check it before reading limits or options.
     */
    private StateDescription stateDescription;
    /**
     * As a Java boolean field it reads false until setEditable is called. It is read through
     * getEditable, not an is-prefixed accessor.
     */
    private boolean editable;
    private String type;
    private String name;
    private String label;
    private String category;
    private String groupType;
    /**
     * Both lists stay null until set, and a null list and an empty list reach readers as different
     * cases.
     */
    private List<String> tags;
    private List<String> groupNames;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public StateDescription getStateDescription() {
        return stateDescription;
    }

    public void setStateDescription(StateDescription stateDescription) {
        this.stateDescription = stateDescription;
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getGroupNames() {
        return groupNames;
    }

    public void setGroupNames(List<String> groupNames) {
        this.groupNames = groupNames;
    }
}
