/*
 * Runs a screen that starts a device discovery and waits for a new device to appear. Pressing the
 * start button opens a progress dialog, starts a one-second countdown from 60 on the shared
 * handler, and asks the controller to discover bindings. The controller reports back through
 * update. A registered broadcast receiver closes everything when a ThingAddedEvent arrives, and
 * the countdown closes the dialog itself when it reaches zero. The timer, the dialog's button, the
 * receiver and onDestroy all share recLen, the dialog and the handler callback. The button, the
 * receiver and onDestroy each reset recLen to 60 and remove the pending callback, so a later
 * countdown starts fresh.
 */
package com.milador.smart.tablet.activty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.SseBean;
import com.milador.smart.tablet.controller.AddThingController;
import com.milador.smart.tablet.widget.CustomDialog;
import com.milador.smart.tablet.widget.dialogutil.ProgressView;
import com.github.zackratos.ultimatebar.UltimateBar;

public class AddThingActivity extends BaseActivty implements LogicUtils<Void>,
        AddThingController.UpdateviewListener, View.OnClickListener {
    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private AddThingController addThingController;
    private CustomDialog customDialog;
    private SseBean sseBean;
    private TextView tvProgress;
    /**
     * Seconds left in the discovery countdown. It starts at 60 and is set back to 60 whenever the
     * countdown ends or is cancelled, so the next dialog again counts a full minute.
     */
    private int recLen = 60;
    private AddThingBroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this)
                .apply();
        setContentView(R.layout.activity_add_thing);
        initial();
        initData();
    }

    @Override
    public void initial() {
        layoutTitle = findViewById(R.id.layout_title);
        ivBack = findViewById(R.id.iv_back);

        Button btnStart = findViewById(R.id.btn_start);
        btnStart.setOnClickListener(this);

        ivBack.setOnClickListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.milador.smart.tablet.add.thing");
        broadcastReceiver = new AddThingBroadcastReceiver();
        // Registered here and unregistered in onDestroy, so the receiver listens for the whole
        // life of the activity, not only while it is visible.
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        recLen = 60;
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Reuses the controller's shared instance when there is one and creates a new one only
        // otherwise; either way this activity is set as its listener.
        addThingController=AddThingController.getInstance();
        if (addThingController == null) {
            addThingController = new AddThingController(this);
        }
        addThingController.setmListener(this);
    }

    @Override
    public Void getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    @Override
    public void update(int type, int serviceID, Object context) {
        // Reacts only to type 0 from service 5 whose context text is fanmis, and then starts
        // another discovery with fanmiz.
        if (type == 0) {
            if (serviceID == 5) {
                if (type == 0 && context.toString().equals("fanmis")) {
                    addThingController.discoveryBindings("fanmiz");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                // onBind sets tvProgress, which the runnable writes on every tick, so the view
                // must be bound before the countdown is posted.
                customDialog = CustomDialog.show(this, R.layout.layout_discovery_bindings, new CustomDialog.BindView() {
                    @Override
                    public void onBind(View v) {
                        ProgressView progressView = v.findViewById(R.id.pv_progress);
                        tvProgress = v.findViewById(R.id.tv_progress);
                        Button btnProgress = v.findViewById(R.id.btn_progress);
                        progressView.setStrokeColors(new int[]{Color.rgb(0x7c, 0xde, 0xa5)});

                        btnProgress.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                recLen=60;
                                handler.removeCallbacks(runnable);
                                customDialog.doDismiss();
                            }
                        });
                        // Removing the callback first keeps a repeated start from running two
                        // countdowns on the same runnable, which would tick twice a second.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 1000);
                    }
                });
                addThingController.discoveryBindings("fanmis");
                break;

            case R.id.iv_back:
                ActivityUtils.finishActivity(AddThingActivity.class, false);
                break;

            default:
                break;
        }
    }

    Handler handler = new Handler();
    /**
     * Each run shows the current count and then decrements it. Starting at 60, the label goes 60,
     * 59 … 1; after showing 1 the count reaches 0, so the dialog closes about 60 seconds after it
     * opened and recLen is set back to 60. Otherwise the runnable posts itself again one second
     * later.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            tvProgress.setText(""+recLen);
            recLen--;
            if (recLen == 0) {
                recLen = 60;
                ToastUtils.showLong("没有找到新设备");
                customDialog.doDismiss();
            } else {
                handler.postDelayed(this, 1000);
            }

        }
    };

    class AddThingBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without this extra is ignored and leaves the countdown running.
            sseBean = (SseBean) intent.getSerializableExtra("ThingAddedEvent");
            if (sseBean == null) {
                return;
            }
            recLen = 60;
            handler.removeCallbacks(runnable);
            // the discovery dialog exists only after the start button was pressed
            if (customDialog != null) {
                customDialog.doDismiss();
            }


            ToastUtils.showLong("有新设备！");
            // Zero enter and exit animations, so the screen closes without a transition.
            ActivityUtils.finishActivity(AddThingActivity.this, 0, 0);

        }
    }
}
