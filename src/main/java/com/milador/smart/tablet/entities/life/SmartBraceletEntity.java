/*
 * Gson target for a bracelet status reply: city and address text, the current point, a safe-area
 * polygon, a step count and online and success flags. Getters and setters read and write the
 * fields directly with no conversion. The list getters return the stored lists themselves, so a
 * change made through them alters this object.
 */
package com.milador.smart.tablet.entities.life;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmartBraceletEntity {


    /**
     * city : 北京市
     * address : 中纪委
     * coordinates :  [43.650251,90.926039,0]
     * safe_area : [[39.990908,90.999698,0],[34.888143,70.093288,0],[40.044423,90.979698,0],[40.915908,90.316298,0],[44.855963,120.944313,0],[37.512453,90.225898,0]]
     * steps : 7868
     * online : true
     * success : true
     */

    @SerializedName("city")
    private String city;
    @SerializedName("address")
    private String address;
    /**
     * Filled from the key coordinates even though the field is named newCoordinates; in the sample
     * a point is three numbers with 0 last.
     */
    @SerializedName("coordinates")
    private List<Double> newCoordinates;
    @SerializedName("safe_area")
    private List<List<Double>> safeArea;
    //步数
    @SerializedName("steps")
    private int stepsCount;
    private boolean online;
    @SerializedName("success")
    private boolean success;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public List<Double> getNewCoordinates() {
        return newCoordinates;
    }

    public List<List<Double>> getSafeArea() {
        return safeArea;
    }

    public int getStepsCount() {
        return stepsCount;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNewCoordinates(List<Double> newCoordinates) {
        this.newCoordinates = newCoordinates;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setSafeArea(List<List<Double>> safeArea) {
        this.safeArea = safeArea;
    }

    public void setStepsCount(int stepsCount) {
        this.stepsCount = stepsCount;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
