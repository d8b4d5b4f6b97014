/*
 * Sends item and thing commands to the same cloud REST service, in the same way as the gateway
 * module. Each method builds an OkHttp request, hands it to ProgressDialogHelper.okHttp with an
 * anonymous callback, and that callback reports a status (0 or 1), one of codes 6 to 8 and a
 * payload to the listener given to setListener. In all three callbacks a reply body of exactly
 * "openHAB is offline" is checked first and reported as an offline failure. updateItem and
 * deleteItem count an empty reply as success. deleteThings instead expects a JSON thing
 * description and reports success only once that description parses. setListener must be called
 * before any reply arrives.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.bean.Channels;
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

public class ItemsListModule extends com.milador.smart.tablet.base.Module {

    private static final String TAG = "ItemsListModule";
    private Context mContext;
    private ModuleEventListener mListener;
    /**
     * These codes follow on from GatewayModule's 0 to 5, so a listener shared by both modules
     * receives distinct values.
     */
    public static final int INT_UPDATE_ITEM_RESLUT = 6;
    public static final int INT_DELETE_RESLUT = 7;
    public static final int INT_DEL_ITEM_RESLUT = 8;


    public ItemsListModule(Context context) {
        mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        mListener = listener;
    }


    /**
     * 更新item的状态
     *
     * @param name        item名称
     * @param requestBody 发送的状态
     */
    public void updateItem(String name, String requestBody) {
        String updateUrl = "https://cloud.smartgate.example/rest/items/" + name;
        Request.Builder requestBuilder = new Request.Builder();
        // The requestBody string is posted verbatim as a text/plain UTF-8 body to the item's path.
        requestBuilder.post(RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), requestBody));
        new ProgressDialogHelper().okHttp(requestBuilder, "https://cloud.smartgate.example/rest/items/" + name, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String eMessage) {
                mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT, eMessage);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseBodyStr = null;
                try {
                    responseBodyStr = response.body().string();
                    // The offline check comes before the empty-body test, so the sentinel text
                    // gets the localised offline message rather than being passed back raw.
                    if ("openHAB is offline".equals(StringUtils.null2Length0(responseBodyStr))) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT, "网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // Logs the state that was sent, not the server's reply.
                Log.e("updateItem", requestBody);
                String message = StringUtils.null2Length0(responseBodyStr);
                // An empty reply is success, and the payload is the item name. Any reply text is
                // treated as an error and returned as is.
                if (message.isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_UPDATE_ITEM_RESLUT, name);
                } else {
                    mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT, responseBodyStr);
                }

            }
        });

    }


    /**
     * 删除thing
     *
     * @param uid thing的UID
     */

    public void deleteThings(String uid) {
        String updateUrl = "https://cloud.smartgate.example/rest/things/" + uid;
        Request.Builder requestBuilder = new Request.Builder();
        // HTTP DELETE with no body on the thing's path built from uid.
        requestBuilder.delete();
        new ProgressDialogHelper().okHttp(requestBuilder, updateUrl, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String eMessage) {
                mListener.onModulelEventMessage(1, INT_DELETE_RESLUT, eMessage);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseBodyStr = null;
                try {
                    responseBodyStr = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(responseBodyStr))) {
                        mListener.onModulelEventMessage(1, INT_DELETE_RESLUT, "网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DELETE_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                String message = StringUtils.null2Length0(responseBodyStr);
                // A non-empty reply is parsed as a thing description into a local ThingListBean.
                // The bean is not included in the event; on success the payload is only the uid.
                if (!message.isEmpty()) {
                    ThingListBean thingListBean = new ThingListBean();
                    try {
                        JSONObject jsonObject = new JSONObject(responseBodyStr);
                        // getJSONObject throws when "statusInfo" is absent or not an object. That
                        // sends the flow to the catch below, which reports status 1 with the raw
                        // body.
                        JSONObject statusInfoObject = jsonObject.getJSONObject("statusInfo");
                        if (statusInfoObject != null) {
                            StatusInfo statusInfo = new StatusInfo();
                            statusInfo.setStatus(statusInfoObject.optString("status"));
                            statusInfo.setStatusDetail(statusInfoObject.optString("statusDetail"));
                            thingListBean.setStatusInfo(statusInfo);
                        }
                        thingListBean.setEditable(jsonObject.optBoolean("editable"));
                        thingListBean.setLabel(jsonObject.optString("label"));
                        thingListBean.setBridgeUID(jsonObject.optString("bridgeUID"));
                        JSONObject configurationObject = jsonObject.optJSONObject("configuration");
                        if (configurationObject != null) {
                            Configuration configuration = new Configuration();
                            configuration.setIEEEAddr(configurationObject.optString("IEEEAddr"));
                            configuration.setSNID(configurationObject.optString("SNID"));
                            configuration.setEndPoint(configurationObject.optInt("endPoint"));
                            configuration.setPowerStatus(configurationObject.optInt("powerStatus"));
                            configuration.setProfileId(configurationObject.optString("profileId"));
                            configuration.setOnlineStatus(configurationObject.optInt("onlineStatus"));
                            // Missing integers read as 0 and missing strings as "". The two
                            // booleans here default to true when absent, unlike the bean-level
                            // "editable", which defaults to false.
                            configuration.setDisablePushMsg(configurationObject.optBoolean("disablePushMsg", true));
                            configuration.setAtHome(configurationObject.optBoolean("atHome", true));
                            configuration.setShortAddr(configurationObject.optString("shortAddr"));
                            configuration.setZoneType(configurationObject.optInt("zoneType"));
                            configuration.setDeviceUID(configurationObject.optString("deviceUID"));
                            configuration.setBattery(configurationObject.optInt("battery"));
                            configuration.setDeviceId(configurationObject.optInt("deviceId"));
                            configuration.setDeviceName(configurationObject.optString("deviceName"));
                            thingListBean.setConfiguration(configuration);
                        }
                        thingListBean.setUID(jsonObject.optString("UID"));
                        thingListBean.setThingTypeUID(jsonObject.optString("thingTypeUID"));
                        JSONArray jsonArray = jsonObject.optJSONArray("channels");
                        if (jsonArray != null) {
                            List<Channels> list = new ArrayList<Channels>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Channels channels = new Channels();
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                // getString throws when a channel has no "linkedItems" key, which
                                // makes the whole reply fail through the catch. The value is array
                                // text that fastjson turns into strings.
                                String linkedItems = jsonObject1.getString("linkedItems");
                                if (linkedItems == null) {
                                    return;
                                }

                                //解析json数组为List<String>
                                List<String> optionsList = JSON.parseArray(linkedItems,
                                        String.class);
                                channels.setLinkedItems(optionsList);
                                channels.setUid(jsonObject1.optString("uid"));
                                channels.setId(jsonObject1.optString("id"));
                                channels.setChannelTypeUID(jsonObject1.optString("channelTypeUID"));
                                channels.setItemType(jsonObject1.optString("itemType"));
                                channels.setKind(jsonObject1.optString("kind"));
                                channels.setLabel(jsonObject1.optString("label"));
                                String param = jsonObject1.optString("defaultTags");
                                // defaultTags is parsed only when present and non-empty. Otherwise
                                // the channel keeps its default tags value.
                                if (!param.isEmpty()) {
                                    //解析json数组为List<String>
                                    List<String> params = JSON.parseArray(param,
                                            String.class);
                                    channels.setDefaultTags(params);

                                }
                                // A channel joins the list only when its getItems() result is
                                // non-null. setLinkedItems is called above, but this check reads
                                // getItems().
                                if (channels.getItems() != null) {
                                    list.add(channels);
                                }
                            }
                            thingListBean.setChannels(list);
                        }
                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_DELETE_RESLUT, responseBodyStr);
                        e.printStackTrace();
                        return;
                    }
                    // Status 0 with the uid is sent only after every channel has been processed
                    // without a JSON error.
                    mListener.onModulelEventMessage(0, INT_DELETE_RESLUT, uid);
                } else {
                    mListener.onModulelEventMessage(1, INT_DELETE_RESLUT, responseBodyStr);
                }
            }
        });
    }

    /**
     * 删除item，请求方法 DELETE
     */
    public void deleteItem(ItemsListBean itemsListBean) {
        // The item is addressed by its bean name appended to the items path, and deleted with an
        // HTTP DELETE with no body.
        String updateUrl = "https://cloud.smartgate.example/rest/items/" + itemsListBean.getName();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.delete();
        new ProgressDialogHelper().okHttp(requestBuilder, updateUrl, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String eMessage) {
                mListener.onModulelEventMessage(1, INT_DEL_ITEM_RESLUT, eMessage);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseBodyStr = null;
                try {
                    responseBodyStr = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(responseBodyStr))) {
                        mListener.onModulelEventMessage(1, INT_DEL_ITEM_RESLUT, "网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DEL_ITEM_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("ItemsListModule", responseBodyStr + "");
                String message = StringUtils.null2Length0(responseBodyStr);
                // As in updateItem, an empty reply means the delete succeeded, and the payload is
                // the item name. Any text is returned raw as a failure.
                if (message.isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_DEL_ITEM_RESLUT, itemsListBean.getName());
                } else {
                    mListener.onModulelEventMessage(1, INT_DEL_ITEM_RESLUT, responseBodyStr);
                }
            }
        });

    }
}
