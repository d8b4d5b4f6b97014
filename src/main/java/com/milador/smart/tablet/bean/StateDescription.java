/*
 * Holds the limits and display data for a value: a minimum, maximum and step, a pattern, a
 * read-only flag and a list of options, each with a plain getter and setter.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The other version's bean: the state description of an item (openHAB REST).
 */
public class StateDescription implements Serializable {

    /**
     * Minimum, maximum and step are ints, so fractional limits cannot be held and any unset value
     * reads as 0. For example, a step left unset gives an increment of 0.
     */
    private int minimum;
    private int maximum;
    private int step;
    private String pattern;
    /**
     * Defaults to false and is read through getReadOnly.
     */
    private boolean readOnly;
    /**
     * Null until set, which is distinct from an empty option list.
     */
    private List<String> options;

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }
}
