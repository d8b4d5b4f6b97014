/*
 * Builds and shows the "more" dropdown. The Builder creates the window and stores the context
 * weakly, along with an optional animation and background. create() then fills a wrap-sized,
 * focusable RecyclerView list from the data. showAsDropDown measures that list first so it can
 * place the popup with its right edge on the anchor's right edge. Options set on the Builder after
 * create() are not applied, because initPopupWindow reads them only once.
 */
package com.milador.smart.tablet.widget.popupwmore;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * function：更多操作弹窗
 */
public class MorePopupWindow extends PopupWindow {

    private final String TAG = "MorePopupWindow";
    //出入动画资源
    @AnimRes
    private int animId;
    //资源
    private View contentView;
    //背景
    private Drawable bgDrawable;
    //避免Activity上下文引用出现内存泄漏的可能
    private WeakReference<Context> weakRefContext;

    private List<MoreItemViewData> mDataList;
    private MoreItemAdapter mMoreItemAdapter;

    /**
     * The constructor is private, so instances come only from Builder, which sets weakRefContext
     * before initPopupWindow can run.
     */
    private MorePopupWindow(Context context, List<MoreItemViewData> datas) {
        super(context);
        mDataList = datas;
    }

    private void initPopupWindow() {
        Context context = weakRefContext.get();
        // If the context has already been collected, the method returns before any content is set,
        // and contentView stays null.
        if (context == null) {
            return;
        }

        RecyclerView recyclerView = new RecyclerView(context);
        mMoreItemAdapter = new MoreItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mMoreItemAdapter);
        mMoreItemAdapter.setData(mDataList);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside touches together with focus let a tap elsewhere, or the back key, close the
        // popup.
        setOutsideTouchable(true);
        setFocusable(true);

        contentView = recyclerView;

        setContentView(contentView);
        // An animId of 0 means no animation was given to the Builder, so the default scale style
        // is used; a null background falls back to the default drawable in the same way.
        setAnimationStyle(animId == 0 ? R.style.popup_scale_anim : animId);

        setBackgroundDrawable(bgDrawable == null ? ContextCompat.getDrawable(context, R.mipmap.popup_bg_t) : bgDrawable);
    }


    /**
     * 根据宽高生成测量规格,WRAP_CONTENT时不限制大小
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        // WRAP_CONTENT is -2. Measuring with UNSPECIFIED lets the list report its natural size,
        // while an explicit size such as 300 becomes EXACTLY 300.
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The list has to be measured here because the window has not been laid out yet; otherwise
        // getMeasuredWidth would give no usable width for the offset below.
        contentView.measure(makeDropDownMeasureSpec(getWidth()),
                makeDropDownMeasureSpec(getHeight()));

        //弹窗右边与锚点右边对齐
        PopupWindowCompat.showAsDropDown(this, anchor,
                -contentView.getMeasuredWidth() + anchor.getWidth(), 0, Gravity.START);
        // Rebinds the rows so that changes made to the same list object since create() are shown.
        if (mMoreItemAdapter != null)
            mMoreItemAdapter.notifyDataSetChanged();
    }

    /**
     * Lets the caller choose the offsets, the gravity and even a different PopupWindow; the
     * adapter refreshed is still this window's own.
     */
    public void showAsDropDown(PopupWindow popupWindow, @NonNull View anchor, int x, int y, int gravity) {
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, x, y, gravity);
        if (mMoreItemAdapter != null)
            mMoreItemAdapter.notifyDataSetChanged();
    }

    public final static class Builder {

        private MorePopupWindow morePopupWindow;

        /**
         * Stores the weak context right after construction, before create() reads it in
         * initPopupWindow.
         */
        private Builder(Context context, List<MoreItemViewData> datas) {
            morePopupWindow = new MorePopupWindow(context, datas);
            morePopupWindow.weakRefContext = new WeakReference<>(context);
        }

        public static Builder build(Context context, List<MoreItemViewData> datas) {
            return new Builder(context, datas);
        }

        public MorePopupWindow create() {
            morePopupWindow.initPopupWindow();
            return morePopupWindow;
        }

        public Builder withAnim(@AnimRes int res) {
            morePopupWindow.animId = res;
            return this;
        }

        public Builder withBackgroud(Drawable res) {
            morePopupWindow.bgDrawable = res;
            return this;
        }
    }
}
