/*
 * Sends a rule to the rules REST endpoint, either creating it with POST or replacing it with PUT
 * at the rule's uid. Both methods serialize the Rule with fastjson, drop its configuration field,
 * and report one outcome to the listener from setListener as onModulelEventMessage(status, id,
 * payload), with status 0 for success and 1 for failure. Here an empty reply body means success,
 * and any text in the body is treated as an error message. A body that is exactly the gateway's
 * offline text is swapped for a fixed offline message.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.Rule;
import com.milador.smart.tablet.util.ProgressDialogHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RuleModule extends Module {

    /**
     * Event ids 1 and 2, which RegisterModule also uses.
     */
    public static final int INT_ADD_RULES_LIST_RESLUT = 1;
    public static final int INT_UPDATE_RULES_LIST_RESLUT = 2;

    private static final String TAG = "RuleModule";
    private Context mContext;

    private ModuleEventListener mListener;   //modulele 回调



    public RuleModule(Context context) {
        this.mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        this.mListener = listener;
    }


    /**
     * 新增规则
     *
     * @param rule
     */
    public void addRule(final Rule rule) {


        Request.Builder requestBuilder = new Request.Builder();

        MediaType json = MediaType.parse("application/json; charset=utf-8");
        // value keeps the full fastjson output, configuration included, and only the logs below
        // use it.
        final String value = JSON.toJSONString(rule);
        JSONObject js = null;
        try {
            js = new JSONObject(value);
            // Putting null into an org.json object removes the key, so the sent body holds every
            // serialized field of the rule except configuration.
            js.put("configuration",null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestBuilder.post(RequestBody.create(json, js.toString()));

        new ProgressDialogHelper().okHttp(requestBuilder, "https://service.example/rest/rules/", new ProgressDialogHelper.ProgressCallBack() {


            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_ADD_RULES_LIST_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {

                String result = null;

                try {
                    result = response.body().string();
                    // A body that is exactly the offline text becomes a failure carrying a fixed
                    // offline message instead of that text.
                    if ("openHAB is offline".equals(StringUtils.null2Length0(result))) {
                        mListener.onModulelEventMessage(1, INT_ADD_RULES_LIST_RESLUT, "网关已经离线");
                        return;
                    }

                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_ADD_RULES_LIST_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // Logs the serialized rule whenever a body was read and was not the offline text.
                Log.e("addRule", value);
                // 空响应表示成功
                if (StringUtils.null2Length0(result).isEmpty()) {
                    // A null body also counts as empty, so it reports success too. The payload is
                    // that empty or null result.
                    mListener.onModulelEventMessage(0, INT_ADD_RULES_LIST_RESLUT, result);
                } else {
                    // Any other body text is passed back as the error.
                    mListener.onModulelEventMessage(1, INT_ADD_RULES_LIST_RESLUT, result);
                }

            }
        });
    }


    public void updateRule(Rule rule) {

        // The PUT target is the collection path plus the uid, e.g. uid r1 gives .../rest/rules/r1.
        // String concatenation turns a null uid into the text null.
        final String url = "https://service.example/rest/rules/" + rule.getUid();
        Request.Builder requestBuilder = new Request.Builder();

        MediaType json = MediaType.parse("application/json; charset=utf-8");
        final String value = JSON.toJSONString(rule);
        JSONObject js = null;
        try {
            js = new JSONObject(value);
            js.put("configuration",null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same body as addRule, sent with PUT instead of POST.
        requestBuilder.put(RequestBody.create(json, js.toString()));
        new ProgressDialogHelper().okHttp(requestBuilder, url, new ProgressDialogHelper.ProgressCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e, String msg) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_RULES_LIST_RESLUT, msg);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {

                        String result = null;

                        try {
                            result = response.body().string();
                            // The same offline check as addRule, reported under the update id.
                            if ("openHAB is offline".equals(StringUtils.null2Length0(result))) {
                                mListener.onModulelEventMessage(1, INT_UPDATE_RULES_LIST_RESLUT, "网关已经离线");
                                return;
                            }

                        } catch (IOException e) {
                            mListener.onModulelEventMessage(1, INT_UPDATE_RULES_LIST_RESLUT, e.getMessage());
                            e.printStackTrace();
                            return;
                        }
                        Log.e("runningItem", value);
                        if (StringUtils.null2Length0(result).isEmpty()) {
                            // On success the payload is the HTTP reason phrase from
                            // response.message(), not the empty body as in addRule.
                            mListener.onModulelEventMessage(0, INT_UPDATE_RULES_LIST_RESLUT, response.message());
                        } else {
                            mListener.onModulelEventMessage(1, INT_UPDATE_RULES_LIST_RESLUT, result);
                        }

                    }
                }

        );

    }

}
