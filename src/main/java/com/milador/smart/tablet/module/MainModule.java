/*
 * Makes two HTTP calls for the main screen and reports each result to one ModuleEventListener. One
 * fetches weather for a location; the other sends the device ID, model and registration ID. Both
 * go through ProgressDialogHelper.okHttp and report 0 for success or 1 for failure, their result
 * code (15 or 20), and a payload. setListener must be called first, since every callback uses
 * mListener.
 */
package com.milador.smart.tablet.module;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.milador.smart.tablet.base.Module;
import com.milador.smart.tablet.bean.CityWeather;
import com.milador.smart.tablet.util.ProgressDialogHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Describe：主页模块
 */
public class MainModule extends Module {
    private static final String TAG = "MainModule";
    /**
     * These codes are the listener's second argument and tell the two requests' results apart.
     */
    public static final int INT_GET_WEATHER_BY_CITY_RESLUT = 15;//天气
    public static final int INT_ADD_ANDROID_REGISTRATION = 20;//添加注册ID
    private Context mContext;
    private ModuleEventListener mListener;

    public MainModule(Context context) {
        mContext = context;
    }

    public void setListener(ModuleEventListener listener) {
        mListener = listener;
    }
    /**
     *Describe：获取天气
     */
    public void getWeatherByCity(String location){
        final String url = "https://api.example/api/user/getweather";
        final Request.Builder bulid = new Request.Builder();
        Map<String, String> map = new HashMap<>();
        // The location goes into a JSON body such as {"location":"x"} posted to the weather path.
        map.put("location", location);
        JSONObject jsonObject = new JSONObject(map);
        String jsonStr = jsonObject.toString();
        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN,jsonStr);
        bulid.post(body);
        final ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        progressDialogHelper.okHttp(bulid, url, new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String error) {
                mListener.onModulelEventMessage(1, INT_GET_WEATHER_BY_CITY_RESLUT, error);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String json = null;
                try {
                    json = response.body().string();
                    // fastjson maps the body onto CityWeather, and a null result is still passed
                    // on with status 0.
                    CityWeather cityWeather = JSON.parseObject(json,CityWeather.class);
                    // The inner try catches exceptions thrown by the listener's own success
                    // handling. It reports them to the same listener as status 1 with the
                    // exception message.
                    try {
                        mListener.onModulelEventMessage(0,INT_GET_WEATHER_BY_CITY_RESLUT,cityWeather);
                    } catch (Exception e) {
                        mListener.onModulelEventMessage(1,INT_GET_WEATHER_BY_CITY_RESLUT, e.getMessage());
                        e.printStackTrace();

                    }

                }catch (Exception e){
                    // The outer catch covers reading the body and parsing it, and reports the
                    // exception message as a failure.
                    mListener.onModulelEventMessage(1,INT_GET_WEATHER_BY_CITY_RESLUT, e.getMessage());
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     *Describe：添加注册ID
     */
    public void addAndroidRegistration(String deviceId, String deviceModel,String regId){
        // The base URL ends with a slash, so the query string built below is appended directly
        // after it.
        final String url = "https://api.example/";
        final Request.Builder bulid = new Request.Builder();
          Map<String, String> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("deviceModel", deviceModel);
        map.put("regId", regId);
        StringBuffer stringBuffer = new StringBuffer();
        // Values are appended without URL encoding, so they must not contain &, =, # or spaces.
        // Example: deviceId "d1", deviceModel "M2", regId "r3" give
        // addAndroidRegistration?deviceId=d1&deviceModel=M2&regId=r3 after the base URL.
        stringBuffer.append("addAndroidRegistration?");
        stringBuffer.append("deviceId");
        stringBuffer.append("=");
        stringBuffer.append(deviceId);
        stringBuffer.append("&");
        stringBuffer.append("deviceModel");
        stringBuffer.append("=");
        stringBuffer.append(deviceModel);
        stringBuffer.append("&");
        stringBuffer.append("regId");
        stringBuffer.append("=");
        stringBuffer.append(regId);

        // This is a GET, so the three values travel only in the query string and there is no body.
        bulid.get();
        final ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper();
        // The URL passed here is the base followed by the built query string.
        progressDialogHelper.okHttp(bulid, url+stringBuffer.toString(), new ProgressDialogHelper.ProgressCallBack() {
            @Override
            public void onFailure(Call call, IOException e, String error) {
                mListener.onModulelEventMessage(1, INT_ADD_ANDROID_REGISTRATION, error);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String json = null;
                // Replies are handled as in getWeatherByCity: a parsed object goes out with status
                // 0. Read or parse failures, or an exception from the listener, come back as
                // status 1 with the exception message.
                try {
                    json = response.body().string();
                    CityWeather cityWeather = JSON.parseObject(json,CityWeather.class);
                    try {
                        mListener.onModulelEventMessage(0,INT_ADD_ANDROID_REGISTRATION,cityWeather);
                    } catch (Exception e) {
                        mListener.onModulelEventMessage(1,INT_ADD_ANDROID_REGISTRATION, e.getMessage());
                        e.printStackTrace();

                    }

                }catch (Exception e){
                    mListener.onModulelEventMessage(1,INT_ADD_ANDROID_REGISTRATION, e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }
}
