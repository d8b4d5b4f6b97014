/*
 * Shows one device, read from the "ThisThing" extra, and lets the user control it. setData walks
 * the device's channels and picks the widgets to show from the parts of each channel UID and the
 * item type. It fills those widgets from the item state and wires each control so that user input
 * becomes a ThingController.updateItem(name, value) call. New state comes in through a broadcast
 * receiver that is live between onResume and onPause; changed item states are written into
 * channelsList and a handler message reruns initial(), which rebuilds the whole screen. For an
 * infrared_forward channel the same item carries a hex command exchange: a version query, adding,
 * renaming and deleting sub-devices whose names end in _AIR, _TV or _STB, and chunked sending of
 * binDatas, with controller results folded into MainApp's item list through update().
 */
package com.milador.smart.tablet.activty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.adapter.ColorPickerAdapter;
import com.milador.smart.tablet.adapter.KnowDriveAdapter;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.Channels;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.KnowDrive;
import com.milador.smart.tablet.bean.Payload;
import com.milador.smart.tablet.bean.SseBean;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.broadcast.OnListViewDialogListener;
import com.milador.smart.tablet.controller.ThingController;
import com.milador.smart.tablet.util.KnowStrUtil;
import com.milador.smart.tablet.util.ThingUtils;
import com.milador.smart.tablet.util.UIGlobalDef;
import com.milador.smart.tablet.widget.BubbleSeekBar;
import com.milador.smart.tablet.widget.EditknowDialog;
import com.milador.smart.tablet.widget.HorizontalListView;
import com.milador.smart.tablet.widget.InputDialog;
import com.milador.smart.tablet.widget.SelectDialog;
import com.milador.smart.tablet.widget.ThingImageView;
import com.milador.smart.tablet.widget.WaitDialog;
import com.milador.smart.tablet.widget.dialogutil.DialogUtil;
import com.milador.smart.tablet.widget.keyboard.SecurityEditText;
import com.milador.smart.tablet.widget.listener.InputDialogOkButtonClickListener;
import com.milador.smart.tablet.widget.swiview.SwitchMultiButton;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.flask.colorpicker.slider.OnValueChangedListener;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * des:产品界面
 */
