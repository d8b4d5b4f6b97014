/*
 * Load-more footer for SmartRefreshLayout that shows a looping Lottie loading animation centred in
 * its row. The constructor builds a 30 dp animation view inside a layout at least 80 dp tall.
 * onFinish hands the cancelling of the animation to GlobalExecutor and asks the layout to wait
 * before springing back. Most other RefreshFooter callbacks are empty, and no method of the footer
 * starts the animation, so it ignores drag, colours and no-more-data state.
 */
package com.milador.smart.tablet.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.milador.mvvm.concurrent.GlobalExecutor;
import com.library.utils.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class LoadingMoreFooter extends LinearLayout implements RefreshFooter {

    /**
     * Child view owned by this layout; after construction, only onFinish reads it.
     */
    private LottieAnimationView mLottieAnimationView;
    private final Context mContext;

    public LoadingMoreFooter(Context context) {
        this(context, null);
    }

    public LoadingMoreFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingMoreFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setGravity(Gravity.CENTER);
        mLottieAnimationView = new LottieAnimationView(mContext);
        // Loads loading.json from the app assets; the repeat settings below make it loop until it
        // is cancelled.
        mLottieAnimationView.setAnimation("loading.json");
        mLottieAnimationView.setRepeatMode(ValueAnimator.RESTART);
        mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        // An exception here is only printed, so the footer may be left without its animation view
        // or its minimum height.
        try {
            addView(mLottieAnimationView, DensityUtil.dp2px(30), DensityUtil.dp2px(30));
            setMinimumHeight(DensityUtil.dp2px(80));
        } catch (Exception io) {
            io.printStackTrace();
        }
    }


    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer slide in with the content instead of staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The null and isAnimating checks make the cancel do nothing when no animation is playing.
        GlobalExecutor.getInstance().submit(()->{
            if (mLottieAnimationView != null && mLottieAnimationView.isAnimating()) {
                mLottieAnimationView.cancelAnimation();
            }
        }, 800);
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false tells the layout that this footer has no no-more-data display.
        return false;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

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
    }
}
