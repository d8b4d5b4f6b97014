/*
 * Loads the smart home subsystem list and, on request, the weather for a location. load searches
 * "fm.ai.subsystem" with no domain through the elder helper and reports the typed list through
 * loadSuccess. getWeather posts to the cloud helper and reports only to the optional
 * WeatherListener. The two requests share no state apart from the helpers set up in the
 * constructor.
 */
package com.milador.smart.tablet.model.main;

import com.milador.cloud.network.CloudHttpHelper;
import com.milador.elder.network.ElderHttpHelper;
import com.milador.elder.network.base.BaseResponse;
import com.milador.elder.utils.RequestBodyUtil;
import com.milador.mvvm.base.BaseModel;
import com.milador.mvvm.base.BaseNonPagingModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.milador.smart.tablet.entities.weather.WeatherEntity;
import com.milador.smart.tablet.widget.smarthome.SmartSubSystemViewData;
import com.library.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SmartHomeModel extends BaseNonPagingModel<List<SmartSubSystemViewData>> {
    private final String TAG = "SmartHomeModel";
    private ElderHttpHelper httpHelper;
    private CloudHttpHelper cloudHttpHelper;

    /**
     * May stay null; every weather callback checks it first, so a result that arrives with no
     * listener set is dropped.
     */
    private WeatherListener listener;

    private final String PREF_KEY_NEWS_CHANNEL = "pref_key_news_channel";

    public SmartHomeModel() {
        if (httpHelper == null) {
            httpHelper = ElderHttpHelper.getInstance();
        }
        if (cloudHttpHelper == null) {
            cloudHttpHelper = CloudHttpHelper.getInstance();
        }
        httpHelper.setModel(this);
        cloudHttpHelper.setModel(this);
    }

    public void getWeather(String location) {

        Map<String, String> params = new HashMap<>();

        params.put("location", location);

        // Sends location as the only request parameter.
        cloudHttpHelper.post("/api/user/getweather", params, new CloudHttpHelper.HttpCallBackListener() {

            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String s) {

                if (listener != null) {

                    listener.onFail(SmartHomeModel.this, s);
                }
            }

            @Override
            public void onSuccess(String s) {

                // There are three outcomes: a body that Gson cannot map gives onFail with the raw
                // body, status "success" gives onSuccess with the entity, and any other status
                // gives onFail with that status as the message.
                WeatherEntity weatherEntity = GsonUtil.GsonToBean(s, WeatherEntity.class);

                if (weatherEntity == null) {

                    if (listener != null) {

                        listener.onFail(SmartHomeModel.this, s);
                    }

                    return;
                }

                if ("success".equals(weatherEntity.getStatus())) {

                    if (listener != null) {

                        listener.onSuccess(SmartHomeModel.this, weatherEntity);
                    }

                    return;
                }

                if (listener != null) {

                    listener.onFail(SmartHomeModel.this, weatherEntity.getStatus());
                }

            }
        });

    }

    /**
     * Supplies null as the cached preference key.
     */
    @Override
    protected String getCachedPreferenceKey() {
        return null;
    }


    @Override
    protected void load() {

        RequestBody requestBody = RequestBodyUtil.getInstance().getSearchReadRequestBody("fm.ai.subsystem", null, null);

        httpHelper.post("/web/dataset/cors_call_kw", requestBody, new ElderHttpHelper.HttpCallBackListener<List<Map<String, Object>>>() {
            @Override
            public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String s) {
                loadFail(s);
            }

            @Override
            public void onSuccess(BaseResponse<List<Map<String, Object>>> baseResponse) {
                // Round-trips the result through JSON so each map becomes a
                // SmartSubSystemViewData; the empty flag passed to loadSuccess is true for an
                // empty list.
                String jsonStr = GsonUtil.GsonString(baseResponse.getResult());
                List<SmartSubSystemViewData> smartSubSystemViewDataList = GsonUtil.jsonToList(jsonStr, SmartSubSystemViewData.class);
                loadSuccess(smartSubSystemViewDataList, smartSubSystemViewDataList.isEmpty());
            }
        });

    }

    /**
     * Refreshing repeats only the subsystem search; the weather is fetched only through
     * getWeather.
     */
    @Override
    public void refresh() {
        load();
    }

    public void setListener(WeatherListener listener) {
        this.listener = listener;
    }

    /**
     * Callback pair for getWeather; the first argument of both methods is the model that issued
     * the request.
     */
    public interface WeatherListener extends BaseModel.IBaseModeListener {

        public void onSuccess(final SmartHomeModel model, final WeatherEntity entity);

        public void onFail(final SmartHomeModel cacheData, final String message);
    }
}
