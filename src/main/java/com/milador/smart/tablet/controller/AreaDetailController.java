/*
 * Connects an area detail screen to AreaDetailModule. The screen asks for the things in an area,
 * updates an area, and adds or removes tags on an item; each request goes straight to the module.
 * The module answers through onModulelEventMessage, where event types 3, 4, 15 and 16 are posted
 * to the UI thread and all other types are dropped. Every handled type shows a toast when msg is
 * nonzero with a payload and then updates the listener, so the screen must register through
 * setmListener first.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.module.AreaDetailModule;

import java.util.List;

public class AreaDetailController implements ModuleEventListener {

    private static final String TAG = "AreaController";
    /**
     * A shared reference to the last controller built. getInstance returns it, or null if none has
     * been constructed.
     */
    private static AreaDetailController mController;
    private AreaDetailModule areaModule;
    private Activity mActivity;
    private UpdateviewListener mListener;
    public AreaDetailController(Activity activity){
        mActivity=activity;
        mController=this;
        areaModule=new AreaDetailModule(mActivity);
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
        // The four handled cases share one body. A new event type needs its own case here, or the
        // default branch discards it.
        switch (type){

            case 3:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example, msg 1 with a text payload shows that text and then updates
                        // the listener, while msg 0 updates the listener without a toast.
                        if (msg != 0 && fresobj != null) {
                            Toast.makeText(mActivity, fresobj.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg, type, fresobj);
                    }
                });
                break;
            case 4:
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
            case 15:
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
            case 16:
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
    public static AreaDetailController getInstance(){
        return mController;
    }

    /**
     * Hands the caller's list to the module as is, without copying it or checking it for null or
     * emptiness.
     */
    public void getThingsList(List<String> listm){
        areaModule.getThingsList(listm);
    }

    public void updateItem(ItemsListBean bean){areaModule.updateItem(bean);}


    /**
     * remuveTags and addTags take the same id and tag pair and differ only in which module method
     * they reach.
     */
    public void remuveTags(String id,String tag){areaModule.remuveTags(id,tag);}

    public void addTags(String id,String tag){ areaModule.addTags(id,tag);}

    public interface UpdateviewListener{void update(int msg, int type, Object fresobj);}

}
