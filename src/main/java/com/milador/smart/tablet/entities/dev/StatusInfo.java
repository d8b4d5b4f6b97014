/*
 * Status of a thing as two strings, a status word and an optional detail. Neither is checked or
 * parsed here, so callers compare the raw text.
 */
package com.milador.smart.tablet.entities.dev;

/**
 * @用途:设备状态 (ThingEntity 的 "statusInfo" 对象: status, statusDetail)
 */
public class StatusInfo {

    /**
     * "ONLINE", "OFFLINE", ...
     */
    private String status;

    private String statusDetail;

    public String getStatus() {
        return status;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDetail(String statusDetail) {
        this.statusDetail = statusDetail;
    }
}
