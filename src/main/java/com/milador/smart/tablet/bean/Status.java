package com.milador.smart.tablet.bean;

import java.io.Serializable;

/**
 * The other version's bean: the status of a rule (openHAB REST).
 */
public class Status implements Serializable {

    private String status;
    private String statusDetail;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public void setStatusDetail(String statusDetail) {
        this.statusDetail = statusDetail;
    }
}
