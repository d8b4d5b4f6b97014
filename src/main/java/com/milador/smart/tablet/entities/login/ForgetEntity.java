/*
 * Two string fields filled from the reply. Neither is validated here, so callers must handle both
 * being null.
 */
package com.milador.smart.tablet.entities.login;

/**
 * 找回密码发送验证码返回的信息，message 为空表示发送成功，code 为发送的验证码
 */
public class ForgetEntity {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
