/*
 * Draws the view's bitmap clipped to a circle or to a rectangle with per-corner radii, with an
 * optional stroke border. Each onDraw opens a layer and paints a white shape into a fresh
 * offscreen mask bitmap. It then draws that mask into the layer, draws the image bitmap with
 * SRC_IN so only pixels over the mask survive, and restores the layer. onSizeChanged supplies the
 * view size and the padded rectangle that the rounded clip and border use. Attach creates the
 * paint and transfer mode and detach drops them, so nothing is drawn outside that window; when the
 * height spec is UNSPECIFIED, onMeasure takes the height from the bitmap's aspect ratio.
 */
package com.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.library.R;
import com.library.utils.DensityUtil;

/**
 * 适用于ImageView图片圆角设置.
 */

public class RadiusImageView extends AppCompatImageView implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * Pixel size of the current BitmapDrawable's bitmap; onMeasure may overwrite both with
     * measured sizes.
     */
    private int bitmapHeight, bitmapWidth;

    /**
     * srcBmp is the offscreen mask, rebuilt on every draw and recycled after use; dstBitmap is the
     * drawable's own bitmap, which is only read here.
     */
    private Bitmap srcBmp, dstBitmap; //原始图片，目标图片

    private BitmapDrawable bitmapDrawable;

    private boolean isCricle = false;
    private boolean isRound = true; //默认为整理圆角
    /**
     * A corner radius of -1 means unset; drawRound replaces each -1 with roundSize.
     */
    private float roundSize = -1;
    private float roundTopLeft = -1;
    private float roundTopRight = -1;
    private float roundBottomLeft = -1;
    private float roundBottomRight = -1;
    private Path roundPath;

    /**
     * A width of 0 disables the border; a non-zero width also insets srcRect by half its value.
     */
    private float borderWidth; //边框大小
    private int borderColor; //边框颜色

    /**
     * Null before attach and after detach, which makes drawBitDraw return without drawing.
     */
    private Paint mClipPaint;
    private Xfermode mXfermode;
    private PorterDuff.Mode mPorterDuffMode = PorterDuff.Mode.SRC_IN; //图片覆盖

    private Canvas clipCanvas;
    /**
     * Layer count returned by saveLayer in isNeedDraw, restored in drawBitDraw or at once when the
     * size is zero.
     */
    private int saveCount;
    private Paint bitmapPaint;
    /**
     * Set in onSizeChanged; dstRect refers to the same object as srcRect.
     */
    private RectF srcRect, dstRect;
    private int viewWidth, viewHeight;

    /**
     * Screen position refreshed on each layout and scroll change.
     */
    private int[] screenLocation = new int[2];

    public RadiusImageView(Context context) {
        super(context);
        initData(null);
    }

    public RadiusImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData(attrs);
    }

    public RadiusImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(attrs);
    }

    /**
     * Runs on detach: unregisters the scroll listener, recycles the mask and nulls the paints,
     * canvas and cached drawable, which makes drawBitDraw return early until the next attach.
     */
    private void clearBitmap() {
        if (this.getParent() instanceof ViewGroup) {
            ViewTreeObserver vo = ((ViewGroup) this.getParent()).getViewTreeObserver();
            vo.removeOnScrollChangedListener(this);
        }
        if (srcBmp != null) {
            srcBmp.recycle();
            srcBmp = null;
        }
        dstBitmap = null;
        mClipPaint = null;
        mXfermode = null;
        bitmapDrawable = null;
        clipCanvas = null;
        bitmapPaint = null;
    }

    /**
     * Composites the mask into the open layer and the image over it. When the bitmap's aspect
     * ratio differs from dstRect's, a centred source crop is chosen so the image fills dstRect
     * without stretching; when they match, rect stays null and the whole bitmap is used.
     */
    private void drawBitDraw(Canvas canvas) {
        if (mClipPaint == null) return;
        Rect rect = null;
        if (getDrawable() != null && (getDrawable() instanceof BitmapDrawable)) {
            initBitmapSize();
            float srcScale = Float.valueOf(bitmapHeight) / Float.valueOf(bitmapWidth);
            float dscScale = dstRect.height() / dstRect.width();
            if (srcScale != dscScale) {
                rect = new Rect();
                // The bitmap is relatively wider than the target, so full height is kept and equal
                // widths are trimmed from both sides. E.g. bitmap 400x200 (0.5) into 100x100
                // (1.0): newWidth = 1.0 × 200 = 200, delta 200, so the crop runs from x 100 to
                // 300.
                if (srcScale <= dscScale) {
                    float newWidth = dstRect.width() / dstRect.height() * bitmapHeight;
                    float deltaWidth = bitmapWidth - newWidth;
                    rect.left = deltaWidth > 0 ? (int) (deltaWidth / 2) : 0;
                    rect.top = 0;
                    rect.bottom = bitmapHeight;
                    rect.right = bitmapWidth - rect.left;
                } else {
                    // The bitmap is relatively taller, so full width is kept and top and bottom
                    // are trimmed. E.g. 200x400 into 100x100: newHeight 200, so the crop runs from
                    // y 100 to 300.
                    float newHeight = dstRect.height() / dstRect.width() * bitmapWidth;
                    float deltaHeight = bitmapHeight - newHeight;
                    rect.left = 0;
                    rect.top = deltaHeight > 0 ? (int) (deltaHeight / 2) : 0;
                    rect.bottom = bitmapHeight - rect.top;
                    rect.right = bitmapWidth;
                }
            }
        }
        if (borderWidth != 0)
            mClipPaint.setStrokeWidth(borderWidth);
        if (dstBitmap != null && !dstBitmap.isRecycled()) {
            // The mask goes down first as the destination; with SRC_IN the next draw keeps image
            // pixels only where the mask is opaque.
            canvas.drawBitmap(srcBmp, 0, 0, mClipPaint);
            mClipPaint.setXfermode(mXfermode);
            canvas.drawBitmap(dstBitmap, rect, dstRect, mClipPaint);
            // Cleared so the same paint, passed to saveLayer on the next frame, carries no
            // transfer mode.
            mClipPaint.setXfermode(null);
            if (borderWidth != 0)
                drawBorder(canvas);
            // Merges the layer back onto the view canvas, with the border already drawn inside it.
            canvas.restoreToCount(saveCount);
            if (srcBmp != null && !srcBmp.isRecycled()) {
                srcBmp.recycle();
                srcBmp = null;
            }
        }
    }

    /**
     * Strokes the outline in borderColor with a new paint on each call.
     */
    private void drawBorder(Canvas canvas) {
        Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setDither(true);
        mBorderPaint.setStrokeWidth(borderWidth);
        mBorderPaint.setColor(borderColor);
        if (isCricle) {
            // The radius is half the shorter side minus half the stroke, so the whole stroke stays
            // inside the clip circle; e.g. a 100x80 view with border 4 gives radius 38 at (50,
            // 40).
            canvas.drawCircle(this.viewWidth / 2, this.viewHeight / 2,
                    (this.viewHeight > this.viewWidth ? this.viewWidth / 2 : this.viewHeight / 2) - borderWidth / 2, mBorderPaint);
        } else if (isRound) {
            // The stroke rectangle is inset a further half border from srcRect, and each corner
            // radius grows by half the border.
            RectF rect = new RectF();
            rect.right = this.srcRect.right - borderWidth / 2;
            rect.top = this.srcRect.top + borderWidth / 2;
            rect.left = this.srcRect.left + borderWidth / 2;
            rect.bottom = this.srcRect.bottom - borderWidth / 2;
            Path borderPath = new Path();
            borderPath.moveTo(rect.width() / 2, rect.height() / 2);
            borderPath.addRoundRect(rect, new float[]{roundTopLeft + borderWidth / 2, roundTopLeft + borderWidth / 2,
                    roundTopRight + borderWidth / 2, roundTopRight + borderWidth / 2,
                    roundBottomRight + borderWidth / 2, roundBottomRight + borderWidth / 2,
                    roundBottomLeft + borderWidth / 2, roundBottomLeft + borderWidth / 2}, Path.Direction.CCW);
            canvas.drawPath(borderPath, mBorderPaint);
        }
    }

    /**
     * Paints a white disc centred in the full view, ignoring padding, with a radius of half the
     * shorter side into the mask, then composites.
     */
    private void drawCricle(Canvas canvas) {
        clipCanvas.drawCircle(this.viewWidth / 2, this.viewHeight / 2,
                this.viewHeight > this.viewWidth ? this.viewWidth / 2 : this.viewHeight / 2, bitmapPaint);
        drawBitDraw(canvas);
    }

    /**
     * Fills any unset corner from imgRoundSize. These writes persist in the fields, so after the
     * first draw a later setRoundSize only reaches corners set back to -1.
     */
    private void drawRound(Canvas canvas, float imgRoundSize) {
        if (roundTopLeft == -1) roundTopLeft = imgRoundSize;
        if (roundTopRight == -1) roundTopRight = imgRoundSize;
        if (roundBottomLeft == -1) roundBottomLeft = imgRoundSize;
        if (roundBottomRight == -1) roundBottomRight = imgRoundSize;
        roundPath = new Path();
        roundPath.moveTo(roundTopLeft, 0);
        roundPath.addRoundRect(this.srcRect, new float[]{roundTopLeft, roundTopLeft,
                roundTopRight, roundTopRight,
                roundBottomRight, roundBottomRight,
                roundBottomLeft, roundBottomLeft}, Path.Direction.CCW);
        bitmapPaint.setStyle(Paint.Style.FILL);
        clipCanvas.drawPath(roundPath, bitmapPaint);
        drawBitDraw(canvas);
    }

    /**
     * Refreshes dstBitmap and its size from the current drawable; leaves the old values when the
     * drawable is not a BitmapDrawable or has no bitmap.
     */
    private void initBitmapSize() {
        if (getDrawable() != null && (getDrawable() instanceof BitmapDrawable)) {
            bitmapDrawable = (BitmapDrawable) getDrawable();
            dstBitmap = bitmapDrawable.getBitmap();
            if (dstBitmap != null) {
                bitmapHeight = dstBitmap.getHeight();
                bitmapWidth = dstBitmap.getWidth();
            }
        }
    }

    private void initData(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
            try {
                isCricle = typedArray.getBoolean(R.styleable.RadiusImageView_isCricleIV, false);
                // isRound defaults to false when the view is a circle and to true otherwise.
                isRound = isCricle ? typedArray.getBoolean(R.styleable.RadiusImageView_isRound, false) :
                        typedArray.getBoolean(R.styleable.RadiusImageView_isRound, true);
                // roundSize defaults to 5dp here and also when no attributes are given.
                roundSize = typedArray.getDimension(R.styleable.RadiusImageView_roundSize, DensityUtil.dp2px(5.0F));
                // -1 marks a corner that follows roundSize.
                roundTopLeft = typedArray.getDimension(R.styleable.RadiusImageView_roundTopLeft, -1);
                roundTopRight = typedArray.getDimension(R.styleable.RadiusImageView_roundTopRight, -1);
                roundBottomLeft = typedArray.getDimension(R.styleable.RadiusImageView_roundBottomLeft, -1);
                roundBottomRight = typedArray.getDimension(R.styleable.RadiusImageView_roundBottomRight, -1);
                borderWidth = typedArray.getDimension(R.styleable.RadiusImageView_borderWidth, 0);
                borderColor = typedArray.getColor(R.styleable.RadiusImageView_borderColor, Color.parseColor("#030303"));
            } finally {
                typedArray.recycle();
            }
        } else {
            roundSize = DensityUtil.dp2px(5.0F);
        }
    }

    /**
     * Runs on attach; also registers for scroll changes on the parent's tree observer.
     */
    private void initViews() {
        mClipPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        mClipPaint.setStyle(Paint.Style.FILL);
        mClipPaint.setDither(true);
        mClipPaint.setAntiAlias(true);
        mXfermode = new PorterDuffXfermode(mPorterDuffMode);
        if (this.getParent() instanceof ViewGroup) {
            ViewTreeObserver vo = ((ViewGroup) this.getParent()).getViewTreeObserver();
            vo.addOnScrollChangedListener(this);
        }
    }

    /**
     * Prepares a frame for a BitmapDrawable: opens a layer over srcRect, replaces the previous
     * mask with a new ARGB_8888 bitmap of the view size, and makes a white fill paint. Returns
     * false with the layer already restored when either size is zero, and false with no layer for
     * any other drawable.
     */
    private boolean isNeedDraw(Canvas canvas) {
        if (getDrawable() != null && (getDrawable() instanceof BitmapDrawable)) {
            bitmapDrawable = (BitmapDrawable) getDrawable();
            dstBitmap = bitmapDrawable.getBitmap();
            saveCount = canvas.saveLayer(this.srcRect, mClipPaint, Canvas.ALL_SAVE_FLAG);
            if (srcBmp != null && !srcBmp.isRecycled()) {
                srcBmp.recycle();
                srcBmp = null;
            }
            if (this.viewWidth == 0 || this.viewHeight == 0) {
                canvas.restoreToCount(saveCount);
                return false;
            }
            srcBmp = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ARGB_8888);
            clipCanvas = new Canvas(srcBmp);
            bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            bitmapPaint.setColor(Color.WHITE);
            return true;
        }
        return false;
    }

    public float getRoundBottomLeft() {
        return roundBottomLeft;
    }

    public float getRoundBottomRight() {
        return roundBottomRight;
    }

    public float getRoundSize() {
        return roundSize;
    }

    public float getRoundTopLeft() {
        return roundTopLeft;
    }

    public float getRoundTopRight() {
        return roundTopRight;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public boolean isCricle() {
        return isCricle;
    }

    public boolean isRound() {
        return isRound;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        clearBitmap();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // A drawable that is not a BitmapDrawable stops here, so it is not drawn even when both
        // shapes are off.
        if (!isNeedDraw(canvas)) return;
        if (isCricle) drawCricle(canvas);
        // With both flags set, a second isNeedDraw opens a new layer and mask, so the rounded
        // image is drawn over the circular one.
        if (isRound && (!isCricle || isNeedDraw(canvas))) drawRound(canvas, roundSize);
        // Plain ImageView drawing happens only when neither shape is enabled.
        if (!isCricle && !isRound) super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.getLocationOnScreen(screenLocation);
    }

    /**
     * True only while the last measure had an UNSPECIFIED height.
     */
    boolean isHeightWrap = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        isHeightWrap = false;
        initBitmapSize();
        // Only UNSPECIFIED changes the measured size; EXACTLY and AT_MOST keep what
        // super.onMeasure computed.
        switch (heightMode) {
            case MeasureSpec.EXACTLY://固定大小
                break;
            case MeasureSpec.AT_MOST://最大不超过给定大小
                break;
            case MeasureSpec.UNSPECIFIED://未指定大小，按图片比例计算高度
                isHeightWrap = true;
                if (getDrawable() == null || !(getDrawable() instanceof BitmapDrawable)) {
                    break;
                }
                // With no bitmap height the offered height is used; otherwise the height scales
                // with the width. E.g. width 300 and a 400x200 bitmap give 300 × 200 / 400 = 150,
                // using integer division.
                if (bitmapHeight == 0) {
                    bitmapHeight = heightSize;
                } else {
                    if (isHeightWrap)
                        bitmapHeight = widthSize * bitmapHeight / bitmapWidth;
                }
                // Both size fields now hold measured pixels rather than bitmap pixels until
                // initBitmapSize runs again.
                bitmapWidth = widthSize;
                setMeasuredDimension(bitmapWidth, bitmapHeight);
                break;
            default:
        }
    }

    @Override
    public void onScrollChanged() {
        // 仅更新屏幕位置并检查可见区域，暂无其他处理
        this.getLocationOnScreen(screenLocation);
        Rect tmpRect = new Rect();
        boolean visible = getGlobalVisibleRect(tmpRect);
        if (!visible) return;
        if (this.viewHeight <= tmpRect.height()) {
        }
        if (this.viewWidth <= tmpRect.width()) {
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // Insets by padding plus half the border so the stroke's centre line stays inside; e.g.
        // 100x100 with no padding and border 4 gives 2,2 to 98,98.
        float delta = borderWidth / 2;
        this.srcRect = new RectF(getPaddingLeft() + delta, getPaddingTop() + delta,
                this.viewWidth - getPaddingRight() - delta, this.viewHeight - getPaddingBottom() - delta);
        this.dstRect = this.srcRect;
    }

    /**
     * Like the other shape setters, this does not request a redraw; the value applies on the next
     * draw.
     */
    public void setCricle(boolean cricle) {
        isCricle = cricle;
    }

    public void setRound(boolean round) {
        isRound = round;
    }

    public void setRoundBottomLeft(float roundBottomLeft) {
        this.roundBottomLeft = roundBottomLeft;
    }

    public void setRoundBottomRight(float roundBottomRight) {
        this.roundBottomRight = roundBottomRight;
    }

    public void setRoundSize(float roundSize) {
        this.roundSize = roundSize;
    }

    public void setRoundTopLeft(float roundTopLeft) {
        this.roundTopLeft = roundTopLeft;
    }

    public void setRoundTopRight(float roundTopRight) {
        this.roundTopRight = roundTopRight;
    }

    /**
     * Overrides the size used for the mask and circle, then schedules a redraw; srcRect is not
     * recomputed.
     */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        this.postInvalidate();
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
        this.postInvalidate();
    }
}
