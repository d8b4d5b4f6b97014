/*
 * Gathers what a feedback submission carries: device id, device type and device model strings, the
 * advice text and a list of image files. The getters and setters store and return references
 * exactly as given.
 */
package com.milador.smart.tablet.bean;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * The other version's bean: a proposal (feedback) sent to the server, with its pictures.
 */
public class ProposeBean implements Serializable {

    private String deviceid;
    private String devicetype;
    private String devicemodel;
    private String advice;
    /**
     * Holds java.io.File references rather than image bytes, so the files must still exist on disk
     * when this object is read for sending. The list is null until set.
     */
    private List<File> image;

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getDevicemodel() {
        return devicemodel;
    }

    public void setDevicemodel(String devicemodel) {
        this.devicemodel = devicemodel;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public List<File> getImage() {
        return image;
    }

    public void setImage(List<File> image) {
        this.image = image;
    }
}
