/*
 * Pull-to-refresh header for SmartRefreshLayout: a vertical stack of a looping Lottie refresh
 * animation above a small grey status label. onStateChanged swaps the label text for each pull
 * state, and onStartAnimator starts the animation through ThreadUtils.postOnUiThread. onFinish
 * schedules cancelling the animation and asks for a 500 ms pause before springing back. Label
 * strings are copied from the public static REFRESH_HEADER_* fields once, in the constructor, so
 * those statics must be set before a header is created. Later changes to them do not reach headers
 * that already exist.
 */
package com.milador.smart.tablet.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvivia.base.utils.ThreadUtils;
import com.milador.smart.tablet.log.Logcat;
import com.library.utils.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 顶部刷新头
 */
public class LoadingRefreshHeader extends LinearLayout implements RefreshHeader {

    private final String TAG = "LoadingRefreshHeader";

    private final Context mContext;

    private LottieAnimationView mLottieAnimationView;

    private TextView mtvTitleText;
    /**
     * Per-instance label texts. Each stays null unless the matching static was set, and
     * setText(null) leaves the label empty.
     */
    protected String mTextPulling;
    protected String mTextRefreshing;
    protected String mTextRelease;
    protected String mTextFinish;
    protected String mTextFailed;

    /**
     * Process-wide label overrides, read only by initContent; a null value leaves that state's
     * text unset.
     */
    public static String REFRESH_HEADER_PULLING = null;
    public static String REFRESH_HEADER_REFRESHING = null;
    public static String REFRESH_HEADER_RELEASE = null;
    public static String REFRESH_HEADER_FINISH = null;
    public static String REFRESH_HEADER_FAILED = null;

    public LoadingRefreshHeader(Context context) {
        this(context, null);
    }

    public LoadingRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setGravity(Gravity.CENTER);

        // Vertical, so the animation sits above the label and both are centred.
        setOrientation(LinearLayout.VERTICAL);

        mLottieAnimationView = new LottieAnimationView(mContext);
        mtvTitleText = new TextView(mContext);
        mtvTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        mtvTitleText.setTextColor(Color.parseColor("#6D6D7C"));
        // 文本水平和垂直居中显示。
        mtvTitleText.setGravity(Gravity.CENTER);

        mLottieAnimationView.setAnimation("refresh.json");
        mLottieAnimationView.setRepeatMode(ValueAnimator.RESTART);
        mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        // A 40 dp animation plus a 30 dp label gives 70 dp of children, which fits inside the 80
        // dp minimum height.
        addView(mLottieAnimationView,DensityUtil.dp2px(40),DensityUtil.dp2px(40));
        addView(mtvTitleText,DensityUtil.dp2px(80),DensityUtil.dp2px(30));
        setMinimumHeight(DensityUtil.dp2px(80));

        initContent();
    }

    /**
     * Copies only the non-null statics. For example, setting just REFRESH_HEADER_PULLING leaves
     * the other four texts null.
     */
    private void initContent(){
        if (REFRESH_HEADER_PULLING != null)
            mTextPulling = REFRESH_HEADER_PULLING;
        if (REFRESH_HEADER_REFRESHING != null)
            mTextRefreshing = REFRESH_HEADER_REFRESHING;
        if (REFRESH_HEADER_RELEASE != null)
            mTextRelease =REFRESH_HEADER_RELEASE;
        if (REFRESH_HEADER_FINISH != null)
            mTextFinish = REFRESH_HEADER_FINISH;
        if (REFRESH_HEADER_FAILED != null)
            mTextFailed = REFRESH_HEADER_FAILED;
    }



    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        //真实的视图就是自己，不能返回null
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Cancels only if the animation is still playing; this pairs with onStartAnimator, which
        // starts the loop.
        ThreadUtils.postOnUiThreadDelayed(()->{
            if (mLottieAnimationView != null && mLottieAnimationView.isAnimating()) {
                mLottieAnimationView.cancelAnimation();
            }
        },800);
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is not supported, which is why onHorizontalDrag is left empty.
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // 开始刷新时播放动画，刷新完成后（onFinish）停止
        ThreadUtils.postOnUiThread(()->{
            if (mLottieAnimationView != null) {
                mLottieAnimationView.playAnimation();
            }
        });
    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Logs every transition by its enum name, including transitions that change no text.
        Logcat.d(TAG, newState.name());
        switch (newState) {
            // None and any state not listed keep whatever text was shown last.
            case None:
                break;
            case PullDownToRefresh:
                mtvTitleText.setText(mTextPulling);
                break;
            case Refreshing:
                mtvTitleText.setText(mTextRefreshing);
                break;
            case ReleaseToRefresh:
                mtvTitleText.setText(mTextRelease);
                break;
            // The finish text stays up during the pause that onFinish's return value requests.
            case RefreshFinish:
                mtvTitleText.setText(mTextFinish);
                break;
            // RefreshReleased reuses the release text, the same as ReleaseToRefresh.
            case RefreshReleased:
                mtvTitleText.setText(mTextRelease);
                break;
            default:
                break;
        }
    }
}
