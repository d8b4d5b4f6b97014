/*
 * Creates a new thing on the gateway from a ThingListBean and reports the outcome to a listener
 * under result code 9. addThing serializes the bean with fastjson, drops its channels, corrects
 * the UID key name, and POSTs the JSON. The callback first maps the fixed offline body to a
 * failure. It then judges success by whether the reply parses into a ThingListBean. The success
 * payload is the raw reply text rather than the bean, and setListener must be called first.
 */
package com.milador.smart.tablet.module;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.util.ProgressDialogHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraAddModule extends Module {
    private static final String TAG = "ItemsListModule";

    public static final int INT_ADD_CAMERA_RESLUT = 9;
    private Context mContext;
    private ModuleEventListener mListener;

    public CameraAddModule(Context context) {
        this.mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        this.mListener = listener;
    }

    /**
     * The request body is built synchronously before the call is handed off, so later changes to
     * item do not alter what is sent.
     */
    public void addThing(ThingListBean item) {

        Request.Builder builder = new Request.Builder();
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        String s = JSON.toJSONString(item);//首字母大写问题
        try {
            // The text is round-tripped through org.json so that one key can be dropped. put with
            // a null value removes the channels key, so the new thing is sent without channels. If
            // parsing fails, the unmodified fastjson text is sent instead.
            JSONObject o = new JSONObject(s);
            o.put("channels", null);
            s = o.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // fastjson names the getUID property "uID", and this restores "UID". Only the key
        // form "uID": is rewritten, so value text is left as it is.
        final String finalValue = RegexUtils.getReplaceAll(s, "\"uID\":", "\"UID\":");
        builder.post(RequestBody.create(json, finalValue));
        ProgressDialogHelper pdh = new ProgressDialogHelper();
        pdh.okHttp(builder, "https://cloud.vendor.example/rest/things", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1,INT_ADD_CAMERA_RESLUT,message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body=null;
                try {
                    body = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(body))) {
                        mListener.onModulelEventMessage(1,INT_ADD_CAMERA_RESLUT,"\u7f51\u5173\u5df2\u7ecf\u79bb\u7ebf");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1,INT_ADD_CAMERA_RESLUT,e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // An empty reply is a failure here, because a created thing is expected back.
                if (StringUtils.null2Length0(body).isEmpty()) {
                    mListener.onModulelEventMessage(1,INT_ADD_CAMERA_RESLUT,body);
                } else {
                    // A reply that fastjson maps to a non-null bean counts as success. In both
                    // outcomes the body text itself is the payload.
                    ThingListBean bean = com.alibaba.fastjson.JSONObject.parseObject(body, ThingListBean.class);
                    if (bean != null) {
                        mListener.onModulelEventMessage(0,INT_ADD_CAMERA_RESLUT,body);
                    } else {
                        mListener.onModulelEventMessage(1,INT_ADD_CAMERA_RESLUT,body);
                    }
                }
            }
        });
    }
}
