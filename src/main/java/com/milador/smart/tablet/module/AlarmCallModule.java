/*
 * Reads, adds, deletes and changes the account's alarm phone numbers through four cloud REST
 * calls. Each call reports exactly once to the listener given to setListener. Every method builds
 * its request, passes it to a fresh ProgressDialogHelper, and in the callback sends
 * onModulelEventMessage tagged with one of the four INT_*_ALARM_CALL_RESLUT codes: 0 and a payload
 * on success, or 1 and an error text on failure. The listener must be set before any request,
 * since the callbacks use it unchecked. Only getAlarmCall checks for the gateway-offline body; the
 * three write calls parse a JSON reply and pass on its "message" field.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.AlarmCall;
import com.milador.smart.tablet.util.ProgressDialogHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmCallModule extends Module {
    private static final String TAG = "ByGatewayModule";
    private Context mContext;
    private ModuleEventListener mListener;

    /**
     * Codes 0 to 3 tell the listener which of the four requests an event belongs to.
     * AreaDetailModule also uses 3, so a listener shared across modules cannot identify the sender
     * by code alone.
     */
    public static final int INT_GET_ALARM_CALL_RESLUT = 0;
    public static final int INT_SET_ALARM_CALL_RESLUT = 1;
    public static final int INT_DEL_ALARM_CALL_RESLUT = 2;
    public static final int INT_UPDATE_ALARM_CALL_RESLUT = 3;

    public AlarmCallModule(Context context) {
        super();
        mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        mListener = listener;
    }

    //获取报警号码
    public void getAlarmCall() {
        Request.Builder builder = new Request.Builder();
        builder.get();
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, "https://cloud.smarthome.example/api/user/alarmcall/get", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_GET_ALARM_CALL_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseStr = null;
                try {
                    responseStr = response.body().string();
                    // An exact "openHAB is offline" body is reported as failure with a
                    // gateway-offline message, before any parsing.
                    if ("openHAB is offline".equals(StringUtils.null2Length0(responseStr))) {
                        mListener.onModulelEventMessage(1, INT_GET_ALARM_CALL_RESLUT, "网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_GET_ALARM_CALL_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // Logs the raw body at error level under the tag addRule.
                Log.e("addRule", responseStr + "");
                // null2Length0 maps a null body to "", so a null or empty body falls to the else
                // branch and is reported as failure.
                if (!StringUtils.null2Length0(responseStr).isEmpty()) {
                    AlarmCall alarmCall = null;

                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        // A reply without an "alarmCall" object leaves alarmCall null. The
                        // listener still gets a success event carrying null, so it has to handle a
                        // null payload.
                        JSONObject subData = jsonObject.optJSONObject("alarmCall");
                        if (subData != null) {
                            alarmCall = new AlarmCall();
                            // optString fills each missing field with "" rather than null. For
                            // example, {"alarmCall":{"call":"123"}} gives an AlarmCall with call
                            // "123" and empty v, id and uuid.
                            alarmCall.setV(subData.optString("__v"));
                            alarmCall.setId(subData.optString("_id"));
                            alarmCall.setUuid(subData.optString("uuid"));
                            alarmCall.setCall(subData.optString("call"));
                        }
                    } catch (Exception e) {
                        // A body that is not a JSON object is passed on unchanged as the failure
                        // text.
                        mListener.onModulelEventMessage(1, INT_GET_ALARM_CALL_RESLUT, responseStr);
                        e.printStackTrace();
                        return;
                    }

                    mListener.onModulelEventMessage(0, INT_GET_ALARM_CALL_RESLUT, alarmCall);
                } else {
                    mListener.onModulelEventMessage(1, INT_GET_ALARM_CALL_RESLUT, responseStr);
                }
            }
        });
    }

    //增加报警号码
    public void setAlarmCall(String number) {
        Request.Builder builder = new Request.Builder();
        Map<String, String> map = new HashMap<>();
        // The request body becomes {"calls": number}.
        map.put("calls", number);
        JSONObject data = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        builder.post(body);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, "https://cloud.smarthome.example/api/user/alarmcall/set", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_SET_ALARM_CALL_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseStr = null;
                try {
                    responseStr = response.body().string();
                } catch (Exception e) {
                    mListener.onModulelEventMessage(1, INT_SET_ALARM_CALL_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // Reply handling is the same here as in delAlarmCall and updateAlarmCall. A
                // non-empty JSON body is a success whose payload is its "message" string.
                // optString returns "" when that field is absent, so a body of {} still counts as
                // success.
                if (!StringUtils.null2Length0(responseStr).isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        responseStr = jsonObject.optString("message");
                    } catch (JSONException e) {
                        // A non-JSON body ends here and is reported unchanged as failure. That
                        // includes the plain gateway-offline text, which these write calls do not
                        // check for separately.
                        mListener.onModulelEventMessage(1, INT_SET_ALARM_CALL_RESLUT, responseStr);
                        e.printStackTrace();
                        return;
                    }
                    mListener.onModulelEventMessage(0, INT_SET_ALARM_CALL_RESLUT, responseStr);
                } else {
                    // An empty body is a failure whose text is that empty string.
                    mListener.onModulelEventMessage(1, INT_SET_ALARM_CALL_RESLUT, responseStr);
                }
            }
        });
    }

    //删除报警号码
    public void delAlarmCall(String delnumber) {
        Request.Builder builder = new Request.Builder();
        Map<String, String> map = new HashMap<>();
        // The request body becomes {"delnum": delnumber}.
        map.put("delnum", delnumber);
        JSONObject data = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        builder.post(body);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, "https://cloud.smarthome.example/api/user/alarmcall/delete", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_DEL_ALARM_CALL_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseStr = null;
                try {
                    responseStr = response.body().string();
                } catch (Exception e) {
                    mListener.onModulelEventMessage(1, INT_DEL_ALARM_CALL_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                if (!StringUtils.null2Length0(responseStr).isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        responseStr = jsonObject.optString("message");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_DEL_ALARM_CALL_RESLUT, responseStr);
                        e.printStackTrace();
                        return;
                    }
                    mListener.onModulelEventMessage(0, INT_DEL_ALARM_CALL_RESLUT, responseStr);
                } else {
                    mListener.onModulelEventMessage(1, INT_DEL_ALARM_CALL_RESLUT, responseStr);
                }
            }
        });
    }

    //修改报警号码
    public void updateAlarmCall(String phoneNumber, String updateNumber) {
        Request.Builder builder = new Request.Builder();
        Map<String, String> map = new HashMap<>();
        // The first argument is sent under "updatenum" and the second under "phoneNumber". The
        // order of the two arguments therefore decides which key each value lands under.
        map.put("updatenum", phoneNumber);
        map.put("phoneNumber", updateNumber);
        JSONObject data = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        builder.post(body);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, "https://cloud.smarthome.example/api/user/alarmcall/update", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_UPDATE_ALARM_CALL_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseStr = null;
                try {
                    responseStr = response.body().string();
                } catch (Exception e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_ALARM_CALL_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                if (!StringUtils.null2Length0(responseStr).isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        responseStr = jsonObject.optString("message");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_ALARM_CALL_RESLUT, responseStr);
                        e.printStackTrace();
                        return;
                    }
                    // The success payload is the reply's "message" text, not the updated number.
                    mListener.onModulelEventMessage(0, INT_UPDATE_ALARM_CALL_RESLUT, responseStr);
                } else {
                    mListener.onModulelEventMessage(1, INT_UPDATE_ALARM_CALL_RESLUT, responseStr);
                }
            }
        });
    }
}
