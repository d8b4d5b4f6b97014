/*
 * Loads the device list of the subsystem saved under the "smart_id" preference, merges each
 * device's status from the local thing table and publishes the list through the base class.
 * Devices whose uid contains "bracelet" also get a live status query. Its answer is written to a
 * clone of the item and reported to UpdateThingStatusListener, not to the published list. The
 * listener must be set before load for those answers to be seen. HTTP failures of the list request
 * go to loadFail.
 */
package com.milador.smart.tablet.model.dev;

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
import com.google.gson.annotations.SerializedName;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DeviceModel extends BaseNonPagingModel {

    /**
     * Set through setListener and read each time a bracelet answer arrives; while it is null,
     * bracelet results and errors are dropped.
     */
    private UpdateThingStatusListener listener;

    public interface UpdateThingStatusListener {
        void onSuccess(DeviceItemViewData dataView);
        void onFail(String err);
    }

    private ElderHttpHelper httpHelper = null;

    /**
     * The field initializer leaves httpHelper null, so the check always passes and the shared
     * helper is fetched and given this model.
     */
    public DeviceModel(){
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
        // Calls super because the notifyCacheData override below forwards here.
        super.notifyCacheData(dataViewList);
    }

    /**
     * 分发异步返回的需要加载的数据
     * @param dataList
     */
    protected void dispatchLoadedList(List<DeviceItemViewData> dataList,boolean isEmpty){
        // Calls super because the loadSuccess override below forwards here.
        super.loadSuccess(dataList,isEmpty);
    }

    private final String GET_SUBSYSTEM_DEVICE = "get_subsystem_device";
    /** 查询智能版本的设备列表 */
    @Override
    protected void load() {
        // Defaults to 0 when no subsystem id is stored.
        int smart_id = BasePreferenceManager.getInstance(App.getInstance()).readInt("smart_id", 0);
        List argList = new ArrayList();
        DeviceArgs args = new DeviceArgs(smart_id);
        argList.add(args);
        RequestBody requestBody = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.ai.subsystem", GET_SUBSYSTEM_DEVICE, argList);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg) {
                loadFail(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {
                List<Map<String, Object>> mapList = response.getResult();
                String jsonList = GsonUtil.GsonString(mapList);
                // Round-trips the maps through JSON so Gson can bind them to DeviceItemViewData.
                final List<DeviceItemViewData> list = GsonUtil.jsonToList(jsonList, DeviceItemViewData.class);
                //合并服务器返回的和本地数据库保存的信息, 服务器返回设备基本信息(id,name,uid等)，本地数据库保存设备状态status信息
                GlobalExecutor.getInstance().submit(() -> AppDatabase.instance().getThingDao().getThings(),
                        new ThreadExecutor.OnResultListener<List<ThingBean>>() {
                    @Override
                    public void onResult(List<ThingBean> result) {
                        // A null query result skips the merge and reports isEmpty as true
                        // regardless of the list size.
                        if (result == null) {
                            dispatchLoadedList(list, true);
                        } else {
                            // The first bean whose uid equals the item's deviceUid wins, and the
                            // break skips any later duplicates. Unmatched items keep the server
                            // status.
                            for (DeviceItemViewData itemViewData : list) {
                                for (ThingBean bean : result) {
                                    // Null beans and beans with no uid never match.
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

                //查询手环设备的状态
                for(DeviceItemViewData item : list){
                    // This loop runs on the HTTP callback thread right after the database query is
                    // submitted, not after it finishes, and it touches the same item objects the
                    // merge reads and delivers. A uid such as "bracelet_01" matches, and a null
                    // uid is skipped. Each matching item is marked ONLINE, then item.clone() is
                    // what the live query updates and reports.
                    if(item.getDeviceUid()!=null && item.getDeviceUid().contains("bracelet")){
                        item.setStatus("ONLINE");
                        getBraceletStatus(item.clone(), item.getHardwareCode());
                    }
                }
            }
        });
    }


    private final String GET_DEVICE_STATUS = "get_device_status";
    /** 查询手环的状态 */
    private void getBraceletStatus(final DeviceItemViewData item, String hardwareCode) {
        // The String constructor fills only hardwareCode and leaves subsystemId at 0.
        List argList = new ArrayList();
        DeviceArgs args = new DeviceArgs(hardwareCode);
        argList.add(args);
        RequestBody requestBody = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.api.aiqiangua", GET_DEVICE_STATUS,argList);
        // The live status comes from get_device_status on the fm.api.aiqiangua model.
        httpHelper.post("/web/dataset/cors_call_kw",requestBody,new ElderHttpHelper.HttpCallBackListener<Map<String,Object>>(){
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg) {
                // HTTP errors of the status query reach only the listener; the list is not
                // reloaded.
                if (listener != null) {
                    listener.onFail(errorMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<Map<String, Object>> response) {
                Map<String,Object> result = response.getResult();
                // Boolean.TRUE.equals makes a missing, null or non-Boolean "online" value count as
                // offline.
                boolean isOnline = Boolean.TRUE.equals(result.get("online"));
                // The status is written before the listener check, so it is set even when no
                // listener is registered.
                item.setStatus(isOnline ? "ONLINE":"OFFLINE");

                if (listener != null) {
                    // "success" is unboxed directly, so the response must carry a Boolean under
                    // that key. A false value reports the fixed error text instead of the item.
                    boolean isSuccess = (boolean)result.get("success");
                    if(isSuccess){
                        listener.onSuccess(item);
                    }else {
                        listener.onFail("未知错误，请联系管理员");
                    }
                }


            }
        });
    }



    /**
     * 设置更新设备状态监听器
     * @param listener
     */
    public void setListener(UpdateThingStatusListener listener) {
        // Answers are read from this field when they arrive, so a listener set after load still
        // receives answers that come in later.
        this.listener = listener;
    }


    @Override
    protected void loadFail(String errorMsg) {
        super.loadFail(errorMsg);
    }

    @Override
    protected void loadSuccess(Object data, boolean isEmpty) {
        // Assumes the base class hands back a List of DeviceItemViewData.
        dispatchLoadedList((List<DeviceItemViewData>) data,isEmpty);
    }

    @Override
    protected void notifyCacheData(Object data) {
        dispatchCachedList((List<DeviceItemViewData>)data);
    }

    @Override
    public void refresh() {
        // Reloading also repeats every bracelet status query.
        load();
    }




    /**
     * Request body for both calls, with keys subsystem_id and hardware_code. Each constructor
     * fills one field and leaves the other at its default, 0 or null. The int form is used for the
     * list request and the String form for the bracelet query.
     */
    public static class DeviceArgs {

        @SerializedName("subsystem_id")
        private int subsystemId;

        @SerializedName("hardware_code")
        private String hardwareCode; // 手环设备时传序列号

        public DeviceArgs(int subsystemId) {
            this.subsystemId = subsystemId;
        }

        public DeviceArgs(String hardwareCode) {
            this.hardwareCode = hardwareCode;
        }

        public String getHardwareCode() {
            return hardwareCode;
        }

        public int getSubsystemId() {
            return subsystemId;
        }

        public void setHardwareCode(String hardwareCode) {
            this.hardwareCode = hardwareCode;
        }

        public void setSubsystemId(int subsystemId) {
            this.subsystemId = subsystemId;
        }
    }
}
