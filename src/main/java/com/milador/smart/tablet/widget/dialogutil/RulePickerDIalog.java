/*
 * Bottom dialog for choosing the rules that a rule-enablement action targets, with the result
 * returned through RulePickerListener. In edit mode the constructor takes the Actions at the given
 * index of the rule. onCreate fills a RuleSelectAdapter from the rule, and the adapter's callback
 * keeps ruleList and the description field in step with the selection. OK requires a non-empty
 * ruleList, then updates or builds the Actions, passes it to the listener and dismisses. dismiss
 * also clears the held Actions.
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
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.adapter.RuleSelectAdapter;
import com.milador.smart.tablet.bean.Actions;
import com.milador.smart.tablet.bean.Configuration;
import com.milador.smart.tablet.bean.Rule;

import java.util.List;

/**
 * 选择场景
 */
public class RulePickerDIalog extends Dialog {

    private AppCompatEditText etDayDescription;
    private RuleSelectAdapter ruleSelectAdapter;
    private Rule rule;
    private Actions actions;
    private RulePickerListener rulePickerListener;
    private List<String> ruleList;
    private int editType = 1;//编辑类型1：新增，2:修改

    public interface RulePickerListener {
        public void ruleDismiss(Actions actions);
    }

    public RulePickerDIalog(@NonNull Context context, int editType, Rule rule, int postiton, RulePickerListener rulePickerListener) {
        super(context, R.style.MyBottomDialog);
        this.editType = editType;
        this.rule = rule;
        if (editType == 2)//如果是修改
            this.actions = rule.getActions().get(postiton);
        this.rulePickerListener = rulePickerListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_rule);
        ListView lvRule = (ListView) findViewById(R.id.lv_rules);
        etDayDescription = (AppCompatEditText) findViewById(R.id.et_description);
        Button btnOk = (Button) findViewById(R.id.btn_ok);
        // editType is passed on to the adapter as well. The callback points ruleList at the
        // adapter's ruleString list, so both share one list after any change.
        ruleSelectAdapter = new RuleSelectAdapter(getContext(), new RuleSelectAdapter.RuleSelectListener() {
            @Override
            public void ruleToStrnig() {
                etDayDescription.setText(ruleSelectAdapter.dayString());
                ruleList = ruleSelectAdapter.ruleString;
            }
        }, editType);
        lvRule.setAdapter(ruleSelectAdapter);
        // The adapter gets the whole rule before edit mode applies the saved UIDs through setData.
        ruleSelectAdapter.initData(rule);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        if (editType == 2) {//如果是修改
            // ruleList starts as the saved UID list, so OK works in edit mode without a new
            // selection.
            ruleList = actions.getConfiguration().getRuleUIDs();
            etDayDescription.setText(actions.getDescription());
            ruleSelectAdapter.setData(ruleList);
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the selection is validated; the description may be empty, and there is no
                // name field.
                if (ruleList == null || ruleList.size() == 0) {
                    ToastUtils.showLong("请选择场景!");
                    return;
                }
                if (editType == 2) {//如果是修改
                    actions.setDescription(etDayDescription.getText() + "");
                    actions.getConfiguration().setRuleUIDs(ruleList);
                } else {
                    actions = new Actions();
                    Configuration configuration = new Configuration();
                    actions.setDescription(etDayDescription.getText() + "");
                    // A new action carries the fixed type "core.RuleEnablementAction" and a fresh
                    // Configuration holding the UID list.
                    actions.setType("core.RuleEnablementAction");
                    configuration.setRuleUIDs(ruleList);
                    actions.setConfiguration(configuration);
                }
                // The listener runs before dismiss, so it receives a non-null Actions. dismiss
                // then drops only this dialog's reference, not the object.
                rulePickerListener.ruleDismiss(actions);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Clearing happens on every dismissal, including cancel, because Dialog.cancel ends in
        // dismiss.
        this.actions = null;
        super.dismiss();
    }
}
