/*
 * Implements IHttp by turning each generic call into a Retrofit IGenService request. The resulting
 * Observable is passed through the network API's applySchedulers transformer. It is a lazily
 * created singleton that ElderModuleApp hands to ElderHttpProxy, which forwards to it.
 */
package com.milador.elder.api.provider;

import androidx.annotation.NonNull;

import com.milador.elder.network.ElderNetworkApi;
import com.milador.elder.network.base.BaseResponse;
import com.milador.network.IHttp;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ElderServiceProvider implements IHttp<BaseResponse> {

    private ElderServiceProvider() {
    }

    public static final ElderServiceProvider getInstance() {
        return GenServiceProviderHolder.INSTANCE;
    }

    @Override
    public Observable<BaseResponse> get(String url, Map<String, String> params) {
        // The IGenService implementation is requested from getService on every call rather than
        // cached here. The url string goes verbatim into the {url} path, and params become query
        // parameters.
        return ElderNetworkApi.getInstance().getService(IGenService.class).executeGet(url, params)
                .compose(ElderNetworkApi.getInstance().applySchedulers());
    }

    @Override
    public Observable<BaseResponse> post(String url, Map<String, String> params) {
        // This overload sends params as form-encoded fields. The RequestBody overload below posts
        // the given body as-is, with the body's own content type.
        return ElderNetworkApi.getInstance().getService(IGenService.class).executePost(url, params)
                .compose(ElderNetworkApi.getInstance().applySchedulers());
    }

    @Override
    public Observable<BaseResponse> post(@NonNull String url, @NonNull RequestBody requestBody) {
        return ElderNetworkApi.getInstance().getService(IGenService.class).executePost(url, requestBody)
                .compose(ElderNetworkApi.getInstance().applySchedulers());
    }

    @Override
    public Observable<ResponseBody> upload(@NonNull String url, @NonNull RequestBody requestBody) {
        // Returns the raw ResponseBody instead of a BaseResponse, so upload replies skip the
        // BaseResponse JSON mapping.
        return ElderNetworkApi.getInstance().getService(IGenService.class).uploadFile(url, requestBody)
                .compose(ElderNetworkApi.getInstance().applySchedulers());
    }

    private static class GenServiceProviderHolder {
        private static final ElderServiceProvider INSTANCE = new ElderServiceProvider();
    }
}
