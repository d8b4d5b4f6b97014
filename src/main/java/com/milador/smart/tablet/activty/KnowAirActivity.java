/*
 * Drives an infrared air-conditioner remote screen. The mode, fan speed, fan direction and
 * temperature controls edit labels or the CircleProgress value, and getAirFunid folds the current
 * choices into one number sent through KnowController.updateItem. Each command is a hex string
 * made of "5555", a two-digit prefix, ThingActivity.strKnowversion, a command code, an optional
 * parameter and a trailing cs1 value that KnowStrUtil derives from the decoded prefix and value.
 * Replies arrive as in-app broadcasts, are matched to itemsBean by name and are dispatched on the
 * byte at index 9. Learned keys are stored as "type:name" strings in knowDrive's group names and
 * reloaded into learnDrive for the list.
 */
package com.milador.smart.tablet.activty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.adapter.AriLearnAdapter;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.KnowDrive;
import com.milador.smart.tablet.bean.Payload;
import com.milador.smart.tablet.bean.SseBean;
import com.milador.smart.tablet.broadcast.OnListViewDialogListener;
import com.milador.smart.tablet.controller.KnowController;
import com.milador.smart.tablet.util.KnowStrUtil;
import com.milador.smart.tablet.widget.CircleProgress;
import com.milador.smart.tablet.widget.HorizontalListView;
import com.milador.smart.tablet.widget.InputDialog;
import com.milador.smart.tablet.widget.WaitDialog;
import com.milador.smart.tablet.widget.dialogutil.DialogUtil;
import com.milador.smart.tablet.widget.listener.InputDialogOkButtonClickListener;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 空调遥控
 */
