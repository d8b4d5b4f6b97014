/*
 * Static data-binding adapters that turn layout attributes into direct view calls. They cover
 * visibility toggles, scroll and selection behaviour, size, margin and padding changes, Glide
 * image loading into ImageViews and ViewGroup backgrounds, debounced click listeners and keyboard
 * show/hide. The generated bindings choose an adapter by attribute name and by the declared view
 * and value types, so several methods share one attribute and differ only in view class or in
 * boxed versus primitive argument. The adapters keep no state and act on the view at once, except
 * delayGoneUnless, which posts its change, and the Glide adapters, which finish asynchronously.
 */
package com.milador.smart.tablet.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.widget.listener.OnNoRepeatClickListener;
import com.library.log.Logcat;
import com.milador.mvvm.utils.SafeUnbox;
import com.library.utils.UiUtils;

/**
 * The NO_REPEAT_CLICK_TYPE constants are the values of the clickNoRepeatScape attribute.
 * setOnClickListenerInner tests only DISABLE and GLOBAL by name, so SINGLE and any other nonzero
 * value take the non-global path.
 */
public class BindingAdapters {

    // 不使用防重复点击
    public static final int NO_REPEAT_CLICK_TYPE_DISABLE = 0;
    // 单个控件内防重复点击
    public static final int NO_REPEAT_CLICK_TYPE_SINGLE = 1;
    // 全局防重复点击
    public static final int NO_REPEAT_CLICK_TYPE_GLOBAL = 2;

    private static final String TAG = "BindingAdapters";

