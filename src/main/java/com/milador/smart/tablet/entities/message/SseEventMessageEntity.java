/*
 * Holds one server-sent event as three strings: a type, a slash-separated topic and a payload that
 * is itself JSON text. Reading takes two steps: the outer object first, then the string from
 * getPayload into the nested Payload, whose type and value are also plain strings.
 */
package com.milador.smart.tablet.entities.message;

/**
 * @用途:SSE 事件消息 Entity
 * { "type": "...", "topic": "a/b/c/d", "payload": "<JSON string>" }
 */
public class SseEventMessageEntity {

    private String type;

    /**
     * This class does not split the topic into its segments, so callers do that.
     */
    private String topic;

    /**
     * A JSON string, parsed a second time into {@link Payload}.
     */
    private String payload;

    public String getPayload() {
        return payload;
    }

    public String getTopic() {
        return topic;
    }

    public String getType() {
        return type;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * payload : { "type": "...", "value": "..." }
     */
    public static class Payload {

        private String type;

        private String value;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
