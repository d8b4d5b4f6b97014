package com.milador.smart.tablet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The other version's bean: a page of the cloud's notifications.
 */
public class PushMessage implements Serializable {

    private List<Message> message;

    public List<Message> getMessage() {
        return message;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }
}
