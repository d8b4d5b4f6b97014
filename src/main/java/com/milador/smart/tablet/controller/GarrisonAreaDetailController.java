/*
 * Connects an Activity to a GarrisonAreaDetailModule. The constructor creates the module and
 * registers this controller as its listener. The four request methods pass their arguments
 * unchanged to the module, and results come back later through onModulelEventMessage. For event
 * codes 4, 15, 16 and 17, the result is posted to the UI thread. There, a non-zero code with a
 * non-null response is shown as a toast, and then the code, event value and response are handed to
 * the UpdateviewListener. The most recently constructed instance is also kept in a static field,
 * so other code can reach it through getInstance.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.module.GarrisonAreaDetailModule;

public class GarrisonAreaDetailController implements ModuleEventListener {
    private static final String TAG = "AreaController";

    private Activity mActivity;

    /**
     * Holds the last controller built. Each construction overwrites it, and nothing in this class
     * clears it.
     */
    private static GarrisonAreaDetailController mController;

    private GarrisonAreaDetailModule areaModule;

    /**
     * Receives every forwarded event. It must be set through setmListener before any handled event
     * arrives, because the UI-thread tasks call it directly.
     */
    private UpdateviewListener mListener;


    public GarrisonAreaDetailController(Activity activity){
        mActivity = activity;
        // Assigned before the module is created, so getInstance already returns this object while
        // the module is being set up.
        mController = this;
        areaModule = new GarrisonAreaDetailModule(mActivity);
        // This registration is what routes the module's results into onModulelEventMessage below.
        areaModule.setListener(this);
    }




    public void setmListener(UpdateviewListener mListener){
        this.mListener = mListener;
    }

    /**
     * Returns null until the first constructor call. After that it returns the newest controller,
     * which is not necessarily the one whose Activity is on screen.
     */
    public static GarrisonAreaDetailController getInstance(){
        return mController;
    }


    public void enableRule(String itemName, String name) {
        areaModule.enableRule(itemName, name);
    }

    public void updateItem(ItemsListBean items_list) {
        areaModule.updateItem(items_list);
    }

    public void remuveTags(String itemName, String tagName) {
        areaModule.remuveTags(itemName,tagName);
    }

    public void addTags(String itemName, String tagName) {
        areaModule.addTags(itemName,tagName);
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
        // Event codes other than 4, 15, 16 and 17 match no case, so they have no UI effect and
        // reach no listener.
        switch (primaryCode) {
          case 4:
              // Posting to the UI thread lets the toast and the listener's view updates run on the
              // main thread, whatever thread the module reports from.
              mActivity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      // For example, msg_code 1 with a String message shows that message, while
                      // msg_code 0 or a null resp shows nothing. The listener is called in both
                      // cases.
                      if (msg_code!=0&&resp!=null){
                          Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                      }
                      mListener.update(msg_code,4,resp);
                  }
              });
              break;
          case 15:
              mActivity.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      if (msg_code!=0&&resp!=null){
                          Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                      }
                      mListener.update(msg_code,15,resp);
                  }
              });
              break;
            case 16:
               mActivity.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       if (msg_code!=0&&resp!=null){
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                        }
                       mListener.update(msg_code,16,resp);
                   }
               });

                break;
            case 17:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msg_code!=0&&resp!=null){
                            Toast.makeText(mActivity, resp.toString(), Toast.LENGTH_SHORT).show();
                        }
                        mListener.update(msg_code,17,resp);
                    }
                });

                break;
        }
    }



    public interface UpdateviewListener {
        public void update(int msg_code, int primaryCode, Object resp);
    }
}
