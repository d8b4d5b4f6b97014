/*
 * Wraps the whole reply as one raw result string for callers to interpret.
 */
package com.milador.smart.tablet.entities.login;

/**
 * 手机验证码登录成功返回的用户信息
 */
public class LoginVerificationEntity {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
