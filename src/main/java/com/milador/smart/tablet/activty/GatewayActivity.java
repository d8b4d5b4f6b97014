/*
 * Shows either an add-gateway panel or, once a gateway code is known, a menu of gateway actions.
 * Setup wires the clicks, then fetches device info through the shared GatewayController, whose
 * results come back through update(); watch result 1 carries the gateway code that decides which
 * panel is shown. The restart and restore rows appear only when MainApp's item list holds names
 * ending in "reboot" or "reset". That list is read again at setup, after a gateway code arrives,
 * and whenever the item-list broadcast is received. Binding starts a scan screen whose returned
 * code goes to deviceBind, and unbind, restart and restore requests also go through the
 * controller.
 */
package com.milador.smart.tablet.activty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.controller.GatewayController;
import com.milador.smart.tablet.controller.MyHomeController;
import com.milador.smart.tablet.widget.SelectDialog;
import com.milador.smart.tablet.widget.WaitDialog;
import com.milador.smart.tablet.widget.zixing.DialogHelper;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.util.List;

/**
 * 我的-网关
 */

public class GatewayActivity extends BaseActivty implements LogicUtils<Void> ,View.OnClickListener, MyHomeController.UpdateviewListener {

    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivSetting;
    private RelativeLayout layoutAdd;
    private LinearLayout layoutAddGateway;
    private LinearLayout layoutMenu;
    private RelativeLayout layoutSetGateway;
    private RelativeLayout layoutGatewayThing;
    private RelativeLayout layoutMyPermission;
    private RelativeLayout layoutSosPhone;
    private AppCompatButton btnUnbindGateway;
    private RelativeLayout layoutMyHome;
    private WaitDialog waitDialog;
    private RelativeLayout layoutRestartGateway;
    private RelativeLayout layoutRestoreGateway;
    /**
     * Request code for the bind screen, checked again in onActivityResult.
     */
    public static final int INT_DATA_BUILDER_GATEWAY = 2;

