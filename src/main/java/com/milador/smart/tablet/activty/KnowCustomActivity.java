/*
 * Shows the custom remote screen. It colors the status and navigation bars, inflates its layout
 * and registers a receiver for the same in-app action as the air-conditioner screen, unregistering
 * it in onDestroy. The receiver unpacks the state bean and its payload value from each broadcast.
 */
package com.milador.smart.tablet.activty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.KnowDrive;
import com.milador.smart.tablet.bean.Payload;
import com.milador.smart.tablet.bean.SseBean;
import com.github.zackratos.ultimatebar.UltimateBar;

/**
 * 自定义遥控
 */
public class KnowCustomActivity extends BaseActivty implements LogicUtils<KnowDrive> {

    /**
     * Created and registered in initData. onDestroy unregisters this instance, so initData must
     * have run before the activity is destroyed.
     */
    private KnowBroadcastReceiver broadcastReceiver;
    private SseBean sseBean;


    @Override
    public void initial() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Here the bar colors are applied before setContentView.
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this)
                .apply();

        setContentView(R.layout.activity_know_custom);
        initial();
        initData();
    }

    @Override
    public void initData() {
        /*广播*/
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.milador.smart.tablet.know");
        broadcastReceiver = new KnowBroadcastReceiver();
        // From API 33 the export flag is passed, so only this app's broadcasts are delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Fixed null and false; this screen builds no save data.
     */
    @Override
    public KnowDrive getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }

    class KnowBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The second read overwrites the first, so only the "ItemStateChangedEvent" extra
            // decides sseBean.
            sseBean = (SseBean) intent.
                    getSerializableExtra("ItemStateEvent");
            sseBean = (SseBean) intent.
                    getSerializableExtra("ItemStateChangedEvent");
            // Broadcasts without a bean or a payload end here.
            if (sseBean == null) {
                return;
            }
            Payload payload = sseBean.getPayload();
            if (payload == null) {
                return;
            }
            payload.getValue();
        }

    }
}
