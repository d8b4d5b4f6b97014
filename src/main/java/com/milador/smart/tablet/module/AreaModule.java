/*
 * Fetches the gateway's item list and deletes single items over HTTP, reporting each outcome to
 * one listener. Each public method builds an OkHttp request and hands it, with a URL and a
 * callback, to ProgressDialogHelper. The callback reads the reply body and calls
 * onModulelEventMessage with a status, a result constant that names the request, and a payload.
 * Every call here sends status 0 with a result and 1 with error text. Every callback path uses
 * mListener, so setListener must be called before any request. The listing keeps only items whose
 * name contains AreaGroup.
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
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaModule extends Module {
    private static final String TAG = "AreaModule";

    /**
     * These are sent as the second listener argument so a shared listener can tell which request a
     * reply belongs to: 1 marks the list fetch and 2 the delete.
     */
    public static final int INT_GET_ITEMS_LIST_RESLUT = 1;
    public static final int INT_DELETE_ITEM_RESLUT = 2;

    private Context mContext;
    private ModuleEventListener mListener;

    public AreaModule(Context context) {
        this.mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        this.mListener = listener;
    }

    /**
     * Issues a GET for the top-level items only (recursive=false) and returns at once. The answer
     * arrives later through the listener, either as a List of ItemsListBean or as a failure
     * message.
     */
    public void getItemsAreaList() {
        Request.Builder builder = new Request.Builder();
        builder.get();
        ProgressDialogHelper pdh = new ProgressDialogHelper();
        pdh.okHttp(builder, "https://cloud.vendor.example/rest/items?recursive=false", new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT, message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String string = null;
                ItemsListBean bean;
                List<ItemsListBean> item = new ArrayList<>();
                try {

                    JSONObject obj = null;
                    JSONArray Json;
                    try {
                        string = response.body().string();
                        // The gateway can answer with this fixed plain-text body instead of JSON.
                        // It is caught before parsing and reported as a failure carrying a fixed
                        // message. null2Length0 turns a null body into an empty string before the
                        // comparison.
                        if ("openHAB is offline".equals(StringUtils.null2Length0(string))) {
                            mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT, "\u7f51\u5173\u5df2\u7ecf\u79bb\u7ebf");
                            return;
                        }
                        // A body that is not a JSON array, including an empty or null one, ends in
                        // the catch. It is then reported to the listener as a failure.
                        Json = new JSONArray(string);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT, e.getMessage());
                        return;
                    }

                    // getJSONObject throws JSONException when an element is not an object. The
                    // outer catch then reports a failure, and no partial list is sent.
                    for (int i = 0; i < Json.length(); i++) {
                        bean = new ItemsListBean();
                        obj = Json.getJSONObject(i);
                        String name = StringUtils.null2Length0(obj.optString("name"));
                        // Only area groups pass this filter. For example, Living_AreaGroup and
                        // AreaGroup2 are kept and Lamp1 is skipped. A reply with no matches still
                        // sends an empty list as a success.
                        if (name.contains("AreaGroup")) {
                            bean.setLink(obj.optString("link"));
                            bean.setState(obj.optString("state"));
                            bean.setEditable(obj.optBoolean("editable"));
                            bean.setType(obj.optString("type"));
                            bean.setName(obj.optString("name"));
                            bean.setLabel(obj.optString("label"));
                            bean.setCategory(obj.optString("category"));
                            bean.setGroupType(obj.optString("groupType"));
                            // optString on an array value returns its JSON text, such as
                            // ["g1","g2"], and fastjson parses that into a two-element list. A
                            // missing key gives an empty string, so groupNames stays unset.
                            String groupTypeNames = obj.optString("groupNames");
                            if (!groupTypeNames.isEmpty()) {
                                List<String> list1 = JSON.parseArray(groupTypeNames, String.class);
                                bean.setGroupNames(list1);
                            }

                            JSONObject stateDescribe = obj.optJSONObject("stateDescription");
                            if (stateDescribe != null) {
                                StateDescription sd = new StateDescription();
                                // Missing numeric fields default to 0. optInt truncates a
                                // fractional value, so a step of 0.5 becomes 0.
                                sd.setMaximum(stateDescribe.optInt("maximum", 0));
                                sd.setMinimum(stateDescribe.optInt("minimum", 0));
                                sd.setStep(stateDescribe.optInt("step", 0));
                                sd.setPattern(stateDescribe.optString("pattern"));
                                sd.setReadOnly(stateDescribe.optBoolean("readOnly"));
                                String option = stateDescribe.optString("options");
                                if (!option.isEmpty()) {
                                    List<String> list = JSON.parseArray(option, String.class);
                                    sd.setOptions(list);
                                }
                                bean.setStateDescription(sd);
                            }
                            // Tags are read the same way as groupNames: the array text is parsed
                            // into a list, and an absent key leaves the tags unset.
                            String uid = obj.optString("tags");
                            if (!uid.isEmpty()) {
                                List<String> uids = JSON.parseArray(uid, String.class);
                                bean.setTags(uids);
                            }
                            item.add(bean);
                        }
                    }
                    // This is reached only after every element has been read. The listener
                    // therefore gets either the whole filtered list or one error, never both.
                    mListener.onModulelEventMessage(0, INT_GET_ITEMS_LIST_RESLUT, item);
                } catch (JSONException e) {
                    mListener.onModulelEventMessage(1, INT_GET_ITEMS_LIST_RESLUT, e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a DELETE for the item named by getName(). The name is appended to the path as it is.
     */
    public void deleteItem(final ItemsListBean itemsListBean) {
        String url = "https://cloud.vendor.example/rest/items/" + itemsListBean.getName();
        Request.Builder builder = new Request.Builder();
        builder.delete();
        ProgressDialogHelper pdh = new ProgressDialogHelper();
        pdh.okHttp(builder, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String message) {
                mListener.onModulelEventMessage(1, INT_DELETE_ITEM_RESLUT, message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String string = null;
                try {
                    string = response.body().string();
                    if ("openHAB is offline".equals(StringUtils.null2Length0(string))) {
                        mListener.onModulelEventMessage(1, INT_DELETE_ITEM_RESLUT, "\u7f51\u5173\u5df2\u7ecf\u79bb\u7ebf");
                        return;
                    }
                } catch (IOException e) {
                    mListener.onModulelEventMessage(1, INT_DELETE_ITEM_RESLUT, e.getMessage());
                    e.printStackTrace();
                    return;
                }
                Log.e(TAG, string + "");
                // An empty reply body counts as success, and the deleted name is echoed back. For
                // example, deleting Lamp1 with an empty reply yields (0, 2, "Lamp1"). Any other
                // text is passed on as the failure message.
                if (StringUtils.null2Length0(string).isEmpty()) {
                    mListener.onModulelEventMessage(0, INT_DELETE_ITEM_RESLUT, itemsListBean.getName());
                } else {
                    mListener.onModulelEventMessage(1, INT_DELETE_ITEM_RESLUT, string);
                }
            }
        });
    }
}