    /**
     * Boxed overload for nullable Boolean expressions: the value goes through SafeUnbox.unbox and
     * then the same VISIBLE/GONE choice as the primitive overload below.
     */
    @BindingAdapter(value = {"goneUnless"})
    public static void setGoneUnless(View view, Boolean visible) {
        view.setVisibility(SafeUnbox.unbox(visible) ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter(value = {"goneUnless"})
    public static void setGoneUnless(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Posting defers the change until the view's message queue runs it, so it lands after the
     * current binding pass. Each post captures its own value, so two quick calls apply in posting
     * order.
     */
    @BindingAdapter(value = {"delayGoneUnless"})
    public static void delaySetGoneUnless(View view, boolean visible) {
        view.post(() -> view.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    /**
     * INVISIBLE keeps the view's space in the layout, unlike goneUnless, which collapses it with
     * GONE.
     */
    @BindingAdapter(value = {"invisibleUnless"})
    public static void setInvisibleUnless(View view, Boolean visible) {
        view.setVisibility(SafeUnbox.unbox(visible) ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter(value = {"invisibleUnless"})
    public static void setInvisibleUnless(View view, boolean visible) {

        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter(value = {"statusBarVisible"})
    public static void setStatusBarVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Boxed values are unboxed and routed through the primitive overload, so both overloads share
     * one rule.
     */
    @BindingAdapter(value = {"statusBarVisible"})
    public static void setStatusBarVisible(View view, Boolean visible) {
        setStatusBarVisible(view, SafeUnbox.unbox(visible));
    }

    /**
     * Only true scrolls to the top; false leaves the current position unchanged.
     */
    @BindingAdapter(value = {"scrollToTop"})
    public static void scrollToTop(ScrollView scrollView, boolean scroll) {
        if (scroll)
            scrollView.scrollTo(0, 0);
    }

    /**
     * The touch listener returns the bound value. True therefore consumes every touch before the
     * ScrollView handles it, blocking touch scrolling, while false lets touches through. Each call
     * replaces the previous listener.
     */
    @BindingAdapter("forbitScroll")
    public static void setScrollEnabled(ScrollView myScrollView, boolean enabled) {
        myScrollView.setOnTouchListener((v, event) -> enabled);
    }

    /**
     * The float is truncated toward zero, so 12.7 becomes a minimum height of 12 pixels.
     */
    @BindingAdapter("android:minHeight")
    public static void setMinHeight(View view, float height) {
        view.setMinimumHeight((int) height);
    }

    /**
     * 设置字符输入的类型
     */
    @BindingAdapter("android:inputType")
    public static void setInputType(EditText editext, int type) {
        editext.setInputType(type);
    }

    /**
     * setCustomInsertionActionModeCallback exists only from API 23, hence the annotation; below
     * that level this attribute must not be used.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @BindingAdapter("insertionActionModeCallback")
    public static void setInsertionActionModeCallback(TextView textView, ActionMode.Callback callback) {
        textView.setCustomInsertionActionModeCallback(callback);
    }

    @BindingAdapter("selectionActionModeCallback")
    public static void setSelectionActionModeCallback(TextView textView, ActionMode.Callback callback) {
        textView.setCustomSelectionActionModeCallback(callback);
    }

    /**
     * The index must lie in 0..length of the current text. For "abc", indices 0 to 3 move the
     * cursor, while -1 or 4 only log an error and leave the selection alone.
     */
    @BindingAdapter("android:selection")
    public static void setSelection(EditText editText, int index) {
        Editable editable = editText.getText();
        if (editable != null && index >= 0 && editable.length() >= index)
            editText.setSelection(index);
        else {
            Logcat.e(TAG, "setSelection error: " + index);
        }
    }


    /**
     * Overloads sharing "drawable" are told apart by which attributes are present. This URL-only
     * one centers without cropping, shows the bundled error icon on failure and skips the disk
     * cache.
     */
    @BindingAdapter(value = {"drawable"})
    public static void setLoadResource(ImageView view, String drawable) {
        Glide
                .with(view.getContext())
                .load(drawable).error(R.mipmap.icon_image_error).centerInside().diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view);

    }

    // 全包的加载图片方式
    @BindingAdapter(value = {"drawable", "placeholder", "error"})
    public static void setLoadResource(ImageView view, String drawableUrl, Drawable placeholder, Drawable error) {
        // The placeholder shows while loading and the error drawable on failure. Center-crop fills
        // the view, and DiskCacheStrategy.ALL caches both the source and the transformed result.
        Glide
                .with(view.getContext())
                .load(drawableUrl)
                .centerCrop()
                .placeholder(placeholder)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);

    }


    // 固定大小加载，使用 centerCrop，缓存所有尺寸
    @BindingAdapter(value = {"drawableRes", "drawableWidth", "drawableHeight"})
    public static void setLoadResource(ImageView view, Drawable drawable, int width, int height) {

        // override fixes the decoded size to width by height regardless of the view's measured
        // size.
        Glide
                .with(view.getContext())
                .load(drawable)
                .centerCrop()
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }


    @BindingAdapter(value = {"drawableRes"})
    public static void setLoadResource(ImageView view, Drawable drawable) {
        Glide
                .with(view.getContext())
                .load(drawable)
                .centerInside()
                .into(view);
    }

    @BindingAdapter(value = {"drawable", "placeholder", "error", "drawableWidth", "drawableHeight"})
    public static void setLoadResource(ImageView view, String drawableUrl, Drawable placeholder, Drawable error, int width, int height) {

        // Same as the three-attribute URL loader, but with a fixed decode size and no disk
        // caching.
        Glide
                .with(view.getContext())
                .load(drawableUrl)
                .centerCrop()
                .placeholder(placeholder)
                .error(error)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view);
    }


    /**
     * 加载图片时，回调结果
     */
    @BindingAdapter(value = {"drawable", "loadListener"})
    public static void setLoadResource(ImageView view, String drawable, RequestListener requestListener) {
        // The listener is handed to Glide unchanged, so its callbacks see success or failure; no
        // placeholder or error drawable is set here.
        Glide
                .with(view.getContext())
                .load(drawable)
                .listener(requestListener)
                .into(view);
    }

    @BindingAdapter(value = {"drawableGif"})
    public static void setLoadGifResource(ImageView view, String drawable) {
        // asGif requests an animated GIF; DiskCacheStrategy.RESOURCE caches only the decoded
        // result on disk.
        Glide
                .with(view.getContext())
                .asGif()
                .load(drawable)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(view);
    }

    /**
     * On a ViewGroup, "drawable" sets the background rather than image content, which is why a
     * custom view target replaces Glide's usual ImageView target.
     */
    @BindingAdapter(value = {"drawable"})
    public static void setBackgroudResource(ViewGroup viewGroup, String drawable) {
        Glide.with(viewGroup.getContext()).asDrawable().load(drawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomViewTarget<ViewGroup, Drawable>(viewGroup) {
                    // Remembers the drawable this target installed, so clearing removes only a
                    // background it set itself, not one set elsewhere since.
                    private Drawable loaded;

                    // Failure leaves the current background as it is; clearing drops the loaded drawable.
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        if (loaded != null && viewGroup.getBackground() == loaded) {
                            viewGroup.setBackground(placeholder);
                        }
                        loaded = null;
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        loaded = resource;
                        viewGroup.setBackground(resource);
                    }
                });
    }


    /**
     * Delegates so that android:layout_height and layoutHeight share one implementation.
     */
    @BindingAdapter("android:layout_height")
    public static void setLayoutHeight(View view, float height) {
        setInnerLayoutHeight(view, height);
    }

    @BindingAdapter("layoutHeight")
    public static void setInnerLayoutHeight(View view, float height) {
        // Without layout params, as before the view has a parent, nothing happens. Otherwise the
        // truncated value is stored (40.9 gives 40 px), and setting the params again requests a
        // new layout.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = (int) height;
            view.setLayoutParams(lp);
        }
    }

    @BindingAdapter("android:layout_width")
    public static void setLayoutWidth(View view, float width) {
        setInnerLayoutWidth(view, width);
    }

    @BindingAdapter("layoutWidth")
    public static void setInnerLayoutWidth(View view, float width) {
        // Same pattern as the height adapter: no params means no change, and otherwise the
        // truncated width is written back.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = (int) width;
            view.setLayoutParams(lp);
        }
    }

    @BindingAdapter("android:layout_marginTop")
    public static void setLayoutMarginTop(View view, float marginTop) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only margin-capable params are changed. The other three margins are read and written
        // back unchanged, so left/top/right/bottom 8,4,8,4 with marginTop 16.5 become 8,16,8,4.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
            int ms = params.leftMargin;
            int es = params.rightMargin;
            int bs = params.bottomMargin;
            params.setMargins(ms, (int) marginTop, es, bs);
            view.setLayoutParams(params);
        }
    }


