/*
 * Sends item changes to the gateway's items REST endpoint: a plain-text post, a full JSON update,
 * and a delete. Each method builds an OkHttp request for items/{name}, runs it through
 * ProgressDialogHelper.okHttp and reports the outcome through an onModulelEventMessage call. That
 * call carries 0 for success or 1 for failure, one of this class's result-code constants, and a
 * payload. A reply body equal to the gateway's offline text is turned into a Chinese "gateway
 * offline" message before any other handling. Every callback shares the listener, so setListener
 * must be called before any request.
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

public class ThingModule extends Module{

    /**
     * Result codes sent as the listener's second argument to tell the requests apart. Their values
     * 1 to 4 stay clear of SceneModule's 11 to 14.
     */
    public static final int INT_UPDATE_ITEM_RESLUT = 1;

    public static final int INT_UPDATE_ITEM_DATA_RESLUT = 2;

    public static final int INT_DEL_ITEM_RESLUT     = 3;

    public static final int INT_GET_ITEM_LIST_RESLUT     = 4;

    /**
     * Log tag used by updateItemData and deleteItem.
     */
    private static final String TAG                 = "LoginModule";
    private Context mContext;
    private ModuleEventListener mListener;

    public ThingModule(Context mContext) {
        this.mContext = mContext;
    }

    public void setListener(ModuleEventListener pListener) {
        this.mListener = pListener;
    }


    /**
     * Posts onlineState as plain text to items/{msg}. An empty reply is success with msg as
     * payload; any other reply is a failure carrying the body.
     */
    public void updateItem(final String msg , final String onlineState) {

        String url = "https://iot-gateway.example/rest/items/"+msg;


        Request.Builder builder = new Request.Builder();
        MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, onlineState);

        builder.post(body);
        ProgressDialogHelper okHttp = new ProgressDialogHelper();
        okHttp.okHttp(builder, "https://iot-gateway.example/rest/items/"+msg, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String context) {
                mListener.onModulelEventMessage(1,INT_UPDATE_ITEM_RESLUT,context);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result = null;
                try {
                    result = response.body().string();
                    if("openHAB is offline".equals(StringUtils.null2Length0(result))){
                        mListener.onModulelEventMessage(1,INT_UPDATE_ITEM_RESLUT,"网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1,INT_UPDATE_ITEM_RESLUT,e.getMessage());
                    e.printStackTrace();
                    return;
                }

                Log.e("updateItem", onlineState );
                if(StringUtils.null2Length0(result).isEmpty()){
                    mListener.onModulelEventMessage(0,INT_UPDATE_ITEM_RESLUT,msg);
                }else{
                    mListener.onModulelEventMessage(1,INT_UPDATE_ITEM_RESLUT,result);
                }


            }
        });

    }


    /**
     * Sends the whole item with a PUT of the bean serialised by fastjson. A new ItemsListBean is
     * then built from the reply instead of reusing the argument.
     */
    public void updateItemData(final ItemsListBean pItemsListBean) {

        String url = "https://iot-gateway.example/rest/items/"+pItemsListBean.getName();


        Request.Builder builder = new Request.Builder();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        final String json = JSON.toJSONString(pItemsListBean);
        RequestBody body = RequestBody.create(mediaType, json);
        builder.put(body);
        ProgressDialogHelper okHttp = new ProgressDialogHelper();
        okHttp.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String context) {
                mListener.onModulelEventMessage(1,INT_UPDATE_ITEM_DATA_RESLUT,context);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result = null;
                try {
                    result = response.body().string();
                    if("openHAB is offline".equals(StringUtils.null2Length0(result))){
                        mListener.onModulelEventMessage(1,INT_UPDATE_ITEM_DATA_RESLUT,"网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1,INT_UPDATE_ITEM_DATA_RESLUT,e.getMessage());
                    e.printStackTrace();
                    return;
                }

                Log.e(TAG, json);

                ItemsListBean itemsListBean=null;
                // Here the rule is the reverse of the other methods: a non-empty reply must be the
                // item's JSON, and an empty reply is a failure whose payload is the body as read.
                if(!StringUtils.null2Length0(result).isEmpty()) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        itemsListBean = new ItemsListBean();

                        // optString and optBoolean return "" or false for missing keys instead of
                        // throwing, so only a body that is not a JSON object reaches the catch
                        // below.
                        itemsListBean.setLink(jsonObject.optString("link"));
                        itemsListBean.setState(jsonObject.optString("state"));
                        itemsListBean.setEditable(jsonObject.optBoolean("editable"));
                        itemsListBean.setType(jsonObject.optString("type"));
                        itemsListBean.setName(jsonObject.optString("name"));
                        itemsListBean.setLabel(jsonObject.optString("label"));
                        itemsListBean.setCategory(jsonObject.optString("category"));
                        // optString returns a nested array as its JSON text, and fastjson parses
                        // that text into a list. Example: "groupNames":["Kitchen","Lights"] gives
                        // the text ["Kitchen","Lights"] and a two-element list. A missing key
                        // gives "", and the setter is skipped.
                        String groupNames = jsonObject.optString("groupNames");

                        if (!groupNames.isEmpty()){
                            itemsListBean.setGroupNames(JSON.parseArray(groupNames, String.class));
                        }

                        // Tags are handled the same way as groupNames: when the key is missing,
                        // setTags is not called.
                        String tags = jsonObject.optString("tags");
                        if (!tags.isEmpty()){
                            itemsListBean.setTags(JSON.parseArray(tags, String.class));
                        }

                    }catch (JSONException e){
                        // A body that is not JSON is forwarded unchanged as the failure payload.
                        mListener.onModulelEventMessage(1,INT_UPDATE_ITEM_DATA_RESLUT,result);
                        e.printStackTrace();
                        return;
                    }

                    mListener.onModulelEventMessage(0,INT_UPDATE_ITEM_DATA_RESLUT,itemsListBean);
                }else{
                    mListener.onModulelEventMessage(1,INT_UPDATE_ITEM_DATA_RESLUT,result);
                }

            }
        });

    }


    /**
     * Deletes items/{name} with an HTTP DELETE. An empty reply is success, and the payload is the
     * same item name the caller passed in.
     */
    public void deleteItem(final ItemsListBean itemsListBean) {
        String url = "https://iot-gateway.example/rest/items/"+itemsListBean.getName();

        Request.Builder builder = new Request.Builder();
        builder.delete();

        ProgressDialogHelper okHttp = new ProgressDialogHelper();
        okHttp.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String context) {
                mListener.onModulelEventMessage(1,INT_DEL_ITEM_RESLUT,context);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result = null;
                try {
                    result = response.body().string();
                    if("openHAB is offline".equals(StringUtils.null2Length0(result))){
                        mListener.onModulelEventMessage(1,INT_DEL_ITEM_RESLUT,"网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1,INT_DEL_ITEM_RESLUT,e.getMessage());
                    e.printStackTrace();
                    return;
                }

                // String concatenation turns a null result into the text "null", so Log.e always
                // gets a non-null message.
                Log.e(TAG, result+"");

                if(StringUtils.null2Length0(result).isEmpty()){
                    mListener.onModulelEventMessage(0,INT_DEL_ITEM_RESLUT,itemsListBean.getName());

                }else{
                    mListener.onModulelEventMessage(1,INT_DEL_ITEM_RESLUT,result);

                }
            }
        });
    }

}
