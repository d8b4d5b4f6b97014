/*
 * Avatar upload reply. It carries the same avatarUrl and nickname fields as the user-info reply
 * plus a message, so one object holds the new profile values.
 */
package com.milador.smart.tablet.entities.mine;

/**
 * @用途:我的-上传头像结果 Entity (/api/auth/uploadavatar: message, avatarUrl, nickname)
 */
public class UpdateImageEntity {

    private String message;

    private String avatarUrl;

    private String nickname;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
