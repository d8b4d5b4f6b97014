/*
 * Draws one entry of the "more" popup menu and sends a tap to the hosting activity. A click reads
 * the bound item's title and matches it against the title constants. The matching action runs only
 * when getContext() is one of the listed activity types, and afterwards every popup cached by
 * PopupWindowsManger is dismissed. The date entry opens a date picker with this view as its
 * listener, and the chosen date goes only to SleepReportActivity. A new menu action needs a title
 * constant and a branch here.
 */
package com.milador.smart.tablet.widget.popupwmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.milador.mvvm.widget.base.BaseCustomerView;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.LayoutMoreItemBinding;
import com.milador.smart.tablet.view.bathroom.BathroomProtectActivity;
import com.milador.smart.tablet.view.health.HealthMangeActivity;
import com.milador.smart.tablet.view.health.SleepReportActivity;
import com.milador.smart.tablet.view.kitchen.KitchenProtectActivity;
import com.milador.smart.tablet.view.life.FamilyCallActivity;
import com.milador.smart.tablet.view.life.LifeTrackActivity;
import com.milador.smart.tablet.view.neighbour.NeighborActivity;
import com.milador.smart.tablet.widget.DatePickerDialogManger;
import com.milador.smart.tablet.widget.listener.DateSetListener;

import java.util.Calendar;

/**
 * function：更多操作条目列表
 * 新建一个操作就需要在这里自行做一些判断,需要对全局的上下文做一些判断
 */
public class MoreItemView extends BaseCustomerView<LayoutMoreItemBinding, MoreItemViewData> implements DateSetListener {


    private final String TAG = "MoreItemView";
    //------------------------------------------------以下是处理的按钮逻辑--------------------------------
    //家人电话
    public static final String DELETE="删除";
    public static final String ADD="添加";
    public static final String DATE="日期";
    //健康助手
    public static final String DEVICE="设备";
    public static final String HISTORY="历史记录";
    //生活轨迹
    public static final String EMERGENCY_CALL="应急电话";
    public static final String HISTORY_MOVE="历史轨迹";
    public static final String HISTORY_WARNING="告警记录";

    public MoreItemView(Context context) {
        super(context);
    }

    public MoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_more_item;
    }

    @Override
    protected void onRootClick(View view) {//点击item

        // Reads the item from the binding, so it reflects the last setDataToView call; if nothing
        // has been bound yet, the tap is ignored and the popup stays open.
        MoreItemViewData itemData = getDataBinding().getMoreItem();
        if (itemData == null)
            return;

        // A title that matches no constant, or a context of a type not listed under its title,
        // runs no action but still reaches the dismissal at the end.
        if (DELETE.equals(itemData.title)) {
            if (getContext() instanceof NeighborActivity) {
                ((NeighborActivity) getContext()).delEmergencyContact(view);
            }
            if (getContext() instanceof FamilyCallActivity){
                ((FamilyCallActivity) getContext()).delUser();
            }

        }
        if (ADD.equals(itemData.title)) {
            if (getContext() instanceof NeighborActivity) {
                ((NeighborActivity) getContext()).newEmergencyContact(view);
            }
            if (getContext() instanceof FamilyCallActivity){
                ((FamilyCallActivity) getContext()).newFamilyCallContact(view);
            }
        }
        // Unlike the other titles, the date picker opens in any activity that passes the
        // FragmentActivity check below; the final dismissal closes only cached popup windows, not
        // this dialog.
        if (DATE.equals(itemData.title)) {
            showDatePick();
        }

        if (DEVICE.equals(itemData.title)) {
            if (getContext() instanceof HealthMangeActivity) {
                ((HealthMangeActivity) getContext()).startDevice();
            }
            if (getContext() instanceof LifeTrackActivity){
                ((LifeTrackActivity) getContext()).goDevice();
            }
        }

        if (HISTORY.equals(itemData.title)) {
            if (getContext() instanceof HealthMangeActivity) {
                ((HealthMangeActivity) getContext()).startHealthHistory();
            }

            if (getContext() instanceof SleepReportActivity) {
                ((SleepReportActivity) getContext()).startSleepHistory();
            }
            if (getContext() instanceof BathroomProtectActivity) {
                ((BathroomProtectActivity) getContext()).startBathroomHistory();
            }
            if (getContext() instanceof KitchenProtectActivity){
                ((KitchenProtectActivity) getContext()).startKitchenHistory();
            }

        }

        if (EMERGENCY_CALL.equals(itemData.title)){
            if (getContext() instanceof BathroomProtectActivity){
                ((BathroomProtectActivity) getContext()).startEmergency();
            }

            if (getContext() instanceof KitchenProtectActivity){
                ((KitchenProtectActivity) getContext()).startEmergency();
            }
            if (getContext() instanceof LifeTrackActivity){
                ((LifeTrackActivity) getContext()).goEmergencyCall();
            }

        }

        if (HISTORY_MOVE.equals(itemData.title)){
            if (getContext() instanceof LifeTrackActivity){
                ((LifeTrackActivity) getContext()).goHistoricalRecord();
            }
        }

        if (HISTORY_WARNING.equals(itemData.title)){
            if (getContext() instanceof LifeTrackActivity){
                ((LifeTrackActivity) getContext()).goWarnRecord();
            }
        }

        // Runs after every tap that has bound data and closes every showing popup the manager
        // caches, not only the one holding this row.
        PopupWindowsManger.getInstance().dismiss();
    }

    @Override
    protected void setDataToView(MoreItemViewData viewData) {
        getDataBinding().setMoreItem(viewData);
    }


    /**
     * 显示日期选择对话框
     */
    private void showDatePick() {
        Context context = getContext();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months run from 0 to 11, so in March MONTH is 2 and month becomes 3; the picker
        // is given this 1-based value.
        int month = calendar.get(Calendar.MONTH) + 1;//月份从0开始
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Showing the picker needs a FragmentManager, so with any other context the tap opens
        // nothing.
        if (context != null && context instanceof FragmentActivity) {
            DatePickerDialogManger.getInstance().build(year, month, day, this)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "DatePickerDialog");
        }
    }


    /**
     * Callback from the picker; in any activity other than SleepReportActivity the chosen date is
     * dropped.
     */
    @Override
    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
        if (getContext() instanceof SleepReportActivity) {
            ((SleepReportActivity) getContext()).onDateSet(year, monthOfYear, dayOfMonth);
        }
    }


}
