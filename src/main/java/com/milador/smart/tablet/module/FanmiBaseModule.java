/*
 * Fetches item, thing and rule lists and writes item–channel links over REST through
 * ProgressDialogHelper, turning each JSON reply into bean objects. Every outcome goes to the one
 * ModuleEventListener as onModulelEventMessage(status, code, payload), where status 0 carries the
 * result and 1 carries an error text, and code is one of the four int constants below.
 * getThingsList needs the item list that getItemsList delivered, because it attaches each channel
 * to the item whose name matches that channel's UID. Channels with no matching item trigger
 * updateLink calls, which report separately under their own code. setListener must be called
 * before any request, because every callback calls mListener directly.
 */
package com.milador.smart.tablet.module;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.Channels;
import com.milador.smart.tablet.bean.Configuration;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.Rule;
import com.milador.smart.tablet.bean.StateDescription;
import com.milador.smart.tablet.bean.StatusInfo;
import com.milador.smart.tablet.bean.ThingBean;
import com.milador.smart.tablet.bean.ThingComparable;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.util.ProgressDialogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FanmiBaseModule extends Module {
    private static final String TAG = "ItemsListModule";
    /**
     * Receives every result and error; callbacks call it without checking, so it must be set
     * through setListener before a request starts.
     */
    private ModuleEventListener mListener;

    /**
     * Passed as the second listener argument so one listener can tell which request answered; the
     * first argument (0 or 1) tells success from failure.
     */
    public static final int INT_GET_ITEMS_LIST_RESLUT = 0;
    public static final int INT_GET_THINGS_LIST_RESLUT = 1;
    public static final int INT_UPDATE_LINK_RESLUT = 2;
    public static final int INT_GET_RULES_LIST_RESLUT = 3;

    public void setListener(ModuleEventListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Loads the non-recursive item list, maps each JSON object to an ItemsListBean and reports the
     * whole list under INT_GET_ITEMS_LIST_RESLUT.
     */
    public void getItemsList() {
        Request.Builder request = new Request.Builder();
        request.get();

        new ProgressDialogHelper().okHttp(request, "https://cloud.example/rest/items?recursive=false", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String errorMsg) {
                // Transport failure: status 1 with the helper's error text, and no list is
                // reported.
                mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT, errorMsg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<ItemsListBean> datalist_item = new ArrayList<>();
                // Declared outside the inner try so the catch can still inspect the raw body when
                // it is not a JSON array.
                String l_url = null;

                try {
                    JSONArray jsonArray;

                    try {
                        l_url = response.body().string();
                        jsonArray = new JSONArray(l_url);
                    } catch (Exception e) {
                        // A body that does not parse as an array is reported as an error. The
                        // server's exact offline text is replaced by a fixed localized offline
                        // message, and any other body is passed on unchanged. If reading the body
                        // failed, l_url is null: null2Length0 makes it compare as empty, and the
                        // else branch then reports null.
                        if ("openHAB is offline".equals(StringUtils.null2Length0(l_url))) {
                            mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT, "网关已经离线");
                        } else {
                            mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT, l_url);
                        }
                        e.printStackTrace();
                        // Returning here keeps the loop below from running without an array.
                        return;
                    }

                    //解析成数组
                    for (int j = 0; j < jsonArray.length(); j++) {
                        //转化成json对象
                        ItemsListBean _item = new ItemsListBean();
                        JSONObject jsonObj = jsonArray.getJSONObject(j);

                        // optString yields "" for a missing key, so every string field set in this
                        // loop is non-null.
                        String link = jsonObj.optString("link");
                        _item.setLink(link);

                        //item的状态
                        String state = jsonObj.optString("state");
                        _item.setState(state);

                        //item类型
                        boolean editable = jsonObj.optBoolean("editable");
                        _item.setEditable(editable);
                        String type = jsonObj.optString("type");
                        _item.setType(type);
                        String name = jsonObj.optString("name");
                        _item.setName(name);
                        String label = jsonObj.optString("label");
                        _item.setLabel(label);
                        String category = jsonObj.optString("category");
                        _item.setCategory(category);

                        // stateDescription is optional; an item without it never gets
                        // setStateDescription called.
                        JSONObject obj = jsonObj.optJSONObject("stateDescription");

                        //item状态描述类
                        if (obj != null) {
                            StateDescription sd = new StateDescription();
                            // A missing bound or step becomes 0. optInt also truncates fractional
                            // numbers, so a step of 0.5 is stored as 0.
                            int maximum = obj.optInt("maximum", 0);
                            sd.setMaximum(maximum);
                            int minimum = obj.optInt("minimum", 0);
                            sd.setMinimum(minimum);
                            int step = obj.optInt("step", 0);
                            sd.setStep(step);
                            String pattern = obj.optString("pattern");
                            sd.setPattern(pattern);
                            boolean readOnly = obj.optBoolean("readOnly");
                            sd.setReadOnly(readOnly);
                            // options arrives as a JSON array, and optString returns its text,
                            // which fastjson re-parses into a List<String>. An absent key gives ""
                            // and leaves options unset.
                            String options = obj.optString("options");

                            if (!options.isEmpty()) {
                                List<String> options_1 = JSON.parseArray(options, String.class);
                                sd.setOptions(options_1);
                            }

                            _item.setStateDescription(sd);
                        }

                        // groupNames and tags below follow the same pattern: the array text is
                        // parsed by fastjson, and an absent key leaves the list unset.
                        String groupNames = jsonObj.optString("groupNames");

                        //分组名称
                        if (!groupNames.isEmpty()) {
                            List<String> names = JSON.parseArray(groupNames, String.class);
                            _item.setGroupNames(names);
                        }

                        //标签
                        String tags = jsonObj.optString("tags");
                        if (!tags.isEmpty()) {
                            List<String> tags_1 = JSON.parseArray(tags, String.class);
                            _item.setTags(tags_1);
                        }

                        datalist_item.add(_item);
                    }
                    // The list is reported only after every element has parsed. getJSONObject
                    // throws JSONException for a non-object element, which drops the whole list
                    // and lands in the catch below.
                    mListener.onModulelEventMessage(0, INT_GET_ITEMS_LIST_RESLUT, datalist_item);
                } catch (JSONException e) {
                    mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT, e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Loads things into ThingListBean objects and attaches to each channel the item from
     * datalist_item, normally the list that getItemsList reported. An item matches when its name
     * equals the channel UID with every ':' turned into '_', so channel "a:b:c" pairs with item
     * "a_b_c".
     */
    public void getThingsList(final List<ItemsListBean> datalist_item) {
        Request.Builder request = new Request.Builder();
        request.get();
        new ProgressDialogHelper().okHttp(request, "https://cloud.example/rest/things", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String errorMsg) {
                // Transport failure: status 1 with the helper's error text.
                mListener.onModulelEventMessage(1, INT_GET_THINGS_LIST_RESLUT, errorMsg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<ThingListBean> datalist = new ArrayList<>();
                String l_url = null;
                try {
                    JSONArray jsonArray;
                    try {
                        l_url = response.body().string();
                        jsonArray = new JSONArray(l_url);
                    } catch (Exception e) {
                        // Same error mapping as in getItemsList: the offline text becomes the
                        // localized message, and any other body is reported as is.
                        if ("openHAB is offline".equals(StringUtils.null2Length0(l_url))) {
                            mListener.onModulelEventMessage(1, INT_GET_THINGS_LIST_RESLUT, "网关已经离线");
                        } else {
                            mListener.onModulelEventMessage(1, INT_GET_THINGS_LIST_RESLUT, l_url);
                        }
                        e.printStackTrace();
                        return;
                    }
                    //解析成数组
                    for (int j = 0; j < jsonArray.length(); j++) {
                        ThingBean mThingBean = new ThingBean();

                        //转化成json对象
                        ThingListBean _item = new ThingListBean();
                        JSONObject jsonObj = jsonArray.getJSONObject(j);

                        String thingTypeUID = jsonObj.optString("thingTypeUID");
                        _item.setThingTypeUID(thingTypeUID);
                        mThingBean.setThingTypeUID(thingTypeUID);

                        JSONObject statusInfoJson = jsonObj.optJSONObject("statusInfo");
                        // A thing without statusInfo gets an empty status (shown as not online):
                        // the screens read getStatusInfo().getStatus() unchecked.
                        if (statusInfoJson == null) {
                            statusInfoJson = new JSONObject();
                        }
                        if (statusInfoJson != null) {
                            StatusInfo statusInfo = new StatusInfo();
                            String status = statusInfoJson.optString("status");
                            statusInfo.setStatus(status);
                            String statusDetail = statusInfoJson.optString("statusDetail");
                            statusInfo.setStatusDetail(statusDetail);
                            _item.setStatusInfo(statusInfo);
                            mThingBean.setStatusInfo(statusInfo);
                        }

                        boolean editable = jsonObj.optBoolean("editable");
                        _item.setEditable(editable);

                        String label = jsonObj.optString("label");
                        _item.setLabel(label);
                        mThingBean.setLabel(_item.getLabel());

                        String bridgeUID = jsonObj.optString("bridgeUID");
                        _item.setBridgeUID(bridgeUID);
                        mThingBean.setBridgeUID(_item.getBridgeUID());

                        // configuration is optional; without it the thing's configuration is never
                        // set.
                        JSONObject b = jsonObj.optJSONObject("configuration");
                        if (b != null) {
                            Configuration configuration = new Configuration();

                            String iEEEAddr = b.optString("IEEEAddr");
                            configuration.setIEEEAddr(iEEEAddr);
                            String SNID = b.optString("SNID");
                            configuration.setSNID(SNID);
                            int endPoint = b.optInt("endPoint");
                            configuration.setEndPoint(endPoint);
                            int powerStatus = b.optInt("powerStatus");
                            configuration.setPowerStatus(powerStatus);
                            String profileId = b.optString("profileId");
                            configuration.setProfileId(profileId);
                            int onlineStatus = b.optInt("onlineStatus");
                            configuration.setOnlineStatus(onlineStatus);
                            // atHome and disablePushMsg default to true when the key is absent,
                            // while the other numeric fields default to 0 and string fields to "".
                            boolean atHome = b.optBoolean("atHome", true);
                            configuration.setAtHome(atHome);
                            String shortAddr = b.optString("shortAddr");
                            configuration.setShortAddr(shortAddr);
                            int zoneType = b.optInt("zoneType");
                            configuration.setZoneType(zoneType);
                            boolean disablePushMsg = b.optBoolean("disablePushMsg", true);
                            configuration.setDisablePushMsg(disablePushMsg);
                            String deviceUID = b.optString("deviceUID");
                            configuration.setDeviceUID(deviceUID);
                            int battery = b.optInt("battery");
                            configuration.setBattery(battery);
                            int deviceId = b.optInt("deviceId");
                            configuration.setDeviceId(deviceId);
                            String deviceName = b.optString("deviceName");
                            configuration.setDeviceName(deviceName);
                            String cameraUID = b.optString("cameraUID");
                            configuration.setCameraUID(cameraUID);
                            String cameraUser = b.optString("cameraUser");
                            configuration.setCameraUser(cameraUser);
                            String cameraPassword = b.optString("cameraPassword");
                            configuration.setCameraPassword(cameraPassword);

                            _item.setConfiguration(configuration);
                            mThingBean.setConfiguration(_item.getConfiguration());
                        }
                        String uid = jsonObj.optString("UID");
                        _item.setUID(uid);
                        mThingBean.setUID(_item.getUID());

                        // Things without a channels array never get setChannels called.
                        JSONArray jsonArray_channels = jsonObj.optJSONArray("channels");
                        if (jsonArray_channels != null) {
                            List<Channels> mListChannels = new ArrayList<>();
                            //解析成数组
                            for (int k = 0; k < jsonArray_channels.length(); k++) {
                                Channels mChannels = new Channels();
                                JSONObject _jsonObject = jsonArray_channels.getJSONObject(k);
                                // The null fallback tells an absent linkedItems key apart from a
                                // present one; only a present value is parsed into a string list.
                                String linkedItems = _jsonObject.optString("linkedItems", null);
                                if (linkedItems != null)
                                    mChannels.setLinkedItems(JSON.parseArray(linkedItems, String.class));

                                String uid_0 = _jsonObject.optString("uid");
                                mChannels.setUid(uid_0);
                                String id = _jsonObject.optString("id");
                                mChannels.setId(id);
                                String channelTypeUID = _jsonObject.optString("channelTypeUID");
                                mChannels.setChannelTypeUID(channelTypeUID);
                                String itemType = _jsonObject.optString("itemType");
                                mChannels.setItemType(itemType);
                                String kind = _jsonObject.optString("kind");
                                mChannels.setKind(kind);
                                String label_5 = _jsonObject.optString("label");
                                mChannels.setLabel(label_5);

                                String defaultTags = _jsonObject.optString("defaultTags");
                                if (!defaultTags.isEmpty()) {
                                    List<String> tags_1 = JSON.parseArray(defaultTags, String.class);
                                    mChannels.setDefaultTags(tags_1);
                                }
                                // Linear search through datalist_item; the first item whose name
                                // matches wins, so the cost is channels times items per thing.
                                if (mChannels.getUid() != null) {
                                    String currentItem = RegexUtils.getReplaceAll(mChannels.getUid(), ":", "_");
                                    for (int w = 0; w < datalist_item.size(); w++) {
                                        if (currentItem.equals(datalist_item.get(w).getName())) {
                                            mChannels.setItems(datalist_item.get(w));
                                            break;
                                        }
                                    }
                                }
                                // Only channels paired with an item are kept in the thing's list.
                                // For an unmatched channel "a:b:c", updateLink("a_b_c", "a:b:c")
                                // is sent instead. Each such call later reports its own
                                // INT_UPDATE_LINK_RESLUT message, separately from this list.
                                if (mChannels.getItems() != null)
                                    mListChannels.add(mChannels);
                                else {
                                    updateLink(mChannels.getUid().replace(":", "_"), mChannels.getUid());
                                }
                            }
                            _item.setChannels(mListChannels);
                        }

                        datalist.add(_item);
                    }

                    // First sorts by UID in descending order. Collections.sort is stable, so the
                    // following sort with ThingComparable keeps this descending UID order among
                    // things it ranks as equal.
                    Collections.sort(datalist, new Comparator<ThingListBean>() {
                        @Override
                        public int compare(ThingListBean o1, ThingListBean o2) {
                            return o2.getUID().compareTo(o1.getUID());
                        }
                    });  //排序 倒序

                    Collections.sort(datalist, new ThingComparable());//排序

                    // Reported only when every thing and channel parsed; a JSONException from any
                    // getJSONObject aborts the whole list.
                    mListener.onModulelEventMessage(0, INT_GET_THINGS_LIST_RESLUT, datalist);
                } catch (JSONException e) {
                    mListener.onModulelEventMessage(1, INT_GET_THINGS_LIST_RESLUT, e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    //更新link item <--->channel
    public void updateLink(final String itemName, final String channelUID) {
        // Sends a PUT to links/{itemName}/{channelUID} and also puts both names in the JSON body.
        // On success it reports itemName under INT_UPDATE_LINK_RESLUT.
        String url = "https://cloud.example/rest/links/" + itemName + "/" + channelUID;
        Request.Builder request = new Request.Builder();
        // This local named JSON hides the fastjson JSON import inside this method.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("itemName", itemName);//item名
            jsonObj.put("channelUID", channelUID);//channel名
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put(RequestBody.create(JSON, jsonObj.toString()));
        new ProgressDialogHelper().okHttp(request, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String errorMsg) {
                mListener.onModulelEventMessage(1, INT_UPDATE_LINK_RESLUT, errorMsg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseStr = null;
                try {
                    // A failed body read is reported as status 1 with the exception message.
                    responseStr = response.body().string();
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_LINK_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("updateItem", responseStr);
                // Success is judged by an empty body: status 0 carries itemName, while any
                // non-empty body is treated as error text and passed on.
                if (StringUtils.null2Length0(responseStr).isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_UPDATE_LINK_RESLUT, itemName);
                } else {
                    mListener.onModulelEventMessage(1, INT_UPDATE_LINK_RESLUT, responseStr);
                }
            }
        });
    }

    //获取规则列表
    public void getRuleList() {
        // Loads the rule list; fastjson maps the array straight to Rule beans, which are copied
        // into a LinkedList and reported under INT_GET_RULES_LIST_RESLUT.
        Request.Builder request = new Request.Builder();
        request.get();

        new ProgressDialogHelper().okHttp(request, "https://cloud.example/rest/rules/", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String error_msg) {
                mListener.onModulelEventMessage(1, INT_GET_RULES_LIST_RESLUT, error_msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LinkedList<Rule> datalist_ruleBean = null;
                String l_url = null;
                // One catch covers both the body read and the fastjson parse, so any failure in
                // either ends here.
                try {
                    l_url = response.body().string();
                    List<Rule> jsonArray_rules = com.alibaba.fastjson.JSONArray.parseArray(l_url, Rule.class);
                    datalist_ruleBean = new LinkedList<>(jsonArray_rules);
                } catch (Exception e) {
                    // Unlike the item and thing lists, a non-offline failure reports the exception
                    // message, not the raw body.
                    if ("openHAB is offline".equals(StringUtils.null2Length0(l_url))) {
                        mListener.onModulelEventMessage(1, INT_GET_RULES_LIST_RESLUT, "网关已经离线");
                    } else {
                        mListener.onModulelEventMessage(1, INT_GET_RULES_LIST_RESLUT, e.getMessage());
                    }
                    e.printStackTrace();
                    return;
                }

                mListener.onModulelEventMessage(0, INT_GET_RULES_LIST_RESLUT, datalist_ruleBean);
            }
        });
    }
}
