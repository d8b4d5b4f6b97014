/*
 * Shows one thermostat-style thing passed in the launching intent, links each of its channels to
 * the app-wide item whose name matches, and renders online status, tamper and battery indicators,
 * indoor temperature, setpoint, mode and fan speed. onCreate links the items, then initial binds
 * the views, and initData attaches the controller and a broadcast receiver before the first
 * render. Clicks on the mode, fan and setpoint controls send new item states through the
 * controller, using counters kept on the activity. Broadcast events change the in-memory thing or
 * its items and re-run setThingData or setItemData, and the settings screen's result either
 * reloads the thing or closes screens.
 */
package com.milador.smart.tablet.activty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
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
import com.milador.smart.tablet.widget.CircleProgress;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.pd.chocobar.ChocoBar;

import java.util.List;

public class ThermostatActivity extends BaseActivty implements LogicUtils<ThingListBean>, ThingController.UpdateviewListener, View.OnClickListener , ThingSettingsController.UpdateviewListener {


    /**
     * Request code for the settings screen; onActivityResult also matches RESULTCODE +
     * FINISH_TCODE, which is 3, as a separate result code.
     */
    private static final int RESULTCODE = 1;
    /**
     * Result code that makes this screen reload the thing; it is also passed back to this screen's
     * own caller through setResult.
     */
    private static final int FINISH_TCODE = 2;
    private ThingListBean thingBean;
    /**
     * Mode labels indexed by the systemmode state minus one, so states 1 to 9 map onto the nine
     * entries.
     */
    private String[] strMoshis = {"自动", "高速", "制冷", "加热", "速热", "预冷", "换气", "除湿", "休眠"};
    /**
     * Fan labels indexed directly by the fanmode state, so only states 0 to 3 have a label.
     */
    private String[] strFengsu = {"低速", "中速", "高速", "自动"};
    private LinearLayout layoutAll, layoutErrorMsg, layoutQuantity, layoutFreshAir, layoutThermostatMode, layoutThermostatSpeed, layoutThermostatAdditaion, layoutThermostatSubtraction, layoutMenu;
    private RelativeLayout layoutTitle;
    private ImageView ivBack, ivSetting, ivFcState;
    private TextView tvTitle, tvIsOnline, tvFcState, tvQuantity, tvMoshi, tvFengxiangType,tvIndoorTemperature;
    private ImageButton btnClose;
    private CircleProgress cpSsd;//温度
    private BatteryView bvQuantity;
    private String thingStatus, uidType;
    private SseBean sseBean;
    private List<Channels> channelsList;
    private ItemsListBean itemsBean;
    // 当前模式
    private int intMoshis = 0;
    // 当前风速
    private int intFans = 0;
    // 当前温度
    private int intWendu = 0;

    /**
     * Registered in initData and unregistered in onDestroy; it stays null if the screen finishes
     * before initData runs.
     */
    private ThingBroadcastReceiver broadcastReceiver;

