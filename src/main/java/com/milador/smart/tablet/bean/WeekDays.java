package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: a day of the week with its Chinese and English names and whether it is chosen.
 */
public class WeekDays implements Serializable {

    private int number;
    private String dayCN;
    private String dayEN;
    private boolean dayCheck;

    public WeekDays(int number, String dayCN, String dayEN) {
        this.number = number;
        this.dayCN = dayCN;
        this.dayEN = dayEN;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getDayCN() {
        return dayCN;
    }

    public void setDayCN(String dayCN) {
        this.dayCN = dayCN;
    }

    public String getDayEN() {
        return dayEN;
    }

    public void setDayEN(String dayEN) {
        this.dayEN = dayEN;
    }

    public boolean isDayCheck() {
        return dayCheck;
    }

    public void setDayCheck(boolean dayCheck) {
        this.dayCheck = dayCheck;
    }
}
