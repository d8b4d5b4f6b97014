/*
 * Holds the extra payload of a video-call push as a type string plus two nested objects, Receiver
 * with a login account and Sender with a display name. It has plain getters and setters with no
 * checks, so any field, including the nested objects, stays null unless set.
 */
package com.milador.smart.tablet.entities.call;

/**
 * @用途:环信视频通话推送 Entity (推送 extra 字段)
 * { "type": "huanxin_call", "receiver": { "userName", "password" }, "sender": { "nickName" } }
 */
public class CallPushEntity {

    private String type;

    private Receiver receiver;

    private Sender sender;

    /**
     * May return null, so check it before reading userName or password.
     */
    public Receiver getReceiver() {
        return receiver;
    }

    /**
     * May return null, so check it before reading nickName.
     */
    public Sender getSender() {
        return sender;
    }

    public String getType() {
        return type;
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 被叫方: 环信登录账号
     */
    public static class Receiver {

        private String userName;

        private String password;

        public String getPassword() {
            return password;
        }

        public String getUserName() {
            return userName;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * 主叫方: 显示的名称
     */
    public static class Sender {

        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
