/*
 * Stand-in for the Hyphenate SDK (com.hyphenate.chat, not served with its call API): the IM
 * client. There is no IM server behind it: login() succeeds for any non-empty user name and
 * password and records the user (its callback is called on the calling thread); logout() forgets
 * the user and disconnects a call that is going on. callManager() gives the stand-in call manager.
 */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMCallManager callManager = new EMCallManager();
    private EMOptions options;
    private boolean debugMode;
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty()) {
            if (callback != null) callback.onError(101, "username is invalid");
            return;
        }
        if (password == null || password.isEmpty()) {
            if (callback != null) callback.onError(102, "password is invalid");
            return;
        }
        currentUser = userName;
        if (callback != null) callback.onSuccess();
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
        if (callManager.isCallActive()) {
            callManager.deliverCallState(EMCallStateChangeListener.CallState.DISCONNECTED,
                    EMCallStateChangeListener.CallError.ERROR_NONE);
        }
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
