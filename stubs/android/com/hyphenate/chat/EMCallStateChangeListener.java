/*
 * Stand-in for the Hyphenate SDK (com.hyphenate.chat, not served with its call API): told of each
 * change of the call's state, with the reason of a disconnect.
 */
package com.hyphenate.chat;

public interface EMCallStateChangeListener {

    enum CallState {
        ACCEPTED,
        DISCONNECTED,
        NETWORK_DISCONNECTED,
        NETWORK_UNSTABLE
    }

    enum CallError {
        ERROR_NONE,
        REJECTED,
        ERROR_TRANSPORT,
        ERROR_UNAVAILABLE,
        ERROR_BUSY,
        ERROR_NORESPONSE,
        ERROR_LOCAL_SDK_VERSION_OUTDATED,
        ERROR_REMOTE_SDK_VERSION_OUTDATED,
        ERROR_SERVICE_NOT_ENABLE
    }

    void onCallStateChanged(CallState callState, CallError error);
}
