/*
 * Pairs a help item's name with its body content. Both are stored as received and may be null.
 */
package com.milador.smart.tablet.entities.mine;

/**
 * @用途:我的-帮助详情 Entity (fm.help: name, content HTML)
 */
public class HelperDetailEntity {

    private String name;

    private String content;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }
}
