/*
 * Stand-in for the TUTK IOTC SDK's Camera (com.tutk.IOTC, a device SDK, not served): a plain
 * stand-in that keeps the camera's UID, channels and listeners. No device is reachable here: a
 * connect() reports CONNECTION_STATE_CONNECT_FAILED to the listeners and nothing is ever shown.
 * Only the members the app calls.
 */
package com.tutk.IOTC;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Camera {

    public static final int CONNECTION_STATE_CONNECT_FAILED = 8;

    public boolean mEnableDither;

    protected final List<IRegisterIOTCListener> listeners = new ArrayList<>();
    private final Set<Integer> channels = new HashSet<>();
    private String uid;
    private String password;

    public boolean registerIOTCListener(IRegisterIOTCListener listener) {
        return !listeners.contains(listener) && listeners.add(listener);
    }

    public boolean unregisterIOTCListener(IRegisterIOTCListener listener) {
        return listeners.remove(listener);
    }

    public void connect(String uid) {
        this.uid = uid;
        for (IRegisterIOTCListener l : new ArrayList<>(listeners)) l.receiveSessionInfo(this, CONNECTION_STATE_CONNECT_FAILED);
    }

    public void disconnect() {
        channels.clear();
    }

    public boolean isSessionConnected() {
        return false;
    }

    public boolean isChannelConnected(int avChannel) {
        return false;
    }

    public void start(int avChannel, String viewAccount, String viewPasswd) {
        channels.add(avChannel);
        this.password = viewPasswd;
    }

    public void stop(int avChannel) {
        channels.remove(avChannel);
    }

    public void startShow(int avChannel, boolean avNoClearBuf, boolean runSoftwareDecode, boolean isDropFrame) {
    }

    public void stopShow(int avChannel) {
    }

    public void sendIOCtrl(int avChannel, int type, byte[] data) {
    }

    public int getMSID() {
        return -1;
    }

    public String getUID() {
        return uid;
    }

    public String getPassword() {
        return password;
    }
}
