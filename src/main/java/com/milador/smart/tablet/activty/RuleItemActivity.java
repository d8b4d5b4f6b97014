/*
 * Builds a checklist of possible triggers, conditions or actions from every device channel the app
 * has loaded, lets the user tick entries, and returns the incoming rule with the ticked entries
 * appended. onCreate reads stateType (1 builds triggers, 2 conditions, 3 actions), ruleItemType
 * and a serialized Rule from the intent, and replaces any null list in the rule with an empty one.
 * It then calls initial to bind the views and initData to generate the entries. initData fills two
 * parallel lists in lockstep, ruleItemList of channels and one list of triggers, conditions or
 * actions, so one index names the same channel in both, and hands both to RuleItemAdapter, which
 * holds the check marks. Clicking the setting view reads the adapter's list back, copies checked
 * entries into the rule and finishes with result code FINISH_TCODE.
 */
package com.milador.smart.tablet.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.adapter.RuleItemAdapter;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.Actions;
import com.milador.smart.tablet.bean.Channels;
import com.milador.smart.tablet.bean.Conditions;
import com.milador.smart.tablet.bean.Configuration;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.Rule;
import com.milador.smart.tablet.bean.RuleItem;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.bean.Triggers;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>@Description: 规则</p>
 **/
public class RuleItemActivity extends BaseActivty implements LogicUtils<Rule>, View.OnClickListener {

