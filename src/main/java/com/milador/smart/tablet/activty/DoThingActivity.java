/*
 * Shows one smart-home device, passed in as the "ThisThing" intent extra, and lets the user send
 * commands to it. onCreate links each of the device's channels to the app-wide item whose name
 * matches the channel uid. It then sets the layout, binds views in initial, and in initData gets a
 * ThingController and registers a broadcast receiver. setThingData picks the control panel from
 * the device UID and its online status. setItemData walks the linked items to show tamper, battery
 * and control state, and wires buttons and the seek bar to send commands through the controller.
 * The receiver writes server events into the shared thingBean and re-runs the matching render
 * method.
 */
package com.milador.smart.tablet.activty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.Channels;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.Payload;
import com.milador.smart.tablet.bean.SseBean;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.controller.ThingController;
import com.milador.smart.tablet.controller.ThingSettingsController;
import com.milador.smart.tablet.widget.BatteryView;
import com.milador.smart.tablet.widget.BubbleSeekBar;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.pd.chocobar.ChocoBar;

import java.util.List;

/**
 * Of the implemented callbacks, only View.OnClickListener.onClick does work here; the LogicUtils
 * methods return fixed values and update has an empty body.
 */
public class DoThingActivity extends BaseActivty implements LogicUtils<ThingListBean>, ThingController.UpdateviewListener, View.OnClickListener, ThingSettingsController.UpdateviewListener {

    /**
     * Request code passed to startActivityForResult when the settings screen is opened from the
     * setting icon.
     */
    private static final int RESULTCODE = 1;
    private static final int FINISH_TCODE = 2;
    private RelativeLayout layoutTitle;         //标题布局
    private ImageView ivBack;                   //返回
    private TextView tvTitle;                   //标题
    private ImageView ivSetting;                //设置

    /**
     * Registered in initData and unregistered in onDestroy; it stays null if onCreate finishes
     * early, which the null check in onDestroy allows for.
     */
    private ThingBroadcastReceiver broadcastReceiver;
    private TextView tvIsOnline;
    private LinearLayout layoutQuantity;
    private TextView tvQuantity;
    private BatteryView bvQuantity;
    private LinearLayout layoutErrorMsg;
    private ImageView ivFcState;
    private TextView tvFcState;
    private LinearLayout layoutMenu;

    private LinearLayout layoutFreshAir;          //新风页面
    private LinearLayout layoutAirLowSpeed;       //新风低速
    private LinearLayout layoutAirMiddleSpeed;    //新风中速
    private LinearLayout layoutAirHighSpeed;      //新风高速
    private LinearLayout layoutAirStopSpeed;      //新风停止

    private LinearLayout layoutSecurity;            //安防页面
    private LinearLayout layoutProtectionSecurity;  //安防布防
    private LinearLayout layoutRemovalSecurity;     //安防撤防
    private LinearLayout layoutHomeSecurity;        //安防在家
    private LinearLayout layoutSosSecurity;         //安防求救

    private LinearLayout layoutAll;
    private LinearLayout layoutState;   //设备状态显示页面
    private ImageView ivState1;           //状态一图标
    private TextView tvState1;            //状态一标题
    private ImageView ivState2;           //状态二图标
    private TextView tvState2;            //状态二标题

    private BubbleSeekBar isbCurtainControl;        //窗帘控制
    private LinearLayout layoutCurtain;             //窗帘控制布局

    private LinearLayout layoutOnCurtain;           //开
    private LinearLayout layoutStopCurtain;         //停止
    private LinearLayout layoutOffCurtain;          //关

    private ImageView ivThing;                   //设备图片
    private TextView tvThing;                    //设备简单描述

    private LinearLayout layoutPower;            //电源
    private ImageView ivPower;                   //图标
    private TextView tvPower;                    //描述

    /**
     * Set in initData to the shared controller instance, or a new one when none exists; every
     * command the screen sends goes through its updateItem.
     */
    private ThingController mThingController;

    /**
     * The device shown on this screen; the receiver changes its status and item states in place,
     * and setThingData and setItemData read them back on each redraw.
     */
    private ThingListBean thingBean;

