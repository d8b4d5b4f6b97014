/*
 * User profile reply with the avatar URL and nickname. It matches AccountInfoEntity field for
 * field but is a separate type, so neither converts into the other.
 */
package com.milador.smart.tablet.entities.mine;

/**
 * @用途:我的-用户信息 Entity (/api/auth/userinfo: avatarUrl, nickname)
 */
public class UserInfoEntity {

    private String avatarUrl;

    private String nickname;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
