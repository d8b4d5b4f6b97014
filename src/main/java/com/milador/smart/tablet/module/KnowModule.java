/*
 * Sends item requests to a REST endpoint and reports each outcome to one ModuleEventListener.
 * updateItem posts a plain-text state, updateItemData puts a whole ItemsListBean as JSON, and
 * getItems fetches items and keeps only those matching a name. Each method fills an OkHttp
 * Request.Builder and hands it, with the URL, to ProgressDialogHelper.okHttp. Its callback then
 * calls onModulelEventMessage with 0 for success or 1 for failure, one of the three result codes,
 * and a payload. setListener must be called before any reply arrives, because every callback uses
 * mListener. In all three methods, a body exactly equal to the offline text becomes a
 * gateway-offline failure.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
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
 * Describe：设备Item模块
 */
public class KnowModule extends Module{
    private static final String TAG = "LoginModule";
    /**
     * The three result codes are the listener's second argument and tell it which of this module's
     * requests a message answers.
     */
    public static final int INT_UPDATE_ITEM_RESLUT = 1;//更新单部设备数据
    public static final int INT_UPDATE_ITEM_DATA_RESLUT = 2;
    public static final int INT_GET_ITEM_LIST_RESLUT = 3;//获取单部设备的数据
    private Context mContext;
    private ModuleEventListener mListener;

