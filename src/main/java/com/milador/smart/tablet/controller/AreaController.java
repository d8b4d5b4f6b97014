/*
 * Passes area list requests from a screen to AreaModule and returns the module's events to the
 * screen's UpdateviewListener on the UI thread. Only event types 1 and 2 are forwarded. The switch
 * has no default, so any other type is silently ignored. Here the listener is updated first and
 * the toast, if any, is shown second.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.module.AreaModule;

public class AreaController implements ModuleEventListener {

    private static final String TAG = "AreaController";
    /**
     * The last-constructed instance, exposed by getInstance. It is null until the constructor
     * first runs.
     */
    private static AreaController mController;
    private AreaModule areaModule;
    private Activity mActivity;
    private UpdateviewListener mListener;
    public AreaController(Activity activity){
        mActivity=activity;
        mController=this;
        areaModule=new AreaModule(mActivity);
        areaModule.setListener(this);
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

            case 1:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener runs before the toast. With msg 1 and a message string, the
                        // screen can refresh its list before the text appears; msg 0 never toasts.
                        mListener.update(msg, type, fresobj);
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case 2:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mListener.update(msg, type, fresobj);
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }

    }
    public static AreaController getInstance(){
        return mController;
    }

    public void getItemsList(){
        areaModule.getItemsAreaList();
    }
    /**
     * The bean is passed to the module as is. Whatever the module reports arrives later through
     * onModulelEventMessage.
     */
    public void deleteItem(ItemsListBean bean){areaModule.deleteItem(bean);}

    public interface UpdateviewListener{void update(int msg, int type, Object fresobj);}

}
