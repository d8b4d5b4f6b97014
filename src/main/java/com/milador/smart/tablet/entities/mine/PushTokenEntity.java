package com.milador.smart.tablet.entities.mine;

/**
 * @用途:推送 token 注册结果 Entity (/api/user/registerToken: status)
 */
public class PushTokenEntity {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