    private GatewayController gatewayController;
    /**
     * Stays null until the controller reports a code or the bind screen returns one; it is the
     * argument for unbind, bind and the join request.
     */
    private String strGatewayCode = null;
    private List<ItemsListBean> listBeans;
    private ItemReceiver itemReceiver;
    /**
     * Set by setDataView only when a matching item name is found, which is also when its row
     * becomes visible; their names are what restoreGateway receives.
     */
    private ItemsListBean restartItem,restoreItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //更改状态栏
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this).apply();

        // initial() must follow setContentView so findViewById finds the views, and initData()
        // comes after it because the controller's callbacks change those views.
        setContentView(R.layout.activity_gateway);
        initial();
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_unbind_gateway://删除网关
                // Unbinds the current gateway code; the wait dialog shown next is closed at the
                // start of update() when the controller answers.
                gatewayController.deviceUnBind(strGatewayCode, "");
                waitDialog = WaitDialog.show(this, "加载中。。。");
                break;
            case R.id.iv_back:
                ActivityUtils.finishActivity(this, false);
                break;
            case R.id.layout_add_gateway:
                // Camera and storage-read access are both asked for before the bind screen opens;
                // if any permission is denied forever, the app-settings dialog is offered instead.
                PermissionUtils.permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                        .rationale(new PermissionUtils.OnRationaleListener() {
                            @Override
                            public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                                DialogHelper.showRationaleDialog(shouldRequest);
                            }
                        })
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                LogUtils.d(permissionsGranted);
                                // The two zeros are the enter and exit animation ids; the result
                                // comes back to onActivityResult under INT_DATA_BUILDER_GATEWAY.
                                ActivityUtils.startActivityForResult(GatewayActivity.this, BindGatewayActivity.class, INT_DATA_BUILDER_GATEWAY,0,0);
                            }
                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                if (!permissionsDeniedForever.isEmpty()) {
                                    DialogHelper.showOpenAppSettingDialog();
                                }
                                LogUtils.d(permissionsDeniedForever, permissionsDenied);
                            }
                        })
                        .request();
                break;
            case R.id.layout_gateway_thing:
                ActivityUtils.startActivity(ByGatewayActivity.class,0,0);
                break;
            case R.id.layout_sos_phone:
                ActivityUtils.startActivity(AlarmCallActivity.class,0,0);
                break;
            case R.id.layout_my_home:
                ActivityUtils.startActivity(MyHomeActivity.class,0,0);
                break;
            case R.id.layout_restart_gateway://重启网关
                // Confirming sends the reboot item's name with "ON" through restoreGateway;
                // cancelling only closes the dialog.
                SelectDialog.show(this,"您是否要重启网关?","网关重启过程中，所有传感器信息将暂时中断。","确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        gatewayController.restoreGateway(restartItem.getName(),"ON");
                        dialogInterface.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                break;
            case R.id.layout_restore_gateway://恢复出厂设置
                SelectDialog.show(this,"网关解绑后，将无法控制您家的智能设备。请确认是否需要解绑？","恢复出厂设置后，之前配置的智能设备、场景都将不再生效，需要重新进行配置。","确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The factory restore uses the same controller call as restart, only with
                        // the reset item's name.
                        gatewayController.restoreGateway(restoreItem.getName(),"ON");
                        dialogInterface.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored, so leaving the bind screen without data changes
        // nothing.
        if (data == null) {
            return;
        }

        // Only result code 1 is taken as a scanned code, read from the "bindGateway" extra and
        // sent to deviceBind; the controller's answer arrives later in update().
        if(INT_DATA_BUILDER_GATEWAY==requestCode && 1==resultCode){
            strGatewayCode = data.getStringExtra("bindGateway");
            gatewayController.deviceBind(strGatewayCode);
        }
    }

    @Override
    public void initial() {
        layoutTitle = (RelativeLayout) findViewById(R.id.layout_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivSetting = (ImageView) findViewById(R.id.iv_setting);
        layoutAdd = (RelativeLayout) findViewById(R.id.layout_add);
        layoutAddGateway = (LinearLayout) findViewById(R.id.layout_add_gateway);
        layoutMenu = (LinearLayout) findViewById(R.id.layout_menu);
        layoutSetGateway = (RelativeLayout) findViewById(R.id.layout_set_gateway);
        layoutGatewayThing = (RelativeLayout) findViewById(R.id.layout_gateway_thing);
        layoutMyPermission = (RelativeLayout) findViewById(R.id.layout_my_permission);
        layoutSosPhone = (RelativeLayout) findViewById(R.id.layout_sos_phone);
        layoutMyHome = (RelativeLayout) findViewById(R.id.layout_my_home);
        layoutRestoreGateway = (RelativeLayout) findViewById(R.id.layout_restore_gateway);
        btnUnbindGateway = (AppCompatButton) findViewById(R.id.btn_unbind_gateway);
        layoutRestartGateway = (RelativeLayout) findViewById(R.id.layout_restart_gateway);
        // Both rows start hidden; setDataView shows each one only once its matching item exists.
        layoutRestartGateway.setVisibility(View.GONE);
        layoutRestoreGateway.setVisibility(View.GONE);
        btnUnbindGateway.setOnClickListener(this);
        layoutRestoreGateway.setOnClickListener(this);
        layoutMyHome.setOnClickListener(this);
        layoutSosPhone.setOnClickListener(this);
        layoutMyPermission.setOnClickListener(this);
        layoutGatewayThing.setOnClickListener(this);
        layoutSetGateway.setOnClickListener(this);
        layoutAddGateway.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        layoutRestartGateway.setOnClickListener(this);

        // Fills the rows from whatever item list MainApp already holds, before any controller
        // call.
        setDataView();
    }

    @Override
    public void initData() {
        // Reuses the controller's shared instance when there is one, otherwise creates one for
        // this activity; either way this activity becomes its listener, so results of
        // getDeviceInfo and every later request reach update().
        gatewayController = GatewayController.getInstance();
        if (gatewayController == null) {
            gatewayController = new GatewayController(this);
        }
        gatewayController.setmListener(this);
        gatewayController.getDeviceInfo();
    }

    @Override
    protected void onResume() {
        // A new receiver is created and registered on resume when none is registered. It refreshes
        // the rows when the item list broadcast arrives.
        if (itemReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();//过滤表,匹配Intent
            intentFilter.addAction("com.milador.smart.tablet.init.items");
            itemReceiver = new ItemReceiver();
            registerReceiver(itemReceiver, intentFilter);
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Clearing the field lets the next onResume register a fresh receiver.
        unregisterReceiver(itemReceiver);
        itemReceiver = null;
        super.onStop();
    }

    @Override
    public void update(int type, int watchResult, Object obj) {
        if (waitDialog != null) waitDialog.doDismiss();
        if (type != 0) {
            return;
        }

        switch (watchResult) {
            case 4:
                ToastUtils.showLong("网关操作成功");
                break;
            case 1:
                // An empty code brings back the add panel; otherwise the rows are refreshed and
                // the menu replaces it. For example, a code "abc" hides layoutAdd and shows
                // layoutMenu.
                strGatewayCode = obj.toString();
                if (StringUtils.isEmpty(strGatewayCode)) {
                    layoutAdd.setVisibility(View.VISIBLE);
                    layoutMenu.setVisibility(View.GONE);
                } else {
                    setDataView();
                    layoutAdd.setVisibility(View.GONE);
                    layoutMenu.setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                //可以向管理员提交申请
                String message = StringUtils.null2Length0((String) obj);
                if ("可以向管理员提交申请".equals(message)) {
                    SelectDialog.show(this, "警告", "是否要向管理员申请加入网关吗？","确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            gatewayController.userOpenhabBindusers(strGatewayCode);
                            dialogInterface.dismiss();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    return;
                } else {
                    gatewayController.getDeviceInfo();
                    ToastUtils.showLong("网关操作成功");
                    waitDialog = WaitDialog.show(this, "加载中。。。");
                }
                break;
        }
    }

    /**
     * Both rows are hidden first, then each item name is split on "_" and its last part chooses
     * the row. For example, "gw_1_reboot" becomes restartItem and "gw_1_reset" becomes
     * restoreItem. When several names match, the last one wins. A null list leaves the rows and
     * items as they were.
     */
    private void setDataView() {
        List<ItemsListBean> listBeans = MainApp.getInstance().getItemsListBeans();
        if(listBeans!=null){
            layoutRestartGateway.setVisibility(View.GONE);
            layoutRestoreGateway.setVisibility(View.GONE);
            for (int i = 0; i < listBeans.size(); i++) {
                String[] keyStr = listBeans.get(i).getName().split("_");
                if (keyStr[keyStr.length-1].equals("reboot")) {//重启网关
                    restartItem = listBeans.get(i);
                    layoutRestartGateway.setVisibility(View.VISIBLE);
                } else if (keyStr[keyStr.length-1].equals("reset")) {//恢复出厂设置
                    restoreItem = listBeans.get(i);
                    layoutRestoreGateway.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Re-runs setDataView when the item-list action arrives; the action check repeats the filter
     * set up in onResume.
     */
    class ItemReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.milador.smart.tablet.init.items")) {
                setDataView();
            }
        }
    }

    /**
     * No data is saved or checked on this screen, so both LogicUtils members return fixed values.
     */
    @Override
    public Void getSaveData() {
        return null;
    }

    @Override
    public boolean isCheckData() {
        return false;
    }
}
