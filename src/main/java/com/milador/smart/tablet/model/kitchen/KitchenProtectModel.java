/*
 * Loads the devices of one subsystem and overlays locally stored device status before delivering
 * them. load() reads the "smart_id" preference and calls the custom method get_subsystem_device on
 * "fm.ai.subsystem". It parses the reply into DeviceItemViewData, then reads ThingBean rows from
 * AppDatabase through GlobalExecutor. In the result callback it copies the status of matching rows
 * onto the devices and calls deliverDevices, which forwards to the base loadSuccess. HTTP errors
 * go to loadFail. A database timeout delivers nothing at all.
 */
package com.milador.smart.tablet.model.kitchen;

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
import java.util.concurrent.Callable;
import java.util.Map;

import okhttp3.RequestBody;

public class KitchenProtectModel extends BaseNonPagingModel {

    private ElderHttpHelper httpHelper = null;
    /**
     * The custom server method invoked by load(), passed to getCustomerRequestBody with the model
     * name.
     */
    private String SUBSYSTEM_DEVICE_METHOD = "get_subsystem_device";

    public KitchenProtectModel(){
        if (httpHelper == null){
            httpHelper = ElderHttpHelper.getInstance();
        }

        httpHelper.setModel(this);
    }

    protected void cacheDevices(List<DeviceItemViewData> viewDatas) {
        super.notifyCacheData(viewDatas);
    }

    protected void deliverDevices(List<DeviceItemViewData> viewDatas, boolean isToast) {
        super.loadSuccess(viewDatas, isToast);
    }

    @Override
    protected void load() {
        // Defaults to 0 when "smart_id" was never stored, and 0 is sent as-is.
        int systemId = BasePreferenceManager.getInstance(App.getInstance()).readInt("smart_id", 0);
        List<Object> args = new ArrayList<>();
        // ArgsBean serializes as an object with a subsystem_id key, which is the method's only
        // argument.
        args.add(new ArgsBean(systemId));
        RequestBody body = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.ai.subsystem", SUBSYSTEM_DEVICE_METHOD, args);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable e, String errorData) {
                loadFail(errorData);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> response) {
                List<DeviceItemViewData> viewDatas = GsonUtil.jsonToList(GsonUtil.GsonString(response.getResult()), DeviceItemViewData.class);

                // merge the locally stored device status into the server list
                GlobalExecutor.getInstance().submit(new Callable<List<ThingBean>>() {
                    @Override
                    public List<ThingBean> call() {
                        return AppDatabase.instance().getThingDao().getThings();
                    }
                }, new ThreadExecutor.OnResultListener<List<ThingBean>>() {
                    @Override
                    public void onResult(List<ThingBean> rets) {
                        // When the database returns null, the server list is delivered unmerged
                        // and a toast is always requested.
                        if (rets != null){
                            for (DeviceItemViewData deviceItemViewData : viewDatas) {
                                for (ThingBean thingBean : rets) {
                                    // Rows without a uid cannot match and are skipped.
                                    if (thingBean == null || thingBean.getThingUid() == null){
                                        continue;
                                    }

                                    // The first row with an equal uid wins because of the break;
                                    // for example, two rows sharing a uid give the device the
                                    // first row's status. Devices with no match keep the status
                                    // from the server.
                                    if (thingBean.getThingUid().equals(deviceItemViewData.getDeviceUid())){
                                        deviceItemViewData.setStatus(thingBean.getStatus());
                                        break;
                                    }
                                }
                            }

                            // A toast is requested only when the merged list is empty.
                            deliverDevices(viewDatas, viewDatas.isEmpty());
                        }else{
                            deliverDevices(viewDatas, true);
                        }

                    }

                    // On timeout neither success nor failure is reported, so an observer sees no
                    // result for that load.
                    @Override
                    public void onTimeout() {

                    }
                });

            }
        });
    }

    @Override
    protected void loadFail(String errorData) {
        super.loadFail(errorData);
    }

    @Override
    protected void loadSuccess(Object o, boolean isToast) {
        deliverDevices((List<DeviceItemViewData>)o, isToast);
    }

    @Override
    protected void notifyCacheData(Object o) {
        cacheDevices((List<DeviceItemViewData>)o);
    }

    @Override
    public void refresh() {
        load();
    }

    /**
     * Gson sends the field name subsystem_id as the JSON key.
     */
    public static class ArgsBean {
        private int subsystem_id;

        public ArgsBean(int systemId){
            subsystem_id = systemId;
        }

        public int getSubsystem_id() {
            return subsystem_id;
        }

        public void setSubsystem_id(int subsystem_id) {
            this.subsystem_id = subsystem_id;
        }
    }
}
