/*
 * Stand-in for the Hyphenate SDK (com.hyphenate.chat, not served with its call API): the video
 * call of the logged-in user. With no media engine behind it, it keeps the surfaces, the state
 * listeners, the paused/resumed transfers and the camera in use. A run hands a call in the way the SDK would report
 * it: deliverIncomingCall(from) makes a call go on, deliverCallState(state, error) tells every
 * listener of a state change. answerCall() reports ACCEPTED; endCall()/rejectCall() end the call
 * and report DISCONNECTED; with no call going on they throw EMNoActiveCallException.
 */
package com.hyphenate.chat;

import android.hardware.Camera;

import com.hyphenate.exceptions.EMNoActiveCallException;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMCallSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {

    /** Sees each camera frame before it is sent. */
    public interface EMCameraDataProcessor {
        void onProcessData(byte[] data, Camera camera, int width, int height, int rotateDegrees);
    }

    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private EMCallSurfaceView localSurfaceView;
    private EMCallSurfaceView oppositeSurfaceView;
    private volatile String callPeer;
    private boolean voicePaused;
    private boolean videoPaused;
    private boolean backCamera;

    EMCallManager() {
    }

    public void setSurfaceView(EMCallSurfaceView localSurfaceView, EMCallSurfaceView oppositeSurfaceView) {
        this.localSurfaceView = localSurfaceView;
        this.oppositeSurfaceView = oppositeSurfaceView;
    }

    public EMCallSurfaceView getLocalSurfaceView() {
        return localSurfaceView;
    }

    public EMCallSurfaceView getOppositeSurfaceView() {
        return oppositeSurfaceView;
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void pauseVoiceTransfer() throws HyphenateException {
        voicePaused = true;
    }

    public void resumeVoiceTransfer() throws HyphenateException {
        voicePaused = false;
    }

    public void pauseVideoTransfer() throws HyphenateException {
        videoPaused = true;
    }

    public void resumeVideoTransfer() throws HyphenateException {
        videoPaused = false;
    }

    public boolean isVoiceTransferPaused() {
        return voicePaused;
    }

    public boolean isVideoTransferPaused() {
        return videoPaused;
    }

    public void answerCall() throws EMNoActiveCallException {
        checkActiveCall();
        deliverCallState(EMCallStateChangeListener.CallState.ACCEPTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void rejectCall() throws EMNoActiveCallException {
        checkActiveCall();
        deliverCallState(EMCallStateChangeListener.CallState.DISCONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void endCall() throws EMNoActiveCallException {
        checkActiveCall();
        deliverCallState(EMCallStateChangeListener.CallState.DISCONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void switchCamera() {
        backCamera = !backCamera;
    }

    /** The camera the local video comes from: front at the start of a call. */
    public boolean isBackCamera() {
        return backCamera;
    }

    public boolean isCallActive() {
        return callPeer != null;
    }

    private void checkActiveCall() throws EMNoActiveCallException {
        if (callPeer == null) {
            throw new EMNoActiveCallException("no active call");
        }
    }

    /** A run hands in a call from the given user; it goes on until it is disconnected. */
    public void deliverIncomingCall(String from) {
        callPeer = from == null ? "" : from;
        voicePaused = false;
        videoPaused = false;
        backCamera = false;
    }

    /** A run hands in a state change; every listener is told, on the calling thread. */
    public void deliverCallState(EMCallStateChangeListener.CallState state, EMCallStateChangeListener.CallError error) {
        if (state == EMCallStateChangeListener.CallState.DISCONNECTED) {
            callPeer = null;
        }
        for (EMCallStateChangeListener listener : listeners) {
            listener.onCallStateChanged(state, error);
        }
    }
}
