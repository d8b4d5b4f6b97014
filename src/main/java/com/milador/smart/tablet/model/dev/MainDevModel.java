/*
 * Loads the device list page by page, 15 devices per page ordered by id descending and optionally
 * filtered by area id. Each device's status is merged from the local thing table before the page
 * is published. refresh restarts at offset 0 and loadNextPage moves offset up by one. The refresh
 * flag and offset of each request are captured, so its callbacks report and roll back against that
 * request. Devices whose uid contains "bracelet" also get a live status query, reported to
 * UpdateThingStatusListener on a clone.
 */
package com.milador.smart.tablet.model.dev;

import com.dorvivia.base.concurrent.ThreadExecutor;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseRequestBody;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BasePagingModel;
import com.milador.mvvm.concurrent.GlobalExecutor;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.database.AppDatabase;
import com.milador.smart.tablet.database.bean.ThingBean;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.google.gson.annotations.SerializedName;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MainDevModel extends BasePagingModel {

    private ElderHttpHelper httpHelper = null;
    /**
     * Fixed at construction; load reads only its areaId.
     */
    private MainDeviceArgs mainDeviceArgs;

    public MainDevModel(MainDeviceArgs mainDeviceArgs) {
        this.mainDeviceArgs = mainDeviceArgs;

        // Always true, because the field initializer has just set null.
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
        // Calls super because the notifyCacheData override forwards here.
        super.notifyCacheData(dataViewList);
    }

    /**
     * 分发异步返回的需要加载的已分页数据
     * @param dataViewList
     * @param isEmpty
     * @param isRefresh
     * @param isExistMore
     */
    protected void dispatchLoadedPage(List<DeviceItemViewData> dataViewList, boolean isEmpty,
                                      boolean isRefresh, boolean isExistMore){
        // Calls super because the loadSuccess override forwards here.
        super.loadSuccess(dataViewList,isEmpty,isRefresh,isExistMore);
    }

    @Override
    protected void load() {
        // offset and isRefresh are inherited state. For example, refresh sets offset to 0, and two
        // loadNextPage calls then give 1 and 2.
        offset = isRefresh ? 0 : offset+1;
        // Captured because the shared fields can change before the response arrives, such as a
        // refresh started while a next page is still loading.
        final boolean requestRefresh = isRefresh;
        final int pageOffset = offset;
        // Asks for 15 devices sorted by "id DESC". The same 15 decides isExistMore below.
        BaseRequestBody.Page page = new BaseRequestBody.Page(15,"id DESC",offset);
        List domain = new ArrayList();
        List argList = new ArrayList();

        // 处理设备列表请求的参数
        if(mainDeviceArgs.getAreaId() > 0){ //房间id大于0
            argList.add(new Object[]{"area_id","=", mainDeviceArgs.getAreaId()});
        }

        // domain becomes [[["area_id","=",5]]] for area 5, or [[]] without a filter.
        domain.add(argList);
        RequestBody requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.device",domain,page);

        httpHelper.post("/web/dataset/cors_call_kw",requestBody,new ElderHttpHelper.HttpCallBackListener<List<Map<String,Object>>>(){

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg) {
                // Callbacks use the isRefresh value captured when the request was sent.
                if (!requestRefresh && offset == pageOffset) {
                    offset--;
                }
                loadFail(errorMsg,requestRefresh);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {
                List<Map<String,Object>> mapList = response.getResult();
                String jsonList = GsonUtil.GsonString(mapList);
                // Round-trips the maps through JSON so Gson can bind them to DeviceItemViewData.
                final List<DeviceItemViewData> list = GsonUtil.jsonToList(jsonList, DeviceItemViewData.class);

                GlobalExecutor.getInstance().submit(() -> AppDatabase.instance().getThingDao().getThings(),
                        new ThreadExecutor.OnResultListener<List<ThingBean>>() {
                    @Override
                    public void onResult(List<ThingBean> result) {
                        if(result == null){
                            // A null query result still reports isEmpty from the list itself. A
                            // page of exactly 15 reports that more exist, so with 15 devices in
                            // total the next load returns an empty page.
                            dispatchLoadedPage(list,list.isEmpty(),requestRefresh,list.size() == 15);
                        }else {
                            // The first bean with a matching uid supplies the status, and
                            // unmatched items keep the server value.
                            for (DeviceItemViewData itemViewData : list) {
                                for (ThingBean bean : result) {
                                    if (bean != null && bean.getThingUid() != null) {
                                        if (bean.getThingUid().equals(itemViewData.getDeviceUid())) {
                                            itemViewData.setStatus(bean.getStatus());
                                            break;
                                        }
                                    }
                                }
                            }
                            dispatchLoadedPage(list, list.isEmpty(), requestRefresh, list.size() == 15);
                        }
                    }

                    @Override
                    public void onTimeout() {
                    }
                });

                //查询手环设备的状态
                for(DeviceItemViewData item : list){
                    // Runs right after the database query is submitted and works on the same item
                    // objects. A matching item is marked ONLINE, and its clone is what the live
                    // query updates and reports.
                    if(item.getDeviceUid()!=null && item.getDeviceUid().contains("bracelet")){
                        item.setStatus("ONLINE");
                        getBraceletStatus(item.clone(), item.getHardwareCode());
                    }
                }
            }
        });
    }

    @Override
    protected void loadFail(String errorMsg,boolean isRefresh) {
        super.loadFail(errorMsg,isRefresh);
    }

    public void loadNextPage() {
        // Clearing the flag makes load advance offset instead of resetting it.
        isRefresh = false;
        load();
    }

    @Override
    protected void loadSuccess(Object data,boolean isEmpty,boolean isRefresh,boolean isExistMore) {
        dispatchLoadedPage((List<DeviceItemViewData>)data,isEmpty,isRefresh,isExistMore);
    }

    @Override
    protected void notifyCacheData(Object data) {
        dispatchCachedList((List<DeviceItemViewData>)data);
    }

    @Override
    public void refresh() {
        // Setting the flag makes load reset offset to 0 and report the page as a refresh.
        isRefresh = true;
        load();
    }

    /**
     * Serves both as the constructor filter, where only areaId is read, and as the bracelet query
     * body, serialized with keys area_id and hardware_code.
     */
    public static class MainDeviceArgs{
        @SerializedName("area_id")
        private int areaId;

        @SerializedName("hardware_code")
        private String hardwareCode; // 手环设备时传序列号

        public MainDeviceArgs(int areaId) {
            this.areaId = areaId;
        }

        public MainDeviceArgs(String hardwareCode) {
            this.hardwareCode = hardwareCode;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getHardwareCode() {
            return hardwareCode;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setHardwareCode(String hardwareCode) {
            this.hardwareCode = hardwareCode;
        }
    }



    /**
     * Read when each bracelet answer arrives; while it is null, results and errors are dropped.
     */
    private UpdateThingStatusListener listener;

    public interface UpdateThingStatusListener {
        void onSuccess(DeviceItemViewData dataView);
        void onFail(String err);
    }

    private final String GET_DEVICE_STATUS = "get_device_status";
    /** 查询手环的状态 */
    private void getBraceletStatus(final DeviceItemViewData item,String hardwareCode) {
        List argList = new ArrayList();
        // The String constructor leaves areaId at 0, and the body carries the hardware code.
        MainDeviceArgs args = new MainDeviceArgs(hardwareCode);
        argList.add(args);
        RequestBody requestBody = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.api.aiqiangua", GET_DEVICE_STATUS,argList);
        httpHelper.post("/web/dataset/cors_call_kw",requestBody,new ElderHttpHelper.HttpCallBackListener<Map<String,Object>>(){
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg) {
                if (listener != null) {
                    listener.onFail(errorMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<Map<String, Object>> response) {
                Map<String,Object> result = response.getResult();
                // Only a Boolean TRUE under "online" counts as online; missing or other values
                // mean offline.
                boolean isOnline = Boolean.TRUE.equals(result.get("online"));
                item.setStatus(isOnline ? "ONLINE":"OFFLINE");

                if (listener != null) {
                    // "success" is unboxed directly, so the response must carry a Boolean there. A
                    // false value sends the fixed error text instead of the item.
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
        // The field is read at answer time, so answers still pending when a new listener is set go
        // to the new one.
        this.listener = listener;
    }



}
