/*
 * Runs the screen for a one-to-one video call on top of the Hyphenate call manager. initView
 * attaches the two video views and registers a call-state listener. On ACCEPTED and DISCONNECTED,
 * that listener posts UI work to the main thread: it starts or stops the chronometer, sets
 * callingState and, on disconnect, shows a toast and then tears the call down. Button handlers and
 * view-model observers turn user actions into callHandler message codes or direct call-manager
 * calls. The flags isAnswered, endCallTriggerByMe, isOutgoing and isLoggingOut are written by
 * those handlers and read later by the disconnect branch to choose the message.
 */
package com.milador.smart.tablet.view.call;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvivia.base.utils.ToastUtils;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.ActivityVideoCallBinding;
import com.milador.smart.tablet.entities.call.CallPushEntity;
import com.milador.smart.tablet.utils.PhoneStateManager;
import com.milador.smart.tablet.viewmodel.video.CallViewModel;
import com.milador.smart.tablet.widget.FloatVideoWindowService;
import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.EMNoActiveCallException;
import com.hyphenate.exceptions.HyphenateException;
import com.superrtc.sdk.VideoView;
import com.yanzhenjie.permission.AndPermission;

@Route(path = "/app/view/video/ViedoCallActivity")
public class VideoCallActivity extends CallActivity {
    private final String TAG = "VideoCallActivity";
    /**
     * All four are requested together when answering, and the answer code is sent only from the
     * granted callback.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Built during field initialization, so it posts to the looper of the thread that creates the
     * activity; it is used only for the 200 ms delayed teardown after a disconnect.
     */
    final Handler uiHandler = new Handler();
    @Autowired(name = "callState")
    public int callState;
    /**
     * == -1 平常       == 0 本地放大      == 1 对方放大
     */
    private int surfaceState = -1;
    //是否已接通
    boolean isAnswered;
    //是否是我挂的断 true; 被动挂断为false
    boolean endCallTriggerByMe;

