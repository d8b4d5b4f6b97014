/*
 * Loads the gateway's things for choosing an area's members, and edits items and their tags over
 * the cloud REST service. Each public method builds one OkHttp request, runs it through a new
 * ProgressDialogHelper, and reports once to the listener through onModulelEventMessage. The first
 * argument is 0 with a payload on success or 1 with a text on failure; the second is one of the
 * four INT_* codes. getThingsList turns the JSON array into ThingListBean objects, drops things
 * being removed and gateways, and marks those already chosen. updateItem returns the saved item as
 * a new bean, and the tag calls treat an empty reply as success.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.Configuration;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.StatusInfo;
import com.milador.smart.tablet.bean.ThingListBean;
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

public class AreaDetailModule extends Module {
    private static final String TAG = "AreaModule";
    private Context mContext;
    private ModuleEventListener mListener;

    /**
     * These are result codes for the listener. AlarmCallModule also uses 3, so a listener serving
     * both modules cannot tell them apart by code alone.
     */
    public static final int INT_GET_THINGS_LIST_RESLUT = 3;
    public static final int INT_UPDATE_ITEM_RESLUT = 4;

    public static final int INT_DEL_TAGS_RESLUT = 15;
    public static final int INT_ADD_TAGS_RESLUT = 16;

    public AreaDetailModule(Context context) {
        super();
        mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        mListener = listener;
    }

    //区域所包含设备请求
    public void getThingsList(final List<String> checkedNameList) {

        Request.Builder builder = new Request.Builder();
        builder.get();
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, "https://cloud.smarthome.example/rest/things", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_GET_THINGS_LIST_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<ThingListBean> list = new ArrayList<>();

                JSONArray jsonArray;
                try {
                    String responseStr = response.body().string();
                    // An exact "openHAB is offline" body is reported as the gateway-offline
                    // failure. Any other body must be a JSON array, or the parse error's message
                    // is sent as the failure.
                    if ("openHAB is offline".equals(StringUtils.null2Length0(responseStr))) {
                        mListener.onModulelEventMessage(1, INT_GET_THINGS_LIST_RESLUT, "网关已经离线");
                        return;
                    }

                    jsonArray = new JSONArray(responseStr);
                } catch (Exception e) {
                    mListener.onModulelEventMessage(1, INT_GET_THINGS_LIST_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }

                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ThingListBean thingListBean = new ThingListBean();
                        JSONObject jsonSubObject = jsonArray.getJSONObject(i);

                        // A thing without statusInfo gets an empty status (shown as not online):
                        // the screens read getStatusInfo().getStatus() unchecked.
                        JSONObject subJsonObject = jsonSubObject.optJSONObject("statusInfo");
                        if (subJsonObject == null) {
                            subJsonObject = new JSONObject();
                        }
                        if (subJsonObject != null) {
                            StatusInfo statusInfo = new StatusInfo();
                            statusInfo.setStatus(subJsonObject.optString("status"));
                            // Things whose status is REMOVING are dropped before any other field
                            // is read. A missing statusInfo gives status "" and the thing is kept.
                            if (statusInfo.getStatus().equals("REMOVING")) {
                                continue;
                            }
                            statusInfo.setStatusDetail(subJsonObject.optString("statusDetail"));
                            thingListBean.setStatusInfo(statusInfo);
                        }
                        // optBoolean and optString return false and "" for absent fields, so a
                        // partial entry still produces a bean.
                        thingListBean.setEditable(jsonSubObject.optBoolean("editable"));
                        thingListBean.setLabel(jsonSubObject.optString("label"));
                        thingListBean.setBridgeUID(jsonSubObject.optString("bridgeUID"));

                        JSONObject confiJsonObject = jsonSubObject.optJSONObject("configuration");
                        // Without a configuration object, setConfiguration is not called for this
                        // thing.
                        if (confiJsonObject != null) {
                            Configuration configuration = new Configuration();
                            configuration.setIEEEAddr(confiJsonObject.optString("IEEEAddr"));
                            configuration.setSNID(confiJsonObject.optString("SNID"));
                            configuration.setEndPoint(confiJsonObject.optInt("endPoint"));
                            configuration.setPowerStatus(confiJsonObject.optInt("powerStatus"));
                            configuration.setProfileId(confiJsonObject.optString("profileId"));
                            configuration.setOnlineStatus(confiJsonObject.optInt("onlineStatus"));
                            // Unlike the other fields, disablePushMsg and atHome default to true
                            // when absent, while the int fields default to 0.
                            configuration.setDisablePushMsg(confiJsonObject.optBoolean("disablePushMsg", true));
                            configuration.setAtHome(confiJsonObject.optBoolean("atHome", true));
                            configuration.setShortAddr(confiJsonObject.optString("shortAddr"));
                            configuration.setZoneType(confiJsonObject.optInt("zoneType"));
                            configuration.setDeviceUID(confiJsonObject.optString("deviceUID"));
                            configuration.setBattery(confiJsonObject.optInt("battery"));
                            configuration.setDeviceId(confiJsonObject.optInt("deviceId"));
                            configuration.setDeviceName(confiJsonObject.optString("deviceName"));
                            thingListBean.setConfiguration(configuration);
                        }
                        thingListBean.setUID(jsonSubObject.optString("UID"));
                        thingListBean.setThingTypeUID(jsonSubObject.optString("thingTypeUID"));

                        //网关过滤
                        String[] strings = thingListBean.getThingTypeUID().split(":");
                        // The type UID is split on colons and its second segment is checked.
                        // "binding:gateway:01" gives "gateway" and the thing is skipped, while
                        // "binding:lamp:01" is kept. Only the spellings "gateway" and "Gateway"
                        // match.
                        if (strings[1].equals("gateway") || strings[1].equals("Gateway"))
                            continue;

                        //已有区域设备处理
                        int isCheck = 0;
                        // A null checkedNameList leaves every thing unchecked. The loop stops at
                        // the first UID match, so duplicates in the list count once and isCheck is
                        // only ever 0 or 1. For example, a list ["binding:lamp:01"] marks only the
                        // thing with that UID as checked.
                        if (checkedNameList != null) {
                            for (int index = 0; index < checkedNameList.size(); index++) {
                                if (checkedNameList.get(index).equals(thingListBean.getUID())) {
                                    isCheck++;
                                    break;
                                }
                            }
                        }
                        thingListBean.setCheck(isCheck > 0);
                        list.add(thingListBean);
                    }

                    // The list is sent only after every entry has been parsed. A JSONException on
                    // any entry discards the whole list and sends a failure instead.
                    mListener.onModulelEventMessage(0, INT_GET_THINGS_LIST_RESLUT, list);

                } catch (JSONException e) {
                    mListener.onModulelEventMessage(1, INT_GET_THINGS_LIST_RESLUT, e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Replaces the item named by itemsListBean.getName() with a PUT of the bean serialized by
     * fastjson. On success it sends the server's reply parsed into a new bean, not the argument.
     */
    public void updateItem(final ItemsListBean itemsListBean) {
        String url = "https://cloud.smarthome.example/rest/items/" + itemsListBean.getName();
        Request.Builder builder = new Request.Builder();
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        // This is final so that the callback can log the exact JSON that was sent.
        final String jsonStr = JSON.toJSONString(itemsListBean);
        RequestBody body = RequestBody.create(jsonType, jsonStr);
        builder.put(body);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseStr = null;

                try {
                    responseStr = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("AreaModule", jsonStr);

                if (!StringUtils.null2Length0(responseStr).isEmpty()) {
                    // This local shadows the parameter, so the success payload holds only what the
                    // server returned.
                    ItemsListBean itemsListBean = null;
                    try {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        itemsListBean = new ItemsListBean();
                        itemsListBean.setLink(jsonObject.optString("link"));
                        itemsListBean.setState(jsonObject.optString("state"));
                        itemsListBean.setEditable(jsonObject.optBoolean("editable"));
                        itemsListBean.setType(jsonObject.optString("type"));
                        itemsListBean.setName(jsonObject.optString("name"));
                        itemsListBean.setLabel(jsonObject.optString("label"));
                        itemsListBean.setCategory(jsonObject.optString("category"));
                        // optString renders a JSON array as its text, for example
                        // ["Lights","Kitchen"], which fastjson parses back into a List<String>. A
                        // missing field gives "", and then the list is not set.
                        String groupNamesStr = jsonObject.optString("groupNames");
                        if (!groupNamesStr.isEmpty())
                            itemsListBean.setGroupNames(JSON.parseArray(groupNamesStr, String.class));

                        String tagsStr = jsonObject.optString("tags");
                        if (!tagsStr.isEmpty())
                            itemsListBean.setTags(JSON.parseArray(tagsStr, String.class));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT, e.getMessage());
                        return;
                    }

                    mListener.onModulelEventMessage(0, INT_UPDATE_ITEM_RESLUT, itemsListBean);
                } else {
                    // An empty reply counts as failure, with that empty text as the message.
                    mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT, responseStr);
                }
            }
        });
    }

    /**
     * Deletes one tag from an item. name and tags are concatenated into the URL path as given,
     * with no encoding here.
     */
    public void remuveTags(final String name, final String tags) {
        String url = "https://cloud.smarthome.example/rest/items/" + name + "/tags/" + tags;
        Request.Builder builder = new Request.Builder();
        builder.delete();
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_DEL_TAGS_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseStr = null;

                try {
                    responseStr = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DEL_TAGS_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("remuveTags", tags);

                // Here success means an empty reply, and the payload is the item name. Any
                // non-empty body is passed on as the failure text.
                if (StringUtils.null2Length0(responseStr).isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_DEL_TAGS_RESLUT, name);
                } else {
                    mListener.onModulelEventMessage(1, INT_DEL_TAGS_RESLUT, responseStr);
                }
            }
        });
    }

    public void addTags(final String name, final String tags) {
        String url = "https://cloud.smarthome.example/rest/items/" + name + "/tags/" + tags;
        Request.Builder builder = new Request.Builder();
        // OkHttp rejects a PUT without a body, so an empty JSON object "{}" is sent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject().toString());
        builder.put(body);
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_ADD_TAGS_RESLUT, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseStr = null;

                try {
                    responseStr = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_ADD_TAGS_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("addTags", tags);

                if (StringUtils.null2Length0(responseStr).isEmpty()) {
                    // As in remuveTags, an empty reply means success and the item name is the
                    // payload.
                    mListener.onModulelEventMessage(0, INT_ADD_TAGS_RESLUT, name);
                } else {
                    mListener.onModulelEventMessage(1, INT_ADD_TAGS_RESLUT, responseStr);
                }
            }
        });
    }
}
