/*
 * Runs the screen that creates or edits a scene rule built from three lists: triggers ("when"),
 * conditions ("and only") and actions ("then"). onCreate reads the "type" extra, initial wires the
 * views and the three adapters, and initData either builds an empty rule or loads one from the
 * intent, then fills the adapters. New entries come from selector dialogs in one of two ways:
 * inline pickers add to the rule's lists directly, while RuleItemActivity hands back a whole new
 * rule through onActivityResult. Every change ends with setdescription rebuilding the description
 * text. The save button checks the fields, copies the adapter lists back, numbers the entries and
 * calls RuleController, whose update callback stores the rule in MainApp's shared list and closes
 * the screen.
 */
package com.milador.smart.tablet.activty;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.adapter.OnlyAdapter;
import com.milador.smart.tablet.adapter.SceneIconAdapter;
import com.milador.smart.tablet.adapter.ThenAdapter;
import com.milador.smart.tablet.adapter.WhenAdapter;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.Actions;
import com.milador.smart.tablet.bean.Conditions;
import com.milador.smart.tablet.bean.ImageBean;
import com.milador.smart.tablet.bean.Rule;
import com.milador.smart.tablet.bean.Triggers;
import com.milador.smart.tablet.broadcast.OnListViewDialogListener;
import com.milador.smart.tablet.controller.RuleController;
import com.milador.smart.tablet.widget.EditknowDialog;
import com.milador.smart.tablet.widget.NoScrollListView;
import com.milador.smart.tablet.widget.dialogutil.DaysDialog;
import com.milador.smart.tablet.widget.dialogutil.DialogUtil;
import com.milador.smart.tablet.widget.dialogutil.RulePickerDIalog;
import com.milador.smart.tablet.widget.dialogutil.TimePickerDialog;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * One instance of this activity serves as the listener for all three lists, the buttons and
 * RuleController's update callback, so every handler dispatches on the view id or module type. It
 * implements LogicUtils for the initial and initData setup steps.
 */
