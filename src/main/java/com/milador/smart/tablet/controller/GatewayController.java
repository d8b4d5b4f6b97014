/*
 * Handles gateway management by wrapping a GatewayModule. The constructor builds the module and
 * registers this controller as its listener, and each request method forwards its arguments to the
 * module unchanged. The module reports back through onModulelEventMessage. For event codes 0, 1, 4
 * and 5, that method posts a task to the UI thread. The task shows a toast when the code is
 * non-zero and the response is non-null, then forwards the result to the listener. A static field
 * keeps the newest instance for getInstance.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.module.GatewayModule;

/**
 * 网关管理模块
 */

public class GatewayController implements ModuleEventListener {
    private static final String TAG = "SceneController";

    private Activity mActivity;

    /**
     * Overwritten by every constructor call, so it always points at the controller created last.
     */
    private static GatewayController mController;

    /**
     * Typed as MyHomeController's UpdateviewListener, so setmListener accepts that type rather
     * than the UpdateviewListener declared inside this class.
     */
    private MyHomeController.UpdateviewListener mListener;

    private GatewayModule gatewayModule;

    public GatewayController(Activity activity){
        mActivity = activity;
        // Set before the module exists, so getInstance returns this controller even while the
        // module is being constructed.
        mController = this;
        gatewayModule = new GatewayModule(mActivity);
        // Without this registration, none of the module's results would reach
        // onModulelEventMessage.
        gatewayModule.setListener(this);
    }



    public void setmListener(MyHomeController.UpdateviewListener mListener){
        this.mListener = mListener;
    }

    /**
     * Returns null until a GatewayController has been constructed.
     */
    public static GatewayController getInstance(){
        return mController;
    }


    /**
     * Passes the device key and user id straight to the module. Any result arrives later as an
     * event, not as a return value.
     */
    public void deviceUnBind(String device_key, String user_id) {
        gatewayModule.deviceUnBind(device_key,user_id);
    }

    public void getDeviceInfo() {
        gatewayModule.getDeviceInfo();
    }

    public void restoreGateway(String deviceKey, String user_id) {
        gatewayModule.restoreGateway(deviceKey, user_id);
    }



    public void deviceBind(String deviceKey) {
        gatewayModule.deviceBind(deviceKey);
    }

    public void userOpenhabBindusers(String query) {
        gatewayModule.userOpenhabBindusers(query);
    }

    public void getItemsList() {
        gatewayModule.getItemsList();
    }



    /**
     * Has the same update signature as the MyHomeController interface that mListener is declared
     * with.
     */
    public interface UpdateviewListener {
        public void update(int msg_code, int primaryCode, Object resp);
    }

    /**
     * 消息的回调
     * @param msg_code     结果码，非0且resp不为空时提示resp
     * @param primaryCode  事件值
     * @param resp         返回内容
     * @param objects      附加参数
     */
    @Override
    public void onModulelEventMessage(final int msg_code, int primaryCode, final Object resp, Object... objects) {
        // Only codes 0, 1, 4 and 5 are handled. Any other code, such as 2 or 3, matches no case
        // and is ignored.
        switch (primaryCode) {
            case 0:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example, msg_code 0 shows no toast, while a non-zero code with resp
                        // "offline" shows "offline". Either way the listener then receives the
                        // same three values.
                        if (msg_code!=0&&resp!=null){
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg_code,0,resp);
                    }
                });


                break;
            case 1:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msg_code!=0&&resp!=null){
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg_code,1,resp);
                    }
                });
                break;
            case 4:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msg_code!=0&&resp!=null){
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg_code,4,resp);
                    }
                });
                break;
            case 5:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msg_code!=0&&resp!=null){
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg_code,5,resp);
                    }
                });
                break;

        }
    }
}
