package com.milador.smart.tablet.devices;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The message lists of the device screens: their texts, and the calendar. */
final class Messages {
    private Messages() {}

    /** The message texts (tv_msg) of the list's rows; none while a status page covers the list. */
    static List<String> texts(Activity screen) {
        List<String> out = new ArrayList<>();
        RecyclerView list = AppHost.view(screen, R.id.rv_content);
        if (list == null) return out;
        for (int i = 0; i < list.getChildCount(); i++) {
            View msg = list.getChildAt(i).findViewById(R.id.tv_msg);
            if (msg instanceof TextView) out.add(((TextView) msg).getText().toString());
        }
        return out;
    }

    /** The rows the list's adapter holds (all loaded pages, shown or not). */
    static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_content);
        return list == null ? 0 : ((com.milador.mvvm.databinding.BaseBindingQuickAdapter<?, ?, ?>) list.getAdapter()).getData().size();
    }

    /** Opens the screen's calendar, picks today plus the given days and confirms. */
    static void pickDay(Activity screen, int calendarId, int days) {
        AppHost.view(screen, calendarId).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePicker picker = find(dialog.getWindow().getDecorView());
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> true);
    }

    private static DatePicker find(View v) {
        if (v instanceof DatePicker) return (DatePicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DatePicker p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
