/*
 * Collects a camera's UID, name, user name and password and submits them as a new thing. The UID
 * field is filled from a SearchResult extra, or from a plain uid extra when there is none.
 * Pressing the setting icon validates the fields, builds the thing in getSaveData, and rejects a
 * camera UID already present in the app's thing list. Otherwise it hands the thing to the
 * controller and shows a wait dialog. When the controller calls update with type 0 from service 9,
 * the item list is requested again. A later com.milador.smart.tablet.init.things broadcast closes
 * this screen together with QRWifiActivity, WifiSearchVideoActivity and QRfindVideoActivity.
 */
package com.milador.smart.tablet.activty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.Configuration;
import com.milador.smart.tablet.bean.SearchResult;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.controller.CameraAddController;
import com.milador.smart.tablet.service.FanmiService;
import com.milador.smart.tablet.widget.WaitDialog;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.util.List;

public class AddVideoActivity extends BaseActivty implements LogicUtils<ThingListBean>,
        View.OnClickListener,
        CameraAddController.UpdateviewListener {
    private LinearLayout layoutAll;
    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivSetting;
    private ThingListBean thingBean;
    private AppCompatEditText etName, etUsername, etPassword, etUid;
    private ImageView ivShowPassword;
    /**
     * True while the password field is masked; each tap on the eye icon flips both the field's
     * input type and this flag.
     */
    private boolean isPassword = true;
    private CameraAddController cameraAddController;
    private AddReceiver addReceiver;
    private String uid;
    private WaitDialog waitDialog;
    private List<ThingListBean> thingListBeans;
    private SearchResult searchResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this)
                .apply();
        setContentView(R.layout.activity_add_video);
        initial();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(AddVideoActivity.this, false);
                break;

            case R.id.iv_setting:
                if (isCheckData()) {
                    // With no cached list, the press only loads the list and returns without
                    // adding, so the thing is submitted on a later press.
                    if (thingListBeans == null) {
                        thingListBeans = MainApp.getInstance().getThingListBeans();
                        return;
                    }

                    ThingListBean temp = getSaveData();
                    if (thingListBeans != null) {
                        // Counts existing things whose camera UID equals the new one. equals is
                        // called on the new UID, which is built from field text plus "" and so is
                        // never null; things without a camera UID simply do not match.
                        int cot = 0;
                        for (int x = 0; x < thingListBeans.size(); x++) {
                            if (temp.getConfiguration().getCameraUID().equals(thingListBeans.get(x).getConfiguration().getCameraUID())) {
                                cot++;
                            }
                        }
                        if (cot > 0) {
                            ToastUtils.showLong("不可以重新添加");
                            return;
                        }
                    }
                    thingBean = temp;
                    cameraAddController.addThing(temp);
                    // This wait dialog stays up until update or the broadcast receiver dismisses
                    // it.
                    waitDialog = WaitDialog.show(this, "正在添加中...");
                }
                break;

            case R.id.iv_show_password:
                if (isPassword) {
                    ivShowPassword.setImageResource(R.mipmap.login_password_closse);
                    // The visible-password variation shows the text; setSelection then puts the
                    // cursor back at the end of the typed password.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    ivShowPassword.setImageResource(R.mipmap.login_password_show);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                }
                isPassword = isPassword ? false : true;
                break;

            default:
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
        etUid = findViewById(R.id.et_uid);
        etName = findViewById(R.id.et_name);
        etUsername = findViewById(R.id.et_username);
        ivShowPassword = findViewById(R.id.iv_show_password);
        etPassword = findViewById(R.id.et_password);

        ivBack.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ivShowPassword.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.milador.smart.tablet.init.things");
        // The guard stops a second registration when onResume runs again without an onStop in
        // between. onStop unregisters the receiver and clears the field, so the next onResume
        // registers a fresh one.
        if (addReceiver == null) {
            addReceiver = new AddReceiver();
            registerReceiver(addReceiver, filter);
        }
    }

    @Override
    protected void onStop() {
        unregisterReceiver(addReceiver);
        addReceiver = null;
        super.onStop();
    }

    @Override
    public void initData() {
        // A search result takes precedence over the plain uid extra when filling the UID field.
        searchResult = (SearchResult) getIntent().getSerializableExtra("SearchResult");

        if (searchResult == null) {
            uid = getIntent().getStringExtra("uid");
            etUid.setText(uid);
        } else {
            etUid.setText(searchResult.UID);
        }
        cameraAddController = CameraAddController.getInstance();
        if (cameraAddController == null) {
            cameraAddController = new CameraAddController(this);
        }
        cameraAddController.setmListener(this);
        thingListBeans = MainApp.getInstance().getThingListBeans();
    }

    @Override
    public ThingListBean getSaveData() {
        // Builds a new thing on every call, replacing thingBean, from fixed device values plus the
        // form fields. The list is reloaded from MainApp so the end point reflects the latest
        // things.
        thingBean = new ThingListBean();
        thingBean.setLabel(etName.getText() + "");
        thingBean.setThingTypeUID("fanmis:video_camera");
        thingBean.setEditable(true);

        Configuration configuration = new Configuration();
        configuration.setIEEEAddr("00158D000200906A");
        configuration.setOnlineStatus(4);
        configuration.setZoneType(255);
        configuration.setBattery(0);
        configuration.setDeviceId(2320);
        configuration.setSNID("171174d2");
        thingListBeans = MainApp.getInstance().getThingListBeans();

        // Hex 32, which is 50, is the lowest end point a camera can get.
        int endPoint = Integer.parseInt("32", 16);

        // cameras get the next free end point above all existing camera end points
        if (thingListBeans != null) {
            // Only things with a camera UID count. With camera end points 51 then 50, endPoint
            // goes from 50 to 52 at the first and stays 52 at the second. The result is one above
            // the highest camera end point, or 50 when none is 50 or more.
            for (int x = 0; x < thingListBeans.size(); x++) {
                if (thingListBeans.get(x).getConfiguration().getCameraUID() != null) {
                    if (thingListBeans.get(x).getConfiguration().getEndPoint() >=endPoint ){
                        endPoint = thingListBeans.get(x).getConfiguration().getEndPoint() + 1;
                    }
                }
            }
        }
        configuration.setEndPoint(endPoint);
        configuration.setShortAddr("E345");
        // The device UID joins the end point with the short address, so 52 and E345 give 52E345.
        // The thing UID prefixes that with the type, so cameras differ by their end point.
        configuration.setDeviceUID(configuration.getEndPoint() + configuration.getShortAddr());
        thingBean.setUID("fanmis:video_camera:" + configuration.getDeviceUID());
        configuration.setPowerStatus(0);
        configuration.setProfileId("0104");
        configuration.setDisablePushMsg(false);
        configuration.setCameraUID(etUid.getText() + "");
        configuration.setCameraUser(etUsername.getText() + "");
        configuration.setCameraPassword(etPassword.getText() + "");
        thingBean.setConfiguration(configuration);
        return thingBean;
    }

    @Override
    public boolean isCheckData() {
        // Fields are checked in the order UID, name, user name, password, and only the first empty
        // one is reported in a toast.
        String uid = StringUtils.null2Length0(etUid.getText() + "");
        if (uid.isEmpty()) {
            ToastUtils.showLong("请输入UID");
            return false;
        }

        String name = StringUtils.null2Length0(etName.getText() + "");
        if (name.isEmpty()) {
            ToastUtils.showLong("请输入设备名称");
            return false;
        }

        String username = StringUtils.null2Length0(etUsername.getText() + "");
        if (username.isEmpty()) {
            ToastUtils.showLong("请输入用户名");
            return false;
        }

        String password = StringUtils.null2Length0(etPassword.getText() + "");
        if (password.isEmpty()) {
            ToastUtils.showLong("请输入密码");
            return false;
        }
        return true;
    }

    @Override
    public void update(int type, int serviceID, Object context) {
        // Any wait dialog is closed first, whatever kind of update arrives.
        if (waitDialog != null) {
            waitDialog.doDismiss();
        }

        if (type == 0) {
            // On type 0 from service 9, the item list is fetched again and a new wait dialog
            // replaces the closed one; AddReceiver closes it later.
            if (serviceID == 9) {
                FanmiService.getItemsList();
                waitDialog = WaitDialog.show(this, "正在刷新数据...");
            }
        }
    }

    class AddReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the wait dialog and finishes this activity and the three screens named here,
            // passing false so no finish animation is loaded.
            if (intent.getAction().equals("com.milador.smart.tablet.init.things")) {
                if (waitDialog != null) {
                    waitDialog.doDismiss();
                }
                ActivityUtils.finishActivity(QRWifiActivity.class, false);
                ActivityUtils.finishActivity(WifiSearchVideoActivity.class, false);
                ActivityUtils.finishActivity(QRfindVideoActivity.class, false);
                ActivityUtils.finishActivity(AddVideoActivity.this, false);

            }
        }
    }


}
