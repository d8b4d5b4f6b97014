/*
 * Builds the editable rows of a rule editor list, where each row edits one trigger, condition or
 * action for a single channel item. stateType chooses which of the three bean lists backs the
 * rows, and ruleItemType chooses the row variant. getView then shows a selection field, a numeric
 * field or a color button, depending on the item's type and name. Each edit opens a selection,
 * number or color dialog, writes the chosen value and a readable description into the bean at the
 * same position, and calls notifyDataSetChanged so the row is rebuilt from that bean. The bean
 * lists must be set and indexed in step with ruleItemList before the list is drawn.
 */
package com.milador.smart.tablet.adapter;

import android.content.Context;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.bean.Actions;
import com.milador.smart.tablet.bean.Conditions;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.RuleItem;
import com.milador.smart.tablet.bean.RuleItemState;
import com.milador.smart.tablet.bean.Triggers;
import com.milador.smart.tablet.broadcast.OnRuleListDialogListener;
import com.milador.smart.tablet.widget.dialogutil.ColorPickerDialog;
import com.milador.smart.tablet.widget.dialogutil.DialogUtil;
import com.milador.smart.tablet.widget.dialogutil.RuleNumberDialog;
import com.milador.smart.tablet.widget.spinner.RuleItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows share one position across ruleItemList and whichever of triggersList, conditionsList or
 * actionsList stateType selects. Row n reads its channel item (type, name, label, min/max) from
 * ruleItemList.get(n). It reads its editable configuration, label, description and check flag from
 * entry n of the selected list.
 */
