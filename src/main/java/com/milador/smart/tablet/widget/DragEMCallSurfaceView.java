/*
 * Video surface that the user can drag around the screen with one finger. onMeasure records the
 * view size and the screen bounds, with the status bar height taken off the height. The touch
 * handler takes the finger offset from the ACTION_DOWN point, and once it passes 10 px it moves
 * the view by calling layout with bounds clamped to the screen. isDrag tells callers whether the
 * current gesture became a drag.
 */
package com.milador.smart.tablet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.hyphenate.media.EMCallSurfaceView;
import com.library.utils.ViewUtils;

public class DragEMCallSurfaceView extends EMCallSurfaceView {

    private float down_x;
    private float down_y;

    /**
     * Static, together with height, so all instances share the size most recently measured by any
     * instance.
     */
    private static int width;

    private static int height;

    /**
     * 缓存的屏幕宽度
     */
    private static int screenWidthCache;

    /**
     * 缓存的屏幕高度
     */
    private static int screenHeightCache;

    /**
     * 屏幕的宽度
     */
    private int screenWidth;
    /**
     * 屏幕的高度
     */
    private int screenHeight;
    private boolean isDrag = false;

    private Context context;
    public DragEMCallSurfaceView(Context context) {
        super(context);
        this.context = context;
    }

    public DragEMCallSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DragEMCallSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 获得屏幕的高度
     * @param ctx Context
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context ctx)
    {
        // The display is queried only on the first call; a later rotation is not seen because the
        // cached value is returned.
        if(screenHeightCache == 0)
        {
            WindowManager manager = (WindowManager) ctx
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            screenHeightCache = display.getHeight();
        }
        return screenHeightCache;
    }

    /**
     * 获得屏幕的宽度
     * @param ctx Context
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context ctx)
    {
        if(screenWidthCache == 0)
        {
            WindowManager manager = (WindowManager) ctx
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            screenWidthCache = display.getWidth();
        }
        return screenWidthCache;
    }

    public boolean isDrag() {
        return isDrag;
    }

    //测量完成后记录自身的宽高，以及屏幕的宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        screenWidth = getScreenWidth(context);
        // Usable height excludes the status bar, so the bottom clamp stops above the real screen
        // edge by that amount.
        screenHeight = getScreenHeight(context)-ViewUtils.getStatusHeight(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base class still gets every event before the drag logic runs.
        super.onTouchEvent(event);
        if (!isEnabled()) {
            // A disabled view returns false, so the event is not consumed and reaches views behind
            // it.
            return false;
        }
        switch(event.getAction()){
            case MotionEvent.ACTION_MOVE:
                Log.e("kid","ACTION_MOVE");
                // getX and getY are relative to this view, so after it moves by the offset the
                // finger is back at the down point in view coordinates; down_x and down_y
                // therefore stay valid and are not reset. For example, down at x=50 and a move to
                // x=70 shifts the view 20 px right.
                float nowX = event.getX();
                float nowY = event.getY();
                // 计算移动的距离
                float movedX = nowX - down_x;
                float movedY = nowY - down_y;
                // Movement under 10 px on both axes is treated as a press. isDrag stays true until
                // the next ACTION_DOWN.
                if(Math.abs(movedX)>10||Math.abs(movedY)>10){
                    Log.e("kid","Drag");
                    isDrag=true;
                //计算剧边距(即左下右上ls/ts/rs/bs)
                int ls =(int)(getLeft()+movedX);
                int rs = ls+width;
                int ts =(int)(getTop()+movedY);
                int bs = ts+height;
                // Clamping keeps the size constant. With screenWidth 1280 and width 200, left 1100
                // moved by 20 gives rs 1320, clamped to rs 1280 and ls 1080.
                if(ls<0){
                    ls =0;
                    rs = ls+width;
                }else if(rs>screenWidth){
                    rs = screenWidth;
                    ls = rs - width;
                }

                if(ts<0){
                    ts =0;
                    bs = ts+height;
                }else if(bs>screenHeight){
                    bs = screenHeight;
                    ts =bs-height;
                }
                layout(ls, ts, rs,bs);
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
            case MotionEvent.ACTION_DOWN:
                //获取手指按下的位置
                isDrag=false;
                down_x = event.getX();
                down_y = event.getY();
                break;
            default:
                break;
        }

        // Returning true while enabled consumes the whole gesture, so the move events keep
        // arriving here.
        return true;
    }
}
