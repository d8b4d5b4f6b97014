/*
 * Shows the connected Wi-Fi name and a remembered password, starts a HiSmartWifiSet smart
 * connection with them, and after a fixed wait draws them as a QR code. wifiPermisions loads the
 * saved SSID-to-password map from preferences. Once Wi-Fi and location permissions are granted,
 * wifiSetting reads the connected SSID and picks an auth mode from the scan results. The confirm
 * button starts the connection and newThread, whose worker posts ticks to handler. The handler
 * advances a ring and, on the last tick, stops the connection and calls syncEncodeQRCode, which
 * saves the pair and shows the image. The next button offers LAN search or camera scan for adding
 * a device.
 */
package com.milador.smart.tablet.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.broadcast.OnListViewDialogListener;
import com.milador.smart.tablet.widget.RingProgressBar;
import com.milador.smart.tablet.widget.WaitDialog;
import com.milador.smart.tablet.widget.dialogutil.DialogUtil;
import com.milador.smart.tablet.widget.zixing.BGAQRCodeUtil;
import com.milador.smart.tablet.widget.zixing.DialogHelper;
import com.milador.smart.tablet.widget.zixing.QRCodeEncoder;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.hichip.HiSmartWifiSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class QRWifiActivity extends BaseActivty implements LogicUtils<Void>, View.OnClickListener {

    private ImageView ivBack;
    private ImageView ivSetting;
    private TextView tvTitle;
    private RelativeLayout layoutTitle;

    private AppCompatEditText etUsername;
    private AppCompatEditText etPassword;
    private ImageView ivShowPassword;

    /**
     * True while the password field is masked; each tap on the eye icon flips it after swapping
     * the input type.
     */
    private boolean isPassword = true;

    /**
     * SSID to password map read from the "fanmiWifi" preference in wifiPermisions and written back
     * after a QR code is built; null until wifiPermisions first runs.
     */
    private Map<String, String> qrWifi = null;

    private String mConnectedSsid;

    /**
     * Readable label used only for logging, set alongside mAuthMode by the same branch in
     * wifiSetting.
     */
    private String mAuthString;
    /**
     * Byte passed to HiStartSmartConnection and written into the QR text; it keeps its default of
     * 0 when no scan result matches the connected SSID.
     */
    private byte mAuthMode;

    private WifiManager mWifiManager;

    private ImageView ivQrWifi;

    /**
     * Text encoded into the QR image; built on the main thread and read by the AsyncTask's
     * background thread.
     */
    StringBuffer qrWifiCode;

    private String ip;
    private WaitDialog waitDialog;

    private RingProgressBar rpbWaiting;

    /**
     * Count of ticks the handler has processed since newThread reset it; read and written only on
     * the main thread.
     */
    private int progress = 0;

    /**
     * Volatile because the worker thread in newThread reads it while the main thread sets it in
     * onDestroy.
     */
    private volatile boolean destroyed = false;

    /**
     * Runs on the main thread; each message with what == 1 is one half-second tick from the
     * newThread worker.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips ticks after onDestroy so the ring and dialog of a closed screen are never
            // touched.
            if (destroyed) {
                return;
            }

            if (msg.what == 1) {
                if (progress < 100) {
                    rpbWaiting.setProgress(progress);
                } else {
                    waitDialog.doDismiss();
                    HiSmartWifiSet.HiStopSmartConnection();
                    syncEncodeQRCode();
                }
                progress++;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background)) // 状态栏颜色
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this).apply();
        setContentView(R.layout.activity_qr_wifi);
        initial();
        initData();
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void initial() {
        layoutTitle = (RelativeLayout) findViewById(R.id.layout_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivSetting = (ImageView) findViewById(R.id.iv_setting);

        etUsername = (AppCompatEditText) findViewById(R.id.et_username);
        etPassword = (AppCompatEditText) findViewById(R.id.et_password);
        ivShowPassword = (ImageView) findViewById(R.id.iv_show_password);
        findViewById(R.id.btn_qd).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);

        ivQrWifi = (ImageView) findViewById(R.id.iv_qr_wifi);

        ivBack.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ivShowPassword.setOnClickListener(this);

        PowerManager pManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // The lock is kept in a static field of MainApp; onResume acquires it and onPause releases
        // it, so the screen stays on while this screen is in the foreground during the long wait.
        MainApp.sWakeLock = pManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
    }

    @Override
    public void initData() {

        // Loads the saved passwords and, after permissions, fills the SSID and password fields.
        wifiPermisions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.sWakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Release only when held, so a pause without a matching acquire does not throw.
        if (MainApp.sWakeLock != null && MainApp.sWakeLock.isHeld()) {
            MainApp.sWakeLock.release();
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is set before clearing the queue, so the worker loop ends and any tick already
        // being handled returns early.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        // Stops a smart connection that may still be running if the screen closes mid-wait.
        HiSmartWifiSet.HiStopSmartConnection();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(this, false);
                break;
            case R.id.iv_setting:

                wifiPermisions();

                break;
            case R.id.iv_show_password:

                if (isPassword) {
                    ivShowPassword.setImageResource(R.mipmap.login_password_closse);
                    // 0x0091 is text class plus visible-password variation, and 0x0081 is text class
                    // plus password variation. Changing the input type moves the cursor, so the
                    // selection is set back to the end.
                    etPassword.setInputType(0x0091);
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    ivShowPassword.setImageResource(R.mipmap.login_password_show);
                    etPassword.setInputType(0x0081);
                    etPassword.setSelection(etPassword.getText().length());
                }
                isPassword = !isPassword;
                break;
            case R.id.btn_next:

                showTabSelect();

                break;
            case R.id.btn_qd:

                // Despite its name, editSSID holds the password text; the SSID comes from
                // mConnectedSsid set in wifiSetting.
                String editSSID = "" + etPassword.getText();

                if (editSSID.isEmpty()) {

                    ToastUtils.showLong("WIFI密码不能为空");
                    return;
                }

                Log.i("tag", "Start Connection ssid:" + mConnectedSsid + " mode:" + mAuthString);

                // A result of 0 starts the progress wait; any other result shows a wrong-password
                // toast and stops the connection.
                int mode = HiSmartWifiSet.HiStartSmartConnection(mConnectedSsid, editSSID, mAuthMode);
                Log.i("tag", mode + "");
                if (mode == 0) {
                    newThread();
                } else {
                    ToastUtils.showLong("WIFI密码错误");
                    HiSmartWifiSet.HiStopSmartConnection();
                }
                break;
            default:
                break;
        }
    }
    @SuppressLint("StaticFieldLeak")
    private void syncEncodeQRCode() {
        // Builds "SSID:password:mode:", so SSID Home, password secret123 and mode 9 give
        // "Home:secret123:9:"; the & 255 turns the signed byte into 0 to 255.
        qrWifiCode = new StringBuffer();
        qrWifiCode.append(etUsername.getText() + ":");
        qrWifiCode.append(etPassword.getText() + ":");
        qrWifiCode.append(((int) this.mAuthMode & 255) + ":");

        // Name and password are stored under their own keys before the image is made, whether or
        // not encoding succeeds.
        MainApp.getInstance().setSharedPreferences("thisWifiName", "" + etUsername.getText());
        MainApp.getInstance().setSharedPreferences("thisWifiPassword", "" + etPassword.getText());
                // Decoding the logo and encoding the QR run on a background thread; onPostExecute
                // runs back on the main thread, where views may be updated.
                new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        Bitmap logoBitmap = BitmapFactory.decodeResource(QRWifiActivity.this.getResources(), R.mipmap.ic_launcher);
                        // The image is 300 dp converted to pixels for this screen, drawn in the
                        // login button colour with the launcher icon as logo.
                        return QRCodeEncoder.syncEncodeQRCode(qrWifiCode.toString(), BGAQRCodeUtil.dp2px(QRWifiActivity.this, 300), getResources().getColor(R.color.color_login_button), logoBitmap);
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        if (bitmap != null) {

                            // Only after a successful encode is the pair added; an existing entry
                            // for the same SSID is replaced, and the whole map is saved as JSON so
                            // wifiPermisions can prefill this password next time.
                            qrWifi.put("" + etUsername.getText(), "" + etPassword.getText());

                            JSONObject saveJson = new JSONObject(qrWifi);

                            MainApp.getInstance().setSharedPreferences("fanmiWifi", saveJson.toString());

                            ivQrWifi.setImageBitmap(bitmap);
                        } else {
                            ToastUtils.showLong("二维码生成失败");
                        }
                    }
                }.execute();
    }

    /**
     * wifi权限判断
     */
    private void wifiPermisions() {

        String fanmiWifi = MainApp.getInstance().getSharePreferencesValue("fanmiWifi");
        // A missing or empty preference becomes "{}", so parsing yields an empty map instead of
        // failing.
        fanmiWifi = StringUtils.null2Length0(fanmiWifi).isEmpty() ? "{}" : fanmiWifi;

        qrWifi = JSON.parseObject(fanmiWifi, Map.class);

        // Guards a null parse result so later get and put calls always have a map.
        if (qrWifi == null) {
            qrWifi = new HashMap();
        }

        // The dialog is dismissed in the rationale, granted and denied callbacks alike.
        waitDialog = WaitDialog.show(this, "获取当前网络中");

        PermissionUtils.permission(
                "android.permission.CHANGE_NETWORK_STATE",
                "android.permission.CHANGE_WIFI_STATE",
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_FINE_LOCATION"
        ).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                waitDialog.doDismiss();
                DialogHelper.showRationaleDialog(shouldRequest);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {

                LogUtils.d(permissionsGranted);

                waitDialog.doDismiss();

                // The SSID and scan results are read only after the Wi-Fi and location permissions
                // are granted; without location, Android hides them.
                // When Wi-Fi is off, the fields keep their previous values.
                wifiSetting();

            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                // Permissions denied permanently can only be changed in system settings, so that
                // dialog is offered.
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogHelper.showOpenAppSettingDialog();
                }
                waitDialog.doDismiss();

                LogUtils.d(permissionsDeniedForever, permissionsDenied);

            }
        }).request();

    }

    private void wifiSetting() {
        // Nothing is read while Wi-Fi is off, so the fields and auth mode keep their earlier
        // values.
        this.mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (this.mWifiManager.isWifiEnabled()) {

            WifiInfo info = this.mWifiManager.getConnectionInfo();

            int ip = info.getIpAddress();
            this.ip = (ip & 255) + "." + ((ip >> 8) & 255) + "." + ((ip >> 16) & 255) + ".255";

            this.mConnectedSsid = info.getSSID();
            int lenssid = this.mConnectedSsid.length();
            // Android returns a readable SSID wrapped in quotes, so "\"Home\"" becomes Home,
            // matching the unquoted SSID in scan results and the saved map keys.
            if (this.mConnectedSsid.startsWith("\"") && this.mConnectedSsid.endsWith("\"")) {
                this.mConnectedSsid = this.mConnectedSsid.substring(1, lenssid - 1);
            }

            etUsername.setText(this.mConnectedSsid);

            // 得到连接过的wifi密码
            String password = StringUtils.null2Length0(qrWifi.get(this.mConnectedSsid));
            // A missing entry gives "" through null2Length0, and a stored literal "null" is also
            // shown as empty.
            etPassword.setText(password.equals("null") ? "" : password);

            List<ScanResult> wifiScanResult = this.mWifiManager.getScanResults();
            int nSize = wifiScanResult.size();

            // Branches test combinations before their subsets, with WEP first: capabilities
            // "[WPA2-PSK-CCMP][ESS]" match only wpa2psk and ccmp, giving mode 9, while an entry
            // also listing WPA-PSK and TKIP gets 14. "WPA2-PSK" does not contain "WPA-PSK", so the
            // two flags stay separate.
            for (int i = 0; i < nSize; ++i) {
                ScanResult r = wifiScanResult.get(i);
                if (r.SSID.equals(this.mConnectedSsid)) {
                    boolean wpapsk = r.capabilities.contains("WPA-PSK");
                    boolean wpa2psk = r.capabilities.contains("WPA2-PSK");
                    boolean wpaeap = r.capabilities.contains("WPA-EAP");
                    boolean wpa2eap = r.capabilities.contains("WPA2-EAP");
                    boolean tkip = r.capabilities.contains("TKIP");
                    boolean ccmp = r.capabilities.contains("CCMP");
                    boolean wep = r.capabilities.contains("WEP");
                    if (wep) {
                        this.mAuthString = "OPEN-WEP";
                        this.mAuthMode = (byte) 1;
                        break;
                    } else if (wpapsk && wpa2psk && ccmp && tkip) {
                        this.mAuthString = "WPA-PSK WPA2-PSK TKIP AES";
                        this.mAuthMode = (byte) 14;
                        break;
                    } else if (wpapsk && wpa2psk && tkip) {
                        this.mAuthString = "WPA-PSK WPA2-PSK TKIP";
                        this.mAuthMode = (byte) 13;
                        break;
                    } else if (wpapsk && wpa2psk && ccmp) {
                        this.mAuthString = "WPA-PSK WPA2-PSK AES";
                        this.mAuthMode = (byte) 12;
                        break;
                    } else if (wpa2psk && ccmp && tkip) {
                        this.mAuthString = "WPA2-PSK TKIP";
                        this.mAuthMode = (byte) 11;
                        break;
                    } else if (wpa2psk && tkip) {
                        this.mAuthString = "WPA2-PSK TKIP";
                        this.mAuthMode = (byte) 10;
                        break;
                    } else if (wpa2psk && ccmp) {
                        this.mAuthString = "WPA2-PSK AES";
                        this.mAuthMode = (byte) 9;
                        break;
                    } else if (wpapsk && ccmp && tkip) {
                        this.mAuthString = "WPA-PSK TKIP";
                        this.mAuthMode = (byte) 8;
                        break;
                    } else if (wpapsk && tkip) {
                        this.mAuthString = "WPA-PSK TKIP";
                        this.mAuthMode = (byte) 7;
                        break;
                    } else if (wpapsk && ccmp) {
                        this.mAuthString = "WPA-PSK AES";
                        this.mAuthMode = (byte) 6;
                        break;
                    } else if (wpaeap && wpa2eap) {
                        this.mAuthString = "WPA-EAP WPA2-EAP";
                        this.mAuthMode = (byte) 5;
                        break;
                    } else if (wpa2eap) {
                        this.mAuthString = "WPA2-EAP";
                        this.mAuthMode = (byte) 4;
                        break;
                    } else if (wpaeap) {
                        this.mAuthString = "WPA-EAP";
                        this.mAuthMode = (byte) 3;
                        break;
                    } else {
                        this.mAuthString = "OPEN";
                        this.mAuthMode = (byte) 0;
                    }
                }
            }
            Log.d("camera", "Auth Mode  = " + this.mAuthString);
        }
    }

    /**
     * 新的线程 显示配网进度
     */
    private void newThread() {

        // Resets the tick count so a second run waits the full time; a new ring is made for each
        // run.
        progress = 0;

        rpbWaiting = new RingProgressBar(this);

        rpbWaiting.setRingColor(getResources().getColor(R.color.ic_launcher_background));

        rpbWaiting.setRingProgressColor(getResources().getColor(R.color.color_login_button));
        rpbWaiting.setTextColor(getResources().getColor(R.color.color_login_button));
        rpbWaiting.setTextColor(getResources().getColor(R.color.color_333_text));
        rpbWaiting.setTextSize(40);
        rpbWaiting.setMax(100);
        rpbWaiting.setRingWidth(24);

        // The dialog carries the ring and cannot be cancelled, so the handler's dismissal at 100
        // is what closes it.
        waitDialog = WaitDialog.show(this, "正在检索当前网络环境设备中。。。", rpbWaiting);
        waitDialog.setCanCancel(false);

        new Thread(new Runnable() {
            @Override
            public void run() {

                // Up to 101 messages are sent, stopping early once the activity is destroyed.
                // Messages 1 to 100 draw progress 0 to 99, and
                // message 101 arrives with progress at 100, so the QR code is built once. With
                // fewer messages it would never be built, and with more syncEncodeQRCode would run
                // again for every message past 100. At 500 ms each, the wait is about 50.5 s.
                for (int i = 0; i < 101 && !destroyed; i++) {
                    try {
                        Thread.sleep(500);

                        // Sent from the worker thread; the handler processes it on the main
                        // thread.
                        handler.sendEmptyMessage(1);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 选择添加视频信道的方式
     */
    private void showTabSelect() {

        // List order fixes the positions used in onItemClick: 0 is LAN search, 1 is scanning.
        List<String> selectName = new ArrayList<>();

        selectName.add("内网搜索");
        selectName.add("扫一扫");

        DialogUtil.showListSelectorSelection(this, "", selectName, new OnListViewDialogListener() {
            @Override
            public void onItemClick(int position) {

                switch (position) {
                    case 1:
                        // Camera and storage access are requested before opening the scanner,
                        // which uses both the camera and gallery pictures.
                        PermissionUtils.permission(
                                "android.permission.CAMERA",
                                "android.permission.READ_EXTERNAL_STORAGE"
                        ).rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                DialogHelper.showRationaleDialog(shouldRequest);
                            }
                        }).callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {

                                LogUtils.d(permissionsGranted);

                                ActivityUtils.startActivity(QRfindVideoActivity.class);

                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                                if (!permissionsDeniedForever.isEmpty()) {
                                    DialogHelper.showOpenAppSettingDialog();
                                }

                                LogUtils.d(permissionsDeniedForever, permissionsDenied);

                            }
                        }).request();
                        break;
                    case 0:
                        ActivityUtils.startActivity(WifiSearchVideoActivity.class);
                        break;
                    default:
                        break;
                }

            }
        });

    }

    @Override
    public Void getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

}
