package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: a state an item can take in a rule: its number, value and name.
 */
public class RuleItemState implements Serializable {

    private int number;
    private String state;
    private String stateName;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
