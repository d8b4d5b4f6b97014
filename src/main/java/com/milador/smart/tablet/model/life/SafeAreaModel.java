/*
 * Fetches a device's newest location as a SafeAreaEntity and saves a safe-area value for that
 * device, both as remote calls posted to one dataset endpoint. The caller sets the device uid with
 * setThingTypeUid, and for a save also the coordinates, before calling load, refresh or
 * saveSafeArea. Results go back through loadSuccess and loadFail. Saves carry the SET_SAFE_AREA
 * tag so listeners can tell them from location loads, which are untagged.
 */
package com.milador.smart.tablet.model.life;

import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.life.SafeAreaEntity;
import com.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SafeAreaModel extends SuperBaseModel {
    private ElderHttpHelper httpHelper = null;
    private String STR_NEWEST_LOCATION = "get_newest_location";
    /**
     * Tag passed with both the success and the failure of saveSafeArea.
     */
    public static final String SET_SAFE_AREA = "set_safe_area";

    /**
     * Colon-separated uid of which only the third part is sent, so it needs at least three parts
     * or the index read throws.
     */
    private String thingTypeUid;
    private String coordinates;

    private String POST_SAFE_AREA = "post_safe_area";

    public SafeAreaModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
    }

    /**
     * Forwards to the base cache hook; notifyCacheData below casts and routes back here.
     */
    protected void cacheSafeArea(SafeAreaEntity safeAreaEntity) {
        super.notifyCacheData(safeAreaEntity);
    }

    @Override
    protected void load() {
        // For example "x:y:z" splits into three parts, and "z" becomes the single positional
        // argument.
        String[] laces = thingTypeUid.split(":");
        List<Object> args = new ArrayList<>();
        args.add(laces[2]);

        RequestBody body = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.api.aiqiangua", STR_NEWEST_LOCATION, args);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<Map<String, Object>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String message) {
                loadFail(message);
            }

            @Override
            public void onSuccess(BaseResponse<Map<String, Object>> response) {
                // The result arrives as a generic map, so it is written back to JSON and then read
                // into the typed entity.
                String gsJson = GsonUtil.GsonString(response.getResult());
                SafeAreaEntity entity = GsonUtil.GsonToBean(gsJson, SafeAreaEntity.class);
                loadSuccess(entity);
            }
        });
    }

    @Override
    protected void notifyCacheData(Object o) {
        cacheSafeArea((SafeAreaEntity) o);
    }

    @Override
    public void refresh() {
        load();
    }

    public void saveSafeArea() {
        String[] laces = thingTypeUid.split(":");
        List<Object> args = new ArrayList<>();
        // The bean's two fields, device_uid and safe_area, form the only argument of the remote
        // method.
        args.add(new ArgsBean(laces[2], coordinates));
        RequestBody body = RequestBodyUtil.getInstance().getCustomerRequestBody("fm.api.aiqiangua", POST_SAFE_AREA, args);
        httpHelper.post("/web/dataset/cors_call_kw", body, new ElderHttpHelper.HttpCallBackListener<Boolean>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable throwable, String message) {
                loadFail(message, SET_SAFE_AREA);
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // A save passes no entity, so only the tag tells listeners which call finished.
                loadSuccess(null, SET_SAFE_AREA);
            }
        });
    }

    public static class ArgsBean {
        private String device_uid;
        private String safe_area;

        public ArgsBean(String deviceUid, String safeArea) {
            device_uid = deviceUid;
            safe_area = safeArea;
        }

        public String getDevice_uid() {
            return device_uid;
        }

        public String getSafe_area() {
            return safe_area;
        }

        public void setDevice_uid(String device_uid) {
            this.device_uid = device_uid;
        }

        public void setSafe_area(String safe_area) {
            this.safe_area = safe_area;
        }
    }

    public void setThingTypeUid(String deviceUid) {
        // The parameter name aside, this stores the full colon-separated uid that load and
        // saveSafeArea split.
        thingTypeUid = deviceUid;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }
}
