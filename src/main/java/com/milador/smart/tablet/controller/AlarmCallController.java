/*
 * Mediates between a screen and AlarmCallModule for alarm contacts. getAlarmCall, setAlarmCall,
 * updateAlarmCall and delAlarmCall pass straight to the module, and its results return through
 * onModulelEventMessage. Event types 0 to 3 are each handled the same way: a toast on failure and
 * then a call to the registered UpdateviewListener, both posted to the UI thread. Any other type
 * is dropped. The listener tells events apart only by the type value it receives, and setmListener
 * must be called before any request is issued.
 */
package com.milador.smart.tablet.controller;

import android.app.Activity;
import android.widget.Toast;

import com.milador.smart.tablet.base.Module.ModuleEventListener;
import com.milador.smart.tablet.module.AlarmCallModule;

public class AlarmCallController implements ModuleEventListener {


    private static final String TAG = "SceneController";
    /**
     * The last controller constructed. getInstance returns it, or null before any has been built.
     */
    private static AlarmCallController mController;
    private AlarmCallModule alarmCallModule;
    private Activity mActivity;
    private UpdateviewListener mListener;
    public AlarmCallController(Activity activity){
        mActivity=activity;
        mController=this;
        alarmCallModule=new AlarmCallModule(mActivity);
        alarmCallModule.setListener(this);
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

        // Cases 0, 1, 2 and 3 run the same body. The type value is only forwarded to the listener
        // and is never used to branch here.
        switch (type) {

            case 0:
                this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A toast shows only for a nonzero msg with a non-null payload. For
                        // example, msg 2 with text shows that text and msg 0 shows nothing; either
                        // way the listener is called afterwards.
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
            case 2:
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
            case 3:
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

    public static AlarmCallController getInstance(){
        return mController;
    }

    /**
     * Returns nothing; whatever the module reports reaches the screen through
     * onModulelEventMessage.
     */
    public void getAlarmCall(){
        alarmCallModule.getAlarmCall();
    }

    /**
     * 根据id删除报警联系
     * @param thingId
     */
    public void delAlarmCall(String thingId){
        alarmCallModule.delAlarmCall(thingId);
    }

    /**
     * 新添加报警联系
     * @param tel
     */
    public void setAlarmCall(String tel){
        alarmCallModule.setAlarmCall(tel);
    }


    /**
     * 更新报警联系人
     * @param id
     * @param tel
     */
    public void updateAlarmCall(String id,String tel){
        alarmCallModule.updateAlarmCall(id,tel);
    }

    public interface UpdateviewListener{void update(int msg, int type, Object fresobj);}

}
