/*
 * Holds three values read from JSON through Gson: the display_name and emergency_call keys fill
 * displayName and emergencyCall, and the id key fills id by its field name, with a getter and
 * setter for each.
 */
package com.milador.smart.tablet.entities;

import com.google.gson.annotations.SerializedName;

public class MainEntity {

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("emergency_call")
    private String emergencyCall;

    private int id;

    public String getDisplayName() {
        return displayName;
    }

    public String getEmergencyCall() {
        return emergencyCall;
    }

    public int getId() {
        return id;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmergencyCall(String emergencyCall) {
        this.emergencyCall = emergencyCall;
    }

    public void setId(int id) {
        this.id = id;
    }




}
