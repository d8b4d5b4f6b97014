/*
 * Mutable holder for a city's weather, made of five string fields that all start null and are read
 * and written only through their accessors. Being Serializable, it can go into an Intent or Bundle
 * extra.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: the weather of a city as the weather service answers it.
 */
public class CityWeather implements Serializable {

    private String city;
    /**
     * Temperature and pm25 are kept as text, so a caller needing numbers must parse them and
     * handle null or non-numeric values itself.
     */
    private String temperature;
    private String tempState;
    private String pm25;
    private String weather;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTempState() {
        return tempState;
    }

    public void setTempState(String tempState) {
        this.tempState = tempState;
    }

    public String getPm25() {
        return pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
