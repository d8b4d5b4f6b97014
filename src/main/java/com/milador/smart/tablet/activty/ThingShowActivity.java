/*
 * Shows one device and lets the user edit it. onCreate takes the ThingListBean passed as the
 * "ThisThing" extra and links each of its channels to the matching ItemsListBean from the app-wide
 * item list. setThingData draws the online state, icon and switches, choosing by the device type
 * taken from the UID, and setItemData then draws each linked channel's state on top. A broadcast
 * receiver applies status and item-state events to the same thingBean and redraws. Renames, switch
 * changes, deletes and power toggles go through the settings and thing controllers, whose replies
 * come back through update(), which dismisses the wait dialog and brings the shared MainApp lists
 * up to date.
 */
package com.milador.smart.tablet.activty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.milador.smart.tablet.widget.InputDialog;
import com.milador.smart.tablet.widget.SelectDialog;
import com.milador.smart.tablet.widget.WaitDialog;
import com.milador.smart.tablet.widget.listener.InputDialogOkButtonClickListener;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.pd.chocobar.ChocoBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备信息
 */
public class ThingShowActivity extends BaseActivty implements LogicUtils<ThingListBean>, ThingController.UpdateviewListener, ThingSettingsController.UpdateviewListener, View.OnClickListener {

    /**
     * Request code checked in onActivityResult; only results for this request code are acted on.
     */
    private static final int RESULTCODE = 1;
    /**
     * Result code that is both checked in onActivityResult and sent upward with setResult, so one
     * finish can pass back through several screens.
     */
    private static final int FINISH_TCODE = 2;
    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivSetting;
    private TextView tvIsOnline;
    private ImageView ivFcState;
    private TextView tvFcState;
    private LinearLayout layoutQuantity;
    private TextView tvQuantity;
    private BatteryView bvQuantity;
    private LinearLayout layoutErrorMsg;
    private Button btndelete;
    private Switch swpush;
    private Switch swmain;
    private TextView etname;
    private ImageView ivThing;
    private TextView tvThing;
    private LinearLayout layoutPower;
    private ImageView ivPower;
    private TextView tvPower;
    private ImageView ivState1;
    private TextView tvState1;
    private ImageView ivState2;
    private TextView tvState2;
    /**
     * Controllers come from their getInstance() when it returns one, otherwise a new one is built
     * in initData; in both cases this activity becomes the listener.
     */
    private ThingController mThingController;
    private ThingSettingsController mThingSettingsController;
    /**
     * The device on screen; it is replaced by the object returned in update and by the MainApp
     * copy in onActivityResult, and the receiver changes it in place.
     */
    private ThingListBean thingBean;
    /**
     * Captured from thingBean once in onCreate, with items linked to each channel; setItemData
     * walks this list.
     */
    private List<Channels> channelsList;
    /**
     * Set in setThingData from the second colon-separated part of the UID, for example
     * "x:smart_plug:y" gives "smart_plug".
     */
    private String uidType;//设备的类型
    /**
     * Last event read by the broadcast receiver.
     */
    private SseBean sseBean;
    private LinearLayout layoutAll;
    private LinearLayout layoutState;
    private ThingBroadcastReceiver broadcastReceiver;
    /**
     * Cached by setThingData so setItemData can pick grey icons while the device reports
     * "OFFLINE".
     */
    private String thingStatus;
    /**
     * Shown whenever a controller request starts and dismissed at the top of update, whatever the
     * reply type.
     */
    private WaitDialog waitDialog;
    /**
     * Reset to 0 when the user confirms a delete; update's deletion branch does its cleanup only
     * while this is 0 and then increments it, so later deletion callbacks skip the cleanup.
     */
    private int delPositon = 0;
    /**
     * Kept so that update can close the rename dialog only after the change succeeds.
     */
    private InputDialog inputDialog;

