/*
 * Nickname-change reply holding only a message string, with no separate success flag.
 */
package com.milador.smart.tablet.entities.mine;

/**
 * @用途:我的-修改昵称结果 Entity (/api/user/nickname: message)
 */
public class NickNameEntity {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
