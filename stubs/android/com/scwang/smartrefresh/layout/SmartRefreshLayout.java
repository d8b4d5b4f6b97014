/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a small working
 * pull-to-refresh / load-more container written from the project's callers.
 * It hosts one content child (from XML) plus a header and a footer (XML children implementing
 * RefreshHeader/RefreshFooter, else made by the default creators set in App). Pulling the content
 * down past the header's height and releasing starts a refresh, pulling it up past the footer's
 * height starts a load-more; both call the OnRefreshLoadMoreListener. autoRefresh() and
 * autoLoadMore() start them from code (tests use them); finishRefresh()/finishLoadMore() end them.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final RefreshKernel mKernel = new RefreshKernel() {
    };
    private final int mTouchSlop;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private boolean mInitialized;

    private RefreshState mState = RefreshState.None;
    private OnRefreshLoadMoreListener mListener;
    private boolean mEnableLoadMore = true;

    /** Offset of the content in pixels: above 0 pulled down (header shows), below 0 pulled up. */
    private int mSpinner;
    private float mDownY;
    private boolean mDragging;
    private boolean mDraggingDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    public RefreshState getState() {
        return mState;
    }

    /** Starts a refresh as a released pull would. Returns false when the layout is not idle. */
    public boolean autoRefresh() {
        setUpChildren();
        if (mState != RefreshState.None || mHeader == null) {
            return false;
        }
        // The stub steps through the states and calls onRefresh at once, before returning. The
        // library's autoRefresh first animates the content down and calls the listener only when
        // that animation ends.
        setState(RefreshState.PullDownToRefresh);
        setState(RefreshState.ReleaseToRefresh);
        startRefresh();
        return true;
    }

    /** Starts a load-more as a released pull-up would. Returns false when disabled or not idle. */
    public boolean autoLoadMore() {
        setUpChildren();
        if (mState != RefreshState.None || !mEnableLoadMore || mFooter == null) {
            return false;
        }
        setState(RefreshState.PullUpToLoad);
        setState(RefreshState.ReleaseToLoad);
        startLoadMore();
        return true;
    }

    public void finishRefresh() {
        runOnMain(() -> {
            if (mState != RefreshState.Refreshing) {
                return;
            }
            setState(RefreshState.RefreshFinish);
            int delay = mHeader != null ? mHeader.onFinish(this, true) : 0;
            mHandler.postDelayed(() -> {
                if (mState == RefreshState.RefreshFinish) {
                    // The content jumps straight back here. The library animates this rebound, and
                    // likewise the moves to the header height in startRefresh and to the footer
                    // height in startLoadMore.
                    moveSpinner(0, false);
                    setState(RefreshState.None);
                }
            }, Math.max(0, delay));
        });
    }

    public void finishLoadMore() {
        runOnMain(() -> {
            if (mState != RefreshState.Loading) {
                return;
            }
            setState(RefreshState.LoadFinish);
            int delay = mFooter != null ? mFooter.onFinish(this, true) : 0;
            mHandler.postDelayed(() -> {
                if (mState == RefreshState.LoadFinish) {
                    moveSpinner(0, false);
                    setState(RefreshState.None);
                }
            }, Math.max(0, delay));
        });
    }

    // ------------------------------------------------------------------ children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpChildren();
    }

    private void setUpChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                if (mHeader == null) mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                if (mFooter == null) mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null && sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addEdgeView(mHeader);
        }
        if (mFooter == null && sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addEdgeView(mFooter);
        }
    }

    private void addEdgeView(RefreshInternal internal) {
        if (internal != null && internal.getView() != null && internal.getView().getParent() == null) {
            addView(internal.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int height(RefreshInternal internal) {
        if (internal == null || internal.getView() == null) return 0;
        View v = internal.getView();
        return v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : v.getMinimumHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentHeight = 0;
        int contentWidth = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            contentHeight = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            contentWidth = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        int width = resolveSize(Math.max(contentWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        int edgeWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int edgeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (RefreshInternal internal : new RefreshInternal[]{mHeader, mFooter}) {
            if (internal != null && internal.getView() != null && internal.getView().getParent() == this) {
                internal.getView().measure(edgeWidth, edgeHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeader != null && mHeader.getView() != null && mHeader.getView().getParent() == this) {
            int hh = mHeader.getView().getMeasuredHeight();
            mHeader.getView().layout(0, -hh, width, 0);
        }
        if (mFooter != null && mFooter.getView() != null && mFooter.getView().getParent() == this) {
            int fh = mFooter.getView().getMeasuredHeight();
            mFooter.getView().layout(0, height, width, height + fh);
        }
        if (!mInitialized) {
            mInitialized = true;
            // Header and footer always get twice their height as the drag limit, and
            // getSpinnerStyle is never read, so both always move with the content. The library
            // places them by their SpinnerStyle and takes the limit from its max-drag-rate
            // settings.
            if (mHeader != null) mHeader.onInitialized(mKernel, height(mHeader), height(mHeader) * 2);
            if (mFooter != null) mFooter.onInitialized(mKernel, height(mFooter), height(mFooter) * 2);
        }
        applySpinner();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ------------------------------------------------------------------ drag

    private boolean canStartDrag(float dy) {
        if (mState != RefreshState.None) return false;
        if (dy > mTouchSlop) {
            mDraggingDown = true;
            return mHeader != null && (mContent == null || !mContent.canScrollVertically(-1));
        }
        if (dy < -mTouchSlop) {
            mDraggingDown = false;
            // Load-more starts here only from a pull beyond the end of the content. With the
            // library's auto-load-more, which is on by default, scrolling to the end of the
            // content also starts one.
            return mEnableLoadMore && mFooter != null && (mContent == null || !mContent.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStartDrag(ev.getY() - mDownY)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (!mDragging && canStartDrag(dy)) {
                    mDragging = true;
                }
                if (mDragging) {
                    drag(dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void drag(float dy) {
        // The offset is a linear half of the finger's travel, capped at twice the header or footer
        // height. The library damps the pull more and more as it grows.
        int offset = (int) (dy / 2);
        if (mDraggingDown) {
            int h = height(mHeader);
            offset = Math.max(0, offset);
            if (h > 0) offset = Math.min(offset, h * 2);
            moveSpinner(offset, true);
            setState(h > 0 && offset >= h ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            int h = height(mFooter);
            offset = Math.min(0, offset);
            if (h > 0) offset = Math.max(offset, -h * 2);
            moveSpinner(offset, true);
            setState(h > 0 && -offset >= h ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
    }

    private void startRefresh() {
        int h = height(mHeader);
        setState(RefreshState.RefreshReleased);
        if (mHeader != null) mHeader.onReleased(this, h, h * 2);
        moveSpinner(h, false);
        setState(RefreshState.Refreshing);
        if (mHeader != null) mHeader.onStartAnimator(this, h, h * 2);
        if (mListener != null) mListener.onRefresh(this);
    }

    private void startLoadMore() {
        int h = height(mFooter);
        setState(RefreshState.LoadReleased);
        if (mFooter != null) mFooter.onReleased(this, h, h * 2);
        moveSpinner(-h, false);
        setState(RefreshState.Loading);
        if (mFooter != null) mFooter.onStartAnimator(this, h, h * 2);
        if (mListener != null) mListener.onLoadMore(this);
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && mHeader != null) {
            int h = height(mHeader);
            mHeader.onMoving(dragging, h == 0 ? 0f : spinner / (float) h, spinner, h, h * 2);
        }
        if (spinner <= 0 && mFooter != null) {
            int h = height(mFooter);
            mFooter.onMoving(dragging, h == 0 ? 0f : -spinner / (float) h, -spinner, h, h * 2);
        }
    }

    private void applySpinner() {
        if (mContent != null) mContent.setTranslationY(mSpinner);
        if (mHeader != null && mHeader.getView() != null) mHeader.getView().setTranslationY(mSpinner);
        if (mFooter != null && mFooter.getView() != null) mFooter.getView().setTranslationY(mSpinner);
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = mState;
        if (oldState == newState) {
            return;
        }
        mState = newState;
        if (mHeader != null) mHeader.onStateChanged(this, oldState, newState);
        if (mFooter != null) mFooter.onStateChanged(this, oldState, newState);
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
