/*
 * Holds the privacy agreement body as one string.
 */
package com.milador.smart.tablet.entities.mine;

import com.google.gson.annotations.SerializedName;

/**
 * @用途:我的-隐私协议 Entity (fm.privacy_protocol: privacy_protocol HTML)
 */
public class PrivacyAgreeEntity {

    /**
     * Gson maps the privacy_protocol key onto content, so the Java name differs from the JSON key.
     */
    @SerializedName("privacy_protocol")
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