    /**
     * Builds the screen: colours the bars, loads the device, links items to channels, then
     * inflates the layout and fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar.newColorBuilder()
                .applyNav(true).statusColor(this.getResources().getColor(R.color.ic_launcher_background))
                .navColor(this.getResources().getColor(R.color.ic_launcher_background))
                .build(this).apply();
        // Without the app-wide device list there is nothing to show, so the activity finishes; the
        // return stops the rest of onCreate, and initData (and the receiver registration) never
        // runs.
        if (MainApp.getInstance().getThingListBeans() != null) {
            thingBean = (ThingListBean) getIntent().getSerializableExtra("ThisThing");
        } else {
            finish();
            return;
        }
        // Each channel is matched to an item by name, with ':' in the channel UID replaced by '_';
        // for example "a:b:c:switch" is compared with the item named "a_b_c_switch".
        channelsList = thingBean.getChannels();
        List<ItemsListBean> itemsListBeans = MainApp.getInstance().getItemsListBeans();
        if (channelsList != null) {
            for (int d = 0; d < channelsList.size(); d++) {
                Channels channels = channelsList.get(d);
                String replaceAll = RegexUtils.getReplaceAll(channels.getUid(), ":", "_");
                for (int h = 0; h < itemsListBeans.size(); h++) {
                    ItemsListBean itemsListBean = itemsListBeans.get(h);
                    if (replaceAll.equals(itemsListBean.getName())) {
                        channels.setItems(itemsListBean);
                        // Only the first item with that name is linked to the channel.
                        break;
                    }
                }
            }
        }
        // The layout must be inflated before initial() looks up views, and initial() must run
        // before initData() draws into them.
        setContentView(R.layout.activity_thing_show);
        initial();
        initData();
    }

    /**
     * 初始化控件
     */
    @Override
    public void initial() {
        layoutAll = findViewById(R.id.layout_all);
        layoutTitle = findViewById(R.id.layout_title);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivSetting = findViewById(R.id.iv_setting);
        tvIsOnline = findViewById(R.id.tv_is_online);
        ivFcState = findViewById(R.id.iv_fc_state);
        tvFcState = findViewById(R.id.tv_fc_state);
        layoutQuantity = findViewById(R.id.layout_quantity);
        tvQuantity = findViewById(R.id.tv_quantity);
        bvQuantity = findViewById(R.id.bv_quantity);
        layoutErrorMsg = findViewById(R.id.layout_error_msg);
        btndelete = findViewById(R.id.btn_delete);
        swpush = findViewById(R.id.sw_push);
        swmain = findViewById(R.id.sw_main);
        etname = findViewById(R.id.et_name);
        ivThing = findViewById(R.id.iv_thing);
        tvThing = findViewById(R.id.tv_thing);
        layoutPower = findViewById(R.id.layout_power);
        ivPower = findViewById(R.id.iv_power);
        tvPower = findViewById(R.id.tv_power);
        layoutState = findViewById(R.id.layout_state);
        ivState1 = findViewById(R.id.iv_state1);
        tvState1 = findViewById(R.id.tv_state1);
        ivState2 = findViewById(R.id.iv_state2);
        tvState2 = findViewById(R.id.tv_state2);
        // The back arrow goes through this activity's onClick switch; the other controls use their
        // own listeners.
        ivBack.setOnClickListener(this);
        etname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name opens an input dialog prefilled with the current name; a
                // non-empty entry is set as the label and sent with updateItem(..., true), while
                // the switches send false.
                inputDialog = InputDialog.show(ThingShowActivity.this, "设置设备名称", "设置一个好听的设备名字吧", new InputDialogOkButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog, String inputText) {
                        // On empty input only a toast is shown; the dialog stays open and nothing
                        // is sent.
                        if (!StringUtils.isEmpty(inputText)) {
                            ThingShowActivity.this.thingBean.setLabel("" + inputText);//重新赋值
                            // The dialog is not closed here; update closes it when the change is
                            // reported back.
                            mThingSettingsController.updateItem(ThingShowActivity.this.thingBean, true);
                            waitDialog = WaitDialog.show(ThingShowActivity.this, "拼命加载中。。。");
                        } else {
                            ToastUtils.showLong("请输入名称");
                        }
                    }
                }).setDefaultInputText("" + etname.getText());
            }
        });
        // Delete asks for confirmation first; confirming sends deleteThings for this device and
        // shows the wait dialog, and update then does the local cleanup.
        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog.show(ThingShowActivity.this,
                        "警告", "是否要删除当前设备？", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //删除
                                mThingSettingsController.deleteThings(thingBean);
                                // Lets update's deletion branch run its local cleanup once for
                                // this delete.
                                delPositon = 0;
                                waitDialog = WaitDialog.show(ThingShowActivity.this, "拼命加载中。。。");
                                dialogInterface.dismiss();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The receiver is registered in initData together with the controller setup, so it is only
        // unregistered when the controller is set; after the early finish in onCreate neither
        // exists.
        if (mThingController != null) {
            mThingController.destory();
            //注销监听
            mThingController.destory();
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Whether the controller comes from getInstance() or is built here, setmListener points it
        // at this activity, so its replies arrive in update.
        mThingSettingsController = ThingSettingsController.getInstance();
        if (mThingSettingsController == null) {
            mThingSettingsController = new ThingSettingsController(this);
        }
        mThingSettingsController.setmListener(this);
        mThingController = ThingController.getInstance();
        if (mThingController == null) {
            mThingController = new ThingController(this);
        }
        // Both actions reach the receiver, but onReceive only acts on intents with the things
        // action; intents with the other action are not handled there.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.milador.smart.tablet.things");
        mFilter.addAction("com.milador.smart.tablet.init.items");
        broadcastReceiver = new ThingBroadcastReceiver();
        registerReceiver(broadcastReceiver, mFilter);
        mThingController.setmListener(this);
        // setThingData must run before setItemData, because the item pass overwrites the icon and
        // text that the base pass sets for alarm-type devices.
        setThingData();
        setItemData();
    }


    /**
     * 给基本信息赋值
     */
    public void setThingData() {
        // With no UID the device type cannot be found, so nothing is drawn.
        if (thingBean.getUID() == null) {
            return;
        }
        // Assumes the UID has at least two colon-separated parts; the type picks the icon and
        // which panels are shown.
        uidType = thingBean.getUID().split(":")[1];
        tvTitle.setText(thingBean.getLabel());
        etname.setText(StringUtils.null2Length0(thingBean.getLabel()));
        // The listeners are removed before setChecked so that setting the state from data does not
        // send an update request; they are attached again afterwards.
        swmain.setOnCheckedChangeListener(null);
        swpush.setOnCheckedChangeListener(null);
        swmain.setChecked(thingBean.getConfiguration().isAtHome());
        swpush.setChecked(thingBean.getConfiguration().isDisablePushMsg());
        // Each user toggle writes the new value into the configuration and sends the whole bean
        // with updateItem(..., false).
        swpush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                waitDialog = WaitDialog.show(ThingShowActivity.this, "拼命加载中。。。");
                thingBean.getConfiguration().setDisablePushMsg(isCheck);//重新赋值
                mThingSettingsController.updateItem(thingBean, false);
            }
        });
        swmain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                thingBean.getConfiguration().setAtHome(isCheck);//重新赋值
                mThingSettingsController.updateItem(thingBean, false);
                waitDialog = WaitDialog.show(ThingShowActivity.this, "拼命加载中。。。");

            }
        });
        // Only the exact strings "OFFLINE" and "ONLINE" change the online label and colour; any
        // other status, or null (made "" by null2Length0), leaves them as they were.
        thingStatus = thingBean.getStatusInfo().getStatus();
        if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
            // Offline also shows a top bar with an error icon and the offline text, and the device
            // text is set to the label plus the offline suffix.
            ChocoBar.builder().setBackgroundColor(ContextCompat.getColor(this, R.color.color_thing_error_msg_bg))
                    .setTextSize(18)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                    .setTextTypefaceStyle(Typeface.BOLD)
                    .setText("已离线")
                    .setMaxLines(4)
                    .setIcon(R.mipmap.icon_error_iiiii)
                    .setActivity(this)
                    .setDuration(0)
                    .build()
                    .show();
            tvIsOnline.setText("离线");
            tvThing.setText(thingBean.getLabel() + "已离线");
            tvIsOnline.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
            // Online hides the error message area.
            layoutErrorMsg.setVisibility(View.GONE);
            tvIsOnline.setText("在线");
            tvIsOnline.setTextColor(getResources().getColor(R.color.color_thing_state_text_line));
        }
        // Resets the layout before choosing by type: the state row is hidden and the icon shown,
        // so only th_sensor and an online weather device show the row again.
        layoutState.setVisibility(View.GONE);
        ivThing.setVisibility(View.VISIBLE);
        // Each type shows a grey icon when offline and a coloured one when online; for other
        // statuses the icon is left as it was. The power area is only ever made visible here, so
        // types that do not set it keep the layout's visibility.
        if ("scene_panel".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_scene_panel_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_scene_panel_blue);
            }
            layoutPower.setVisibility(View.VISIBLE);
        } else if ("smart_plug".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_smart_socket_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_smart_socket_blue);
            }

            layoutPower.setVisibility(View.VISIBLE);
        } else if ("fire_sensor".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_smoke_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_smoke_blue);
            }
            layoutPower.setVisibility(View.VISIBLE);
        } else if ("switch_panel".equals(uidType) || "single_switch_panel".equals(uidType)
                || "switch".equals(uidType)
                || "mechanical_valve".equals(uidType) || "personal_emerg_button".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_switch_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_switch_blue);
            }
            layoutPower.setVisibility(View.VISIBLE);
        } else if ("carbon_monoxide".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_co_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_co_1);
            }
        } else if ("glass_break_detector".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_glass_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_glass_blue);
            }
        } else if ("illumination".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_light_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_light_blue);
            }
        } else if ("gas_sensor".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_gas_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_gas_blue);
            }
        } else if ("water_flow_sensor".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_flow_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_flow_blue);
            }
        } else if ("door_sensor".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_door_magnetic_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_door_magnetic);
            }
            layoutPower.setVisibility(View.VISIBLE);
        } else if ("warning_device".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_acousto_optic_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_acousto_optic);
            }
            layoutPower.setVisibility(View.VISIBLE);
        } else if ("motion_sensor".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_motion_detection_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_motion_detection_blue);
            }

        } else if ("water_sensor".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_water_level_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_water_level_blue);
            }
        } else if ("th_sensor".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_humiture_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_humiture_blue);
            }
            // Temperature and humidity icons go in the state row; the readings are filled in by
            // setItemData from the temperature and humidity channels.
            layoutState.setVisibility(View.VISIBLE);
            ivState1.setImageResource(R.mipmap.icon_temperature);
            ivState2.setImageResource(R.mipmap.icon_humidity);
        } else if ("blood_pressure_meter".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_blood_pressure_monitor_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_blood_pressure_monitor_blue);
            }
        } else if ("weather".equals(uidType)) {
            if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                ivThing.setImageResource(R.mipmap.icon_weather_sensor_gray);
            } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
                ivThing.setImageResource(R.mipmap.icon_weather_sensor_blue);
                // For weather the rainfall and wind row is shown only while online.
                layoutState.setVisibility(View.VISIBLE);
                ivState1.setImageResource(R.mipmap.icon_rainfall);
                ivState2.setImageResource(R.mipmap.icon_wind_speed);
            }
        }
    }

    /**
     * 给item赋值
     */
    public void setItemData() {
        // Same guard as setThingData, which also keeps uidType set before it is used below.
        if (thingBean.getUID() == null) {
            return;
        }
        for (int d = 0; d < channelsList.size(); d++) {
            Channels channels = channelsList.get(d);
            ItemsListBean itemsListBean = channels.getItems();
            // Channels with no linked item were not matched in onCreate and are skipped.
            if (itemsListBean == null) {
                continue;
            }
            // For example "a:b:c:batteryLevel" gives the channel name "batteryLevel".
            String[] split = channels.getUid().split(":");
            if ("tampered".equals(split[split.length - 1])) {
                // A state of "NULL" counts as normal: the tamper icon is hidden and the text shows
                // normal; any other value shows the alarm text in the alarm colour.
                boolean isZero = StringUtils.null2Length0(itemsListBean.getState()).equals("NULL");
                ivFcState.setVisibility(isZero ? View.GONE : View.VISIBLE);
                tvFcState.setText(isZero ? "正常" : "告警");
                tvFcState.setTextColor(isZero ? getResources().getColor(R.color.color_thing_state_text_line)
                        : getResources().getColor(R.color.colorPrimaryDark));
            }
            if ("lowBattery".equals(split[split.length - 1])) {//表示低电量
                // The battery area is shown only while the low-battery channel holds a value other
                // than "NULL".
                boolean isZero = StringUtils.null2Length0(itemsListBean.getState()).equals("NULL");
                layoutQuantity.setVisibility(isZero ? View.GONE : View.VISIBLE);
            }
            if ("batteryLevel".equals(split[split.length - 1])) {//表示电量
                if (StringUtils.null2Length0(itemsListBean.getState()).equals("NULL")) {
                    tvQuantity.setText("无数据");
                    bvQuantity.setPower(0);
                } else {
                    try {
                        // A numeric state such as "85" sets the battery view to 85 and the text to
                        // "85%"; a value that does not parse resets the view to 0 with a no-data
                        // text.
                        int i = Integer.parseInt(itemsListBean.getState());
                        bvQuantity.setPower(i);
                        tvQuantity.setText(i + "%");//重新赋值
                    } catch (Exception ex) {
                        tvQuantity.setText("无");
                        bvQuantity.setPower(0);
                        ex.fillInStackTrace();
                    }
                }
            }
            // For switchable types the power area's click listener is replaced on every draw with
            // one that sends the opposite of the current state, so "ON" gives a listener that
            // sends "OFF".
            if ("scene_panel".equals(uidType)
                    || "smart_plug".equals(uidType)
                    || "switch_panel".equals(uidType)
                    || "single_switch_panel".equals(uidType) || "switch".equals(uidType)) {
                if ("switch".equals(split[split.length - 1])) {//表示关闭或者打开
                    boolean isOpen = StringUtils.null2Length0(itemsListBean.getState()).equals("ON");
                    layoutPower.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), isOpen ? "OFF" : "ON"));
                    ivPower.setImageResource(isOpen ? R.mipmap.icon_on_blue : R.mipmap.icon_off_blue);
                    tvPower.setText(thingBean.getLabel() + "已" + (isOpen ? "开启" : "关闭"));
                }
            } else if ("fire_sensor".equals(uidType)
                    || "carbon_monoxide".equals(uidType)
                    || "gas_sensor".equals(uidType)
                    || "water_flow_sensor".equals(uidType)
                    || "motion_sensor".equals(uidType)
                    || "water_sensor".equals(uidType)
                    || "personal_emerg_button".equals(uidType)) {
                // Of this group, only gas_sensor and water_flow_sensor change the view from the
                // alarm channel; while offline only the grey icon is set, and the alarm text is
                // left as it was.
                if ("alarmstatus".equals(split[split.length - 1])) {
                    boolean isZero = StringUtils.null2Length0(itemsListBean.getState()).equals("NULL");
                    if ("gas_sensor".equals(uidType)) {
                        if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                            ivThing.setImageResource(R.mipmap.icon_gas_gray);
                        } else {
                            ivThing.setImageResource(isZero ? R.mipmap.icon_gas_blue : R.mipmap.icon_gas_red);
                            tvThing.setText(itemsListBean.getLabel() + "已" + (isZero ? "正常" : "告警"));
                        }
                    }
                    if ("water_flow_sensor".equals(uidType)) {
                        if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                            ivThing.setImageResource(R.mipmap.icon_flow_gray);
                        } else {
                            ivThing.setImageResource(isZero ? R.mipmap.icon_flow_blue : R.mipmap.icon_flow_red);
                            tvThing.setText(itemsListBean.getLabel() + "已" + (isZero ? "正常" : "告警"));
                        }
                    }

                }
            } else if ("glass_break_detector".equals(uidType)) {
                if ("alarmstatus".equals(split[split.length - 1])) {
                    boolean isZero = StringUtils.null2Length0(itemsListBean.getState()).equals("NULL");
                    if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
                        ivThing.setImageResource(R.mipmap.icon_glass_gray);
                    } else {
                        ivThing.setImageResource(isZero ? R.mipmap.icon_glass_blue : R.mipmap.icon_glass_red);
                        tvThing.setText(itemsListBean.getLabel() + "已" + (isZero ? "正常" : "告警"));
                    }
                }
            } else if ("illumination".equals(uidType)) {
                if ("illumination".equals(split[split.length - 1])) {
                    tvThing.setText(itemsListBean.getLabel() + "：" + itemsListBean.getState());
                }
            } else if ("door_sensor".equals(uidType)) {
                // The door sensor shows open or closed from its alarm channel but gets no click
                // listener.
                if ("alarmstatus".equals(split[split.length - 1])) {//表示关闭或者打开
                    boolean isOpen = StringUtils.null2Length0(itemsListBean.getState()).equals("ON");
                    ivPower.setImageResource(isOpen ? R.mipmap.icon_on_blue : R.mipmap.icon_off_blue);
                    tvPower.setText(thingBean.getLabel() + "已" + (isOpen ? "开启" : "关闭"));
                }
            } else if ("warning_device".equals(uidType)) {
                if ("warningDevice".equals(split[split.length - 1])) {//表示关闭或者打开
                    boolean isOpen = StringUtils.null2Length0(itemsListBean.getState()).equals("ON");
                    layoutPower.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), isOpen ? "OFF" : "ON"));
                    ivPower.setImageResource(isOpen ? R.mipmap.icon_on_blue : R.mipmap.icon_off_blue);
                    tvPower.setText(thingBean.getLabel() + "已" + (isOpen ? "开启" : "关闭"));
                }
            } else if ("mechanical_valve".equals(uidType)) {
                if ("mechanicalvalve".equals(split[split.length - 1])) {//表示关闭或者打开
                    boolean isOpen = StringUtils.null2Length0(itemsListBean.getState()).equals("ON");
                    layoutPower.setOnClickListener(new OnItemDoLisenner(itemsListBean.getName(), "OFF"));
                    ivPower.setImageResource(isOpen ? R.mipmap.icon_on_blue : R.mipmap.icon_off_blue);
                    tvPower.setText(thingBean.getLabel() + "已" + (isOpen ? "开启" : "关闭"));
                }
            } else if ("th_sensor".equals(uidType)) {
                // Temperature and humidity states are shown as raw strings.
                if ("temperature".equals(split[split.length - 1])) {
                    tvState1.setText(itemsListBean.getState());
                } else if ("humidity".equals(split[split.length - 1])) {
                    tvState2.setText(itemsListBean.getState());
                }
            } else if ("weather".equals(uidType)) {
                // Weather shows normal or alarm from the alarm channel, the wind value in the
                // first state slot, and the rain value with a "cm" suffix in the second.
                if ("alarmstatus".equals(split[split.length - 1])) {
                    boolean isZero = StringUtils.null2Length0(itemsListBean.getState()).equals("NULL");
                    tvThing.setText(itemsListBean.getLabel() + "已" + (isZero ? "正常" : "告警"));
                } else if ("wind".equals(split[split.length - 1])) {
                    tvState1.setText(itemsListBean.getLabel() + ":" + itemsListBean.getState());
                } else if ("rain".equals(split[split.length - 1])) {
                    tvState2.setText(itemsListBean.getLabel() + ":" + itemsListBean.getState() + "cm");
                }
            }
        }
    }

    @Override
    public ThingListBean getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    /**
     * 设备及item状态变化的广播接收
     */
    class ThingBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Events are ignored until a device is loaded.
            if (thingBean == null) {
                return;
            }
            if (intent.getAction().equals("com.milador.smart.tablet.things")) {
                // The event can arrive under either of two extra keys, so the status key is tried
                // first and the item key second.
                sseBean = (SseBean) intent.getSerializableExtra("ThingStatusInfoEvent");
                if (sseBean == null) {
                    sseBean = (SseBean) intent.getSerializableExtra("ItemStateChangedEvent");
                }
                if (sseBean.getType().equals("ThingStatusInfoEvent")) {//表示状态信息，为离线或者在线
                    Payload payload = sseBean.getPayload();
                    if (payload == null) {
                        return;
                    }
                    // Status events are matched by comparing the event's child name with the
                    // device's bridge UID.
                    if (!thingBean.getBridgeUID().equals(sseBean.getChildName())) {//不匹配返回
                        return;
                    }
                    // An unchanged status (null counts as "") is skipped, so no redraw and no
                    // repeat of the offline bar.
                    if (StringUtils.null2Length0(thingBean.getStatusInfo().getStatus())
                            .equals(StringUtils.null2Length0(payload.getStatus()))) {//如果一致则不进行后续操作
                        return;
                    }
                    thingBean.getStatusInfo().setStatus(payload.getStatus());
                    thingBean.getStatusInfo().setStatusDetail(payload.getStatusDetail());//重新赋值
                    // A status change redraws only the base info; the channel states are left as
                    // they are.
                    setThingData();
                } else if (sseBean.getType().equals("ItemStateEvent")) {//表示item状态
                    Payload payload = sseBean.getPayload();
                    if (payload == null) {
                        return;
                    }
                    boolean isFlag = false;
                    // The first channel whose linked item name equals the event's child name is
                    // updated, and null values are stored as "".
                    for (int a = 0; a < thingBean.getChannels().size(); a++) {
                        if (thingBean.getChannels().get(a).getItems() == null
                                || !sseBean.getChildName().equals(thingBean.getChannels().get(a).getItems().getName())) {//不匹配则继续
                            continue;
                        }
                        if (!StringUtils.null2Length0(thingBean.getChannels().get(a).getItems().getState())
                                .equals(StringUtils.null2Length0(payload.getValue()))) {//状态不一致时才重新赋值
                            thingBean.getChannels().get(a).getItems().setState(StringUtils.null2Length0(payload.getValue()));
                        }
                        // A match marks the event as handled even when the state was unchanged, so
                        // setItemData still runs.
                        isFlag = true;
                        break;
                    }
                    if (isFlag) {
                        setItemData();
                    }
                }
            }

        }

    }


    /**
     * Click listener that holds an item name and the state to send, both taken when the view was
     * last drawn, so one tap sends one fixed command.
     */
    class OnItemDoLisenner implements View.OnClickListener {
        String name;
        String msg;

        public OnItemDoLisenner(String name, String msg) {
            this.name = name;
            this.msg = msg;
        }

        @Override
        public void onClick(View view) {
            updateItem(name, msg);
        }
    }

    /**
     * Sends a single item state command; no wait dialog is shown for it here.
     */
    private void updateItem(String itemName, String state) {
        mThingController.updateItem(itemName, state);
    }

    /**
     * Reply from either controller; only the second argument is checked. Every reply first
     * dismisses any wait dialog, and the Intent built here is only used as the result in the
     * deletion branch.
     */
    @Override
    public void update(int ttype, int type, Object object) {
        if (waitDialog != null) {
            waitDialog.doDismiss();
        }
        Intent intent = new Intent();
        switch (type) {
            case 5://配置修改成功
                if (inputDialog != null) {
                    inputDialog.doDismiss();
                }
                // Case 5 closes the rename dialog, takes the returned bean as the device, and
                // writes it into each MainApp entry with the same UID, since the loop does not
                // stop at the first match; only the base info is then redrawn.
                thingBean = (ThingListBean) object;
                ToastUtils.showLong("修改成功");
                List<ThingListBean> thingListBeans = MainApp.getInstance().getThingListBeans();
                if (thingListBeans != null) {
                    for (int a = 0; a < thingListBeans.size(); a++) {
                        if (thingBean.getUID().equals(thingListBeans.get(a).getUID())) {
                            MainApp.getInstance().getThingListBeans().set(a, thingBean);//重新赋值
                        }
                    }
                }
                setThingData();//刷新
                break;
            case 6:
                // Case 6 runs the local cleanup after a delete, once per confirmed delete because
                // of delPositon.
                if (MainApp.getInstance().getThingListBeans() != null) {
                    if (delPositon == 0) {
                        // Loops over a copy so that entries can be removed from the real MainApp
                        // list without shifting the indexes being walked.
                        List<ThingListBean> delthingBeans = new ArrayList<>();
                        delthingBeans.addAll(MainApp.getInstance().getThingListBeans());
                        for (int a = 0; a < delthingBeans.size(); a++) {
                            ThingListBean dthingBean = delthingBeans.get(a);//目标，需要删除的数据
                            String[] dstring = dthingBean.getUID().split(":");//分割要删除的UID
                            String[] tstring = thingBean.getUID().split(":");//分割当前的UID
                            // Only UIDs with exactly three colon-separated parts are compared; any
                            // other UID is left alone.
                            if (dstring.length == 3 && tstring.length == 3) {//判断内容为三组数据
                                boolean flag1 = dstring[0].equals(tstring[0]);//判断第一段一致
                                boolean flag2 = dstring[1].equals(tstring[1]);//判断设备类型一致
                                // When the current device type is infrared_forward, this runs for
                                // each three-part entry, before the match test below: for the
                                // entry's first channel item, every app-wide item whose name
                                // contains that item name plus "_" is deleted through the
                                // controller and removed from the local list by name.
                                if (tstring[1].equals("infrared_forward")) {//转发器则特殊删除
                                    List<Channels> channelsList = dthingBean.getChannels();
                                    if (channelsList != null) {
                                        Channels channels = channelsList.get(0);
                                        if (channels.getItems() != null) {
                                            ItemsListBean items = channels.getItems();
                                            List<ItemsListBean> itemsListBeans = MainApp.getInstance().getItemsListBeans();
                                            List<ItemsListBean> isDelItemBean = new ArrayList<>();
                                            isDelItemBean.addAll(itemsListBeans);
                                            for (int b = 0; b < isDelItemBean.size(); b++) {
                                                ItemsListBean itemsListBean = isDelItemBean.get(b);
                                                if (StringUtils.null2Length0(itemsListBean.getName()).contains(items.getName() + "_")) {
                                                    mThingSettingsController.deleteItem(itemsListBean);
                                                    List<ItemsListBean> UserItemsListBean = MainApp.getInstance().getItemsListBeans();
                                                    for (int e = 0; e < UserItemsListBean.size(); e++) {//遍历删除本地item数据
                                                        if (StringUtils.null2Length0(isDelItemBean.get(b).getName()).equals(UserItemsListBean.get(e).getName())) {
                                                            UserItemsListBean.remove(e);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                                // An entry is deleted when the first part and the type are the
                                // same and the last four characters of the third part are the
                                // same; for example "z:switch:AB12CD34" matches
                                // "z:switch:XY99CD34". Math.max makes a part shorter than four
                                // characters compare as a whole. The current device matches
                                // itself, so it is removed too.
                                if (flag1 && flag2 && dstring[2].substring(Math.max(0, dstring[2].length() - 4)).equals(tstring[2].substring(Math.max(0, tstring[2].length() - 4)))) {//表示同类型
                                    mThingSettingsController.deleteThings(dthingBean);
                                    // Only the first local entry with that UID is removed.
                                    for (int e = 0; e < MainApp.getInstance().getThingListBeans().size(); e++) {//遍历删除本地数据
                                        if (MainApp.getInstance().getThingListBeans().get(e).getUID().equals(dthingBean.getUID())) {
                                            MainApp.getInstance().getThingListBeans().remove(e);//从本地移除数据
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Later deletion callbacks skip the cleanup until the next confirmed delete
                    // resets this to 0.
                    delPositon++;
                }
                // Sets result 3 for the caller and finishes ThingSettingActivity, not this
                // activity; the caller's handling of 3 closes the screen above.
                setResult(3, intent);
                ActivityUtils.finishActivity(ThingSettingActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is routed here; it finishes this activity.
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(this, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, even with a known result code.
        if (data == null) {
            return;
        }
        // A FINISH_TCODE result for RESULTCODE reloads the device from MainApp by UID and redraws
        // its base info, so changes made on the child screen show here.
        if (resultCode == FINISH_TCODE) {
            if (requestCode == RESULTCODE) {
                List<ThingListBean> datas = MainApp.getInstance().getThingListBeans();
                if (datas != null) {
                    for (int k = 0; k < datas.size(); k++) {
                        if (thingBean.getUID().equals(datas.get(k).getUID())) {
                            thingBean = datas.get(k);//重新赋值
                        }
                    }
                }
                setThingData();
            }
        } else if (resultCode == 3) {
            if (requestCode == RESULTCODE) {
                Intent intent = new Intent();
                setResult(FINISH_TCODE, intent);
                ActivityUtils.finishActivity(ThingActivity.class, false);
            }
        }
    }
}
