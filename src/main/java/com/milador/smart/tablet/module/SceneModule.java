/*
 * Drives the gateway's rule REST endpoints, which list, run, enable and delete rules. Each public
 * method builds an OkHttp request and passes it with its URL to ProgressDialogHelper.okHttp. The
 * asynchronous answer then becomes one onModulelEventMessage call on the listener, carrying 0 for
 * success or 1 for failure, a result code that names the request, and a payload. Every callback
 * shares the listener set through setListener, so it must be set before any request is made.
 * Listing also sorts the rules and stores them on MainApp before the listener is told.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.Rule;
import com.milador.smart.tablet.util.ProgressDialogHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneModule {

    /**
     * Result codes passed as the listener's second argument so that one listener can tell which
     * request a message answers. ThingModule uses 1 to 4 and these use 11 to 14, so the two sets
     * do not overlap.
     */
    public static final int INT_GET_RULES_LIST_RESLUT = 11;
    public static final int INT_RUN_RULE_RESLUT       = 12;
    public static final int INT_USE_RULE_RESLUT       = 13;
    public static final int INT_DEL_RULE_RESLUT       = 14;
    private static final String TAG = "SceneModule";
    private Context mContext;
    /**
     * Every callback dereferences this without a null check, so setListener has to run before any
     * request method is called.
     */
    private Module.ModuleEventListener mListener;

    public SceneModule(Context context) {
        mContext = context;
    }

    public void setListener(Module.ModuleEventListener listener) {
        mListener = listener;
    }


    /**
     * Fetches all rules with a GET. On success the payload is the sorted LinkedList of Rule; on
     * failure it is a message string.
     */
    public void getSceneList() {
        Request.Builder builder = new Request.Builder();
        builder.get();

        ProgressDialogHelper okHttp = new ProgressDialogHelper();
        okHttp.okHttp(builder, "https://iot-gateway.example/rest/rules/", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String context) {
                mListener.onModulelEventMessage(1, INT_GET_RULES_LIST_RESLUT, context);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LinkedList<Rule> rules = null;
                String result = null;
                try {
                    result = response.body().string();
                    // fastjson maps the JSON array onto Rule objects, and the copy into a
                    // LinkedList gives a list that Collections.sort can reorder.
                    rules = new LinkedList<>(JSONArray.parseArray(result, Rule.class));
                } catch (Exception e) {
                    // Any failure in the try lands here, including a body that is not a JSON
                    // array. The gateway's offline text fails to parse and is reported as a
                    // Chinese message saying the gateway is offline; any other error reports the
                    // exception's message.
                    if ("openHAB is offline".equals(StringUtils.null2Length0(result))) {
                        mListener.onModulelEventMessage(1, INT_GET_RULES_LIST_RESLUT, "网关已经离线");
                    } else {
                        mListener.onModulelEventMessage(1, INT_GET_RULES_LIST_RESLUT, e.getMessage());
                    }
                    e.printStackTrace();
                    return;
                }
                // Rules without triggers or conditions are sorted towards the end
                Collections.sort(rules, new Comparator<Rule>() {

                    @Override
                    public int compare(Rule o1, Rule o2) {
                        // A rule scores one for each empty list (triggers, conditions), and the
                        // result is o1's score minus o2's. Example: if o1 has neither triggers nor
                        // conditions it scores 2, and if o2 has both it scores 0, so compare
                        // returns 2 and o1 sorts after o2. Collections.sort is stable, so rules
                        // with equal scores keep the server's order.
                        int compareResult = 0;

                        if (o1.getTriggers().size() == 0) {
                            compareResult++;
                        }

                        if (o1.getConditions().size() == 0) {
                            compareResult++;
                        }

                        if (o2.getTriggers().size() == 0) {
                            compareResult--;
                        }

                        if (o2.getConditions().size() == 0) {
                            compareResult--;
                        }


                        return compareResult;
                    }
                });
                // The sorted list is stored on MainApp before the listener is told, so storing is
                // finished by the time the success message goes out.
                MainApp.getInstance().setRuleList(rules);
                mListener.onModulelEventMessage(0, INT_GET_RULES_LIST_RESLUT, rules);
            }
        });
    }


    /**
     * Runs a rule at once with a POST to rules/{uid}/runnow. The body is a JSON object holding the
     * uid, sent with a text/plain media type.
     */
    public void runningRule(final String uid) {
        String url = "https://iot-gateway.example/rest/rules/" + uid + "/runnow";

        Request.Builder builder = new Request.Builder();
        MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");


        JSONObject object = new JSONObject();
        try {
            object.put("ruleUID", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonBody = object.toString();

        RequestBody body = RequestBody.create(mediaType, jsonBody);
        builder.post(body);

        ProgressDialogHelper okHttp = new ProgressDialogHelper();
        okHttp.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String context) {
                mListener.onModulelEventMessage(1, INT_RUN_RULE_RESLUT, context);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result = null;
                try {
                    result = response.body().string();
                    // The offline check sits inside the try because the body was read. Returning
                    // here stops the offline text from reaching the empty-body test below and
                    // being reported as an ordinary failure body.
                    if ("openHAB is offline".equals(StringUtils.null2Length0(result))) {
                        mListener.onModulelEventMessage(1, INT_RUN_RULE_RESLUT, "网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    if ("openHAB is offline".equals(StringUtils.null2Length0(result))) {
                        mListener.onModulelEventMessage(1, INT_RUN_RULE_RESLUT, "网关已经离线");
                    } else {
                        mListener.onModulelEventMessage(1, INT_RUN_RULE_RESLUT, e.getMessage());
                    }
                    e.printStackTrace();
                    return;
                }

                Log.e("runningItem", uid);
                // An empty body counts as success, and the payload is the uid; any other body is
                // passed back as the failure payload. Example: an empty reply for uid "r1" gives
                // (0, INT_RUN_RULE_RESLUT, "r1").
                if (StringUtils.null2Length0(result).isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_RUN_RULE_RESLUT, uid);
                } else {
                    mListener.onModulelEventMessage(1, INT_RUN_RULE_RESLUT, result);

                }

            }
        });

    }

    /**
     * Enable or disable a rule
     *
     * @param uid scene ID
     * @param action request body, sent as text/plain
     */
    public void enableRule(final String uid, String action) {

        // POSTs the action text unchanged to rules/{uid}/enable. The reply is judged as in
        // runningRule: an empty body means success, with the uid as payload.
        String url = "https://iot-gateway.example/rest/rules/" + uid + "/enable";

        Request.Builder builder = new Request.Builder();
        MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");


        RequestBody body = RequestBody.create(mediaType, action);
        builder.post(body);

        ProgressDialogHelper okHttp = new ProgressDialogHelper();
        okHttp.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String context) {
                mListener.onModulelEventMessage(1, INT_USE_RULE_RESLUT, context);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result = null;
                try {
                    result = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(result))) {
                        mListener.onModulelEventMessage(1, INT_USE_RULE_RESLUT, "网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    // Unlike runningRule, a read error here always reports the exception message,
                    // with no offline check.
                    mListener.onModulelEventMessage(1, INT_USE_RULE_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }

                Log.e("runningItem", uid);
                if (StringUtils.null2Length0(result).isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_USE_RULE_RESLUT, uid);
                } else {
                    mListener.onModulelEventMessage(1, INT_USE_RULE_RESLUT, result);

                }

            }
        });


    }

    /**
     * Deletes the rule with an HTTP DELETE on rules/{uid}. As in the other methods, success is an
     * empty body and the payload is the uid.
     */
    public void delRule(final String uid) {
        String url = "https://iot-gateway.example/rest/rules/" + uid;

        Request.Builder builder = new Request.Builder();
        builder.delete();

        ProgressDialogHelper okHttp = new ProgressDialogHelper();
        okHttp.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String context) {
                mListener.onModulelEventMessage(1, INT_DEL_RULE_RESLUT, context);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result = null;
                try {
                    result = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(result))) {
                        mListener.onModulelEventMessage(1, INT_DEL_RULE_RESLUT, "网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DEL_RULE_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("runningItem", uid);
                if (StringUtils.null2Length0(result).isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_DEL_RULE_RESLUT, uid);
                } else {
                    mListener.onModulelEventMessage(1, INT_DEL_RULE_RESLUT, result);
                }
            }
        });
    }
}
