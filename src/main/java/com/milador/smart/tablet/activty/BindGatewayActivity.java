/*
 * Scans a gateway QR code with the camera, or from a picture picked from the gallery, and hands
 * the decoded text back to the caller as the activity result. The lifecycle methods drive the
 * scanner view: the camera opens on start, recognition resumes on resume, and the camera stops on
 * stop and is released on destroy. The view reports results to this activity as its delegate.
 */
package com.milador.smart.tablet.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.result.ResultData;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.UriUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.widget.zixing.QRCodeView;
import com.milador.smart.tablet.widget.zixing.ZXingView;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.util.Calendar;

public class BindGatewayActivity extends AppCompatActivity implements LogicUtils<Void>, QRCodeView.Delegate, View.OnClickListener {

    /**
     * Result code sent back with the scanned text.
     */
    public final static int INT_RESULT_CODE_BIND_GATEWAY = 1;


    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView ivSetting;
    private ZXingView zxvGetGateway;
    private ImageView ivSelectImage;
    private ImageView ivFlashlight;//闪光灯

    /**
     * Only this flag tracks whether the light is on; the button image always shows the action the
     * next tap will take.
     */
    private boolean isOpenFlashlight = false;//闪光灯开启与否
    private String picName;
    private PhotoFactory photoFactory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_gateway);

        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background)).build(this).apply();

        initial();
        initData();

    }


    @Override
    public void initial() {
        layoutTitle = findViewById(R.id.layout_title);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivSetting = findViewById(R.id.iv_setting);
        zxvGetGateway = findViewById(R.id.zxv_get_gateway);
        ivSelectImage = findViewById(R.id.iv_select_image);
        ivFlashlight = findViewById(R.id.iv_flashlight);


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(BindGatewayActivity.this);
            }
        });

        zxvGetGateway.setDelegate(this);

        ivSelectImage.setOnClickListener(this);
        ivFlashlight.setOnClickListener(this);
        ivFlashlight.setImageResource(R.mipmap.icon_flashlight_open);


    }


    @Override
    public void initData() {

    }



    @Override
    protected void onStart() {
        super.onStart();
        // The camera is started before recognition and the scan frame are switched on.
        zxvGetGateway.startCamera(); // 打开摄像头开始预览，但是并未开始识别

        zxvGetGateway.startSpotAndShowRect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recognition restarts on every resume.
        zxvGetGateway.startSpot();
    }

    @Override
    protected void onStop() {
        // The camera is released before super.onStop() runs, so it is free while the screen is
        // hidden.
        zxvGetGateway.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxvGetGateway.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onScanQRCodeSuccess(String result) {

        // The decoded text goes back under "bindGateway", and the screen closes at once.
        Intent intent = new Intent();
        intent.putExtra("bindGateway", result);
        setResult(INT_RESULT_CODE_BIND_GATEWAY, intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public Void getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    /**
     * Handles the gallery and flashlight buttons, both registered in initial().
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_select_image) {
            //选择图片相册
            picName = Calendar.getInstance().getTimeInMillis() + ".png";
            photoFactory = new PhotoFactory(BindGatewayActivity.this, Environment.getExternalStorageDirectory() + "/DCIM", picName);
            photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
                @Override
                public void onSuccess(ResultData resultData) {
                    // If the picked URI cannot be turned into a file, nothing happens; otherwise
                    // the file path is passed to the scanner view for decoding.
                    java.io.File file = UriUtils.uri2File(resultData.GetUri());
                    if (file != null) {
                        zxvGetGateway.decodeQRCode(file.getPath());
                    }
                }

                @Override
                public void onError(String message) {

                }

                @Override
                public void onCancel() {
                    LogUtils.e("取消从相册选择");
                }
            });
        } else if (id == R.id.iv_flashlight) {
            //灯光开闭
            if (isOpenFlashlight) {
                zxvGetGateway.closeFlashlight();
                ivFlashlight.setImageResource(R.mipmap.icon_flashlight_open);
            } else {
                zxvGetGateway.openFlashlight();
                ivFlashlight.setImageResource(R.mipmap.icon_flashlight_close);
            }

            // The flag flips only after the call and icon change that match the old state.
            isOpenFlashlight = !isOpenFlashlight;
        }
    }
}
