/*
 * Loads the household record, stores its emergency call value and id in preferences, then fetches
 * the device things and mirrors them into the local database. load posts a search for
 * "fm.household" through the elder helper and, on success, chains into getThings through the cloud
 * helper. getThings runs on success even when no household came back. registerToken is separate:
 * the caller sets a RegisterTokenParam with setTokenParam first, and it is posted as JSON.
 */
package com.milador.smart.tablet.model.main;

import com.dorvivia.base.utils.ArrayUtils;
import com.dorvivia.base.utils.ListUtil;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.cloud.network.CloudHttpHelper;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.SuperBaseModel;
import com.milador.mvvm.concurrent.GlobalExecutor;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.database.AppDatabase;
import com.milador.smart.tablet.database.bean.ThingBean;
import com.milador.smart.tablet.entities.MainEntity;
import com.milador.smart.tablet.entities.dev.ThingEntity;
import com.milador.smart.tablet.entities.mine.PushTokenEntity;
import com.milador.smart.tablet.log.Logcat;
import com.google.gson.annotations.SerializedName;
import com.library.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MainModel extends SuperBaseModel {

    private final String TAG = "MainModel";

    /**
     * Both helpers come from their getInstance methods in the constructor and have this model
     * registered with setModel. The elder helper serves the household search, and the cloud helper
     * serves the things and token requests.
     */
    private ElderHttpHelper httpHelper = null;
    private CloudHttpHelper cloudHttpHelper = null;

    private RegisterTokenParam tokenParam;

    public MainModel() {

        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }

        httpHelper.setModel(this);

        if (cloudHttpHelper == null) {
            cloudHttpHelper = CloudHttpHelper.getInstance();
        }

        cloudHttpHelper.setModel(this);

    }

    @Override
    protected void notifyCacheData(Object _cacheData) {
        // Casts the cache payload to MainEntity and hands it through cacheMainEntity to the base
        // implementation.
        cacheMainEntity((MainEntity) _cacheData);
    }

    @Override
    protected void load() {
        RequestBody requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.household", null, null);
        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String s) {
                loadFail(s);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> baseResponse) {
                String jsonStr = GsonUtil.GsonString(baseResponse.getResult());
                List<MainEntity> mainEntities = GsonUtil.jsonToList(jsonStr, MainEntity.class);

                // Only the first household is used; its id is saved as "house_id", the key that
                // DevModel and MineModel read to filter their searches.
                if (!ListUtil.isEmpty(mainEntities)) {
                    BasePreferenceManager.getInstance(App.getInstance()).writeString("emergencyCall", mainEntities.get(0).getEmergencyCall());
                    BasePreferenceManager.getInstance(App.getInstance()).writeInt("house_id", mainEntities.get(0).getId());
                }
                getThings();
            }
        });
    }

    @Override
    public void refresh() {
        load();
    }

    /**
     * 获取设备
     */
    private void getThings() {
        // A failed request leaves the stored things untouched, because the table is only cleared
        // inside the success path.
        cloudHttpHelper.get("/rest/things/", new HashMap<>(), new CloudHttpHelper.HttpCallBackListener() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String s) {
            }

            @Override
            public void onSuccess(String s) {
                List<ThingEntity> thingEntities = GsonUtil.jsonToList(s, ThingEntity.class);
                ThingBean[] thingBeans = new ThingBean[thingEntities.size()];
                // Each ThingEntity maps to one ThingBean holding its uid, label and status, in
                // list order, so three entities give a three-element array.
                for (int i = 0; i < thingBeans.length; i++) {
                    ThingEntity entity = thingEntities.get(i);
                    thingBeans[i] = new ThingBean(entity.getUid(), entity.getLabel(), entity.getStatusInfo().getStatus());
                }
                // An empty reply skips the database step, so the things stored earlier remain.
                if (!ArrayUtils.isEmpty(thingBeans)) {
                    // The delete and the insert run in one task on GlobalExecutor, in that order,
                    // so the table holds the latest list rather than piling up old entries.
                    GlobalExecutor.getInstance().submit(() -> {
                        AppDatabase.instance().getThingDao().deleteAll();
                        AppDatabase.instance().getThingDao().insert(thingBeans);
                        Logcat.d(TAG, "things size:" + thingBeans.length);
                    });
                }
            }
        });
    }

    public void registerToken() {

        // Uses the cloud module's RequestBodyUtil, not the elder one imported above; the JSON keys
        // come from the SerializedName annotations on RegisterTokenParam.
        RequestBody requestBody = com.milador.cloud.utils.RequestBodyUtil.getInstance().with("/api/user/registerToken", GsonUtil.GsonString(tokenParam));

        cloudHttpHelper.post("/api/user/registerToken", requestBody, new CloudHttpHelper.HttpCallBackListener() {

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String s) {
                // A failed registration is reported through loadFail, the same way as a failed
                // load.
                loadFail(s);
            }

            @Override
            public void onSuccess(String s) {

                PushTokenEntity data = GsonUtil.GsonToBean(s, PushTokenEntity.class);
                if (data == null) {

                    return;
                }

                if (StringUtils.equal(data.getStatus(), "ok")) {

                    return;
                }

            }
        });

    }

    public void setTokenParam(RegisterTokenParam tokenParam) {
        this.tokenParam = tokenParam;
    }


    //Cache
    protected void cacheMainEntity(MainEntity mainEntity) {
        super.notifyCacheData(mainEntity);
    }

    /**
     * Gson writes id, model, token and type under the keys deviceId, deviceModel, pushToken and
     * deviceType.
     */
    public static class RegisterTokenParam {

        @SerializedName("deviceId")
        private String id;

        @SerializedName("deviceModel")
        private String model;

        @SerializedName("pushToken")
        private String token;

        @SerializedName("deviceType")
        private String type;

        public String getId() {
            return id;
        }

        public String getModel() {
            return model;
        }

        public String getToken() {
            return token;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
