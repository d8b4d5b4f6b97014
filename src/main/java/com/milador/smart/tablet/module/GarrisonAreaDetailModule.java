/*
 * Wraps the cloud REST calls made from the area detail screen: it updates an item, removes or adds
 * an item tag, and switches a rule on or off. Each public method builds an OkHttp request, hands
 * it with its URL to ProgressDialogHelper.okHttp, and turns the reply into one
 * onModulelEventMessage call on the listener set through setListener. The first argument is 0 for
 * success and 1 for failure, and the second is one of the result codes declared below. Only
 * updateItem expects a body in return; the tag and rule calls treat an empty body as success.
 */
package com.milador.smart.tablet.module;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.util.ProgressDialogHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GarrisonAreaDetailModule extends Module {
    private static final String TAG = "AreaModule";
    private Context mContext;
    private ModuleEventListener mListener;
    /**
     * These result codes let a single listener tell which request is answering; each method below
     * reports only under its own code.
     */
    public static final int INT_GET_RULE_LIST_RESLUT=3;
    public static final int INT_UPDATE_ITEM_RESLUT=4;
    public static final int INT_DEL_TAGS_RESLUT=15;
    public static final int INT_ADD_TAGS_RESLUT=16;
    public static final int INT_USE_RULE_RESLUT=17;

    public GarrisonAreaDetailModule(Context context) {
        this.mContext = context;
    }

    /**
     * Set this before issuing any request, since every callback below calls mListener directly.
     */
    public void setListener(ModuleEventListener listener) {
        this.mListener = listener;
    }

    /**
     * 更新Item
     *
     * @param itemsListBean PUT /rest/items/{itemname}
     */
    public void updateItem(ItemsListBean itemsListBean){
        // The item name becomes the last path segment, so a bean named Lamp1 targets the items
        // resource Lamp1; fastjson then serializes the whole bean as the PUT body.
        String url = "https://cloud.vendor.example/rest/items/" + itemsListBean.getName();
        Request.Builder builder = new Request.Builder();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        final String json =JSON.toJSONString(itemsListBean);
        builder.put(RequestBody.create(mediaType, json));
        // ProgressDialogHelper.okHttp sends the request and reports back through onResponse or
        // onFailure; json is final so the callback can log it.
        new ProgressDialogHelper().okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onResponse(Call call, Response response) {
                String ret=null;
                try {
                    // The body is read once into ret and the HTTP status is never looked at, so
                    // success or failure is decided only from this text.
                    ret = response.body().string();
                    // A body equal to the gateway's offline notice is reported as a failure
                    // carrying a fixed offline message, and it is not parsed.
                    if ("openHAB is offline".equals(StringUtils.null2Length0(ret))){
                        mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT,"网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT,e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e(TAG, ""+json);
                // For an update a non-empty body is the expected answer and is parsed back into a
                // fresh bean; an empty body is reported as a failure with ret as the message.
                if (!StringUtils.null2Length0(ret).isEmpty()) {
                    ItemsListBean mItemsListBean = null;
                    try {
                        JSONObject jsonObject=new JSONObject(ret);
                        mItemsListBean = new ItemsListBean();
                        mItemsListBean.setLink(jsonObject.optString("link"));
                        mItemsListBean.setState(jsonObject.optString("state"));
                        mItemsListBean.setEditable(jsonObject.optBoolean("editable"));
                        mItemsListBean.setType(jsonObject.optString("type"));
                        mItemsListBean.setName(jsonObject.optString("name"));
                        mItemsListBean.setLabel(jsonObject.optString("label"));
                        mItemsListBean.setCategory(jsonObject.optString("category"));
                        // optString on a JSON array returns its JSON text, e.g.
                        // ["Living","Kitchen"], which fastjson turns into a List<String>; a
                        // missing key gives an empty string and leaves the list unset.
                        String groupNames = jsonObject.optString("groupNames");
                        if(!groupNames.isEmpty()){
                            mItemsListBean.setGroupNames( JSON.parseArray(groupNames,String.class) );
                        }
                        String tags = jsonObject.optString("tags");
                        if(!tags.isEmpty()){
                            mItemsListBean.setTags(JSON.parseArray(tags, String.class));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT,ret);
                        return;
                    }
                    // The listener receives the bean rebuilt from the server's reply, not the bean
                    // that was sent.
                    mListener.onModulelEventMessage(0, INT_UPDATE_ITEM_RESLUT,mItemsListBean);
                } else {
                    mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT,ret);
                }
            }

            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_UPDATE_ITEM_RESLUT,msg);
            }
        });
    }


    /**
     * 删除Item的标签
     */
    public void remuveTags(String itemName,String tag){
        // Both values go straight into the path, e.g. item Lamp1 and tag Light give
        // items/Lamp1/tags/Light, sent as a DELETE with no body.
        String url = "https://cloud.vendor.example/rest/items/" + itemName+"/tags/"+tag;
        Request.Builder builder = new Request.Builder();
        builder.delete();
        new ProgressDialogHelper().okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onResponse(Call call, Response response) {
                String ret=null;
                try {
                    ret = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(ret))){
                        mListener.onModulelEventMessage(1, INT_DEL_TAGS_RESLUT,"网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DEL_TAGS_RESLUT,e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("remuveTags", tag);
                // Here the rule is the reverse of updateItem: an empty body means the tag was
                // removed and the listener gets itemName back; any text at all is passed on as the
                // error.
                if (StringUtils.null2Length0(ret).isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_DEL_TAGS_RESLUT,itemName);
                } else {
                    mListener.onModulelEventMessage(1, INT_DEL_TAGS_RESLUT,ret);
                }
            }
            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_DEL_TAGS_RESLUT,msg);
            }
        });
    }

    /**
     * 为Item添加标签
     */
    public void addTags(String itemName,String tag){
        // The tag travels in the path just as in remuveTags; the method differs only in using PUT
        // with a small JSON body.
        String url = "https://cloud.vendor.example/rest/items/" + itemName+"/tags/"+tag;
        Request.Builder builder = new Request.Builder();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The body repeats itemName and tag; if a put throws, the exception is only printed and
        // whatever was added so far is still sent.
        JSONObject json=new JSONObject();
        try {
            json.put("itemname",itemName);
            json.put("tag",tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        builder.put(RequestBody.create(mediaType, json.toString()));
        new ProgressDialogHelper().okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onResponse(Call call, Response response) {
                String ret=null;
                try {
                    ret = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(ret))){
                        mListener.onModulelEventMessage(1, INT_ADD_TAGS_RESLUT,"网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_ADD_TAGS_RESLUT,e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("addTags", tag);
                // An empty body again signals success, reported with itemName; any returned text
                // is treated as the failure message.
                if (StringUtils.null2Length0(ret).isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_ADD_TAGS_RESLUT,itemName);
                } else {
                    mListener.onModulelEventMessage(1, INT_ADD_TAGS_RESLUT,ret);
                }
            }

            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_ADD_TAGS_RESLUT,msg);
            }
        });
    }

    /**
     * 设置规则的启用状态
     */
    public void enableRule(String ruleUID,String bool){
        // The new state is posted as plain text exactly as given, e.g. bool "false" sent to the
        // enable resource of ruleUID.
        String url = "https://cloud.vendor.example/rest/rules/" + ruleUID+"/enable";
        Request.Builder builder = new Request.Builder();
        okhttp3.MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
        builder.post(RequestBody.create(mediaType, bool));
        new ProgressDialogHelper().okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onResponse(Call call, Response response) {
                String ret=null;
                try {
                    ret = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(ret))){
                        mListener.onModulelEventMessage(1, INT_USE_RULE_RESLUT,"网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_USE_RULE_RESLUT,e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e("runningItem", ruleUID);
                // An empty body means the change was accepted and the listener gets ruleUID back.
                // The code 17 has the same value as the one GarrisonAreaModule uses for its copy
                // of this call.
                if (StringUtils.null2Length0(ret).isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_USE_RULE_RESLUT,ruleUID);
                } else {
                    mListener.onModulelEventMessage(1, INT_USE_RULE_RESLUT,ret);
                }
            }

            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_USE_RULE_RESLUT,msg);
            }
        });
    }

}
