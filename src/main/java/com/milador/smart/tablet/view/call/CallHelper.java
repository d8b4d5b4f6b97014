/*
 * Parses a call push from JSON and, when it is a "huanxin_call" push with a receiver, logs in to
 * the EMClient IM service with that receiver's credentials, first logging out any earlier session.
 * On login success it opens the video call screen over the current activity and posts the push on
 * the "call_message" bus channel. hxPush is shared state: toCall sets it and loginHx reads it.
 */
package com.milador.smart.tablet.view.call;

import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.mvvm.router.RouterProxy;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.entities.call.CallPushEntity;
import com.milador.smart.tablet.log.Logcat;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.library.utils.GsonUtil;

public class CallHelper {

    private final String TAG = "CallHelper";

    /**
     * toCall compares the push type with this value to accept a call push.
     */
    public static final String HUANXIN_CALL_TYPE = "huanxin_call";

    public CallPushEntity hxPush;

    public static CallHelper getInstance() {
        return CallHelper.SingletonHolder.instance;
    }

    //静态内部类持有单例，首次使用时才被加载
    public static class SingletonHolder {
        private static final CallHelper instance = new CallHelper();
    }

    public CallHelper() {
    }

    /**
     * 登录环信IM服务
     */
    private void loginHx() {
        Logcat.d(TAG, "loginHx params receiver: " + hxPush.getReceiver());
        // Copied to a local so the success callback posts the push for this login, even if toCall
        // replaces hxPush before the callback runs.
        final CallPushEntity push = hxPush;
        CallPushEntity.Receiver receiver = push.getReceiver();
        // Any earlier session is logged out first, so the login below uses only this push's
        // receiver.
        if (EMClient.getInstance().isLoggedInBefore()) {
            EMClient.getInstance().logout(true);
        }
        EMClient.getInstance().login(receiver.getUserName(), receiver.getPassword(), new EMCallBack() {

            @Override
            public void onSuccess() {
                // The call screen is opened before the push is posted on "call_message".
                RouterProxy.getInstance().startActivity(App.getInstance().getCurrentActivity(), "/app/view/video/ViedoCallActivity");
                LiveDataBus.getInstance().post("call_message",push);
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                // A failed login is only logged; no screen opens and nothing is posted.
                Logcat.e(TAG, "loginHx_onError_code : " + code+" loginHx_onError_error: "+message);
            }
        });
    }

    /**
     * 登录环信，进入视频界面.
     *
     * @param extra 环信的通话通知
     */
    public void  toCall(String extra) {
        hxPush = GsonUtil.GsonToBean(extra, CallPushEntity.class);
        // Unparsable JSON, a different push type or a missing receiver returns here, before any
        // login.
        if(hxPush == null || !HUANXIN_CALL_TYPE.equals(hxPush.getType()) || hxPush.getReceiver() == null){
            return ;
        }
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);        //设置手动接受通话邀请
        loginHx();
    }

}
