/*
 * Shows the gateway's member list and, for a manager, pending join requests, and lets the user
 * remove members, hand over the manager role, accept or reject requests and bind a gateway.
 * onCreate runs initial() to bind views and read the cached manager flag, then initData() to build
 * both list adapters and start the user and device fetches through MyHomeController. Every
 * controller reply comes back through update(type, state, object), which dismisses any wait dialog
 * and then dispatches on state. Several states start more fetches, so replies chain.
 * strGatewayCode and isManager are shared between those replies, the click handlers and the
 * adapter callbacks.
 */
package com.milador.smart.tablet.activty;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.adapter.MsgUserListAdapter;
import com.milador.smart.tablet.adapter.UserListAdapter;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.milador.smart.tablet.bean.Userlist;
import com.milador.smart.tablet.controller.MyHomeController;
import com.milador.smart.tablet.widget.NoScrollListView;
import com.milador.smart.tablet.widget.SelectDialog;
import com.milador.smart.tablet.widget.WaitDialog;
import com.github.zackratos.ultimatebar.UltimateBar;

import java.util.List;

/**
 * @desc 个人中心页面
 */
public class MyHomeActivity extends BaseActivty implements LogicUtils<Void>
        , View.OnClickListener, MyHomeController.UpdateviewListener {
    /**
     * Request code checked in onActivityResult. Only together with result code 1 is the returned
     * "bindGateway" extra read and bound.
     */
    public static final int INT_DATA_BUILDER_GATEWAY = 0X2;
    /**
     * Passed to doJoinSet to accept a join request, while STR_MANAGER_DO_FALSE ("2") rejects it.
     */
    private static final String STR_MANAGER_DO_TRUE = "1";
    private static final String STR_MANAGER_DO_FALSE = "2";
    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private TextView tvTitle, tvUserType;
    private ImageView ivSetting;
    private RelativeLayout layoutGateway;
    private MyHomeController gatewayController;
    /**
     * Gateway code used by the transfer and join-request calls. It is set by a state 1 reply or by
     * onActivityResult, and stays null before either happens, so a transfer sent earlier carries
     * null.
     */
    private String strGatewayCode;
    private NoScrollListView lvUserInfo;
    private NoScrollListView lvMessageInfo;
    private UserListAdapter listAdapter;
    private MsgUserListAdapter userListAdapter;
    private List<Userlist> userlists;
    private List<Userlist> msglists;
    private WaitDialog waitDialog;
    /**
     * Seeded from the "data_ismanager" preference in initial() and overwritten when a state 3
     * reply matches the logged-in user. It gates the join-list fetch in onResume, but this class
     * never writes it back to preferences.
     */
    private boolean isManager = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_home);
        UltimateBar ultimateBar = UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this);
        ultimateBar.apply();
        initial();
        initData();
    }

    @Override
    public void initial() {
        layoutTitle = (RelativeLayout) findViewById(R.id.layout_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivSetting = (ImageView) findViewById(R.id.iv_setting);
        layoutGateway = (RelativeLayout) findViewById(R.id.layout_gateway);
        lvUserInfo = (NoScrollListView) findViewById(R.id.lv_user_info);
        lvMessageInfo = (NoScrollListView) findViewById(R.id.lv_message_info);
        tvUserType = (TextView) findViewById(R.id.tv_user_type);
        //从sharedpreference中获取一次isManager的值
        isManager = MainApp.getInstance().getSharePreferencesBoo("data_ismanager", false);
        //设置监听
        ivBack.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
    }


    /**
     * Must run after initial(), because it sets adapters on the list views found there. The
     * adapter callbacks read gatewayController only when tapped, so assigning the controller after
     * building the adapters is enough.
     */
    @Override
    public void initData() {
        //需要管理员通过回调函数来同意des
        userListAdapter = new MsgUserListAdapter(this, new MsgUserListAdapter.UserDelListener() {
            @Override
            public void userTrue(String userid) {
                //同意用户加入
                gatewayController.doJoinSet(userid, STR_MANAGER_DO_TRUE);
            }

            @Override
            public void userFalse(String userid) {
                //拒绝用户加入
                gatewayController.doJoinSet(userid, STR_MANAGER_DO_FALSE);
            }
        });
        lvMessageInfo.setAdapter(userListAdapter);
        //用户采取请求回调删除其他用户
        listAdapter = new UserListAdapter(this, new UserListAdapter.UserDelListener() {
            @Override
            public void userDel(final String userid) {
                //回调的将用户删除接口操作，注意操作成功刷新列表
                SelectDialog.show(MyHomeActivity.this, "警告", "是否要删除这个用户？", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the delete request is sent here. Any list refresh has to
                                // come later through a controller reply to update().
                                gatewayController.delUserByGateway(userid);
                                dialog.dismiss();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }

            @Override
            public void transfer(final String userid) {
                //转让管理员权限操作
                SelectDialog.show(MyHomeActivity.this, "警告", "是否要卸任管理员，并转让管理员权限给此用户？", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gatewayController.deviceUnBind(userid, strGatewayCode);
                                dialog.dismiss();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });
        lvUserInfo.setAdapter(listAdapter);

        // getInstance() may return null, in which case a controller is built from this activity.
        // Either way, setmListener(this) routes its replies to update().
        gatewayController = MyHomeController.getInstance();
        if (gatewayController == null) {
            gatewayController = new MyHomeController(this);
        }
        gatewayController.setmListener(this);
        // Both fetches run on every creation. Their replies arrive as separate update() calls, in
        // no order fixed by this class.
        gatewayController.getUserInfo();
        gatewayController.getDeviceInfo();
    }

    @Override
    protected void onResume() {
        // A loading dialog is shown on resume when a request runs. update() dismisses it on its next call.
        super.onResume();
        //显示
        // Only a manager fetches pending join requests here.
        if (isManager) {
            waitDialog = WaitDialog.show(this, "加载中。。。");
            gatewayController.getJoinList();
        }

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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                ActivityUtils.finishActivity(this, false);
                break;
            case R.id.iv_setting:
                // Refreshes device info and the join list. Each reply dismisses whatever wait
                // dialog is showing.
                gatewayController.getDeviceInfo();
                gatewayController.getJoinList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no Intent there is no "bindGateway" extra to read, so the result is dropped
        // whatever its codes.
        if (data == null) {
            return;
        }
        // The extra is stored in strGatewayCode before binding, so later transfer and join-request
        // calls use the same gateway.
        if (INT_DATA_BUILDER_GATEWAY == requestCode && 0X1 == resultCode) {
            strGatewayCode = data.getStringExtra("bindGateway");
            gatewayController.deviceBind(strGatewayCode);
        }
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void update(int type, int state, Object object) {
        // Dismisses the dialog from onResume or from a state 2 reply before any branch runs.
        // Because of this, each reply ends the current spinner, even for states that are not
        // handled.
        if (waitDialog != null) {
            waitDialog.doDismiss();
        }
        switch (type) {
            case 0:
                switch (state) {
                    case 3:
                        userlists = (List<Userlist>) object;
                        //做一次判断
                        if (userlists != null && userlists.size() > 0) {
                            // Role lookup and list refresh only run with at least one entry. An
                            // empty list leaves both the adapter and isManager as they were.
                            String strUser = MainApp.getInstance().getSharePreferencesValue("data_username");
                            for (int i = 0; i < userlists.size(); i++) {
                                if (StringUtils.null2Length0(userlists.get(i).getUserName()).equals(StringUtils.null2Length0(strUser))) {
                                    if (userlists.get(i).getRole().equals("master")) {
                                        gatewayController.getJoinList();
                                        isManager = true;
                                        tvUserType.setVisibility(View.VISIBLE);
                                    } else if (userlists.get(i).getRole().equals("user")) {
                                        isManager = false;
                                        tvUserType.setVisibility(View.GONE);
                                    }
                                    listAdapter.setManager(isManager);
                                    // Only the first matching entry decides the role.
                                    break;
                                }
                            }
                            listAdapter.updateItem(userlists);
                        }
                        break;
                    case 1:
                        // Stores the reply text as the gateway code for later transfer and
                        // join-request calls.
                        strGatewayCode = object.toString();
                        break;
                    // States 7 and 8 do the same thing: reload the join list and the user info so
                    // both lists show the change.
                    case 7:
                        gatewayController.getJoinList();
                        gatewayController.getUserInfo();
                        break;
                    case 8:
                        gatewayController.getJoinList();
                        gatewayController.getUserInfo();
                        break;
                    case 2:
                        //判断是否可以发起申请
                        if ("可以向管理员提交申请".equals(StringUtils.null2Length0((String) object))) {
                            SelectDialog.show(this, "警告", "是否要向管理员申请加入网关吗？", "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            gatewayController.userOpenhabBindusers(strGatewayCode);
                                            dialog.dismiss();
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                        } else {
                            gatewayController.getDeviceInfo();
                            ToastUtils.showLong("网关操作成功");
                            // This dialog stays up until the next update() call dismisses it.
                            waitDialog = WaitDialog.show(this, "加载中。。。");
                        }
                        break;
                    case 6:
                        msglists = (List<Userlist>) object;
                        // A null or empty request list leaves the message adapter showing its
                        // previous entries.
                        if (msglists != null && msglists.size() > 0) {
                            userListAdapter.updateItem(msglists);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
