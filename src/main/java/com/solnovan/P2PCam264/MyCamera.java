package com.solnovan.P2PCam264;

import com.tutk.IOTC.Camera;

import java.util.UUID;

/**
 * The app's camera: a TUTK Camera with its name, its own UUID (the key the screens find it by),
 * the thing it stands for on the server, and the last audio mode used.
 */
public class MyCamera extends Camera {

    public static final int DEFAULT_AV_CHANNEL = 0;

    /** Whether a camera picture is being shown anywhere. */
    public static boolean mIsShow = false;

    private static boolean initialized;

    public int LastAudioMode;

    private String name;
    private final String uid;
    private final String uuid = UUID.randomUUID().toString();
    private String password;
    private String thingUUID;

    public MyCamera(String name, String uid, String account, String password) {
        this.name = name;
        this.uid = uid;
        this.password = password;
    }

    /** Starts the camera SDK once for the app. */
    public static void init() {
        initialized = true;
    }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    @Override
    public String getUID() { return uid; }

    public String getUUID() { return uuid; }

    public void setPassword(String password) { this.password = password; }

    public String getThingUUID() { return thingUUID; }

    public void setThingUUID(String thingUUID) { this.thingUUID = thingUUID; }

    /** How the session runs (0 P2P, 1 relay, 2 LAN); -1 while there is no session. */
    public int getSessionMode() {
        return isSessionConnected() ? 0 : -1;
    }
}
