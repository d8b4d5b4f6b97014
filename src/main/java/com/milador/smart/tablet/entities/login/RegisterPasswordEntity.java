/*
 * Holds the registration reply as result and message strings. Nothing here decides success, so
 * callers inspect both.
 */
package com.milador.smart.tablet.entities.login;

/**
 * 注册返回的结果
 */
public class RegisterPasswordEntity {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
