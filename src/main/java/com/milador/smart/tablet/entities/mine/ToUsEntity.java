/*
 * Holds the about-us page text in one field.
 */
package com.milador.smart.tablet.entities.mine;

import com.google.gson.annotations.SerializedName;

/**
 * @用途:我的-关于我们 Entity (fm.about_us: about_us HTML)
 */
public class ToUsEntity {

    /**
     * Renames about_us to content, matching the field name of PrivacyAgreeEntity.
     */
    @SerializedName("about_us")
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
