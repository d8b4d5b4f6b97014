/*
 * Mutable holder for one rule condition: id, type, label and description as strings, a
 * Configuration, and a check flag. Because Configuration is Serializable too, a whole condition
 * can go into an Intent or Bundle extra.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: a condition of a rule (openHAB rule 'but only if' module).
 */
public class Conditions implements Serializable {

    private String id;
    private String type;
    private String label;
    private String description;
    /**
     * Held by reference, since setConfiguration does not copy. Two conditions given the same
     * Configuration see each other's changes.
     */
    private Configuration configuration;
    /**
     * Defaults to false. It is not transient, so it is serialized along with the other fields.
     */
    private boolean check;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