    @BindingAdapter("android:layout_marginBottom")
    public static void setLayoutMarginBottom(View view, float marginBottom) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Mirrors the top-margin adapter, replacing only the bottom margin and keeping left, top
        // and right.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
            int ms = params.leftMargin;
            int es = params.rightMargin;
            int ts = params.topMargin;
            params.setMargins(ms, ts, es, (int) marginBottom);
            view.setLayoutParams(params);
        }
    }


    @BindingAdapter("android:layout_marginStart")
    public static void setLayoutMarginStart(View view, float start) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // setMargins writes the value into the left margin, keeping top, right and bottom as they
        // were.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
            int es = params.rightMargin;
            int bs = params.bottomMargin;
            int ts = params.topMargin;
            params.setMargins((int) start, ts, es, bs);
            view.setLayoutParams(params);
        }
    }


    @BindingAdapter("android:layout_marginEnd")
    public static void setLayoutMarginEnd(View view, float end) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // This adapter uses setMarginEnd, which stores a relative end margin resolved by layout
        // direction, rather than rewriting all four margins.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
            params.setMarginEnd((int) end);
            view.setLayoutParams(params);
        }
    }


    /**
     * With requireAll false, missing attributes arrive as defaults. No clickNoRepeatScape gives 0,
     * which sets the listener directly; no clickInterval gives 0, which later becomes 500.
     */
    @BindingAdapter(value = {"android:onClick", "clickNoRepeatScape", "clickInterval"}, requireAll = false)
    public static void setOnClickListener(ImageView view, View.OnClickListener listener, int no_repeat_type, long interval) {
        setOnClickListenerInner(view, listener, no_repeat_type, interval);
    }

    @BindingAdapter(value = {"android:onClick", "clickNoRepeatScape", "clickInterval"}, requireAll = false)
    public static void setOnClickListener(View view, View.OnClickListener listener, int no_repeat_type, long interval) {
        setOnClickListenerInner(view, listener, no_repeat_type, interval);
    }

    private static void setOnClickListenerInner(
            View view,
            final View.OnClickListener listener,
            int no_repeat_type,
            long interval
    ) {
        Logcat.d(TAG, "setOnClickListener: " + no_repeat_type + ", " + interval);
        if (no_repeat_type == NO_REPEAT_CLICK_TYPE_DISABLE) {
            view.setOnClickListener(listener);
        } else {
            // Non-positive intervals fall back to 500, so 0 or -1 become 500 while 300 stays 300.
            // The flag is true only for GLOBAL, so every other nonzero type uses the non-global
            // mode.
            final long _inter = interval <= 0 ? 500 : interval;
            view.setOnClickListener(new OnNoRepeatClickListener(no_repeat_type == NO_REPEAT_CLICK_TYPE_GLOBAL, _inter) {
                @Override
                public void onNoRepeatClick(View v) {
                    // Clicks that pass the repeat filter reach the bound listener with the clicked
                    // view.
                    listener.onClick(v);
                }
            });
        }
    }

    @BindingAdapter("android:layout_gravity")
    public static void setlayoutGravity(View view, int gravity) {
        // Only FrameLayout.LayoutParams are changed, and other parents ignore the value. The
        // params are mutated in place, so requestLayout is what makes the new gravity take effect.
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = gravity;
            view.requestLayout();
        }
    }


    @BindingAdapter("showKeyboard")
    public static void setShowKeyboard(View view, boolean showKeyboard) {
        Logcat.d(TAG, "setShowKeyboard: " + showKeyboard);
        // UiUtils does the work: each rebind with true shows the keyboard for this view, and false
        // hides it.
        if (showKeyboard) {
            UiUtils.showKeyboard(view);
        } else {
            UiUtils.hideKeyboard(view);
        }
    }

    @BindingAdapter("android:paddingTop")
    public static void setLayoutPaddingTop(View view, int top) {
        // Replaces only the top padding, in pixels, and keeps the other three.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    @BindingAdapter("android:paddingTop")
    public static void setLayoutPaddingTop(View view, Integer top) {
        // Boxed overload, unboxed through SafeUnbox.unbox and routed to the int version.
        setLayoutPaddingTop(view, SafeUnbox.unbox(top));
    }


}
