/*
 * Starts a discovery scan for one binding id on the cloud REST service and reports the outcome to
 * the listener under code INT_DISCOVERY_BINDINGS_RESLUT. Each call sends a POST through a new
 * ProgressDialogHelper. Both of its callbacks turn the result into one onModulelEventMessage, with
 * 0 as the first argument on success and 1 on failure. setListener has to be called before
 * discoveryBindings, because the callbacks use mListener without a null check.
 */
package com.milador.smart.tablet.module;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.util.ProgressDialogHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddThingModule extends Module {
    private static final String TAG = "AreaModule";
    private Context mContext;
    private ModuleEventListener mListener;
    /**
     * This is the second argument of every event this module sends, so a listener shared with
     * other modules can tell which request answered.
     */
    public static final int INT_DISCOVERY_BINDINGS_RESLUT = 5;

    public AddThingModule(Context context) {
        super();
        mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        mListener = listener;
    }

    //扫描绑定设备
    public void discoveryBindings(final String id) {

        Request.Builder builder = new Request.Builder();
        // The id is sent twice: as the plain-text body and as a path segment of the URL.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), id);
        builder.post(body);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        String url = "https://cloud.smarthome.example/rest/discovery/bindings/" + id + "/scan";

        progressDialogHelper.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_DISCOVERY_BINDINGS_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseStr = null;
                try {
                    responseStr = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(responseStr))) {
                        mListener.onModulelEventMessage(1, INT_DISCOVERY_BINDINGS_RESLUT, "网关已经离线");
                    } else {
                        // The body must be a bare integer. "3" reports success carrying the id,
                        // "0" reports failure with the HTTP reason phrase, and a non-numeric body
                        // throws NumberFormatException into the catch below.
                        int count = Integer.parseInt(responseStr);
                        if (count > 0)
                            mListener.onModulelEventMessage(0, INT_DISCOVERY_BINDINGS_RESLUT, id);
                        else {
                            mListener.onModulelEventMessage(1, INT_DISCOVERY_BINDINGS_RESLUT, response.message());
                        }
                    }

                } catch (Exception e) {
                    // This reports the raw body, or null when reading the body itself threw.
                    mListener.onModulelEventMessage(1, INT_DISCOVERY_BINDINGS_RESLUT, responseStr);
                    e.printStackTrace();
                }

            }
        });
    }
}
