/*
 * Links a gateway screen to ByGatewayModule. getDeviceInfo and updateGatename pass requests to the
 * module, and its replies come back through onModulelEventMessage. Event types 0 and 1 are posted
 * to the UI thread, where a nonzero msg with a payload is shown as a toast before the registered
 * UpdateviewListener receives the event. Other types are ignored.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.module.ByGatewayModule;

public class ByGatewayController implements ModuleEventListener {

    private static final String TAG = "SceneController";
    /**
     * The last-constructed controller, returned by getInstance. It is null before the constructor
     * has run.
     */
    private static ByGatewayController mController;
    private ByGatewayModule byGatewayModule;
    private Activity mActivity;
    private UpdateviewListener mListener;
    public ByGatewayController(Activity activity){
        mActivity=activity;
        mController=this;
        byGatewayModule=new ByGatewayModule(mActivity);
        byGatewayModule.setListener(this);
    }

    /**
     * 界面更新接口
     * @param listener
     */
    public void setmListener(UpdateviewListener listener){
        this.mListener=listener;
    }

    /**
     * 模块返回
     * @param msg
     * @param type
     * @param fresobj
     * @param args
     */
    @Override
    public void onModulelEventMessage(final int msg, final int type, final Object fresobj, Object... args) {
        switch (type){

            case 0:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // msg 0 goes silently to the listener, while msg 1 with a message is both
                        // shown as a toast and forwarded. Either way the screen sees every handled
                        // event.
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, type, fresobj);
                    }
                });
                break;

            case 1:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, type, fresobj);
                    }
                });
                break;
            default:
                break;
        }

    }

    public static ByGatewayController getInstance(){
        return mController;
    }

    /**
     * 更新网关名称
     * @param id
     */
    public void updateGatename(String id,String value){
        byGatewayModule.updateGatename(id,value);
    }

    public void getDeviceInfo(){
        byGatewayModule.getDeviceInfo();
    }

    public interface UpdateviewListener{void update(int msg, int type, Object fresobj);}

}