public class ThingActivity extends BaseActivty implements LogicUtils<ThingListBean>, ThingController.UpdateviewListener {
    /**
     * Static, so a version read once survives across instances of this activity. setData fills it
     * only while it is empty, addKnow refuses to go on until it is set, and every command builder
     * embeds it verbatim.
     */
    static public String strKnowversion = "";//版本号
    /**
     * Request code used when opening the settings screen; onActivityResult acts only on results
     * that carry this code.
     */
    private static final int RESULTCODE = 1;//REQUEST code
    /**
     * Result code from settings: 2 means reload this thing from MainApp and rebuild, while 3
     * (FINISH_TCODE + 1) means report 2 to our own caller and close.
     */
    private static final int FINISH_TCODE = 2;//REQUEST finish
    /**
     * The only message code the handler acts on; posting it reruns initial(), which rebuilds every
     * view from thingBean and channelsList.
     */
    private static final int INT_INIT_ACTIVITY = 0x01;//init activity
    private static final int INT_INIT_PP_KNOW_DRIVE = 0x02;//初始化红外信息
    private RelativeLayout layouttitle, layoutCurtainControl;
    private ImageView ivsetting, ivback;
    private BubbleSeekBar sbCurtainControl, isbCurtainControl, isbThermostatSetpoint;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private TextView tvstate5, tvstate3, tvthisstate, tvstate4, tvLastOpened, tvdetail, tvstate2, tvstate1, tvtitle, tvAlarmstatus1, tvPm1Number, tvPm1State, tvPm2Number, tvPm2State, tvTemperatureNumber, tvTemperatureState, tvHumidityNumber, tvHumidityState, tvSightnessSlider, tvAlphaSlider, tvOpenAndClose, tvPm1Type, tvPm2Type, tvTemperatureType, tvHumidityType, tvRemoteControl,
            tvThermostatSetpoint, tvThermostatLock, tvThermostatFanmode, tvThermostatSystemmode, tvThermostatLocaltemp, tvThermostatLocaltempName;
    private LinearLayout layoutAlarmstatus1, layoutLock, layoutAll, layoutColorPicker, layoutOpenAndClose, layoutEnvironment, layoutPm1Sensor, layoutPm2Sensor, layoutTemperature, layoutHumidity, layoutRemoteControl, layoutThermostat;
    private Switch swOpenAndClose, swThermostatLock;
    private ThingImageView ivAlarmstatus1;
    private Button btnLock, btnLockOpen;
    private SwitchMultiButton tsCurtainControl, tsRemoteControl, tsThermostatFanmode, tsThermostatSystemmode;
    private RadioGroup rgSwichType;
    private SecurityEditText setLock;
    private ThingController mThingController;
    private ColorPickerView colorPickerView;
    private HorizontalListView hlvColorPicker;
    private ColorPickerAdapter pickerAdapter;
    private ListView gvKnow;
    private FloatingActionButton fabKnowAdd;
    private KnowDriveAdapter knowDriveAdapter;
    private EditText txtInput;
    /**
     * Byte arrays sent in 56-byte chunks by OTA. datelen indexes the array being sent and nowLen
     * counts how many of its chunks have gone out so far.
     */
    private List<byte[]> binDatas = new ArrayList<>();
    /**
     * Kept so that both its own cancel button and update() event type 2 can dismiss it.
     */
    private EditknowDialog addKnowDriveDialog;
    /**
     * isFirst limits the version query to one send per instance. intDelPosition and
     * intDelPositionType record the long-pressed sub-device, and -1 means none is picked.
     */
    private int nowLen = 0, datelen = 0, isFirst = 0, intDelPosition = -1, intDelPositionType = -1;
    /**
     * Reassigned to each channel's item while setData loops, then set back to knowItemBean at the
     * end. setKnowData, the list click handlers and the command builders later read its name, so
     * they target the infrared_forward item.
     */
    private ItemsListBean itemsBean;
    /**
     * The infrared_forward channel's item, remembered so that itemsBean can be restored after the
     * channel loop.
     */
    private ItemsListBean knowItemBean;
    private SseBean sseBean;
    /**
     * Current device; replaced by UID match on a settings result, and its status is changed in
     * place by the receiver.
     */
    private ThingListBean thingBean;
    /**
     * Created each time the add dialog builds its content. Its type ("1", "2" or "3") comes from
     * the radio group and is read by soveKnow and by the reply handling in setData.
     */
    private KnowDrive editDrive;
    private WaitDialog waitKnowDialog;
    private boolean isAllDel = false;
    private View btnSelectPositive;
    /**
     * Items from MainApp whose names contain the infrared item name plus "_". setKnowData rebuilds
     * it, and the click handlers index it by list position.
     */
    private List<ItemsListBean> knowItems;
    private ThingBroadcastReceiver broadcastReceiver;
    private TextView txtKnowBy;
    /**
     * Channels of thingBean. onCreate and onActivityResult set it before initial() runs, because
     * setData iterates it and the receiver writes new states into its items.
     */
    List<Channels> channelsList;
    /**
     * 消息发送
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Posted by the receiver and by onActivityResult after they change channel data. It
            // reruns initial() on the thread that created the handler, which is the one
            // constructing the activity.
            if (msg.what == INT_INIT_ACTIVITY) {
                initial();
            }
        }
    };

    /**
     * 界面初始化
     *
     * @param savedInstanceState Bundle数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen closes at once when MainApp has no thing list, and returns before
        // channelsList is set, so initial() never runs without a thingBean.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thing);
        UltimateBar.newColorBuilder().applyNav(true).statusColor(getResources().getColor(R.color.ic_launcher_background)).navColor(getResources().getColor(R.color.ic_launcher_background)).build(this).apply();
        if (MainApp.getInstance().getThingListBeans() != null) {
            thingBean = (ThingListBean) getIntent().getSerializableExtra("ThisThing");
        } else {
            this.finish();
            return;
        }
        // Must come before initial(), because setData loops over channelsList.
        channelsList = thingBean.getChannels();
        initial();
        initData();
    }

    /**
     * 初始化视图控件
     */
    @Override
    public void initial() {
        // initial() runs on first show and again on every refresh, so view lookups, adapters and
        // listeners are recreated each time. The shared controller is reused when one exists,
        // otherwise one is created, and registering this activity routes controller results to
        // update().
        mThingController = ThingController.getInstance();
        if (mThingController == null) {
            mThingController = new ThingController(this);
        }
        mThingController.setmListener(this);
        tvstate5 = (TextView) findViewById(R.id.tv_state5);
        tvstate4 = (TextView) findViewById(R.id.tv_state4);
        tvstate3 = (TextView) findViewById(R.id.tv_state3);
        tvstate2 = (TextView) findViewById(R.id.tv_state2);
        tvstate1 = (TextView) findViewById(R.id.tv_state1);
        tvdetail = (TextView) findViewById(R.id.tv_detail);
        tvthisstate = (TextView) findViewById(R.id.tv_this_state);

        layouttitle = (RelativeLayout) findViewById(R.id.layout_title);
        ivsetting = (ImageView) findViewById(R.id.iv_setting);
        tvtitle = (TextView) findViewById(R.id.tv_title);
        ivback = (ImageView) findViewById(R.id.iv_back);
        layoutAlarmstatus1 = (LinearLayout) findViewById(R.id.layout_alarmstatus1);
        ivAlarmstatus1 = (ThingImageView) findViewById(R.id.iv_alarmstatus1);
        tvAlarmstatus1 = (TextView) findViewById(R.id.tv_alarmstatus1);

        layoutAll = (LinearLayout) findViewById(R.id.layout_all);

        layoutColorPicker = (LinearLayout) findViewById(R.id.layout_color_picker);
        colorPickerView = (ColorPickerView) findViewById(R.id.color_picker_view);
        lightnessSlider = (LightnessSlider) findViewById(R.id.v_lightness_slider);
        alphaSlider = (AlphaSlider) findViewById(R.id.v_alpha_slider);
        tvSightnessSlider = (TextView) findViewById(R.id.tv_lightness_slider);
        tvAlphaSlider = (TextView) findViewById(R.id.tv_alpha_slider);

        layoutCurtainControl = (RelativeLayout) findViewById(R.id.layout_curtain_control);
        sbCurtainControl = (BubbleSeekBar) findViewById(R.id.sb_curtain_control);

        layoutOpenAndClose = (LinearLayout) findViewById(R.id.layout_open_and_close);
        tvOpenAndClose = (TextView) findViewById(R.id.tv_open_and_close);
        swOpenAndClose = (Switch) findViewById(R.id.sw_open_and_close);

        layoutEnvironment = (LinearLayout) findViewById(R.id.layout_environment);
        layoutPm1Sensor = (LinearLayout) findViewById(R.id.layout_pm1_sensor);
        tvPm1Number = (TextView) findViewById(R.id.tv_pm1_number);
        tvPm1State = (TextView) findViewById(R.id.tv_pm1_state);
        tvPm1Type = (TextView) findViewById(R.id.tv_pm1_type);
        layoutPm2Sensor = (LinearLayout) findViewById(R.id.layout_pm2_sensor);
        tvPm2Number = (TextView) findViewById(R.id.tv_pm2_number);
        tvPm2State = (TextView) findViewById(R.id.tv_pm2_state);
        tvPm2Type = (TextView) findViewById(R.id.tv_pm2_type);
        layoutTemperature = (LinearLayout) findViewById(R.id.layout_temperature);
        tvTemperatureNumber = (TextView) findViewById(R.id.tv_temperature_number);
        tvTemperatureState = (TextView) findViewById(R.id.tv_temperature_state);
        tvTemperatureType = (TextView) findViewById(R.id.tv_temperature_type);
        layoutHumidity = (LinearLayout) findViewById(R.id.layout_humidity);
        tvHumidityNumber = (TextView) findViewById(R.id.tv_humidity_number);
        tvHumidityState = (TextView) findViewById(R.id.tv_humidity_state);
        tvHumidityType = (TextView) findViewById(R.id.tv_humidity_type);

        layoutRemoteControl = (LinearLayout) findViewById(R.id.layout_remote_control);
        tvRemoteControl = (TextView) findViewById(R.id.tv_remote_control);
        tsRemoteControl = (SwitchMultiButton) findViewById(R.id.ts_remote_control);
        tsCurtainControl = (SwitchMultiButton) findViewById(R.id.ts_curtain_control);
        isbCurtainControl = (BubbleSeekBar) findViewById(R.id.isb_curtain_control);

        layoutThermostat = (LinearLayout) findViewById(R.id.layout_thermostat);
        tvThermostatLocaltempName = (TextView) findViewById(R.id.tv_thermostat_localtemp_name);
        tvThermostatLocaltemp = (TextView) findViewById(R.id.tv_thermostat_localtemp);
        tvThermostatSetpoint = (TextView) findViewById(R.id.tv_thermostat_setpoint);
        isbThermostatSetpoint = (BubbleSeekBar) findViewById(R.id.isb_thermostat_setpoint);
        tvThermostatLock = (TextView) findViewById(R.id.tv_thermostat_lock);
        swThermostatLock = (Switch) findViewById(R.id.sw_thermostat_lock);
        tvThermostatFanmode = (TextView) findViewById(R.id.tv_thermostat_fanmode);
        tsThermostatFanmode = (SwitchMultiButton) findViewById(R.id.ts_thermostat_fanmode);
        tvThermostatSystemmode = (TextView) findViewById(R.id.tv_thermostat_systemmode);
        tsThermostatSystemmode = (SwitchMultiButton) findViewById(R.id.ts_thermostat_systemmode);

        hlvColorPicker = (HorizontalListView) findViewById(R.id.lv_color_picker);
        btnLock = (Button) findViewById(R.id.btn_lock);
        btnLockOpen = (Button) findViewById(R.id.btn_lock_open);
        gvKnow = (ListView) findViewById(R.id.gv_know);
        // Hidden by default; setData shows the list again only for an infrared_forward channel.
        gvKnow.setVisibility(View.GONE);
        fabKnowAdd = (FloatingActionButton) findViewById(R.id.fab_know_add);
        // Fresh adapters on every rebuild. setKnowData later fills knowDriveAdapter, and initColor
        // refills the saved-color strip each time.
        knowDriveAdapter = new KnowDriveAdapter(this);
        gvKnow.setAdapter(knowDriveAdapter);
        pickerAdapter = new ColorPickerAdapter(this);
        hlvColorPicker.setAdapter(pickerAdapter);
        pickerAdapter.initColor();
        setLock = (SecurityEditText) findViewById(R.id.set_lock);
        layoutLock = (LinearLayout) findViewById(R.id.layout_lock);
        tvLastOpened = (TextView) findViewById(R.id.tv_last_opened);

        //返回键
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen, with no transition animation.
                ActivityUtils.finishActivity(ThingActivity.this, false);
            }
        });
        //进入设置页面
        ivsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current thing to settings; its result returns to onActivityResult
                // under RESULTCODE.
                Intent intent = new Intent(ThingActivity.this, ThingSettingActivity.class);
                intent.putExtra("ThisThing", thingBean);
                ActivityUtils.startActivityForResult(ThingActivity.this, intent, RESULTCODE, 0, 0);
            }
        });
        //删除颜色
        hlvColorPicker.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Removes the long-pressed saved color. Returning false does not consume the long
                // press.
                pickerAdapter.removeColor(position);
                return false;
            }
        });
        //格式化颜色
        hlvColorPicker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a saved color loads it into the picker.
                colorPickerView.setColor(pickerAdapter.getItem(position), true);
            }
        });

        lightnessSlider.setOnValueChangedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                // Display-only handlers. The "####.##" pattern keeps at most two decimals, so
                // 0.456 shows as "0.46". colorPicker replaces the lightness handler and
                // setAlphaSlider replaces the alpha handler when a matching channel exists.
                DecimalFormat decimalFormat = new DecimalFormat("####.##");
                tvSightnessSlider.setText(decimalFormat.format(value));
            }
        });

        alphaSlider.setOnValueChangedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                DecimalFormat decimalFormat = new DecimalFormat("####.##");
                tvAlphaSlider.setText(decimalFormat.format(value));
            }
        });
        //数据初始化
        setData();
    }

    /**
     * 初始化数据集合
     */
    private void setData() {
        // Rebuilds the screen from thingBean: the title, the online status, then one pass over
        // channelsList. Each channel UID is split on ":" and matched by its last part, often
        // together with uids[1] and the item type. Example: a UID "a:gas_sensor:b:alarmstatus"
        // gives uids[1] = "gas_sensor" and a last part of "alarmstatus". Most sections are only
        // switched to VISIBLE here, so a section shown once stays shown across rebuilds.
        tvtitle.setText(thingBean.getLabel());
        //显示设备状态
        String str_status = thingBean.getStatusInfo().getStatus();
        // Any other status, null included, leaves the previous text in place.
        if (StringUtils.null2Length0(str_status).equals("OFFLINE")) {
            tvthisstate.setText(R.string.str_type_offline);
        } else if (StringUtils.null2Length0(str_status).equals("REMOVING")) {
            tvthisstate.setText("删除中");
        } else if (StringUtils.null2Length0(str_status).equals("ONLINE")) {
            tvthisstate.setText(R.string.str_type_online);
        }
        for (int i = 0; i < channelsList.size(); i++) {
            Channels channels = channelsList.get(i);
            itemsBean = channels.getItems();
            String[] uids = channels.getUid().split(":");
            // Smart-lock id: shown as label:state when the last part is "id", uids[1] contains
            // "smart_lock" and the item is a Number.
            if (uids[uids.length - 1].equals("id") && uids[1].contains("smart_lock") && itemsBean.getType().equals("Number")) {
                tvdetail.setVisibility(View.VISIBLE);
                tvdetail.setText(channels.getLabel() + ":" + itemsBean.getState());
            }
            if (uids[uids.length - 1].equals("tampered")) {
                if (itemsBean.getType().equals("Switch")) {
                    // null2Length0 turns a null state into "", so only the literal state "NULL"
                    // counts as normal (正常). Every other value, null included, shows the alarm
                    // text (告警) on the alarm background.
                    boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                    tvstate1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    tvstate1.setBackgroundResource(ischeck ? R.drawable.bg_thing_detail_state_lift : R.drawable.bg_thing_detail_state_sos_lift);
                    tvstate1.setVisibility(View.VISIBLE);
                }
            } else if (uids[uids.length - 1].equals("batteryLevel")) {
                if (itemsBean.getType().equals("Number")) {
                    // Shows the state first and the item label after it, unlike the other status
                    // chips.
                    tvstate2.setText(itemsBean.getState() + ":" + itemsBean.getLabel());
                    tvstate2.setBackgroundResource(R.drawable.bg_thing_detail_state_right);
                    tvstate2.setVisibility(View.VISIBLE);
                }
            } else if (uids[uids.length - 1].equals("lowBattery")) {
                if (itemsBean.getType().equals("Switch")) {
                    boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                    tvstate3.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    tvstate3.setBackgroundResource(ischeck ? R.drawable.bg_thing_detail_state_lift : R.drawable.bg_thing_detail_state_sos_lift);
                    tvstate3.setVisibility(View.VISIBLE);
                }
            } else if (uids[uids.length - 1].equals("lastOpened")) {
                if (itemsBean.getType().equals("DateTime")) {
                    // A "NULL" state shows 暂无 (none yet); any other value is shown as it is.
                    boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                    tvLastOpened.setText(channels.getLabel() + ":" + (ischeck ? "暂无" : itemsBean.getState()));
                    tvLastOpened.setVisibility(View.VISIBLE);
                }
            }
            // Every alarmstatus branch writes to the same single alarm row (layoutAlarmstatus1,
            // ivAlarmstatus1, tvAlarmstatus1), so when several channels match, the last one in
            // channelsList wins. The branches differ only in their icon pair and follow the same
            // "NULL" means normal rule.
            if (uids[uids.length - 1].equals("alarmstatus")) {
                if (uids[1].equals("gas_sensor")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_smoke_blue, R.mipmap.icon_smoke_gray);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }
                if (uids[1].equals("personal_emerg_button")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_acousto_optic, R.mipmap.icon_acousto_optic_gray);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }
                if (uids[1].equals("carbon_monoxide")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_co_1, R.mipmap.icon_co_gray);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }
                if (uids[1].equals("weather")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_co_1, R.mipmap.icon_co_gray);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }
                if (uids[1].equals("glass_break_detector")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_glass_blue, R.mipmap.icon_glass_red);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }
                if (uids[1].equals("door_sensor")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_door_magnetic_gray, R.mipmap.icon_door_magnetic);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }
                if (uids[1].equals("smart_plug")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_smart_socket_gray, R.mipmap.icon_smart_socket_blue);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }
                // Uses contains rather than equals, so any uids[1] with switch_panel inside it
                // matches.
                if (uids[1].contains("switch_panel")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_switch_gray, R.mipmap.icon_switch_blue);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }
                if (uids[1].equals("scene_panel")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_scene_panel_gray, R.mipmap.icon_scene_panel_blue);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }
                if (uids[1].equals("dimmer_switch")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_switch_gray, R.mipmap.icon_switch_blue);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }
                if (uids[1].equals("dimmer_light")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_acousto_optic_gray, R.mipmap.icon_acousto_optic);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }
                if (uids[1].equals("fire_sensor")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_smoke_blue, R.mipmap.icon_smoke_gray);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }
                if (uids[1].equals("motion_sensor")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_motion_detection_gray, R.mipmap.icon_motion_detection_blue);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }
                if (uids[1].equals("water_sensor")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_water_level_gray, R.mipmap.icon_water_level_blue);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }
                if (uids[1].equals("warning_device")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean ischeck = StringUtils.null2Length0(itemsBean.getState()).equals("NULL");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(ischeck);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_sos_gray, R.mipmap.icon_sos_blue);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (ischeck ? "正常" : "告警"));
                    }
                }

            }
            //color color_light
            if (uids[uids.length - 1].equals("color")) {
                // The state is three comma-separated numbers passed straight to Color.HSVToColor
                // in that order. A state that fails to split or parse leaves the picker as it was,
                // and the listener is still attached below.
                if (itemsBean.getType().equals("Color")) {
                    layoutColorPicker.setVisibility(View.VISIBLE);
                    try {
                        String[] colors = itemsBean.getState().split(",");
                        int color = Color.HSVToColor(new float[]{Float.parseFloat(colors[0]), Float.parseFloat(colors[1]), Float.parseFloat(colors[2])});
                        //获取Color
                        colorPickerView.setColor(color, true);
                    } catch (Exception e) {
                    }
                    // Attaches the picker listener once and points it at this item's name.
                    colorPicker(itemsBean.getName());
                }
            }
            //colorTemperature color_light|alpha_Slider
            if (uids[uids.length - 1].equals("colorTemperature")) {
                if (itemsBean.getType().equals("Dimmer")) {
                    layoutColorPicker.setVisibility(View.VISIBLE);
                    try {
                        // The state is divided by 100, so "50" sets the slider to 0.5. An
                        // unparsable state is ignored but setAlphaSlider still wires the slider.
                        float f = Float.parseFloat(itemsBean.getState()) / 100;
                        alphaSlider.onValueChanged(f);
                        tvAlphaSlider.setText(UIGlobalDef.string2Format(f + "", "##.##"));
                    } catch (Exception e) {
                    }
                    setAlphaSlider(itemsBean.getName());
                }
            }
            //power
            if (uids[uids.length - 1].equals("power")) {
                // Only "ON" checks the switch; null or any other value leaves it unchecked.
                // setPower then sends user toggles as ON or OFF.
                layoutOpenAndClose.setVisibility(View.VISIBLE);
                tvOpenAndClose.setText(itemsBean.getLabel() + ":");
                boolean p = StringUtils.null2Length0(itemsBean.getState()).equals("ON");
                swOpenAndClose.setChecked(p);
                setPower(itemsBean.getName());
            }
            //switch
            if (uids[uids.length - 1].equals("switch")) {
                // Tapping the row sends the opposite of the current state: ON sends "OFF", and
                // anything else sends "ON". The value is fixed until the next rebuild.
                if (uids[1].contains("switch_panel") || uids[1].contains("smart_plug")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean p = StringUtils.null2Length0(itemsBean.getState()).equals("ON");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(p);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_switch_gray, R.mipmap.icon_switch_blue);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (p ? "开启" : "关闭"));
                        onClickToView(layoutAlarmstatus1, itemsBean.getName(), p ? "OFF" : "ON");
                    }
                }
                if (uids[1].contains("scene_panel")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean p = StringUtils.null2Length0(itemsBean.getState()).equals("ON");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(p);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_switch_gray, R.mipmap.icon_switch_blue);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (p ? "开启" : "关闭"));
                        onClickToView(layoutAlarmstatus1, itemsBean.getName(), p ? "OFF" : "ON");
                    }
                }
            }
            //mechanicalvalve mechanical_valve
            if (uids[uids.length - 1].equals("mechanicalvalve")) {
                if (uids[1].contains("mechanical_valve")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean p = StringUtils.null2Length0(itemsBean.getState()).equals("ON");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(p);
                        ivAlarmstatus1.setImageResource(R.mipmap.thing_kg_n, R.mipmap.thing_kg_s);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (p ? "开启" : "关闭"));
                        // A tap handler is attached only while the valve reads ON, and it then
                        // sends "OFF". When the valve reads OFF no new handler is set, so a
                        // handler attached to this shared row earlier stays in place.
                        if (p) {
                            onClickToView(layoutAlarmstatus1, itemsBean.getName(), p ? "OFF" : "ON");
                        }
                    }
                }
            }
            //warning_device
            if (uids[uids.length - 1].equals("warningDevice")) {
                if (uids[1].contains("warning_device")) {
                    if (itemsBean.getType().equals("Switch")) {
                        boolean p = StringUtils.null2Length0(itemsBean.getState()).equals("ON");
                        layoutAlarmstatus1.setVisibility(View.VISIBLE);
                        ivAlarmstatus1.setS(p);
                        ivAlarmstatus1.setImageResource(R.mipmap.icon_sos_gray, R.mipmap.icon_sos_blue);
                        tvAlarmstatus1.setText(channels.getLabel() + ":" + (p ? "开启" : "关闭"));
                        onClickToView(layoutAlarmstatus1, itemsBean.getName(), p ? "OFF" : "ON");
                    }
                }
            }
            //curtainControl
            if (uids[uids.length - 1].equals("curtainControl")) {
                if (uids[1].equals("curtain")) {
                    if (itemsBean.getType().equals("Rollershutter")) {
                        layoutRemoteControl.setVisibility(View.VISIBLE);
                        tvRemoteControl.setText(itemsBean.getLabel());
                        tsCurtainControl.setVisibility(View.VISIBLE);
                        isbCurtainControl.setVisibility(View.VISIBLE);
                        // The range is fixed at 0–100. stProgress sends the position once a drag
                        // settles, and updateCurtainControl maps the three tabs to UP, DOWN and
                        // STOP.
                        isbCurtainControl.getConfigBuilder().max(100).min(0).build();
                        stProgress(isbCurtainControl, itemsBean.getName());
                        updateCurtainControl(tsCurtainControl, itemsBean.getName());
                    }
                }
            }
            //brightness
            if (uids[uids.length - 1].equals("brightness")) {
                if (uids[1].equals("dimmer_switch") || uids[1].equals("dimmer_light")) {
                    if (itemsBean.getType().equals("Dimmer")) {
                        layoutCurtainControl.setVisibility(View.VISIBLE);
                        // Bounds come from the item's state description, and an unparsable state
                        // leaves the bar where it was.
                        sbCurtainControl.getConfigBuilder().max(itemsBean.getStateDescription().getMaximum()).min(itemsBean.getStateDescription().getMinimum()).build();
                        try {
                            sbCurtainControl.setProgress(Integer.parseInt(itemsBean.getState()));
                        } catch (Exception e) {
                        }
                        stProgress(sbCurtainControl, itemsBean.getName());
                    }
                }
            }
            //windowControl
            if (uids[uids.length - 1].equals("windowControl")) {
                // The same widgets and wiring as curtainControl, for dimmer_switch or window
                // devices.
                if (uids[1].equals("dimmer_switch") || uids[1].equals("window")) {
                    if (itemsBean.getType().equals("Rollershutter")) {
                        layoutRemoteControl.setVisibility(View.VISIBLE);
                        tvRemoteControl.setText(itemsBean.getLabel());
                        tsCurtainControl.setVisibility(View.VISIBLE);
                        isbCurtainControl.setVisibility(View.VISIBLE);
                        isbCurtainControl.getConfigBuilder().max(100).min(0).build();
                        stProgress(isbCurtainControl, itemsBean.getName());
                        updateCurtainControl(tsCurtainControl, itemsBean.getName());
                    }
                }
            }
            //pm1.0 pm_sensor
            if (uids[uids.length - 1].equals("pm_1_0")) {
                if (uids[1].equals("pm_sensor")) {
                    if (itemsBean.getType().equals("Number")) {
                        layoutEnvironment.setVisibility(View.VISIBLE);
                        layoutPm1Sensor.setVisibility(View.VISIBLE);
                        try {
                            tvPm1Type.setText(itemsBean.getLabel());
                            // The formatted text is parsed as an int, so a whole number shows
                            // without decimals. If the formatted text is not a plain integer, for
                            // example "12.5", parseInt throws and the raw state is shown instead.
                            // The status always reads 暂无 (none yet).
                            int pm1 = Integer.parseInt(UIGlobalDef.string2Format(itemsBean.getState(), "##.##"));
                            tvPm1Number.setText(pm1 + "");
                            tvPm1State.setText("暂无");
                        } catch (Exception e) {
                            tvPm1Number.setText(itemsBean.getState());
                            tvPm1State.setText("暂无");
                        }
                    }
                }
            }
            //pm2.5 pm_sensor
            if (uids[uids.length - 1].equals("pm2_5")) {
                if (uids[1].equals("pm_sensor")) {
                    if (itemsBean.getType().equals("Number")) {
                        layoutEnvironment.setVisibility(View.VISIBLE);
                        layoutPm2Sensor.setVisibility(View.VISIBLE);
                        try {
                            tvPm2Type.setText(itemsBean.getLabel());
                            // Unlike PM1.0, the formatted text is shown directly without an int
                            // parse.
                            tvPm2Number.setText(UIGlobalDef.string2Format(itemsBean.getState(), "##.##"));
                            tvPm2State.setText("暂无");
                        } catch (Exception e) {
                            tvPm2Number.setText(itemsBean.getState());
                            tvPm2State.setText("暂无");
                        }
                    }
                }
            }
            //illumination
            if (uids[uids.length - 1].equals("illumination")) {
                // Illumination reuses the PM1.0 slots, so when both exist the later channel in the
                // list overwrites the earlier one.
                if (uids[1].equals("illumination")) {
                    if (itemsBean.getType().equals("Number")) {
                        layoutEnvironment.setVisibility(View.VISIBLE);
                        layoutPm1Sensor.setVisibility(View.VISIBLE);
                        try {
                            tvPm1Type.setText(itemsBean.getLabel());
                            tvPm1Number.setText(UIGlobalDef.string2Format(itemsBean.getState(), "##.##"));
                            tvPm1State.setText("暂无");
                        } catch (Exception e) {
                            tvPm1Number.setText(itemsBean.getState());
                            tvPm1State.setText("暂无");
                        }
                    }
                }
            }
            //remoteControl remote_control
            if (uids[uids.length - 1].equals("remoteControl")) {
                if (uids[1].equals("remote_control")) {
                    if (itemsBean.getType().equals("Number")) {
                        layoutRemoteControl.setVisibility(View.VISIBLE);
                        tvRemoteControl.setText(itemsBean.getLabel());
                        tsRemoteControl.setVisibility(View.VISIBLE);
                        // Tab labels come from strs_remote_control. A numeric state selects the
                        // tab with that index, and a non-numeric state selects tab 0. No switch
                        // listener is set in this branch, so taps reach whatever listener
                        // tsRemoteControl already has.
                        tsRemoteControl.setText(getResources().getStringArray(R.array.strs_remote_control));
                        try {
                            int temperature = Integer.parseInt(itemsBean.getState());
                            tsRemoteControl.setSelectedTab(temperature);
                        } catch (Exception e) {
                            tsRemoteControl.setSelectedTab(0);
                        }
                    }
                }
            }
            //fanControl fan_panel
            if (uids[uids.length - 1].equals("fanControl")) {
                if (uids[1].equals("fan_panel")) {
                    if (itemsBean.getType().equals("Number")) {
                        layoutRemoteControl.setVisibility(View.VISIBLE);
                        tvRemoteControl.setText(itemsBean.getLabel());
                        // Shares tsRemoteControl with the remoteControl branch; the later channel
                        // sets the labels and the selected tab.
                        tsRemoteControl.setText(getResources().getStringArray(R.array.strs_fan_control));
                        tsRemoteControl.setVisibility(View.VISIBLE);
                        try {
                            int fanControl = Integer.parseInt(itemsBean.getState());
                            tsRemoteControl.setSelectedTab(fanControl);
                        } catch (Exception e) {
                            tsRemoteControl.setSelectedTab(0);
                        }
                        // Taps send "0" followed by the tab index, so tab 2 sends "02".
                        setoggleSwitch(itemsBean.getName(), "0");
                    }
                }
            }
            //humidity
            if (uids[uids.length - 1].equals("humidity")) {
                // Humidity and temperature match on the last part only, whatever device kind
                // uids[1] names.
                if (itemsBean.getType().equals("Number")) {
                    layoutEnvironment.setVisibility(View.VISIBLE);
                    layoutHumidity.setVisibility(View.VISIBLE);
                    try {
                        tvHumidityType.setText(itemsBean.getLabel());
                        tvHumidityNumber.setText(UIGlobalDef.string2Format(itemsBean.getState(), "##.##"));
                        tvHumidityState.setText("暂无");
                    } catch (Exception e) {
                        tvHumidityNumber.setText(itemsBean.getState());
                        tvHumidityState.setText("暂无");
                    }
                }
            }
            //temperature
            if (uids[uids.length - 1].equals("temperature")) {
                if (itemsBean.getType().equals("Number")) {
                    layoutEnvironment.setVisibility(View.VISIBLE);
                    layoutTemperature.setVisibility(View.VISIBLE);
                    try {
                        tvTemperatureType.setText(itemsBean.getLabel());
                        tvTemperatureNumber.setText(UIGlobalDef.string2Format(itemsBean.getState(), "##.##"));
                        tvTemperatureState.setText("暂无");
                    } catch (Exception e) {
                        tvTemperatureNumber.setText(itemsBean.getState());
                        tvTemperatureState.setText("暂无");
                    }
                }
            }
            //thermostat_localtemp
            if (uids[uids.length - 1].equals("thermostat_localtemp")) {
                if (itemsBean.getType().equals("Number")) {
                    layoutThermostat.setVisibility(View.VISIBLE);
                    tvThermostatLocaltempName.setVisibility(View.VISIBLE);
                    tvThermostatLocaltemp.setVisibility(View.VISIBLE);
                    tvThermostatLocaltempName.setText(itemsBean.getLabel());
                    // The room temperature is shown raw, without formatting.
                    tvThermostatLocaltemp.setText(itemsBean.getState());
                }
            }
            //thermostat_setpoint
            if (uids[uids.length - 1].equals("thermostat_setpoint")) {
                if (itemsBean.getType().equals("Number")) {
                    layoutThermostat.setVisibility(View.VISIBLE);
                    tvThermostatSetpoint.setVisibility(View.VISIBLE);
                    isbThermostatSetpoint.setVisibility(View.VISIBLE);
                    tvThermostatSetpoint.setText(itemsBean.getLabel());
                    //储存最小、最大值，并通过SeekBar显示出来
                    float min = UIGlobalDef.W2C(itemsBean.getStateDescription().getMinimum());
                    float max = UIGlobalDef.W2C(itemsBean.getStateDescription().getMaximum());
                    //设置最大值，进度值
                    isbThermostatSetpoint.getConfigBuilder().max(max).min(min).build();
                    try {
                        int thermostat_setpoint = Integer.parseInt(itemsBean.getState());
                        isbThermostatSetpoint.setProgress(thermostat_setpoint);
                    } catch (Exception e) {
                        isbThermostatSetpoint.setProgress(min);
                    }
                    thermostatSetpoint(itemsBean.getName());
                }
            }
            //thermostat_lock
            if (uids[uids.length - 1].equals("thermostat_lock")) {
                if (itemsBean.getType().equals("Switch")) {
                    layoutThermostat.setVisibility(View.VISIBLE);
                    tvThermostatLock.setVisibility(View.VISIBLE);
                    swThermostatLock.setVisibility(View.VISIBLE);
                    tvThermostatLock.setText(itemsBean.getLabel());
                    boolean thermostat_lock = StringUtils.null2Length0(itemsBean.getState()).equals("ON");
                    // Only "ON" checks the lock switch; thermostatLock then sends ON or OFF on
                    // every change.
                    swThermostatLock.setChecked(thermostat_lock);
                    thermostatLock(itemsBean.getName());
                }
            }
            //thermostat_fanmode
            if (uids[uids.length - 1].equals("thermostat_fanmode")) {
                if (itemsBean.getType().equals("Number")) {
                    layoutThermostat.setVisibility(View.VISIBLE);
                    tvThermostatFanmode.setVisibility(View.VISIBLE);
                    tsThermostatFanmode.setVisibility(View.VISIBLE);
                    tvThermostatFanmode.setText(itemsBean.getLabel());
                    try {
                        int fanmode = Integer.parseInt(itemsBean.getState());
                        tsThermostatFanmode.setSelectedTab(fanmode);
                    } catch (Exception e) {
                        // A non-numeric state falls back to the description's minimum, used as a
                        // tab index.
                        tsThermostatFanmode.setSelectedTab(itemsBean.getStateDescription().getMinimum());
                    }
                    // Taps send "0" followed by the tab index, the same scheme as fanControl.
                    thermostatFanmode(itemsBean.getName(), "0");
                }
            }
            //thermostat_systemmode
            if (uids[uids.length - 1].equals("thermostat_systemmode")) {
                if (itemsBean.getType().equals("Number")) {
                    layoutThermostat.setVisibility(View.VISIBLE);
                    tvThermostatSystemmode.setVisibility(View.VISIBLE);
                    tsThermostatSystemmode.setVisibility(View.VISIBLE);
                    tvThermostatSystemmode.setText(itemsBean.getLabel());
                    try {
                        int fanmode = Integer.parseInt(itemsBean.getState());
                        tsThermostatSystemmode.setSelectedTab(fanmode);
                    } catch (Exception e) {
                        tsThermostatSystemmode.setSelectedTab(itemsBean.getStateDescription().getMinimum());
                    }
                    thermostatSystemmode(itemsBean.getName(), "0");
                }
            }
            //lock_password
            if (uids[uids.length - 1].equals("lock_password")) {
                if (itemsBean.getType().equals("String")) {
                    // Wires only the password button; the lock views themselves are shown by the
                    // lockSwitch branch.
                    lockPassword(itemsBean.getName());
                }
            }
            //lockSwitch  smart_lock
            if (uids[uids.length - 1].equals("lockSwitch")) {
                if (itemsBean.getType().equals("Switch")) {
                    layoutLock.setVisibility(View.VISIBLE);
                    setLock.setVisibility(View.VISIBLE);
                    btnLock.setVisibility(View.VISIBLE);
                    // The password entry is shown first. update() swaps it for btnLockOpen once
                    // the controller reports an update for a name containing both smart_lock and
                    // lock_password. With open set to false, the open button sends "ON".
                    btnLockOpen.setVisibility(View.GONE);
                    btnLockOpen.setText("打开门锁");
                    lockOpen(itemsBean.getName(), false);
                }
            }
            //lockEnable smart_lock
            if (uids[uids.length - 1].equals("lockEnable")) {
                if (itemsBean.getType().equals("Switch")) {
                    layoutOpenAndClose.setVisibility(View.VISIBLE);
                    tvOpenAndClose.setText(itemsBean.getLabel() + ":");
                    boolean IsOpen = StringUtils.null2Length0(itemsBean.getState()).equals("ON");
                    // Read-only: the switch is disabled, and the lock panel is shown only while
                    // the state is ON. Depending on channel order, this can hide the panel that
                    // the lockSwitch branch showed.
                    layoutLock.setVisibility(IsOpen ? View.VISIBLE : View.GONE);
                    swOpenAndClose.setChecked(IsOpen);
                    swOpenAndClose.setFocusable(false);
                    swOpenAndClose.setEnabled(false);
                }
            }
            //lockStatus smart_lock
            if (uids[uids.length - 1].equals("lockStatus")) {
                if (itemsBean.getType().equals("Number")) {
                    int lockStatus = -1;
                    try {
                        // -1 stays for a null or non-numeric state and shows 暂无 (none yet). Known
                        // codes map to fixed texts, for example 1 door closed, 2 door opened, 6
                        // duress alarm and 86 duress alarm cleared. An unlisted code leaves the
                        // previous text, but the view is still shown.
                        lockStatus = Integer.parseInt(StringUtils.null2Length0(itemsBean.getState()));
                    } catch (Exception e) {
                    }
                    if (lockStatus == -1) {
                        tvstate5.setText(channels.getLabel() + ":暂无");
                    } else if (lockStatus == 0) {
                        tvstate5.setText(channels.getLabel() + ":取消报警");
                    } else if (lockStatus == 4) {
                        tvstate5.setText(channels.getLabel() + ":未关锁报警");
                    } else if (lockStatus == 6) {
                        tvstate5.setText(channels.getLabel() + ":胁迫报警");
                    } else if (lockStatus == 7) {
                        tvstate5.setText(channels.getLabel() + ":假锁报警");
                    } else if (lockStatus == 51) {
                        tvstate5.setText(channels.getLabel() + ":非法操作报警");
                    } else if (lockStatus == 84) {
                        tvstate5.setText(channels.getLabel() + ":解除防拆报警");
                    } else if (lockStatus == 85) {
                        tvstate5.setText(channels.getLabel() + ":解除未关锁报警");
                    } else if (lockStatus == 86) {
                        tvstate5.setText(channels.getLabel() + ":解除胁迫报警");
                    } else if (lockStatus == 87) {
                        tvstate5.setText(channels.getLabel() + ":解除假锁报警");
                    } else if (lockStatus == 179) {
                        tvstate5.setText(channels.getLabel() + ":解除非法操作报警");
                    } else if (lockStatus == 1) {
                        tvstate5.setText(channels.getLabel() + ":关门");
                    } else if (lockStatus == 3) {
                        tvstate5.setText(channels.getLabel() + ":非法操作报警");
                    } else if (lockStatus == 5) {
                        tvstate5.setText(channels.getLabel() + ":非法卡");
                    } else if (lockStatus == 2) {
                        tvstate5.setText(channels.getLabel() + ":开门");
                    }
                    tvstate5.setBackgroundResource(R.drawable.bg_thing_detail_state_lift);
                    tvstate5.setVisibility(View.VISIBLE);
                }
            }
            //infrared_forward infrared_forward
            if (uids[uids.length - 1].equals("infrared_forward")) {
                if (uids[1].equals("infrared_forward")) {
                    // Shows the sub-device list and the add button, remembers this item as
                    // knowItemBean and wires the list clicks. It then reads this channel's state
                    // as the reply to the last command sent.
                    gvKnow.setVisibility(View.VISIBLE);
                    fabKnowAdd.setVisibility(View.VISIBLE);
                    knowItemBean = itemsBean;
                    fabKnowAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addKnow();
                        }
                    });
                    //查看item
                    gvKnow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // knowItems stays null until setKnowData runs. itemsBean below is read
                            // at click time, when setData has already set it back to the
                            // infrared_forward item.
                            if (knowItems == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.putExtra("thingUid", thingBean.getUID());//传递thingUid
                            intent.putExtra("ItemCommandEvent", (Serializable) knowItems.get(position));//传递item
                            intent.putExtra("ItemStateChangedEvent", itemsBean);//传递红外宝item
                            if (StringUtils.null2Length0(knowItems.get(position).getName()).contains("_AIR")) {
                                intent.setClass(ThingActivity.this, KnowAirActivity.class);
                            } else if (StringUtils.null2Length0(knowItems.get(position).getName()).contains("_TV")) {
                                // For _TV and _STB, the ItemStateChangedEvent extra is overwritten
                                // with "2" or "3" and TvKnowActivity opens; _AIR opens
                                // KnowAirActivity instead.
                                intent.putExtra("ItemStateChangedEvent", "2");
                                intent.setClass(ThingActivity.this, TvKnowActivity.class);
                            } else if (StringUtils.null2Length0(knowItems.get(position).getName()).contains("_STB")) {
                                intent.putExtra("ItemStateChangedEvent", "3");
                                intent.setClass(ThingActivity.this, TvKnowActivity.class);
                            }
                            ActivityUtils.startActivity(intent, 0, 0);
                        }
                    });
                    //修改或删除item
                    gvKnow.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                            String mStrings[] = {"修改名称", "删除当前设备"};
                            // Menu entry 0 renames and entry 1 deletes. Both record the position,
                            // and the type code 1, 2 or 3 follows _AIR, _TV or _STB, matching the
                            // codes set by swichType. A delete sends saveDelAll with that code;
                            // the reply is handled further down.
                            DialogUtil.showListSelectorSelection(ThingActivity.this, "", mStrings, new OnListViewDialogListener() {
                                @Override
                                public void onItemClick(int Intposition) {
                                    intDelPosition = position;
                                    switch (Intposition) {
                                        case 0:
                                            if (StringUtils.null2Length0(knowItems.get(position).getName()).contains("_AIR")) {
                                                intDelPositionType = 1;
                                            } else if (StringUtils.null2Length0(knowItems.get(position).getName()).contains("_TV")) {
                                                intDelPositionType = 2;
                                            } else if (StringUtils.null2Length0(knowItems.get(position).getName()).contains("_STB")) {
                                                intDelPositionType = 3;
                                            }
                                            updateName(knowItems.get(position));
                                            break;
                                        case 1:
                                            isAllDel = false;
                                            if (StringUtils.null2Length0(knowItems.get(position).getName()).contains("_AIR")) {
                                                intDelPositionType = 1;
                                                saveDelAll("1");
                                            } else if (StringUtils.null2Length0(knowItems.get(position).getName()).contains("_TV")) {
                                                intDelPositionType = 2;
                                                saveDelAll("2");
                                            } else if (StringUtils.null2Length0(knowItems.get(position).getName()).contains("_STB")) {
                                                intDelPositionType = 3;
                                                saveDelAll("3");
                                            }
                                            break;
                                    }
                                }
                            });
                            // Returning true consumes the long press, so no item click follows it.
                            return true;
                        }
                    });
                    //初始化读取红外版本
                    if (isFirst == 0) {
                        // Sent once per activity instance; isFirst stops later rebuilds from
                        // repeating this query. The string is passed as it is.
                        updateItem(itemsBean.getName(), "555502800082");
                        isFirst++;
                    }
                    // The version is read from a reply: when the state begins with "555506", the
                    // 12 characters at positions 6–17 become strKnowversion. A state shorter than
                    // 8 characters skips the rest of this channel with continue, so setKnowData
                    // and the parsing below do not run for it.
                    if (StringUtils.null2Length0(strKnowversion).isEmpty()) {
                        if (itemsBean.getState().length() < 8) {
                            continue;
                        } else if (itemsBean.getState().substring(0, 6).equals("555506")) {
                            strKnowversion = itemsBean.getState().substring(6, 18);
                            Log.e("红外协议版本号", strKnowversion);
                        }
                    }
                    // Refreshes the sub-device list before parsing, because the checks below end
                    // setData early with return.
                    setKnowData();
                    // These are returns, not continues: setData ends here, later channels are not
                    // processed, and the itemsBean restore at the end does not run. An empty
                    // state, or one containing "U", "N" or "n", is not parsed as a reply.
                    if (("" + itemsBean.getState()).isEmpty() || ("" + itemsBean.getState()).contains("U")
                            || ("" + itemsBean.getState()).contains("N") || ("" + itemsBean.getState()).contains("n")) {
                        return;
                    }
                    byte[] bytes = KnowStrUtil.decodeHex(itemsBean.getState());
                    LogUtils.e(itemsBean.getState());
                    // Replies are parsed only when the state decodes to at least 10 bytes, is not
                    // "5555" followed by the last savePP request, and an add is in progress
                    // (editDrive set). Each check that fails also returns from setData.
                    if (bytes == null || bytes.length <= 1) {
                        return;
                    }
                    if (bytes.length < 10) return;
                    if (itemsBean.getState().equals("5555" + thisState)) return;
                    if (editDrive == null) {
                        return;
                    }
                    //发送下一包升级数据
                    if (bytes.length > 11 && bytes[9] == (byte) 0x87) {
                        OTA(datelen, subpackage(binDatas.get(datelen).length) - nowLen);
                        nowLen = nowLen + 1;
                    }
                    //删除设备成功
                    if (bytes[9] == (byte) 0x85) {
                        ToastUtils.showLong("删除成功");
                        if (intDelPosition != -1 && intDelPositionType != -1) {
                            mThingController.delItem(knowItems.get(intDelPosition));
                            intDelPosition = -1;
                        }
                    }
                    //返回删除成功
                    if (bytes[9] == (byte) 0x86) {
                        ToastUtils.showLong("删除成功");
                    }
                    //返回继续升级校准
                    if (bytes[1] == (byte) 0xAA) {
                        if (subpackage(binDatas.get(datelen).length) == nowLen) {
                            SelectDialog.show(ThingActivity.this, "提示", "设备无反应时，点击继续。设备有反应时，点击保存", "继续", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            saveBin(editDrive.getType());
                                        }
                                    }
                                    , "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Moving on stops at the last array; otherwise nowLen
                                            // resets to 0 and startOTA announces the chunk count
                                            // of the next array.
                                            if (datelen + 1 == binDatas.size()) {
                                                Toast.makeText(ThingActivity.this, "没有红外数据了", Toast.LENGTH_SHORT).show();
                                            } else {
                                                nowLen = 0;
                                                datelen = datelen + 1;
                                                startOTA(subpackage(binDatas.get(datelen).length), editDrive.getType());
                                            }
                                        }
                                    });
                        } else {
                            OTA(datelen, subpackage(binDatas.get(datelen).length) - nowLen);
                            nowLen = nowLen + 1;
                        }
                    }
                    //返回红外code
                    if (bytes.length > 11 && bytes[9] == (byte) 0x81) {
                        if (bytes.length > 11 && bytes[bytes.length - 2] == (byte) 0x00) {
                            soveKnow();
                        }
                        if (bytes.length > 11 && bytes[bytes.length - 2] == (byte) 0x01) {
                            if (!StringUtils.null2Length0(editDrive.getType()).equals("1")) {
                                SelectDialog.show(ThingActivity.this, "提示", "是否创建学习型设备",
                                        "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                soveKnow();
                                            }
                                        }, "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                            } else {
                                Toast.makeText(this, "红外码组匹配错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (bytes.length > 11 && bytes[bytes.length - 2] == (byte) 0x02) {
                            Toast.makeText(this, "没有收到红外数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    //保存完成后提交设备
                    if (bytes.length > 11 && bytes[9] == (byte) 0x88) {
                        soveKnow();
                    }

                }
            }
        }
        // Restores the infrared_forward item so that later calls such as setKnowData, the list
        // click handlers and the command builders use its name instead of the last channel's.
        if (knowItemBean != null) {
            itemsBean = knowItemBean;
        }
    }

    /**
     * 设置监听服务
     */
    @Override
    protected void onResume() {
        // The receiver registered here is removed in onPause, so updates arrive only while the
        // screen is in the foreground. A new receiver object is made on each resume, and onPause
        // unregisters the one made last.
        super.onResume();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.milador.smart.tablet.things");
        mFilter.addAction("com.milador.smart.tablet.init.items");
        broadcastReceiver = new ThingBroadcastReceiver();
        registerReceiver(broadcastReceiver, mFilter);
    }

    /**
     * onPause事件中注销监听
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * 内部类用于接收Service传递过来的数据
     */
    class ThingBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Events arriving before a thing is loaded are ignored.
            if (thingBean == null) {
                return;
            }
            switch (intent.getAction()) {
                case "com.milador.smart.tablet.things":
                    // The event may come under either extra name; the second is tried when the
                    // first is absent.
                    sseBean = (SseBean) intent.getSerializableExtra("ThingStatusInfoEvent");
                    if (sseBean == null) {
                        sseBean = (SseBean) intent.getSerializableExtra("ItemStateChangedEvent");
                    }
                    // Status events apply only when the thing's bridge UID equals the event's
                    // child name, and they are dropped when the status is unchanged. Otherwise
                    // status and detail are copied into thingBean and the label updates directly,
                    // without a rebuild.
                    if (sseBean.getType().equals("ThingStatusInfoEvent")) {
                        //通知传递的参数
                        Payload payload = sseBean.getPayload();
                        if (payload == null) {
                            return;
                        }
                        //不是同一个bridge不对应
                        if (!thingBean.getBridgeUID().equals(sseBean.getChildName())) {
                            return;
                        }
                        //如果同类型直接return
                        if (StringUtils.null2Length0(thingBean.getStatusInfo().getStatus()).equals(StringUtils.null2Length0(payload.getStatus()))) {
                            return;
                        }
                        thingBean.getStatusInfo().setStatus(payload.getStatus());
                        thingBean.getStatusInfo().setStatusDetail(payload.getStatusDetail());
                        if (StringUtils.null2Length0(payload.getStatus()).equals("OFFLINE")) {
                            tvthisstate.setText(R.string.str_type_offline);
                        } else if (StringUtils.null2Length0(payload.getStatus()).equals("REMOVING")) {
                            tvthisstate.setText("删除中");
                        } else if (StringUtils.null2Length0(payload.getStatus()).equals("ONLINE")) {
                            tvthisstate.setText(R.string.str_type_online);
                        }
                    } else if (sseBean.getType().equals("ItemStateEvent")) {

                        Payload payload = sseBean.getPayload();
                        if (payload == null) {
                            return;
                        }
                        // Every channel item whose name equals the event's child name takes the
                        // payload value, with null stored as "". sum counts matches, and only a
                        // match posts the rebuild message, so events for other items cause no
                        // redraw.
                        int sum = 0;
                        for (int i = 0; i < channelsList.size(); i++) {
                            //获取item对象
                            ItemsListBean itemsBean = channelsList.get(i).getItems();
                            if (sseBean.getChildName().equals(itemsBean.getName())) {
                                if (!StringUtils.null2Length0(itemsBean.getState()).equals(StringUtils.null2Length0(payload.getValue()))) {
                                    itemsBean.setState(StringUtils.null2Length0(payload.getValue()));
                                }
                                sum++;
                            }
                        }
                        if (sum > 0) {
                            handler.sendEmptyMessage(INT_INIT_ACTIVITY);
                        }
                    }
                    break;
                case "com.milador.smart.tablet.init.items":
                    //刷新红外设备列表
                    setKnowData();
                    break;
            }

        }
    }

    //文本点击事件
    private void onClickToView(View v, final String name, final String tag) {
        // Replaces the view's click listener. The name and value are fixed when it is set, so the
        // next value is only picked up after a rebuild.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateItem(name, tag);
            }
        });
    }

    //拾色条
    private void colorPicker(final String name) {
        // The listener is created and added to the picker only once; later calls only change
        // colorItemName, which it reads when a color is picked. It converts the color to HSV,
        // scales saturation and value from 0–1 to 0–100 (a saturation of 100 drops to 99) and
        // floors each part. Example: pure red gives 0, 1 and 1, sent as "0.0,99.0,100.0".
        colorItemName = name;
        if (colorSelectedListener == null) {
            colorSelectedListener = new OnColorSelectedListener() {
                @Override
                public void onColorSelected(int color) {
                    float[] colors = new float[3];
                    Color.colorToHSV(color, colors);
                    if (0 < colors[0] && colors[0] <= 1) {
                        colors[0] = colors[0] * 360;
                    }
                    if (0 < colors[1] && colors[1] <= 1) {
                        colors[1] = colors[1] * 100;
                        if (colors[1] == 100) {
                            colors[1] = colors[1] - 1;
                        }
                    }
                    if (0 < colors[2] && colors[2] <= 1) {
                        colors[2] = colors[2] * 100;
                    }
                    String colorString = Math.floor(colors[0]) + "," + Math.floor(colors[1]) + "," + Math.floor(colors[2]);
                    updateItem(colorItemName, colorString);
                }
            };
            colorPickerView.addOnColorSelectedListener(colorSelectedListener);
        }
        // Display only: lightness changes are shown but not sent.
        lightnessSlider.setOnValueChangedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                DecimalFormat decimalFormat = new DecimalFormat("####.##");
                String p = decimalFormat.format(value);//format 返回的是字符串
                float f = Float.parseFloat(p);
                tvSightnessSlider.setText(decimalFormat.format(f));
            }
        });
    }

    //色温
    private void setAlphaSlider(final String name) {
        // The value is rounded to two decimals, multiplied by 100 and sent as an int, the reverse
        // of the division in setData. Example: 0.5 sends "50".
        alphaSlider.setOnValueChangedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                DecimalFormat decimalFormat = new DecimalFormat("####.##");
                String p = decimalFormat.format(value);//format 返回的是字符串
                float f = Float.parseFloat(p);
                tvAlphaSlider.setText(decimalFormat.format(value));
                updateItem(name, (int) (f * 100) + "");
            }
        });
    }

    //power
    private void setPower(final String name) {
        // Any change of checked state sends ON or OFF, including setChecked calls made in code
        // after this listener is attached.
        swOpenAndClose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateItem(name, isChecked ? "ON" : "OFF");
            }
        });
    }

    //调节progress
    private void stProgress(BubbleSeekBar isbCurtainControl, final String name) {
        // Only the final callback sends, with progress as integer text; values during a drag are
        // ignored.
        isbCurtainControl.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                updateItem(name, progress + "");
            }
        });
    }

    //fanControl
    private void setoggleSwitch(final String name, final String str) {
        // Sends str followed by the tab index, for example "0" and tab 1 give "01".
        tsRemoteControl.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                updateItem(name, str + position);
            }
        });
    }

    //thermostat_systemmode
    private void thermostatSystemmode(final String name, final String str) {
        // Same scheme as setoggleSwitch, on the system-mode tabs.
        tsThermostatSystemmode.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                updateItem(name, str + position);
            }
        });
    }

    //thermostat_fanmode
    private void thermostatFanmode(final String name, final String str) {
        // Same scheme as setoggleSwitch, on the fan-mode tabs.
        tsThermostatFanmode.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                updateItem(name, str + position);
            }
        });
    }

    //thermostat_lock
    private void thermostatLock(final String name) {
        // Sends ON or OFF on every change of the thermostat lock switch.
        swThermostatLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateItem(name, isChecked ? "ON" : "OFF");
            }
        });
    }

    //thermostat_setpoint
    private void thermostatSetpoint(final String name) {
        // Sends on touch release: C2W of the progress, cast to int, so any fraction is dropped.
        isbThermostatSetpoint.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                updateItem(name, (int) UIGlobalDef.C2W(progress) + "");
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    /**
     * 更新item接口
     *
     * @param name
     * @param str
     */
    private void updateItem(final String name, final String str) {
        // The single path from this screen to the controller; every command and control value
        // passes through here.
        mThingController.updateItem(name, str);
    }

    //name|pwd锁
    private void lockPassword(final String name) {
        // Input shorter than 4 characters is rejected with a toast. Otherwise the text passes
        // through ThingUtils.smartlock and is sent as the item's value.
        btnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etLock = setLock.getText() + "";
                if (etLock.length() < 4) {
                    ToastUtils.showLong("请输入锁密码");
                    return;
                }
                etLock = StringUtils.null2Length0(etLock);
                etLock = ThingUtils.smartlock(etLock);
                updateItem(name, etLock);
            }
        });
    }

    //打开
    private void lockOpen(final String name, final boolean open) {
        // The value is fixed when the listener is attached: open set to false sends "ON".
        btnLockOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateItem(name, open ? "OFF" : "ON");
            }
        });
    }

    /**
     * ActivityResult值传递
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        intent文件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent ends here, whatever the codes are.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == FINISH_TCODE) {
            if (requestCode == RESULTCODE) {
                //初始化主数据
                List<ThingListBean> thingListBeans = MainApp.getInstance().getThingListBeans();
                if (thingListBeans != null) {
                    for (int i = 0; i < thingListBeans.size(); i++) {
                        if (thingBean.getUID().equals(thingListBeans.get(i).getUID())) {
                            thingBean = thingListBeans.get(i);
                        }
                    }
                }
                channelsList = thingBean.getChannels();
                handler.sendEmptyMessage(INT_INIT_ACTIVITY);
            }
        }
        //resultcode 3
        else if (resultCode == FINISH_TCODE + 1) {
            if (requestCode == RESULTCODE) {
                // Reports 2 to whoever started this screen, then finishes activities of this class
                // through ActivityUtils.
                setResult(FINISH_TCODE, new Intent());
                ActivityUtils.finishActivity(ThingActivity.class, false);
            }
        }
    }

    //初始化红外设备列表
    public void setKnowData() {
        // Builds a new knowItems list holding every MainApp item whose name contains itemsBean's
        // name plus "_", so an item named "ir" collects "ir_AIR" and "ir_TV". With no app list the
        // adapter gets an empty list. The result depends on itemsBean pointing at the
        // infrared_forward item.
        List<ItemsListBean> itemsListBeans = MainApp.getInstance().getItemsListBeans();
        knowItems = new ArrayList<ItemsListBean>();
        if (itemsListBeans != null) {
            for (int i = 0; i < itemsListBeans.size(); i++) {
                if (StringUtils.null2Length0(itemsListBeans.get(i).getName())
                        .contains(itemsBean.getName() + "_")) {
                    knowItems.add(itemsListBeans.get(i));
                }
            }
        }

        knowDriveAdapter.setObjects(knowItems);
    }

    @Override
    public void initData() {

    }

    @Override
    public ThingListBean getSaveData() {
        // Nothing is saved from this screen; the LogicUtils hooks return null and false.
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    //更新view
    @Override
    public void update(int what, int eventType, Object data) {
        // Only what == 0 is handled. Event type 1 follows an item update: for a name containing
        // color_light whose last "_" part is "color", the picker's current color joins the saved
        // strip; for a smart-lock password, the entry and its button give way to the open button.
        if (what == 0) {
            switch (eventType) {
                case 1:
                    if (what == 0) {
                        String name = (String) data;
                        if (StringUtils.null2Length0(name).contains("color_light")) {
                            String[] colorName = name.split("_");
                            if (colorName[colorName.length - 1].equals("color")) {
                                pickerAdapter.setColor(colorPickerView.getSelectedColor());
                            }
                        }
                        if (StringUtils.null2Length0(name).contains("smart_lock")
                                && StringUtils.null2Length0(name).contains("lock_password")) {
                            setLock.setVisibility(View.GONE);
                            btnLock.setVisibility(View.GONE);
                            btnLockOpen.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                //添加红外设备
                case 2:
                    // Event type 2 closes the add dialog, then merges the item into MainApp's list
                    // by name. Every entry with the same name is replaced, and the item is
                    // appended when none matches. Nothing is stored when the list is null, but the
                    // sub-device list still refreshes.
                    ItemsListBean listBean = (ItemsListBean) data;
                    List<ItemsListBean> itemsListBeans = MainApp.getInstance().getItemsListBeans();
                    if (addKnowDriveDialog != null) {
                        addKnowDriveDialog.dismiss();
                    }
                    if (itemsListBeans != null) {
                        int sum = 0;
                        for (int i = 0; i < itemsListBeans.size(); i++) {
                            if (StringUtils.null2Length0(itemsListBeans.get(i).getName())
                                    .equals(StringUtils.null2Length0(listBean.getName()))) {
                                MainApp.getInstance().getItemsListBeans().set(i, listBean);
                                sum++;
                            }
                        }
                        if (sum == 0) {
                            MainApp.getInstance().getItemsListBeans().add(listBean);
                        }
                    }
                    setKnowData();
                    break;
                //删除红外设备
                case 3:
                    // Event type 3 removes list entries whose names equal data, then refreshes the
                    // sub-device list.
                    String itemName = (String) data;
                    List<ItemsListBean> beans = MainApp.getInstance().getItemsListBeans();
                    if (beans != null) {
                        for (int i = 0; i < beans.size(); i++) {
                            if (StringUtils.null2Length0(beans.get(i).getName())
                                    .equals(StringUtils.null2Length0(itemName))) {
                                MainApp.getInstance().getItemsListBeans().remove(i);
                            }
                        }
                    }
                    setKnowData();
                    break;
            }
        }
    }

    //添加know的drive
    private void addKnow() {
        // editDrive is reset whenever the dialog content is built, so a type must be chosen again
        // each time. The confirm button checks, in order, that a name is entered, a type is chosen
        // and the version is known. It then checks against knowItems for a limit of 3 and for a
        // duplicate suffix before savePP sends the request, whose replies are read in setData.
        addKnowDriveDialog = new EditknowDialog(this, new EditknowDialog.OnEditBindView() {
            @Override
            public View setContent(Dialog ColorSelectorDialog) {
                View mView = LayoutInflater.from(ThingActivity.this).inflate(R.layout.layout_edit_know, null);
                editDrive = new KnowDrive();
                txtInput = (EditText) mView.findViewById(R.id.txt_input);
                rgSwichType = (RadioGroup) mView.findViewById(R.id.rg_swich_type);
                txtKnowBy = (TextView) mView.findViewById(R.id.txt_know_by);
                rgSwichType.setOnCheckedChangeListener(swichType);
                KnowStrUtil.showSoftInputFromWindow(ThingActivity.this, txtInput);
                View btnNegtive = mView.findViewById(R.id.btn_selectNegative);
                btnNegtive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addKnowDriveDialog.dismiss();
                    }
                });
                btnSelectPositive = mView.findViewById(R.id.btn_selectPositive);
                btnSelectPositive.setFocusable(false);
                btnSelectPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (("" + txtInput.getText()).isEmpty()) {
                            ToastUtils.showLong("请输入设备名称");
                            return;
                        }
                        if (StringUtils.isEmpty(editDrive.getType())) {
                            ToastUtils.showLong("请选择设备类型");
                            return;
                        }
                        if (StringUtils.null2Length0(strKnowversion).isEmpty()) {
                            ToastUtils.showLong("请刷新页面");
                            return;
                        }
                        LogUtils.e(strKnowversion);
                        if (knowItems != null) {
                            int Intcount = 0;
                            for (int i = 0; i < knowItems.size(); i++) {
                                // Counts existing sub-devices whose names end with the chosen
                                // suffix, such as "_TV".
                                if (knowItems.get(i).getName().endsWith(editType)) {
                                    Intcount++;
                                }
                            }
                            // The full-list check comes before the duplicate check, so a full list
                            // reports full even when the choice is a duplicate.
                            if (knowItems.size() == 3) {
                                ToastUtils.showLong("这台红外宝的设备已经添加满了，请选择其他红外宝");
                                return;
                            }
                            if (Intcount > 0) {
                                ToastUtils.showLong("当前设备已经匹配添加成功，请匹配其他设备");
                                return;
                            }
                        }
                        savePP();
                    }
                });
                return mView;
            }
        });
        addKnowDriveDialog.show();
    }

    //提交know开始
    private void soveKnow() {
        // Builds a Group item named after the infrared item plus "_AIR", "_TV" or "_STB" for type
        // 1, 2 or 3, with the dialog text as its label. Example: item "ir" with type "2" gives
        // "ir_TV". Another type leaves the name ending in "_". Requires txtInput from addKnow's
        // dialog.
        if (editDrive == null) {
            return;
        }
        editDrive.setName("" + txtInput.getText());
        ItemsListBean build = new ItemsListBean();
        StringBuffer sb = new StringBuffer();
        sb.append(itemsBean.getName());
        sb.append("_");
        if (editDrive.getType().equals("1")) {
            sb.append("AIR");
        } else if (editDrive.getType().equals("2")) {
            sb.append("TV");
        } else if (editDrive.getType().equals("3")) {
            sb.append("STB");
        }

        build.setType("Group");
        build.setCategory("RemoteControl");
        build.setLabel(editDrive.getName());
        build.setEditable(true);
        build.setName(sb.toString());
        mThingController.updateItemData(build);
    }

    //更新红外协议
    private void startOTA(int datalen, String type) {
        // The text is a fixed prefix, the version, fixed digits, the type, "0" and datalen in
        // decimal, followed by HexsToInt over the decoded hex of everything after the leading
        // "5555". It is sent on the infrared item.
        String strCLS = "55550A" + strKnowversion + "87000" + type + "0" + datalen +
                KnowStrUtil.HexsToInt(KnowStrUtil.decodeHex("0A" + strKnowversion + "87000" + type + "0" + datalen));
        updateItem(itemsBean.getName(), strCLS);

    }

    //更新继续
    private void saveBin(String type) {
        // Same pattern as startOTA, with its own fixed digits and no length field.
        String strCLS = "55550B" + strKnowversion + "88000" + type +
                KnowStrUtil.HexsToInt(KnowStrUtil.decodeHex("0B" + strKnowversion + "88000" + type));
        updateItem(itemsBean.getName(), strCLS);
    }

    //删除设备
    private void saveDelAll(String type) {
        // Same pattern, carrying the type code picked in the long-press menu.
        String strCLS = "555508" + strKnowversion + "86000" + type +
                KnowStrUtil.HexsToInt(KnowStrUtil.decodeHex("08" + strKnowversion + "86000" + type));
        updateItem(itemsBean.getName(), strCLS);
    }

    //开始获取数据
    private void savePP() {
        // Kept in thisState so that setData can skip a matching echo. Unlike the other builders,
        // the HexsToInt input here is the whole string, including the leading "5555".
        thisState = "555509" + strKnowversion + "81000" + editDrive.getType();
        thisState = thisState + KnowStrUtil.HexsToInt(KnowStrUtil.decodeHex(thisState));
        updateItem(itemsBean.getName(), thisState);
    }

    //升级信息
    private void OTA(int datelen, int nowLen) {
        // The frame is "AAAA", then the hex of the chunk length plus 1, then "0" and nowLen, then
        // the chunk as hex, then HexsToInt over those middle parts. Example: a 56-byte chunk gives
        // "39" (57 in hex), and nowLen 3 gives "03". An exception is printed and nothing is sent.
        Log.e("TAG", Arrays.toString(getOTAData(datelen, nowLen)));
        Log.e("TAG", "" + Integer.toHexString(getOTAData(datelen, nowLen).length + 1));
        try {
            String CText = "AAAA" + Integer.toHexString(getOTAData(datelen, nowLen).length + 1) + "0" + nowLen
                    + KnowStrUtil.BytesToHexString(getOTAData(datelen, nowLen))
                    + KnowStrUtil.HexsToInt(KnowStrUtil.HexStringToBytes(Integer.toHexString(getOTAData(datelen, nowLen).length + 1)
                    + "0" + nowLen
                    + KnowStrUtil.BytesToHexString(getOTAData(datelen, nowLen))));
            updateItem(itemsBean.getName(), CText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * nowLen counts down, and the offset is (chunk count − nowLen) × 56. Example, 120 bytes in 3
     * chunks: nowLen 3 copies bytes 0–55, nowLen 2 copies bytes 56–111, and nowLen 1 copies the
     * remaining 8 bytes from 112. The chunk count uses this.datelen while the array uses the
     * parameter; callers pass the field value.
     */
    private byte[] getOTAData(int datelen, int nowLen) {
        byte[] o;
        if (nowLen == 1) {
            o = new byte[(binDatas.get(datelen).length - ((subpackage(binDatas.get(this.datelen).length) - nowLen) * 56))];
            System.arraycopy(binDatas.get(datelen), (subpackage(binDatas.get(this.datelen).length) - nowLen) * 56, o, 0, o.length);
        } else {
            o = new byte[56];
            System.arraycopy(binDatas.get(datelen), (subpackage(binDatas.get(this.datelen).length) - nowLen) * 56, o, 0, o.length);
        }
        return o;
    }

    private int subpackage(int n) {
        // Number of 56-byte chunks, rounded up: 120 gives 3, 112 gives 2 and 0 gives 0.
        int num = n % 56;
        return num == 0 ? n / 56 : n / 56 + 1;
    }

    //修改名称
    public void updateName(final ItemsListBean bean) {
        // The dialog is prefilled with the current label. Empty input is rejected and leaves the
        // dialog open; otherwise the label is set on the given bean, sent through updateItemData,
        // and the dialog closes.
        InputDialog.show(this, "修改设备名称", "设置一个好听的名字吧", "确定",
                new InputDialogOkButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog, String inputText) {
                        if (StringUtils.null2Length0(inputText).isEmpty()) {
                            ToastUtils.showLong("请输入设备名称");
                            return;
                        }
                        bean.setLabel(inputText);
                        mThingController.updateItemData(bean);
                        dialog.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setText(bean.getLabel());
    }

    /**
     * Suffix of the chosen type, used by addKnow's duplicate check.
     */
    private String editType = "";
    /**
     * Last request built by savePP, compared against incoming states in setData.
     */
    private String thisState = "";
    /**
     * Read by the single color listener, so a rebuild can retarget it without adding a listener.
     */
    private String colorItemName = "";
    /**
     * Created once; keeps rebuilds from adding a second listener to the picker.
     */
    private OnColorSelectedListener colorSelectedListener;
    private RadioGroup.OnCheckedChangeListener swichType = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Writes into the editDrive of the dialog currently open. The codes "1", "2" and "3"
            // match soveKnow and the long-press delete codes, and picking any type makes the
            // confirm button focusable.
            txtKnowBy.setVisibility(View.VISIBLE);
            btnSelectPositive.setFocusable(true);
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_kongtiao:
                    editType = "_AIR";
                    editDrive.setType("1");
                    txtKnowBy.setText(R.string.airAIR);
                    break;
                case R.id.rb_dianshi:
                    editType = "_TV";
                    editDrive.setType("2");
                    txtKnowBy.setText(R.string.airTV);
                    break;
                case R.id.rb_dianshihe:
                    editType = "_STB";
                    editDrive.setType("3");
                    txtKnowBy.setText(R.string.airSTB);
                    break;
            }
        }
    };

    //修改状态
    public void updateCurtainControl(SwitchMultiButton tsCurtainControl, final String name) {
        tsCurtainControl.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                // Tabs 0, 1 and 2 send UP, DOWN and STOP; any other position sends nothing.
                switch (position) {
                    case 0:
                        updateItem(name, "UP");
                        break;
                    case 1:
                        updateItem(name, "DOWN");
                        break;
                    case 2:
                        updateItem(name, "STOP");
                        break;
                }
            }
        });
    }

    //销毁时,关闭视图
    @Override
    protected void onDestroy() {
        // mThingController is null only when onCreate closed the screen early, before initial()
        // ran.
        if (mThingController != null) {
            mThingController.destory();
        }
        super.onDestroy();
    }
}
