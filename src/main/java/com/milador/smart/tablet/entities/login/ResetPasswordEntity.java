/*
 * Single message field read from the reply, with no parsing or checking done here.
 */
package com.milador.smart.tablet.entities.login;

/**
 * 重置密码返回的结果，message 为 success 表示成功
 */
public class ResetPasswordEntity {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