public class KnowAirActivity extends BaseActivty implements LogicUtils<KnowDrive>, View.OnClickListener, KnowController.UpdateviewListener {
    private HorizontalListView lvLearn;
    private LinearLayout layoutAll, layoutJian, layoutJia, layoutXuexi;
    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private TextView tvTitle, ivSetting;
    private CircleProgress cpSsd;
    private TextView tvFengsuType, tvMoshi, tvFengxiangType;
    private LinearLayout layoutMoshi, layoutFengsu, layoutFengxiang;
    private ImageButton ivKnowClose;
    /**
     * Power state behind the close/open button. It starts false, so the first tap runs the
     * power-on branch.
     */
    private Boolean ifopen = false;
    private KnowBroadcastReceiver broadcastReceiver;
    private SseBean sseBean;
    private KnowController knowController;
    /**
     * knowDrive holds the item whose group names store learned keys, and each reload replaces it.
     * itemsBean's name addresses every outgoing command and filters incoming broadcasts.
     */
    private ItemsListBean itemsBean, knowDrive;
    private AriLearnAdapter ariLearnAdapter;
    /**
     * Parsed copy of knowDrive's group names, in the same order as the list rows, so list
     * positions index straight into it. It stays null until a reload delivers group names.
     */
    private List<KnowDrive> learnDrive;
    private WaitDialog customProgressDialog;
    /**
     * studyId is the type proposed for the next learned key. It is raised past any type already in
     * learnDrive before a learn command is sent. funid only holds the last value computed by
     * getAirFunid.
     */
    private int studyId = 603, funid = 00;
    /**
     * Remembered positions into the four arrays below. getAirFunid updates them from the current
     * labels and initOpenAir restores them on power-on, so the last settings come back when the
     * unit is turned on again.
     */
    private int modeindex = 0, speedindex = 0, dirindex = 0, tempindex = 0;
    private String[] stringModes = {"制冷", "自动", "制热", "抽湿", "送风"};
    private String[] stringSpeeds = {"自动", "高", "中", "低"};
    private String[] stringDirs = {"自动", "手动"};
    /**
     * Fifteen steps from 16 to 30. The array index, not the degree value, goes into the command
     * number.
     */
    private int[] intTemps = {16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30};
    /**
     * Entry chosen by the last long press. The receiver's delete-success branch reads its type
     * later, so it must stay set until that reply arrives.
     */
    KnowDrive knowDrivePositon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_air);
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this)
                .apply();
        // Both extras are read before initData, which needs knowDrive's name to request the item
        // list.
        knowDrive = (ItemsListBean) getIntent().getSerializableExtra("ItemCommandEvent");
        itemsBean = (ItemsListBean) getIntent().getSerializableExtra("ItemStateChangedEvent");
        // initial wires the views first. initData then creates knowController, which every click
        // handler uses.
        initial();
        initData();

    }


    @Override
    public void initial() {
        layoutAll = findViewById(R.id.layout_all);
        layoutTitle = findViewById(R.id.layout_title);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivSetting = findViewById(R.id.tv_setting);
        lvLearn = findViewById(R.id.lv_learn);
        ariLearnAdapter = new AriLearnAdapter(this);
        lvLearn.setAdapter(ariLearnAdapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(KnowAirActivity.this);
            }
        });
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePP();

            }
        });

        cpSsd = findViewById(R.id.cp_ssd);
        tvFengsuType = findViewById(R.id.tv_fengsu_type);
        tvMoshi = findViewById(R.id.tv_moshi);
        tvFengxiangType = findViewById(R.id.tv_fengxiang_type);
        ivKnowClose = findViewById(R.id.iv_know_close);
        // setOnClickListener keeps only the last listener, so the anonymous one above is replaced
        // here by the activity, whose tv_setting case also calls savePP.
        ivSetting.setOnClickListener(this);
        ivKnowClose.setOnClickListener(this);
        layoutMoshi = findViewById(R.id.layout_moshi);
        layoutFengsu = findViewById(R.id.layout_fengsu);
        layoutFengxiang = findViewById(R.id.layout_fengxiang);
        layoutJia = findViewById(R.id.layout_jia);
        layoutJian = findViewById(R.id.layout_jian);
        layoutXuexi = findViewById(R.id.layout_xuexi);
        layoutMoshi.setOnClickListener(this);
        layoutFengsu.setOnClickListener(this);
        layoutFengxiang.setOnClickListener(this);
        layoutJia.setOnClickListener(this);
        layoutJian.setOnClickListener(this);
        layoutXuexi.setOnClickListener(this);
        lvLearn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping a learned key sends the same command code as getAirFunid, with the
                // stored type as the parameter instead of a computed number. For example, an entry
                // "604:…" sends KnowStrUtil.hexToString(604).
                KnowDrive data = learnDrive.get(i);
                String value = ThingActivity.strKnowversion + "820001" + KnowStrUtil.hexToString(Integer.parseInt(data.getType()));
                String cs1 = KnowStrUtil.HexsToInt(KnowStrUtil.decodeHex("0B" + value));
                String s = "5555" + "0B" + ThingActivity.strKnowversion + "820001" + KnowStrUtil.hexToString(Integer.parseInt(data.getType())) + cs1;
                knowController.updateItem(itemsBean.getName(), s);
            }
        });

        lvLearn.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Kept in a field because both the dialog callback and the later delete reply need
                // it.
                knowDrivePositon = learnDrive.get(position);

                String[] items = {"修改按键名称", "删除当前按键"};
                DialogUtil.showListSelectorSelection(KnowAirActivity.this,
                        "", items, new OnListViewDialogListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Option 0 renames the key and keeps its type. Option 1 asks the
                                // device to delete that type; the local entry is removed only when
                                // the device confirms.
                                switch (position) {
                                    case 0:
                                        dialogToStudy(knowDrivePositon.getName(), knowDrivePositon.getType());

                                        break;
                                    case 1:
                                        saveDel(Integer.parseInt(knowDrivePositon.getType()));
                                        break;
                                }
                            }
                        });
                return true;
            }
        });
    }

    @Override
    public void initData() {
        /*广播*/
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.milador.smart.tablet.know");
        broadcastReceiver = new KnowBroadcastReceiver();
        // On API 33 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so only
        // broadcasts from this app reach it. Older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
        // Reuses the shared controller when one exists and otherwise creates one bound to this
        // activity. Either way the listener is pointed here, so update receives its results.
        knowController = KnowController.getInstance();
        if (knowController == null) {
            knowController = new KnowController(KnowAirActivity.this);
        }
        knowController.setmListener(this);
        knowController.getItems(knowDrive.getName());
    }

    /**
     * Rebuilds learnDrive from a fresh list. Each "type:name" string is split on ':' into a
     * KnowDrive; for example, "603:Fan" gives type "603" and name "Fan". If the group names are
     * null, learnDrive keeps its previous content and the adapter is given that.
     */
    private void updateList(ItemsListBean knowDrive) {
        List<String> list = knowDrive.getGroupNames();
        if (null != list) {
            // entries are "type:name"
            learnDrive = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String[] strings = list.get(i).split(":");
                KnowDrive knowDrive1 = new KnowDrive();
                knowDrive1.setType(strings[0]);
                knowDrive1.setName(strings[1]);
                learnDrive.add(knowDrive1);
            }
        }
        ariLearnAdapter.setObjects(learnDrive);
    }

    @Override
    protected void onDestroy() {
        // The controller is released before the receiver is unregistered, and both happen before
        // super.onDestroy.
        knowController.deleteController();
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(this, 0, 0);
                break;
            case R.id.iv_know_close:
                // When the unit is on, a tap powers it off. The icon switches back and a fixed off
                // command ("8200010100" after the version) is sent directly, without going through
                // getAirFunid. The labels keep their text.
                if (ifopen) {
                    ivKnowClose.setImageResource(R.mipmap.icon_air_open);
                    ifopen = false;
                    String value = ThingActivity.strKnowversion + "8200010100";
                    String cs1 = KnowStrUtil.HexsToInt(KnowStrUtil.decodeHex("0b" + value));
                    String s = "5555" + "0B" + value + cs1;
                    knowController.updateItem(itemsBean.getName(), s);
                } else {
                    // Powering on shows the hint toast only once per activity instance.
                    // initOpenAir then restores the remembered settings and sends them.
                    ifopen = true;
                    if (openHintShown == 0) {
                        Toast toast = null;
                        toast = Toast.makeText(KnowAirActivity.this,
                                getResources().getString(R.string.openHint),
                                Toast.LENGTH_LONG);
                        toast.show();
                        openHintShown = 1;
                    }
                    ivKnowClose.setImageResource(R.mipmap.icon_air_close);
                    initOpenAir();
                }
                break;
            case R.id.layout_moshi:  //模式  制冷0 自动1 制热2 抽湿3 送风4
                // Each tap moves the label to the next mode and wraps from the last (index 4) to
                // the first. If the label matches no mode, it is left unchanged, yet getAirFunid
                // still sends the current state.
                for (int i = 0; i < stringModes.length; i++) {
                    if (tvMoshi.getText().toString().trim().equals(stringModes[i])) {
                        if (i == 4) {
                            tvMoshi.setText(stringModes[0]);
                        } else {
                            tvMoshi.setText(stringModes[i + 1]);
                        }
                        break;
                    }
                }
                getAirFunid();
                break;
            case R.id.layout_fengsu: //风速  自动0 高1 中2 低3
                // Same cycling for the four fan speeds, wrapping from index 3 to 0.
                for (int i = 0; i < stringSpeeds.length; i++) {
                    if (tvFengsuType.getText().toString().trim().equals(stringSpeeds[i])) {
                        if (i == 3) {
                            tvFengsuType.setText(stringSpeeds[0]);
                        } else {
                            tvFengsuType.setText(stringSpeeds[i + 1]);
                        }
                        break;
                    }
                }
                getAirFunid();
                break;
            case R.id.layout_fengxiang: //风向 自动0 手动1
                // There are only two directions, so each tap toggles between them.
                for (int i = 0; i < stringDirs.length; i++) {
                    if (tvFengxiangType.getText().toString().trim().equals(stringDirs[i])) {
                        if (i == 1) {
                            tvFengxiangType.setText(stringDirs[0]);
                        } else {
                            tvFengxiangType.setText(stringDirs[i + 1]);
                        }
                        break;
                    }
                }
                getAirFunid();
                break;
            case R.id.layout_jia:
                // Raises the temperature one step. At 30 (index 14) nothing changes and nothing is
                // sent, so a command goes out only when the value moved.
                for (int i = 0; i < intTemps.length; i++) {
                    if (cpSsd.getValue() == intTemps[i]) {
                        if (i == 14) {
                            break;
                        } else {
                            cpSsd.setValue(intTemps[i + 1]);
                            getAirFunid();
                        }
                        break;
                    }
                }
                break;
            case R.id.layout_jian:
                // Mirror of the raise case: it stops at 16 (index 0) without sending.
                for (int i = 0; i < intTemps.length; i++) {
                    if (cpSsd.getValue() == intTemps[i]) {
                        if (i == 0) {
                            break;
                        } else {
                            cpSsd.setValue(intTemps[i - 1]);
                            getAirFunid();
                        }
                        break;
                    }
                }
                break;
            // Starts learning a new key. The wait dialog stays up until a reply broadcast
            // dismisses it.
            case R.id.layout_xuexi:
                getStudyAirFunid();
                break;
            case R.id.tv_setting:
                savePP();
                break;
        }
    }

    /**
     * Fixed null and false; this screen builds no save data through these hooks.
     */
    @Override
    public KnowDrive getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    class KnowBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast on the action lands here. Replies for other items are dropped by
            // comparing the child name with itemsBean's name.
            sseBean = (SseBean) intent.
                    getSerializableExtra("ItemStateChangedEvent");
            if (sseBean == null) {
                return;
            }
            if (!sseBean.getChildName().equals(itemsBean.getName())) {
                return;
            }

            Payload payload = sseBean.getPayload();
            if (payload == null) {
                return;
            }
            String info = payload.getValue();
            // Any reply for this item closes the learning wait dialog, whatever its command byte.
            if (customProgressDialog != null) {
                customProgressDialog.doDismiss();
            }

            if (!info.isEmpty()) {
                byte[] codes = KnowStrUtil.decodeHex(info);

                String sss = info + "==============";
                Log.e("Test1-----", sss);
                // Only frames of at least 12 bytes are inspected. Index 9 selects the reply kind
                // and the second-to-last byte carries the status. Statuses 0, 1 and 2 each have
                // their own toast, and other values show nothing.
                if (codes.length > 11) {
                    // Delete confirmed. The local entry is removed only on this reply, using
                    // knowDrivePositon from the long press.
                    if (codes[9] == (byte) 0x85) {
                        Toast.makeText(KnowAirActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        List<String> list = knowDrive.getGroupNames();
                        // Removes entries whose type equals the remembered type, then persists
                        // the list.
                        for (int i = list.size() - 1; i >= 0; i--) {
                            if (list.get(i).startsWith(knowDrivePositon.getType() + ":")) {
                                list.remove(i);
                            }
                        }
                        knowDrive.setGroupNames(list);
                        knowController.updateItemData(knowDrive);
                    }
                    if (codes[9] == (byte) (0x81)) {
                        if (codes[codes.length - 2] == 0) {
                            Toast.makeText(KnowAirActivity.this, "匹配成功", Toast.LENGTH_SHORT).show();
                        }
                        if (codes[codes.length - 2] == 1) {
                            Toast.makeText(KnowAirActivity.this, "红外码组匹配错误", Toast.LENGTH_SHORT).show();
                        }
                        if (codes[codes.length - 2] == 2) {
                            Toast.makeText(KnowAirActivity.this, "没有收到红外数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Learn reply. Status 0 opens the naming dialog with studyId as the type and a
                    // null name, so a new "studyId:name" entry is appended.
                    if (codes[9] == (byte) 0x83) {
                        if (codes[codes.length - 2] == 0) {
                            dialogToStudy(null, "" + studyId);
                        }
                        if (codes[codes.length - 2] == 1) {
                            Toast.makeText(KnowAirActivity.this, "学习失败", Toast.LENGTH_SHORT).show();
                        }
                        if (codes[codes.length - 2] == 2) {
                            Toast.makeText(KnowAirActivity.this, "存储器空间已满", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        }

    }

    /**
     * Per-instance flag that is 0 until the power-on hint toast has been shown once.
     */
    private int openHintShown = 0;

    /**
     * Restores labels and temperature from the remembered indices, shows the dial and sends the
     * state. The first power-on uses index 0 of each array and 16 degrees.
     */
    private void initOpenAir() {
        if (ifopen) {
            tvMoshi.setText(stringModes[modeindex]);
            tvFengsuType.setText(stringSpeeds[speedindex]);
            tvFengxiangType.setText(stringDirs[dirindex]);
            cpSsd.setValue(intTemps[tempindex]);
            cpSsd.setVisibility(View.VISIBLE);
            getAirFunid();
        } else {
            tvMoshi.setText("");
            tvFengsuType.setText("");
            tvFengxiangType.setText("");
            cpSsd.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Derives the command number as mode*120 + speed*15 + direction*60 + (temperature index + 3),
     * using the index of each matching label. A label that matches nothing adds 0 and leaves its
     * remembered index as it was. Example: mode index 1, speed index 2, direction index 1 and 24
     * degrees (index 8) give 120 + 30 + 60 + 11 = 221, which hexToString turns into the parameter.
     */
    private String getAirFunid() {
        funid = 0;
        int funsp = 0;
        for (int i = 0; i < stringSpeeds.length; i++) {
            if (tvFengsuType.getText().toString().trim().equals(stringSpeeds[i])) {
                speedindex = i;
                funsp = i * 15;
            }
        }
        int funmo = 0;
        for (int i = 0; i < stringModes.length; i++) {
            if (tvMoshi.getText().toString().trim().equals(stringModes[i])) {
                modeindex = i;
                funmo = i * 120;
            }
        }
        int fundir = 0;
        for (int i = 0; i < stringDirs.length; i++) {
            if (tvFengxiangType.getText().toString().trim().equals(stringDirs[i])) {
                dirindex = i;
                fundir = i * 60;
            }
        }
        int fuwd = 0;
        for (int i = 0; i < intTemps.length; i++) {
            if (cpSsd.getValue() == intTemps[i]) {
                tempindex = i;
                fuwd = i + 3;
            }
        }
        funid = funmo + funsp + fundir + fuwd;
        String value = ThingActivity.strKnowversion + "820001" + KnowStrUtil.hexToString(funid);
        // cs1 is computed over the prefix and the value but not over "5555", and it is appended
        // last.
        String cs1 = KnowStrUtil.HexsToInt(KnowStrUtil.decodeHex("0B" + value));
        String s = "5555" + "0B" + ThingActivity.strKnowversion + "820001" + KnowStrUtil.hexToString(funid) + cs1;
        knowController.updateItem(itemsBean.getName(), s);
        return s;
    }

    /**
     * Sends the "810001" command, which carries no parameter, with "09" as the prefix where the
     * commands with a parameter use "0B".
     */
    private void savePP() {
        String value = ThingActivity.strKnowversion + "810001";
        String cs1 = KnowStrUtil.HexsToInt(KnowStrUtil.decodeHex("09" + value));
        String s = "5555" + "09" + ThingActivity.strKnowversion + "810001" + cs1;
        knowController.updateItem(itemsBean.getName(), s);
    }

    private void getStudyAirFunid() {
        // The wait dialog is shown before sending, and the receiver dismisses it on the next reply
        // for this item.
        customProgressDialog = WaitDialog.show(this, "正在学习。。");

        if (learnDrive != null) {
            // Adds one to studyId and rescans while any stored type equals its current value.
            // studyId is never lowered while the activity lives.
            for (int i = 0; i < learnDrive.size(); i++) {
                // Example: with stored types 603 and 604, 603 matches and becomes 604, the scan
                // restarts and matches 604, giving 605, and a final clean scan leaves 605 to be
                // sent.
                if (Integer.parseInt(learnDrive.get(i).getType()) == studyId) {
                    studyId++;
                    i = -1;
                }
            }
        }
        // The learn command carries studyId as its parameter, in the same frame form as
        // getAirFunid.
        String value = ThingActivity.strKnowversion + "830001" + KnowStrUtil.hexToString(studyId);
        String cs1 = KnowStrUtil.HexsToInt(KnowStrUtil.decodeHex("0B" + value));
        String s = "5555" + "0B" + ThingActivity.strKnowversion + "830001" + KnowStrUtil.hexToString(studyId) + cs1;
        knowController.updateItem(itemsBean.getName(), s);
    }

    @Override
    public void update(int from, int event, Object o) {
        // Only source 0 is handled. Event 2 asks the controller to reload the items, and event 3
        // delivers them; only the first is used.
        if (from == 0) {
            switch (event) {
                case 2:
                    knowController.getItems(knowDrive.getName());
                    break;
                case 3:
                    List itemsBeans = (List) o;
                    //                    初始化列表
                    if (itemsBeans != null && itemsBeans.size() > 0) {
                        // Replaces knowDrive entirely, so later renames and deletes edit the
                        // freshly loaded group names.
                        knowDrive = (ItemsListBean) itemsBeans.get(0);
                        updateList(knowDrive);
                    }
                    break;
            }
        }
    }

    /**
     * A null name appends a new "type:name" entry. Otherwise every entry of that type is
     * rewritten with the new name. Empty input shows a toast and keeps the dialog open.
     */
    private void dialogToStudy(String name, String type) {

        InputDialog dialog = InputDialog.show(this, "设置按键名称", "设置一个好听的名字吧", "确定",
                new InputDialogOkButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog, String inputText) {
                        if (StringUtils.null2Length0(inputText).isEmpty()) {
                            ToastUtils.showLong("请输入按键名称");
                            return;
                        }
                        // Edits knowDrive's own list, creating one when it is missing, then saves
                        // the whole item through updateItemData.
                        List<String> stringList = knowDrive.getGroupNames();
                        if (stringList == null) {
                            stringList = new ArrayList<>();
                        }
                        if (learnDrive == null) {
                            learnDrive = new ArrayList<>();
                        }
                        if (name == null) {
                            stringList.add(type + ":" + inputText);
                        } else {
                            for (int i = 0; i < stringList.size(); i++) {
                                if (stringList.get(i).startsWith(type + ":")) {
                                    stringList.set(i, type + ":" + inputText);
                                }
                            }
                        }
                        knowDrive.setGroupNames(stringList);
                        knowController.updateItemData(knowDrive);
                        dialog.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // When renaming, the input starts with the current name.
        if (!StringUtils.null2Length0(name).isEmpty()) {
            dialog.setText(name);
        }

    }

    /**
     * Asks the device to delete the key of this type. The local list changes only when the 0x85
     * reply reaches the receiver.
     */
    private void saveDel(int type) {
        String value = ThingActivity.strKnowversion + "850001" + KnowStrUtil.hexToString(type);
        String cs1 = KnowStrUtil.HexsToInt(KnowStrUtil.decodeHex("0B" + value));
        String s = "5555" + "0B" + ThingActivity.strKnowversion + "850001" + KnowStrUtil.hexToString(type) + cs1;
        knowController.updateItem(itemsBean.getName(), s);
    }

}
