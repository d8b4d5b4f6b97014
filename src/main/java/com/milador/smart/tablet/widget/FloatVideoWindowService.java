/*
 * Service that, when created, shows a small floating overlay window with a call timer and hands
 * the call manager two new surfaces for local and remote video, placed in that window. The init
 * steps must run in order: initWindow inflates the layout that initFloating searches, and
 * initFloating finds the preview container that initSurface fills. Tapping the preview brings
 * VideoCallActivity to the front and removes the window, and dragging moves the overlay.
 * removeFloatWindow frees the surfaces, the window and the timer; onDestroy calls it. Bound
 * clients reach the instance through MyBinder.
 */
package com.milador.smart.tablet.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.call.VideoCallActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.media.EMCallSurfaceView;
import com.library.utils.DensityUtil;
import com.library.utils.ViewUtils;
import com.superrtc.sdk.VideoView;

public class FloatVideoWindowService extends Service {

    private static final String TAG = "FloatVideoWindowService";
    private WindowManager windowManager;
    private LayoutInflater inflater;
    private View mFloatingLayout;
    private RelativeLayout smallSizePreviewLayout;
    private MyChronometer callTimeView;
    private WindowManager.LayoutParams wmParams;

    private EMCallSurfaceView localSurface;
    private EMCallSurfaceView oppositeSurface;

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters: each step uses views or fields set by the one before it.
        initWindow();
        initFloating();
        initSurface();
    }

    private void initSurface(){
        // The surfaces are created only if missing.
        if(localSurface == null){
            localSurface = new EMCallSurfaceView(getApplicationContext());
        }

        if(oppositeSurface == null){
            oppositeSurface = new EMCallSurfaceView(getApplicationContext());
        }



        addIntoSmallSizePreviewLayout();
    }

    private void addIntoSmallSizePreviewLayout(){
        if(smallSizePreviewLayout != null){
            // Clears any earlier surfaces so the two added below are the container's only
            // children.
            smallSizePreviewLayout.removeAllViews();
        }

        localSurface.setZOrderOnTop(false);
        // The media-overlay z order stacks the local surface above the remote one inside the
        // window, although the remote surface is added later.
        localSurface.setZOrderMediaOverlay(true);
        localSurface.setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFill);
        oppositeSurface.setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFill);

        // The call manager then renders local and remote video into these two surfaces.
        EMClient.getInstance().callManager().setSurfaceView(localSurface,oppositeSurface);

        smallSizePreviewLayout.addView(localSurface);
        smallSizePreviewLayout.addView(oppositeSurface);

    }

    private void initFloating() {
        smallSizePreviewLayout =  mFloatingLayout.findViewById(R.id.small_size_preview);
        callTimeView = mFloatingLayout.findViewById(R.id.ch_call_time);
        // Setting the base to the current elapsed time makes the timer start at zero when the
        // window appears.
        callTimeView.setBase(SystemClock.elapsedRealtime());
        callTimeView.start();
        smallSizePreviewLayout.setOnClickListener(view -> {
            Intent i = new Intent(FloatVideoWindowService.this, VideoCallActivity.class);
            // NEW_TASK is required to start an activity from a service context; REORDER_TO_FRONT
            // brings an existing instance forward instead of creating a new one.
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT|Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            removeFloatWindow();
        });
        // The touch listener returns true only on an ACTION_UP after movement, so a drag
        // suppresses the click and a still tap still reaches the click listener.
        smallSizePreviewLayout.setOnTouchListener(new FloatingListener());
    }

    private void initWindow() {
        // Getting a reference to WindowManager
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        wmParams = getParams_2();
        // With right gravity, x is the distance from the right edge of the screen, not from the
        // left.
        wmParams.gravity = Gravity.TOP | Gravity.RIGHT;
        wmParams.x = DensityUtil.dp2px(20);
        // Starting y at the status bar height places the window just below the status bar.
        wmParams.y = ViewUtils.getStatusHeight(this);
        inflater = LayoutInflater.from(getApplicationContext());
        mFloatingLayout = inflater.inflate(R.layout.alert_float_video_layout, null);
        windowManager.addView(mFloatingLayout, wmParams);
    }

    private WindowManager.LayoutParams getParams_2() {
        wmParams = new WindowManager.LayoutParams();
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays; both types need the
        // overlay permission.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            wmParams.type= WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type= WindowManager.LayoutParams.TYPE_PHONE;
        }
        // NOT_FOCUSABLE leaves key input with the app behind the overlay, and NOT_TOUCH_MODAL lets
        // touches outside the window pass through to it.
        wmParams.flags= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                |WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                |WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                |WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return wmParams;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is returned for each bind; every one resolves to this same service
        // instance.
        return new MyBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 悬浮框移动监听器
     */
    private class FloatingListener implements View.OnTouchListener {
        private int mTouchStartX;
        private int mTouchStartY;
        private int mStopX;
        private int mStopY;
        private int mTouchCurrentX, mTouchCurrentY;
        private boolean isMove;
        private int mStartX;
        private int mStartY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    mStartX=(int) event.getRawX();
                    mStartY= (int) event.getRawY();
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw screen coordinates are used because the window itself moves. The start
                    // point is reset after each step, so deltas add up: raw x 100, then 130, then
                    // 150 moves 30 and then 20.
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    // x is subtracted because it counts from the right edge: moving the finger 30
                    // px right lowers x by 30, which moves the window 30 px right. y counts from
                    // the top, so it is added.
                    wmParams.x -= mTouchCurrentX - mTouchStartX;
                    wmParams.y += mTouchCurrentY - mTouchStartY;
                    windowManager.updateViewLayout(mFloatingLayout, wmParams);
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX=(int) event.getRawX();
                    mStopY= (int) event.getRawY();
                    // Compares screen DOWN and UP positions. A difference of 1 px or more
                    // on either axis marks the gesture as a move.
                    if(Math.abs(mStartX-mStopX)>=1||Math.abs(mStartY-mStopY)>=1){
                        isMove=true;
                    }
                    break;
                default:
                    Log.d(TAG, "onTouch: other");
                    break;
            }
            // isMove was reset on ACTION_DOWN, so DOWN and MOVE return false and the view's own
            // click handling keeps receiving the gesture.
            return isMove;
        }
    }

    /**
     * 自定义实现Binder类，在service绑定到activity时被回调
     */
    public class MyBinder extends Binder {
        //返回当前Service的实例
        public FloatVideoWindowService getInstance() {
            return FloatVideoWindowService.this;
        }
    }

    /**
     * 移除悬浮框
     */
    public void removeFloatWindow() {
        // Each part is nulled after release, so a second call, such as a tap followed by
        // onDestroy, skips anything already freed.
        if(localSurface != null){
            if(localSurface.getRenderer() != null){
                // The renderer is disposed before the surface is released.
                localSurface.getRenderer().dispose();
            }
            localSurface.release();
            localSurface = null;
        }

        if(oppositeSurface != null){
            if(oppositeSurface.getRenderer() != null){
                oppositeSurface.getRenderer().dispose();
            }
            oppositeSurface.release();
            oppositeSurface = null;
        }

        if (windowManager != null && mFloatingLayout != null) {
            // Removing the view takes the overlay off the screen; the layout is then nulled so it
            // is not removed twice.
            windowManager.removeView(mFloatingLayout);
            mFloatingLayout = null;
        }

        if(callTimeView != null){
            callTimeView.stop();
        }
    }

    @Override
    public void onDestroy() {
        Log.e(TAG,"onDestroy");
        super.onDestroy();
        removeFloatWindow();
        if (mFloatingLayout != null) {
            windowManager.removeView(mFloatingLayout);
        }
    }



}
