/*
 * Talks to a cloud gateway service over HTTP. Each public method builds an OkHttp request, hands
 * it to ProgressDialogHelper.okHttp with an anonymous callback, and returns at once. That callback
 * reads the reply body, sorts it into an outcome and reports one event to the listener given to
 * setListener. Each event carries a status (0 on the branches counted as success, 1 otherwise),
 * the INT_*_RESLUT code of the request that produced it, and a payload: an id, a message string or
 * a list of items. Because every callback calls mListener directly, setListener must be called
 * before any reply can arrive. No state is shared between requests apart from that listener.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.StateDescription;
import com.milador.smart.tablet.util.ProgressDialogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method fires one request and reports its outcome later through mListener rather than
 * by a return value, so callers must wait for the event whose code matches the call.
 */
public class GatewayModule extends com.milador.smart.tablet.base.Module {

    private static final String TAG = "GatewayController";
    private Context mContext;
    private ModuleEventListener mListener;
    /**
     * Result codes passed as the second argument of every event, so one listener can tell which
     * request a reply belongs to. This module uses 0 to 5 and ItemsListModule continues from 6,
     * which keeps the two sets apart when a listener serves both.
     */
    public static final int INT_UPDATE_DEVICE_INFO_RESLUT = 0;
    public static final int INT_GET_DEVICE_INFO_RESLUT = 1;
    public static final int INT_DEL_DEVICE_INFO_RESLUT = 2;
    public static final int INT_USER_OPENHAB_JOIN_APPLY = 3;
    public static final int INT_RESTORE_GATEWAY_RESLUT = 4;
    public static final int INT_GET_ITEMS_LIST_RESLUT = 5;


    public GatewayModule(Context context) {
        mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        mListener = listener;
    }


