/*
 * Wraps the gateway-membership requests of a remote service. These cover reading the bound device
 * id, listing bound users and pending join requests, binding and unbinding a user, an
 * administrator removing a user or answering a join request, and a user applying to join. Each
 * method builds a GET or a JSON POST, sends it through a fresh ProgressDialogHelper, and handles
 * the reply in an anonymous ProgressCallBack. Replies are either parsed into a UserMember bean or
 * reduced to their JSON message field, which some methods map to localized texts. Results go to
 * the single listener with 1 on error paths or 0 on success paths and one INT_ code per method, so
 * setListener must run before any reply arrives.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.UserMember;
import com.milador.smart.tablet.util.ProgressDialogHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取Home信息
 */

public class MyHomeModule extends Module {
    private static final String TAG = "MyHomeModule";
    /**
     * Result codes sent as the second argument of onModulelEventMessage. Values 1 to 3 are also
     * used by MsgModule's codes, so a code identifies a request only together with the module that
     * sent it.
     */
    public static final int INT_GET_DEVICE_INFO_RESLUT = 1;
    /**
     * This is the code deviceBind reports under.
     */
    public static final int INT_UPDATE_DEVICE_INFO_RESLUT = 2;
    public static final int INT_GET_USER_INFO_RESLUT = 3;
    public static final int INT_DEL_USER_INFO_RESLUT = 4;
    public static final int INT_USER_OPENHAB_JOIN_APPLY = 5;
    public static final int INT_GET_JOIN_LIST_RESLUT = 6;
    public static final int INT_DEVICE_USER_OPENHAB_JOIN_SET = 7;
    /**
     * This is the code deviceUnBind reports under.
     */
    public static final int INT_DEL_DEVICE_INFO_RESLUT = 8;

    /**
     * The callbacks dereference this with no null check.
     */
    private ModuleEventListener mListener;
    private Context mContext;

    public MyHomeModule(Context context) {
        mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        mListener = listener;
    }