    private LinearLayout layoutAll;
    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView ivSetting;
    private ListView lvRuleItem;
    private RuleItemAdapter ruleItemAdapter;
    /**
     * Channels shown in the list; entry i here matches entry i of whichever of triggers,
     * conditions or actions is in use, because initData appends to both at once.
     */
    private List<RuleItem> ruleItemList;
    /**
     * Chooses what initData builds: 1 triggers, 2 conditions, 3 actions. It holds -1 until
     * onCreate runs; a missing extra yields 0, which matches no case, so no entry list is created.
     */
    private int stateType = -1;
    /**
     * Sub-mode within stateType: for triggers 0 makes state-change triggers and 1 state-update
     * triggers; conditions are built only for 0 and actions only for 1.
     */
    private int ruleItemType = -1;
    /**
     * Only the list that matches stateType is created in initData; the other two stay null.
     */
    private List<Triggers> triggers;
    private List<Conditions> conditions;
    private List<Actions> actions;
    /**
     * Rule passed in by the caller; onClick appends the selected entries to its lists and sends it
     * back as the "rule" extra.
     */
    private Rule rule;
    /**
     * Result code passed to setResult when the selection is confirmed, so the caller can tell this
     * result apart.
     */
    public final static int FINISH_TCODE = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_item);
        stateType = getIntent().getIntExtra("stateType", 0);
        ruleItemType = getIntent().getIntExtra("ruleItemType", 0);
        // The caller must put a Rule under "rule"; it is used without a null check on the next
        // lines.
        rule = (Rule) getIntent().getSerializableExtra("rule");
        // Empty lists are put in place of null ones so onClick can call add on the rule's lists
        // without checking them.
        if (rule.getActions() == null) {
            rule.setActions(new ArrayList<Actions>());
        }
        if (rule.getConditions() == null) {
            rule.setConditions(new ArrayList<Conditions>());
        }
        if (rule.getTriggers() == null) {
            rule.setTriggers(new ArrayList<Triggers>());
        }
        // Status bar and navigation bar get the same background color.
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))// 指定导航栏背景颜色
                .build(this)
                .apply();
        // initial has to run before initData, because initData writes into the adapter that
        // initial creates.
        initial();
        initData();
    }

    @Override
    public void initial() {
        layoutAll = findViewById(R.id.layout_all);
        layoutTitle = findViewById(R.id.layout_title);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivSetting = findViewById(R.id.iv_setting);
        lvRuleItem = findViewById(R.id.lv_rule_item);
        // The adapter starts without data; initData supplies the modes and lists once they are
        // built.
        ruleItemAdapter = new RuleItemAdapter(this);
        lvRuleItem.setAdapter(ruleItemAdapter);
        ivBack.setOnClickListener(this);
        ivSetting.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // A null device list means none has been loaded; the else branch then shows a long toast
        // asking the user to bind a gateway and closes the screen.
        List<ThingListBean> thingListBeans = MainApp.getInstance().getThingListBeans();
        if (thingListBeans != null) {

            // Only the output list for the current stateType is allocated; for any other value all
            // three remain null.
            switch (stateType) {
                case 1:
                    triggers = new ArrayList<>();
                    break;
                case 2:
                    conditions = new ArrayList<>();
                    break;
                case 3:
                    actions = new ArrayList<>();
                    break;
            }
            ruleItemList = new ArrayList<>();
            for (int i = 0; i < thingListBeans.size(); i++) {

                ThingListBean thingListBean = thingListBeans.get(i);
                List<Channels> channelsList = thingListBean.getChannels();

                // Each channel yields at most one entry; the continue statements below skip it
                // before anything is appended, which keeps the two lists aligned.
                for (int j = 0; j < channelsList.size(); j++) {
                    Channels channels = channelsList.get(j);
                    ItemsListBean itemsListBean = channels.getItems();
                    RuleItem ruleItem = new RuleItem();

                    // Channels are skipped when the item name contains any of these substrings or
                    // the item type contains "String". contains is case-sensitive, which is why
                    // "gateway" and "Gateway" are both listed.
                    if (itemsListBean.getName().contains("lock_password")
                            || itemsListBean.getName().contains("lastOpened")
                            || itemsListBean.getName().contains("video_camera")
                            || itemsListBean.getName().contains("gateway")
                            || itemsListBean.getName().contains("Gateway")
                            || itemsListBean.getName().contains("bridge")
                            || itemsListBean.getName().contains("infrared_forward")
                            || itemsListBean.getType().contains("String")) {
                        continue;
                    }

                    // Thing-level fields are copied onto the RuleItem, so each list row carries
                    // both its owning thing and the one channel it stands for.
                    ruleItem.setBridgeUID(thingListBean.getBridgeUID());
                    ruleItem.setChannels(channels);
                    ruleItem.setConfiguration(thingListBean.getConfiguration());
                    ruleItem.setEditable(thingListBean.getEditable());
                    ruleItem.setLabel(thingListBean.getLabel());
                    ruleItem.setProperties(thingListBean.getProperties());
                    ruleItem.setStatusInfo(thingListBean.getStatusInfo());
                    ruleItem.setThingTypeUID(thingListBean.getThingTypeUID());
                    ruleItem.setUID(thingListBean.getUID());

                    switch (stateType) {
                        case 1:
                            // State-change triggers record a previous and a new state. Number and
                            // Dimmer items are skipped here, so no trigger is built for them in
                            // this mode.
                            if (ruleItemType == 0) { // 开启
                                if (ruleItem.getChannels().getItems().getType().equals("Number")
                                        || ruleItem.getChannels().getItems().getType().equals("Dimmer")) {
                                    continue;
                                }
                                Triggers triggers = new Triggers();
                                triggers.setType("core.ItemStateChangeTrigger");
                                triggers.setConfiguration(new Configuration());
                                // The label joins the thing label and the item label with no
                                // separator, e.g. "Kitchen" + "Light" gives "KitchenLight", the
                                // same text getName builds.
                                triggers.setLabel(thingListBean.getLabel() + itemsListBean.getLabel());
                                Configuration configuration = triggers.getConfiguration();
                                configuration.setItemName(itemsListBean.getName());
                                // Preset transitions by item type: Switch goes OFF to ON,
                                // Rollershutter DOWN to UP, and Color keeps "0,0,0" for both
                                // states. A type not listed here leaves both states unset.
                                if (itemsListBean.getType().equals("Switch")) {
                                    configuration.setPreviousState("OFF");
                                    configuration.setState("ON");
                                } else if (itemsListBean.getType().equals("Rollershutter")) {
                                    configuration.setPreviousState("DOWN");
                                    configuration.setState("UP");
                                } else if (itemsListBean.getType().equals("Number")) {
                                    if (itemsListBean.getName().contains("remoteControl") ||
                                            itemsListBean.getName().contains("thermostat_systemmode") ||
                                            itemsListBean.getName().contains("thermostat_fanmode") ||
                                            itemsListBean.getName().contains("fanControl")) {
                                        configuration.setPreviousState("00");
                                        configuration.setState("01");
                                    } else {
                                        configuration.setPreviousState("0");
                                        configuration.setState("1");
                                    }
                                } else if (itemsListBean.getType().equals("Dimmer")) {
                                    configuration.setPreviousState("1");
                                    configuration.setState("0");
                                } else if (itemsListBean.getType().equals("Color")) {
                                    configuration.setPreviousState("0,0,0");
                                    configuration.setState("0,0,0");
                                }
                                // The trigger and its channel are appended together, keeping index
                                // i the same in both lists.
                                this.triggers.add(triggers);
                                ruleItemList.add(ruleItem);

                            } else if (ruleItemType == 1) { // 状态改变
                                Triggers triggers = new Triggers();
                                triggers.setType("core.ItemStateUpdateTrigger");
                                triggers.setConfiguration(new Configuration());
                                triggers.setLabel(thingListBean.getLabel() + itemsListBean.getLabel());
                                triggers.setDescription("");
                                Configuration configuration = triggers.getConfiguration();
                                configuration.setItemName(itemsListBean.getName());
                                if (itemsListBean.getType().equals("Switch")) {
                                    configuration.setState("ON");
                                } else if (itemsListBean.getType().equals("Rollershutter")) {
                                    configuration.setState("UP");
                                } else if (itemsListBean.getType().equals("Number")) {
                                    configuration.setState("0");
                                } else if (itemsListBean.getType().equals("Dimmer")) {
                                    configuration.setState("0");
                                } else if (itemsListBean.getType().equals("Color")) {
                                    configuration.setState("0,0,0");
                                }
                                this.triggers.add(triggers);
                                ruleItemList.add(ruleItem);

                            }
                            break;
                        case 2:
                            // Conditions are generated only when ruleItemType is 0; any other
                            // value leaves both lists empty.
                            if (ruleItemType == 0){ // 开启
                                Conditions conditions = new Conditions();
                                conditions.setType("core.ItemStateCondition");
                                conditions.setConfiguration(new Configuration());
                                conditions.setLabel(thingListBean.getLabel() + itemsListBean.getLabel());
                                conditions.setDescription("");
                                Configuration configuration = conditions.getConfiguration();
                                configuration.setItemName(itemsListBean.getName());
                                // Each condition compares the item with "=" against a default
                                // state. A Color item gets the state "0,0,0" but no operator.
                                if (itemsListBean.getType().equals("Switch")) {
                                    configuration.setState("ON");
                                    configuration.setOperator("=");
                                } else if (itemsListBean.getType().equals("Rollershutter")) {
                                    configuration.setOperator("=");
                                    configuration.setState("UP");
                                } else if (itemsListBean.getType().equals("Number")) {
                                    if (itemsListBean.getName().contains("remoteControl") ||
                                            itemsListBean.getName().contains("thermostat_systemmode") ||
                                            itemsListBean.getName().contains("thermostat_fanmode") ||
                                            itemsListBean.getName().contains("fanControl")) {
                                        configuration.setOperator("=");
                                        configuration.setState("0");
                                    } else {
                                        configuration.setOperator("=");
                                        configuration.setState("0");
                                    }
                                } else if (itemsListBean.getType().equals("Dimmer")) {
                                    configuration.setOperator("=");
                                    configuration.setState("0");
                                } else if (itemsListBean.getType().equals("Color")) {
                                    configuration.setState("0,0,0");
                                }
                                conditions.setConfiguration(configuration);
                                this.conditions.add(conditions);
                                ruleItemList.add(ruleItem);
                            }
                            break;
                        case 3:
                            // Actions are generated only when ruleItemType is 1; any other value
                            // leaves both lists empty.
                            if (ruleItemType == 1) { // 状态改变
                                // Only items that have a state description which is not read-only
                                // become action targets; the others are skipped before anything is
                                // appended.
                                if (itemsListBean.getStateDescription() == null || itemsListBean.getStateDescription().getReadOnly()) {
                                    continue;
                                }
                                Actions actions = new Actions();
                                actions.setType("core.ItemCommandAction");
                                actions.setConfiguration(new Configuration());
                                actions.setLabel(thingListBean.getLabel() + itemsListBean.getLabel());
                                actions.setDescription("");
                                Configuration configuration = actions.getConfiguration();
                                configuration.setItemName(itemsListBean.getName());

                                // Switch and Rollershutter items both get "ON" as command and
                                // state. Number and Dimmer get "0", Color gets "0,0,0".
                                if (itemsListBean.getType().equals("Switch") ||
                                        itemsListBean.getType().equals("Rollershutter")) {
                                    configuration.setCommand("ON");
                                    configuration.setState("ON");
                                } else if (itemsListBean.getType().equals("Number")) {
                                    if (itemsListBean.getName().contains("remoteControl") ||
                                            itemsListBean.getName().contains("thermostat_systemmode") ||
                                            itemsListBean.getName().contains("thermostat_fanmode") ||
                                            itemsListBean.getName().contains("fanControl")) {
                                        configuration.setCommand("0");
                                        configuration.setState("0");
                                    } else {
                                        configuration.setCommand("0");
                                        configuration.setState("0");
                                    }
                                } else if (itemsListBean.getType().equals("Dimmer")) {
                                    configuration.setCommand("0");
                                    configuration.setState("0");
                                } else if (itemsListBean.getType().equals("Color")) {
                                    configuration.setCommand("0,0,0");
                                    configuration.setState("0,0,0");
                                }
                                actions.setConfiguration(configuration);
                                this.actions.add(actions);
                                ruleItemList.add(ruleItem);
                            }
                            break;
                    }
                }
            }

            // Both modes go to the adapter, but only the entry list that matches stateType is set;
            // ruleItemList is passed in every case.
            ruleItemAdapter.setRuleItemType(ruleItemType);
            ruleItemAdapter.setStateType(stateType);
            switch (stateType) {
                case 1:
                    ruleItemAdapter.setTriggersList(triggers);
                    break;
                case 2:
                    ruleItemAdapter.setConditionsList(conditions);
                    break;
                case 3:
                    ruleItemAdapter.setActionsList(actions);
                    break;
            }
            ruleItemAdapter.setRuleItemList(ruleItemList);
            // The list view is refreshed only after all lists and modes are in place.
            ruleItemAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showLong("请绑定网关");
            ActivityUtils.finishActivity(this, false);
        }
    }

    /**
     * Display name for a list position, built as thing label plus item label, e.g. "Kitchen" and
     * "Light" give "KitchenLight". position must be a valid index into ruleItemList.
     */
    public String getName(int position) {
        return ruleItemList.get(position).getLabel() + ruleItemList.get(position).getChannels().getItems().getLabel();

    }


    @Override
    public void onClick(View v) {
        // The back view closes without a result, so the rule is left unchanged; the setting view
        // commits the selection.
        switch (v.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(RuleItemActivity.class, false);
                break;
            case R.id.iv_setting:
                switch (stateType) {
                    case 1:
                        // The adapter's list is read back because it holds the check flags the
                        // user set. If it is null, the method returns without finishing or setting
                        // a result.
                        triggers = ruleItemAdapter.getTriggersList();
                        if (triggers == null) {
                            return;
                        }
                        // Checked triggers are appended to the rule in list order; ruleItemType 0
                        // and 1 are handled the same way.
                        for (int i = 0; i < triggers.size(); i++) {
                            Triggers trigger = triggers.get(i);
                            if (trigger.isCheck()) {
                                if (ruleItemType == 0) {
                                    rule.getTriggers().add(trigger);
                                } else if (ruleItemType == 1) {
                                    rule.getTriggers().add(trigger);
                                }

                            }
                        }
                        break;
                    case 2:
                        conditions = ruleItemAdapter.getConditionsList();
                        if (conditions == null) {
                            return;
                        }
                        // Index i is used both in conditions and in ruleItemList, which relies on
                        // the lockstep filling in initData.
                        for (int i = 0; i < conditions.size(); i++) {
                            if (conditions.get(i).isCheck()) {
                                if (ruleItemType == 0) {

                                    // Switch and Rollershutter conditions get their operator set
                                    // to "=" again when they are committed.
                                    if (ruleItemList.get(i).getChannels().getItems().getType().equals("Switch")
                                            || ruleItemList.get(i).getChannels().getItems().getType().equals("Rollershutter")) {
                                        conditions.get(i).getConfiguration().setOperator("=");
                                    }else if (ruleItemList.get(i).getChannels().getItems().getType().equals("Number")) {
                                        if (conditions.get(i).getConfiguration().getItemName().contains("remoteControl") ||
                                                conditions.get(i).getConfiguration().getItemName().contains("thermostat_systemmode") ||
                                                conditions.get(i).getConfiguration().getItemName().contains("thermostat_fanmode") ||
                                                conditions.get(i).getConfiguration().getItemName().contains("fanControl")) {
                                            conditions.get(i).getConfiguration().setOperator("=");
                                        }
                                        Triggers triggers = new Triggers();
                                        triggers.setType("core.ItemStateUpdateTrigger");
                                        triggers.setConfiguration(new Configuration());
                                        triggers.setLabel(conditions.get(i).getLabel());
                                        triggers.setDescription(conditions.get(i).getLabel() + "的状态发生改变时");
                                        triggers.getConfiguration().setState("");
                                        triggers.getConfiguration().setItemName(conditions.get(i).getConfiguration().getItemName());
                                        rule.getTriggers().add(triggers);
                                    }else if (ruleItemList.get(i).getChannels().getItems().getType().equals("Dimmer")) {
                                        Triggers triggers = new Triggers();
                                        triggers.setType("core.ItemStateUpdateTrigger");
                                        triggers.setConfiguration(new Configuration());
                                        triggers.setLabel(conditions.get(i).getLabel());
                                        triggers.setDescription(conditions.get(i).getLabel() + "的状态发生改变时");
                                        triggers.getConfiguration().setState("");
                                        triggers.getConfiguration().setItemName(conditions.get(i).getConfiguration().getItemName());
                                        rule.getTriggers().add(triggers);
                                    }
                                    // The condition is appended after any companion trigger, and
                                    // only when ruleItemType is 0, matching the only mode in which
                                    // initData builds conditions.
                                    rule.getConditions().add(conditions.get(i));

                                }
                            }
                        }
                        break;
                    case 3:
                        actions = ruleItemAdapter.getActionsList();
                        if (actions == null) {
                            return;
                        }
                        for (int i = 0; i < actions.size(); i++) {
                            // Only in ruleItemType 1, the only mode that builds actions, are
                            // checked actions appended to the rule.
                            if (ruleItemType == 1) {
                                if (actions.get(i).isCheck()) {
                                    rule.getActions().add(actions.get(i));
                                }
                            }
                        }
                        break;
                }
                // Every case that did not return reaches this point. The updated rule goes back
                // under the "rule" extra with result code FINISH_TCODE (2), and then the activity
                // finishes.
                Intent intent = new Intent();
                intent.putExtra("rule", rule);
                setResult(FINISH_TCODE, intent);
                ActivityUtils.finishActivity(RuleItemActivity.class);
                break;
        }
    }

    /**
     * These hooks from LogicUtils are not used for output: getSaveData returns null and
     * isCheckData returns false, because the rule is delivered through setResult in onClick.
     */
    @Override
    public Rule getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }


}
