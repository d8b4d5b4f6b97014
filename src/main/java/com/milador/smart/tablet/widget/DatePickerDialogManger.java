/*
 * One process-wide manager that keeps a single date picker dialog and reuses it across calls.
 * build creates and styles the dialog the first time; later calls only reset its callback and
 * date. showCalendarDialog builds it with today's date and shows it, dismissing an already-added
 * copy first. dismiss closes it only while it is added to a fragment manager.
 */
package com.milador.smart.tablet.widget;

import android.graphics.Color;

import androidx.fragment.app.FragmentManager;

import com.milador.smart.tablet.widget.listener.DateSetListener;
import com.library.widget.dialog.datepicker.DatePickerDialog;

import java.util.Calendar;

public class DatePickerDialogManger {

    private DatePickerDialog pickerDialog;

    private DatePickerDialogManger(){}

    public static DatePickerDialogManger getInstance(){
        return SingletonHolder.instatnce;
    }

    /**
     * The holder class is loaded on the first getInstance call, and the JVM's class initialization
     * creates the instance exactly once, even across threads.
     */
    private static class SingletonHolder{
        private static final DatePickerDialogManger instatnce = new DatePickerDialogManger();
    }

    /**
     * 创建dialog对象
     * @param year 年
     * @param monthOfYear   月
     * @param dayOfMonth    日
     * @param listener      回调对象
     * @return  dialog对象
     */
    public DatePickerDialog build(int year,int monthOfYear,int dayOfMonth,final DateSetListener listener){
        boolean isNull = false;
        if(null == pickerDialog){
            isNull = true;
            // The lambda forwards only the year, month and day and drops the dialog argument.
            pickerDialog = DatePickerDialog.newInstance((dialog, year1, monthOfYear1, dayOfMonth1) -> listener.onDateSet(year1,monthOfYear1,dayOfMonth1),year,monthOfYear,dayOfMonth);
        }
        // Styling is applied only when the dialog is first created; later calls keep these
        // settings.
        if(isNull){
            pickerDialog.vibrate(false);
            pickerDialog.dismissOnPause(true);
            pickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
            pickerDialog.setAccentColor(Color.parseColor("#5684F0"));

        }else {
            // Replaces the callback and date on the existing dialog, so the newest listener
            // receives the result.
            pickerDialog.initialize((dialog, year1, monthOfYear1, dayOfMonth1) -> listener.onDateSet(year1,monthOfYear1,dayOfMonth1),year,monthOfYear,dayOfMonth);
        }
        return pickerDialog;
    }

    public void dismiss() {
        // Skips dialogs that were never shown or are already detached.
        if(null != pickerDialog && pickerDialog.isAdded()) pickerDialog.dismiss();
    }

    /**
     *
     * @param manager       FragmentManager
     * @param listener      回调函数
     * @param tag           tag
     */
    public void showCalendarDialog(FragmentManager manager, final DateSetListener listener,String tag) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
        int monthOfYear = now.get(Calendar.MONTH);
        int dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
        pickerDialog = build(year,monthOfYear,dayOfMonth,listener);
        // When the dialog is already added it is dismissed and then shown again with the new date
        // and tag.
        if(pickerDialog.isAdded()){
            pickerDialog.dismiss();
            pickerDialog.show(manager,tag);
        }else{
            pickerDialog.show(manager,tag);
        }
    }
}
