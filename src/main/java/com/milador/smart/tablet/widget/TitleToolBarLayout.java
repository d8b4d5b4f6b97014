/*
 * Builds a top toolbar from a data-bound layout whose buttons are shown or hidden by boolean
 * flags, and which also carries a title. The flags and title come first from XML attributes. The
 * setters can change them, and notifyDataSetChanged pushes them onto the views. Clicks go to a
 * ToolbarItemViewListener, wired once when the view is attached, so the listener must be set
 * before that. The calendar button opens a shared date picker whose result comes back through
 * onDateSet to the hosting history activity. The entries of the More popup live in a static list
 * shared by every toolbar.
 */
package com.milador.smart.tablet.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.dorvivia.base.utils.ListUtil;
import com.milador.mvvm.router.RouterProxy;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutTopBarBinding;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.view.dev.SubSystemHistoryActivity;
import com.milador.smart.tablet.view.health.HealthHistoryActivity;
import com.milador.smart.tablet.view.life.LifeHistoryActivity;
import com.milador.smart.tablet.widget.listener.DateSetListener;
import com.milador.smart.tablet.widget.popupwmore.MoreItemViewData;
import com.milador.smart.tablet.widget.popupwmore.MorePopupWindow;
import com.milador.smart.tablet.widget.popupwmore.PopupWindowsManger;
import com.library.utils.DensityUtil;

import java.util.List;

public class TitleToolBarLayout extends LinearLayout implements DateSetListener {

    private final String TAG = "TitleToolBarLayout";
    private LayoutTopBarBinding mBarBinding;

    private boolean isVisibleMoreView;
    private boolean isVisibleCancelView;
    private boolean isVisibleBackView;
    private boolean isVisibleCommit;
    private boolean isVisibleCalendar;
    private boolean isVisibleDelete;
    private boolean isVisibleSetting;
    private boolean isVisibleDeleteIcon;
    private boolean isVisiblePublish;

    private boolean isVisibleSafeArea;
    private boolean isVisibleEmergencyPhone;
    private float titleTextSize;
    private String titleText;


    private ToolbarItemViewListener mItemListener;
    /**
     * Static, so the list from the latest setMoreItems call on any toolbar is what every toolbar's
     * More popup shows; the nested listener class reads it directly.
     */
    private static List<MoreItemViewData> mMoreItems;

    public TitleToolBarLayout(Context context) {
        this(context, null);
    }

    public TitleToolBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    /**
     * Runs only from onAttachedToWindow; if no listener is set at that moment it returns and no
     * button gets a click handler, and a later setItemListener does not wire them.
     */
    private void addListener() {

        if (mItemListener == null) {
            return;
        }

        mBarBinding.tvToolbarCancel.setOnClickListener(v -> mItemListener.onCancel(mBarBinding.tvToolbarCancel));
        mBarBinding.ivToolbarBack.setOnClickListener(v -> mItemListener.onBack(mBarBinding.ivToolbarBack));
        mBarBinding.tvToolbarCommit.setOnClickListener(v -> mItemListener.onCommit(mBarBinding.tvToolbarCommit));
        mBarBinding.ivToolbarMore.setOnClickListener(v -> mItemListener.onMore(mBarBinding.ivToolbarMore));
        mBarBinding.ivToolbarSetting.setOnClickListener(v -> mItemListener.onSetting(mBarBinding.ivToolbarSetting));

        // The text and icon delete buttons both report to onDelete, so a listener can tell them
        // apart only by the view passed in.
        mBarBinding.tvToolbarDelete.setOnClickListener(v -> mItemListener.onDelete(v));
        mBarBinding.ivToolbarDelete.setOnClickListener(v -> mItemListener.onDelete(v));

        mBarBinding.tvToolbarPublish.setOnClickListener(v -> mItemListener.onPublish(v));
        // Opens the date picker before notifying the listener; the chosen date arrives later
        // through onDateSet, not through onCalendar.
        mBarBinding.ivToolbarCalendar.setOnClickListener(v -> {
                    showDatePick();
                    mItemListener.onCalendar(v);
                }
        );

        mBarBinding.ivToolbarSafeArea.setOnClickListener(v -> mItemListener.onSafeArea(v));
        mBarBinding.ivToolbarEmergencyPhone.setOnClickListener(v -> mItemListener.onSettingEmergencyPhone(v));

    }

