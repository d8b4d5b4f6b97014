/*
 * Holds a setting's id, label, area and push flag, read through Gson from the area, label and
 * is_push keys and from id by its field name, or built in code through one of its two partial
 * constructors.
 */
package com.milador.smart.tablet.entities.dev;

import com.google.gson.annotations.SerializedName;

public class ThingSettingEntity {

    @SerializedName("area")
    private String area;

    private int id;

    @SerializedName("label")
    private String label;

    @SerializedName("is_push")
    private boolean isPush;

    public ThingSettingEntity() {
    }

    public ThingSettingEntity(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public ThingSettingEntity(String label, boolean isPush) {
        this.label = label;
        this.isPush = isPush;
    }

    public String getArea() {
        // Turns the string "false" into an empty string, so "false" shows as "", while any other
        // value, null included, is returned unchanged.
        return "false".equals(area) ? "" : area;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

}
