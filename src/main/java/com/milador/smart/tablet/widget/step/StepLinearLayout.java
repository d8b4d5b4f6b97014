/*
 * Vertical step row that inflates layout_step_linear_content, which holds top and bottom connector
 * lines and a content container. It redirects child views declared in XML into that container. The
 * constructor first inflates and attaches the template, then reads the top-line height attribute,
 * then applies it. The remaining methods adjust the lines' height and visibility, and the
 * visibility of the whole template.
 */
package com.milador.smart.tablet.widget.step;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.log.Logcat;
import com.library.utils.DensityUtil;

public class StepLinearLayout extends LinearLayout {

    private View inflateView;
    private View vLineBottom;
    private LinearLayout verticalStepperItemView, layoutContent;
    private View vLineTop;
    private float stepBottomHeight, stepTopHeight;

    public StepLinearLayout(Context context) {
        this(context, null);
    }

    public StepLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: prepareViews must set vLineTop and layoutContent before initView and
     * setLineTopHeight run, and before any XML children arrive through addView.
     */
    public StepLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepareViews(context);
        initView(context, attrs);
        // Applies the styled or default height in pixels, as read by initView.
        setLineTopHeight(stepTopHeight);

    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StepLinearLayout);
        try {
            // Reads the dimension at styleable index 1 in px. The default of 15dp goes through
            // DensityUtil.dp2px, so at density 2 it becomes 30px.
            stepTopHeight = typedArray.getDimension(1, DensityUtil.dp2px(15));
            Logcat.d("initView",stepBottomHeight+"");
        } finally {
            // Recycling in finally returns the TypedArray even when reading the attribute fails.
            typedArray.recycle();
        }
    }

    private void prepareViews(@NonNull Context context) {
        inflateView = LayoutInflater.from(context).inflate(R.layout.layout_step_linear_content, null);
        vLineTop = inflateView.findViewById(R.id.v_line_top);
        vLineBottom = inflateView.findViewById(R.id.v_line_bottom);
        verticalStepperItemView = (LinearLayout) inflateView.findViewById(R.id.vertical_stepper_item_view_layout);
        layoutContent = (LinearLayout) inflateView.findViewById(R.id.layout_content);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        // This call goes through the overridden addView. layoutContent is already set, so the
        // template reaches this layout only if its root id is vertical_stepper_item_view_layout.
        this.addView(inflateView, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Views inflated as children of this layout in XML are added here. Each one therefore
        // lands in layoutContent, and index is taken relative to that container.
        if (child.getId() == R.id.vertical_stepper_item_view_layout) {
            super.addView(child, index, params);
        } else {
            layoutContent.addView(child, index, params);
        }
    }

    /**
     * 设置bottom 的高度
     *
     * @param height 单位dp
     */
    public void setBottomHeight(float height) {
        ViewGroup.LayoutParams params = vLineBottom.getLayoutParams();
        // MATCH_PARENT (-1) passes through unchanged. Any other value, including -2, is treated as
        // dp and converted; for example, 20 becomes dp2px(20).
        params.height = height == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtil.dp2px(height);
        vLineBottom.setLayoutParams(params);
    }

    /**
     * 设置布局内容的可见性
     *
     * @param visible
     */
    public void setContentVisibility(boolean visible) {
        // Hides the whole template, both lines and the content, while keeping its layout space.
        inflateView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * 设置底部中轴线的可见性
     *
     * @param visible View 的可见性值
     */
    public void setLineBottomVisibility(int visible) {
        // Takes a raw View visibility constant, so unlike the boolean overload it also accepts
        // GONE.
        vLineBottom.setVisibility(visible);
    }


    public void setLineBottomVisibility(boolean visible) {
        vLineBottom.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * @param height px
     */
    public void setLineTopHeight(float height) {
        ViewGroup.LayoutParams params = vLineTop.getLayoutParams();
        // Expects pixels and truncates the fraction; unlike setBottomHeight, it does no dp
        // conversion.
        params.height = (int) height;
        vLineTop.setLayoutParams(params);
    }

    public void setLineTopVisibility(int visible) {
        vLineTop.setVisibility(visible);
    }

    public void setLineTopVisibility(boolean visible) {
        vLineTop.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
