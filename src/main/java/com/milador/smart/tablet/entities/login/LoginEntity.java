/*
 * Holds the user data returned after login: nickname, username and a result string, each with a
 * getter and setter. isManager has no accessor, so outside this class only reflection can reach
 * it.
 */
package com.milador.smart.tablet.entities.login;

/**
 * 登录成功返回的用户信息
 */
public class LoginEntity {
    private String nickname;
    private String result;
    private boolean isManager;
    private String username;

    public String getNickname() {
        return nickname;
    }

    public String getResult() {
        return result;
    }


    public String getUsername() {
        return username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setResult(String result) {
        this.result = result;
    }


    public void setUsername(String username) {
        this.username = username;
    }
}
