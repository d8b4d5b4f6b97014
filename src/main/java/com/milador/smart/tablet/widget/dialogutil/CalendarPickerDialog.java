package com.milador.smart.tablet.widget.dialogutil;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The other version's date picker: opens at a date and gives the chosen year, month (1-12), day
 * and the day's start in milliseconds to the listener. setTime moves an open picker to a date
 * written as yyyy-M-d (text that is no such date is ignored).
 */
public class CalendarPickerDialog {

    public interface CalendarPickerListener {
        void setDate(int year, int month, int day, long time);
    }

    private final Context context;
    private final CalendarPickerListener listener;
    private DatePickerDialog dialog;

    public CalendarPickerDialog(Context context, CalendarPickerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Opens the picker at the date; month is 0-11 as in Calendar. */
    public void show(int year, int month, int day) {
        dialog = new DatePickerDialog(context, (view, y, m, d) -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(y, m, d);
            listener.setDate(y, m + 1, d, c.getTimeInMillis());
        }, year, month, day);
        dialog.show();
    }

    public void setTime(String time) {
        if (dialog == null) return;
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
            format.setLenient(false);
            c.setTime(format.parse(time));
            dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            // not a date: the picker stays where it opened
        }
    }
}
