/*
 * Runs a touch remote control for a TV and lets the user teach it keys. Main-screen buttons and a
 * bottom dialog with a number grid each map to a one-byte key code. A short press passes that code
 * to control(), which sends a control frame. A long press passes it to conlearn(), which sends a
 * learn frame. Both frames go through KnowController.updateItem, addressed by itemsBean's name.
 * Device replies come back as broadcasts and become toasts. onCreate must read the intent extras
 * before initial() and initData() run, because every frame is built from strKnowDrive and
 * itemsBean, and initData() supplies the knowController that sends them.
 */
package com.milador.smart.tablet.activty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.adapter.TvMenuAdatper;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.Payload;
import com.milador.smart.tablet.bean.SseBean;
import com.milador.smart.tablet.controller.KnowController;
import com.milador.smart.tablet.util.KnowStrUtil;
import com.milador.smart.tablet.widget.WaitDialog;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能学习电视机
 */
public class TvKnowActivity extends BaseActivty implements LogicUtils, View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnLongClickListener,
        KnowController.UpdateviewListener {

    /**
     * Set up in initData() and used by control() and conlearn() to send frames; onDestroy()
     * releases it.
     */
    private KnowController knowController;
    /**
     * Registered in initData() and unregistered in onDestroy(), so it hears replies only while
     * this activity exists.
     */
    private KnowBroadcastReceiver broadcastReceiver;
    /**
     * Holds the most recent reply bean taken from a broadcast; it is overwritten on each
     * onReceive.
     */
    private SseBean sseBean;
    /**
     * Comes from the "ItemStateChangedEvent" extra; its name is the target for every updateItem
     * call, so it must not be null when a key is pressed.
     */
    private ItemsListBean itemsBean;
    /**
     * 布局
     */
    private LinearLayout layoutAll;
    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivSetting;
    private ImageView ivCloseOpen;
    private ImageView ivNoiceClose;
    private ImageView ivDoUp;
    private ImageView ivDoDown;
    private ImageView ivDoLeft;
    private ImageView ivDoRight;
    private TextView tvDefine;
    private ImageView ivMenuAfter;
    private ImageView ivMenuFront;
    private ImageView ivRetreat;
    private ImageView ivSuspend;
    private ImageView ivForward;
    private ImageView ivMenuUp;
    private ImageView ivMenuDown;
    private ImageView ivMenuBack;
    private ImageView ivMenu123;
    private ImageView ivMenuBtn;
    private ImageView ivMenuTvBack;
    private ImageView ivAvTv;
    private WaitDialog waitKnowDialog;
    /**
     * 数字菜单
     */
    private View vMenu;
    /**
     * Bottom sheet that holds vMenu. It is built once in initial(), shown by iv_menu_123 and
     * hidden by layout_back or onDestroy().
     */
    private Dialog mMenuDialog;
    private LinearLayout layoutBack;
    private ImageView ivMenuAfter1;
    private ImageView ivMenuFront1;
    private ImageView ivRetreat1;
    private ImageView ivSuspend1;
    private ImageView ivForward1;
    private ImageView ivMenuUp1;
    private ImageView ivMenuDown1;
    private GridView gvNumber;
    private TvMenuAdatper tvMenuAdatper;
    /**
     * Grid labels in display order. onItemClick and onItemLongClick switch on the position, so
     * this order decides which key code each cell sends.
     */
    private List<String> numberList;

    private ItemsListBean knowDrive;

    /**
     * Read from the "ItemStateTvTypeEvent" extra and put unchanged into every control and learn
     * frame.
     */
    private String strKnowDrive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paints the status bar and the navigation bar with the launcher background color.
        UltimateBar.newColorBuilder()
                .applyNav(true) //是否应用到导航栏，默认不应用
                .statusColor(getResources().getColor(R.color.ic_launcher_background)) //状态栏颜色
                .navColor(getResources().getColor(R.color.ic_launcher_background)) //导航栏颜色
                .build(this).apply();
        // The extras are read before initial() and initData(), so the fields are ready before any
        // listener can fire.
        knowDrive = (ItemsListBean) getIntent().getSerializableExtra("ItemStateEvent");
        itemsBean = (ItemsListBean) getIntent().getSerializableExtra("ItemStateChangedEvent");
        strKnowDrive = getIntent().getStringExtra("ItemStateTvTypeEvent");
        setContentView(R.layout.activity_tv_know);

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
        ivCloseOpen = findViewById(R.id.iv_close_open);
        ivNoiceClose = findViewById(R.id.iv_noice_close);
        ivDoUp = findViewById(R.id.iv_do_up);
        ivDoDown = findViewById(R.id.iv_do_down);
        ivDoLeft = findViewById(R.id.iv_do_left);
        ivDoRight = findViewById(R.id.iv_do_right);
        tvDefine = findViewById(R.id.tv_define);
        ivMenuAfter = findViewById(R.id.iv_menu_after);
        ivMenuFront = findViewById(R.id.iv_menu_front);
        ivRetreat = findViewById(R.id.iv_retreat);
        ivSuspend = findViewById(R.id.iv_suspend);
        ivForward = findViewById(R.id.iv_forward);
        ivMenuUp = findViewById(R.id.iv_menu_up);
        ivMenuDown = findViewById(R.id.iv_menu_down);
        ivMenuBack = findViewById(R.id.iv_menu_back);
        ivMenu123 = findViewById(R.id.iv_menu_123);
        ivMenuBtn = findViewById(R.id.iv_menu_btn);
        ivMenuTvBack = findViewById(R.id.iv_menu_tv_back);
        ivAvTv = findViewById(R.id.iv_av_tv);
        // Inflated once with no parent, so it can be used as the dialog's content view in the next
        // steps.
        vMenu = LayoutInflater.from(this).inflate(R.layout.layout_dvd_menu, null);
        mMenuDialog = new Dialog(this, R.style.MyBottomDialog);//创建Dialog，指定style
        mMenuDialog.setContentView(vMenu);//将inflate得到的对象作为参数，设置给Dialog
        //获得Dialog的Window对象
        Window window = mMenuDialog.getWindow();
        // Bottom gravity, with the MATCH_PARENT width set below, makes the dialog a full-width
        // sheet along the bottom edge.
        window.setGravity(Gravity.BOTTOM);//指定Dialog从哪个边显示出来
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        ivBack.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ivCloseOpen.setOnClickListener(this);
        // This is the only view given a long-click listener here. The other cases in onLongClick
        // pair view ids with the same codes that onClick uses.
        ivCloseOpen.setOnLongClickListener(this);
        ivNoiceClose.setOnClickListener(this);
        ivDoUp.setOnClickListener(this);
        ivDoDown.setOnClickListener(this);
        ivDoLeft.setOnClickListener(this);
        ivDoRight.setOnClickListener(this);
        tvDefine.setOnClickListener(this);
        ivMenuAfter.setOnClickListener(this);
        ivMenuFront.setOnClickListener(this);
        ivRetreat.setOnClickListener(this);
        ivSuspend.setOnClickListener(this);
        ivForward.setOnClickListener(this);
        ivMenuUp.setOnClickListener(this);
        ivMenuDown.setOnClickListener(this);
        ivMenuBack.setOnClickListener(this);
        ivMenu123.setOnClickListener(this);
        ivMenuBtn.setOnClickListener(this);
        ivMenuTvBack.setOnClickListener(this);
        ivAvTv.setOnClickListener(this);
        layoutBack = vMenu.findViewById(R.id.layout_back);
        ivMenuAfter1 = vMenu.findViewById(R.id.iv_menu_after1);
        ivMenuFront1 = vMenu.findViewById(R.id.iv_menu_front1);
        ivRetreat1 = vMenu.findViewById(R.id.iv_retreat1);
        ivSuspend1 = vMenu.findViewById(R.id.iv_suspend1);
        ivForward1 = vMenu.findViewById(R.id.iv_forward1);
        ivMenuUp1 = vMenu.findViewById(R.id.iv_menu_up1);
        ivMenuDown1 = vMenu.findViewById(R.id.iv_menu_down1);
        gvNumber = vMenu.findViewById(R.id.gv_number);
        // The dialog's buttons send the same codes as their main-screen twins. onClick handles
        // them as fall-through pairs, for example iv_menu_after1 and iv_menu_after both send 0x18.
        layoutBack.setOnClickListener(this);
        ivMenuAfter1.setOnClickListener(this);
        tvMenuAdatper = new TvMenuAdatper(this);
        gvNumber.setAdapter(tvMenuAdatper);
        // Twelve labels fill the grid: digits 1 to 9, then "退出", "0", "返回". The layout puts "0"
        // between the two text keys.
        numberList = new ArrayList();
        numberList.add("1");
        numberList.add("2");
        numberList.add("3");
        numberList.add("4");
        numberList.add("5");
        numberList.add("6");
        numberList.add("7");
        numberList.add("8");
        numberList.add("9");
        numberList.add("退出");
        numberList.add("0");
        numberList.add("返回");
        tvMenuAdatper.setObjects(numberList);
        ivMenuFront1.setOnClickListener(this);
        ivRetreat1.setOnClickListener(this);
        ivSuspend1.setOnClickListener(this);
        ivForward1.setOnClickListener(this);
        ivMenuUp1.setOnClickListener(this);
        ivMenuDown1.setOnClickListener(this);
        // A grid tap sends a control frame, and a long press on a cell sends a learn frame for the
        // same code.
        gvNumber.setOnItemClickListener(this);
        gvNumber.setOnItemLongClickListener(this);
        // The A to D and 1 to 4 buttons are looked up directly and not kept in fields. Each one
        // maps to a code from 0x20 to 0x27 in onClick.
        vMenu.findViewById(R.id.btn_menu_a).setOnClickListener(this);
        vMenu.findViewById(R.id.btn_menu_b).setOnClickListener(this);
        vMenu.findViewById(R.id.btn_menu_c).setOnClickListener(this);
        vMenu.findViewById(R.id.btn_menu_d).setOnClickListener(this);
        vMenu.findViewById(R.id.btn_menu_1).setOnClickListener(this);
        vMenu.findViewById(R.id.btn_menu_2).setOnClickListener(this);
        vMenu.findViewById(R.id.btn_menu_3).setOnClickListener(this);
        vMenu.findViewById(R.id.btn_menu_4).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Listens only for the "com.milador.smart.tablet.know" action, which KnowBroadcastReceiver
        // decodes.
        IntentFilter s_intentFilter = new IntentFilter();
        s_intentFilter.addAction("com.milador.smart.tablet.know");
        broadcastReceiver = new KnowBroadcastReceiver();
        registerReceiver(broadcastReceiver, s_intentFilter);
        knowController = KnowController.getInstance();
        knowController = KnowController.getInstance();
        // Reuses the shared controller instance when getInstance() returns one. Otherwise it
        // builds a new one bound to this activity.
        if (knowController == null) {
            knowController = new KnowController(this);
        }
        // Registers this activity as the controller's UpdateviewListener, so controller callbacks
        // arrive in update().
        knowController.setmListener(this);

    }

    @Override
    protected void onDestroy() {
        // The controller is released and the receiver unregistered first, so no reply or frame
        // reaches a dying activity. The dialog is then dismissed so its window is not leaked when
        // the activity is destroyed.
        knowController.deleteController();
        unregisterReceiver(broadcastReceiver);
        mMenuDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Receives device replies on the "com.milador.smart.tablet.know" action and turns them into
     * toasts. Every missing or too-short field ends the handling silently.
     */
    class KnowBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the reply from the same "ItemStateChangedEvent" key that the intent used for
            // itemsBean, but here it is cast to SseBean.
            sseBean = (SseBean) intent.getSerializableExtra("ItemStateChangedEvent");
            if (sseBean == null) {
                return;
            }
            Payload payload = sseBean.getPayload();
            if (payload == null) {
                return;
            }
            String value = payload.getValue();
            if (value.isEmpty()) {
                return;
            }
            // The value is hex text, so 20 characters decode to 10 bytes. That is still below the
            // 12 bytes needed further down, so a second length check follows after decoding.
            if (value.length() < 20) {
                return;
            }
            // Closes the wait dialog through WaitDialog's static dismiss once a reply long enough
            // to parse has arrived.
            if (waitKnowDialog != null) {
                WaitDialog.dismiss();
            }
            byte[] Hexs;
            try {
                // Text that is not valid hex is logged and the reply is dropped.
                Hexs = KnowStrUtil.decodeHex(value);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // At least 12 bytes are needed so that index 9 and index length-2 (10 or higher) both
            // exist.
            if (Hexs.length > 11) {
                // The cast is needed because Java bytes are signed. (byte) 0x85 is -123, and an
                // int literal 0x85 (133) would never equal a byte read from the array. Both 0x85
                // and 0x86 produce the same toast.
                if (Hexs[9] == (byte) 0x85) {
                    Toast.makeText(TvKnowActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                }
                if (Hexs[9] == (byte) 0x86) {
                    Toast.makeText(TvKnowActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                }
                // 0x83 is also the segment that conlearn() puts into its frames. For these
                // replies, the second-to-last byte chooses among three toasts, and any other value
                // shows nothing.
                if (Hexs[9] == (byte) 0x83) {
                    // For a 12-byte reply this reads index 10: 0x00 shows "学习成功", 0x01 "学习失败",
                    // 0x02 "存储器空间已满".
                    if (Hexs[Hexs.length - 2] == (byte) 0x00) {
                        Toast.makeText(TvKnowActivity.this, "学习成功", Toast.LENGTH_SHORT).show();
                    }
                    if (Hexs[Hexs.length - 2] == (byte) 0x01) {
                        Toast.makeText(TvKnowActivity.this, "学习失败", Toast.LENGTH_SHORT).show();
                    }
                    if (Hexs[Hexs.length - 2] == (byte) 0x02) {
                        Toast.makeText(TvKnowActivity.this, "存储器空间已满", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each case sends one key code through control(), except three: iv_back closes the
        // activity, iv_menu_123 opens the number dialog and layout_back closes it. A view id with
        // no case, such as iv_setting, does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                // Finishes this activity with no transition animation.
                ActivityUtils.finishActivity(this, false);
                break;
            case R.id.iv_close_open:
                control(0x01);
                break;
            case R.id.iv_noice_close:
                control(0x0F);
                break;
            case R.id.iv_do_up:
                control(0x13);
                break;
            case R.id.iv_do_down:
                control(0x14);
                break;
            case R.id.iv_do_left:
                control(0x15);
                break;
            case R.id.iv_do_right:
                control(0x16);
                break;
            case R.id.tv_define:
                control(0x17);
                break;
            case R.id.iv_menu_tv_back:
                control(0x0E);
                break;
            case R.id.iv_menu_back:
                control(0x0D);
                break;
            case R.id.iv_menu_123:
                mMenuDialog.show();
                break;
            case R.id.iv_menu_btn:
                control(0x10);
                break;
            case R.id.iv_av_tv:
                control(0x02);
                break;
            case R.id.layout_back:
                mMenuDialog.dismiss();
                break;
            case R.id.iv_menu_after1:
            case R.id.iv_menu_after:
                control(0x18);
                break;
            case R.id.iv_menu_front1:
            case R.id.iv_menu_front:
                control(0x19);
                break;
            case R.id.iv_retreat1:
            case R.id.iv_retreat:
                control(0x1A);
                break;
            case R.id.iv_suspend1:
            case R.id.iv_suspend:
                control(0x1D);
                break;
            case R.id.iv_forward1:
            case R.id.iv_forward:
                control(0x1C);
                break;
            case R.id.iv_menu_up1:
            case R.id.iv_menu_up:
                control(0x11);
                break;
            case R.id.iv_menu_down1:
            case R.id.iv_menu_down:
                control(0x12);
                break;
            case R.id.btn_menu_a:
                control(0x20);
                break;
            case R.id.btn_menu_b:
                control(0x21);
                break;
            case R.id.btn_menu_c:
                control(0x22);
                break;
            case R.id.btn_menu_d:
                control(0x23);
                break;
            case R.id.btn_menu_1:
                control(0x24);
                break;
            case R.id.btn_menu_2:
                control(0x25);
                break;
            case R.id.btn_menu_3:
                control(0x26);
                break;
            case R.id.btn_menu_4:
                control(0x27);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 holds "1" and sends 0x03, and positions 0 to 8 rise in step up to 0x0B. For
        // example, position 4 shows "5" and sends 0x07.
        switch (position) {
            case 0:
                control(0x03);
                break;
            case 1:
                control(0x04);
                break;
            case 2:
                control(0x05);
                break;
            case 3:
                control(0x06);
                break;
            case 4:
                control(0x07);
                break;
            case 5:
                control(0x08);
                break;
            case 6:
                control(0x09);
                break;
            case 7:
                control(0x0A);
                break;
            case 8:
                control(0x0B);
                break;
            // The "退出" cell sends 0x0E, the same code as iv_menu_tv_back.
            case 9:
                control(0x0E);

                break;
            // The "0" cell sends 0x0C, and "返回" at position 11 sends 0x0D, the same code as
            // iv_menu_back.
            case 10:
                control(0x0C);
                break;
            case 11:
                control(0x0D);
                break;
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        // Uses the same position-to-code table as onItemClick, but sends learn frames instead of
        // control frames.
        switch (position) {
            case 0:
                conlearn(0x03);
                break;
            case 1:
                conlearn(0x04);
                break;
            case 2:
                conlearn(0x05);
                break;
            case 3:
                conlearn(0x06);
                break;
            case 4:
                conlearn(0x07);
                break;
            case 5:
                conlearn(0x08);
                break;
            case 6:
                conlearn(0x09);
                break;
            case 7:
                conlearn(0x0A);
                break;
            case 8:
                conlearn(0x0B);
                break;
            case 9:
                conlearn(0x0E);
                break;
            case 10:
                conlearn(0x0C);
                break;
            case 11:
                conlearn(0x0D);
                break;
        }
        // Returns true, so the long press is reported as consumed, like onLongClick, which
        // returns true.
        return true;
    }

    @Override
    public boolean onLongClick(View v) {
        // Mirrors onClick's table one for one, but calls conlearn(). Returning true stops a click
        // from also firing after the long press.
        switch (v.getId()) {
            case R.id.iv_close_open:
                conlearn(0x01);
                break;
            case R.id.iv_noice_close:
                conlearn(0x0F);
                break;
            case R.id.iv_do_up:
                conlearn(0x13);
                break;
            case R.id.iv_do_down:
                conlearn(0x14);
                break;
            case R.id.iv_do_left:
                conlearn(0x15);
                break;
            case R.id.iv_do_right:
                conlearn(0x16);
                break;
            case R.id.tv_define:
                conlearn(0x17);
                break;
            case R.id.iv_menu_tv_back:
                conlearn(0x0E);
                break;
            case R.id.iv_menu_back:
                conlearn(0x0D);
                break;
            case R.id.iv_menu_btn:
                conlearn(0x10);
                break;
            case R.id.iv_av_tv:
                conlearn(0x02);
                break;
            case R.id.iv_menu_after1:
            case R.id.iv_menu_after:
                conlearn(0x18);
                break;
            case R.id.iv_menu_front1:
            case R.id.iv_menu_front:
                conlearn(0x19);
                break;
            case R.id.iv_retreat1:
            case R.id.iv_retreat:
                conlearn(0x1A);
                break;
            case R.id.iv_suspend1:
            case R.id.iv_suspend:
                conlearn(0x1D);
                break;
            case R.id.iv_forward1:
            case R.id.iv_forward:
                conlearn(0x1C);
                break;
            case R.id.iv_menu_up1:
            case R.id.iv_menu_up:
                conlearn(0x11);
                break;
            case R.id.iv_menu_down1:
            case R.id.iv_menu_down:
                conlearn(0x12);
                break;
            case R.id.btn_menu_a:
                conlearn(0x20);
                break;
            case R.id.btn_menu_b:
                conlearn(0x21);
                break;
            case R.id.btn_menu_c:
                conlearn(0x22);
                break;
            case R.id.btn_menu_d:
                conlearn(0x23);
                break;
            case R.id.btn_menu_1:
                conlearn(0x24);
                break;
            case R.id.btn_menu_2:
                conlearn(0x25);
                break;
            case R.id.btn_menu_3:
                conlearn(0x26);
                break;
            case R.id.btn_menu_4:
                conlearn(0x27);
                break;
        }
        return true;
    }


    /**
     * 控制电视机
     */
    private void control(int data) {
        // Builds the control frame body without its "5555" header: "0B", the version from
        // ThingActivity.strKnowversion, the "82000" segment, strKnowDrive, then the key code as
        // hex text from KnowStrUtil.hexToString.
        String s8010 = "0B" + ThingActivity.strKnowversion + "82000" + strKnowDrive + KnowStrUtil.hexToString(data);
        // The checksum is computed over the decoded bytes of the body only, so the "5555" header
        // is left out of the sum.
        String sum = KnowStrUtil.HexsToInt(KnowStrUtil.decodeHex(s8010));
        // Sends the header, the same body and the checksum text. Any change to the body must be
        // made in both s8010 and this line, or the checksum will not match.
        String controlKey = "55550B" + ThingActivity.strKnowversion + "82000" + strKnowDrive + KnowStrUtil.hexToString(data) + sum;
        knowController.updateItem(itemsBean.getName(), controlKey);
    }

    /**
     * 学习电视机
     */
    private void conlearn(int data) {
        // Same layout as control(), except that the segment is "83000" instead of "82000". That
        // 0x83 matches the reply type that the receiver treats as a learn result.
        String s83 = "0B" + ThingActivity.strKnowversion + "83000" + strKnowDrive + KnowStrUtil.hexToString(data);
        String sum = KnowStrUtil.HexsToInt(KnowStrUtil.decodeHex(s83));
        // The "5555" header and the checksum wrap the s83 body exactly as in control(), so the two
        // strings must stay identical after the header.
        String conlearn = "55550B" + ThingActivity.strKnowversion + "83000" + strKnowDrive + KnowStrUtil.hexToString(data) + sum;
        knowController.updateItem(itemsBean.getName(), conlearn);
    }

    /**
     * LogicUtils hook: this screen returns no data to save, and isCheckData reports false.
     */
    @Override
    public Object getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    @Override
    public void update(int deviceHandler, int type, Object data) {

    }
}
