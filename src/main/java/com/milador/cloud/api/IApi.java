/*
 * Collects the endpoint paths, header values and JSON keys shared by the cloud networking classes;
 * the paths are relative and are resolved against BASE_URL by the Retrofit client.
 */
package com.milador.cloud.api;

import com.milador.cloud.BuildConfig;

/**
 * 各模块服务请求API
 */
public interface IApi {
    String HOST = BuildConfig.HOST_HEAD;

    String URL_BASE_API = "/api";
    String URL_BASE_REST = "/rest";
    String URL_REST_THING = URL_BASE_REST + "/things/";
    String URL_REST_ITMES = URL_BASE_REST + "/items/";
    String URL_REST_STATE = "/state";

    String BASE_URL = "https://" + HOST;
    String BASE_URL_EVENTS = BASE_URL + URL_BASE_REST + "/events";
    /**
     * CloudNetworkApi's response interceptor matches this path and URL_AUTH_PHONE_LOGIN to capture
     * the session cookie and token.
     */
    String URL_LOGIN = URL_BASE_API + "/auth/login";//登录
    String URL_PHONE_REGISTER = URL_BASE_API + "/auth/phone/register";
    String URL_PHONE_RESET_PASSWORD = URL_BASE_API + "/user/resetPassword";
    String URL_PUSH_ALI = URL_BASE_API + "/user/registerToken";
    String URL_UPDATE_USER_NICKNAME = URL_BASE_API + "/user/nickname";
    String URL_UPDATE_USER_UPLOADAVATAR = URL_BASE_API + "/auth/uploadavatar";
    String URL_AUTH_PHONE_LOGIN = URL_BASE_API + "/auth/phone/login";
    String URL_REGISTER = URL_BASE_API + "/auth/register";
    String URL_LOGIN_VERIFY_CODE = URL_BASE_API + "/user/sendVerifyCode";
    String URL_SEND_EMAIL_VERIFY_CODE = URL_BASE_API + "/user/sendEmailVerifyCode";
    String URL_SEND_OTHER_VERIFY_CODE = URL_BASE_API + "/user/sendOtherVerifyCode";
    String URL_GET_WEATHER = URL_BASE_API + "/user/getweather";
    String URL_GET_USERINFO = URL_BASE_API + "/auth/userinfo";
    String URL_GET_THIRDPARTY_ELDER = URL_BASE_API + "/thirdparty/elder";

    String CONTENT_TYPE_UTF_8 = "application/json; charset=utf-8";
    String CONTENT_TYPE = "application/json";
    String USER_AGENT = "openhab-cloud/0.0.1";
    /**
     * Sent unchanged as the CloudServer header on /rest requests.
     */
    String CLOUD_SERVER = "undefined%3Aundefined";

    String CLOUD_TOKEN = "token";
    String CLOUD_SESSIONID_MEDICAL = "session_id";

    String RESULT = "result";
    String SUCCESS = "success";
    String UNAUTHORIZED = "Unauthorized";

    String REGISTRATION_SUCCEEDED = "注册成功！";
}