    /**
     * Taken from thingBean.getChannels() in onCreate; each entry gets its matching item attached
     * there, and setItemData reads those items.
     */
    private List<Channels> channelsList;
    private ItemsListBean itemsBean;

    /**
     * Second ':'-separated segment of the device UID, set in setThingData; e.g. "x:curtain:1"
     * gives "curtain". It picks the panel in setThingData and the control wiring in setItemData.
     */
    private String uidType;
    private String thingStatus;
    /**
     * The last server event the receiver read from a broadcast.
     */
    private SseBean sseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Colours the status and navigation bars before any content is set.
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background)) // 状态栏颜色
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this)
                .apply();

        // If the app-wide thing list is null, the screen finishes and returns before
        // setContentView, so no views, controller or receiver are created.
        if (MainApp.getInstance().getThingListBeans() != null) {
            thingBean = (ThingListBean) getIntent().getSerializableExtra("ThisThing");
        } else {
            finish();
            return;
        }

        // 查找到与设备对应的 items
        channelsList = thingBean.getChannels();
        // App-wide item list that each channel uid is matched against; the inner loop calls size()
        // on it.
        List<ItemsListBean> itemsListBeans = MainApp.getInstance().getItemsListBeans();
        // 如果设备通道不为空
        if (channelsList != null) {
            // For a channel uid "a:b:c" the item name searched for is "a_b_c". The break keeps the
            // first item with that exact name, so later duplicates are ignored. A channel with no
            // match keeps its items unchanged, and setItemData skips it when that is null.
            for (int i = 0; i < channelsList.size(); i++) {
                String uid = channelsList.get(i).getUid();
                // 把 uid 中的 : 全部改为 _
                String itemName = RegexUtils.getReplaceAll(uid, ":", "_");
                for (int j = 0; j < itemsListBeans.size(); j++) {
                    // 如果其一模一样
                    if (itemName.equals(itemsListBeans.get(j).getName())) {
                        // 关联对应的 item
                        channelsList.get(i).setItems(itemsListBeans.get(j));
                        break;
                    }
                }
            }
        }

        // The layout must be set before initial looks up views, and initial must run before
        // initData, because the render methods write into those views.
        setContentView(R.layout.activity_do_thing);
        initial();
        initData();
    }

    @Override
    public void initial() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivSetting = (ImageView) findViewById(R.id.iv_setting);
        tvIsOnline = (TextView) findViewById(R.id.tv_is_online);
        ivFcState = (ImageView) findViewById(R.id.iv_fc_state);
        tvFcState = (TextView) findViewById(R.id.tv_fc_state);
        layoutQuantity = (LinearLayout) findViewById(R.id.layout_quantity);
        tvQuantity = (TextView) findViewById(R.id.tv_quantity);
        bvQuantity = (BatteryView) findViewById(R.id.bv_quantity);
        layoutErrorMsg = (LinearLayout) findViewById(R.id.layout_error_msg);
        layoutMenu = (LinearLayout) findViewById(R.id.layout_menu);

        layoutFreshAir = (LinearLayout) findViewById(R.id.layout_fresh_air);
        layoutAirLowSpeed = (LinearLayout) findViewById(R.id.layout_air_low_speed);
        layoutAirMiddleSpeed = (LinearLayout) findViewById(R.id.layout_air_middle_speed);
        layoutAirHighSpeed = (LinearLayout) findViewById(R.id.layout_air_high_speed);
        layoutAirStopSpeed = (LinearLayout) findViewById(R.id.layout_air_stop_speed);

        layoutSecurity = (LinearLayout) findViewById(R.id.layout_security);
        layoutProtectionSecurity = (LinearLayout) findViewById(R.id.layout_protection_security);
        layoutRemovalSecurity = (LinearLayout) findViewById(R.id.layout_removal_security);
        layoutHomeSecurity = (LinearLayout) findViewById(R.id.layout_home_security);
        layoutSosSecurity = (LinearLayout) findViewById(R.id.layout_sos_security);

        isbCurtainControl = (BubbleSeekBar) findViewById(R.id.isb_curtain_control);
        layoutCurtain = (LinearLayout) findViewById(R.id.layout_curtain);

        layoutOnCurtain = (LinearLayout) findViewById(R.id.layout_on_curtain);
        layoutStopCurtain = (LinearLayout) findViewById(R.id.layout_stop_curtain);
        layoutOffCurtain = (LinearLayout) findViewById(R.id.layout_off_curtain);

        ivThing = (ImageView) findViewById(R.id.iv_thing);
        tvThing = (TextView) findViewById(R.id.tv_thing);

        layoutPower = (LinearLayout) findViewById(R.id.layout_power);
        ivPower = (ImageView) findViewById(R.id.iv_power);
        tvPower = (TextView) findViewById(R.id.tv_power);

        layoutState = (LinearLayout) findViewById(R.id.layout_state);
        ivState1 = (ImageView) findViewById(R.id.iv_state1);
        tvState1 = (TextView) findViewById(R.id.tv_state1);
        ivState2 = (ImageView) findViewById(R.id.iv_state2);
        tvState2 = (TextView) findViewById(R.id.tv_state2);

        // A null label is shown as an empty string; setThingData later sets the label again
        // without this conversion.
        tvTitle.setText(StringUtils.null2Length0(thingBean.getLabel()));

        ivBack.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Reuses an existing controller if one exists; setmListener then registers this activity
        // for its callbacks.
        mThingController = ThingController.getInstance();
        if (mThingController == null) {
            mThingController = new ThingController(this);
        }
        mThingController.setmListener(this);
        //注册广播接收者
        IntentFilter intentFilter = new IntentFilter();
        // onReceive only acts on the things action; an intent with the init.items action reaches
        // it and returns without changing anything.
        intentFilter.addAction("com.milador.smart.tablet.things");
        intentFilter.addAction("com.milador.smart.tablet.init.items");
        broadcastReceiver = new DoThingActivity.ThingBroadcastReceiver();
        registerReceiver(broadcastReceiver, intentFilter);

        // setThingData must run first because it sets uidType. setItemData reads uidType to choose
        // which control buttons to wire, so with it still null no controls would be bound.
        setThingData();
        setItemData();
    }

    public void setThingData() {
        // Without a UID the method returns before uidType is set, so no panel is shown and
        // setItemData wires no controls. Tamper and battery state are still shown.
        if (thingBean.getUID() == null){
            return;
        }
        // E.g. "mqtt:fan_panel:01" gives "fan_panel".
        uidType = thingBean.getUID().split(":")[1];
        tvTitle.setText(thingBean.getLabel());

        // Every branch below compares the status through null2Length0, so a null status matches
        // neither "OFFLINE" nor "ONLINE".
        thingStatus = thingBean.getStatusInfo().getStatus();

        // OFFLINE shows a ChocoBar message and the offline text in the alarm colour. ONLINE hides
        // the error layout and shows the online text. Any other status, such as "UNKNOWN", leaves
        // these views as they were. Each call with an OFFLINE status builds and shows another
        // ChocoBar.
        if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
            ChocoBar.builder()
                    .setBackgroundColor(ContextCompat.getColor(DoThingActivity.this, R.color.color_thing_error_msg_bg))
                    .setTextSize(18.0F)
                    .setTextColor(ContextCompat.getColor(DoThingActivity.this, R.color.colorPrimaryDark))
                    .setTextTypefaceStyle(2)
                    .setText("已离线")
                    .setMaxLines(4)
                    .setIcon(R.mipmap.icon_error_iiiii)
                    .setActivity(DoThingActivity.this)
                    .setDuration(0)
                    .build()
                    .show();
            tvIsOnline.setText("离线");
            tvIsOnline.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
            layoutErrorMsg.setVisibility(View.GONE);
            tvIsOnline.setText("在线");
            tvIsOnline.setTextColor(getResources().getColor(R.color.color_thing_state_text_line));
        }

        // Resets the state layout to hidden and the device image to shown; the window and curtain
        // branches below may hide the image again.
        layoutState.setVisibility(View.GONE);
        ivThing.setVisibility(View.VISIBLE);

        // Window and curtain devices hide the image while offline and show the seek bar and the
        // on/stop/off buttons. Remote-control and fan devices keep the image and switch between
        // gray and blue icons. This method only sets panels VISIBLE and never hides them.
        if ("window".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setVisibility(View.GONE);
                tvThing.setText("离线");
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setVisibility(View.VISIBLE);
                tvThing.setText(thingBean.getLabel() + "已在线");
                ivThing.setImageResource(R.mipmap.icon_window_open_blue);
            }
            isbCurtainControl.setVisibility(View.VISIBLE);
            layoutCurtain.setVisibility(View.VISIBLE);
        } else if ("curtain".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setVisibility(View.GONE);
                tvThing.setText("离线");
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setVisibility(View.VISIBLE);
                tvThing.setText(thingBean.getLabel() + "已在线");
                ivThing.setImageResource(R.mipmap.icon_curtain_open);
            }
            isbCurtainControl.setVisibility(View.VISIBLE);
            layoutCurtain.setVisibility(View.VISIBLE);
        } else if ("remote_control".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_remote_control_gray);
                tvThing.setText("离线");
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_remote_control_blue);
                tvThing.setText(thingBean.getLabel() + "已在线");
            }
            layoutSecurity.setVisibility(View.VISIBLE);
        } else if ("fan_panel".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_fresh_air_gray);
                tvThing.setText("离线");
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_fresh_air_blue);
                tvThing.setText(thingBean.getLabel() + "已在线");
            }
            layoutFreshAir.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called at start-up and again by the receiver after an item state change. Each run re-reads
     * every linked item's state and replaces the click listeners with new ones for the same item
     * names.
     */
    public void setItemData() {
        if (channelsList == null) {
            return;
        }
        // The loop index is named type, but it is only a position in channelsList.
        for (int type = 0; type < channelsList.size(); type++) {
            Channels channels = channelsList.get(type);

            ItemsListBean itemsListBean = channels.getItems();
            // Channels that onCreate could not link to an item are skipped.
            if (itemsListBean == null) {
                continue;
            }
            String uid = channels.getUid();
            // The last ':'-separated segment of the channel uid names the item's role; e.g.
            // "x:y:batteryLevel" ends in "batteryLevel".
            String[] s = uid.split(":");

            // A state of "NULL" counts as normal: the icon is hidden and the text shows the normal
            // colour. Any other value counts as an alarm, including a null state, since
            // null2Length0 turns it into "" rather than "NULL".
            if ("tampered".equals(s[s.length - 1])) {
                //防拆状态 NULL ON
                boolean b = StringUtils.null2Length0(itemsListBean.getState()).equals("NULL");

                ivFcState.setVisibility(b ? View.GONE : View.VISIBLE);
                tvFcState.setText(b ? "正常" : "告警");
                tvFcState.setTextColor(b ? getResources().getColor(R.color.color_thing_state_text_line) : getResources().getColor(R.color.colorPrimaryDark));
            }

            // "NULL" hides the battery layout; any other value, including a null state, shows it.
            if ("lowBattery".equals(s[s.length - 1])) {
                //低电量状态 NULL ON
                boolean b = StringUtils.null2Length0(itemsListBean.getState()).equals("NULL");
                layoutQuantity.setVisibility(b ? View.GONE : View.VISIBLE);
            }

            // "NULL" shows a no-data text and zero power. "75" sets the battery view to 75 and
            // shows "75%". A non-integer such as "75.5", or a null state, makes parseInt throw,
            // and the handler shows "无" with zero power.
            if ("batteryLevel".equals(s[s.length - 1])) {
                // 电池信息
                if (StringUtils.null2Length0(itemsListBean.getState()).equals("NULL")) {
                    tvQuantity.setText("无数据");
                    bvQuantity.setPower(0);
                } else {
                    try {
                        int integer = Integer.parseInt(itemsListBean.getState());

                        bvQuantity.setPower(integer);
                        tvQuantity.setText(integer + "%");
                    } catch (Exception e) {
                        tvQuantity.setText("无");
                        bvQuantity.setPower(0);
                        e.fillInStackTrace();
                    }
                }
            }

            // For window devices only the item whose uid ends in "windowControl" is used. The seek
            // bar sends its value on release, and the three buttons send "ON", "STOP" or "OFF" to
            // that item by name.
            if ("window".equals(uidType)) {
                if ("windowControl".equals(s[s.length - 1])) {
                    //打开墙窗帘和水平窗帘
                    //关闭墙窗帘和水平窗帘
                    //窗帘打开到（0~100）
                    //停止打开墙窗帘和水平窗帘

                    updateCurtainControl(itemsListBean.getName());

                    layoutOnCurtain.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "ON"));
                    layoutStopCurtain.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "STOP"));
                    layoutOffCurtain.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "OFF"));


                    // Known states map to a closed, opened or stopped text. A numeric state such
                    // as "40" shows the label plus "打开到：40". Anything else, such as "", shows a
                    // prompt to operate the device.
                    if ("OFF".equals(StringUtils.null2Length0(itemsListBean.getState()))) {
                        tvThing.setText(thingBean.getLabel() + "已关闭");
                    } else if ("ON".equals(StringUtils.null2Length0(itemsListBean.getState()))) {
                        tvThing.setText(thingBean.getLabel() + "已开启");
                    } else if ("STOP".equals(StringUtils.null2Length0(itemsListBean.getState()))) {
                        tvThing.setText(thingBean.getLabel() + "已停止");
                    } else {
                        try {
                            int integer = Integer.parseInt(itemsListBean.getState());
                            tvThing.setText(thingBean.getLabel() + "打开到：" + integer);
                        } catch (NumberFormatException e) {
                            tvThing.setText("请对设备进行操作");
                        }
                    }
                }
            } else if ("curtain".equals(uidType)) {
                // Same handling as the window branch, applied to the item whose uid ends in
                // "curtainControl".
                if ("curtainControl".equals(s[s.length - 1])) {
                    //打开墙窗帘和水平窗帘
                    //关闭墙窗帘和水平窗帘
                    //窗帘打开到（0~100）
                    //停止打开墙窗帘和水平窗帘

                    updateCurtainControl(itemsListBean.getName());

                    layoutOnCurtain.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "ON"));
                    layoutStopCurtain.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "STOP"));
                    layoutOffCurtain.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "OFF"));


                    if ("OFF".equals(StringUtils.null2Length0(itemsListBean.getState()))) {
                        tvThing.setText(thingBean.getLabel() + "已关闭");
                    } else if ("ON".equals(StringUtils.null2Length0(itemsListBean.getState()))) {
                        tvThing.setText(thingBean.getLabel() + "已开启");
                    } else if ("STOP".equals(StringUtils.null2Length0(itemsListBean.getState()))) {
                        tvThing.setText(thingBean.getLabel() + "已停止");
                    } else {
                        try {
                            int integer = Integer.parseInt(itemsListBean.getState());
                            tvThing.setText(thingBean.getLabel() + "打开到：" + integer);
                        } catch (NumberFormatException e) {
                            tvThing.setText("请对设备进行操作");
                        }
                    }
                }
            } else if ("remote_control".equals(uidType)) {
                // For remote-control devices the four security buttons send the codes "00" to "03"
                // to the item whose uid ends in "remoteControl"; its state is not displayed.
                if ("remoteControl".equals(s[s.length - 1])) {
                    //布防
                    //撤防
                    //在家
                    //求救

                    //点击布防
                    layoutProtectionSecurity.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "00"));
                    //点击撤防
                    layoutRemovalSecurity.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "01"));
                    //点击在家
                    layoutHomeSecurity.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "02"));
                    //点击求救
                    layoutSosSecurity.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "03"));
                }
            } else if ("fan_panel".equals(uidType)) {
                // For fan panels the low, middle, high and stop buttons send "00" to "03" to the
                // item whose uid ends in "fanControl".
                if ("fanControl".equals(s[s.length - 1])) {
                    //低档风速
                    //中档风速
                    //高档风速
                    //停止风速

                    //点击低速
                    layoutAirLowSpeed.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "00"));
                    //点击中速
                    layoutAirMiddleSpeed.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "01"));
                    //点击高速
                    layoutAirHighSpeed.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "02"));
                    //点击停止
                    layoutAirStopSpeed.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "03"));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the controller and unregisters the receiver before the superclass teardown;
        // both checks allow for an early finish in onCreate.
        if (mThingController != null) {
            mThingController.destory();
        }
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        // Back finishes without a transition animation. Setting opens the settings screen with the
        // same device as "ThisThing", request code RESULTCODE and no enter or exit animation.
        switch (v.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(DoThingActivity.this, false);
                break;
            case R.id.iv_setting:
                Intent intent = new Intent(DoThingActivity.this, ThingSettingActivity.class);
                intent.putExtra("ThisThing", thingBean);
                ActivityUtils.startActivityForResult(DoThingActivity.this, intent, RESULTCODE, 0, 0);
                break;
        }

    }

    /**
     * No data to save; the screen only sends commands.
     */
    @Override
    public ThingListBean getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    @Override
    public void update(int which, int dateType, Object value) {

    }


    // 点击物品作出反应
    class OnItemDoLisenner implements View.OnClickListener {
        /**
         * name is the item that receives the command; msg is the value sent, e.g. "ON" or "02".
         */
        String name, msg;

        public OnItemDoLisenner(String name, String msg) {
            this.name = name;
            this.msg = msg;
        }

        @Override
        public void onClick(View v) {
            updateItem(name, msg);
        }
    }

    /**
     * Every button command goes to the controller as an item name and a value string.
     */
    private void updateItem(String name, String msg) {
        mThingController.updateItem(name, msg);
    }

    /**
     * Replaces any earlier seek-bar listener. Only getProgressOnFinally sends anything, so values
     * during a drag are not sent; a final progress of 60 is sent as "60".
     */
    private void updateCurtainControl(final String name) {
        isbCurtainControl.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                                          boolean fromUser) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                                             boolean fromUser) {
                mThingController.updateItem(name, progress + "");
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }
        });
    }

    // 用于接收通知的广播接收器
    class ThingBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Events are ignored until a device is bound.
            if (thingBean == null) {
                return;
            }
            // 接收到广播通知后刷新界面
            if (intent.getAction().equals("com.milador.smart.tablet.things")) {
                // The event is read from the "ThingStatusInfoEvent" extra, or the
                // "ItemStateChangedEvent" extra if the first is absent. The event's own type field
                // then chooses the branch below.
                sseBean = (SseBean) intent.getSerializableExtra("ThingStatusInfoEvent");
                if (sseBean == null) {
                    sseBean = (SseBean) intent.getSerializableExtra("ItemStateChangedEvent");
                }
                // A status event applies only when the device's bridge UID equals the event's
                // child name and the new status differs from the stored one. Repeat events with
                // the same status therefore cause no redraw and no new offline message.
                if (sseBean.getType().equals("ThingStatusInfoEvent")) {
                    Payload payload = sseBean.getPayload();
                    if (payload == null) {
                        return;
                    }
                    if (!thingBean.getBridgeUID().equals(sseBean.getChildName())) {
                        return;
                    }
                    if (StringUtils.null2Length0(thingBean.getStatusInfo().getStatus()).equals(StringUtils.null2Length0(payload.getStatus()))) {
                        return;
                    }
                    thingBean.getStatusInfo().setStatus(payload.getStatus());
                    thingBean.getStatusInfo().setStatusDetail(payload.getStatusDetail());
                    setThingData();
                } else if (sseBean.getType().equals("ItemStateEvent")) {
                    Payload payload = sseBean.getPayload();
                    if (payload == null) {
                        return;
                    }
                    boolean need = false;
                    int p = 0;
                    while (p < thingBean.getChannels().size()) {
                        if (!sseBean.getChildName().equals(thingBean.getChannels().get(p).getItems().getName())) {
                            p++;
                            continue;
                        }
                        if (!StringUtils.null2Length0(thingBean.getChannels().get(p).getItems().getState()).equals(StringUtils.null2Length0(payload.getValue()))) {
                            thingBean.getChannels().get(p).getItems().setState(StringUtils.null2Length0(payload.getValue()));
                        }
                        need = true;
                        break;
                    }
                    if (need) {
                        setItemData();
                    }
                }
            }
        }
    }
}