public class RuleActivity extends BaseActivty implements LogicUtils<Rule>, RuleController.UpdateviewListener,
        AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener, View.OnClickListener {
    //增删改
    public static final int INT_DATA_ADD = 1;
    public static final int INT_DATA_EDIT = 2;

    //类型
    public static final int INT_DATA_RUN_RULES = 0;
    /**
     * Used as a position in editThen's selector list, not as a request code.
     */
    public static final int INT_DATA_SEND_A_COMMAND = 1;
    /**
     * INT_DATA_TRIGGERS, INT_DATA_CONDITIONS and INT_DATA_ACTIONS are request codes for
     * RuleItemActivity, and onActivityResult matches on them. They sit in a different switch from
     * the selector positions, so sharing a value with one of those does not clash.
     */
    public static final int INT_DATA_TRIGGERS = 1;
    public static final int INT_DATA_ACTIONS = 3;
    public static final int INT_DATA_CONDITIONS = 2;

    /**
     * Position 0 in editOnly's selector, which opens RuleItemActivity for a device-state
     * condition.
     */
    public static final int INT_DATA_AN_ITEM_HAS_A_GIVEN_STATE = 0;
    /**
     * INT_DATA_AN_ITEM_STATE_CHANGES through INT_DATA_IT_IS_A_FIXED_TIME_OF_DAY are positions 0, 1
     * and 2 in editWhen's three-entry selector.
     */
    public static final int INT_DATA_AN_ITEM_STATE_CHANGES = 0;
    public static final int INT_DATA_AN_ITEM_STATE_IS_UPDATED = 1;
    public static final int INT_DATA_IT_IS_A_FIXED_TIME_OF_DAY = 2;
    /**
     * Position 1 in editOnly's selector, which opens the inline days dialog.
     */
    public static final int INT_DATA_IT_IS_A_CERTAIN_DAY_OF_THE_WEEK = 1;

    private LinearLayout layoutAll;
    private RelativeLayout layoutTitle;//标题栏
    private ImageView ivBack;//返回
    private TextView tvTitle;//标题
    private TextView ivSetting;//保存
    private AppCompatEditText etUsername;//场景名称
    private AppCompatEditText etDescription;//场景描述
    private RelativeLayout layoutIcon;//图标
    private ImageView ivIcon;//图标

    private ImageView ivWhenAdd;//当add
    private TextView tvWhenDel;//当del
    private NoScrollListView lvWhen;//当list

    private ImageView ivOnlyAdd;//并且add
    private TextView tvOnlyDel;//并且del
    private NoScrollListView lvOnly;//并且list

    private ImageView ivThenAdd;//那么add
    private TextView tvThenDel;//那么del
    private NoScrollListView lvThen;//那么list

    private WhenAdapter whenAdapter;//当
    private OnlyAdapter onlyAdapter;//并且
    private ThenAdapter thenAdapter;//那么

    /**
     * The working rule. Inline dialogs change its lists in place, but a result from
     * RuleItemActivity replaces the whole object.
     */
    private Rule rule;//当前规则
    /**
     * These three flags hold the value setEdit returns. The delete buttons read the adapters' own
     * isEdit state instead.
     */
    private boolean isWhenEdit;//当列表可编辑
    private boolean isOnlyEdit;//并且列表可编辑
    private boolean isThenEdit;//那么列表可编辑
    /**
     * Comes from the "type" extra and defaults to INT_DATA_ADD. It decides both how initData
     * builds the rule and whether saving calls addRule or updateRule.
     */
    private int editType;

    private RuleController ruleController;
    private EditknowDialog editIconDialog;
    private SceneIconAdapter iconAdapter;
    /**
     * The chosen icon. It is set only from a preset uid in add mode or from the picker dialog.
     * When it is non-null, saving replaces the rule's tags with its name.
     */
    private ImageBean iconPath;
    /**
     * In add mode this becomes the new rule's uid on save: either a random UUID or the preset
     * rule's uid. In edit mode it is set to the rule's name.
     */
    private String itemName;
    private StringBuffer sbDescription;//描述拼接


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this).apply();
        // Must be read before initData runs, because initData branches on it.
        editType = getIntent().getIntExtra("type", INT_DATA_ADD);
        // initial has to come first, because initData writes to the views and adapters that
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
        etUsername = findViewById(R.id.et_username);
        etDescription = findViewById(R.id.et_description);
        layoutIcon = findViewById(R.id.layout_icon);
        ivIcon = findViewById(R.id.iv_icon);

        ivWhenAdd = findViewById(R.id.iv_when_add);
        tvWhenDel = findViewById(R.id.tv_when_del);
        lvWhen = findViewById(R.id.lv_when);
        whenAdapter = new WhenAdapter(this);
        lvWhen.setAdapter(whenAdapter);
        lvWhen.setOnItemClickListener(this);
        lvWhen.setOnItemLongClickListener(this);

        ivOnlyAdd = findViewById(R.id.iv_only_add);
        tvOnlyDel = findViewById(R.id.tv_only_del);
        lvOnly = findViewById(R.id.lv_only);
        lvOnly.setOnItemClickListener(this);
        lvOnly.setOnItemLongClickListener(this);
        onlyAdapter = new OnlyAdapter(this);
        lvOnly.setAdapter(onlyAdapter);

        ivThenAdd = findViewById(R.id.iv_then_add);
        tvThenDel = findViewById(R.id.tv_then_del);
        lvThen = findViewById(R.id.lv_then);
        lvThen.setOnItemClickListener(this);
        lvThen.setOnItemLongClickListener(this);
        thenAdapter = new ThenAdapter(this);
        lvThen.setAdapter(thenAdapter);

        ivBack.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        layoutIcon.setOnClickListener(this);
        ivWhenAdd.setOnClickListener(this);
        tvWhenDel.setOnClickListener(this);
        ivOnlyAdd.setOnClickListener(this);
        tvOnlyDel.setOnClickListener(this);
        ivThenAdd.setOnClickListener(this);
        tvThenDel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A new rule starts with empty, non-null lists, so the later add, set and size calls on
        // them do not need null checks.
        if (editType == INT_DATA_ADD) {//新增
            rule = new Rule();
            rule.setConditions(new ArrayList<Conditions>());
            rule.setActions(new ArrayList<Actions>());
            rule.setTriggers(new ArrayList<Triggers>());

            tvTitle.setText("新增场景");
            itemName = UUID.randomUUID().toString();

            // An optional preset rule passed as "rule" supplies the uid and name. A substring of
            // the uid picks a bundled icon, for example a uid containing "sleep" gives
            // "scene_sleep". The first matching check wins, so a uid containing both "backHome"
            // and "read" gets "scene_back". A uid matching none of them leaves iconPath null.
            Rule ruleIcon = (Rule) getIntent().getSerializableExtra("rule");
            if (ruleIcon != null) {
                itemName = ruleIcon.getUid();
                etUsername.setText(StringUtils.null2Length0(ruleIcon.getName()));
                if (ruleIcon.getUid().contains("backHome")) {//回家
                    iconPath = new ImageBean();
                    iconPath.setName("scene_back");
                } else if (ruleIcon.getUid().contains("leaveHome")) {//离家
                    iconPath = new ImageBean();
                    iconPath.setName("scene_out");
                } else if (ruleIcon.getUid().contains("sleep")) {//睡眠
                    iconPath = new ImageBean();
                    iconPath.setName("scene_sleep");
                } else if (ruleIcon.getUid().contains("read")) {//阅读
                    iconPath = new ImageBean();
                    iconPath.setName("scene_read");
                }
                if (null != iconPath) {
                // setByData turns the icon name into an asset path under data/rule. That path
                // opens the asset here, while the save step reads only the icon name.
                String fileName = SceneIconAdapter.setByData(this, "data/rule", iconPath.getName(), true);
                iconPath.setPath(fileName);
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.img_loading_error)
                        .fitCenter();
                // The asset is read into bytes, decoded to a Bitmap and handed to Glide. A missing
                // asset throws IOException, which is only printed, and the icon view is left
                // unchanged.
                try {
                    Glide.with(this).load(ConvertUtils.bytes2Bitmap(ConvertUtils.inputStream2Bytes(this.getAssets().open(fileName))))
                            .apply(options).into(ivIcon);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                }
            }


        } else {//修改
            // Edit mode expects the rule under "ThisRule". Nothing here guards against it being
            // absent.
            rule = (Rule) getIntent().getSerializableExtra("ThisRule");
            tvTitle.setText("修改场景");
            etUsername.setText(StringUtils.null2Length0(rule.getName()));
            etDescription.setText(StringUtils.null2Length0(rule.getDescription()));
            List<String> tagsList = rule.getTags();
            if (null != tagsList && tagsList.size() > 0) {//回显图标
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.img_loading_error)
                        .fitCenter();
                // Only the last tag is used as the icon. A value containing "http" is loaded as a
                // URL. Anything else is resolved as an asset name, with the rule's enabled flag
                // passed to setByData, and an empty result skips loading.
                String tagsName = tagsList.get(tagsList.size() - 1);
                if (tagsName.contains("http")) {
                    Glide.with(this).load(tagsName).apply(options).into(ivIcon);
                } else {
                    try {
                        String fileName = SceneIconAdapter.setByData(this, "data/rule", tagsName, rule.isEnabled());
                        if (!StringUtils.null2Length0(fileName).isEmpty()) {
                            Glide.with(this).load(ConvertUtils.bytes2Bitmap(ConvertUtils.inputStream2Bytes(this.getAssets().open(fileName))))
                                    .apply(options).into(ivIcon);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            itemName = rule.getName();
        }

        // Reuses the controller singleton when one exists, otherwise creates one. setmListener
        // then routes the add or update result to this activity's update method.
        ruleController = RuleController.getInstance();
        if (ruleController == null) {
            ruleController = new RuleController(this);
        }
        ruleController.setmListener(this);

        // The adapters get the rule's own list objects, so entries added inline appear after the
        // following setObjects call.
        if (rule != null) {
            if (rule.getActions() != null) {
                thenAdapter.setObjects(rule.getActions());
            }
            if (rule.getConditions() != null) {
                onlyAdapter.setObjects(rule.getConditions());
            }
            if (rule.getTriggers() != null) {
                whenAdapter.setObjects(rule.getTriggers());
            }
        }
        // setdescription also writes the description field, so in edit mode the stored description
        // loaded above is replaced by the generated text.
        setdescription(rule.getTriggers(), rule.getConditions(), rule.getActions());



    }

    /**
     * Callback from RuleController after a save. It closes the icon dialog if one is open. State 1
     * appends the new rule to the shared list. State 2 replaces every entry whose uid equals this
     * rule's uid, and appends the rule if none matched. Both cases then close this screen.
     */
    @Override
    public void update(int moduleType, int state, Object object) {
        if (null != editIconDialog) {
            editIconDialog.dismiss();
        }
        if (moduleType == 0) {//场景
            switch (state) {
                case 1://新增
                    MainApp.getInstance().getRuleList().add(rule);
                    ActivityUtils.finishActivity(RuleActivity.class);
                    break;
                case 2://修改
                    List<Rule> list = MainApp.getInstance().getRuleList();
                    if(null !=list){
                        int nub = 0;
                        for (int i = 0; i < list.size(); i++) {
                            // Only a stored uid equal to this rule's uid counts as a match.
                            if(rule.getUid().equals(list.get(i).getUid())){
                                nub ++ ;
                                MainApp.getInstance().getRuleList().set(i,rule);
                            }
                        }
                        if(nub == 0){
                            MainApp.getInstance().getRuleList().add(rule);
                        }
                    }
                    ActivityUtils.finishActivity(RuleActivity.class, false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.lv_when://当
                // Only a fixed-time trigger reopens its picker on a tap; a tap on any other
                // trigger type does nothing. Index i is the same in the adapter and in the rule's
                // list, because the adapter was given that list.
                if (rule.getTriggers().get(i).getType().equals("timer.TimeOfDayTrigger")) {//一天的固定时间
                    editTimes(INT_DATA_EDIT, i);
                }
                break;
            case R.id.lv_only://并且
                // Only a day-of-week condition can be edited by tapping.
                if (rule.getConditions().get(i).getType().equals("timer.DayOfWeekCondition")) {//一周内的哪几天
                    editDays(INT_DATA_EDIT, i);
                }
                break;
            case R.id.lv_then://那么
                // Only an action that runs another rule can be edited here. When the shared list
                // holds exactly one rule, a toast is shown and the picker stays closed.
                if (rule.getActions().get(i).getType().equals("core.RuleEnablementAction")) {//选择执行规则
                    if (MainApp.getInstance().getRuleList().size() == 1) {
                        ToastUtils.showLong("请创建场景，才能选择该操作！");
                        return;
                    } else {
                        editRule(INT_DATA_EDIT, i);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.lv_when://当
                // A long press toggles that list's edit mode. Returning true consumes the long
                // press, so no ordinary item click follows it.
                isWhenEdit = whenAdapter.setEdit(!whenAdapter.isEdit());
                return true;
            case R.id.lv_only://并且
                isOnlyEdit = onlyAdapter.setEdit(!onlyAdapter.isEdit());
                return true;
            case R.id.lv_then://那么
                isThenEdit = thenAdapter.setEdit(!thenAdapter.isEdit());
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds the description sentence from the three lists, casting each element to its bean type.
     * For example, triggers [A,B], conditions [C] and actions [D,E] give "当A的时候，或者B；并且在C；执行D，和E。".
     * An empty or null list adds nothing, and if all three are empty the description becomes
     * empty, which then blocks saving unless the user types one.
     */
    private void setdescription(List triggers, List conditions, List actions) {
        sbDescription = new StringBuffer();
        if (null != triggers) {
            for (int i = 0; i < triggers.size(); i++) {
                if (i == 0) {
                    sbDescription.append("当");
                } else {
                    sbDescription.append("或者");
                }
                sbDescription.append(((Triggers) triggers.get(i)).getDescription());
                if (i == triggers.size() - 1) {
                    sbDescription.append("；");
                } else {
                    sbDescription.append("的时候，");
                }
            }
        }

        if (null != conditions) {
            for (int i = 0; i < conditions.size(); i++) {
                if (i == 0) {
                    sbDescription.append("并且在");
                } else {
                    sbDescription.append("和");
                }
                sbDescription.append(((Conditions) conditions.get(i)).getDescription());
                if (i == conditions.size() - 1) {
                    sbDescription.append("；");
                } else {
                    sbDescription.append("的时候，");
                }
            }
        }

        if (null != actions) {
            for (int i = 0; i < actions.size(); i++) {
                if (i == 0) {
                    sbDescription.append("执行");
                } else {
                    sbDescription.append("和");
                }
                sbDescription.append(((Actions) actions.get(i)).getDescription());
                if (i == actions.size() - 1) {
                    sbDescription.append("。");
                } else {
                    sbDescription.append("，");
                }
            }
        }

        etDescription.setText(sbDescription.toString());

        // Each delete button shows only while its list has entries.
        tvWhenDel.setVisibility(whenAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        tvOnlyDel.setVisibility(onlyAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        tvThenDel.setVisibility(thenAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                ActivityUtils.finishActivity(RuleActivity.class, false);
                break;
            case R.id.iv_setting://保存规则
                // The checks run in order: rule present, non-empty name, non-empty description,
                // then at least one action. Triggers and conditions may be empty.
                if (null == rule) {
                    ToastUtils.showLong("请编辑当前场景！");
                    return;
                }
                if (("" + etUsername.getText()).isEmpty()) {
                    ToastUtils.showLong("请编辑场景名称！");
                    return;
                } else if (("" + etDescription.getText()).isEmpty()) {
                    ToastUtils.showLong("请编辑场景描述！");
                    return;
                } else if (0 == rule.getActions().size()) {
                    ToastUtils.showLong("请创建执行动作！");
                    return;
                } else {
                    rule.setName("" + etUsername.getText());

                    rule.setDescription("" + etDescription.getText());

                    // The adapters' lists become the rule's lists, so anything removed through
                    // delList is left out of the saved rule.
                    rule.setTriggers(whenAdapter.getObjects());

                    rule.setConditions(onlyAdapter.getObjects());

                    rule.setActions(thenAdapter.getObjects());

                    // Ids run consecutively across the three lists: triggers from 0, then
                    // conditions, then actions. For example, 2 triggers, 1 condition and 2 actions
                    // get "0","1" / "2" / "3","4". This has to run after the lists are copied from
                    // the adapters.
                    for (int i = 0; i < rule.getTriggers().size(); i++) {
                        rule.getTriggers().get(i).setId("" + (i));
                    }

                    for (int i = 0; i < rule.getConditions().size(); i++) {
                        rule.getConditions().get(i).setId("" + (rule.getTriggers().size() + i));
                    }

                    for (int i = 0; i < rule.getActions().size(); i++) {
                        rule.getActions().get(i).setId("" + (rule.getTriggers().size() + i + rule.getConditions().size()));
                    }

                    // When no icon was chosen, the rule keeps whatever tags it already had.
                    if(null!=iconPath){
                        List<String> tagsList = new LinkedList<>();
                        tagsList.add(iconPath.getName());
                        rule.setTags(tagsList);//图标
                    }

                    // A new rule is enabled, marked visible and given itemName as its uid before
                    // addRule. An edited rule keeps its uid, which update uses to find the entry
                    // in the shared list.
                    if (editType == INT_DATA_ADD) {//新增
                        rule.setEnabled(true);
                        rule.setVisibility("visibility");
                        rule.setUid(itemName);
                        ruleController.addRule(rule);
                    } else {
                        ruleController.updateRule(rule);
                    }
                }
                break;
            case R.id.layout_icon://编辑图标

                // Opens a grid of the icon assets under data/rule. A tap loads the picked icon and
                // stores it in iconPath; the close button dismisses the dialog without changing
                // anything.
                editIconDialog = new EditknowDialog(this, new EditknowDialog.OnEditBindView() {
                    @Override
                    public View setContent(Dialog editknowDialog) {
                        final View view = LayoutInflater.from(RuleActivity.this).inflate(R.layout.layout_add_ui_by_self,
                                null);
                        GridView gvImg = view.findViewById(R.id.gv_img);
                        ImageView ivClase = view.findViewById(R.id.iv_close);
                        iconAdapter = new SceneIconAdapter(RuleActivity.this);
                        gvImg.setAdapter(iconAdapter);
                        iconAdapter.setData("data/rule");
                        ivClase.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editknowDialog.dismiss();
                            }
                        });
                        gvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String fileName = Environment.getExternalStorageDirectory() + "/DCIM/" + Calendar.getInstance().getTimeInMillis() + ".png";
                                try {
                                    RequestOptions options = new RequestOptions()
                                            .error(R.mipmap.img_loading_error)
                                            .fitCenter();
                                    // iconPath is set after this block even when loading the asset
                                    // fails, so saving still uses the picked name.
                                    Glide.with(RuleActivity.this).load(ConvertUtils.bytes2Bitmap(ConvertUtils.inputStream2Bytes(RuleActivity.this.getAssets().open(iconAdapter.getItem(position).getPath()))))
                                            .apply(options).into(ivIcon);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                iconPath = iconAdapter.getItem(position);
                                editIconDialog.dismiss();
                            }
                        });
                        return view;
                    }
                });
                editIconDialog.show();
                break;

            case R.id.iv_when_add://当:新增
                editWhen(INT_DATA_ADD);
                break;
            case R.id.tv_when_del://当:删除
                // The delete button works in two presses. The first turns on edit mode; the second
                // calls delList while edit mode is on, then toggles it off. On an empty list it
                // only forces edit mode off.
                if (whenAdapter.getObjects().size() == 0) {
                    isWhenEdit = whenAdapter.setEdit(false);
                    return;
                }
                if (whenAdapter.isEdit()) {
                    whenAdapter.delList();
                }
                isWhenEdit = whenAdapter.setEdit(!whenAdapter.isEdit());
                break;

            case R.id.iv_only_add://并且:新增
                editOnly(INT_DATA_EDIT);
                break;
            case R.id.tv_only_del://并且:删除
                if (onlyAdapter.getObjects().size() == 0) {
                    isOnlyEdit = onlyAdapter.setEdit(false);
                    return;
                }
                if (onlyAdapter.isEdit()) {
                    onlyAdapter.delList();
                }
                isOnlyEdit = onlyAdapter.setEdit(!onlyAdapter.isEdit());
                break;

            case R.id.iv_then_add://那么:新增
                editThen(INT_DATA_ACTIONS);
                break;
            case R.id.tv_then_del://那么:删除
                if (thenAdapter.getObjects().size() == 0) {
                    isThenEdit = thenAdapter.setEdit(false);
                    return;
                }
                if (thenAdapter.isEdit()) {
                    thenAdapter.delList();
                }
                isThenEdit = thenAdapter.setEdit(!thenAdapter.isEdit());
                break;
        }
    }

    /**
     * Offers three trigger kinds. Positions 0 and 1 open RuleItemActivity with the whole rule, the
     * edit type and the chosen position as "ruleItemType", using request code INT_DATA_TRIGGERS.
     * Position 2 opens the time picker to append a trigger, with position -1.
     */
    private void editWhen(int editType) {//当:新增
        final int stateType = editType;

        List<String> listd = new ArrayList<>();
        listd.add("设备的状态从某个状态变更为某个状态");
        listd.add("设备的状态更新");
        listd.add("一天固定的某个时间");
        DialogUtil.showListSelectorSelection(this, "", listd, new OnListViewDialogListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case INT_DATA_AN_ITEM_STATE_CHANGES:
                        Intent intent0 = new Intent();
                        intent0.setClass(RuleActivity.this, RuleItemActivity.class);
                        // The whole rule is passed so RuleItemActivity can return an updated copy,
                        // which onActivityResult then uses in place of this one.
                        intent0.putExtra("rule", rule);
                        intent0.putExtra("stateType", stateType);
                        intent0.putExtra("ruleItemType", position);
                        ActivityUtils.startActivityForResult(RuleActivity.this, intent0,
                                INT_DATA_TRIGGERS, 0, 0);
                        break;
                    case INT_DATA_AN_ITEM_STATE_IS_UPDATED:
                        Intent intent1 = new Intent();
                        intent1.setClass(RuleActivity.this, RuleItemActivity.class);
                        intent1.putExtra("rule", rule);
                        intent1.putExtra("stateType", stateType);
                        intent1.putExtra("ruleItemType", position);
                        ActivityUtils.startActivityForResult(RuleActivity.this, intent1,
                                INT_DATA_TRIGGERS, 0, 0);
                        break;
                    case INT_DATA_IT_IS_A_FIXED_TIME_OF_DAY:
                        editTimes(INT_DATA_ADD, -1);
                        break;
                }
            }
        });
    }

    /**
     * Offers two condition kinds. Position 0 goes to RuleItemActivity with request code
     * INT_DATA_CONDITIONS; position 1 opens the days dialog to append a condition.
     */
    private void editOnly(int editType) {//并且:新增
        final int stateType = editType;

        List<String> listd = new ArrayList<>();
        listd.add("设备指定的状态");
        listd.add("一周内的哪几天");
        DialogUtil.showListSelectorSelection(this, "", listd, new OnListViewDialogListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case INT_DATA_AN_ITEM_HAS_A_GIVEN_STATE:
                        Intent intent0 = new Intent();
                        intent0.setClass(RuleActivity.this, RuleItemActivity.class);
                        intent0.putExtra("rule", rule);
                        intent0.putExtra("stateType", stateType);
                        intent0.putExtra("ruleItemType", position);
                        ActivityUtils.startActivityForResult(RuleActivity.this, intent0,
                                INT_DATA_CONDITIONS, 0, 0);
                        break;
                    case INT_DATA_IT_IS_A_CERTAIN_DAY_OF_THE_WEEK:
                        editDays(INT_DATA_ADD, -1);
                        break;
                }
            }
        });
    }

    /**
     * Offers two action kinds. Running another rule needs a non-null, non-empty shared rule list,
     * otherwise a toast is shown. A device command goes to RuleItemActivity with request code
     * INT_DATA_ACTIONS.
     */
    private void editThen(int editType) {//那么:新增
        final int stateType = editType;

        List<String> listd = new ArrayList<>();
        listd.add("执行任务");
        listd.add("执行一个设备操作");
        DialogUtil.showListSelectorSelection(this, "", listd, new OnListViewDialogListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case INT_DATA_RUN_RULES:
                        if(null == MainApp.getInstance().getRuleList()||MainApp.getInstance().getRuleList().size()==0){
                            ToastUtils.showLong("请创建场景，才能选择该操作！");
                        }else{
                            editRule(INT_DATA_ADD, -1);
                        }
                        break;
                    case INT_DATA_SEND_A_COMMAND:
                        Intent intent1 = new Intent();
                        intent1.setClass(RuleActivity.this, RuleItemActivity.class);
                        intent1.putExtra("rule", rule);
                        intent1.putExtra("stateType", stateType);
                        intent1.putExtra("ruleItemType", position);
                        ActivityUtils.startActivityForResult(RuleActivity.this, intent1,
                                INT_DATA_ACTIONS, 0, 0);
                        break;
                }
            }
        });
    }

    /**
     * DaysDialog gets the rule and the position. When it closes with a condition, edit mode
     * replaces the entry at position; add mode appends, and position is -1 and unused. The adapter
     * is then refreshed and the description rebuilt from all three adapters.
     */
    private void editDays(int editType, final int position) {//星期
        new DaysDialog(this, editType, rule, position, new DaysDialog.DaysListener() {
            @Override
            public void daysDismiss(Conditions conditions) {
                if (editType == INT_DATA_EDIT) {
                    rule.getConditions().set(position, conditions);
                } else {
                    rule.getConditions().add(conditions);
                }
                onlyAdapter.setObjects(rule.getConditions());
                setdescription(whenAdapter.getObjects(), onlyAdapter.getObjects(), thenAdapter.getObjects());
            }
        }).show();
    }

    /**
     * Works like editDays but for fixed-time triggers: edit mode replaces the trigger at position,
     * add mode appends one.
     */
    private void editTimes(int editType, final int position) {//固定时间
        new TimePickerDialog(this, editType, rule, position, new TimePickerDialog.TimesListener() {
            @Override
            public void daysDismiss(Triggers triggers) {
                if (editType == INT_DATA_EDIT) {
                    rule.getTriggers().set(position, triggers);
                } else {
                    rule.getTriggers().add(triggers);
                }
                 whenAdapter.setObjects(rule.getTriggers());
                setdescription(whenAdapter.getObjects(), onlyAdapter.getObjects(), thenAdapter.getObjects());
            }
        }).show();
    }

    /**
     * Works like editDays but for run-a-rule actions: edit mode replaces the action at position,
     * add mode appends one.
     */
    private void editRule(int editType, final int position) {//执行某个规则
        new RulePickerDIalog(this, editType, rule, position, new RulePickerDIalog.RulePickerListener() {
            @Override
            public void ruleDismiss(Actions actions) {
                if (editType == INT_DATA_EDIT) {
                    rule.getActions().set(position, actions);
                } else {
                    rule.getActions().add(actions);
                }
                 thenAdapter.setObjects(rule.getActions());
                setdescription(whenAdapter.getObjects(), onlyAdapter.getObjects(), thenAdapter.getObjects());
            }
        }).show();
    }

    @Override//结果回调
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, for example after the back button, changes nothing. Only
        // resultCode 2 is applied.
        if (null == data) {
            return;
        }
        if (resultCode == 2) {
            data.getIntExtra("editType", 0);
            // The returned rule replaces the working one. The name is still read from the text
            // field at save time, so a name already typed is kept.
            rule = (Rule) data.getSerializableExtra("rule");

            switch (requestCode) {
                case INT_DATA_TRIGGERS://当
                    whenAdapter.setObjects(rule.getTriggers());
                     whenAdapter.notifyDataSetChanged();
                    break;
                case INT_DATA_CONDITIONS://并且
                    onlyAdapter.setObjects(rule.getConditions());
                    // A conditions result also refreshes the triggers list from the returned rule.
                    whenAdapter.setObjects(rule.getTriggers());
                    onlyAdapter.notifyDataSetChanged();
                     whenAdapter.notifyDataSetChanged();

                    break;
                case INT_DATA_ACTIONS://那么
                    thenAdapter.setObjects(rule.getActions());
                    thenAdapter.notifyDataSetChanged();
                    break;
            }
            // Rebuilding the description overwrites any text the user typed into the description
            // field.
            setdescription(whenAdapter.getObjects(), onlyAdapter.getObjects(), thenAdapter.getObjects());
        }
    }

    /**
     * Always returns false. The save click does its own checks in onClick.
     */
    @Override
    public boolean isCheckData() {
        return false;
    }

    @Override
    public Rule getSaveData() {
        return null;
    }

}
