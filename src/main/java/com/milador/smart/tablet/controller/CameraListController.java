/*
 * Drives camera list edits from a screen through CameraListModule: renaming via updateItem,
 * deletion via deleteThings and full updates via updateThing. The module's events of types 6, 7
 * and 8 are each posted to the UI thread. There, a nonzero msg with a payload raises a toast, and
 * the registered UpdateviewListener is then called with the same three values. Any other type
 * falls to the default branch and is dropped.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.module.CameraListModule;

public class CameraListController implements ModuleEventListener {

    private static final String TAG = "ItemsListController";
    /**
     * The last-built controller, handed out by getInstance. It stays null until the first
     * constructor call.
     */
    private static CameraListController mController;
    private CameraListModule itemsListModule;
    private Activity mActivity;
    private UpdateviewListener mListener;
    public CameraListController(Activity activity){
        mActivity=activity;
        mController=this;
        itemsListModule=new CameraListModule(mActivity);
        itemsListModule.setListener(this);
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
        // The three handled types run identical code, so the listener must use the type argument
        // to tell the events apart.
        switch (type){

            case 6:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example, msg 0 with a bean payload skips the toast and passes the
                        // bean on. msg 1 with a message string shows the message and still passes
                        // it on.
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, type, fresobj);
                    }
                });
                break;
            case 7:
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
            case 8:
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
    public static CameraListController getInstance(){
        return mController;
    }

    /**
     * Sends only the id and the new name, whereas updateThing passes a whole ThingListBean.
     */
    public void updateItem(String id,String name){
        itemsListModule.updateItem(id,name);
    }

    /**
     * 删除设备
     * @param thingId
     */
    public void deleteThings(String thingId){
        itemsListModule.deleteThings(thingId);
    }

    /**
     * 更新设备数据
     * @param bean
     */
    public void updateThing(ThingListBean bean){
        itemsListModule.updateThing(bean);
    }

    public interface UpdateviewListener{void update(int msg, int type, Object fresobj);}

}
