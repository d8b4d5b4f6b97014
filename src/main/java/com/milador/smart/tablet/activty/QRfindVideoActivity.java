/*
 * Camera screen that reads a one- or two-dimension code through a ZXingView, or decodes one from a
 * gallery picture, then opens AddVideoActivity with the text as the "uid" extra. The view reports
 * results through the QRCodeView.Delegate methods, and onScanQRCodeSuccess reduces long results to
 * uppercase letters and digits. onStart starts the camera and spotting, and onResume restarts
 * spotting. onStop stops the camera and resets the flashlight flag and icon, and onDestroy
 * releases the view.
 */
package com.milador.smart.tablet.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.result.ResultData;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.UriUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.widget.zixing.BarcodeType;
import com.milador.smart.tablet.widget.zixing.QRCodeView;
import com.milador.smart.tablet.widget.zixing.ZXingView;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.util.Calendar;

public class QRfindVideoActivity extends BaseActivty implements LogicUtils<Void>, View.OnClickListener, QRCodeView.Delegate {

    private ImageView ivBack;
    private TextView ivSetting;
    private TextView tvTitle;
    private RelativeLayout layoutTitle;

    private ZXingView zxvGetQrCode;

    private LinearLayout layoutMenu;
    private ImageView ivGetCode;
    private ImageView ivSelectImage;
    private ImageView ivFlashlight;

    private boolean isOpenFlashlight = false;
    /**
     * False means the next tap on the code button switches to QR mode; true means it switches to
     * one-dimension barcodes.
     */
    private boolean isYQ = false;

    private PhotoFactory photoFactory;

    private String picName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background)) // 状态栏颜色
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this).apply();
        setContentView(R.layout.activity_qrfind_video);
        initial();
        initData();
    }

    @Override
    public void initial() {
        layoutTitle = (RelativeLayout) findViewById(R.id.layout_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivSetting = (TextView) findViewById(R.id.iv_setting);
        zxvGetQrCode = (ZXingView) findViewById(R.id.zxv_get_qr_code);

        layoutMenu = (LinearLayout) findViewById(R.id.layout_menu);
        ivGetCode = (ImageView) findViewById(R.id.iv_get_code);
        ivSelectImage = (ImageView) findViewById(R.id.iv_select_image);
        ivFlashlight = (ImageView) findViewById(R.id.iv_flashlight);

        // Without the delegate, scan results and camera errors would not reach this activity.
        zxvGetQrCode.setDelegate(this);

        ivBack.setOnClickListener(this);
        ivGetCode.setOnClickListener(this);
        ivSelectImage.setOnClickListener(this);
        ivFlashlight.setOnClickListener(this);

    }

    @Override
    public void initData() {

        ivFlashlight.setImageResource(R.mipmap.icon_flashlight_open);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(this, false);
                break;
            case R.id.iv_get_code:

                // The first tap, with isYQ false, selects two-dimension codes; the flag then
                // flips, so taps alternate between the two modes, each restarting spotting.
                if(isYQ){
                    ivGetCode.setImageResource(R.mipmap.icon_qr_code_select);
                    zxvGetQrCode.getScanBoxView().setBarCodeTipText("将条形码放入框内，即可自动扫描");
                    zxvGetQrCode.changeToScanBarcodeStyle();
                    zxvGetQrCode.setType(BarcodeType.ONE_DIMENSION, null);
                    zxvGetQrCode.startSpotAndShowRect();
                }else {

                    zxvGetQrCode.getScanBoxView().setBarCodeTipText("将二维码放入框内，即可自动扫描");

                    ivGetCode.setImageResource(R.mipmap.icon_lr_code_select);

                    zxvGetQrCode.changeToScanQRCodeStyle();
                    zxvGetQrCode.setType(BarcodeType.TWO_DIMENSION, null);
                    zxvGetQrCode.startSpotAndShowRect();
                }

                isYQ = !isYQ;

                break;
            case R.id.iv_select_image:

                // The picture name is the current time in milliseconds plus ".png", placed under
                // DCIM on external storage.
                picName = Calendar.getInstance().getTimeInMillis()+".png";
                photoFactory = new PhotoFactory(this,Environment.getExternalStorageDirectory() + "/DCIM", picName);
                photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onSuccess(ResultData data) {

                        // The chosen picture's URI is turned into a file; when that gives null,
                        // nothing is decoded.
                        java.io.File file = UriUtils.uri2File(data.GetUri());
                        if (file != null) {
                            zxvGetQrCode.decodeQRCode(file.getPath());
                        }

                    }

                    @Override
                    public void onError(String errorMsg) {

                    }

                    @Override
                    public void onCancel() {
                        LogUtils.e("取消从相册选择");
                    }
                });
                break;
            case R.id.iv_flashlight:
                if (isOpenFlashlight) {
                    zxvGetQrCode.closeFlashlight();
                    ivFlashlight.setImageResource(R.mipmap.icon_flashlight_open);
                } else {
                    zxvGetQrCode.openFlashlight();
                    ivFlashlight.setImageResource(R.mipmap.icon_flashlight_close);
                }
                // The flag flips after the call, so it records whether the light was just opened.
                isOpenFlashlight = !isOpenFlashlight;
                break;
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if(result != null && !result.isEmpty()){
            // Results of 20 characters or fewer pass unchanged. Longer ones keep only A to Z and 0
            // to 9, so "uid: ABCD-123456-EFGHJ xyz" (26 characters) becomes "ABCD123456EFGHJ".
            if (result.length()>20){

                String ids = "";
                for (int i=0;i<result.length();i++){

                    if(result.substring(i,i+1).matches("[A-Z0-9]{1}")){
                        ids+=result.substring(i,i+1);
                    }
                }
                result = ids;
            }
            Intent intent = new Intent();
            intent.setClass(QRfindVideoActivity.this,AddVideoActivity.class);
            intent.putExtra("uid",result);
            // Passes 0 for both animation arguments of the start call.
            ActivityUtils.startActivity(intent, 0, 0);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera opens each time the screen becomes visible, matching stopCamera in onStop.
        zxvGetQrCode.startCamera();
        zxvGetQrCode.startSpotAndShowRect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        zxvGetQrCode.startSpot();
    }

    @Override
    protected void onStop() {
        zxvGetQrCode.stopCamera();
        // Resetting the flag and icon means the next tap after returning opens the light again.
        isOpenFlashlight = false;
        ivFlashlight.setImageResource(R.mipmap.icon_flashlight_open);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxvGetQrCode.onDestroy();
        super.onDestroy();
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
