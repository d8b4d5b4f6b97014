/*
 * Fetches the device list for the subsystem id saved under the "smart_id" preference, then fills
 * in each device's status from the local thing table before publishing the list. Data moves from
 * an HTTP post, through a Gson round trip into DeviceItemViewData, onto GlobalExecutor for the
 * database read, and finally to the base class through dispatchLoadedList. HTTP errors go to
 * loadFail, and refresh simply repeats load.
 */
package com.milador.smart.tablet.model.bathroom;

import com.dorvivia.base.concurrent.ThreadExecutor;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseNonPagingModel;
import com.milador.mvvm.concurrent.GlobalExecutor;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.database.AppDatabase;
import com.milador.smart.tablet.database.bean.ThingBean;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BathroomProtectModel extends BaseNonPagingModel {

    private ElderHttpHelper httpHelper = null;

    /**
     * The null check always passes, because the field initializer has just set null. Every
     * instance therefore takes the shared ElderHttpHelper and passes itself to setModel on it.
     */
    public BathroomProtectModel(){
        if(httpHelper == null){
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    /**
     * 分发异步返回的缓存数据
     * @param dataViewList
     */
    protected void dispatchCachedList(List<DeviceItemViewData> dataViewList){
        // Calls the superclass directly, because the notifyCacheData override below forwards here
        // and calling it would recurse without end.
        super.notifyCacheData(dataViewList);
    }

    /**
     * 分发异步返回的需要加载的数据
     * @param dataList
     */
    protected void dispatchLoadedList(List<DeviceItemViewData> dataList,boolean isEmpty){
        // Uses super.loadSuccess for the same reason: the overridden loadSuccess forwards to this
        // method.
        super.loadSuccess(dataList,isEmpty);
    }

    @Override
    protected void load() {
        // A missing preference yields 0, which is then sent as the subsystem id.
        int smart_id = BasePreferenceManager.getInstance(App.getInstance()).readInt("smart_id",0);
        List argList = new ArrayList();
        ArgsBean args = new ArgsBean(smart_id);
        argList.add(args);
        // The single ArgsBean becomes the positional argument of get_subsystem_device on the
        // fm.ai.subsystem model.
        RequestBody requestBody = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.ai.subsystem", "get_subsystem_device",argList);
        httpHelper.post("/web/dataset/cors_call_kw",requestBody,new ElderHttpHelper.HttpCallBackListener<List<Map<String,Object>>>(){

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg) {
                loadFail(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {
                List<Map<String,Object>> mapList = response.getResult();
                // Round-trips the untyped maps through a JSON string so Gson can bind them to
                // DeviceItemViewData objects.
                String jsonList = GsonUtil.GsonString(mapList);
                final List<DeviceItemViewData> list = GsonUtil.jsonToList(jsonList, DeviceItemViewData.class);
                // The database read runs on GlobalExecutor, and the merge and delivery happen in
                // onResult once it returns.
                GlobalExecutor.getInstance().submit(() -> AppDatabase.instance().getThingDao().getThings(),
                        new ThreadExecutor.OnResultListener<List<ThingBean>>() {
                    @Override
                    public void onResult(List<ThingBean> result) {
                        // With a null query result no status is merged, and the server list is
                        // delivered with isEmpty forced to true whatever its size.
                        if(result == null){
                            dispatchLoadedList(list,true);
                        }else {
                            // For each server item, the first bean with an equal uid supplies the
                            // status and the break ends the search, so later duplicates are
                            // ignored. Items with no match keep the status sent by the server.
                            // With 20 items and 50 beans, this is at most 1000 comparisons.
                            for (DeviceItemViewData itemViewData : list) {
                                for (ThingBean bean : result) {
                                    // Null beans and beans without a uid are skipped. Because
                                    // equals is called on the bean's uid, an item with a null
                                    // deviceUid never matches.
                                    if (bean != null && bean.getThingUid() != null) {
                                        if (bean.getThingUid().equals(itemViewData.getDeviceUid())) {
                                            itemViewData.setStatus(bean.getStatus());
                                            break;
                                        }
                                    }
                                }
                            }
                            dispatchLoadedList(list, list.isEmpty());
                        }
                    }

                    @Override
                    public void onTimeout() {
                    }
                });
            }
        });
    }

    @Override
    protected void loadFail(String errorMsg) {
        super.loadFail(errorMsg);
    }

    @Override
    protected void loadSuccess(Object data, boolean isEmpty) {
        // The cast assumes the base class hands back a List of DeviceItemViewData; anything else
        // throws ClassCastException.
        dispatchLoadedList((List<DeviceItemViewData>) data,isEmpty);
    }

    @Override
    protected void notifyCacheData(Object data) {
        dispatchCachedList((List<DeviceItemViewData>)data);
    }

    @Override
    public void refresh() {
        // A refresh is a full reload; nothing is kept between calls.
        load();
    }

    /**
     * Has no SerializedName, so Gson uses the field name subsystem_id as the JSON key.
     */
    public static class ArgsBean{

        private int subsystem_id;

        public ArgsBean(int subsystem_id) {
            this.subsystem_id = subsystem_id;
        }

        public int getSubsystem_id() {
            return subsystem_id;
        }

        public void setSubsystem_id(int subsystem_id) {
            this.subsystem_id = subsystem_id;
        }
    }
}
