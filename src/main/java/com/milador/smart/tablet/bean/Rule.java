/*
 * Describes one rule: a uid, name, description, visibility, an enabled flag, tags, a Status, and
 * lists of Triggers, Conditions and Actions, plus a checked flag. The fields are private, with
 * getter and setter pairs that assign and return references directly, so the lists and nested
 * objects are shared rather than copied. Nothing here checks that the uid is set or that any list
 * is non-null.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The other version's bean: a rule (openHAB REST): triggers, conditions, actions, tags and status, with the check mark of the list.
 */
public class Rule implements Serializable {

    private String uid;
    private String name;
    private String description;
    private String visibility;
    /**
     * Defaults to false, so a rule built without setEnabled reads as disabled.
     */
    private boolean enabled;
    /**
     * Independent of enabled: toggling one never changes the other. It also defaults to false.
     */
    private boolean checked;
    private List<String> tags;
    /**
     * Null until set, so a reader of status or statusDetail must check it first.
     */
    private Status status;
    /**
     * Triggers, conditions and actions are each null until set, and each keeps the order of the
     * list that was passed in.
     */
    private List<Triggers> triggers;
    private List<Conditions> conditions;
    private List<Actions> actions;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<Triggers> getTriggers() {
        return triggers;
    }

    public void setTriggers(List<Triggers> triggers) {
        this.triggers = triggers;
    }

    public List<Conditions> getConditions() {
        return conditions;
    }

    public void setConditions(List<Conditions> conditions) {
        this.conditions = conditions;
    }

    public List<Actions> getActions() {
        return actions;
    }

    public void setActions(List<Actions> actions) {
        this.actions = actions;
    }
}
