/*
 * Connects a garrison area screen to GarrisonAreaModule. It requests the area list, deletes an
 * area via an ItemsListBean and switches rules on or off with enableRule. The module's events of
 * types 9, 10 and 17 are posted to the UI thread; others fall through the switch, which has no
 * default, and are ignored. Types 9 and 10 update the listener before any toast, while type 17
 * shows the toast first.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.module.GarrisonAreaModule;

public class GarrisonAreaController implements ModuleEventListener {

    private static final String TAG = "AreaController";
    /**
     * The last controller constructed, returned by getInstance. It is null before the first
     * constructor call.
     */
    private static GarrisonAreaController mController;
    private GarrisonAreaModule areaModule;
    private Activity mActivity;
    private UpdateviewListener mListener;
    public GarrisonAreaController(Activity activity){
        mActivity=activity;
        mController=this;
        areaModule=new GarrisonAreaModule(mActivity);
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

            case 9:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For types 9 and 10, msg 1 with a message refreshes the listener and then
                        // shows the message as a toast; msg 0 only refreshes it.
                        mListener.update(msg, type, fresobj);
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case 10:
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
            case 17:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Type 17 reverses that order, showing the toast first and then updating
                        // the listener.
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, type, fresobj);
                    }
                });
                break;
        }

    }
    /**
     * The rule id and the onOff value are both strings and are passed to the module unchanged.
     */
    public void enableRule(String ruleId, String onOff){
        areaModule.enableRule(ruleId,onOff);
    }

    public static GarrisonAreaController getInstance(){
        return mController;
    }

    public void getItemsList(){
        areaModule.getGarrisonAreaList();
    }
    public void deleteItem(ItemsListBean bean){areaModule.deleteItem(bean);}

    public interface UpdateviewListener{void update(int msg, int type, Object fresobj);}

}
