/*
 * Implements IHttp by turning each call into the matching IGenService method on the Retrofit
 * service from CloudNetworkApi, then composing CloudNetworkApi's schedulers onto the resulting
 * Observable. CloudModuleApp installs it as the backend of CloudHttpProxy.
 */
package com.milador.cloud.api.provider;

import androidx.annotation.NonNull;

import com.milador.cloud.network.CloudNetworkApi;
import com.milador.network.IHttp;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class CloudServiceProvider implements IHttp<ResponseBody> {

    private CloudServiceProvider() { }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe without locking.
     */
    private static class GenServiceProviderHolder {
        private static final CloudServiceProvider INSTANCE = new CloudServiceProvider();
    }

    public static final CloudServiceProvider getInstance() {
        return GenServiceProviderHolder.INSTANCE;
    }

    @Override
    public Observable<ResponseBody> get(String url, Map<String, String> params) {
        // getService is asked for the IGenService proxy on every request; params become query
        // parameters.
        return CloudNetworkApi.getInstance().getService(IGenService.class)
                .executeGet(url, params)
                .compose(CloudNetworkApi.getInstance().applySchedulers());
    }

    @Override
    public Observable<ResponseBody> post(String url, Map<String, String> params) {
        // Sends params as a form-encoded body; the RequestBody overload below sends the body as
        // given.
        return CloudNetworkApi.getInstance().getService(IGenService.class)
                .executePost(url, params)
                .compose(CloudNetworkApi.getInstance().applySchedulers());
    }

    @Override
    public Observable<ResponseBody> post(@NonNull String url, @NonNull RequestBody body) {
        return CloudNetworkApi.getInstance().getService(IGenService.class)
                .executePost(url, body)
                .compose(CloudNetworkApi.getInstance().applySchedulers());
    }

    @Override
    public Observable<ResponseBody> upload(@NonNull String url, @NonNull RequestBody body) {
        // Posts the body unchanged; upload differs from post(url, body) only in the IGenService
        // method it calls.
        return CloudNetworkApi.getInstance().getService(IGenService.class)
                .uploadFile(url, body)
                .compose(CloudNetworkApi.getInstance().applySchedulers());
    }

    @Override
    public Observable<ResponseBody> sse(@NonNull String url) {
        return CloudNetworkApi.getInstance().getService(IGenService.class)
                .executeSse(url)
                .compose(CloudNetworkApi.getInstance().applySchedulers());
    }

}
