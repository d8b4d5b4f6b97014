package com.solnovan.IPCAM_P;

/**
 * A camera to show in the video grid: its name, UID, account and password, and the thing it
 * stands for on the server.
 */
public class VideoData {

    private String nickName;
    private String uid;
    private String acc;
    private String pwd;
    private String thingUid;

    public String getNickName() { return nickName; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    public String getUid() { return uid; }

    public void setUid(String uid) { this.uid = uid; }

    public String getAcc() { return acc; }

    public void setAcc(String acc) { this.acc = acc; }

    public String getPwd() { return pwd; }

    public void setPwd(String pwd) { this.pwd = pwd; }

    public String getThingUid() { return thingUid; }

    public void setThingUid(String thingUid) { this.thingUid = thingUid; }
}