    private ThingController mThingController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thermostat);

        // Colours the status bar and the navigation bar with the same resource colour.
        UltimateBar.newColorBuilder().applyNav(true).statusColor(getResources().getColor(R.color.ic_launcher_background)).navColor(getResources().getColor(R.color.ic_launcher_background)).build(this).apply();

        // The thing is read from the "ThisThing" extra only when the app already holds a thing
        // list; otherwise the screen closes, and the return keeps the rest of onCreate from using
        // a null thing.
        if (MainApp.getInstance().getThingListBeans() != null) {
            thingBean = (ThingListBean) getIntent().getSerializableExtra("ThisThing");
        } else {
            finish();
            return;
        }

        channelsList = thingBean.getChannels();
        // 通道 UID 中的 ":" 替换为 "_" 后即为对应 item 的名称
        String num;

        // Each channel UID has ":" replaced by "_", e.g. "a:b:c" becomes "a_b_c", and is compared
        // against every item name.
        List<ItemsListBean> allItemsListBeans = MainApp.getInstance().getItemsListBeans();

        if (channelsList != null) {
            for (int i = 0; i < channelsList.size(); i++) {
                num = channelsList.get(i).getUid();
                num = RegexUtils.getReplaceAll(num, ":", "_");
                for (int j = 0; j < allItemsListBeans.size(); j++) {
                    // The break makes the first item with that name win; a channel with no match
                    // keeps whatever item it already had.
                    if (num.equals(allItemsListBeans.get(j).getName())) {
                        channelsList.get(i).setItems(allItemsListBeans.get(j));
                        break;
                    }
                }
            }
        }

        // Views must be bound first because initData renders into them straight away.
        initial();
        initData();
    }

    @Override
    public ThingListBean getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the back and setting views use this handler; the thermostat controls get their own
        // listeners in setItemData.
        switch (v.getId()) {
            case R.id.iv_back:
                // The false argument finishes without a transition animation.
                ActivityUtils.finishActivity(this, false);
                break;
            case R.id.iv_setting:
                // The settings screen receives the same thing under the same extra key, and its
                // answer arrives in onActivityResult under RESULTCODE; the two zeros mean no enter
                // or exit animation.
                Intent intent = new Intent(this, ThingSettingActivity.class);
                intent.putExtra("ThisThing", thingBean);
                ActivityUtils.startActivityForResult(this, intent, RESULTCODE, 0, 0);
                break;
        }
    }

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
        layoutMenu = findViewById(R.id.layout_menu);
        layoutFreshAir = findViewById(R.id.layout_fresh_air);
        layoutThermostatMode = findViewById(R.id.layout_thermostat_mode);
        layoutThermostatSpeed = findViewById(R.id.layout_thermostat_speed);
        layoutThermostatAdditaion = findViewById(R.id.layout_thermostat_additaion);
        layoutThermostatSubtraction = findViewById(R.id.layout_thermostat_subtraction);
        cpSsd = findViewById(R.id.cp_ssd);
        tvMoshi = findViewById(R.id.tv_moshi);
        tvFengxiangType = findViewById(R.id.tv_fengxiang_type);
        btnClose = findViewById(R.id.iv_know_close);
        tvIndoorTemperature = findViewById(R.id.tv_indoor_temperature);
        ivBack.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Both null checks cover the case where onCreate finished early and initData never ran.
        if (mThingController != null) mThingController.destory();
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Reuses the shared controller when one exists; the listener is set in either case so
        // controller callbacks reach this screen.
        mThingController = ThingController.getInstance();
        if (mThingController == null) {
            mThingController = new ThingController(this);
        }
        mThingController.setmListener(this);

        IntentFilter filter = new IntentFilter();
        // onReceive acts only on this action; the init.items action passes its null check but
        // matches no branch.
        filter.addAction("com.milador.smart.tablet.things");
        filter.addAction("com.milador.smart.tablet.init.items");
        broadcastReceiver = new ThingBroadcastReceiver();
        registerReceiver(broadcastReceiver, filter);
        // Status is rendered before the channel widgets.
        setThingData();
        setItemData();
    }

    /**
     * 加载
     */
    public void setThingData() {
        // Nothing is rendered when the UID is null.
        if (thingBean.getUID() == null) return;
        // Takes the second ":" segment, e.g. "x:y:z" gives "y", so the UID needs at least two
        // segments.
        uidType = thingBean.getUID().split(":")[1];
        tvTitle.setText(thingBean.getLabel());
        thingStatus = thingBean.getStatusInfo().getStatus();
        // 判断在离线
        if (StringUtils.null2Length0(thingStatus).equals("OFFLINE")) {
            // Offline shows an error bar and a red label; this branch does not change the error
            // layout's visibility.
            ChocoBar.builder()
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.color_thing_error_msg_bg))
                    .setTextSize(18)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                    .setTextTypefaceStyle(Typeface.ITALIC)
                    .setText("已离线")
                    .setMaxLines(4)
                    .setIcon(R.mipmap.icon_error_iiiii)
                    .setActivity(this)
                    .setDuration(0)
                    .build()
                    .show();
            tvIsOnline.setText("离线");
            tvIsOnline.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if (StringUtils.null2Length0(thingStatus).equals("ONLINE")) {
            // Any status other than OFFLINE or ONLINE leaves the label and error layout as they
            // were.
            layoutErrorMsg.setVisibility(View.GONE);
            tvIsOnline.setText("在线");
            tvIsOnline.setTextColor(getResources().getColor(R.color.color_thing_state_text_line));
        }
    }

    /**
     * Re-renders every channel from its item state. The last ":" segment of the channel UID
     * selects the widget. Click listeners are rebound on each call, but the counters they use live
     * on the activity, so repeated calls do not reset the mode and fan counters. The setpoint
     * counter follows the parsed setpoint.
     */
    public void setItemData() {
        for (int i = 0; i < channelsList.size(); i++) {
            Channels channels = channelsList.get(i);
            // This local shadows the field of the same name; each channel handled below needs a
            // linked item.
            ItemsListBean itemsBean = channels.getItems();
            // The last segment picks the widget, e.g. a UID ending in ":thermostat_setpoint"
            // drives the circular setpoint control.
            String[]  strs = channels.getUid().split(":");
            // 报警器
            if ("tampered".equals(strs[strs.length - 1])) {
                // Only the literal "NULL" counts as normal; a null state becomes "" and therefore
                // shows the alarm.
                if (StringUtils.null2Length0(itemsBean.getState()).equals("NULL")) {
                    ivFcState.setVisibility(View.GONE);
                    tvFcState.setText("正常");
                    tvFcState.setTextColor(getResources().getColor(R.color.color_thing_state_text_line));
                } else {
                    ivFcState.setVisibility(View.VISIBLE);
                    tvFcState.setText("告警");
                    tvFcState.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
                // 低电量报警器
            } else if ("lowBattery".equals(strs[strs.length - 1])) {
                if (StringUtils.null2Length0(itemsBean.getState()).equals("NULL")) {
                    layoutQuantity.setVisibility(View.GONE);
                } else {
                    layoutQuantity.setVisibility(View.VISIBLE);
                }
                // 电池余量显示
            } else if ("batteryLevel".equals(strs[strs.length - 1])) {
                if (StringUtils.null2Length0(itemsBean.getState()).equals("NULL")) {
                    tvQuantity.setText("无数据");
                    bvQuantity.setPower(0);
                } else {
                    try {
                        // A state such as "85" shows 85%; "85.5" or any non-integer falls into the
                        // catch and shows a zero bar.
                        int power = Integer.parseInt(itemsBean.getState());
                        bvQuantity.setPower(power);
                        tvQuantity.setText(power + "%");
                    } catch (Exception e) {
                        tvQuantity.setText("无");
                        bvQuantity.setPower(0);
                        e.fillInStackTrace();
                    }
                }
                // 室内温度
            } else if ("thermostat_localtemp".equals(strs[strs.length - 1])) {
                // A null state shows only the degree sign.
                tvIndoorTemperature.setText(StringUtils.null2Length0(itemsBean.getState())+"℃");
            }else if ("thermostat_setpoint".equals(strs[strs.length - 1])) {
                // 目标控制温度
                try {

                    // "21" sets the dial and the click counter to 21; a value such as "21.5" fails
                    // to parse, so the dial shows 0 and the counter keeps its previous value.
                    int setpoint = Integer.parseInt(itemsBean.getState());
                    cpSsd.setValue(setpoint);
                    intWendu = setpoint;
                } catch (NumberFormatException e) {
                    cpSsd.setValue(0);
                }
                // Both buttons carry the setpoint item's name and share the same counter, so
                // presses in either direction build on each other.
                layoutThermostatAdditaion.setOnClickListener(new OnThermostatWenLisenner(itemsBean.getName(), true));
                layoutThermostatSubtraction.setOnClickListener(new OnThermostatWenLisenner(itemsBean.getName(), false));
                // 模式
            } else if ("thermostat_systemmode".equals(strs[strs.length - 1])) {
                try {
                    // State "3" shows index 2; state "0" gives index -1, which the catch turns
                    // into the first label.
                    tvMoshi.setText(strMoshis[Integer.parseInt(itemsBean.getState())-1]);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    tvMoshi.setText(strMoshis[0]);
                }
                // The close button always sends the fixed state "00" to the mode item.
                btnClose.setOnClickListener(new OnItemDoLisenner(itemsBean.getName(), "00"));
                layoutThermostatMode.setOnClickListener(new OnThermostatModeLisenner(itemsBean.getName()));
                // 风速
            } else if ("thermostat_fanmode".equals(strs[strs.length - 1])) {
                try {
                    // A parse failure or a state outside 0..3 falls back to the first label.
                    tvFengxiangType.setText(strFengsu[Integer.parseInt(itemsBean.getState())]);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    tvFengxiangType.setText(strFengsu[0]);
                }
                layoutThermostatSpeed.setOnClickListener(new OnThermostatFanLisenner(itemsBean.getName()));
            }
        }
    }

    /**
     * Every state write from this screen goes through the controller.
     */
    private void updateItem(String item, String state) {
        mThingController.updateItem(item, state);
    }

    /**
     * Sends one fixed state to one item on every click.
     */
    class OnItemDoLisenner implements View.OnClickListener {
        String name, msg;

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
     * 模式
     */
    class OnThermostatModeLisenner implements View.OnClickListener {
        String name;

        public OnThermostatModeLisenner(String name) {
            this.name = name;
        }

        @Override
        public void onClick(View v) {
            // Sends the current counter and then advances it, so clicks send "00", "01" and so on
            // up to "09" before the counter wraps to 0; the counter does not follow the state
            // shown on screen.
            updateItem(name, "0" + intMoshis);
            intMoshis++;
            if (intMoshis == 10) {
                intMoshis = 0;
            }
        }
    }

    /**
     * 风速
     */
    class OnThermostatFanLisenner implements View.OnClickListener {
        String name;

        public OnThermostatFanLisenner(String name) {
            this.name = name;
        }

        @Override
        public void onClick(View v) {
            // Clicks send "00" to "03" in turn and then wrap; like the mode counter, it is
            // independent of the displayed fan label.
            updateItem(name, "0" + intFans);
            intFans++;
            if (intFans == 4) {
                intFans = 0;
            }
        }
    }

    /**
     * 改变温度
     */
    class OnThermostatWenLisenner implements View.OnClickListener {
        String name;
        boolean isUp;

        public OnThermostatWenLisenner(String name, boolean isUp) {
            this.name = name;
            this.isUp = isUp;
        }

        @Override
        public void onClick(View view) {
            // The counter is clamped to the range -273 to 327; pressing up at 327 still sends
            // "0327".
            if (isUp) {
                intWendu++;
                if (intWendu > 327) {
                    intWendu = 327;
                }
            } else {
                intWendu--;
                if (intWendu < -273) {
                    intWendu = -273;
                }
            }
            // Non-negative values are sent with a leading "0", e.g. 21 becomes "021".
            updateItem(name, intWendu < 0 ? String.valueOf(intWendu) : "0" + intWendu);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data no result code is handled.
        if (data == null) return;
        switch (resultCode) {
            // Result 2 reloads the thing from the app-wide list and re-renders only its status,
            // not the channel widgets.
            case FINISH_TCODE:
                switch (requestCode) {
                    case RESULTCODE:
                        List<ThingListBean> thingListBeans = MainApp.getInstance().getThingListBeans();
                        if (thingListBeans != null) {
                            for (int i = 0; i < thingListBeans.size(); i++) {
                                // A listed thing replaces the current one when its UID equals
                                // the current UID. If several match, the last one wins.
                                if (thingBean.getUID().equals(thingListBeans.get(i).getUID()))
                                    thingBean = thingListBeans.get(i);
                            }
                        }
                        setThingData();
                        break;
                }
                break;
            // Result 3 passes FINISH_TCODE back to this screen's caller and finishes ThingActivity
            // screens without animation.
            case RESULTCODE + FINISH_TCODE:
                switch (requestCode) {
                    case RESULTCODE:
                        setResult(FINISH_TCODE, new Intent());
                        ActivityUtils.finishActivity(ThingActivity.class, false);
                        break;
                }
                break;
        }
    }

    @Override
    public void update(int args, int type, Object object) {

    }

    /**
     * Keeps the shown thing in step with server events delivered as broadcasts.
     */
    class ThingBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 必须有才能继续工作
            if (thingBean == null) return;
            // 设备或 item 状态变化
            if (intent.getAction().equals("com.milador.smart.tablet.things")) {
                // The event is looked up under the status-event key first and then under the
                // item-state key; the event's type field, not the key, picks the branch below.
                sseBean = (SseBean) intent.
                        getSerializableExtra("ThingStatusInfoEvent");
                if (sseBean == null) {
                    sseBean = (SseBean) intent.getSerializableExtra("ItemStateChangedEvent");
                }
                // 更新状态
                if (sseBean.getType().equals("ThingStatusInfoEvent")) {
                    Payload payload = sseBean.getPayload();
                    if (payload == null) return;
                    // 如果不是当前设备触发
                    if (!thingBean.getBridgeUID().equals(sseBean.getChildName())) {
                        return;
                    }
                    // 如果状态没改变
                    if (StringUtils.null2Length0(thingBean.getStatusInfo().getStatus()).equals(
                            StringUtils.null2Length0(payload.getStatus())
                    )) {
                        return;
                    }
                    // The status is changed in place on the current thing before re-rendering.
                    thingBean.getStatusInfo().setStatus(payload.getStatus());
                    thingBean.getStatusInfo().setStatusDetail(payload.getStatusDetail());
                    setThingData();
                }else if (sseBean.getType().equals("ItemStateEvent")) {

                    // Item events with a missing payload are ignored.
                    Payload payload = sseBean.getPayload();
                    if (payload == null) {
                        return;
                    }
                    boolean ok = false;
                    // The first channel whose item name equals the event's child name takes the
                    // value, with null stored as "".
                    for (int i = 0; i < thingBean.getChannels().size(); i++) {
                        // 子设备名称不一样则跳过
                        if (!sseBean
                                .getChildName()
                                .equals(thingBean.getChannels().get(i).getItems().getName()))
                            continue;
                        if (!StringUtils.null2Length0(thingBean
                                .getChannels()
                                .get(i).getItems().getState()).equals(StringUtils.null2Length0(payload.getValue()))) {
                            // 值不同则更新
                            thingBean.getChannels().get(i).getItems().setState(StringUtils.null2Length0(payload.getValue()));
                        }
                        // 找到后不继续循环
                        ok = true;
                        break;
                    }
                    // Every channel is re-rendered once a channel matches, even if the value was
                    // unchanged.
                    if (ok) setItemData();
                }

            }
        }
    }

}
