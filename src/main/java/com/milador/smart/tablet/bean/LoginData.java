/*
 * Holds the reply fields of an account request: a result, a message, a code, a token, a user name
 * and a manager flag. Each field has a plain getter and setter with no checks. Any field the reply
 * lacks stays null, or false for the flag.
 */
package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: the answer of the sign-in, registration and code requests.
 */
public class LoginData implements Serializable {

    private String result;
    private String message;
    private String code;
    private String token;
    private String username;
    /**
     * Read through getIsmanager. It is false unless set, so a reply without the flag reads as a
     * non-manager.
     */
    private boolean ismanager;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean getIsmanager() {
        return ismanager;
    }

    public void setIsmanager(boolean ismanager) {
        this.ismanager = ismanager;
    }
}
