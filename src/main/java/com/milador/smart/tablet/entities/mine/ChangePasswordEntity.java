/*
 * Read-only reply holder: result and message have getters but no setters, so only reflection-based
 * parsing such as Gson fills them.
 */
package com.milador.smart.tablet.entities.mine;

/**
 * @用途:我的-修改密码 Entity (/api/auth/phone/register 的返回: result, message)
 */
public class ChangePasswordEntity {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
