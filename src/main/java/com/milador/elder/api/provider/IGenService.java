/*
 * Retrofit interface for generic calls in which the caller supplies the whole relative path. With
 * encoded = true the path is inserted without escaping, so the slashes in
 * "/web/dataset/cors_call_kw" stay path separators. Replies are mapped to BaseResponse, or kept as
 * a raw ResponseBody for uploads.
 */
package com.milador.elder.api.provider;

import com.milador.elder.network.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface IGenService {

    /**
     * 通用 GET 请求
     */
    @GET("{url}")
    Observable<BaseResponse> executeGet(@Path(value = "url", encoded = true) String url,
                                        @QueryMap Map<String, String> maps);

    /**
     * Form encoding sends each map entry as a name=value field in the request body.
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<BaseResponse> executePost(@Path(value = "url", encoded = true) String url,
                                         @FieldMap Map<String, String> maps);

    @POST("{url}")
    Observable<BaseResponse> executePost(@Path(value = "url", encoded = true) String url,
                                         @Body RequestBody requestBody);

    /**
     * Same request as the RequestBody executePost, but the reply is left unparsed.
     */
    @POST("{url}")
    Observable<ResponseBody> uploadFile(@Path(value = "url", encoded = true) String url,
                                        @Body RequestBody requestBody);

    @Multipart
    @POST("{url}")
    Observable<ResponseBody> upload(@Path(value = "url", encoded = true) String url,
                                    @Part("file\"; filename=\"image.jpg") RequestBody requestBody
    );

    /**
     * Returns a Call rather than an Observable, so it has to be executed or enqueued directly.
     * Each PartMap entry becomes a part named by its key.
     */
    @Multipart
    @POST("{url}")
    Call<BaseResponse> uploadFiles(@Path(value = "url", encoded = true) String url,
                                   @Part("filename") String description,
                                   @PartMap Map<String, RequestBody> maps);
}
