/*
 * Bottom dialog for creating or editing a time-of-day trigger with a name, a description and an
 * hour and minute from a TimePicker, returned through TimesListener. In edit mode the constructor
 * takes the Triggers at the given index, and onCreate loads its saved "H:M" time into the picker
 * and the int fields. The time-change listener writes both a readable description and the hour and
 * minute fields, and OK builds the stored time string from those fields.
 */
package com.milador.smart.tablet.widget.dialogutil;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.View;
import android.widget.TimePicker;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.Configuration;
import com.milador.smart.tablet.bean.Rule;
import com.milador.smart.tablet.bean.Triggers;

/**
 * 选择时间
 */

public class TimePickerDialog extends Dialog {

    private AppCompatEditText etDayDescription, etDayName;
    private TimePicker tpTime;
    private AppCompatButton btnOk;
    private Context context;
    private Rule rule;
    private String[] strTime;
    /**
     * The hour and minute hold the last picked values and start at 0. If neither the picker nor a
     * saved time sets them, the stored time is "0:0".
     */
    private int intHourOfDay = 0, intMinute = 0, editType = 1;//1：新增，2:修改,TimeOfDayTrigger类型，
    private Triggers triggers;
    private TimesListener timesListener;

    public interface TimesListener {
        public void daysDismiss(Triggers triggers);
    }

    public TimePickerDialog(@NonNull Context context, int editType, Rule rule, int position, TimesListener timesListener) {
        super(context, R.style.MyBottomDialog);
        this.editType = editType;
        this.context = context;
        this.rule = rule;
        if (editType == 2)//如果是修改
            this.triggers = rule.getTriggers().get(position);
        this.timesListener = timesListener;

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_timeofday);
        etDayName = (AppCompatEditText) findViewById(R.id.et_name);
        etDayDescription = (AppCompatEditText) findViewById(R.id.et_description);
        tpTime = (TimePicker) findViewById(R.id.tp_time);
        btnOk = (AppCompatButton) findViewById(R.id.btn_ok);
        if (editType == 2) {//如果是修改
            if (!StringUtils.isEmpty(triggers.getConfiguration().getTime())) {
                // A saved "07:30" gives hour 7 and minute 30. parseInt throws if a part is not a
                // plain integer, and a string with no colon leaves no strTime[1].
                strTime = triggers.getConfiguration().getTime().split(":");
                intHourOfDay = Integer.parseInt(strTime[0]);
                intMinute = Integer.parseInt(strTime[1]);
                // The time listener is attached later in onCreate, so loading the saved time here
                // does not overwrite the saved description.
                tpTime.setCurrentHour(intHourOfDay);
                tpTime.setCurrentMinute(intMinute);
            }
            etDayName.setText(triggers.getLabel());
            etDayDescription.setText(triggers.getDescription());
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The description serves as the time check. For a new trigger it fills only
                // through onTimeChanged or typing, so an empty field means no time was picked.
                if (StringUtils.null2Length0(etDayDescription.getText() + "").isEmpty()) {
                    ToastUtils.showLong("请选择时间!");
                    return;
                }
                if (("" + etDayName.getText()).isEmpty()) {
                    ToastUtils.showLong("请输入名称!");
                    return;
                }
                if (editType == 2) {//如果是修改
                    triggers.setDescription(etDayDescription.getText() + "");
                    triggers.setLabel(etDayName.getText() + "");
                    // The time is stored without zero padding: 7 h 5 min becomes "7:5", and 14 h
                    // 30 min becomes "14:30".
                    triggers.getConfiguration().setTime(intHourOfDay + ":" + intMinute);
                } else {
                    triggers = new Triggers();
                    Configuration configuration = new Configuration();
                    // A new trigger carries the fixed type "timer.TimeOfDayTrigger" and a fresh
                    // Configuration holding the time string.
                    triggers.setType("timer.TimeOfDayTrigger");
                    triggers.setDescription(etDayDescription.getText() + "");
                    triggers.setLabel(etDayName.getText() + "");
                    configuration.setTime(intHourOfDay + ":" + intMinute);
                    triggers.setConfiguration(configuration);
                }
                // The listener runs before the dialog closes and, in edit mode, receives the
                // instance already stored in the rule.
                timesListener.daysDismiss(triggers);
                TimePickerDialog.this.dismiss();
            }
        });
        tpTime.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int i, int i1) {
                // i is the hour (0 to 23) and i1 the minute. 9 and 5 show "9点5分" and set the
                // fields to 9 and 5.
                etDayDescription.setText(i + "点" + i1 + "分");
                intHourOfDay = i;
                intMinute = i1;
            }
        });
    }


}
