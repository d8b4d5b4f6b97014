/*
 * Gson target for a safe area: a city name, one point under coordinates and a polygon under
 * safe_area. The getters return the stored lists themselves, so callers share and can change them.
 */
package com.milador.smart.tablet.entities.life;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SafeAreaEntity {

    /**
     * city : 北京市
     * coordinates : [110.12823,39.908823,0]
     * safe_area : [[110.12823,39.908823,0]]
     */

    @SerializedName("city")
    private String city;
    @SerializedName("coordinates")
    private List<Double> coordinate;
    /**
     * Each inner list is one vertex; the sample gives three numbers per vertex, the last being 0.
     */
    @SerializedName("safe_area")
    private List<List<Double>> safeArea;

    public String getCity() {
        return city;
    }

    public List<Double> getCoordinate() {
        return coordinate;
    }

    public List<List<Double>> getSafeArea() {
        return safeArea;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoordinate(List<Double> coordinate) {
        this.coordinate = coordinate;
    }

    public void setSafeArea(List<List<Double>> safeArea) {
        this.safeArea = safeArea;
    }
}
