/*
 * Carries one field, the detail body, passed through as raw text without parsing.
 */
package com.milador.smart.tablet.entities.discovery;

/**
 * @用途:发现-详情 Entity (fm.find: content, HTML)
 */
public class DiscoveryDetailEntity {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
