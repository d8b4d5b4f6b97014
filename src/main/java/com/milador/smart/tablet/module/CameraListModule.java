/*
 * Changes and removes item states and things on the gateway, tagging each reply for one listener
 * with its own code: 6 for an item state, 7 for a delete and 8 for a config update. Every method
 * builds an OkHttp request, hands it with a URL and a callback to ProgressDialogHelper, and first
 * maps the fixed offline body to a failure. updateItem and deleteThings treat an empty reply as
 * success and echo back the name or uid they were given. updateThing expects the updated thing as
 * JSON and copies it into the bean it was passed. setListener must be called before any request.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.Channels;
import com.milador.smart.tablet.bean.Configuration;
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

public class CameraListModule extends Module {
    private static final String TAG = "ItemsListModule";

    public static final int INT_UPDATE_ITEM_RESLUT = 6;
    public static final int INT_DELETE_RESLUT = 7;
    public static final int INT_UPDATE_THING_RESLUT = 8;
    private Context mContext;
    private ModuleEventListener mListener;

    public CameraListModule(Context context) {
        this.mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        this.mListener = listener;
    }

    /**
     * POSTs the new state as plain text, such as "ON" or "42", to the item's own path. Both the
     * name and the state are sent as given.
     */
    public void updateItem(final String itemName, final String state) {
        String url = "https://cloud.vendor.example/rest/items/" + itemName;
        Request.Builder builder = new Request.Builder();
        RequestBody item = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), state);
        builder.post(item);
        ProgressDialogHelper pdh = new ProgressDialogHelper();
        pdh.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT, message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String s=null;
                try {
                    s = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(s))) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT, "\u7f51\u5173\u5df2\u7ecf\u79bb\u7ebf");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("updateItem", state);
                // An empty reply means the state was accepted, and the item name becomes the
                // payload. For example, setting Lamp1 to ON with an empty reply yields (0, 6,
                // "Lamp1").
                if (StringUtils.null2Length0(s).isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_UPDATE_ITEM_RESLUT, itemName);
                } else {
                    mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT, s);
                }
            }
        });
    }

    /**
     * Deletes a thing by uid, with force=true added to the query string.
     */
    public void deleteThings(final String uid) {
        String url = "https://cloud.vendor.example/rest/things/" + uid + "?force=true";
        Request.Builder builder = new Request.Builder();
        builder.delete();
        ProgressDialogHelper pdh = new ProgressDialogHelper();
        pdh.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_DELETE_RESLUT, message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String string=null;
                try {
                    string = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(string))) {
                        mListener.onModulelEventMessage(1, INT_DELETE_RESLUT, "\u7f51\u5173\u5df2\u7ecf\u79bb\u7ebf");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DELETE_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // An empty reply means the thing was deleted, and the uid is echoed as the
                // payload. Any other text is passed on as the failure message.
                if (StringUtils.null2Length0(string).isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_DELETE_RESLUT, uid);
                } else {
                    mListener.onModulelEventMessage(1, INT_DELETE_RESLUT, string);
                }
            }
        });
    }

    /**
     * PUTs only the thing's configuration to its /config path, then rebuilds the same
     * ThingListBean from the reply. The caller's object is changed in place and is also sent as
     * the success payload.
     */
    public void updateThing(final ThingListBean item) {
        String url = "https://cloud.vendor.example/rest/things/" + item.getUID() + "/config";
        Request.Builder builder = new Request.Builder();
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        // The serialized keys come out as iEEEAddr and sNID, and these two replaces restore the
        // names that the reply is read with below. Only the quoted key strings are matched.
        String s = JSON.toJSONString(item.getConfiguration()).replace("\"iEEEAddr\"", "\"IEEEAddr\"").replace("\"sNID\"", "\"SNID\"");//首字母大写问题
        builder.put(RequestBody.create(json, s));
        ProgressDialogHelper pdh = new ProgressDialogHelper();
        pdh.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_UPDATE_THING_RESLUT, message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String string=null;
                try {
                    string = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(string))) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_THING_RESLUT, "\u7f51\u5173\u5df2\u7ecf\u79bb\u7ebf");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_THING_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // Unlike the delete path, an empty reply is a failure here, because the updated
                // thing is expected back.
                if (StringUtils.null2Length0(string).isEmpty()) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_THING_RESLUT, string);
                } else {
                    try {
                        JSONObject obj = new JSONObject(string);
                        //状态
                        JSONObject statusInfo = obj.getJSONObject("statusInfo");
                        // When statusInfo is missing, getJSONObject above throws, so the whole
                        // update ends in the catch as a failure carrying the body.
                        if (statusInfo != null) {
                            StatusInfo info = new StatusInfo();
                            info.setStatus(statusInfo.optString("status"));
                            info.setStatusDetail(statusInfo.optString("statusDetail"));
                            item.setStatusInfo(info);
                        }
                        item.setEditable(obj.optBoolean("editable"));
                        item.setLabel(obj.optString("label"));
                        item.setBridgeUID(obj.optString("bridgeUID"));
                        JSONObject conf = obj.optJSONObject("configuration");
                        if (conf != null) {
                            Configuration config = new Configuration();
                            config.setIEEEAddr(conf.optString("IEEEAddr"));
                            config.setSNID(conf.optString("SNID"));
                            config.setEndPoint(conf.optInt("endPoint"));
                            config.setPowerStatus(conf.optInt("powerStatus"));
                            config.setProfileId(conf.optString("profileId"));
                            config.setOnlineStatus(conf.optInt("onlineStatus"));
                            // atHome and disablePushMsg default to true when absent. Missing
                            // numbers default to 0 and missing strings to empty text.
                            config.setAtHome(conf.optBoolean("atHome", true));
                            config.setShortAddr(conf.optString("shortAddr"));
                            config.setZoneType(conf.optInt("zoneType"));
                            config.setDeviceUID(conf.optString("deviceUID"));
                            config.setDisablePushMsg(conf.optBoolean("disablePushMsg", true));
                            config.setBattery(conf.optInt("battery"));
                            config.setDeviceId(conf.optInt("deviceId"));
                            config.setDeviceName(conf.optString("deviceName"));
                            config.setCameraUID(conf.optString("cameraUID"));
                            config.setCameraUser(conf.optString("cameraUser"));
                            config.setCameraPassword(conf.optString("cameraPassword"));
                            item.setConfiguration(config);
                        }
                        // UID and thingTypeUID are also overwritten from the reply, so the bean
                        // ends up with the values the server returned.
                        item.setUID(obj.optString("UID"));
                        item.setThingTypeUID(obj.optString("thingTypeUID"));
                        // Channels are replaced only when the reply holds a channels array;
                        // otherwise the bean keeps its previous list.
                        JSONArray channels = obj.optJSONArray("channels");
                        if (channels != null) {
                            List<Channels> list = new ArrayList<>();
                            for (int i = 0; i < channels.length(); i++) {
                                Channels channel = new Channels();
                                JSONObject cha = channels.getJSONObject(i);
                                // getString returns an array value as its JSON text, such as
                                // ["Lamp1"], which fastjson parses into a list. A channel without
                                // linkedItems makes getString throw, so the whole update is
                                // reported as a failure.
                                String linkedItems = cha.getString("linkedItems");
                                if (linkedItems == null) {
                                    return;
                                }
                                List<String> uids = JSON.parseArray(linkedItems, String.class);
                                channel.setLinkedItems(uids);
                                channel.setUid(cha.optString("uid"));
                                channel.setId(cha.optString("id"));
                                channel.setChannelTypeUID(cha.optString("channelTypeUID"));
                                channel.setItemType(cha.optString("itemType"));
                                channel.setKind(cha.optString("kind"));
                                channel.setLabel(cha.optString("label"));
                                String defaultTags = cha.optString("defaultTags");
                                if (!defaultTags.isEmpty()) {
                                    List<String> tags = JSON.parseArray(defaultTags, String.class);
                                    channel.setDefaultTags(tags);
                                }
                                // A channel goes into the new list only when its getItems()
                                // returns non-null; any other channel is left out.
                                if (channel.getItems() != null) {
                                    list.add(channel);
                                }
                            }
                            item.setChannels(list);
                        }
                    } catch (JSONException e) {
                        // On any JSON error the raw body becomes the failure payload. Fields
                        // already set on item before the error keep their new values.
                        mListener.onModulelEventMessage(1, INT_UPDATE_THING_RESLUT, string);
                        e.printStackTrace();
                        return;
                    }
                    mListener.onModulelEventMessage(0, INT_UPDATE_THING_RESLUT, item);
                }
            }
        });
    }
}
