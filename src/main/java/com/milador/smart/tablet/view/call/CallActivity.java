/*
 * Base for call screens that runs the chat SDK's answer, reject, hang-up and camera-switch calls
 * on a background HandlerThread. Subclasses trigger these by sending message codes to callHandler.
 * onCreate registers callStateListener and posts timeoutRunnable 50 seconds ahead. If the call is
 * neither accepted nor disconnected by then, the runnable sends the hang-up message. Hang-up
 * cancels the timeout and ends the call, then on the UI thread restores normal audio and finishes
 * the activity. onDestroy removes the timeout, unregisters the listener and stops the thread.
 */
package com.milador.smart.tablet.view.call;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.EMNoActiveCallException;
import com.milador.mvvm.base.UiChangeViewModel;
import com.milador.mvvm.databinding.ViewModelParameterizedProvider;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.base.FanMiSuperActivity;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.video.CallModel;
import com.milador.smart.tablet.viewmodel.video.CallViewModel;

/**
 * 通话界面基类：在通话线程上执行接听、拒接、挂断、切换摄像头，管理无人接听超时、扬声器和通话状态。
 * <p>
 * callHandler消息：2 接听，3 拒接，4 挂断并关闭界面，6 切换摄像头。
 */
public abstract class CallActivity extends FanMiSuperActivity {
    private static final String TAG = "CallActivity";

    /**
     * Message codes read by callHandler; any other code falls to the default branch and is
     * ignored.
     */
    protected static final int MSG_CALL_ANSWER = 2;
    protected static final int MSG_CALL_REJECT = 3;
    protected static final int MSG_CALL_END = 4;
    protected static final int MSG_CALL_SWITCH_CAMERA = 6;

    /**
     * 无人接听超时时间
     */
    private static final long CALL_TIMEOUT_MILLIS = 50 * 1000L;

    /**
     * 通话结束时的状态
     */
    public enum CallingState {
        NORMAL, BEREFUSED, OFFLINE, BUSY, NO_RESPONSE, VERSION_NOT_SAME, SERVICE_NOT_ENABLE, UNANSWERED, CANCELLED, REFUSED
    }

    /**
     * Starts as CANCELLED, and nothing in this class changes it, so subclasses record the real
     * outcome.
     */
    protected CallingState callingState = CallingState.CANCELLED;
    /**
     * 是否为呼出
     */
    protected boolean isOutgoing;
    /**
     * 是否因退出登录而结束通话
     */
    protected boolean isLoggingOut;

    protected AudioManager audioManager;

    private final HandlerThread callHandlerThread = new HandlerThread("CallHandlerThread");

    {
        // The thread is started in an instance initializer, which runs before the callHandler
        // initializer below because initializers run in source order; otherwise getLooper() would
        // have no looper and creating the Handler would fail.
        callHandlerThread.start();
    }

    /**
     * SDK的通话操作都在通话线程上执行
     */
    protected Handler callHandler = new Handler(callHandlerThread.getLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Logcat.d(TAG, "handleMessage: " + msg.what);
            switch (msg.what) {
                case MSG_CALL_ANSWER:
                    try {
                        EMClient.getInstance().callManager().answerCall();
                    } catch (EMNoActiveCallException e) {
                        Logcat.e(TAG, "answer call failed: " + e.getMessage());
                        // With no active call, a hang-up is queued on this same handler, so the
                        // screen closes instead of staying on a dead call.
                        sendEmptyMessage(MSG_CALL_END);
                    }
                    break;
                case MSG_CALL_REJECT:
                    try {
                        EMClient.getInstance().callManager().rejectCall();
                    } catch (EMNoActiveCallException e) {
                        Logcat.e(TAG, "reject call failed: " + e.getMessage());
                        sendEmptyMessage(MSG_CALL_END);
                    }
                    break;
                case MSG_CALL_END:
                    // The pending timeout is cancelled first, so it cannot send a second hang-up
                    // after this one.
                    removeCallbacks(timeoutRunnable);
                    try {
                        EMClient.getInstance().callManager().endCall();
                    } catch (EMNoActiveCallException e) {
                        // 通话已结束（对方挂断或已拒接）
                        Logcat.d(TAG, "end call: " + e.getMessage());
                    }
                    // Resetting audio and calling finish() act on the activity, so they are posted
                    // to the UI thread rather than run on the call thread.
                    runOnUiThread(() -> {
                        resetAudio();
                        finish();
                    });
                    break;
                case MSG_CALL_SWITCH_CAMERA:
                    EMClient.getInstance().callManager().switchCamera();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 超时无人接听时挂断
     */
    protected Runnable timeoutRunnable = () -> callHandler.sendEmptyMessage(MSG_CALL_END);

    /**
     * 接通或断开后取消超时
     */
    protected EMCallStateChangeListener callStateListener = (state, error) -> {
        // Either state means the call has left the ringing phase, so the 50-second hang-up must no
        // longer fire.
        if (state == EMCallStateChangeListener.CallState.ACCEPTED
                || state == EMCallStateChangeListener.CallState.DISCONNECTED) {
            callHandler.removeCallbacks(timeoutRunnable);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The audio service is fetched before super.onCreate runs, so it is already set for the
        // rest of creation.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        super.onCreate(savedInstanceState);
        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
        // The timeout starts when the screen is created, for both incoming and outgoing calls: 50
        // * 1000 = 50000 ms.
        callHandler.postDelayed(timeoutRunnable, CALL_TIMEOUT_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // The timeout is removed and the listener unregistered before the thread quits, so neither
        // can post to the handler or call into this activity afterwards.
        callHandler.removeCallbacks(timeoutRunnable);
        EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        // quitSafely lets messages that are already due finish and then drops later ones, so a
        // hang-up sent after this point is not handled.
        callHandlerThread.quitSafely();
        super.onDestroy();
    }

    @Override
    protected UiChangeViewModel getViewModel() {
        // Builds CallViewModel through its (Application, CallModel) constructor, passing the app
        // instance and a new CallModel.
        return ViewModelParameterizedProvider.of(this)
                .types(Application.class, CallModel.class)
                .with(App.getInstance(), new CallModel())
                .get(CallViewModel.class);
    }

    /**
     * 打开扬声器
     */
    protected void enableHandsFree() {
        if (audioManager == null) {
            return;
        }
        // Communication mode is set first; the speaker check skips a redundant switch when the
        // speaker is already on.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        if (!audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
        }
    }

    /**
     * 关闭扬声器（听筒）
     */
    protected void disableHandsFree() {
        if (audioManager == null) {
            return;
        }
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * Undoes both hands-free methods by turning the speaker off and returning to normal mode; it
     * is called only from the hang-up path, before finish().
     */
    private void resetAudio() {
        if (audioManager == null) {
            return;
        }
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }
}
