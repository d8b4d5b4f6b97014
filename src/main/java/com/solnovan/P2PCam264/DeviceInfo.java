/*
 * Holds one camera's data for the screens as public mutable fields, most of them filled through
 * the constructor.
 */
package com.solnovan.P2PCam264;

import android.graphics.Bitmap;

/**
 * What the screens keep of a camera: its ids, name, account, the connection status shown, and a
 * snapshot.
 */
public class DeviceInfo {

    public long DBID;
    public String UUID;
    public String NickName;
    public String UID;
    public String View_Account;
    public String View_Password;
    public String Status;
    public int EventNotification;
    public int ChannelIndex;
    public Bitmap Snapshot;
    /**
     * Online, Mode, connect_count, ChangePassword and ShowTipsForFormatSDCard are not set by the
     * constructor, so they start as false or 0 until a caller assigns them.
     */
    public boolean Online;
    public int Mode;
    public int connect_count;
    public boolean ChangePassword;
    public boolean ShowTipsForFormatSDCard;

    public DeviceInfo(long dbid, String uuid, String nickName, String uid, String viewAccount, String viewPassword,
                      String status, int eventNotification, int channelIndex, Bitmap snapshot) {
        DBID = dbid;
        UUID = uuid;
        NickName = nickName;
        UID = uid;
        View_Account = viewAccount;
        View_Password = viewPassword;
        Status = status;
        EventNotification = eventNotification;
        ChannelIndex = channelIndex;
        Snapshot = snapshot;
    }
}
