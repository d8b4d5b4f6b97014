/*
 * Wraps an ItemsListModule for deleting items, relabelling items and deleting things. Each request
 * method forwards its arguments to the module unchanged. The constructor registers this controller
 * as the module's listener, so results flow back into onModulelEventMessage. For event codes 6, 7
 * and 8, the result is posted to the UI thread. There, a non-zero code with a non-null response
 * becomes a toast before the listener's update is called. The newest instance is reachable
 * statically through getInstance.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.module.ItemsListModule;

public class ItemsListController implements ModuleEventListener {
    private static final String TAG = "ItemsListController";

    private Activity mActivity;

    /**
     * Replaced by each new controller, and never reset inside this class.
     */
    private static ItemsListController mController;

    private ItemsListModule itemsListModule;

    /**
     * Must be set through setmListener before the module reports event 6, 7 or 8, because the
     * posted tasks call it directly.
     */
    private UpdateviewListener mListener;


    public ItemsListController(Activity activity){
        mActivity = activity;
        // Published before the module is created, so code run during module setup can already
        // obtain this controller.
        mController = this;
        itemsListModule = new ItemsListModule(mActivity);
        // This is the link that sends module results back into this controller.
        itemsListModule.setListener(this);

    }



    public void setmListener(UpdateviewListener mListener){
        this.mListener = mListener;
    }

    /**
     * Returns null until the constructor has run at least once.
     */
    public static ItemsListController getInstance(){
        return mController;
    }


    public void deleteItem(ItemsListBean items_list) {
        itemsListModule.deleteItem(items_list);
    }

    /**
     * Forwards the item name and label in that order. Note that KnowController.updateItem takes
     * the same two strings in the opposite order.
     */
    public void updateItem(String items_name, String label) {
        itemsListModule.updateItem(items_name, label);
    }

    public void deleteThings(String things) {
        itemsListModule.deleteThings(things);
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
        // Codes outside 6 to 8 fall through the switch without effect.
        switch (primaryCode) {
          case 6:
              mActivity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      // For example, msg_code 1 with a non-null resp toasts resp.toString(), while
                      // msg_code 0 only updates the listener.
                      if (msg_code!=0&&resp!=null){
                          Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                      }
                      mListener.update(msg_code,6,resp);
                  }
              });
              break;
            case 7:
               mActivity.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       if (msg_code!=0&&resp!=null){
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                        }
                       mListener.update(msg_code,7,resp);
                   }
               });

                break;
           case 8:
               mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msg_code!=0&&resp!=null){
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg_code,8,resp);
                    }
                });

                break;
        }
    }



    public interface UpdateviewListener {
        public void update(int msg_code, int primaryCode, Object resp);
    }
}
