/*
 * Bottom-anchored dialog that builds or edits a day-of-week condition for a Rule and returns it
 * through DaysListener. The constructor picks the existing Conditions when editType is 2. onCreate
 * wires a DaysAdapter whose change callback mirrors the chosen days into the description field and
 * into daysList. The OK button checks that at least one day and a name are present, then either
 * updates the existing Conditions in place or builds a new one, calls the listener and dismisses.
 */
package com.milador.smart.tablet.widget.dialogutil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.adapter.DaysAdapter;
import com.milador.smart.tablet.bean.Conditions;
import com.milador.smart.tablet.bean.Configuration;
import com.milador.smart.tablet.bean.Rule;
import com.milador.smart.tablet.widget.HorizontalListView;

import java.util.List;

/**
 * 选择周期
 */
public class DaysDialog extends Dialog {

    private AppCompatEditText etDayDescription, etDayName;
    private DaysAdapter daysAdapter;
    private Context context;
    private Rule rule;
    private Conditions conditions;
    private DaysListener daysListener;
    private List<String> daysList;
    /**
     * Every branch below tests only for 2, so any value other than 2 behaves like 1 and creates a
     * new condition.
     */
    private int editType = 1;//编辑类型1：新增，2:修改

    public interface DaysListener {
        public void daysDismiss(Conditions conditions);
    }

    public DaysDialog(@NonNull Context context, int editType, Rule rule, int position, DaysListener daysListener) {
        super(context, R.style.MyBottomDialog);
        this.editType = editType;
        this.context = context;
        this.rule = rule;
        if (editType == 2)//如果是修改
            this.conditions = rule.getConditions().get(position);
        this.daysListener = daysListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_days);
        etDayName = (AppCompatEditText) findViewById(R.id.et_name);
        HorizontalListView hlvDays = (HorizontalListView) findViewById(R.id.hlv_days);
        etDayDescription = (AppCompatEditText) findViewById(R.id.et_description);
        Button btnOk = (Button) findViewById(R.id.btn_ok);
        // The callback points daysList at the adapter's own dayString list, so after any selection
        // change both refer to the same list.
        daysAdapter = new DaysAdapter(getContext(), new DaysAdapter.DaysListener() {
            @Override
            public void daysToStrnig() {
                etDayDescription.setText(daysAdapter.dayString());
                daysList = daysAdapter.dayString;
            }
        });
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        hlvDays.setAdapter(daysAdapter);
        // initData runs before the edit-mode setData, so the saved days are applied to an adapter
        // that is already initialised.
        daysAdapter.initData();
        if (editType == 2) {
            // daysList starts as the saved list, so OK works even if the user changes no day.
            daysList = conditions.getConfiguration().getDays();
            daysAdapter.setData(daysList);
            // A null label or description leaves the field empty.
            etDayName.setText(conditions.getLabel());
            etDayDescription.setText(conditions.getDescription());
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Days are checked before the name, so when both are missing only the day prompt
                // shows; the description is never required.
                if (daysList == null || daysList.size() == 0) {
                    ToastUtils.showLong("请选择星期!");
                    return;
                }
                if (("" + etDayName.getText()).isEmpty()) {
                    ToastUtils.showLong("请输入名称!");
                    return;
                }
                if (editType == 2) {
                    conditions.setLabel(etDayName.getText() + "");
                    conditions.setDescription(etDayDescription.getText() + "");
                    // The edited Conditions keeps its type and Configuration object; only the
                    // label, the description and the day list are replaced.
                    conditions.getConfiguration().setDays(daysList);
                } else {
                    conditions = new Conditions();
                    Configuration configuration = new Configuration();
                    conditions.setLabel(etDayName.getText() + "");
                    conditions.setDescription(etDayDescription.getText() + "");
                    // A new condition carries the fixed type "timer.DayOfWeekCondition" and a
                    // fresh Configuration holding the selected list.
                    conditions.setType("timer.DayOfWeekCondition");
                    configuration.setDays(daysList);
                    conditions.setConfiguration(configuration);
                }
                // The listener runs before the dialog closes. In edit mode it receives the same
                // instance already stored in the rule.
                daysListener.daysDismiss(conditions);
                dismiss();
            }
        });
    }
}
