/*
 * Forwards a new-camera request from a screen to CameraAddModule. The module's type 9 event
 * becomes either a toast or a listener update on the UI thread, and other types are ignored. A
 * type 9 event never does both: a nonzero msg only shows the payload as a toast, and msg 0 only
 * notifies the listener.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.module.CameraAddModule;

public class CameraAddController implements ModuleEventListener {

    private static final String TAG = "CameraAddController";
    private static CameraAddController mController;
    private CameraAddModule mThingModule;
    private Activity mActivity;
    private UpdateviewListener mListener;
    public CameraAddController(Activity activity){
        mActivity=activity;
        mController=this;
        mThingModule=new CameraAddModule(mActivity);
        mThingModule.setListener(this);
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

            case 9:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The two outcomes are exclusive. With msg 1, a toast shows if the payload
                        // is non-null and the listener is not called at all. With msg 0, the
                        // listener receives the payload's string form rather than the object,
                        // which expects the module to send a non-null payload.
                        if (msg != 0) {
                            if (fresobj != null) {
                                Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            mListener.update(msg, type, fresobj.toString());
                        }
                    }
                });

                break;
            default:
                break;
        }

    }
    public static CameraAddController getInstance(){
        return mController;
    }

    /**
     * 新增设备
     */
    public void addThing(ThingListBean bean){
        mThingModule.addThing(bean);
    }

    public interface UpdateviewListener{void update(int msg, int type, Object fresobj);}

}