    public KnowModule(Context context) {
        mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        mListener = listener;
    }
    /**
     *Describe：更新Item的状态
     */
    public void updateItem(final String itemID, String data) {
        // itemID is appended to the path unchanged, so it must already be valid as a single URL
        // path segment.
        final String url = "https://api.example/rest/items/"+itemID;
        final Request.Builder bulid = new Request.Builder();
        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("text/plain;charset=utf-8");
        // The data string itself is the request body, sent as text/plain rather than JSON.
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN,data);
        bulid.post(body);
        final ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(bulid, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String error) {
                // Transport failures pass the helper's error text with status 1.
                mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT, error);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String json = null;
                try {
                    // An OkHttp body can be read only once, so the text is kept in json for every
                    // check below.
                    json = response.body().string();
                    // null2Length0 turns null into an empty string so equals never sees null; only
                    // an exact match of the offline text is caught, not one with extra characters.
                    if("openHAB is offline".equals(StringUtils.null2Length0(json))){
                        mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT,"网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("updateItem",data);
                // For this call an empty body means success and the listener gets status 0 with
                // the itemID, while any non-empty body is passed on as the failure text.
                if (!"".equals(StringUtils.null2Length0(json))) {//更新失败
                    mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT,json);
                } else {//更新成功
                    mListener.onModulelEventMessage(0, INT_UPDATE_ITEM_RESLUT, itemID);
                }
            }
        });

    }
    /**
     *Describe：更新Item的类型和意义
     */
    public void updateItemData(final ItemsListBean itemsListBean) {
        // The bean's name forms the path, and fastjson serializes the same bean as the PUT body.
        final String url = "https://api.example/rest/items/"+itemsListBean.getName();
        final Request.Builder bulid = new Request.Builder();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        final String data = JSON.toJSONString(itemsListBean);
        RequestBody body = RequestBody.create(mediaType,data);
        bulid.put(body);
        final ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(bulid, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String error) {
                mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_DATA_RESLUT, error);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String json = null;
                try {
                    json = response.body().string();
                    if("openHAB is offline".equals(StringUtils.null2Length0(json))){
                        mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_DATA_RESLUT,"网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_DATA_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e(TAG,data);
                // Unlike updateItem, a non-empty body is the success case here and is parsed back
                // into a bean; an empty body is reported as a failure carrying the empty string.
                if (!"".equals(StringUtils.null2Length0(json))) {
                    // This local shadows the parameter, so the listener receives the bean rebuilt
                    // from the server reply, not the one that was sent.
                    ItemsListBean itemsListBean = null;
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        itemsListBean = new ItemsListBean();
                        itemsListBean.setLink(jsonObject.optString("link"));
                        itemsListBean.setState(jsonObject.optString("state"));
                        itemsListBean.setEditable(jsonObject.optBoolean("editable"));
                        itemsListBean.setType(jsonObject.optString("type"));
                        itemsListBean.setName(jsonObject.optString("name"));
                        itemsListBean.setLabel(jsonObject.optString("label"));
                        itemsListBean.setCategory(jsonObject.optString("category"));
                        // optString returns a JSON array's text, for example ["g1","g2"], which
                        // fastjson parses into a two-element list; a missing key gives an empty
                        // string and leaves the list unset.
                        String groupNames = jsonObject.optString("groupNames");
                        if (!groupNames.isEmpty()){itemsListBean.setGroupNames(JSON.parseArray(groupNames,String.class));}
                        String tags = jsonObject.optString("tags");
                        if (!tags.isEmpty()) { itemsListBean.setTags(JSON.parseArray(tags,String.class)); }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not a JSON object reports the parser's message as the
                        // failure.
                        mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_DATA_RESLUT, e.getMessage());
                        return;
                    }
                    mListener.onModulelEventMessage(0, INT_UPDATE_ITEM_DATA_RESLUT, itemsListBean);
                } else {
                    mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_DATA_RESLUT, json);
                }
            }
        });

    }
    /**
     *Describe：获取单部设备的状态
     */
    public void getItems(final String itemID) {
        // recursive and name travel as query parameters, and itemID is inserted without encoding.
        final String url = "https://api.example/rest/items?recursive=false&name="+itemID;
        final Request.Builder bulid = new Request.Builder();
        bulid.get();
        final ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(bulid, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String error) {
                mListener.onModulelEventMessage(1, INT_GET_ITEM_LIST_RESLUT, error);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only items whose name equals itemID are added. The list can end up empty, and an
                // empty list is still reported as success.
                List<ItemsListBean> list = new ArrayList<ItemsListBean>();
                String json = null;
                JSONArray jsonArray;
                try {
                    json = response.body().string();
                    if("openHAB is offline".equals(StringUtils.null2Length0(json))){
                        mListener.onModulelEventMessage(1, INT_GET_ITEM_LIST_RESLUT,"网关已经离线");
                        return;
                    }
                    // A body that is not a JSON array, such as a plain error text, throws here and
                    // goes to the catch below.
                    jsonArray = new JSONArray(json);
                } catch (Exception e) {
                    if("openHAB is offline".equals(StringUtils.null2Length0(json))){
                        mListener.onModulelEventMessage(1, INT_GET_ITEM_LIST_RESLUT,"网关已经离线");
                    }else {
                        // json still holds the raw body, or null if reading it threw, and that
                        // value goes to the listener as the failure text.
                        mListener.onModulelEventMessage(1, INT_GET_ITEM_LIST_RESLUT, json);
                    }
                    e.printStackTrace();
                    return;
                }
                try {
                    // Example: with itemID "Lamp" and a reply array named Lamp, Fan, Lamp, two
                    // beans reach the list; the Fan bean is built but dropped.
                    for(int i=0;i<jsonArray.length();i++){
                        ItemsListBean itemsListBean = new ItemsListBean();

                        // getJSONObject throws JSONException for an element that is not an object,
                        // which abandons the whole list and reports a failure.
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        itemsListBean.setLink(jsonObject.optString("link"));
                        itemsListBean.setState(jsonObject.optString("state"));
                        itemsListBean.setEditable(jsonObject.optBoolean("editable"));
                        itemsListBean.setType(jsonObject.optString("type"));
                        itemsListBean.setName(jsonObject.optString("name"));
                        if(jsonObject.optString("name").equals(itemID)) {
                            itemsListBean.setLabel(jsonObject.optString("label"));
                            itemsListBean.setCategory(jsonObject.optString("category"));
                            itemsListBean.setGroupType(jsonObject.optString("groupType"));
                            String groupNames = jsonObject.optString("groupNames");
                            if (!groupNames.isEmpty()){itemsListBean.setGroupNames(JSON.parseArray(groupNames,String.class));}
                            // stateDescription is optional. When it is present, absent numbers
                            // default to 0, and optInt truncates fractions, so a step of 0.5
                            // becomes 0.
                            JSONObject state = jsonObject.optJSONObject("stateDescription");
                            if(state!=null){
                                StateDescription stateDescription = new StateDescription();
                                stateDescription.setMaximum(state.optInt("maximum",0));
                                stateDescription.setMinimum(state.optInt("minimum",0));
                                stateDescription.setStep(state.optInt("step",0));
                                stateDescription.setPattern(state.optString("pattern"));
                                stateDescription.setReadOnly(state.optBoolean("readOnly"));
                                String options = state.optString("options");
                                // options uses the same JSON-text-to-list parsing as groupNames
                                // and tags.
                                if (!options.isEmpty()){stateDescription.setOptions(JSON.parseArray(options,String.class));}
                                itemsListBean.setStateDescription(stateDescription);

                            }
                            String tags = jsonObject.optString("tags");
                            if (!tags.isEmpty()) { itemsListBean.setTags(JSON.parseArray(tags,String.class)); }
                            list.add(itemsListBean);
                        }

                    }
                    // Status 0 and the filtered list are sent once, after every element has been
                    // read.
                    mListener.onModulelEventMessage(0,INT_GET_ITEM_LIST_RESLUT,list);
                } catch (JSONException e) {
                    mListener.onModulelEventMessage(1, INT_GET_ITEM_LIST_RESLUT, e.getMessage());
                    e.printStackTrace();
                }
            }
        });

    }
}
