/*
 * Shows an empty-state panel made of an image and a tip text inside a main content box, plus an
 * optional jump button, all styled from XML attributes or setters. The constructor inflates the
 * layout, binds the child views, then reads the attributes into fields, with dp-based defaults for
 * sizes and margins. Setters only store values, and nothing on screen changes until
 * notifyDataSetChanged copies every field onto the views and rebuilds their layout params. Clicks
 * on the jump button are passed to the class's own OnClickListener, not to View.OnClickListener.
 */
package com.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.library.R;
import com.library.utils.DensityUtil;

public class NoDataView extends LinearLayout {

    private final String TAG = "NoDataView";
    /**
     * 图片
     */
    @DrawableRes
    private int imgRes;
    /**
     * 顶部提示文本
     */
    private String tipText;
    /**
     * 顶部提示文本颜色
     */
    @ColorInt
    private int tipTextColor;
    /**
     * 顶部提示文本字体大小
     */
    private int tipTextSize;
    /**
     * 顶部提示文本上边距
     */
    private int tipMarginTop;
    /**
     * 顶部提示文本下边距
     */
    private int tipMarginBottom;
    /**
     * 底部文本跳转
     */
    private String jumpText;
    /**
     * 底部文本跳转宽度
     */
    private int jumpWidth;
    /**
     * 底部文本跳转高度
     */
    private int jumpHeight;
    /**
     * 底部文本跳转字体大小
     */
    private int jumpTextSize;
    /**
     * 底部文本跳转字体颜色
     */
    @ColorInt
    private int jumpTextColor;
    /**
     * 底部文本跳转背景
     */
    @DrawableRes
    private int jumpBackground;
    /**
     * 是否显示底部文本跳转
     */
    private boolean isAllowJump = false;
    /**
     * 底部文本跳转边界
     */
    private int jumpMargin;
    /**
     * Per-side jump margins in pixels; in setJumpTextMargin each non-zero one overrides the
     * matching side of jumpMargin.
     */
    private int jumpMarginTop;
    private int jumpMarginLeft;
    private int jumpMarginRight;
    private int jumpMarginBottom;
    /**
     * Size, margins and padding of the main content box lrMainContent, all in pixels; a non-zero
     * per-side margin overrides lrMargin on that side.
     */
    private int lrWidth;
    private int lrHeight;
    private int lrMargin;
    private int lrMarginTop;
    private int lrMarginLeft;
    private int lrMarginRight;
    private int lrMarginBottom;
    private int lrPaddingTop;
    private int lrPaddingLeft;
    private int lrPaddingRight;
    private int lrPaddingBottom;
    /**
     * 控件
     */
    private TextView tvTip, tvJump;
    private ImageView ivRes;
    private RelativeLayout lrMainContent;
    /**
     * The type is the nested OnClickListener declared at the end of this class, which hides
     * View.OnClickListener by name inside it; it stays null until setListener is called.
     */
    private OnClickListener listener;

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.no_data_view, this);
        initView();
        // initAttrs only fills fields, so the views keep their layout defaults until
        // notifyDataSetChanged runs.
        initAttrs(context, attrs);
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        // getDimension returns pixels, which are truncated to int below; the finally block
        // recycles the TypedArray even if a read throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoDataView);
        try {
            // The fallback parses to 0, which names no drawable, so the image stays empty unless
            // imgRes is given.
            imgRes = typedArray.getResourceId(R.styleable.NoDataView_imgRes, Color.parseColor("#00000000"));
            isAllowJump = typedArray.getBoolean(R.styleable.NoDataView_isAllowJump, false);

            lrWidth = (int) typedArray.getDimension(R.styleable.NoDataView_lrWidth, DensityUtil.dp2px(300F));
            lrHeight = (int) typedArray.getDimension(R.styleable.NoDataView_lrHeight, DensityUtil.dp2px(300F));
            // With the defaults, setMainContentMargin ends with left 38dp, top 120dp, right 37dp
            // and bottom 68dp, because every per-side default is non-zero and replaces the uniform
            // 38dp.
            lrMargin = (int) typedArray.getDimension(R.styleable.NoDataView_lrMargin, DensityUtil.dp2px(38F));
            lrMarginTop = (int) typedArray.getDimension(R.styleable.NoDataView_lrMarginTop, DensityUtil.dp2px(120F));
            lrMarginLeft = (int) typedArray.getDimension(R.styleable.NoDataView_lrMarginLeft, DensityUtil.dp2px(38F));
            lrMarginRight = (int) typedArray.getDimension(R.styleable.NoDataView_lrMarginRight, DensityUtil.dp2px(37F));
            lrMarginBottom = (int) typedArray.getDimension(R.styleable.NoDataView_lrMarginBottom, DensityUtil.dp2px(68F));
            lrPaddingTop = (int) typedArray.getDimension(R.styleable.NoDataView_lrPaddingTop, DensityUtil.dp2px(0F));
            lrPaddingLeft = (int) typedArray.getDimension(R.styleable.NoDataView_lrPaddingLeft, DensityUtil.dp2px(0F));
            lrPaddingRight = (int) typedArray.getDimension(R.styleable.NoDataView_lrPaddingRight, DensityUtil.dp2px(0F));
            lrPaddingBottom = (int) typedArray.getDimension(R.styleable.NoDataView_lrPaddingBottom, DensityUtil.dp2px(0F));

            // getString returns null when the attribute is absent, and notifyDataSetChanged then
            // shows empty text.
            tipText = typedArray.getString(R.styleable.NoDataView_tipText);
            tipTextColor = typedArray.getColor(R.styleable.NoDataView_tipTextColor, Color.parseColor("#999999"));
            // The size is stored in sp (fallback 15), because notifyDataSetChanged hands the
            // value to TextView.setTextSize, which reads it as sp.
            float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
            // Dividing by scaledDensity turns the pixel size back into rounded sp: a 14sp
            // attribute at scaledDensity 3 gives 42 / 3 = 14.
            tipTextSize = Math.round(typedArray.getDimension(R.styleable.NoDataView_tipTextSize, 15F * scaledDensity) / scaledDensity);
            tipMarginTop = (int) typedArray.getDimension(R.styleable.NoDataView_tipMarginTop, DensityUtil.dp2px(220F));
            tipMarginBottom = (int) typedArray.getDimension(R.styleable.NoDataView_tipMarginBottom, DensityUtil.dp2px(59F));


            jumpText = typedArray.getString(R.styleable.NoDataView_jumpText);
            jumpWidth = (int) typedArray.getDimension(R.styleable.NoDataView_jumpWidth, DensityUtil.dp2px(180F));
            jumpHeight = (int) typedArray.getDimension(R.styleable.NoDataView_jumpHeight, DensityUtil.dp2px(44F));
            // A fallback of 0 makes setBackgroundResource in notifyDataSetChanged remove the
            // button's background.
            jumpBackground = typedArray.getResourceId(R.styleable.NoDataView_jumpBackground, 0);
            // The size is stored in sp (fallback 16) and later passed to setTextSize as an sp value.
            jumpTextSize = Math.round(typedArray.getDimension(R.styleable.NoDataView_jumpTextSize, 16F * scaledDensity) / scaledDensity);
            jumpTextColor = typedArray.getColor(R.styleable.NoDataView_jumpTextColor, Color.parseColor("#FFFFFF"));
            // With the defaults, the uniform 34dp is fully replaced by left 34dp, top 26dp, right
            // 33dp and bottom 68dp.
            jumpMargin = (int) typedArray.getDimension(R.styleable.NoDataView_jumpMargin, DensityUtil.dp2px(34F));
            jumpMarginTop = (int) typedArray.getDimension(R.styleable.NoDataView_jumpMarginTop, DensityUtil.dp2px(26F));
            jumpMarginLeft = (int) typedArray.getDimension(R.styleable.NoDataView_jumpMarginLeft, DensityUtil.dp2px(34F));
            jumpMarginRight = (int) typedArray.getDimension(R.styleable.NoDataView_jumpMarginRight, DensityUtil.dp2px(33F));
            jumpMarginBottom = (int) typedArray.getDimension(R.styleable.NoDataView_jumpMarginBottom, DensityUtil.dp2px(68F));
        } finally {
            typedArray.recycle();
        }
    }

    private void initView() {
        tvTip = findViewById(R.id.tv_tip);
        tvJump = findViewById(R.id.tv_jump);
        ivRes = findViewById(R.id.iv_res);
        lrMainContent = findViewById(R.id.rl_main_content);

        // The listener is read at click time, so clicks before setListener do nothing and a later
        // setListener takes effect without rebinding.
        tvJump.setOnClickListener(v -> {
            if (listener != null) listener.onclick();
        });
    }

    private void setJumpTextMargin() {
        // Unqualified LayoutParams is LinearLayout.LayoutParams, inherited from the superclass,
        // and this fresh object replaces whatever params tvJump had.
        LayoutParams layoutParams = new LayoutParams(jumpWidth, jumpHeight);
        // The uniform margin goes first so that each non-zero side can override it, but a side of
        // 0 cannot clear it. For example, jumpMargin 10, jumpMarginLeft 4 and the other sides 0
        // give left 4, top 10, right 10, bottom 10.
        if (jumpMargin != 0) layoutParams.setMargins(jumpMargin, jumpMargin, jumpMargin, jumpMargin);
        if (jumpMarginLeft != 0) layoutParams.leftMargin = jumpMarginLeft;
        if (jumpMarginTop != 0) layoutParams.topMargin = jumpMarginTop;
        if (jumpMarginRight != 0) layoutParams.rightMargin = jumpMarginRight;
        if (jumpMarginBottom != 0) layoutParams.bottomMargin = jumpMarginBottom;
        tvJump.setLayoutParams(layoutParams);
    }

    private void setMainContentMargin() {
        LayoutParams layoutParams = new LayoutParams(lrWidth, lrHeight);
        // Same order as setJumpTextMargin: lrMargin fills all four sides, then non-zero per-side
        // values replace it.
        if (lrMargin != 0) layoutParams.setMargins(lrMargin, lrMargin, lrMargin, lrMargin);
        if (lrMarginLeft != 0) layoutParams.leftMargin = lrMarginLeft;
        if (lrMarginTop != 0) layoutParams.topMargin = lrMarginTop;
        if (lrMarginRight != 0) layoutParams.rightMargin = lrMarginRight;
        if (lrMarginBottom != 0) layoutParams.bottomMargin = lrMarginBottom;
        lrMainContent.setLayoutParams(layoutParams);
    }

    private void setMainContentPadding() {
        // Unlike the margins, zero padding values are applied too.
        lrMainContent.setPadding(lrPaddingLeft, lrPaddingTop, lrPaddingRight, lrPaddingBottom);
    }

    private void setTipMargin() {
        // New params drop any rules the layout file gave tvTip, leaving only horizontal centring,
        // with left and right margins of 0.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Fresh params start with zero margins, so skipping a 0 here has the same effect as
        // setting it.
        if (tipMarginTop != 0) layoutParams.topMargin = tipMarginTop;
        if (tipMarginBottom != 0) layoutParams.bottomMargin = tipMarginBottom;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvTip.setLayoutParams(layoutParams);
    }

    /**
     * Needed after construction and after any setter before the values show; each call reapplies
     * every field.
     */
    public void notifyDataSetChanged() {
        // When jumping is off nothing touches tvJump, so its visibility stays as the layout or an
        // earlier call left it.
        if (isAllowJump) {
            tvJump.setVisibility(View.VISIBLE);
            tvJump.setText(TextUtils.isEmpty(jumpText) ? "" : jumpText);
            tvJump.setTextColor(jumpTextColor);
            tvJump.setTextSize(jumpTextSize);
            tvJump.setBackgroundResource(jumpBackground);

            setJumpTextMargin();
        }

        // Main content layout, padding and tip position are redone on every call, whether or not
        // the jump button is shown.
        setMainContentMargin();
        setMainContentPadding();
        setTipMargin();

        tvTip.setText(TextUtils.isEmpty(tipText) ? "" : tipText);
        tvTip.setTextSize(tipTextSize);
        tvTip.setTextColor(tipTextColor);
        ivRes.setImageResource(imgRes);
    }


    public void setAllowJump(boolean allowJump) {
        isAllowJump = allowJump;
    }

    public void setImgRes(@DrawableRes int imgRes) {
        this.imgRes = imgRes;
    }

    public void setJumpBackground(@DrawableRes int jumpBackground) {
        this.jumpBackground = jumpBackground;
    }

    /**
     * Like the other width, height and margin setters, this takes pixels, because
     * notifyDataSetChanged puts the value into layout params without conversion.
     */
    public void setJumpHeight(int jumpHeight) {
        this.jumpHeight = jumpHeight;
    }

    public void setJumpMargin(int jumpMargin) {
        this.jumpMargin = jumpMargin;
    }

    public void setJumpMarginBottom(int jumpMarginBottom) {
        this.jumpMarginBottom = jumpMarginBottom;
    }

    public void setJumpMarginLeft(int jumpMarginLeft) {
        this.jumpMarginLeft = jumpMarginLeft;
    }

    public void setJumpMarginRight(int jumpMarginRight) {
        this.jumpMarginRight = jumpMarginRight;
    }

    public void setJumpMarginTop(int jumpMarginTop) {
        this.jumpMarginTop = jumpMarginTop;
    }

    public void setJumpText(String jumpText) {
        this.jumpText = jumpText;
    }

    public void setJumpTextColor(@ColorInt int jumpTextColor) {
        this.jumpTextColor = jumpTextColor;
    }

    /**
     * Takes sp, not pixels, because the value goes straight to TextView.setTextSize.
     */
    public void setJumpTextSize(int jumpTextSize) {
        this.jumpTextSize = jumpTextSize;
    }

    public void setJumpWidth(int jumpWidth) {
        this.jumpWidth = jumpWidth;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setLrHeight(int lrHeight) {
        this.lrHeight = lrHeight;
    }

    public void setLrMargin(int lrMargin) {
        this.lrMargin = lrMargin;
    }

    public void setLrMarginBottom(int lrMarginBottom) {
        this.lrMarginBottom = lrMarginBottom;
    }

    public void setLrMarginLeft(int lrMarginLeft) {
        this.lrMarginLeft = lrMarginLeft;
    }

    public void setLrMarginRight(int lrMarginRight) {
        this.lrMarginRight = lrMarginRight;
    }

    public void setLrMarginTop(int lrMarginTop) {
        this.lrMarginTop = lrMarginTop;
    }

    public void setLrPaddingBottom(int lrPaddingBottom) {
        this.lrPaddingBottom = lrPaddingBottom;
    }

    public void setLrPaddingLeft(int lrPaddingLeft) {
        this.lrPaddingLeft = lrPaddingLeft;
    }

    public void setLrPaddingRight(int lrPaddingRight) {
        this.lrPaddingRight = lrPaddingRight;
    }

    public void setLrPaddingTop(int lrPaddingTop) {
        this.lrPaddingTop = lrPaddingTop;
    }

    public void setLrWidth(int lrWidth) {
        this.lrWidth = lrWidth;
    }

    public void setTipMarginBottom(int tipMarginBottom) {
        this.tipMarginBottom = tipMarginBottom;
    }

    public void setTipMarginTop(int tipMarginTop) {
        this.tipMarginTop = tipMarginTop;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setTipTextColor(@ColorInt int tipTextColor) {
        this.tipTextColor = tipTextColor;
    }

    /**
     * Takes sp, as the value is passed unchanged to TextView.setTextSize.
     */
    public void setTipTextSize(int tipTextSize) {
        this.tipTextSize = tipTextSize;
    }

    /**
     * Callback for clicks on the jump button; it has the same name as View.OnClickListener but
     * takes no view argument.
     */
    public interface OnClickListener {
        void onclick();
    }
}
