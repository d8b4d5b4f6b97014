/*
 * Routes list requests for items, things and rules to FanmiBaseModule. The module's events of
 * types 0, 1 and 3 go on to the registered UpdateviewListener, and other types are ignored. The
 * controller takes no Activity and posts nothing to the UI thread, so the listener runs on
 * whichever thread calls onModulelEventMessage. Messages are shown through ToastUtils instead of
 * Toast.
 */
package com.milador.smart.tablet.controller;

import com.blankj.utilcode.util.ToastUtils;
import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.module.FanmiBaseModule;

import java.util.List;

public class FanmiBaseController implements ModuleEventListener {

    private static final String TAG = "FanmiBaseController";
    private static FanmiBaseController mController;
    private FanmiBaseModule mFanmiBaseModule;
    private UpdateviewListener mListener;
    public FanmiBaseController() {
        mController = this;
        mFanmiBaseModule = new FanmiBaseModule();
        mFanmiBaseModule.setListener(this);
    }

    /**
     * 界面更新接口
     * @param listener
     */
    public void setmListener(UpdateviewListener listener) {
        this.mListener = listener;
    }

    /**
     * 模块返回
     * @param msg
     * @param type
     * @param fresobj
     * @param args
     */
    @Override
    public void onModulelEventMessage(int msg, int type, Object fresobj, Object... args) {
        // Each handled case updates the listener first and then shows a long toast for a nonzero
        // msg with a payload; msg 0 never shows a toast.
        switch (type) {
            case 0:
                mListener.update(msg, type, fresobj);
                if (msg != 0 && fresobj != null) {
                    ToastUtils.showLong(fresobj.toString());
                }
                break;
            case 1:
                mListener.update(msg, type, fresobj);
                if (msg != 0 && fresobj != null) {
                    ToastUtils.showLong(fresobj.toString());
                }
                break;
            case 3:
                mListener.update(msg, type, fresobj);
                if (msg != 0 && fresobj != null) {
                    ToastUtils.showLong(fresobj.toString());
                }
                break;
        }
    }

    public static FanmiBaseController getInstance() {
        return mController;
    }

    public void getItemsList() {
        mFanmiBaseModule.getItemsList();
    }

    /**
     * Takes the item list as given; this controller neither checks it nor fetches it itself.
     */
    public void getThingsList(List<ItemsListBean> list) {
        mFanmiBaseModule.getThingsList(list);
    }

    public void getRuleList() {
        mFanmiBaseModule.getRuleList();
    }

    public interface UpdateviewListener {
        void update(int msg, int type, Object fresobj);
    }

}
