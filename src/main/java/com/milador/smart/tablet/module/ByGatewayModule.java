/*
 * Reads gateway device information and renames a gateway through the cloud API, sending each reply
 * to a single listener. Both methods build an OkHttp request and pass it, with a URL and a
 * callback, to ProgressDialogHelper. The callback reports status 0 with a result or 1 with an
 * error, tagged by INT_GET_DEVICE_INFO_RESLUT or INT_UPDATE_GATE_NAME_RESLUT. Unlike the item
 * deletes, an empty body counts as a failure in both methods, because content is expected back.
 * setListener must be called before either request.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.GatewayInfo;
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

public class ByGatewayModule extends Module {
    private static final String TAG = "ByGatewayModule";

    /**
     * The two request tags are 0 and 1. Only this second argument tells replies apart, since the
     * status argument also uses 0 and 1.
     */
    public static final int INT_GET_DEVICE_INFO_RESLUT = 0;
    public static final int INT_UPDATE_GATE_NAME_RESLUT = 1;
    private Context mContext;
    private ModuleEventListener mListener;

    public ByGatewayModule(Context context) {
        this.mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        this.mListener = listener;
    }

    /**
     * GETs the device info and maps the JSON body onto GatewayInfo with fastjson. The success
     * payload is the parsed bean, not the text.
     */
    public void getDeviceInfo() {
        Request.Builder builder = new Request.Builder();
        builder.get();
        ProgressDialogHelper pdh = new ProgressDialogHelper();
        pdh.okHttp(builder, "https://cloud.vendor.example/api/device/info", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1,INT_GET_DEVICE_INFO_RESLUT,message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String string=null;
                GatewayInfo info = null;
                try {
                    string = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1,INT_GET_DEVICE_INFO_RESLUT,e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("addRule", string + "");
                // An empty or null body is reported as a failure, with the raw body as the
                // payload.
                if (StringUtils.null2Length0(string).isEmpty()) {
                    mListener.onModulelEventMessage(1,INT_GET_DEVICE_INFO_RESLUT,string);
                } else {
                    // Any exception from fastjson is caught, not only JSON errors. Malformed text
                    // therefore becomes a failure whose payload is that same text.
                    try {
                        info = JSON.parseObject(string, GatewayInfo.class);
                    } catch (Exception e) {
                        mListener.onModulelEventMessage(1,INT_GET_DEVICE_INFO_RESLUT,string);
                        e.printStackTrace();
                        return;
                    }
                    mListener.onModulelEventMessage(0,INT_GET_DEVICE_INFO_RESLUT,info);
                }
            }
        });
    }

    /**
     * Posts the uuid and the new name as one JSON object, for example
     * {"gatewayuuid":"g-1","gatewayname":"Hall"}. Key order can vary because the source map is a
     * HashMap, which does not matter for a JSON object.
     */
    public void updateGatename(final String gatewayUuid, final String gatewayName) {
        Request.Builder builder = new Request.Builder();
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("gatewayuuid", gatewayUuid);
        mapParams.put("gatewayname", gatewayName);
        JSONObject object = new JSONObject(mapParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        builder.post(body);
        ProgressDialogHelper pdh = new ProgressDialogHelper();
        pdh.okHttp(builder, "https://cloud.vendor.example/api/user/gateway/set", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1,INT_UPDATE_GATE_NAME_RESLUT,message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String string=null;
                try {
                    string = response.body().string();
                } catch (Exception e) {
                    mListener.onModulelEventMessage(1,INT_UPDATE_GATE_NAME_RESLUT,e.getMessage());
                    e.printStackTrace();
                    return;
                }
                if (StringUtils.null2Length0(string).isEmpty()) {
                    mListener.onModulelEventMessage(1,INT_UPDATE_GATE_NAME_RESLUT,string);
                } else {
                    // Any reply that parses as a JSON object counts as success, whatever its
                    // content, and only its message field is forwarded. For example,
                    // {"code":1,"message":"ok"} gives (0, 1, "ok"), and a reply without message
                    // forwards an empty string. Text that is not a JSON object is a failure
                    // carrying that text.
                    try {
                        JSONObject obj = new JSONObject(string);
                         string = obj.optString("message");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1,INT_UPDATE_GATE_NAME_RESLUT,string);
                        e.printStackTrace();
                        return;
                    }
                    mListener.onModulelEventMessage(0,INT_UPDATE_GATE_NAME_RESLUT,string);
                }
            }
        });
    }
}
