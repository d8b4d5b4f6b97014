package com.library.widget.dialog.datepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 日期选择对话框: a DialogFragment holding a plain android DatePicker with confirm and cancel
 * buttons. Confirm reports the picked date to the OnDateSetListener; the month is zero-based, as
 * in {@link java.util.Calendar}.
 */
public class DatePickerDialog extends DialogFragment {

    /**
     * Look of the dialog. Both versions show the same picker here.
     */
    public enum Version {
        VERSION_1,
        VERSION_2
    }

    /**
     * Called when the user confirms a date.
     */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener mCallBack;
    private int mYear;
    private int mMonthOfYear;
    private int mDayOfMonth;

    private Version mVersion = Version.VERSION_1;
    private int mAccentColor = -1;
    private boolean mAccentColorSet = false;
    private boolean mVibrate = true;
    private boolean mDismissOnPause = false;

    private DatePicker mDatePicker;

    public DatePickerDialog() {
        // Empty constructor required for dialog fragment.
    }

    /**
     * @param callBack    How the parent is notified that the date is set.
     * @param year        The initial year of the dialog.
     * @param monthOfYear The initial month of the dialog, zero-based.
     * @param dayOfMonth  The initial day of the dialog.
     */
    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog ret = new DatePickerDialog();
        ret.initialize(callBack, year, monthOfYear, dayOfMonth);
        return ret;
    }

    /**
     * Sets the listener and the date the picker starts from when it is next shown.
     */
    public void initialize(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        mCallBack = callBack;
        mYear = year;
        mMonthOfYear = monthOfYear;
        mDayOfMonth = dayOfMonth;
    }

    public void setVersion(Version version) {
        mVersion = version;
    }

    public Version getVersion() {
        return mVersion;
    }

    /**
     * Colour of the confirm and cancel buttons.
     */
    public void setAccentColor(int color) {
        mAccentColor = color;
        mAccentColorSet = true;
    }

    /**
     * Whether a date change gives haptic feedback.
     */
    public void vibrate(boolean vibrate) {
        mVibrate = vibrate;
    }

    /**
     * Whether the dialog closes when the activity is paused.
     */
    public void dismissOnPause(boolean dismissOnPause) {
        mDismissOnPause = dismissOnPause;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mDatePicker = new DatePicker(requireContext());
        mDatePicker.init(mYear, mMonthOfYear, mDayOfMonth, (view, year, monthOfYear, dayOfMonth) -> {
            if (mVibrate) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setView(mDatePicker)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    mDatePicker.clearFocus();
                    mYear = mDatePicker.getYear();
                    mMonthOfYear = mDatePicker.getMonth();
                    mDayOfMonth = mDatePicker.getDayOfMonth();
                    if (mCallBack != null) {
                        mCallBack.onDateSet(DatePickerDialog.this, mYear, mMonthOfYear, mDayOfMonth);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        if (mAccentColorSet) {
            dialog.setOnShowListener(d -> {
                Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                if (positive != null) {
                    positive.setTextColor(mAccentColor);
                }
                if (negative != null) {
                    negative.setTextColor(mAccentColor);
                }
            });
        }
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDismissOnPause) {
            dismiss();
        }
    }
}
