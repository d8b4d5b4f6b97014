/*
 * Three independent strings with plain accessors and no checks. Parsing does not fill phone, so
 * setPhone must be called first, or getPhone returns null.
 */
package com.milador.smart.tablet.entities.login;

/**
 * 手机号登录发送验证码返回的信息，phone 为本地填入的手机号
 */
public class LoginPhoneEntity {
    private String code;
    private String message;
    private String phone;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
