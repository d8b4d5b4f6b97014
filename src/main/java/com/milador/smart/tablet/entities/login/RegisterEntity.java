/*
 * Has the same shape as ForgetEntity, code and message strings with no checks, so callers test
 * message themselves.
 */
package com.milador.smart.tablet.entities.login;

/**
 * 注册发送验证码返回的信息，message 为空表示发送成功
 */
public class RegisterEntity {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
