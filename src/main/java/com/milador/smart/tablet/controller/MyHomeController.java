/*
 * Connects screen code to a MyHomeModule. The constructor builds the module and registers this
 * controller as its event listener. The public request methods pass their arguments to the module
 * unchanged, and the module's replies come back through onModulelEventMessage. There each reply is
 * posted to the activity's UI thread, where a non-zero msg with a payload raises a toast before
 * the reply goes to the listener set through setmListener. The static mController points at the
 * most recently built instance so other code can reach it through getInstance.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.module.MyHomeModule;

public class MyHomeController implements ModuleEventListener {

    private static final String TAG = "SceneController";

    private Activity mActivity;
    /**
     * Overwritten by every constructor call, so it refers to the newest controller; it stays null
     * until the first one is built.
     */
    private static MyHomeController mController;
    /**
     * Receives every handled reply, so it has to be set before the module answers: each handled
     * case calls it without a null check.
     */
    private UpdateviewListener mListener;
    private MyHomeModule gatewayModule;

    public interface UpdateviewListener {
        public void update(int mes, int callbackType, Object obj);
    }

    public void setmListener(UpdateviewListener m) {
        this.mListener = m;
    }

    public static MyHomeController getInstance() {
        return mController;
    }

    /**
     * The static reference and the module are assigned before this controller registers as
     * listener, so replies that arrive afterwards find mActivity and gatewayModule already set.
     */
    public MyHomeController(Activity activity) {
        this.mActivity = activity;
        mController = this;
        gatewayModule = new MyHomeModule(mActivity);
        gatewayModule.setListener(this);
    }

    public void getDeviceInfo() {
        gatewayModule.getDeviceInfo();
    }

    public void getUserInfo() {
        gatewayModule.getUserInfo();
    }

    public void deviceBind(String deviceID) {
        gatewayModule.deviceBind(deviceID);
    }

    public void deviceUnBind(String accessToken,String deviceID) {
        gatewayModule.deviceUnBind(accessToken,deviceID);
    }
    //网关家庭成员列表
    public void userOpenhabBindusers(String deviceID) {
        gatewayModule.userOpenhabBindusers(deviceID);
    }
    //网关加入家庭
    public void doJoinSet(String value, String gatewayID) {
        gatewayModule.doJoinSet(value, gatewayID);
    }

    //网关上获取加入家庭成员
    public void getJoinList() {
        gatewayModule.getJoinList();
    }

    //从网关删除用户
    public void delUserByGateway(String data) {
        gatewayModule.delUserByGateway(data);
    }

    /**
     * Dispatches on res. Cases 1, 2, 3, 5, 6, 7 and 8 run the same body, and any other value, such
     * as 4, falls to default with no toast and no callback. Work is posted with runOnUiThread
     * because Toast and view updates must run on the main thread. Example: res 5, msg 0 with a
     * list payload skips the toast and passes the list on; res 2, msg 3 with a text payload shows
     * that text and still passes it to the listener.
     */
    @Override
    public void onModulelEventMessage(final int msg, final int res, final Object fresobj, Object... obj) {
        switch (res) {
            case 1:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, res, fresobj);
                    }
                });
                break;
            case 2:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, res, fresobj);
                    }
                });
                break;
            case 3:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, res, fresobj);
                    }
                });
                break;
            case 5:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, res, fresobj);
                    }
                });
                break;
            case 6:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, res, fresobj);
                    }
                });
                break;
            case 7:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, res, fresobj);
                    }
                });
                break;
            case 8:
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, res, fresobj);
                    }
                });
                break;
            default:
                break;
        }
    }
}