    /**
     * Fetches the gateway device info with a body-less GET and hands the listener only its id
     * field.
     */
    public void getDeviceInfo() {
        Request.Builder builder = new Request.Builder();
        builder.get();
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        // onFailure covers transport errors; onResponse covers any reply received, and only
        // onResponse reads the body.
        progressDialogHelper.okHttp(builder, "https://cloud.iot-home.example/api/device/info", new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_GET_DEVICE_INFO_RESLUT, message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String jsonRespnse = null;
                try {
                    // A failed body read is reported with the exception text and returns, so the
                    // parsing below never sees a null from a failed read.
                    jsonRespnse = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_GET_DEVICE_INFO_RESLUT, e.getMessage());

                    e.printStackTrace();
                    return;
                }
                Log.e("addRule", "" + jsonRespnse);
                // Null and empty bodies are reported as failures, with the body itself as the
                // payload.
                if (!StringUtils.null2Length0(jsonRespnse).isEmpty()) {
                    String id = "";
                    try {
                        JSONObject object = new JSONObject(jsonRespnse);
                        // optString returns an empty string when the id key is absent, so such a
                        // reply still succeeds with an empty id. A body that is not a JSON object
                        // fails with the raw body.
                        id = object.optString("id");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_GET_DEVICE_INFO_RESLUT, jsonRespnse);
                        e.printStackTrace();
                        return;
                    }
                    mListener.onModulelEventMessage(0, INT_GET_DEVICE_INFO_RESLUT, id);
                } else {
                    mListener.onModulelEventMessage(1, INT_GET_DEVICE_INFO_RESLUT, jsonRespnse);

                }

            }
        });
    }

    /**
     * Lists the users bound to the gateway. On success the listener gets the userlist of the
     * parsed UserMember rather than the bean itself.
     */
    public void getUserInfo() {
        Request.Builder builder = new Request.Builder();
        builder.get();
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, "https://cloud.iot-home.example/api/user/gateway/bindusers", new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_GET_USER_INFO_RESLUT, message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String jsonRespnse = null;
                try {
                    jsonRespnse = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_GET_USER_INFO_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("addRule", "" + jsonRespnse);
                if (!StringUtils.null2Length0(jsonRespnse).isEmpty()) {
                    UserMember userMember = null;
                    try {
                        // A fastjson failure is reported with the raw body. userMember then stays
                        // null, so the success call below is skipped and the listener hears only
                        // the error.
                        userMember = JSON.parseObject(jsonRespnse, UserMember.class);
                    } catch (Exception e) {
                        mListener.onModulelEventMessage(1, INT_GET_USER_INFO_RESLUT, jsonRespnse);
                        e.printStackTrace();
                    }
                    if (null != userMember) {
                        mListener.onModulelEventMessage(0, INT_GET_USER_INFO_RESLUT, userMember.getUserlist());
                    }
                } else {
                    mListener.onModulelEventMessage(1, INT_GET_USER_INFO_RESLUT, jsonRespnse);

                }

            }
        });
    }

    /**
     * Lists pending join requests. The reply is parsed into the same UserMember shape as
     * getUserInfo and handled the same way, but reported under INT_GET_JOIN_LIST_RESLUT.
     */
    public void getJoinList() {
        Request.Builder builder = new Request.Builder();
        builder.get();
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, "https://cloud.iot-home.example/api/user/gateway/joinlist", new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_GET_JOIN_LIST_RESLUT, message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String jsonRespnse = null;
                try {
                    jsonRespnse = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_GET_JOIN_LIST_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("addRule", "" + jsonRespnse);
                if (!StringUtils.null2Length0(jsonRespnse).isEmpty()) {
                    UserMember userMember = null;
                    try {
                        userMember = JSON.parseObject(jsonRespnse, UserMember.class);
                    } catch (Exception e) {
                        mListener.onModulelEventMessage(1, INT_GET_JOIN_LIST_RESLUT, jsonRespnse);
                        e.printStackTrace();
                    }
                    if (null != userMember) {
                        mListener.onModulelEventMessage(0, INT_GET_JOIN_LIST_RESLUT, userMember.getUserlist());
                    }
                } else {
                    mListener.onModulelEventMessage(1, INT_GET_JOIN_LIST_RESLUT, jsonRespnse);

                }

            }
        });
    }

    /*用户绑定网关
     * */
    public void deviceBind(String ids) {
        // Binds the user to a gateway. The ids argument is sent as the single device field, so an
        // argument "abc" posts {"device":"abc"}.
        Request.Builder builder = new Request.Builder();
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonObject.toString());
        builder.post(body);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();

        progressDialogHelper.okHttp(builder, "https://cloud.iot-home.example/api/device/bind", new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String jsonRespnse = null;
                try {
                    jsonRespnse = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                android.util.Log.e("runningItem", "" + jsonRespnse);
                if (!StringUtils.null2Length0(jsonRespnse).isEmpty()) {
                    String msg = jsonRespnse;
                    try {
                        JSONObject object = new JSONObject(jsonRespnse);
                        // Only the message field decides the outcome. A reply that is not a JSON
                        // object fails with the raw body, because msg has not been reassigned yet.
                        msg = object.optString("message");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, msg);
                        e.printStackTrace();
                        return;
                    }
                    // The already-bound and already-in-a-family texts map to the same localized
                    // failure. Only "it can apply to join" succeeds, telling the caller that an
                    // application to the administrator is possible. msg comes from optString, so
                    // it is never null here.
                    if (msg.equals("alread bind before")) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, "已经绑定网关了");
                    } else if ("it can apply to join".equals(msg)) {
                        mListener.onModulelEventMessage(0, INT_UPDATE_DEVICE_INFO_RESLUT, "可以向管理员提交申请");
                    } else if ("device input error".equals(msg)) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, "无效操作");

                    } else if ("Already joined a family".equals(msg)) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, "已经绑定网关了");

                    } else {
                        // Any other message, an empty one included, fails with response.message().
                        // That is the HTTP reason phrase, not the server's message text.
                        mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, response.message());

                    }

                } else {
                    mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, jsonRespnse);

                }
            }
        });
    }

    /*用户解绑*/
    public void deviceUnBind(String device, String userid) {
        // Unbinds a user from a device. It sends both the device and the user id, and its reply
        // table copies deviceBind's and adds one success text.
        Request.Builder builder = new Request.Builder();
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device", device);
            // JSONObject.put with a null value removes the key, so a null device or userid is
            // simply left out of the body.
            jsonObject.put("userid", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonObject.toString());
        builder.post(body);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();

        progressDialogHelper.okHttp(builder, "https://cloud.iot-home.example/api/device/unbind", new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String jsonRespnse = null;
                try {
                    jsonRespnse = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                android.util.Log.e("runningItem", "" + jsonRespnse);
                if (!StringUtils.null2Length0(jsonRespnse).isEmpty()) {
                    String msg = jsonRespnse;
                    try {
                        JSONObject object = new JSONObject(jsonRespnse);
                        msg = object.optString("message");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, msg);
                        e.printStackTrace();
                        return;
                    }
                    if (msg.equals("alread bind before")) {
                        mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, "已经绑定网关了");
                    } else if ("it can apply to join".equals(msg)) {
                        mListener.onModulelEventMessage(0, INT_DEL_DEVICE_INFO_RESLUT, "可以向管理员提交申请");
                    } else if ("device input error".equals(msg)) {
                        mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, "无效操作");

                    } else if ("Already joined a family".equals(msg)) {
                        mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, "已经绑定网关了");
                    } else if ("Quit family group success".equals(msg)) {
                        // "Quit family group success" is the unbind success case. Like the
                        // fallback below, it passes the HTTP reason phrase rather than the server
                        // message.
                        mListener.onModulelEventMessage(0, INT_DEL_DEVICE_INFO_RESLUT, response.message());
                    } else {
                        // Unlisted messages are failures here, unlike in delUserByGateway,
                        // userOpenhabBindusers and doJoinSet, where they succeed.
                        mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, response.message());
                    }

                } else {
                    mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, jsonRespnse);

                }
            }
        });
    }

    /*管理员删除用户*/
    public void delUserByGateway(String s) {
        // The administrator removes the user whose id is s; only the userid field is sent.
        Request.Builder builder = new Request.Builder();
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonObject.toString());
        builder.post(body);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();

        progressDialogHelper.okHttp(builder, "https://cloud.iot-home.example/api/user/gateway/deleteuser", new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_DEL_USER_INFO_RESLUT, message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String jsonRespnse = null;
                try {
                    jsonRespnse = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DEL_USER_INFO_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                android.util.Log.e("runningItem", "" + jsonRespnse);
                if (!StringUtils.null2Length0(jsonRespnse).isEmpty()) {
                    String msg = jsonRespnse;
                    try {
                        JSONObject object = new JSONObject(jsonRespnse);
                        msg = object.optString("message");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_DEL_USER_INFO_RESLUT, msg);
                        e.printStackTrace();
                        return;
                    }
                    // Only the already-bound text fails. Any other message, including an empty one
                    // from a reply without the key, is reported as success with the HTTP reason
                    // phrase.
                    if (msg.equals("alread bind before")) {
                        mListener.onModulelEventMessage(1, INT_DEL_USER_INFO_RESLUT, "已经绑定网关了");
                    } else {
                        mListener.onModulelEventMessage(0, INT_DEL_USER_INFO_RESLUT, response.message());
                    }

                } else {
                    mListener.onModulelEventMessage(1, INT_DEL_USER_INFO_RESLUT, jsonRespnse);

                }
            }
        });
    }

    /*用户申请加入*/
    public void userOpenhabBindusers(String s) {
        // Applies to join the gateway identified by s, which is sent as the device field.
        Request.Builder builder = new Request.Builder();
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device", s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonObject.toString());
        builder.post(body);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();

        progressDialogHelper.okHttp(builder, "https://cloud.iot-home.example/api/user/gateway/join/apply", new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_USER_OPENHAB_JOIN_APPLY, message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String jsonRespnse = null;
                try {
                    jsonRespnse = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_USER_OPENHAB_JOIN_APPLY, e.getMessage());
                    e.printStackTrace();
                }
                android.util.Log.e("runningItem", "" + jsonRespnse);
                if (!StringUtils.null2Length0(jsonRespnse).isEmpty()) {
                    String msg = jsonRespnse;
                    try {
                        JSONObject object = new JSONObject(jsonRespnse);
                        msg = object.optString("message");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_USER_OPENHAB_JOIN_APPLY, msg);
                        e.printStackTrace();
                        return;
                    }
                    // A repeated application maps to a localized failure. Any other message counts
                    // as success and carries the HTTP reason phrase, not the server text.
                    if (msg.equals("already apply for join before")) {
                        mListener.onModulelEventMessage(1, INT_USER_OPENHAB_JOIN_APPLY, "已经向管理员申请了");
                    } else {
                        mListener.onModulelEventMessage(0, INT_USER_OPENHAB_JOIN_APPLY, response.message());
                    }

                } else {
                    mListener.onModulelEventMessage(1, INT_USER_OPENHAB_JOIN_APPLY, jsonRespnse);

                }
            }
        });
    }

    /*管理员批复用户*/
    public void doJoinSet(String s, String status) {
        // The administrator answers the join request of user s. status is sent as a string exactly
        // as given and is not checked here.
        Request.Builder builder = new Request.Builder();
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", s);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonObject.toString());
        builder.post(body);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();

        progressDialogHelper.okHttp(builder, "https://cloud.iot-home.example/api/user/gateway/join/set", new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_DEVICE_USER_OPENHAB_JOIN_SET, message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String jsonRespnse = null;
                try {
                    jsonRespnse = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DEVICE_USER_OPENHAB_JOIN_SET, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                android.util.Log.e("runningItem", "" + jsonRespnse);
                if (!StringUtils.null2Length0(jsonRespnse).isEmpty()) {
                    String msg = jsonRespnse;
                    try {
                        JSONObject object = new JSONObject(jsonRespnse);
                        msg = object.optString("message");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_DEVICE_USER_OPENHAB_JOIN_SET, msg);
                        e.printStackTrace();
                        return;
                    }
                    // Follows the same rule as delUserByGateway: only the already-bound text
                    // fails, and every other parsed message is a success.
                    if (msg.equals("alread bind before")) {
                        mListener.onModulelEventMessage(1, INT_DEVICE_USER_OPENHAB_JOIN_SET, "已经绑定网关了");
                    } else {
                        mListener.onModulelEventMessage(0, INT_DEVICE_USER_OPENHAB_JOIN_SET, response.message());
                    }

                } else {
                    mListener.onModulelEventMessage(1, INT_DEVICE_USER_OPENHAB_JOIN_SET, jsonRespnse);

                }
            }
        });
    }

}
