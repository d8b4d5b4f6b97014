/*
 * Holds one member record as nine strings: a user id, three separate name fields, a nickname, an
 * avatar address, a role, a creation date and a join message. Each has its own getter and setter
 * with no checks or conversion.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: a member of the home.
 */
public class Userlist implements Serializable {

    private String userid;
    private String user;
    /**
     * username and userName are distinct fields, read through getUsername and getUserName. Setting
     * one never changes the other, so callers must read whichever was filled.
     */
    private String username;
    private String userName;
    private String nikeName;
    private String avatarUrl;
    /**
     * Free text; nothing here limits it to a fixed set of values.
     */
    private String role;
    /**
     * Kept as text and not parsed here, so any date ordering is up to the reader.
     */
    private String createDate;
    private String joinmessage;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getJoinmessage() {
        return joinmessage;
    }

    public void setJoinmessage(String joinmessage) {
        this.joinmessage = joinmessage;
    }
}