    /**
     * Stays null until onServiceConnected runs, and keeps its last value after a disconnect
     * because that callback is empty.
     */
    private FloatVideoWindowService floatVideoWindowService;
    /**
     * Holds bindService's result so that unbindService runs only for a binding that was actually
     * made. It is cleared after unbinding because unbinding an unbound connection throws
     * IllegalArgumentException.
     */
    private boolean isBindService;
    /**
     * Set true only in the ACCEPTED task and never reset here, so after the first connect every
     * user-leave hint pauses video.
     */
    private boolean isInCalling;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView casts viewDataBinding, so it must run after super.onCreate has had the chance
        // to create the binding.
        initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ((ActivityVideoCallBinding) viewDataBinding).chronometer.stop();
        // Marks the hang-up as local, so a later DISCONNECTED after an answered call shows the
        // "call disconnected" text rather than the peer-disconnected one.
        endCallTriggerByMe = true;
        callHandler.sendEmptyMessage(4);
    }

    @Override
    protected void onDestroy() {
        ((ActivityVideoCallBinding) viewDataBinding).chronometer.stop();
        ((ActivityVideoCallBinding) viewDataBinding).localSurface.getRenderer().dispose();
        ((ActivityVideoCallBinding) viewDataBinding).oppositeSurface.getRenderer().dispose();
        // Renderers are disposed and the service unbound before super.onDestroy, while the binding
        // and connection are still usable.
        if (isBindService) {
            unbindService(mVideoServiceConnection);
            isBindService = false;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onNewIntent");
        // A new intent arriving while the call is minimized drops the floating-window binding; the
        // service reference itself is left as it was.
        if (isBindService) {
            unbindService(mVideoServiceConnection);
            isBindService = false;
        }
    }

    public void startVideoService() {
        Intent intent = new Intent(this, FloatVideoWindowService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; a false result leaves
        // isBindService false, so no later unbind is attempted.
        isBindService = bindService(intent, mVideoServiceConnection, BIND_AUTO_CREATE);
        // The whole task moves behind other tasks without finishing this activity, so the call and
        // its listeners stay alive.
        this.moveTaskToBack(true);//using android.app.Activity#moveTaskToBack
    }

    private ServiceConnection mVideoServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only if the service's onBind returns its MyBinder.
            FloatVideoWindowService.MyBinder videoBinder = (FloatVideoWindowService.MyBinder) service;
            floatVideoWindowService = videoBinder.getInstance();
        }
    };


    private void initView() {
        ((ActivityVideoCallBinding) viewDataBinding).localSurface.setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFill);
        ((ActivityVideoCallBinding) viewDataBinding).oppositeSurface.setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFill);
        //获取EMClient.getInstance().callManager()实例设置显示本地和对方图像的surfaceView
        EMClient.getInstance().callManager().setSurfaceView(((ActivityVideoCallBinding) viewDataBinding).oppositeSurface,((ActivityVideoCallBinding) viewDataBinding).localSurface);
        // Registered once here and removed only in the delayed teardown after DISCONNECTED.
        EMClient.getInstance().callManager().addCallStateChangeListener(eMCallStateChangeListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call;
    }

    @Override
    protected int getBindingVariableId() {
        return 23;
    }

    @Override
    protected String getActivityTag() {
        return TAG;
    }

    @Override
    public void initData() {
        // Always marks the call as outgoing; the disconnect branch reads this to choose between
        // "no answer" and "cancelled".
        isOutgoing = true;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // observeSticky delivers the last value posted before registration, so a push that arrived
        // before this screen still sets the caller name. Payloads that are not CallPushEntity are
        // ignored.
        LiveDataBus.getInstance().with("call_message").observeSticky(this, object -> {
            if (object instanceof CallPushEntity) {
                ((CallViewModel) viewModel).setCallName(((CallPushEntity) object).getSender().getNickName());
            }
        });

        //扬声器开关监听
        ((CallViewModel) viewModel).isHandsFreeStateData.observe(this, isHandsFree ->{
            // Any failure switching the speaker is logged and swallowed, so the observer keeps
            // receiving later toggles.
            try {
                if (isHandsFree) {
                    enableHandsFree();
                } else {
                    disableHandsFree();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        //是否静音
        ((CallViewModel) viewModel).isMuteStateData.observe(this, isMute -> {
            try {
                // Mute pauses only the voice stream; video keeps flowing.
                if (isMute){
                    EMClient.getInstance().callManager().pauseVoiceTransfer();
                }else{
                    EMClient.getInstance().callManager().resumeVoiceTransfer();
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 切换摄像头(不需要传入参数, 获取实例后直接调用操作)
     *
     * @param view
     */
    public void switchCamera(View view) {
        // Camera switching goes through callHandler code 6 rather than calling the call manager
        // directly.
        callHandler.sendEmptyMessage(6);
    }

    public void hangupCallVideo(View view) {
        ((ActivityVideoCallBinding) viewDataBinding).chronometer.stop();
        endCallTriggerByMe = true;
        callHandler.sendEmptyMessage(4);
    }

    /**
     * 接听视频通话
     *
     * @param view
     */
    public void doVideoAnswer(View view) {
        // openSpeakerOn runs before answer code 2 so audio starts on the speaker. On denial, the
        // settings dialog opens only for permanently denied permissions; otherwise nothing
        // happens, and tapping again asks again.
        AndPermission.with(this)
                .runtime()
                .permission(PERMISSIONS)
                .onGranted(data -> {
                    ((CallViewModel) viewModel).openSpeakerOn();
                    callHandler.sendEmptyMessage(2);
                })
                .onDenied(data -> {
                    if (AndPermission.hasAlwaysDeniedPermission(VideoCallActivity.this, data))
                        showSettingDialog(VideoCallActivity.this, data);
                })
                .start();
    }

    public void switchToVoice(View view) {
    }

    /**
     * 视频切换界面
     *
     * @param view
     */
    public void switchCallView(View view) {
        // From -1 (not yet accepted) or 1, the state becomes 0 and the views are passed in the
        // same order as initView. From 0, the state becomes 1 and the two arguments are swapped,
        // exchanging which stream each view renders.
        if (surfaceState == 0) {
            surfaceState = 1;
            EMClient.getInstance().callManager().setSurfaceView(((ActivityVideoCallBinding) viewDataBinding).localSurface,((ActivityVideoCallBinding) viewDataBinding).oppositeSurface);
        } else {
            surfaceState = 0;
            EMClient.getInstance().callManager().setSurfaceView(((ActivityVideoCallBinding) viewDataBinding).oppositeSurface,((ActivityVideoCallBinding) viewDataBinding).localSurface);
        }
    }

    public void goVideoBack(View view) {
        try {
            // rejectCall throws EMNoActiveCallException when no call is active. The activity is
            // finished in either case.
            EMClient.getInstance().callManager().rejectCall();
        } catch (EMNoActiveCallException e) {
            e.printStackTrace();
        }
        ((CallViewModel) viewModel).finishActivity();
    }

    public void goVoiceBack(View view) {
        // Set before code 3 and logout, so the DISCONNECTED event that follows is reported as
        // REFUSED with the "call refused" text instead of the normal-end messages.
        isLoggingOut = true;
        callHandler.sendEmptyMessage(3);
        EMClient.getInstance().logout(true);
    }

    public void goRetract(View view) {
        // Minimizes the call by binding the window service and moving the task to the back.
        startVideoService();
    }

    /**
     * State callbacks may arrive off the main thread, so flags are set here directly and all view
     * work is wrapped in animTask and posted with runOnUiThread. The network cases and the default
     * return early, so a null animTask is never posted.
     */
    private EMCallStateChangeListener eMCallStateChangeListener = (state, error) -> {
        Runnable animTask = null;
        switch (state) {
            case ACCEPTED://正常接通
                surfaceState = 0;
                isAnswered = true;
                // Cancels the pending timeout so it cannot fire after the peer has accepted.
                callHandler.removeCallbacks(timeoutRunnable);
                animTask = new Runnable() {
                    public void run() {
                        ((CallViewModel) viewModel).openSpeakerOn();
                        isInCalling = true;
                        ((CallViewModel) viewModel).setState(1);
                        ((ActivityVideoCallBinding) viewDataBinding).chronometer.setBase(SystemClock.elapsedRealtime());
                        ((ActivityVideoCallBinding) viewDataBinding).chronometer.start();
                        callingState = CallingState.NORMAL;
                        // Phone-state handling starts only once the call connects and is removed
                        // in postDelayedCloseMsg.
                        PhoneStateManager.get(VideoCallActivity.this).addStateCallback(phoneStateCallback);
                    }
                };
                break;
            case DISCONNECTED:
                callHandler.removeCallbacks(timeoutRunnable);
                animTask = new Runnable() {
                    public void run() {
                        ((ActivityVideoCallBinding) viewDataBinding).chronometer.stop();
                        // st2 is the toast text and stays empty for transport errors, no response
                        // and version mismatch; st3 only mirrors st2 in three branches. For
                        // example, when the peer hangs up an answered call that this user did not
                        // end, isLoggingOut is false, isAnswered is true and endCallTriggerByMe is
                        // false, giving NORMAL and msg_peer_call_disconnected.
                        String st2 = "";
                        String st3 = null;
                        if (error == CallError.REJECTED) {
                            callingState = CallingState.BEREFUSED;
                            st3 = getResources().getString(R.string.msg_peer_refused_call);
                            st2 = st3;
                        } else if (error == CallError.ERROR_TRANSPORT) {
                        } else if (error == CallError.ERROR_UNAVAILABLE) {
                            callingState = CallingState.OFFLINE;
                            st3 = getResources().getString(R.string.msg_peer_offline);
                            st2 = st3;
                        } else if (error == CallError.ERROR_BUSY) {
                            callingState = CallingState.BUSY;
                            st3 = getResources().getString(R.string.msg_peer_busying);
                            st2 = st3;
                        } else if (error == CallError.ERROR_NORESPONSE) {
                            callingState = CallingState.NO_RESPONSE;
                        } else if (error == CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED ||
                                error == CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
                            callingState = CallingState.VERSION_NOT_SAME;
                        } else if (error == CallError.ERROR_SERVICE_NOT_ENABLE) {
                            callingState = CallingState.SERVICE_NOT_ENABLE;
                            st2 = getResources().getString(R.string.msg_not_connect_to_server);
                        } else {
                            // Errors not matched above fall through to here, where the flags
                            // decide the outcome: logout gives refused, answered gives normal end,
                            // unanswered outgoing gives no answer, and incoming gives cancelled
                            // unless callingState is already NORMAL.
                            if (!isLoggingOut) {
                                if (isAnswered) {
                                    callingState = CallingState.NORMAL;
                                    if (endCallTriggerByMe) {
                                        st2 = getResources().getString(R.string.msg_call_disconnected);
                                    } else {
                                        st2 = getResources().getString(R.string.msg_peer_call_disconnected);
                                    }
                                } else {
                                    if (isOutgoing) {
                                        callingState = CallingState.UNANSWERED;
                                        st2 = getResources().getString(R.string.msg_call_no_answer);
                                    } else {
                                        if (callingState != CallingState.NORMAL) {
                                            callingState = CallingState.CANCELLED;
                                            st2 = getResources().getString(R.string.msg_canceled);
                                        } else {
                                            st2 = getResources().getString(R.string.msg_call_disconnected);
                                        }
                                    }
                                }
                            } else {
                                callingState = CallingState.REFUSED;
                                st2 = getResources().getString(R.string.msg_call_refused);
                            }
                        }
                        ToastUtils.toastShortMsg(VideoCallActivity.this, st2);
                        postDelayedCloseMsg();
                    }

                    private void postDelayedCloseMsg() {
                        // After 200 ms, the listener and phone callback are removed before code 4
                        // is sent, so no further state events reach this activity during teardown.
                        uiHandler.postDelayed(() -> {
                            unregisterCallStateListener();
                            PhoneStateManager.get(VideoCallActivity.this).removeStateCallback(phoneStateCallback);
                            callHandler.sendEmptyMessage(4);
                        }, 200);
                    }
                };
                break;
            case NETWORK_DISCONNECTED:
                //网络断开连接
                ToastUtils.toastShortMsg(VideoCallActivity.this, getResources().getString(R.string.msg_network_disconnect));
                return;
            case NETWORK_UNSTABLE:
                ToastUtils.toastShortMsg(VideoCallActivity.this, getResources().getString(R.string.msg_network_weak));
                return;
            default:
                return;
        }
        runOnUiThread(animTask);
    };

    PhoneStateManager.PhoneStateCallback phoneStateCallback = new PhoneStateManager.PhoneStateCallback() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    // Voice and video resume when the cellular line goes idle only if the user has
                    // not muted, so a user mute survives the phone call. RINGING is ignored.
                    if (!((CallViewModel)viewModel).isMuteStateData.getValue()){
                        try {
                            EMClient.getInstance().callManager().resumeVoiceTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        try {
                            EMClient.getInstance().callManager().resumeVideoTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Going off-hook pauses both streams, again only when not muted, which pairs
                    // with the resume in the IDLE case.
                    if (!((CallViewModel)viewModel).isMuteStateData.getValue()){
                        try {
                            EMClient.getInstance().callManager().pauseVoiceTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        try {
                            EMClient.getInstance().callManager().pauseVideoTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }

        }
    };

    void unregisterCallStateListener() {
        EMClient.getInstance().callManager().removeCallStateChangeListener(eMCallStateChangeListener);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving through the home button after the call has connected stops sending camera video;
        // audio is left running.
        if (isInCalling) {
            try {
                EMClient.getInstance().callManager().pauseVideoTransfer();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Changes the brightness of NV21 camera frames in place by shifting only the luma bytes; the
     * chroma bytes after the Y plane are not touched.
     */
    class BrightnessDataProcess implements EMCallManager.EMCameraDataProcessor {

        /**
         * Signed byte, so the shift ranges from -128 to 127. The default of 0 changes nothing
         * except clamping values that are out of range.
         */
        byte brightnessOffset;

        @Override
        public synchronized void onProcessData(byte[] data, Camera camera, int width, int height, int
                rotateDegrees) {
            // 增加或者减小每个像素点的 Y 分量，只适用于 NV21 格式的 camera 数据
            int total = width * height;
            // In NV21, the first width*height bytes are the Y plane, one byte per pixel.
            for (int i = 0; i < total; i++) {
                // The mask reads the byte as 0 to 255 before adding the offset. For example, 230
                // plus 20 gives 250, which is clamped to 235, and 10 minus 5 gives 5, which is
                // raised to 16.
                int dat = (data[i] & 0xff) + brightnessOffset;
                // 16 to 235 is the standard video-range luma band, so every written pixel ends up
                // inside it.
                if (dat < 16) {
                    dat = 16;
                }
                if (dat > 235) {
                    dat = 235;
                }
                // A value above 127 such as 235 is stored as a negative byte, and it reads back as
                // 235 through the mask on the next frame.
                data[i] = (byte) (dat);
            }
        }
    }
}
