/*
 * Sends device (thing) and item requests to a REST backend and turns each reply into one event on
 * a ModuleEventListener. Each public method builds an OkHttp Request.Builder and hands it to
 * ProgressDialogHelper.okHttp. Its callback then calls onModulelEventMessage with 0 for success or
 * 1 for failure, the method's result code and a payload. updateName, deleteThings and getThing
 * parse the same thing JSON into the ThingListBean they were given, changing that bean in place.
 * deleteThings and getThing then remove or replace matching entries in the app-wide list held by
 * MainApp. setListener must be called before any request completes, because every callback uses
 * mListener directly.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.app.MainApp;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.Channels;
import com.milador.smart.tablet.bean.Configuration;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.StatusInfo;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.bean.ThingSetting;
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

public class ThingSettingsModule extends Module {
    public static final String TAG = "ThingSettingsModule";
    /**
     * Result codes sent as the second event argument so one listener can tell the requests apart:
     * 5 updateName, 6 deleteThings, 7 doJoinSet, 8 getNotifications, 9 getThing, 10 deleteItem.
     */
    public static final int INT_UPDATE_NAME_RESLUT = 5;
    public static final int INT_DELETE_RESLUT = 6;
    public static final int INT_DEVICE_ITEM_NOTIFICATION_SET = 7;
    public static final int INT_GET_NOTIFICATIONS_THING_RESLUT = 8;
    public static final int INT_GET_THING_RESLUT = 9;
    public static final int INT_DEL_ITEM_RESLUT = 10;

    private Context mContext;
    /**
     * Read only inside the callbacks, so whichever listener is set when a reply arrives gets that
     * reply's event.
     */
    private ModuleEventListener mListener;

    public ThingSettingsModule(Context context) {
        this.mContext = context;
    }


    public void setListener(ModuleEventListener listener) {
        this.mListener = listener;
    }

    //修改设备名称
    public void updateName(final ThingListBean thingListBean, boolean isUpdateWholeThing) {
        // The target depends on the flag: true PUTs the whole thing to /rest/things/{UID}, false
        // PUTs to /rest/things/{UID}/config. For example, UID zb:1 with false gives
        // /rest/things/zb:1/config.
        String url = "https://cloud.iot-vendor.example/rest/things/" + thingListBean.getUID();
        if (!isUpdateWholeThing) {
            url = "https://cloud.iot-vendor.example/rest/things/" + thingListBean.getUID() + "/config";
        }
        Request.Builder builder = new Request.Builder();

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // fastjson serializes the whole bean here, and keys it emits such as "iEEEAddr" are
        // renamed to the server's spelling further down.
        String json = JSON.toJSONString(thingListBean);
        if(isUpdateWholeThing) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                // getJSONObject throws JSONException when "configuration" is missing or is not an
                // object, so that case also lands in the catch and sends the unmodified fastjson
                // text.
                JSONObject configjson = jsonObject.getJSONObject("configuration");
                if(configjson != null)
                {
                    // Removing the "configuration" member keeps the configuration block out of the
                    // whole-thing PUT body. If parsing throws, the catch leaves json as the full
                    // fastjson output, and that is what gets sent.
                    jsonObject.remove("configuration");
                }
                json = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else
        {
            // For the /config path only the Configuration object is serialized, so the body
            // carries no UID, label or channels.
            json = JSON.toJSONString(thingListBean.getConfiguration());
        }
        //还原被序列化成小写开头的字段名
        json = json.replace("\"iEEEAddr\"", "\"IEEEAddr\"");
        // The renaming is a plain text replace over the whole body and runs for both branches,
        // e.g. {"sNID":"12"} becomes {"SNID":"12"} before the PUT is built.
        json = json.replace("\"sNID\"", "\"SNID\"");
        json = json.replace("\"uID\"", "\"UID\"");
        builder.put(RequestBody.create(mediaType, json));
        LogUtils.e(url);

        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void onFailure(Call call, IOException e, String errerinfo) {
                // Transport failures report ProgressDialogHelper's error text; the IOException
                // itself is not passed on.
                mListener.onModulelEventMessage(1, INT_UPDATE_NAME_RESLUT, errerinfo);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String respones = null;
                try {
                    // The body can be read only once, so it is kept in respones for every later
                    // check. A read error is reported with the exception message and stops
                    // processing.
                    respones = response.body().string();
                    String s = StringUtils.null2Length0(respones);
                    // A body that is exactly the offline text stops processing before any JSON
                    // parse, and the listener gets a fixed localized message instead of the raw
                    // body.
                    if ("openHAB is offline".equals(s)) {
                        mListener.onModulelEventMessage(1, INT_UPDATE_NAME_RESLUT, "\u7f51\u5173\u5df2\u7ecf\u79bb\u7ebf");
                        return;
                    }

                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_NAME_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // A null or empty body is a failure, and the payload is that same null or empty
                // body.
                if (!StringUtils.null2Length0(respones).isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(respones);

                        // getJSONObject throws when statusInfo is absent, so such a reply goes to
                        // the JSONException branch as a failure, and the fields below are not
                        // touched.
                        JSONObject statusInfoJson = jsonObject.getJSONObject("statusInfo");
                        if(statusInfoJson != null)
                        {
                            StatusInfo statusInfo = new StatusInfo();
                            statusInfo.setStatus(statusInfoJson.optString("status"));
                            statusInfo.setStatusDetail(statusInfoJson.optString("statusDetail"));
                            thingListBean.setStatusInfo(statusInfo);
                        }
                        // Missing keys take the opt defaults and still overwrite the bean:
                        // editable becomes false, and label and bridgeUID become empty strings.
                        thingListBean.setEditable(jsonObject.optBoolean("editable"));
                        thingListBean.setLabel(jsonObject.optString("label"));
                        thingListBean.setBridgeUID(jsonObject.optString("bridgeUID"));

                        // When configuration is absent the bean keeps its earlier Configuration.
                        // When present, a freshly built Configuration replaces it entirely.
                        JSONObject configurationJson = jsonObject.optJSONObject("configuration");
                        if(configurationJson != null)
                        {
                            Configuration configuration = new Configuration();
                            configuration.setIEEEAddr(configurationJson.optString("IEEEAddr"));
                            configuration.setSNID(configurationJson.optString("SNID"));
                            configuration.setEndPoint(configurationJson.optInt("endPoint"));
                            configuration.setPowerStatus(configurationJson.optInt("powerStatus"));
                            configuration.setProfileId(configurationJson.optString("profileId"));
                            configuration.setOnlineStatus(configurationJson.optInt("onlineStatus"));
                            // atHome and disablePushMsg default to true when absent, unlike the
                            // numeric fields, which default to 0. For example, {"battery":80}
                            // yields battery 80, endPoint 0, deviceName "" and both flags true.
                            configuration.setAtHome(configurationJson.optBoolean("atHome",true));
                            configuration.setShortAddr(configurationJson.optString("shortAddr"));
                            configuration.setZoneType(configurationJson.optInt("zoneType"));
                            configuration.setDeviceUID(configurationJson.optString("deviceUID"));
                            configuration.setDisablePushMsg(configurationJson.optBoolean("disablePushMsg",true));
                            configuration.setBattery(configurationJson.optInt("battery"));
                            configuration.setDeviceId(configurationJson.optInt("deviceId"));
                            configuration.setDeviceName(configurationJson.optString("deviceName"));
                            // Only this method copies the three camera fields; in deleteThings and
                            // getThing the replacing Configuration receives none of them from the
                            // reply.
                            configuration.setCameraUID(configurationJson.optString("cameraUID"));
                            configuration.setCameraUser(configurationJson.optString("cameraUser"));
                            configuration.setCameraPassword(configurationJson.optString("cameraPassword"));
                            thingListBean.setConfiguration(configuration);
                        }
                        // UID is overwritten from the reply as well, becoming an empty string if
                        // the reply has none.
                        thingListBean.setUID(jsonObject.optString("UID"));
                        thingListBean.setThingTypeUID(jsonObject.optString("thingTypeUID"));
                        // If channels is present, the parsed list replaces the bean's list even
                        // when it ends up empty. If channels is absent, the old list stays.
                        JSONArray channelsJasonArray = jsonObject.optJSONArray("channels");
                        if(channelsJasonArray != null)
                        {
                            List<Channels> channelsList = new ArrayList<>();
                            for (int i = 0; i < channelsJasonArray.length(); i++) {
                                Channels channels = new Channels();
                                JSONObject jsonObject2 = channelsJasonArray.getJSONObject(i);
                                // getString throws when linkedItems is missing, sending the whole
                                // reply to the failure branch. Otherwise it returns the array as
                                // text, such as ["Lamp_1","Lamp_2"], which fastjson turns into a
                                // List<String>.
                                String itemDetail = jsonObject2.getString("linkedItems");
                                if(itemDetail == null)
                                {
                                    return;
                                }
                                channels.setLinkedItems(JSON.parseArray(itemDetail,String.class));
                                channels.setUid(jsonObject2.optString("uid"));
                                channels.setId(jsonObject2.optString("id"));
                                channels.setChannelTypeUID(jsonObject2.optString("channelTypeUID"));
                                channels.setItemType(jsonObject2.optString("itemType"));
                                channels.setKind(jsonObject2.optString("kind"));
                                channels.setLabel(jsonObject2.optString("label"));
                                // optString yields "" when defaultTags is absent, so tags are set
                                // only when the key exists.
                                String defaultTagsString = jsonObject2.optString("defaultTags");
                                if(!defaultTagsString.isEmpty()) {
                                    channels.setDefaultTags(JSON.parseArray(defaultTagsString, String.class));
                                }
                                // A channel is kept only when getItems() is non-null. This loop
                                // never sets items, so what is kept depends on the state a new
                                // Channels starts in.
                                if(channels.getItems() != null)
                                {
                                    channelsList.add(channels);
                                }
                            }
                            thingListBean.setChannels(channelsList);
                        }

                    } catch (JSONException e) {
                        // A parse error at any step reports the raw reply, but fields copied into
                        // the bean before the throw stay changed.
                        mListener.onModulelEventMessage(1, INT_UPDATE_NAME_RESLUT, respones);
                        e.printStackTrace();
                        return;
                    }
                    // The payload is the same bean object the caller passed in, now refreshed from
                    // the reply.
                    mListener.onModulelEventMessage(0, INT_UPDATE_NAME_RESLUT, thingListBean);
                } else {
                    mListener.onModulelEventMessage(1, INT_UPDATE_NAME_RESLUT, respones);
                }
            }
        });
    }

    //删除设备
    public void deleteThings(final ThingListBean thingListBean) {
        // Deletes the thing whose UID the bean holds, sending a DELETE request with no body.
        String url = "https://cloud.iot-vendor.example/rest/things/" + thingListBean.getUID();
        Request.Builder builder = new Request.Builder();
        builder.delete();
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void onFailure(Call call, IOException e, String errerinfo) {
                mListener.onModulelEventMessage(1, INT_DELETE_RESLUT, errerinfo);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String respones = null;
                try {
                    respones = response.body().string();
                    String s = StringUtils.null2Length0(respones);
                    // The same offline check as in updateName runs before the reply is parsed.
                    if ("openHAB is offline".equals(s)) {
                        mListener.onModulelEventMessage(1, INT_DELETE_RESLUT, "\u7f51\u5173\u5df2\u7ecf\u79bb\u7ebf");
                        return;
                    }

                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DELETE_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // Unlike deleteItem, an empty reply counts as a failure here. A non-empty reply is
                // parsed exactly as in updateName before the local list is touched.
                if (!StringUtils.null2Length0(respones).isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(respones);
                        // As in updateName, a reply lacking statusInfo, or a channel lacking
                        // linkedItems, fails here and leaves the shared list unchanged.
                        JSONObject statusInfoJson = jsonObject.getJSONObject("statusInfo");
                        if(statusInfoJson != null)
                        {
                            StatusInfo statusInfo = new StatusInfo();
                            statusInfo.setStatus(statusInfoJson.optString("status"));
                            statusInfo.setStatusDetail(statusInfoJson.optString("statusDetail"));
                            thingListBean.setStatusInfo(statusInfo);
                        }
                        thingListBean.setEditable(jsonObject.optBoolean("editable"));
                        thingListBean.setLabel(jsonObject.optString("label"));
                        thingListBean.setBridgeUID(jsonObject.optString("bridgeUID"));

                        JSONObject configurationJson = jsonObject.optJSONObject("configuration");
                        if(configurationJson != null)
                        {
                            Configuration configuration = new Configuration();

                            configuration.setIEEEAddr(configurationJson.optString("IEEEAddr"));
                            configuration.setSNID(configurationJson.optString("SNID"));
                            configuration.setEndPoint(configurationJson.optInt("endPoint"));
                            configuration.setPowerStatus(configurationJson.optInt("powerStatus"));
                            configuration.setProfileId(configurationJson.optString("profileId"));
                            configuration.setOnlineStatus(configurationJson.optInt("onlineStatus"));
                            configuration.setDisablePushMsg(configurationJson.optBoolean("disablePushMsg",true));
                            configuration.setAtHome(configurationJson.optBoolean("atHome",true));
                            configuration.setShortAddr(configurationJson.optString("shortAddr"));
                            configuration.setZoneType(configurationJson.optInt("zoneType"));
                            configuration.setDeviceUID(configurationJson.optString("deviceUID"));
                            configuration.setBattery(configurationJson.optInt("battery"));
                            configuration.setDeviceId(configurationJson.optInt("deviceId"));
                            configuration.setDeviceName(configurationJson.optString("deviceName"));

                            thingListBean.setConfiguration(configuration);
                        }
                        // This reassigned UID, not the one used in the URL, is what the removal
                        // loop below compares against.
                        thingListBean.setUID(jsonObject.optString("UID"));
                        thingListBean.setThingTypeUID(jsonObject.optString("thingTypeUID"));
                        JSONArray channelsJasonArray = jsonObject.optJSONArray("channels");
                        if(channelsJasonArray != null)
                        {
                            List<Channels> channelsList = new ArrayList<>();
                            for (int i = 0; i < channelsJasonArray.length(); i++) {
                                Channels channels = new Channels();
                                JSONObject jsonObject2 = channelsJasonArray.getJSONObject(i);
                                String itemDetail = jsonObject2.getString("linkedItems");
                                if(itemDetail == null)
                                {
                                    return;
                                }
                                channels.setLinkedItems(JSON.parseArray(itemDetail,String.class));
                                channels.setUid(jsonObject2.optString("uid"));
                                channels.setId(jsonObject2.optString("id"));
                                channels.setChannelTypeUID(jsonObject2.optString("channelTypeUID"));
                                channels.setItemType(jsonObject2.optString("itemType"));
                                channels.setKind(jsonObject2.optString("kind"));
                                channels.setLabel(jsonObject2.optString("label"));
                                String defaultTagsString = jsonObject2.optString("defaultTags");
                                if(!defaultTagsString.isEmpty()) {
                                    channels.setDefaultTags(JSON.parseArray(defaultTagsString, String.class));
                                }
                                if(channels.getItems() != null)
                                {
                                    channelsList.add(channels);
                                }
                            }
                            thingListBean.setChannels(channelsList);
                        }

                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_DELETE_RESLUT, respones);
                        e.printStackTrace();
                        return;
                    }

                    // The shared list is changed only after a successful parse, and a null list is
                    // left alone.
                    List<ThingListBean> thingList = MainApp.getInstance().getThingListBeans();
                    if (thingList != null) {
                        // The walk runs from the end so that removing index i does not shift
                        // indices still to be checked. With entries A, B, A and a match on A,
                        // index 2 goes first, then index 0, and no match is skipped.
                        for (int i = thingList.size() - 1; i >= 0; i--) {
                            if (thingListBean.getUID().equals(thingList.get(i).getUID()))
                                MainApp.getInstance().getThingListBeans().remove(i);
                        }
                    }
                    // The payload is the parsed bean, whose matching entries are no longer in the
                    // shared list.
                    mListener.onModulelEventMessage(0, INT_DELETE_RESLUT, thingListBean);
                } else {
                    mListener.onModulelEventMessage(1, INT_DELETE_RESLUT, respones);
                }
            }
        });
    }

    //设备项通知设定
    public void doJoinSet(final String name, String label, boolean notification) {
        // Posts one item's notification flag as
        // {"itemName":...,"itemLabel":...,"notification":true or false}.
        String url = "https://cloud.iot-vendor.example/api/item/notification";
        Request.Builder builder = new Request.Builder();

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null name or label leaves
            // that key out of the body.
            jsonObject.put("itemName", name);
            jsonObject.put("itemLabel", label);
            jsonObject.put("notification", notification);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        builder.post(RequestBody.create(mediaType, jsonObject.toString()));
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void onFailure(Call call, IOException e, String errerinfo) {
                mListener.onModulelEventMessage(1, INT_DEVICE_ITEM_NOTIFICATION_SET, errerinfo);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String respones = null;
                try {
                    respones = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DEVICE_ITEM_NOTIFICATION_SET, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                // The raw reply is logged at error level before it is checked.
                Log.e("doJoinSet", "" + respones);
                // A null or empty reply is a failure. Otherwise the result field decides below.
                if (!StringUtils.null2Length0(respones).isEmpty()) {
                    String success = respones;
                    try {
                        JSONObject jsonObject = new JSONObject(respones);
                        // optString gives "" when result is absent, and that counts as a failure
                        // in the check below.
                        success = jsonObject.optString("result");
                    } catch (JSONException e) {
                        // After this report, success still equals respones, so the else-if below
                        // sends no second event for the same reply.
                        mListener.onModulelEventMessage(1, INT_DEVICE_ITEM_NOTIFICATION_SET, respones);
                        e.printStackTrace();
                    }
                    // Success requires result to equal exactly "sucess" as spelled here, and any
                    // other value is reported as a failure. If the body was not a JSON object, success still
                    // holds the raw body, so the whole body text is compared instead.
                    if (StringUtils.null2Length0(success).equals("sucess")) {
                        // The payload is the flag that was requested, not a value read back from
                        // the reply.
                        mListener.onModulelEventMessage(0, INT_DEVICE_ITEM_NOTIFICATION_SET, notification);
                    } else if (!respones.equals(success)) {
                        // Reached when the reply parsed but its result is some other word; the
                        // whole reply is the payload.
                        mListener.onModulelEventMessage(1, INT_DEVICE_ITEM_NOTIFICATION_SET, respones);
                    }
                } else {
                    mListener.onModulelEventMessage(1, INT_DEVICE_ITEM_NOTIFICATION_SET, respones);
                }
            }
        });
    }

    //获取所有设备项通知设定
    public void getNotifications() {
        // Fetches all stored item notification settings, expected as one JSON array.
        String url = "https://cloud.iot-vendor.example/api/item/notifications";
        Request.Builder builder = new Request.Builder();
        builder.get();
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void onFailure(Call call, IOException e, String errerinfo) {
                mListener.onModulelEventMessage(1, INT_GET_NOTIFICATIONS_THING_RESLUT, errerinfo);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String respones = null;
                try {
                    respones = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_GET_NOTIFICATIONS_THING_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("getNotifications", "" + respones);
                if (!StringUtils.null2Length0(respones).isEmpty()) {
                   List< ThingSetting> thingSettingList=new ArrayList<>();
                    try {
                        // The body must be a JSON array. Any other text throws and goes to the
                        // catch as a failure.
                        JSONArray array = new JSONArray(respones);
                        for (int i = 0; i < array.length(); i++) {
                            // optJSONObject returns null for elements that are not objects, so
                            // they are skipped. For example, [{"name":"Lamp"},5] gives one
                            // setting.
                            JSONObject jsonObject = array.optJSONObject(i);
                            if (jsonObject != null) {
                                ThingSetting thingSetting = new ThingSetting();
                                // Absent keys fall back: __v to 0, _id, name and label to "", and
                                // notification to true, so an entry without the flag counts as
                                // notifications on.
                                thingSetting.setV(jsonObject.optInt("__v", 0));
                                thingSetting.setId(jsonObject.optString("_id"));
                                thingSetting.setName(jsonObject.optString("name"));
                                thingSetting.setLabel(jsonObject.optString("label"));
                                thingSetting.setNotification(jsonObject.optBoolean("notification", true));
                                thingSettingList.add(thingSetting);
                            }
                        }
                    } catch (Exception e) {
                        // fillInStackTrace returns the exception itself, so this failure payload
                        // is a Throwable, not a String as in the other failure branches.
                        mListener.onModulelEventMessage(1, INT_GET_NOTIFICATIONS_THING_RESLUT, e.fillInStackTrace());
                        e.printStackTrace();
                        return;
                    }
                    // A reply of [] gives success with an empty list.
                    mListener.onModulelEventMessage(0, INT_GET_NOTIFICATIONS_THING_RESLUT, thingSettingList);
                } else {
                    mListener.onModulelEventMessage(1, INT_GET_NOTIFICATIONS_THING_RESLUT, respones);
                }
            }
        });
    }

    //查询设备
    public void getThing(final ThingListBean thingListBean) {
        // Reads one thing by UID, then refreshes both the given bean and every matching entry in
        // the app-wide list.
        String url = "https://cloud.iot-vendor.example/rest/things/" + thingListBean.getUID();
        Request.Builder builder = new Request.Builder();
        builder.get();

        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void onFailure(Call call, IOException e, String errerinfo) {
                mListener.onModulelEventMessage(1, INT_GET_THING_RESLUT, errerinfo);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String respones = null;
                try {
                    respones = response.body().string();
                    String s = StringUtils.null2Length0(respones);
                    // The same offline check as in the other thing requests runs before parsing.
                    if ("openHAB is offline".equals(s)) {
                        mListener.onModulelEventMessage(1, INT_GET_THING_RESLUT, "\u7f51\u5173\u5df2\u7ecf\u79bb\u7ebf");
                        return;
                    }

                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_GET_THING_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                if (!StringUtils.null2Length0(respones).isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(respones);
                        // The parse matches updateName's, so a reply missing statusInfo fails here
                        // before the shared list is touched.
                        JSONObject statusInfoJson = jsonObject.getJSONObject("statusInfo");
                        if(statusInfoJson != null)
                        {
                            StatusInfo statusInfo = new StatusInfo();
                            statusInfo.setStatus(statusInfoJson.optString("status"));
                            statusInfo.setStatusDetail(statusInfoJson.optString("statusDetail"));
                            thingListBean.setStatusInfo(statusInfo);
                        }
                        thingListBean.setEditable(jsonObject.optBoolean("editable"));
                        thingListBean.setLabel(jsonObject.optString("label"));
                        thingListBean.setBridgeUID(jsonObject.optString("bridgeUID"));

                        JSONObject configurationJson = jsonObject.optJSONObject("configuration");
                        if(configurationJson != null)
                        {
                            Configuration configuration = new Configuration();

                            configuration.setIEEEAddr(configurationJson.optString("IEEEAddr"));
                            configuration.setSNID(configurationJson.optString("SNID"));
                            configuration.setEndPoint(configurationJson.optInt("endPoint"));
                            configuration.setPowerStatus(configurationJson.optInt("powerStatus"));
                            configuration.setProfileId(configurationJson.optString("profileId"));
                            configuration.setOnlineStatus(configurationJson.optInt("onlineStatus"));
                            configuration.setAtHome(configurationJson.optBoolean("atHome",true));
                            configuration.setDisablePushMsg(configurationJson.optBoolean("disablePushMsg",true));
                            configuration.setShortAddr(configurationJson.optString("shortAddr"));
                            configuration.setZoneType(configurationJson.optInt("zoneType"));
                            configuration.setDeviceUID(configurationJson.optString("deviceUID"));
                            configuration.setBattery(configurationJson.optInt("battery"));
                            configuration.setDeviceId(configurationJson.optInt("deviceId"));
                            configuration.setDeviceName(configurationJson.optString("deviceName"));

                            thingListBean.setConfiguration(configuration);
                        }
                        // The UID compared in the replace loop below is this value from the reply.
                        thingListBean.setUID(jsonObject.optString("UID"));
                        thingListBean.setThingTypeUID(jsonObject.optString("thingTypeUID"));
                        JSONArray channelsJasonArray = jsonObject.optJSONArray("channels");
                        if(channelsJasonArray != null)
                        {
                            List<Channels> channelsList = new ArrayList<>();
                            for (int i = 0; i < channelsJasonArray.length(); i++) {
                                Channels channels = new Channels();
                                JSONObject jsonObject2 = channelsJasonArray.getJSONObject(i);
                                String itemDetail = jsonObject2.getString("linkedItems");
                                if(itemDetail == null)
                                {
                                    return;
                                }
                                channels.setLinkedItems(JSON.parseArray(itemDetail,String.class));
                                channels.setUid(jsonObject2.optString("uid"));
                                channels.setId(jsonObject2.optString("id"));
                                channels.setChannelTypeUID(jsonObject2.optString("channelTypeUID"));
                                channels.setItemType(jsonObject2.optString("itemType"));
                                channels.setKind(jsonObject2.optString("kind"));
                                channels.setLabel(jsonObject2.optString("label"));
                                String defaultTagsString = jsonObject2.optString("defaultTags");
                                if(!defaultTagsString.isEmpty()) {
                                    channels.setDefaultTags(JSON.parseArray(defaultTagsString, String.class));
                                }
                                if(channels.getItems() != null)
                                {
                                    channelsList.add(channels);
                                }
                            }
                            thingListBean.setChannels(channelsList);
                        }

                    } catch (JSONException e) {
                        mListener.onModulelEventMessage(1, INT_GET_THING_RESLUT, respones);
                        e.printStackTrace();
                        return;
                    }

                    // Each entry whose UID matches is replaced by this same bean object, so the
                    // list and the caller then share one instance. Forward order is fine because
                    // set does not change the list's size.
                    List<ThingListBean> thingList = MainApp.getInstance().getThingListBeans();
                    if (thingList != null) {
                        for (int i = 0; i < thingList.size(); i++) {
                            if (thingListBean.getUID().equals(thingList.get(i).getUID()))
                                MainApp.getInstance().getThingListBeans().set(i, thingListBean);
                        }
                    }
                    // The payload is the refreshed bean, the same object now stored in the shared
                    // list.
                    mListener.onModulelEventMessage(0, INT_GET_THING_RESLUT, thingListBean);
                } else {
                    mListener.onModulelEventMessage(1, INT_GET_THING_RESLUT, respones);
                }
            }
        });
    }

    //删除项
    public void deleteItem(final ItemsListBean itemsListBean) {
        // Deletes an item by name; the name is appended to the path unchanged.
        String url = "https://cloud.iot-vendor.example/rest/items/" + itemsListBean.getName();
        Request.Builder builder = new Request.Builder();
        builder.delete();
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {

            @Override
            public void onFailure(Call call, IOException e, String errerinfo) {
                mListener.onModulelEventMessage(1, INT_DEL_ITEM_RESLUT, errerinfo);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String respones = null;
                try {
                    respones = response.body().string();
                    String s = StringUtils.null2Length0(respones);
                    // The offline text is checked first, so it is never mistaken for the non-empty
                    // failure reply below.
                    if ("openHAB is offline".equals(s)) {
                        mListener.onModulelEventMessage(1, INT_DEL_ITEM_RESLUT, "\u7f51\u5173\u5df2\u7ecf\u79bb\u7ebf");
                        return;
                    }

                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DEL_ITEM_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e(TAG, "" + respones);
                // Here an empty reply is the success case, and it carries the item name. Any other
                // reply is a failure with that text as payload.
                if (StringUtils.null2Length0(respones).isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_DEL_ITEM_RESLUT, itemsListBean.getName());
                } else {
                    mListener.onModulelEventMessage(1, INT_DEL_ITEM_RESLUT, respones);
                }
            }
        });
    }
}