    private void initView(Context context, AttributeSet attrs) {
        // With attachToRoot true the inflated bar becomes this LinearLayout's child; attributes
        // are read and applied only when a binding exists, because notifyDataSetChanged
        // dereferences it.
        mBarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_top_bar, this, true);
        if (mBarBinding != null) {
            obtainAttributes(context, attrs);
            notifyDataSetChanged();
        }
    }


    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == LayoutParams.WRAP_CONTENT) {
            mode = MeasureSpec.UNSPECIFIED;
        } else {
            mode = MeasureSpec.EXACTLY;
        }
        return MeasureSpec.makeMeasureSpec(0, mode);
    }


    private void obtainAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by their index in the TitleToolBarLayout styleable array, so these
        // numbers must match that array's order; back and More default to shown, every other
        // button to hidden.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleToolBarLayout);
        try {
            isVisibleBackView = typedArray.getBoolean(0, true);

            isVisibleCancelView = typedArray.getBoolean(2, false);

            isVisibleMoreView = typedArray.getBoolean(7, true);

            isVisibleCommit = typedArray.getBoolean(3, false);

            isVisibleSetting = typedArray.getBoolean(10, false);

            isVisibleDelete = typedArray.getBoolean(4, false);

            isVisibleCalendar = typedArray.getBoolean(1, false);

            isVisibleDeleteIcon = typedArray.getBoolean(5, false);

            isVisibleSafeArea = typedArray.getBoolean(9, false);

            isVisibleEmergencyPhone = typedArray.getBoolean(6, false);

            isVisiblePublish = typedArray.getBoolean(8, false);

            // getDimension returns pixels, which is why notifyDataSetChanged applies the size with
            // COMPLEX_UNIT_PX; the fallback is 18sp converted to pixels, and a missing title
            // attribute yields null.
            titleTextSize = typedArray.getDimension(12, DensityUtil.sp2px(18));

            titleText = typedArray.getString(11);

        } finally {
            // Recycled in finally so the typed array is released even if a read throws.
            typedArray.recycle();
        }
    }

    private void showDatePick() {
        // The host context must be a FragmentActivity or the cast throws; this toolbar is passed
        // as the DateSetListener and TAG serves as the dialog tag.
        DatePickerDialogManger.getInstance().showCalendarDialog(((FragmentActivity) getContext()).getSupportFragmentManager(),
                this,
                TAG);
    }

    /**
     * Reapplies every flag and the title in one pass, so each setter below only stores its value
     * and calls this. GONE rather than INVISIBLE makes hidden buttons give up their space.
     */
    public void notifyDataSetChanged() {
        mBarBinding.tvToolbarCancel.setVisibility(isVisibleCancelView ? VISIBLE : GONE);
        mBarBinding.ivToolbarBack.setVisibility(isVisibleBackView ? VISIBLE : GONE);
        mBarBinding.tvToolbarCommit.setVisibility(isVisibleCommit ? VISIBLE : GONE);
        mBarBinding.ivToolbarMore.setVisibility(isVisibleMoreView ? VISIBLE : GONE);
        mBarBinding.ivToolbarSetting.setVisibility(isVisibleSetting ? VISIBLE : GONE);
        mBarBinding.ivToolbarCalendar.setVisibility(isVisibleCalendar ? VISIBLE : GONE);
        mBarBinding.tvToolbarDelete.setVisibility(isVisibleDelete ? VISIBLE : GONE);
        mBarBinding.ivToolbarDelete.setVisibility(isVisibleDeleteIcon ? VISIBLE : GONE);

        mBarBinding.ivToolbarSafeArea.setVisibility(isVisibleSafeArea ? VISIBLE : GONE);
        mBarBinding.ivToolbarEmergencyPhone.setVisibility(isVisibleEmergencyPhone ? VISIBLE : GONE);

        mBarBinding.tvToolbarPublish.setVisibility(isVisiblePublish ? VISIBLE : GONE);

        mBarBinding.tvToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        mBarBinding.tvToolbarTitle.setText(titleText);
    }

    @Override
    protected void onAttachedToWindow() {
        Logcat.d(TAG, "onAttachedToWindow");
        super.onAttachedToWindow();
        // Click handlers are attached here rather than in the constructor, so a listener set after
        // inflation but before attachment is still used.
        addListener();
    }


    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {

        if (getContext() instanceof HealthHistoryActivity) {
            ((HealthHistoryActivity) getContext()).onDateSet(year, month, dayOfMonth);
        }

        if (getContext() instanceof SubSystemHistoryActivity) {
            ((SubSystemHistoryActivity) getContext()).onDateSet(year, month, dayOfMonth);
        }
        if (getContext() instanceof LifeHistoryActivity) {
            ((LifeHistoryActivity) getContext()).onDateSet(year, month, dayOfMonth);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        Logcat.d(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        // Dismisses the shared picker when the toolbar leaves the window, so a dialog opened from
        // it is not left showing.
        DatePickerDialogManger.getInstance().dismiss();
    }


    @Override
    protected void onFinishInflate() {
        Logcat.d(TAG, "onFinishInflate");
        super.onFinishInflate();
    }


    public void setItemListener(ToolbarItemViewListener listener) {
        mItemListener = listener;
    }

    /**
     * Writes the static list, which affects every toolbar instance and not just this one.
     */
    public void setMoreItems(List<MoreItemViewData> moreItems) {
        mMoreItems = moreItems;
    }

    public void setTitleText(String title) {
        titleText = title;
        notifyDataSetChanged();
    }

    public void setTitleTextSize(float textSize) {
        this.titleTextSize = textSize;
        notifyDataSetChanged();
    }

    public void setVisibleBackView(boolean visibleBackView) {
        isVisibleBackView = visibleBackView;
        notifyDataSetChanged();
    }

    public void setVisibleCalendar(boolean visibleCalendar) {
        isVisibleCalendar = visibleCalendar;
        notifyDataSetChanged();
    }

    public void setVisibleCancelView(boolean visibleCancelView) {
        isVisibleCancelView = visibleCancelView;
        notifyDataSetChanged();
    }

    public void setVisibleDelete(boolean visibleDelete) {
        isVisibleDelete = visibleDelete;
        notifyDataSetChanged();
    }

    public void setVisibleMoreView(boolean visibleMoreView) {
        isVisibleMoreView = visibleMoreView;
        notifyDataSetChanged();
    }

    /**
     * Controls the commit text view, despite the different name.
     */
    public void setVisibleRightFinishText(boolean visibleRightFinishText) {
        isVisibleCommit = visibleRightFinishText;
        notifyDataSetChanged();
    }

    public void setVisibleSetting(boolean visibleSetting) {
        isVisibleSetting = visibleSetting;
        notifyDataSetChanged();
    }

    public void setVisibleDeleteIcon(boolean visibleDeleteIcon) {
        isVisibleDeleteIcon = visibleDeleteIcon;
        notifyDataSetChanged();
    }

    public void setVisibleEmergencyPhone(boolean visibleEmergencyPhone) {
        isVisibleEmergencyPhone = visibleEmergencyPhone;
        notifyDataSetChanged();
    }

    public void setVisibleSafeArea(boolean visibleSafeArea) {
        isVisibleSafeArea = visibleSafeArea;
        notifyDataSetChanged();
    }

    public void setVisiblePublish(boolean visiblePublish) {
        isVisiblePublish = visiblePublish;
        notifyDataSetChanged();
    }

    /**
     * Default click behaviour; callers subclass it and override the protected callbacks they need,
     * and callbacks with an empty body ignore the click.
     */
    public static class ToolbarItemViewListener {

        private MorePopupWindow popupWindow;

        /**
         * Private, so it cannot be overridden: cancel always behaves like back, including any
         * override of onBack.
         */
        private void onCancel(View view) {
            onBack(view);
        }

        /**
         * Finishes the hosting activity when the view's context is an Activity; with any other
         * context the click does nothing.
         */
        protected void onBack(View view) {
            Context mContext = view.getContext();
            if (mContext != null && mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        }

        protected void onCommit(View view) {
        }

        protected void onSetting(View view) {
        }

        protected void onDelete(View view) {

        }

        protected void onCalendar(View view) {

        }


        protected void onSafeArea(View view) {
        }


        protected void onSettingEmergencyPhone(View view) {

            // Expects the view's context to be an Activity and opens the screen registered under
            // this router path.
            RouterProxy.getInstance().startActivity((Activity) view.getContext(), "/app/view/wc/EmergencyPhoneActivity",
                    null, -1, null, -1);
        }

        protected void onPublish(View view) {
        }

        protected void onMore(View view) {
            // Shows nothing when ListUtil reports the shared list empty; otherwise the manager
            // supplies the popup keyed by the host activity's canonical class name, and it drops
            // down below the tapped More button.
            if (!ListUtil.isEmpty(mMoreItems)) {
                popupWindow = PopupWindowsManger.getInstance().create(view.getContext().getClass().getCanonicalName(), mMoreItems);
                popupWindow.showAsDropDown(view);
            }

        }
    }
}
