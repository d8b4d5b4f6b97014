/*
 * Holds one event from a stream: its topic, type, an event string and a Payload, plus a state and
 * three name strings. Every field except the Payload is a plain string, and each getter and setter
 * neither checks nor converts.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: an event of the event stream (topic, type, payload) and what it is about.
 */
public class SseBean implements Serializable {

    private String topic;
    private String type;
    private String event;
    /**
     * A separate Payload object that is null until set. Readers must check it before reaching its
     * value or status.
     */
    private Payload payload;
    /**
     * This state string is separate from the Payload's value, and nothing here keeps the two in
     * step.
     */
    private String state;
    /**
     * The home, child and url names are not derived from the topic here, so whoever fills this
     * object must set them.
     */
    private String homeName;
    private String childName;
    private String urlName;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }
}
