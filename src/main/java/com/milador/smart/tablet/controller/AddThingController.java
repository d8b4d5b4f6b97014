/*
 * Bridges a screen and AddThingModule for device discovery. The screen builds the controller with
 * its Activity, registers an UpdateviewListener and then calls discoveryBindings. The module
 * reports back through onModulelEventMessage, which acts only on event type 5 and replays it on
 * the UI thread.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.module.AddThingModule;

public class AddThingController implements ModuleEventListener {

    private static final String TAG = "AddThingController";
    /**
     * Holds the most recently constructed controller. getInstance returns null until one is built,
     * and afterwards whichever was built last.
     */
    private static AddThingController mController;
    private AddThingModule addThingModule;
    private Activity mActivity;
    private UpdateviewListener mListener;
    public AddThingController(Activity activity){
        mActivity=activity;
        mController=this;
        addThingModule=new AddThingModule(mActivity);
        addThingModule.setListener(this);
    }

    /**
     * 搜索设备
     * @param items
     */
    public void discoveryBindings(String items){
        addThingModule.discoveryBindings(items);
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

            case 5:
                // Posting to the UI thread lets the toast and the listener touch views whatever
                // thread the module calls back on. setmListener must have run before this point,
                // because mListener is called without a check.
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A nonzero msg with a payload shows the payload text. For example, msg 0
                        // skips the toast, while msg 1 with an error string shows it. In both
                        // cases the listener still receives the event.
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
    public static AddThingController getInstance(){
        return mController;
    }
    public interface UpdateviewListener{void update(int msg, int type, Object fresobj);}
}
