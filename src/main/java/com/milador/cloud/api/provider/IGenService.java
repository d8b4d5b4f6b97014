/*
 * Declares the Retrofit endpoints used by CloudServiceProvider; every method takes the full
 * relative path as url, substituted into the "{url}" template, so one interface serves all
 * endpoints.
 */
package com.milador.cloud.api.provider;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 这里是网络请求接口定义
 */

public interface IGenService {

    /**
     * encoded = true leaves '/' in url unescaped, so a path such as "/api/auth/userinfo" stays a
     * multi-segment path; map entries become query parameters.
     */
    @GET("{url}")
    Observable<ResponseBody> executeGet(
            @Path(value = "url", encoded = true) String url,
            @QueryMap Map<String, String> maps);

    /**
     * Each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<ResponseBody> executePost(
            @Path(value = "url", encoded = true)  String url,
            @FieldMap Map<String, String> maps);

    @POST("{url}")
    Observable<ResponseBody> executePost(
            @Path(value = "url", encoded = true)  String url,
            @Body RequestBody body);

    /**
     * Same GET as executeGet, with fixed headers asking for an event-stream response and no
     * caching.
     */
    @GET("{url}")
    @Headers({
            "Accept: text/event-stream",
            "Cache-Control: no-cache",
            "X-Requested-With: XMLHttpRequest"
    })
    Observable<ResponseBody> executeSse(
            @Path(value = "url", encoded = true)  String url);

    @FormUrlEncoded
    @PUT("{url}")
    Observable<ResponseBody> executePut(
            @Path(value = "url", encoded = true) String url,
            @FieldMap Map<String, String> maps);

    /**
     * Returns a Call rather than an Observable, so the caller must execute or enqueue it;
     * description is sent as the "filename" part.
     */
    @Multipart
    @POST("{url}")
    Call<ResponseBody> uploadFiles(
            @Path("url") String url,
            @Part("filename") String description,
            @PartMap Map<String, RequestBody> maps);

    @POST("{url}")
    Observable<ResponseBody> uploadFile(
            @Path(value = "url", encoded = true) String url,
            @Body RequestBody file);
}
