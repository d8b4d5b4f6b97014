/*
 * Loads the list of scene group items and handles deleting an item and enabling or disabling a
 * rule against the same cloud REST service. Every request goes through
 * ProgressDialogHelper.okHttp, and each outcome is reported as one onModulelEventMessage call on
 * the listener from setListener. The first argument is 0 for success and 1 for failure, and the
 * second is a result code declared below. The list request parses the JSON array itself and keeps
 * only items whose name contains SceneGroup. Delete and enable treat an empty reply body as
 * success.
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

public class GarrisonAreaModule extends Module {
    private static final String TAG = "AreaModule";
    private Context mContext;
    private ModuleEventListener mListener;
    /**
     * Result codes sent as the second listener argument; INT_USE_RULE_RESLUT has the same value as
     * the code in GarrisonAreaDetailModule.
     */
    public static final int INT_GET_ITEMS_LIST_RESLUT=9;
    public static final int INT_DELETE_ITEM_RESLUT =10;
    public static final int INT_USE_RULE_RESLUT=17;

    public GarrisonAreaModule(Context context) {
        this.mContext = context;
    }

    /**
     * This must be set before any request, because every callback calls mListener without checking
     * it.
     */
    public void setListener(ModuleEventListener listener) {
        this.mListener = listener;
    }


    /**
     * 获取名称包含SceneGroup的Item列表
     */
    public void getGarrisonAreaList() {
        Request.Builder builder = new Request.Builder();
        builder.get();
        // All items are fetched in one GET with recursive=false, and the filtering is done on the
        // client below.
        new ProgressDialogHelper().okHttp(builder, "https://cloud.vendor.example/rest/items?recursive=false", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onResponse(Call call, Response response) {
                String ret=null;
                List<ItemsListBean> list=new ArrayList<>();
                JSONArray array;
                try {
                    ret = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(ret))){
                        mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT,"网关已经离线");
                        return;
                    }
                    // Parsing inside this try sends a body that is not a JSON array into the catch
                    // below, together with read errors.
                    array=new JSONArray(ret);
                } catch (Exception e) {
                    if ("openHAB is offline".equals(StringUtils.null2Length0(ret))){
                        mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT,"网关已经离线");
                    }else{
                        mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT,ret);
                    }
                    e.printStackTrace();
                    return;
                }
                try {
                    for (int i = 0; i < array.length(); i++) {
                        ItemsListBean bean=new ItemsListBean();
                        JSONObject jsonObject=array.getJSONObject(i);
                        // Only names containing SceneGroup become beans; it is a case-sensitive
                        // substring test, so LivingSceneGroup1 matches and scenegroup does not.
                        if(StringUtils.null2Length0(jsonObject.optString("name") ).contains("SceneGroup")){
                            bean.setLink(jsonObject.optString("link"));
                            bean.setState(jsonObject.optString("state"));
                            bean.setEditable(jsonObject.optBoolean("editable"));
                            bean.setType(jsonObject.optString("type"));
                            bean.setName(jsonObject.optString("name"));
                            bean.setLabel(jsonObject.optString("label"));
                            bean.setCategory(jsonObject.optString("category"));
                            bean.setGroupType(jsonObject.optString("groupType"));
                            String groupNames = jsonObject.optString("groupNames");
                            if(!groupNames.isEmpty()){
                                bean.setGroupNames(JSON.parseArray(groupNames,String.class));
                            }

                            // stateDescription is optional; when it is absent the bean's field is
                            // left unset instead of holding zeros.
                            JSONObject StateDescription = jsonObject.optJSONObject("stateDescription");
                            if(StateDescription != null){
                                StateDescription stateDescription=new StateDescription();
                                // optInt uses 0 for missing keys and truncates decimals, so a step
                                // of 0.5 becomes 0 and a maximum of 100.0 becomes 100.
                                stateDescription.setMaximum(StateDescription.optInt("maximum",0) );
                                stateDescription.setMinimum(StateDescription.optInt("minimum",0));
                                stateDescription.setStep(StateDescription.optInt("step",0));
                                stateDescription.setPattern(StateDescription.optString("pattern"));
                                stateDescription.setReadOnly(StateDescription.optBoolean("readOnly"));
                                String options = StateDescription.optString("options");
                                if(!options.isEmpty()){
                                    stateDescription.setOptions(JSON.parseArray(options, String.class));
                                }
                                bean.setStateDescription(stateDescription);
                            }
                            String tags = jsonObject.optString("tags");
                            if(!tags.isEmpty()){
                                bean.setTags(JSON.parseArray(tags, String.class));
                            }
                            list.add(bean);
                        }
                    }
                    // The list is delivered even when it is empty, e.g. when no item name contains
                    // SceneGroup; that still counts as success.
                    mListener.onModulelEventMessage(0, INT_GET_ITEMS_LIST_RESLUT, list);
                } catch (JSONException e) {
                    mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT,e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT,msg);
            }
        });
    }

    /**
     *
     * 删除Item
     */
    public void deleteItem(final ItemsListBean itemsListBean){
        // The item's name becomes the path segment of a body-less DELETE.
        String url = "https://cloud.vendor.example/rest/items/" + itemsListBean.getName();
        Request.Builder builder = new Request.Builder();
        builder.delete();
        new ProgressDialogHelper().okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onResponse(Call call, Response response) {
                String ret=null;
                try {
                    ret = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(ret))){
                        mListener.onModulelEventMessage(1, INT_DELETE_ITEM_RESLUT,"网关已经离线");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DELETE_ITEM_RESLUT,e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e(TAG, ""+ret);
                // An empty body means the item was deleted, and the listener receives its name;
                // any text is reported as the failure message.
                if (StringUtils.null2Length0(ret).isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_DELETE_ITEM_RESLUT,itemsListBean.getName());
                } else {
                    mListener.onModulelEventMessage(1, INT_DELETE_ITEM_RESLUT,ret);
                }
            }

            @Override
            public void onFailure(Call call, IOException e, String msg) {
                mListener.onModulelEventMessage(1, INT_DELETE_ITEM_RESLUT,msg);
            }
        });
    }


    /**
     * 设置规则的启用状态
     */
    public void enableRule(String ruleUID,String bool){
        // Posts bool as plain text to the rule's enable resource, e.g. "true" to switch the rule
        // on.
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
                // Success is again an empty body, reported with ruleUID; any other reply text
                // becomes the failure message.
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
