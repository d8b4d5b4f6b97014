/*
 * Pairs one call state with one call error from the Hyphenate EMCallStateChangeListener types so
 * both travel together as a single value; either can be replaced later through its setter.
 */
package com.milador.smart.tablet.entities.call;

import com.hyphenate.chat.EMCallStateChangeListener;

public class CallData {
    private EMCallStateChangeListener.CallState callState;

    private EMCallStateChangeListener.CallError error;

    /**
     * Stores both arguments as given without any checks, so either one may be null.
     */
    public CallData(EMCallStateChangeListener.CallState callState, EMCallStateChangeListener.CallError error) {
        this.callState = callState;
        this.error = error;
    }

    public EMCallStateChangeListener.CallState getCallState() {
        return callState;
    }

    public EMCallStateChangeListener.CallError getError() {
        return error;
    }

    public void setCallState(EMCallStateChangeListener.CallState callState) {
        this.callState = callState;
    }

    public void setError(EMCallStateChangeListener.CallError error) {
        this.error = error;
    }
}
