/*
 * Holds a nickname and an avatar address as two strings, each with a plain getter and setter. Both
 * stay null until set.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: the signed-in user's profile.
 */
public class UserInfo implements Serializable {

    private String nikeName;
    private String avatarUrl;

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