public class RuleItemAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, to load the option string arrays and to open the selection, number and
     * color dialogs.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    private List<Triggers> triggersList;
    private List<Conditions> conditionsList;
    private List<Actions> actionsList;
    /**
     * Starts empty, so getCount is 0 before any data arrives. The setter may replace it with null,
     * which getCount also treats as zero rows.
     */
    private List<RuleItem> ruleItemList = new ArrayList<>();
    /**
     * Selects the section: 1 reads triggersList, 2 reads conditionsList and 3 reads actionsList.
     * The default -1 matches none of these, so getView loads no check state and sets up no state
     * fields.
     */
    private int stateType = -1;
    /**
     * Selects the row variant within a section. For triggers, 0 edits a previous and a current
     * state and 1 edits a single state. Conditions are set up only for 0 and actions only for 1.
     */
    private int ruleItemType = -1;
    /**
     * Holds the most recently opened color dialog. Every color button click replaces it with a new
     * instance.
     */
    private ColorPickerDialog colorPickerDialog;

    /**
     * The inflater is taken once from the given context and reused for every row.
     */
    public RuleItemAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the same list object the adapter reads and writes, so edits made in the rows are
     * visible to the caller through it.
     */
    public List<Triggers> getTriggersList() {
        return triggersList;
    }

    /**
     * Stored by reference. Trigger edits write straight into these beans, so the caller reads the
     * results from its own list.
     */
    public void setTriggersList(List<Triggers> triggersList) {
        this.triggersList = triggersList;
    }

    public List<Conditions> getConditionsList() {
        return conditionsList;
    }

    /**
     * Stored by reference. Condition edits write operator, state and description into these beans.
     */
    public void setConditionsList(List<Conditions> conditionsList) {
        this.conditionsList = conditionsList;
    }

    public List<Actions> getActionsList() {
        return actionsList;
    }

    /**
     * Stored by reference. Action edits write the command and description into these beans.
     */
    public void setActionsList(List<Actions> actionsList) {
        this.actionsList = actionsList;
    }

    public List<RuleItem> getRuleItemList() {
        return ruleItemList;
    }

    /**
     * Replaces the list by reference without redrawing. The list view only picks up the new rows
     * after notifyDataSetChanged.
     */
    public void setRuleItemList(List<RuleItem> ruleItemList) {
        this.ruleItemList = ruleItemList;
    }

    public int getStateType() {
        return stateType;
    }

    /**
     * Changing this does not redraw by itself. Each rebuilt row and each check box callback reads
     * the current value.
     */
    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    public int getRuleItemType() {
        return ruleItemType;
    }

    /**
     * Read by getView on every row, so a new value takes effect on the next redraw.
     */
    public void setRuleItemType(int ruleItemType) {
        this.ruleItemType = ruleItemType;
    }

    /**
     * The row count comes only from ruleItemList. The selected bean list is read at the same
     * positions, so it needs at least this many entries or getView throws
     * IndexOutOfBoundsException.
     */
    @Override
    public int getCount() {
        return ruleItemList == null ? 0 : ruleItemList.size();
    }

    /**
     * Rows are never looked up through getItem. getView reads the lists directly by position.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    /**
     * Every row reports id 0, so nothing here tells rows apart by id.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Builds one row in three steps: it finds every block of widgets, configures the blocks for
     * the current section and variant, and then attaches listeners that write edits back into the
     * beans at this position. Because position is captured by the listeners, a callback always
     * edits the bean the row was built for.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call instead of reusing convertView. No visibility,
        // text or listener carries over from another position, and every optional block starts
        // from its layout defaults.
        convertView = layoutInflater.inflate(R.layout.layout_rule_item_list,null);
        AppCompatCheckBox cbCheck = convertView.findViewById(R.id.cb_check);
        TextView etNameKey = convertView.findViewById(R.id.et_name_type);
        AppCompatTextView etNameValue = convertView.findViewById(R.id.et_name);
        TextView etDescriptionKey = convertView.findViewById(R.id.tv_description_type);
        AppCompatTextView etDescriptionValue = convertView.findViewById(R.id.et_description);

        // Each state block holds three alternatives: a selection field (nsp…), a numeric field
        // (isb…) and a color button. The helper methods below show one of them and hide the other
        // two.
        LinearLayout llState = convertView.findViewById(R.id.layout_state);
        final RuleItemView nspState = convertView.findViewById(R.id.nsp_state);
        final RuleItemView isbState = convertView.findViewById(R.id.isb_state);
        AppCompatButton btnColor = convertView.findViewById(R.id.btn_color);

        LinearLayout llPreviousState = convertView.findViewById(R.id.layout_previous_state);
        final RuleItemView nspPreviousState = convertView.findViewById(R.id.nsp_previous_state);
        final RuleItemView isbPreviousState = convertView.findViewById(R.id.isb_previous_state);
        AppCompatButton btnPreviousState = convertView.findViewById(R.id.btn_previous_state);

        LinearLayout llThisState = convertView.findViewById(R.id.layout_this_state);
        final RuleItemView nspThisState = convertView.findViewById(R.id.nsp_this_state);
        final RuleItemView isbThisState = convertView.findViewById(R.id.isb_this_state);
        AppCompatButton btnThisState = convertView.findViewById(R.id.btn_this_state);

        // Holds the comparison operator selector, used only by condition rows that compare a
        // numeric value.
        LinearLayout llEscapeType = convertView.findViewById(R.id.layout_escape_type);
        final RuleItemView nspEscapeType = convertView.findViewById(R.id.nsp_escape_type);

        LinearLayout llEscapeState = convertView.findViewById(R.id.layout_escape_state);
        final RuleItemView nspEscapeState = convertView.findViewById(R.id.nsp_escape_state);
        final RuleItemView isbEscapeState = convertView.findViewById(R.id.isb_escape_state);
        AppCompatButton btnEscapeState = convertView.findViewById(R.id.btn_escape_state);

        LinearLayout commandState = convertView.findViewById(R.id.layout_command_state);
        final RuleItemView nspCommandState = convertView.findViewById(R.id.nsp_command_state);
        final RuleItemView isbCommandState = convertView.findViewById(R.id.isb_command_state);
        AppCompatButton btnCommandState = convertView.findViewById(R.id.btn_command_state);

        // The channel item of this entry decides the variant. Its type picks the widget, and for
        // Number items its name picks the option list.
        RuleItem ruleItem = ruleItemList.get(position);

        switch (stateType){
            case 1:
                // The check flag of a trigger row comes from triggersList, so this list must have
                // an entry at every position of ruleItemList.
                cbCheck.setChecked(triggersList.get(position).isCheck());

                // For triggers, variant 0 shows both the previous-state and current-state blocks,
                // and variant 1 shows a single state block.
                switch (ruleItemType){
                    case 0://触发器
                        llPreviousState.setVisibility(View.VISIBLE);//先前的状态
                        llThisState.setVisibility(View.VISIBLE);//当前的状态

                        // Type matching is exact and case-sensitive. For any type other than these
                        // five, only the containers are made visible and no field inside them is
                        // configured.
                        if(ruleItem.getChannels().getItems().getType().equals("Switch")){//开关
                            // setData hands the selection field the same ON/OFF options that
                            // getRuleItemStateByType builds for a Switch. The helper then turns
                            // the stored codes into option names for display.
                            nspPreviousState.setData(hasSwitchTitle(false));
                            nspThisState.setData(hasSwitchTitle(false));
                            setTriggersChangesSpinner(position,nspPreviousState,isbPreviousState,nspThisState,isbThisState,btnPreviousState,btnThisState,
                                    etNameValue,etDescriptionValue);
                        }else if(ruleItem.getChannels().getItems().getType().equals("Rollershutter")){//卷帘
                            nspPreviousState.setData(hasRollershutterTitle(false));
                            nspThisState.setData(hasRollershutterTitle(false));
                            setTriggersChangesSpinner(position,nspPreviousState,isbPreviousState,nspThisState,isbThisState,btnPreviousState,btnThisState,
                                    etNameValue,etDescriptionValue);
                        }else if(ruleItem.getChannels().getItems().getType().equals("Number")){//数字
                            // Number items are split by a substring of the item name, checked in
                            // this order, and the first match wins. A name containing both
                            // "thermostat_fanmode" and "fanControl" therefore gets the fan-mode
                            // options.
                            if(ruleItem.getChannels().getItems().getName().contains("remoteControl")){//数字-遥控器
                                nspPreviousState.setData(hasRemoteControlTitle(false));
                                nspThisState.setData(hasRemoteControlTitle(false));
                                setTriggersChangesSpinner(position,nspPreviousState,isbPreviousState,nspThisState,isbThisState,btnPreviousState,btnThisState,
                                        etNameValue,etDescriptionValue);
                            }else if(ruleItem.getChannels().getItems().getName().contains("thermostat_systemmode")){//数字-运行模式
                                nspPreviousState.setData(hasThermostatSystemmodeTitle(false));
                                nspThisState.setData(hasThermostatSystemmodeTitle(false));
                                setTriggersChangesSpinner(position,nspPreviousState,isbPreviousState,nspThisState,isbThisState,btnPreviousState,btnThisState,
                                        etNameValue,etDescriptionValue);
                            }else if(ruleItem.getChannels().getItems().getName().contains("thermostat_fanmode")){//数字-风速
                                nspPreviousState.setData(hasThermostatFanmodeTitle(false));
                                nspThisState.setData(hasThermostatFanmodeTitle(false));
                                setTriggersChangesSpinner(position,nspPreviousState,isbPreviousState,nspThisState,isbThisState,btnPreviousState,btnThisState,
                                        etNameValue,etDescriptionValue);
                            }else if(ruleItem.getChannels().getItems().getName().contains("fanControl")) {//数字-风扇
                                nspPreviousState.setData(hasFanControlTitle(false));
                                nspThisState.setData(hasFanControlTitle(false));
                                setTriggersChangesSpinner(position,nspPreviousState,isbPreviousState,nspThisState,isbThisState,btnPreviousState,btnThisState,
                                        etNameValue,etDescriptionValue);
                            }else{//数字-普通
                                // Any other Number item is edited as a free value, bounded by the
                                // min and max of its state description.
                                setTriggersChangesProgess(position,nspPreviousState,isbPreviousState,nspThisState,isbThisState,btnPreviousState,btnThisState,
                                        etNameValue,etDescriptionValue);
                            }
                        }else if(ruleItem.getChannels().getItems().getType().equals("Dimmer")){//调光
                            // Dimmer items use the same bounded numeric fields as plain Number
                            // items.
                            setTriggersChangesProgess(position,nspPreviousState,isbPreviousState,nspThisState,isbThisState,btnPreviousState,btnThisState,
                                    etNameValue,etDescriptionValue);
                        }else if(ruleItem.getChannels().getItems().getType().equals("Color")){//颜色
                            // Color items get two color buttons, one for the previous color and
                            // one for the current color.
                            setTriggersChangesButton(position,nspPreviousState,isbPreviousState,nspThisState,isbThisState,btnPreviousState,btnThisState,
                                    etNameValue,etDescriptionValue);
                        }
                        break;
                    case 1://状态更新
                        // Variant 1 shows the single state block. The helper then picks which of
                        // its three widgets is visible.
                        llState.setVisibility(View.VISIBLE);//状态

                        if(ruleItem.getChannels().getItems().getType().equals("Switch")){//开关
                            nspState.setData(hasSwitchTitle(false));
                            setTriggersUpdatedSpinner(position,nspState,isbState,btnColor,etNameValue,etDescriptionValue);
                        }else if(ruleItem.getChannels().getItems().getType().equals("Rollershutter")){//卷帘
                            nspState.setData(hasRollershutterTitle(false));
                            setTriggersUpdatedSpinner(position,nspState,isbState,btnColor,etNameValue,etDescriptionValue);
                        }else if(ruleItem.getChannels().getItems().getType().equals("Number")){//数字
                            if(ruleItem.getChannels().getItems().getName().contains("remoteControl")){//数字-遥控器
                                nspState.setData(hasRemoteControlTitle(false));
                                setTriggersUpdatedSpinner(position,nspState,isbState,btnColor,etNameValue,etDescriptionValue);
                            }else if(ruleItem.getChannels().getItems().getName().contains("thermostat_systemmode")){//数字-运行模式
                                nspState.setData(hasThermostatSystemmodeTitle(false));
                                setTriggersUpdatedSpinner(position,nspState,isbState,btnColor,etNameValue,etDescriptionValue);
                            }else if(ruleItem.getChannels().getItems().getName().contains("thermostat_fanmode")){//数字-风速
                                nspState.setData(hasThermostatFanmodeTitle(false));
                                setTriggersUpdatedSpinner(position,nspState,isbState,btnColor,etNameValue,etDescriptionValue);
                            }else if(ruleItem.getChannels().getItems().getName().contains("fanControl")) {//数字-风扇
                                nspState.setData(hasFanControlTitle(false));
                                setTriggersUpdatedSpinner(position,nspState,isbState,btnColor,etNameValue,etDescriptionValue);
                            }else{//数字-普通
                                setTriggersUpdatedProgess(position,nspState,isbState,btnColor,etNameValue,etDescriptionValue);
                            }
                            // For every Number item the state block is hidden again after being
                            // configured. The description view is overwritten with a fixed text
                            // meaning "when the state of <name> changes". This text goes only to
                            // the view, not to the bean.
                            llState.setVisibility(View.GONE);//状态
                            etDescriptionValue.setText(getName(position)+"的状态发生改变时");
                        }else if(ruleItem.getChannels().getItems().getType().equals("Dimmer")){//调光
                            setTriggersUpdatedProgess(position,nspState,isbState,btnColor,etNameValue,etDescriptionValue);
                            // Dimmer items end the same way as Number items: the block is hidden
                            // and the fixed "state changes" text is shown.
                            llState.setVisibility(View.GONE);//状态
                            etDescriptionValue.setText(getName(position)+"的状态发生改变时");
                        }else if(ruleItem.getChannels().getItems().getType().equals("Color")){//颜色
                            // Color triggers keep the state block and show only the color button.
                            setTriggersUpdatedButton(position,nspState,isbState,btnColor,etNameValue,etDescriptionValue);
                        }
                        break;
                }
                break;
            case 2:
                // Both condition blocks are made visible here. The spinner and button helpers hide
                // the operator block again, and only the numeric helper keeps it.
                llEscapeType.setVisibility(View.VISIBLE);//操作符
                llEscapeState.setVisibility(View.VISIBLE);//状态
                // The check flag of a condition row comes from conditionsList, at the same
                // position as ruleItemList.
                cbCheck.setChecked(conditionsList.get(position).isCheck());

                switch (ruleItemType){
                    // Only variant 0 configures condition rows. Any other ruleItemType leaves both
                    // containers visible with their inner fields unconfigured.
                    case 0:
                        if(ruleItem.getChannels().getItems().getType().equals("Switch")){//开关
                            // Unlike trigger rows, no option list is passed through setData here.
                            // The helper looks up the displayed name with its own list, and the
                            // click dialog builds a fresh list.
                            setConditionsGivenSpinner(position,nspEscapeState,llEscapeType,isbEscapeState,btnEscapeState,
                                    etNameValue,etDescriptionValue);
                        }else if(ruleItem.getChannels().getItems().getType().equals("Rollershutter")){//卷帘
                            setConditionsGivenSpinner(position,nspEscapeState,llEscapeType,isbEscapeState,btnEscapeState,
                                    etNameValue,etDescriptionValue);
                        }else if(ruleItem.getChannels().getItems().getType().equals("Number")){//数字
                            if(ruleItem.getChannels().getItems().getName().contains("remoteControl")){//数字-遥控器
                                setConditionsGivenSpinner(position,nspEscapeState,llEscapeType,isbEscapeState,btnEscapeState,
                                        etNameValue,etDescriptionValue);
                            }else if(ruleItem.getChannels().getItems().getName().contains("thermostat_systemmode")){//数字-运行模式
                                setConditionsGivenSpinner(position,nspEscapeState,llEscapeType,isbEscapeState,btnEscapeState,
                                        etNameValue,etDescriptionValue);
                            }else if(ruleItem.getChannels().getItems().getName().contains("thermostat_fanmode")){//数字-风速
                                setConditionsGivenSpinner(position,nspEscapeState,llEscapeType,isbEscapeState,btnEscapeState,
                                        etNameValue,etDescriptionValue);
                            }else if(ruleItem.getChannels().getItems().getName().contains("fanControl")) {//数字-风扇
                                setConditionsGivenSpinner(position,nspEscapeState,llEscapeType,isbEscapeState,btnEscapeState,
                                        etNameValue,etDescriptionValue);
                            }else{//数字-普通
                                // Numeric conditions are the only ones that also receive the
                                // operator field, so it can show the stored operator's name.
                                setConditionsGivenProgess(position,nspEscapeState,llEscapeType,isbEscapeState,btnEscapeState,nspEscapeType,
                                        etNameValue,etDescriptionValue);
                            }
                        }else if(ruleItem.getChannels().getItems().getType().equals("Dimmer")){//调光
                            setConditionsGivenProgess(position,nspEscapeState,llEscapeType,isbEscapeState,btnEscapeState,nspEscapeType,
                                    etNameValue,etDescriptionValue);
                        }else if(ruleItem.getChannels().getItems().getType().equals("Color")){//颜色
                            // Color conditions show a single color button and no operator.
                            setConditionsGivenButton(position,nspEscapeState,llEscapeType,isbEscapeState,btnEscapeState,
                                    etNameValue,etDescriptionValue);
                        }
                        break;
                }
                break;
            case 3:
                // Action rows use the command block only, and the check flag comes from
                // actionsList.
                commandState.setVisibility(View.VISIBLE);//commandState
                cbCheck.setChecked(actionsList.get(position).isCheck());
                switch (ruleItemType){
                    // Only variant 1 configures action rows. Other variants leave the command
                    // block visible but its fields unconfigured.
                    case 1:
                        if(ruleItem.getChannels().getItems().getType().equals("Switch")){//开关
                            setActionCommandSpinner(position,nspCommandState,isbCommandState,btnCommandState,
                                    etNameValue,etDescriptionValue);
                        }else if(ruleItem.getChannels().getItems().getType().equals("Rollershutter")){//卷帘
                            setActionCommandSpinner(position,nspCommandState,isbCommandState,btnCommandState,
                                    etNameValue,etDescriptionValue);
                        }else if(ruleItem.getChannels().getItems().getType().equals("Number")){//数字
                            if(ruleItem.getChannels().getItems().getName().contains("remoteControl")){//数字-遥控器
                                setActionCommandSpinner(position,nspCommandState,isbCommandState,btnCommandState,
                                        etNameValue,etDescriptionValue);
                            }else if(ruleItem.getChannels().getItems().getName().contains("thermostat_systemmode")){//数字-运行模式
                                setActionCommandSpinner(position,nspCommandState,isbCommandState,btnCommandState,
                                        etNameValue,etDescriptionValue);
                            }else if(ruleItem.getChannels().getItems().getName().contains("thermostat_fanmode")){//数字-风速
                                setActionCommandSpinner(position,nspCommandState,isbCommandState,btnCommandState,
                                        etNameValue,etDescriptionValue);
                            }else if(ruleItem.getChannels().getItems().getName().contains("fanControl")) {//数字-风扇
                                setActionCommandSpinner(position,nspCommandState,isbCommandState,btnCommandState,
                                        etNameValue,etDescriptionValue);
                            }else{//数字-普通
                                setActionCommandProgess(position,nspCommandState,isbCommandState,btnCommandState,
                                        etNameValue,etDescriptionValue);
                            }
                        }else if(ruleItem.getChannels().getItems().getType().equals("Dimmer")){//调光
                            setActionCommandProgess(position,nspCommandState,isbCommandState,btnCommandState,
                                    etNameValue,etDescriptionValue);
                        }else if(ruleItem.getChannels().getItems().getType().equals("Color")){//颜色
                            setActionCommandButton(position,nspCommandState,isbCommandState,btnCommandState,
                                    etNameValue,etDescriptionValue);
                        }
                        break;
                }
                break;
        }

        // Listeners are attached to every field whether or not it is visible, and only visible
        // fields can be clicked. Each callback writes into the bean at the captured position and
        // calls notifyDataSetChanged. That rebuilds the row from the bean, so field text and
        // description refresh together.
        nspPreviousState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog title asks for the previous state of the item. getRuleItemStateByType
                // returns null for Dimmer, Color and plain Number items, but those rows hide this
                // field and show numeric fields or buttons instead.
                DialogUtil.showRuleSelection(context, "请选择" + getName(position) + "的先前状态",
                        getRuleItemStateByType(ruleItemList.get(position).getChannels().getItems()), new OnRuleListDialogListener() {
                            @Override
                            public void onItemClick(int position1, RuleItemState ruleItemState) {
                                // Stores the chosen option's state code, for example "ON" for a
                                // Switch or "DOWN" for a roller shutter. Appending "" yields the
                                // string form, and a null state would become the text "null".
                                triggersList.get(position).getConfiguration().setPreviousState(ruleItemState.getState()+"");
                                // The description pairs the newly chosen previous name with the
                                // text currently shown in the current-state field, which the last
                                // rebuild filled from the stored state.
                                triggersList.get(position).setDescription(getName(position) + "的状态由:("+ ruleItemState.getStateName() +")，变为:(" +
                                        nspThisState.getText() + ")时");
                                notifyDataSetChanged();
                            }
                        });
            }
        });

        nspThisState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showRuleSelection(context, "请选择" + getName(position) + "的当前状态",
                        getRuleItemStateByType(ruleItemList.get(position).getChannels().getItems()), new OnRuleListDialogListener() {
                            @Override
                            public void onItemClick(int position1, RuleItemState ruleItemState) {
                                // Stores the option's state code as the current state. The
                                // description takes the previous state from the text the
                                // previous-state field shows at click time.
                                triggersList.get(position).getConfiguration().setState(ruleItemState.getState());
                                triggersList.get(position).setDescription(getName(position) + "的的状态由:(" + nspPreviousState.getText() + ")变为:(" +
                                        ruleItemState.getStateName() + ")时");
                                notifyDataSetChanged();
                            }
                        });
            }
        });

        nspEscapeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options come from setEscapeType, so the choice is one of the five comparison
                // symbols.
                DialogUtil.showRuleSelection(context, "请选择" + getName(position) + "的操作符",
                        setEscapeType(), new OnRuleListDialogListener() {
                            @Override
                            public void onItemClick(int pos, RuleItemState ruleItemState) {
                                // Stores the symbol itself, for example ">=" when the second
                                // option is picked. The setConditionsGivenProgess helper later
                                // maps it back to its name for display.
                                conditionsList.get(position).getConfiguration().setOperator(ruleItemState.getState());
                                // The description combines the operator's display name with the
                                // value currently shown in the numeric condition field.
                                conditionsList.get(position).setDescription(getName(position) + "的状态" + ruleItemState.getStateName() + "为:("+
                                        isbEscapeState.getText()+")");
                                notifyDataSetChanged();
                            }
                        });
            }
        });

        nspState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showRuleSelection(context, "请选择" + getName(position) + "的状态",
                        getRuleItemStateByType(ruleItemList.get(position).getChannels().getItems()), new OnRuleListDialogListener() {
                            @Override
                            public void onItemClick(int position1, RuleItemState ruleItemState) {
                                // For Number items only the description changes and the
                                // configuration keeps its previous state. Every other type stores
                                // the chosen code and names it in the description.
                                if(ruleItemList.get(position).getChannels().getItems().getType().equals("Number")){
                                    triggersList.get(position).setDescription(getName(position)+"的状态发生改变时");
                                }else{
                                    triggersList.get(position).getConfiguration().setState(ruleItemState.getState());
                                    triggersList.get(position).setDescription(getName(position)+"的状态为:("+ruleItemState.getStateName()+")");
                                }
                                notifyDataSetChanged();
                            }
                        });
            }
        });

        nspEscapeState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showRuleSelection(context, "请选择" + getName(position) + "的状态",
                        getRuleItemStateByType(ruleItemList.get(position).getChannels().getItems()), new OnRuleListDialogListener() {
                            @Override
                            public void onItemClick(int position1, RuleItemState ruleItemState) {
                                // Stores the chosen code as the condition's state. The description
                                // inserts the operator field's text, which condition spinner rows
                                // hide but still hold.
                                conditionsList.get(position).getConfiguration().setState(ruleItemState.getState()+"");
                                conditionsList.get(position).setDescription(getName(position)+"的状态"+nspEscapeType.getText()+"为:("+ruleItemState.getStateName()+")");
                                notifyDataSetChanged();
                            }
                        });
            }
        });

        nspCommandState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showRuleSelection(context, "请选择" + getName(position) + "的状态",
                        getRuleItemStateByType(ruleItemList.get(position).getChannels().getItems()), new OnRuleListDialogListener() {
                            @Override
                            public void onItemClick(int position1, RuleItemState ruleItemState) {
                                // Stores the chosen code as the action's command, for example
                                // "STOP" for a roller shutter. The rebuilt row shows its name
                                // through setActionCommandSpinner.
                                actionsList.get(position).getConfiguration().setCommand(ruleItemState.getState());
                                actionsList.get(position).setDescription(getName(position)+"执行:("+ruleItemState.getStateName()+")");
                                notifyDataSetChanged();
                            }
                        });
            }
        });

        isbState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number dialog receives the field's bounds and current text. These bounds
                // were copied from the item's state description when the row was configured.
                RuleNumberDialog ruleNumberDialog = new RuleNumberDialog(context,isbState.getMax(),isbState.getMin(),
                        isbState.getText()+"",new RuleNumberDialog.RuleNumberLissener() {
                    @Override
                    public void setBubbleSeekBarData(int number) {
                        if(ruleItemList.get(position).getChannels().getItems().equals("Number")){
                            triggersList.get(position).setDescription(getName(position)+"的状态发生改变时");
                        }else{
                            // The chosen int is stored as decimal text, so 42 becomes "42". The
                            // rebuilt row shows that string in the numeric field.
                            triggersList.get(position).getConfiguration().setState(number+"");
                            triggersList.get(position).setDescription(getName(position)+"的状态为:("+number+")");
                        }
                        notifyDataSetChanged();
                    }
                });
                ruleNumberDialog.show();
            }
        });

        isbPreviousState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same bounds and starting text as the current-state dialog, since both fields got
                // the item's min and max.
                RuleNumberDialog ruleNumberDialog = new RuleNumberDialog(context,isbPreviousState.getMax(),isbPreviousState.getMin(),
                        isbPreviousState.getText()+"",new RuleNumberDialog.RuleNumberLissener() {
                    @Override
                    public void setBubbleSeekBarData(int number) {
                        // Stores the number as the previous state. The description names the
                        // change from this number to the value shown in the current-state field.
                        triggersList.get(position).getConfiguration().setPreviousState(number+"");
                        triggersList.get(position).setDescription(getName(position) + "的状态由:("+ number +")变为:(" +
                                isbThisState.getText() + ")时");
                        notifyDataSetChanged();
                    }
                });
                ruleNumberDialog.show();
            }
        });

        isbThisState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RuleNumberDialog ruleNumberDialog = new RuleNumberDialog(context,isbThisState.getMax(),isbThisState.getMin(),
                        isbThisState.getText()+"",new RuleNumberDialog.RuleNumberLissener() {
                    @Override
                    public void setBubbleSeekBarData(int number) {
                        // Stores the number as the current state. The description takes the
                        // previous value from the text the previous-state field shows at that
                        // moment.
                        triggersList.get(position).getConfiguration().setState(number+"");
                        triggersList.get(position).setDescription(getName(position) + "的状态由:(" + isbPreviousState.getText() + ")变为:(" +
                                number + ")");
                        notifyDataSetChanged();
                    }
                });
                ruleNumberDialog.show();
            }
        });

        isbEscapeState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RuleNumberDialog ruleNumberDialog = new RuleNumberDialog(context,isbEscapeState.getMax(),isbEscapeState.getMin(),
                        isbEscapeState.getText()+"",new RuleNumberDialog.RuleNumberLissener() {
                    @Override
                    public void setBubbleSeekBarData(int number) {
                        // Stores the number as the condition's state. Together with the stored
                        // operator it forms the comparison, for example operator ">=" and state
                        // "20".
                        conditionsList.get(position).getConfiguration().setState(number+"");
                        conditionsList.get(position).setDescription(getName(position)+"的状态"+nspEscapeType.getText()+"为:("+number+")");
                        notifyDataSetChanged();
                    }
                });
                ruleNumberDialog.show();
            }
        });

        isbCommandState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RuleNumberDialog ruleNumberDialog = new RuleNumberDialog(context,isbCommandState.getMax(),isbCommandState.getMin(),
                        isbCommandState.getText()+"",new RuleNumberDialog.RuleNumberLissener() {
                    @Override
                    public void setBubbleSeekBarData(int number) {
                        // Stores the number as the command, as decimal text, for example 75
                        // becomes "75".
                        actionsList.get(position).getConfiguration().setCommand(number+"");
                        actionsList.get(position).setDescription(getName(position)+"执行:("+number+")");
                        notifyDataSetChanged();
                    }
                });
                ruleNumberDialog.show();
            }
        });

        // Attached after the setChecked calls above, so loading the saved flag does not fire it.
        // Later toggles write to the list that stateType selects at the time of the toggle.
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (stateType){
                    case 1:
                        triggersList.get(position).setCheck(isChecked);
                        break;
                    case 2:
                        conditionsList.get(position).setCheck(isChecked);
                        break;
                    case 3:
                        actionsList.get(position).setCheck(isChecked);
                        break;
                }
            }
        });

        return convertView;
    }

    /**
     * Shows only the two color buttons for a color trigger with a previous and a current state.
     * Each click opens a color dialog, and the picked HSB string is stored in the configuration
     * and used to color the button. The buttons start with the colors of the stored strings.
     */
    public void setTriggersChangesButton(final int positon, final RuleItemView nspPreviousState, final RuleItemView isbPreviousState,
                                         final RuleItemView nspThisState,final RuleItemView isbThisState,
                                         final AppCompatButton btnPreviousState, final AppCompatButton btnThisState,
                                         AppCompatTextView etNameValue, AppCompatTextView etDescriptionValue){
        nspPreviousState.setVisibility(View.GONE);
        isbPreviousState.setVisibility(View.GONE);
        nspThisState.setVisibility(View.GONE);
        isbThisState.setVisibility(View.GONE);
        btnPreviousState.setVisibility(View.VISIBLE);
        btnThisState.setVisibility(View.VISIBLE);

        btnPreviousState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new dialog and keeps it in colorPickerDialog. The callback
                // receives the picked color as an HSB string.
                colorPickerDialog = new ColorPickerDialog(context, null, new ColorPickerDialog.getColorPicker() {
                    @Override
                    public void getColorPickerHsb(String s) {
                        // Stores the picked HSB string as the previous state before the
                        // description is built, so the description can read it back.
                        triggersList.get(positon).getConfiguration().setPreviousState(s);
                        // The description depends on whether a current color is already stored.
                        // With none, only the previous color is named. Otherwise both are named,
                        // the current color first.
                        if(triggersList.get(positon).getConfiguration().getState() == null){
                            triggersList.get(positon).setDescription(getName(positon)+"的先前的颜色为:(HSB:"+
                                    triggersList.get(positon).getConfiguration().getPreviousState() +")");
                        }else{
                            triggersList.get(positon).setDescription(getName(positon)+"的当前颜色为:(HSB:"+
                                    triggersList.get(positon).getConfiguration().getState() +")和先前的颜色为:(HSB:" + s +")");
                        }
                        // Recolors the clicked button right away. The row rebuilt by
                        // notifyDataSetChanged takes the same color from the stored string.
                        btnPreviousState.setBackgroundColor(ColorPickerDialog.getColorStrToInt(s));
                        notifyDataSetChanged();
                    }
                });
                colorPickerDialog.show();
            }
        });

        btnThisState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorPickerDialog = new ColorPickerDialog(context, null, new ColorPickerDialog.getColorPicker() {
                    @Override
                    public void getColorPickerHsb(String s) {
                        triggersList.get(positon).getConfiguration().setState(s);
                        btnThisState.setBackgroundColor(ColorPickerDialog.getColorStrToInt(s));
                        // This mirrors the previous-color case: without a stored previous color,
                        // only the new current color is described.
                        if(triggersList.get(positon).getConfiguration().getPreviousState() == null){
                            triggersList.get(positon).setDescription(getName(positon)+"的当前颜色为:(HSB:"+ s +")");
                        }else{
                            triggersList.get(positon).setDescription(getName(positon)+"的当前颜色为:(HSB:"+ s +")和先前的颜色为:(HSB:" +
                                    triggersList.get(positon).getConfiguration().getPreviousState() +")");
                        }
                        notifyDataSetChanged();
                    }
                });
                colorPickerDialog.show();
            }
        });

        // The initial colors come from the stored strings, so a rebuilt row matches what was last
        // picked.
        btnPreviousState.setBackgroundColor(ColorPickerDialog.getColorStrToInt(triggersList.get(positon).getConfiguration().
                getPreviousState()));
        btnThisState.setBackgroundColor(ColorPickerDialog.getColorStrToInt(triggersList.get(positon).getConfiguration().getState()));

        etNameValue.setText(triggersList.get(positon).getLabel());
        etDescriptionValue.setText(triggersList.get(positon).getDescription());

    }

    /**
     * Shows the two selection fields and hides the numeric fields and buttons. Each stored state
     * code is looked up in the option list for the item's type, and the matching option name is
     * shown.
     */
    public void setTriggersChangesSpinner(int i,RuleItemView nspPreviousState, RuleItemView isbPreviousState,
                                          final RuleItemView nspThisState,final RuleItemView isbThisState,
                                          AppCompatButton btnPreviousState, AppCompatButton btnThisState,
                                          AppCompatTextView etNameValue, AppCompatTextView etDescriptionValue){
        nspPreviousState.setVisibility(View.VISIBLE);
        isbPreviousState.setVisibility(View.GONE);
        nspThisState.setVisibility(View.VISIBLE);
        isbThisState.setVisibility(View.GONE);
        btnPreviousState.setVisibility(View.GONE);
        btnThisState.setVisibility(View.GONE);

        String state = triggersList.get(i).getConfiguration().getState();
        String previousState = triggersList.get(i).getConfiguration().getPreviousState();

        // A fresh option list for this item's type. It has the same contents that getView already
        // passed to the fields through setData.
        List<RuleItemState> ruleItemStateList = getRuleItemStateByType(ruleItemList.get(i).getChannels().getItems());
        nspPreviousState.setText(nspPreviousState.findStateNameByState(ruleItemStateList,previousState));
        nspThisState.setText(nspThisState.findStateNameByState(ruleItemStateList,state));

        etNameValue.setText(triggersList.get(i).getLabel());
        etDescriptionValue.setText(triggersList.get(i).getDescription());
    }

    /**
     * Shows the two numeric fields and hides the selection fields and buttons. Both fields share
     * the item's min and max, and each shows its stored string as is.
     */
    public void setTriggersChangesProgess(int i,RuleItemView nspPreviousState, RuleItemView isbPreviousState,
                                          final RuleItemView nspThisState,final RuleItemView isbThisState,
                                          AppCompatButton btnPreviousState, AppCompatButton btnThisState,
                                          AppCompatTextView etNameValue, AppCompatTextView etDescriptionValue){
        nspPreviousState.setVisibility(View.GONE);
        isbPreviousState.setVisibility(View.VISIBLE);
        nspThisState.setVisibility(View.GONE);
        isbThisState.setVisibility(View.VISIBLE);
        btnPreviousState.setVisibility(View.GONE);
        btnThisState.setVisibility(View.GONE);

        // Bounds come from the item's state description. The number dialogs later read them back
        // through getMax and getMin.
        int max = ruleItemList.get(i).getChannels().getItems().getStateDescription().getMaximum();
        int min = ruleItemList.get(i).getChannels().getItems().getStateDescription().getMinimum();

        isbPreviousState.setMax(max);
        isbPreviousState.setMin(min);

        isbThisState.setMax(max);
        isbThisState.setMin(min);

        String state = triggersList.get(i).getConfiguration().getState();
        String previousState = triggersList.get(i).getConfiguration().getPreviousState();

        isbPreviousState.setText(previousState);
        isbThisState.setText(state);

        etNameValue.setText(triggersList.get(i).getLabel());
        etDescriptionValue.setText(triggersList.get(i).getDescription());
    }

    /**
     * Shows only the color button of a single-state trigger. A picked HSB string becomes the
     * stored state, the button color and the description.
     */
    public void setTriggersUpdatedButton(final int position, RuleItemView nspState, RuleItemView isbState, final AppCompatButton btnColor,
                                         AppCompatTextView etNameValue, AppCompatTextView etDescriptionValue){
        nspState.setVisibility(View.GONE);
        isbState.setVisibility(View.GONE);
        btnColor.setVisibility(View.VISIBLE);

        btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorPickerDialog = new ColorPickerDialog(context, null, new ColorPickerDialog.getColorPicker() {
                    @Override
                    public void getColorPickerHsb(String s) {
                        triggersList.get(position).getConfiguration().setState(s);
                        btnColor.setBackgroundColor(ColorPickerDialog.getColorStrToInt(s));
                        // Reads the state back just after storing it, so the description names the
                        // same HSB string that was picked.
                        triggersList.get(position).setDescription(getName(position) + "的颜色为:(HSB:" + triggersList.get(position).getConfiguration().getState() + ")");
                        notifyDataSetChanged();
                    }
                });
                colorPickerDialog.show();
            }
        });

        btnColor.setBackgroundColor(ColorPickerDialog.getColorStrToInt(triggersList.get(position).getConfiguration().getState()));
        etNameValue.setText(triggersList.get(position).getLabel());
        etDescriptionValue.setText(triggersList.get(position).getDescription());
    }

    /**
     * Shows the single numeric field, bounded by the item's min and max, with the stored state
     * string as its text.
     */
    public void setTriggersUpdatedProgess(int position, RuleItemView nspState,RuleItemView isbState,
                                          AppCompatButton btnColor, AppCompatTextView etNameValue, AppCompatTextView etDescriptionValue){
        nspState.setVisibility(View.GONE);
        isbState.setVisibility(View.VISIBLE);
        btnColor.setVisibility(View.GONE);

        int max = ruleItemList.get(position).getChannels().getItems().getStateDescription().getMaximum();
        int min = ruleItemList.get(position).getChannels().getItems().getStateDescription().getMinimum();

        isbState.setMax(max);
        isbState.setMin(min);
        isbState.setText(triggersList.get(position).getConfiguration().getState());

        etNameValue.setText(triggersList.get(position).getLabel());
        etDescriptionValue.setText(triggersList.get(position).getDescription());
    }

    /**
     * Shows the single selection field. Its text is the option name whose code matches the stored
     * state.
     */
    public void setTriggersUpdatedSpinner(final int position, RuleItemView nspState, RuleItemView isbState,
                                          AppCompatButton btnColor, AppCompatTextView etNameValue, AppCompatTextView etDescriptionValue){
        nspState.setVisibility(View.VISIBLE);
        isbState.setVisibility(View.GONE);
        btnColor.setVisibility(View.GONE);

        String s = triggersList.get(position).getConfiguration().getState();

        List<RuleItemState> ruleItemStateList = getRuleItemStateByType(ruleItemList.get(position).getChannels().getItems());
        String s1 = nspState.findStateNameByState(ruleItemStateList,s);
        nspState.setText(s1);

        etNameValue.setText(triggersList.get(position).getLabel());
        etDescriptionValue.setText(triggersList.get(position).getDescription());
    }

    /**
     * Shows only the command color button. A picked HSB string becomes the action's command and
     * colors the button.
     */
    public void setActionCommandButton(final int positon, RuleItemView nspCommandState, RuleItemView isbCommandState, final AppCompatButton btnCommandState,
                                       AppCompatTextView etNameValue, AppCompatTextView etDescriptionValue){
        nspCommandState.setVisibility(View.GONE);
        isbCommandState.setVisibility(View.GONE);
        btnCommandState.setVisibility(View.VISIBLE);

        btnCommandState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorPickerDialog = new ColorPickerDialog(context, null, new ColorPickerDialog.getColorPicker() {
                    @Override
                    public void getColorPickerHsb(String s) {
                        actionsList.get(positon).getConfiguration().setCommand(s);
                        // The description reads back the command just stored, so it names the
                        // picked HSB string.
                        actionsList.get(positon).setDescription(getName(positon)+"的颜色为:(HSB:"+ actionsList.get(positon).getConfiguration().getCommand() +")");
                        btnCommandState.setBackgroundColor(ColorPickerDialog.getColorStrToInt(s));
                        notifyDataSetChanged();
                    }
                });
                colorPickerDialog.show();
            }
        });

        String command = actionsList.get(positon).getConfiguration().getCommand();
        etNameValue.setText(actionsList.get(positon).getLabel());
        etDescriptionValue.setText(actionsList.get(positon).getDescription());
        // The initial color comes from the stored command, so a rebuilt row matches the last pick.
        btnCommandState.setBackgroundColor(ColorPickerDialog.getColorStrToInt(command));
    }

    /**
     * Shows the numeric command field, bounded by the item's min and max, with the stored command
     * as its text.
     */
    public void setActionCommandProgess(final int i, final RuleItemView nspCommandState, RuleItemView isbCommandState, final AppCompatButton btnCommandState,
                                        AppCompatTextView etNameValue, AppCompatTextView etDescriptionValue){
        nspCommandState.setVisibility(View.GONE);
        isbCommandState.setVisibility(View.VISIBLE);
        btnCommandState.setVisibility(View.GONE);

        int max = ruleItemList.get(i).getChannels().getItems().getStateDescription().getMaximum();
        int min = ruleItemList.get(i).getChannels().getItems().getStateDescription().getMinimum();

        isbCommandState.setMax(max);
        isbCommandState.setMin(min);

        String command = actionsList.get(i).getConfiguration().getCommand();
        isbCommandState.setText(command);
        etNameValue.setText(actionsList.get(i).getLabel());
        etDescriptionValue.setText(actionsList.get(i).getDescription());
    }

    /**
     * Shows the command selection field. Its text is the option name whose code matches the stored
     * command.
     */
    public void setActionCommandSpinner(final int i,RuleItemView nspCommandState, RuleItemView isbCommandState, AppCompatButton btnCommandState,
                                        AppCompatTextView etNameValue, AppCompatTextView etDescriptionValue){
        nspCommandState.setVisibility(View.VISIBLE);
        isbCommandState.setVisibility(View.GONE);
        btnCommandState.setVisibility(View.GONE);

        etNameValue.setText(actionsList.get(i).getLabel());
        etDescriptionValue.setText(actionsList.get(i).getDescription());

        String state = actionsList.get(i).getConfiguration().getCommand();
        List<RuleItemState> ruleItemStateList = getRuleItemStateByType(ruleItemList.get(i).getChannels().getItems());
        // null2Length0 turns a missing command into an empty string before the lookup. The trigger
        // spinner helpers pass the stored value unchanged.
        String s1 = nspCommandState.findStateNameByState(ruleItemStateList, StringUtils.null2Length0(state));
        nspCommandState.setText(s1);
    }

    /**
     * Shows only the color button for a color condition and hides the operator block. A picked HSB
     * string becomes the stored state and the description.
     */
    public void setConditionsGivenButton(final int position, RuleItemView nspEscapeState, LinearLayout llEscapeType, RuleItemView isbEscapeState,
                                         final AppCompatButton btnEscapeState, AppCompatTextView etNameValue, AppCompatTextView etDescriptionValue){
        nspEscapeState.setVisibility(View.GONE);
        llEscapeType.setVisibility(View.GONE);
        isbEscapeState.setVisibility(View.GONE);
        btnEscapeState.setVisibility(View.VISIBLE);

        btnEscapeState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorPickerDialog = new ColorPickerDialog(context, null, new ColorPickerDialog.getColorPicker() {
                    @Override
                    public void getColorPickerHsb(String s) {
                        conditionsList.get(position).getConfiguration().setState(s);
                        btnEscapeState.setBackgroundColor(ColorPickerDialog.getColorStrToInt(s));
                        conditionsList.get(position).setDescription(getName(position)+"的颜色为:(HSB:"+conditionsList.get(position)
                                .getConfiguration().getState()+")");
                        notifyDataSetChanged();
                    }
                });
                colorPickerDialog.show();
            }
        });

        etNameValue.setText(conditionsList.get(position).getLabel());
        etDescriptionValue.setText(conditionsList.get(position).getDescription());
        // The initial color comes from the stored state, so a rebuilt row matches the last pick.
        btnEscapeState.setBackgroundColor(ColorPickerDialog.getColorStrToInt(conditionsList.get(position).getConfiguration().getState()));
    }

    /**
     * Shows the operator block and the numeric field for a numeric condition. The field is bounded
     * by the item's min and max.
     */
    public void setConditionsGivenProgess(int i, final RuleItemView nspEscapeState, LinearLayout llEscapeType, RuleItemView isbEscapeState,
                                          AppCompatButton btnEscapeState, RuleItemView nspEscapeType, AppCompatTextView etNameValue, AppCompatTextView etDescriptionValue){
        nspEscapeState.setVisibility(View.GONE);
        llEscapeType.setVisibility(View.VISIBLE);
        isbEscapeState.setVisibility(View.VISIBLE);
        btnEscapeState.setVisibility(View.GONE);

        int max = ruleItemList.get(i).getChannels().getItems().getStateDescription().getMaximum();

        isbEscapeState.setMin(ruleItemList.get(i).getChannels().getItems().getStateDescription().getMinimum());
        isbEscapeState.setMax(max);

        // A missing operator becomes an empty string before being matched against the five
        // symbols. The displayed name comes from findStateNameByState on that list.
        String escapeType = StringUtils.null2Length0(conditionsList.get(i).getConfiguration().getOperator());
        String escapeState = conditionsList.get(i).getConfiguration().getState();

        nspEscapeType.setText(nspEscapeType.findStateNameByState(setEscapeType(),escapeType));
        // The stored state string is shown as is in the numeric field, for example "20".
        isbEscapeState.setText(escapeState);

        etNameValue.setText(conditionsList.get(i).getLabel());
        etDescriptionValue.setText(conditionsList.get(i).getDescription());
    }

    /**
     * Shows the state selection field for a condition and hides the operator block, the numeric
     * field and the button.
     */
    public void setConditionsGivenSpinner(final int i,final RuleItemView nspEscapeState, LinearLayout llEscapeType, RuleItemView isbEscapeState,
                                          AppCompatButton btnEscapeState, AppCompatTextView etNameValue, AppCompatTextView etDescriptionValue){
        nspEscapeState.setVisibility(View.VISIBLE);
        llEscapeType.setVisibility(View.GONE);
        isbEscapeState.setVisibility(View.GONE);
        btnEscapeState.setVisibility(View.GONE);

        // A missing state becomes an empty string before the lookup, as in the command spinner.
        String escapeState = StringUtils.null2Length0(conditionsList.get(i).getConfiguration().getState());

        List<RuleItemState> ruleItemStateList = getRuleItemStateByType(ruleItemList.get(i).getChannels().getItems());
        String s1 = nspEscapeState.findStateNameByState(ruleItemStateList,escapeState);

        nspEscapeState.setText(s1);
        etNameValue.setText(conditionsList.get(i).getLabel());
        etDescriptionValue.setText(conditionsList.get(i).getDescription());
    }

    /**
     * Builds a new list of the five comparison operators on each call. Each entry carries its
     * symbol as the state that gets stored, a display name, and an index from 0 to 4. Order: "=",
     * ">=", "<=", "<", ">".
     */
    private List<RuleItemState> setEscapeType(){
        List<RuleItemState> ruleItemStateList = new ArrayList<>();

        RuleItemState ruleItemState = new RuleItemState();
        ruleItemState.setNumber(0);
        ruleItemState.setState("=");
        ruleItemState.setStateName("等于");
        ruleItemStateList.add(ruleItemState);

        RuleItemState ruleItemState1 = new RuleItemState();
        ruleItemState1.setNumber(1);
        ruleItemState1.setState(">=");
        ruleItemState1.setStateName("大于等于");
        ruleItemStateList.add(ruleItemState1);

        RuleItemState ruleItemState2 = new RuleItemState();
        ruleItemState2.setNumber(2);
        ruleItemState2.setState("<=");
        ruleItemState2.setStateName("小于等于");
        ruleItemStateList.add(ruleItemState2);

        RuleItemState ruleItemState3 = new RuleItemState();
        ruleItemState3.setNumber(3);
        ruleItemState3.setState("<");
        ruleItemState3.setStateName("小于");
        ruleItemStateList.add(ruleItemState3);

        RuleItemState ruleItemState4 = new RuleItemState();
        ruleItemState4.setNumber(4);
        ruleItemState4.setState(">");
        ruleItemState4.setStateName("大于");
        ruleItemStateList.add(ruleItemState4);

        return ruleItemStateList;
    }

    /**
     * Switch options: "ON" then "OFF". With isAll, a first entry with an empty state is prepended,
     * but every call in this class passes false, so the list always has two entries here.
     */
    private List<RuleItemState> hasSwitchTitle(boolean isAll){
        List<RuleItemState> ruleItemStateList = new ArrayList<>();

        if(isAll){
            RuleItemState ruleItemState3 = new RuleItemState();
            ruleItemState3.setNumber(0);
            ruleItemState3.setState("");
            ruleItemState3.setStateName("监听设备状态");
            ruleItemStateList.add(ruleItemState3);
        }

        RuleItemState ruleItemState = new RuleItemState();
        // The numbers are 0 and 1. The optional isAll entry also uses 0, so the number does not
        // uniquely identify an entry when isAll is true.
        ruleItemState.setNumber(0);
        ruleItemState.setState("ON");
        ruleItemState.setStateName("开启");
        ruleItemStateList.add(ruleItemState);

        RuleItemState ruleItemState1 = new RuleItemState();
        ruleItemState1.setNumber(1);
        ruleItemState1.setState("OFF");
        ruleItemState1.setStateName("关闭");
        ruleItemStateList.add(ruleItemState1);

        return ruleItemStateList;
    }

    /**
     * Roller shutter options "UP", "DOWN" and "STOP", numbered 1 to 3, with the same optional
     * empty-state first entry as the Switch list.
     */
    private List<RuleItemState> hasRollershutterTitle(boolean isAll){
        List<RuleItemState> ruleItemStateList = new ArrayList<>();

        if(isAll){
            RuleItemState ruleItemState3 = new RuleItemState();
            ruleItemState3.setNumber(0);
            ruleItemState3.setState("");
            ruleItemState3.setStateName("监听设备状态");
            ruleItemStateList.add(ruleItemState3);
        }

        RuleItemState ruleItemState = new RuleItemState();
        ruleItemState.setNumber(1);
        ruleItemState.setState("UP");
        ruleItemState.setStateName("开启");
        ruleItemStateList.add(ruleItemState);

        RuleItemState ruleItemState1 = new RuleItemState();
        ruleItemState1.setNumber(2);
        ruleItemState1.setState("DOWN");
        ruleItemState1.setStateName("关闭");
        ruleItemStateList.add(ruleItemState1);

        RuleItemState ruleItemState2 = new RuleItemState();
        ruleItemState2.setNumber(3);
        ruleItemState2.setState("STOP");
        ruleItemState2.setStateName("停止");
        ruleItemStateList.add(ruleItemState2);

        return ruleItemStateList;
    }

    /**
     * Builds one option per entry of the remote control string array. The display name is the
     * array text and the state code is "0" followed by the index, so index 3 gives "03" and index
     * 12 gives "012".
     */
    private List<RuleItemState> hasRemoteControlTitle(boolean isAll){
        List<RuleItemState> ruleItemStateList = new ArrayList<>();
        String[] stringArray = context.getResources().getStringArray(R.array.strs_remote_control);

        if(isAll){
            RuleItemState ruleItemState = new RuleItemState();
            ruleItemState.setNumber(0);
            ruleItemState.setState("");
            ruleItemState.setStateName("监听设备状态");
            ruleItemStateList.add(ruleItemState);
        }

        for (int i = 0; i < stringArray.length; i++) {
            RuleItemState ruleItemState = new RuleItemState();
            // The number depends on the list size before the add. With isAll false the first four
            // entries get -1, 1, 1, 2, and later ones continue with i - 1. With isAll true the
            // first three get 0, 0, 0, then 1, 2 and so on.
            ruleItemState.setNumber(ruleItemStateList.size() - 1 == 0 ? i : i - 1);
            ruleItemState.setState("0"+i);
            ruleItemState.setStateName(stringArray[i]);
            ruleItemStateList.add(ruleItemState);
        }

        return ruleItemStateList;
    }

    /**
     * Same scheme as the remote control list, built from the fan control string array. State codes
     * are "00", "01", … in array order.
     */
    private List<RuleItemState> hasFanControlTitle(boolean isAll){
        List<RuleItemState> ruleItemStateList = new ArrayList<>();
        String[] stringArray = context.getResources().getStringArray(R.array.strs_fan_control);

        if(isAll){
            RuleItemState ruleItemState = new RuleItemState();
            ruleItemState.setNumber(0);
            ruleItemState.setState("");
            ruleItemState.setStateName("监听设备状态");
            ruleItemStateList.add(ruleItemState);
        }

        for (int i = 0; i < stringArray.length; i++) {
            RuleItemState ruleItemState = new RuleItemState();
            ruleItemState.setNumber(ruleItemStateList.size() - 1 == 0 ? i : i - 1);
            ruleItemState.setState("0"+i);
            ruleItemState.setStateName(stringArray[i]);
            ruleItemStateList.add(ruleItemState);
        }

        return ruleItemStateList;
    }

    /**
     * Same scheme, built from the thermostat system mode string array. A stored code such as "02"
     * maps back to the third array entry.
     */
    private List<RuleItemState> hasThermostatSystemmodeTitle(boolean isAll){
        List<RuleItemState> ruleItemStateList = new ArrayList<>();
        String[] stringArray = context.getResources().getStringArray(R.array.strs_thermostat_systemmode);

        if(isAll){
            RuleItemState ruleItemState = new RuleItemState();
            ruleItemState.setNumber(0);
            ruleItemState.setState("");
            ruleItemState.setStateName("监听设备状态");
            ruleItemStateList.add(ruleItemState);
        }

        for (int i = 0; i < stringArray.length; i++) {
            RuleItemState ruleItemState = new RuleItemState();
            ruleItemState.setNumber(ruleItemStateList.size() - 1 == 0 ? i : i - 1);
            ruleItemState.setState("0"+i);
            ruleItemState.setStateName(stringArray[i]);
            ruleItemStateList.add(ruleItemState);
        }

        return ruleItemStateList;
    }

    /**
     * Same scheme, built from the thermostat fan mode string array. Codes follow array order
     * starting at "00".
     */
    private List<RuleItemState> hasThermostatFanmodeTitle(boolean isAll){
        List<RuleItemState> ruleItemStateList = new ArrayList<>();
        String[] stringArray = context.getResources().getStringArray(R.array.strs_thermostat_fanmode);

        if(isAll){
            RuleItemState ruleItemState = new RuleItemState();
            ruleItemState.setNumber(0);
            ruleItemState.setState("");
            ruleItemState.setStateName("监听设备状态");
            ruleItemStateList.add(ruleItemState);
        }

        for (int i = 0; i < stringArray.length; i++) {
            RuleItemState ruleItemState = new RuleItemState();
            ruleItemState.setNumber(ruleItemStateList.size() - 1 == 0 ? i : i - 1);
            ruleItemState.setState("0"+i);
            ruleItemState.setStateName(stringArray[i]);
            ruleItemStateList.add(ruleItemState);
        }

        return ruleItemStateList;
    }

    /**
     * Joins the rule item's label and its channel item's label with no separator. For example,
     * labels "Hall" and "Lamp" give "HallLamp", which is used in every dialog title and
     * description.
     */
    public String getName(int position){
        return ruleItemList.get(position).getLabel() + ruleItemList.get(position).getChannels().getItems().getLabel();
    }

    /**
     * Picks the option list by the same type and name checks that getView uses. Dimmer, Color, a
     * Number whose name matches none of the four substrings, and any other type all get null. Each
     * call builds a new list, and items and its type must be non-null since equals is called on
     * the type.
     */
    private List<RuleItemState> getRuleItemStateByType(ItemsListBean items){
        if(items.getType().equals("Switch")){
            return hasSwitchTitle(false);
        }else if(items.getType().equals("Rollershutter")){
            return hasRollershutterTitle(false);
        }else if(items.getType().equals("Number")){
            if(items.getName().contains("remoteControl")){
                return hasRemoteControlTitle(false);
            }else if(items.getName().contains("thermostat_systemmode")){
                return hasThermostatSystemmodeTitle(false);
            }else if(items.getName().contains("thermostat_fanmode")){
                return hasThermostatFanmodeTitle(false);
            }else if(items.getName().contains("fanControl")){
                return hasFanControlTitle(false);
            }
        }
        return null;
    }

}
