/*
 * Shows one gateway's details and lets the user rename it or view its QR code. initData obtains
 * the controller, registers this screen as its listener and requests the device info. The
 * controller answers through update: status 0 stores the GatewayInfo and fills the version, thing
 * count and name fields, and status 1 (a rename finished) requests the info again. The rename on
 * the keyboard's Done action and the QR dialog both depend on gatewayInfo, so each does nothing
 * until the first info callback has arrived.
 */
package com.milador.smart.tablet.activty;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.GatewayInfo;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.controller.ByGatewayController;
import com.milador.smart.tablet.widget.CustomDialog;
import com.milador.smart.tablet.widget.Pop;
import com.milador.smart.tablet.widget.zixing.BGAQRCodeUtil;
import com.milador.smart.tablet.widget.zixing.QRCodeEncoder;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.util.LinkedList;
import java.util.List;

public class ByGatewayActivity extends BaseActivty implements LogicUtils<Void>, View.OnClickListener, ByGatewayController.UpdateviewListener {
    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivSetting;
    private AppCompatEditText etName;
    private ImageView ivQr;
    private TextView tvVersion;
    private TextView tvNumber;
    private ByGatewayController byGatewayController;
    /**
     * Null until update receives status 0 with a non-null object. The QR click and the Done action
     * both check it before reading its id.
     */
    private GatewayInfo gatewayInfo;
    /**
     * Assigned from the return value of CustomDialog.show. The tap listener inside the dialog
     * reads this field, so the listener uses the dialog that is showing when it is tapped.
     */
    private CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this)
                .apply();
        setContentView(R.layout.activity_by_gateway);

        // Views are bound before initData sends the info request, so the update callback can
        // always write to tvVersion, tvNumber and etName.
        initial();

        initData();
    }

    /**
     * 点击事件处理
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(this, false);
                break;
            case R.id.iv_qr://当前网关二维码
                if (gatewayInfo == null) {
                    return;
                }
                // Without an id there is nothing to encode, so a tap before the info loads is
                // ignored.
                if (gatewayInfo.getId() == null) {
                    return;
                }
                // QR encoding runs on a background thread. onPostExecute then builds and shows the
                // dialog on the UI thread.
                new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... voids) {
                        Bitmap logo = BitmapFactory.decodeResource(ByGatewayActivity.this.getResources(), R.mipmap.ic_launcher);
                        // The raw id string is encoded at a 300 dp side, converted to pixels for
                        // this screen, with the launcher icon used as the centre logo.
                        return QRCodeEncoder.syncEncodeQRCode(gatewayInfo.getId(), BGAQRCodeUtil.dp2px(ByGatewayActivity.this, 300), ByGatewayActivity.this.getResources().getColor(R.color.color_login_button), logo);
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        // A null bitmap means encoding produced nothing, and no dialog is shown in
                        // that case.
                        if (bitmap != null) {
                            ImageView ivCode = new ImageView(ByGatewayActivity.this);
                            ivCode.setImageBitmap(bitmap);
                            customDialog = CustomDialog.show(ByGatewayActivity.this, ivCode, new CustomDialog.BindView() {
                                @Override
                                public void onBind(View view) {
                                    //设置监听
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            customDialog.doDismiss();
                                        }
                                    });
                                }
                            });
                            // Lets the dialog also be cancelled in addition to the tap-to-dismiss
                            // listener above.
                            customDialog.setCanCancel(true);
                        }
                    }
                }.execute();
                break;
        }
    }

    /**
     * 控件初始化
     */
    @Override
    public void initial() {
        layoutTitle = findViewById(R.id.layout_title);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivSetting = findViewById(R.id.iv_setting);
        etName = findViewById(R.id.et_name);
        ivQr = findViewById(R.id.iv_qr);
        tvVersion = findViewById(R.id.tv_version);
        tvNumber = findViewById(R.id.tv_number);

        ivBack.setOnClickListener(this);
        ivQr.setOnClickListener(this);
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE://完成
                        // A blank name shows a popup hint anchored to the input for 3 units and
                        // sends no request.
                        if (StringUtils.isEmpty("" + v.getText())) {
                            Pop.show(ByGatewayActivity.this, etName, "请输入网关名称", 3, 3);
                            return false;
                        }
                        // 网关信息尚未加载
                        if (gatewayInfo == null || gatewayInfo.getId() == null) {
                            return false;
                        }
                        // The id is Base64, and only the text before the first colon is sent as
                        // the gateway key. For example, a decoded "abc:xyz" sends "abc". If there
                        // is no colon, the whole decoded string is sent.
                        String decString = new String(EncodeUtils.base64Decode(gatewayInfo.getId()));
                        String[] decStrings = decString.split(":");
                        //修改网关名称
                        byGatewayController.updateGatename(decStrings[0], "" + etName.getText());
                        break;
                }
                // The Done action is never reported as consumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        // An existing shared controller is reused if there is one, otherwise a new one is created
        // for this screen. In both cases the listener is pointed here so callbacks reach this
        // activity.
        byGatewayController = ByGatewayController.getInstance();
        if (byGatewayController == null) {
            byGatewayController = new ByGatewayController(this);
        }
        byGatewayController.setmListener(this);

        // 获取网关信息
        byGatewayController.getDeviceInfo();
    }

    @Override
    public void update(int code, int status, Object object) {
        // Only code 0 is handled, and any other code or status is ignored.
        switch (code) {
            case 0:
                switch (status) {
                    case 0://获取网关信息
                        gatewayInfo = (GatewayInfo) object;
                        if (gatewayInfo == null) {
                            return;
                        }

                        // Counts the things that are not infrastructure. Type UIDs that contain
                        // video_camera, gateway, Gateway or bridge, and empty ones, are skipped.
                        // For example, five things including one camera and one gateway give "3个".
                        List<ThingListBean> thingListBeans = MainApp.getInstance().getThingListBeans();
                        int size;
                        List<ThingListBean> temp = new LinkedList<>();
                        temp.clear();
                        if (thingListBeans != null) {
                            for (int i = 0; i < thingListBeans.size(); i++) {
                                String typeUID = thingListBeans.get(i).getThingTypeUID();
                                if (typeUID.contains("video_camera")) {

                                } else if (typeUID.contains("gateway")) {

                                } else if (typeUID.contains("Gateway")) {

                                } else if (typeUID.isEmpty()) {

                                } else if (typeUID.contains("bridge")) {

                                } else {
                                    temp.add(thingListBeans.get(i));
                                }
                            }
                            // The version and count are only written when the thing list exists.
                            // The name below is written whenever gatewayInfo is non-null.
                            tvVersion.setText("V " + StringUtils.null2Length0(gatewayInfo.getClientVersion()));
                            size = temp.size();
                            tvNumber.setText(StringUtils.null2Length0(size + "个"));
                        }
                        etName.setText(StringUtils.null2Length0(gatewayInfo.getName()));

                        break;
                    case 1://更新网关名称
                        // After a successful rename the info is fetched again, so the name field
                        // shows the stored value through the status 0 path.
                        byGatewayController.getDeviceInfo();
                        break;
                }
                break;
        }
    }

    @Override
    public Void getSaveData() {
        // Interface requirement with no data to save on this screen, so it always returns null.
        return null;
    }

    @Override
    public boolean isCheckData() {
        // Always reports false, because this screen has no form to validate.
        return false;
    }
}