    /**
     * 获取网关信息
     */
    public void getDeviceInfo() {
        // Plain GET with no body.
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.get();

        new ProgressDialogHelper().okHttp(requestBuilder, "https://cloud.smartgate.example/api/device/info", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String eMessage) {
                // Transport failures reach here with a message prepared by the helper, and are
                // reported with status 1 under this request's code.
                mListener.onModulelEventMessage(1, INT_GET_DEVICE_INFO_RESLUT, eMessage);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseBodyStr = null;
                try {
                    // string() reads the whole body at once and can be called only once per
                    // response, so every later check works on this saved copy.
                    responseBodyStr = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_GET_DEVICE_INFO_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("addRule", responseBodyStr + "");
                String id = "";
                // null2Length0 maps a null body to "", so an empty reply takes the failure branch
                // below.
                if (!StringUtils.null2Length0(responseBodyStr).isEmpty()) {
                    try {
                        // The reply must be a JSON object. A body that fails to parse is sent back
                        // raw with status 1, so the listener sees what the server actually
                        // returned.
                        JSONObject jsonObject = new JSONObject(responseBodyStr);
                        id = jsonObject.optString("id");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_GET_DEVICE_INFO_RESLUT, responseBodyStr);
                        e.printStackTrace();
                        return;
                    }
                    // optString yields "" when the reply has no "id", so a well-formed object
                    // without that field still reports status 0 with an empty id.
                    mListener.onModulelEventMessage(0, INT_GET_DEVICE_INFO_RESLUT, id);
                } else {
                    mListener.onModulelEventMessage(1, INT_GET_DEVICE_INFO_RESLUT, responseBodyStr);
                }
            }
        });
    }

    /**
     * 网关的绑定
     */
    public void deviceBind(String deviceID) {
        Request.Builder requestBuilder = new Request.Builder();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The request body is the JSON object {"device": deviceID}, sent with a UTF-8 JSON media
        // type.
        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put("device", deviceID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBuilder.post(RequestBody.create(mediaType, paramsObject.toString()));
        new ProgressDialogHelper().okHttp(requestBuilder, "https://cloud.smartgate.example/api/device/bind", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String eMessage) {
                mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, eMessage);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseBodyStr = null;
                try {
                    responseBodyStr = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("runningItem", responseBodyStr + "");
                // Starts as the raw body so that an empty reply takes the failure branch below.
                String message = StringUtils.null2Length0(responseBodyStr);
                if (!message.isEmpty()) {
                    try {
                        // The reply's "message" field decides the outcome. optString returns ""
                        // when it is absent, and that falls through to the final else.
                        JSONObject jsonObject = new JSONObject(responseBodyStr);
                        message = jsonObject.optString("message");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, responseBodyStr);
                        e.printStackTrace();
                        return;
                    }
                    // Only "it can apply to join" counts as success here. The two "already bound"
                    // replies share one failure text, and "device input error" gets its own. For
                    // example, a body of {"message":"it can apply to join"} reports status 0 with
                    // the prompt to apply to the administrator.
                    if (message.equals("alread bind before")) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, "已经绑定网关了");
                    } else if ("it can apply to join".equals(message)) {
                        mListener.onModulelEventMessage(0, INT_UPDATE_DEVICE_INFO_RESLUT, "可以向管理员提交申请");
                    } else if ("device input error".equals(message)) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, "无效操作");
                    } else if ("Already joined a family".equals(message)) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, "已经绑定网关了");
                    } else {
                        // response.message() is the HTTP status reason phrase, such as "OK", not
                        // the body. An unrecognised server message is therefore reported as a
                        // failure whose payload is that phrase.
                        mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, response.message());
                    }
                } else {
                    // Reached only when the body is null or empty. The payload is the raw value,
                    // which can be null.
                    mListener.onModulelEventMessage(1, INT_UPDATE_DEVICE_INFO_RESLUT, responseBodyStr);
                }
            }
        });
    }

    /**
     * 网关的解绑
     */
    public void deviceUnBind(String deviceID, String userId) {
        Request.Builder requestBuilder = new Request.Builder();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // Unbinding sends both the device and the user, as {"device": deviceID, "userid": userId}.
        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put("device", deviceID);
            paramsObject.put("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBuilder.post(RequestBody.create(mediaType, paramsObject.toString()));
        new ProgressDialogHelper().okHttp(requestBuilder, "https://cloud.smartgate.example/api/device/unbind", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String eMessage) {
                mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, eMessage);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseBodyStr = null;
                try {
                    responseBodyStr = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("runningItem", responseBodyStr + "");
                String message = StringUtils.null2Length0(responseBodyStr);
                if (!message.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBodyStr);
                        message = jsonObject.optString("message");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, responseBodyStr);
                        e.printStackTrace();
                        return;
                    }
                    // The first four branches match deviceBind's mapping. Status 0 comes from "it
                    // can apply to join" or "Quit family group success". Every other message,
                    // including an absent one, ends as status 1 with the HTTP reason phrase.
                    if (message.equals("alread bind before")) {
                        mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, "已经绑定网关了");
                    } else if ("it can apply to join".equals(message)) {
                        mListener.onModulelEventMessage(0, INT_DEL_DEVICE_INFO_RESLUT, "可以向管理员提交申请");
                    } else if ("device input error".equals(message)) {
                        mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, "无效操作");
                    } else if ("Already joined a family".equals(message)) {
                        mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, "已经绑定网关了");
                    } else if ("Quit family group success".equals(message)) {
                        // On a successful quit the payload is the HTTP reason phrase rather than
                        // the body's message text.
                        mListener.onModulelEventMessage(0, INT_DEL_DEVICE_INFO_RESLUT, response.message());
                    } else {
                        mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, response.message());
                    }
                } else {
                    mListener.onModulelEventMessage(1, INT_DEL_DEVICE_INFO_RESLUT, responseBodyStr);
                }
            }
        });
    }

    /**
     * 申请成为openhab的user
     */
    public void userOpenhabBindusers(String deviceID) {
        Request.Builder requestBuilder = new Request.Builder();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject paramsObject = new JSONObject();
        try {
            // Same body shape as deviceBind, {"device": deviceID}, but sent to the
            // join-application endpoint.
            paramsObject.put("device", deviceID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBuilder.post(RequestBody.create(mediaType, paramsObject.toString()));
        new ProgressDialogHelper().okHttp(requestBuilder, "https://cloud.smartgate.example/api/user/gateway/join/apply", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String eMessage) {
                mListener.onModulelEventMessage(1, INT_USER_OPENHAB_JOIN_APPLY, eMessage);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseBodyStr = null;
                try {
                    responseBodyStr = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_USER_OPENHAB_JOIN_APPLY, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("runningItem", responseBodyStr + "");
                String message = StringUtils.null2Length0(responseBodyStr);
                if (!message.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBodyStr);
                        message = jsonObject.optString("message");
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_USER_OPENHAB_JOIN_APPLY, responseBodyStr);
                        e.printStackTrace();
                        return;
                    }
                    // Only this exact message counts as failure. Any other parsed reply, including
                    // one whose "message" field is missing and so reads as "", reports status 0
                    // with the HTTP reason phrase.
                    if (message.equals("already apply for join before")) {
                        mListener.onModulelEventMessage(1, INT_USER_OPENHAB_JOIN_APPLY, "已经向管理员申请了");
                    } else {
                        mListener.onModulelEventMessage(0, INT_USER_OPENHAB_JOIN_APPLY, response.message());
                    }
                } else {
                    // A null or empty body reaches here, so an empty reply is a failure for this
                    // request even though restoreGateway treats one as success.
                    mListener.onModulelEventMessage(1, INT_USER_OPENHAB_JOIN_APPLY, responseBodyStr);
                }
            }
        });
    }

    /**
     * 还原网关
     *
     * @param name        item名称
     * @param requestBody 发送的状态
     */
    public void restoreGateway(String name, String requestBody) {
        // The item name is appended to the items path as given. This local string is what okHttp
        // receives as the URL.
        String updateUrl = "https://cloud.smartgate.example/rest/items/" + name;
        Request.Builder requestBuilder = new Request.Builder();
        // The requestBody string is posted verbatim as a text/plain UTF-8 body, not wrapped in
        // JSON.
        requestBuilder.post(RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), requestBody));
        new ProgressDialogHelper().okHttp(requestBuilder, updateUrl, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String eMessage) {
                mListener.onModulelEventMessage(1, INT_RESTORE_GATEWAY_RESLUT, eMessage);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseBodyStr = null;
                try {
                    responseBodyStr = response.body().string();
                    // The offline check runs before the empty-body test, so this exact sentinel
                    // body becomes a localised offline failure instead of a raw-text failure.
                    // null2Length0 keeps a null body from matching.
                    if ("openHAB is offline".equals(StringUtils.null2Length0(responseBodyStr))) {
                        mListener.onModulelEventMessage(1, INT_RESTORE_GATEWAY_RESLUT, "网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_RESTORE_GATEWAY_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("updateItem", responseBodyStr + "");
                String message = StringUtils.null2Length0(responseBodyStr);
                // An empty reply means success here, and the payload is the item name so the
                // listener knows which item was changed. Any text in the body is treated as an
                // error and passed back raw.
                if (message.isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_RESTORE_GATEWAY_RESLUT, name);
                } else {
                    mListener.onModulelEventMessage(1, INT_RESTORE_GATEWAY_RESLUT, responseBodyStr);
                }

            }
        });
    }

    /**
     * 查询所有的items，只保留网关的item
     */
    public void getItemsList() {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.get();
        // recursive=false is sent as a query parameter on the items listing.
        new ProgressDialogHelper().okHttp(requestBuilder, "https://cloud.smartgate.example/rest/items?recursive=false", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String eMessage) {
                mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT, eMessage);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Collects only the gateway items. It is reported as a whole only after every
                // element has been processed.
                List<ItemsListBean> list = new ArrayList<ItemsListBean>();
                String responseBodyStr = null;
                try {
                    JSONArray jsonArray;
                    // The inner catch covers both a failed body read and a body that is not a JSON
                    // array. In either case the offline sentinel gets its own message; otherwise
                    // the raw body is returned, and that is null if the read itself failed.
                    try {
                        responseBodyStr = response.body().string();
                        jsonArray = new JSONArray(responseBodyStr);
                    } catch (Exception e) {
                        if ("openHAB is offline".equals(StringUtils.null2Length0(responseBodyStr))) {
                            mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT, "网关已经离线");
                        } else {
                            mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT, responseBodyStr);
                        }
                        e.printStackTrace();
                        return;
                    }
                    // Any element that is not a JSON object makes getJSONObject throw. Control
                    // then jumps to the outer catch, the whole list is dropped, and status 1 is
                    // reported with the exception message.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ItemsListBean itemsListBean = new ItemsListBean();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        itemsListBean.setName(jsonObject.optString("name"));
                        // Keeps an item only when the second underscore-separated part of its name
                        // is exactly "gateway". For example, "Hall_gateway_Switch" splits into
                        // three parts and is kept, "Kitchen_light" is skipped, and a name with no
                        // underscore gives one part and is skipped by the length test.
                        String[] temp = itemsListBean.getName().split("_");
                        if (temp.length < 2) {
                            continue;
                        }
                        if (!temp[1].equals("gateway")) {
                            continue;//排除非网关的item
                        }
                        // The remaining fields are copied only for kept items. optString and
                        // optBoolean supply "" and false for any field that is missing.
                        itemsListBean.setLink(jsonObject.optString("link"));
                        itemsListBean.setState(jsonObject.optString("state"));
                        itemsListBean.setEditable(jsonObject.optBoolean("editable"));
                        itemsListBean.setType(jsonObject.optString("type"));
                        itemsListBean.setLabel(jsonObject.optString("label"));
                        itemsListBean.setCategory(jsonObject.optString("category"));
                        //stateDescription
                        JSONObject stateDescriptionObject = jsonObject.optJSONObject("stateDescription");
                        if (stateDescriptionObject != null) {
                            StateDescription stateDescription = new StateDescription();
                            // Numeric bounds default to 0 when absent, so a missing range reads as
                            // 0..0 with step 0.
                            stateDescription.setMaximum(stateDescriptionObject.optInt("maximum", 0));
                            stateDescription.setMinimum(stateDescriptionObject.optInt("minimum", 0));
                            stateDescription.setStep(stateDescriptionObject.optInt("step", 0));
                            stateDescription.setPattern(stateDescriptionObject.optString("pattern"));
                            stateDescription.setReadOnly(stateDescriptionObject.optBoolean("readOnly"));
                            // optString on a JSON array value yields the array's JSON text, which
                            // fastjson then parses into strings. A missing key gives "", and the
                            // options then stay unset.
                            String options = stateDescriptionObject.optString("options");
                            if (!options.isEmpty()) {
                                //解析json数组为List<String>
                                List<String> optionsList = JSON.parseArray(options,
                                        String.class);
                                stateDescription.setOptions(optionsList);
                            }
                            itemsListBean.setStateDescription(stateDescription);
                        }
                        // groupNames and tags use the same text-then-parse path. Each is left
                        // unset on the bean when the key is absent.
                        String groupNames = jsonObject.optString("groupNames");
                        if (!groupNames.isEmpty()) {
                            List<String> optionsList = JSON.parseArray(groupNames,
                                    String.class);
                            itemsListBean.setGroupNames(optionsList);
                        }
                        String tags = jsonObject.optString("tags");
                        if (!tags.isEmpty()) {
                            List<String> optionsList = JSON.parseArray(tags,
                                    String.class);
                            itemsListBean.setTags(optionsList);
                        }
                        list.add(itemsListBean);
                    }

                    // Status 0 carries the filtered list, which is empty when the reply holds no
                    // gateway items.
                    mListener.onModulelEventMessage(0, INT_GET_ITEMS_LIST_RESLUT, list);
                } catch (JSONException e) {
                    mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT, e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }
}
