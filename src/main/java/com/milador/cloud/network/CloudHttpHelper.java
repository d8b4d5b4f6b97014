/*
 * Gives callers a callback-style API over CloudHttpProxy. Each request method takes the Observable
 * from the proxy, registers its subscription with the BaseModel given to setModel so that the
 * model can dispose of it, passes the body text to onSuccess, and sends failures through
 * handleThrowable to onFail. The model is held weakly and shared by all callers of this singleton,
 * so setModel must run before the first request, and the most recently set model owns every later
 * subscription.
 */
package com.milador.cloud.network;

import androidx.annotation.NonNull;

import com.dorvivia.base.utils.StringUtils;
import com.milador.cloud.network.base.ErrorResponse;
import com.milador.mvvm.base.BaseModel;
import com.milador.mvvm.log.Logcat;
import com.milador.network.exception.HttpExceptionHandle;
import com.library.utils.GsonUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

import okhttp3.RequestBody;

public class CloudHttpHelper {
    private final String TAG = "CloudHttpHelper";

    /**
     * Volatile together with the double-checked lock in getInstance so that no thread sees a
     * partly built instance.
     */
    private static volatile CloudHttpHelper mInstance = null;
    /**
     * Weak so the singleton does not keep a model alive; once the model is collected, requests are
     * dropped without any callback.
     */
    private WeakReference<BaseModel> weakReferenceModel = null;

    private CloudHttpHelper() {
    }

    public static CloudHttpHelper getInstance() {
        if (mInstance == null) {
            synchronized (CloudHttpHelper.class) {
                if (mInstance == null) {
                    mInstance = new CloudHttpHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * A ResponseThrowable, or an IOException from reading the response body, reaches the listener.
     * Any other error is only printed, and onFail is not called.
     */
    private void handleThrowable(@NonNull HttpCallBackListener listener, Throwable e) {
        if (e instanceof IOException) {
            // Converts an IOException, such as one thrown by responseBody.string() in a success
            // handler, into a ResponseThrowable so it is reported like an HTTP error.
            e = HttpExceptionHandle.handleException(e, false);
        }
        if (e instanceof HttpExceptionHandle.ResponseThrowable) {
            String errorMsg = null;
            HttpExceptionHandle.ResponseThrowable responseThrowable = ((HttpExceptionHandle.ResponseThrowable) e);
            try {
                // The server's error body is parsed as JSON; a null result or a parse exception
                // falls back to the throwable's own message.
                ErrorResponse errorResponse = GsonUtil.GsonToBean(responseThrowable.getErrorBody(), ErrorResponse.class);
                if (errorResponse == null) {
                    listener.onFail(responseThrowable, responseThrowable.getMessage());
                    return;
                }
                // Message choice: errorMessage if not empty, else msg, else the throwable's
                // message; for example {"msg":"bad code"} with no errorMessage yields "bad code".
                errorMsg = StringUtils.isEmpty(errorResponse.getErrorMessage()) ? errorResponse.getMsg() : errorResponse.getErrorMessage();
                errorMsg = StringUtils.isEmpty(errorMsg) ? responseThrowable.getMessage() : errorMsg;
            } catch (Exception je) {
                Logcat.e(TAG, "json error :" + je.getMessage());
                listener.onFail(responseThrowable, responseThrowable.getMessage());
                return;
            }
            listener.onFail(responseThrowable, errorMsg);
        }
        // Also runs after the final onFail in the ResponseThrowable branch, so reported errors are
        // printed too; the early returns above skip it.
        e.printStackTrace();
    }

    public void get(String url, Map<String, String> params, @NonNull HttpCallBackListener listener) {
        // Throws NullPointerException if setModel was never called, since weakReferenceModel
        // starts null.
        BaseModel baseModel = weakReferenceModel.get();
        if (baseModel != null) {
            baseModel.addSubscribe(
                    CloudHttpProxy.getInstance().get(url, params)
                            .doOnSubscribe(disposable -> {
                            })
                            .subscribe(responseBody -> {
                                // string() reads the whole body and closes it, so the body can be
                                // read only once.
                                listener.onSuccess(responseBody.string());
                            }, throwable -> {
                                handleThrowable(listener, throwable);
                            }, () -> {
                            }));
        }
    }

    public void post(String url, Map<String, String> params, @NonNull HttpCallBackListener listener) {
        BaseModel baseModel = weakReferenceModel.get();
        if (baseModel != null) {
            // Sends params as form fields; the overload below sends a prepared RequestBody.
            baseModel.addSubscribe(
                    CloudHttpProxy.getInstance().post(url, params)
                            .doOnSubscribe(disposable -> {
                            })
                            .subscribe(responseBody -> {
                                listener.onSuccess(responseBody.string());
                            }, throwable -> {
                                handleThrowable(listener, throwable);
                            }, () -> {
                            }));
        }
    }

    public void post(String url, RequestBody body, @NonNull HttpCallBackListener listener) {
        BaseModel baseModel = weakReferenceModel.get();
        if (baseModel != null) {
            baseModel.addSubscribe(
                    CloudHttpProxy.getInstance().post(url, body)
                            .doOnSubscribe(disposable -> {
                            })
                            .subscribe(responseBody -> {
                                listener.onSuccess(responseBody.string());
                            }, throwable -> {
                                handleThrowable(listener, throwable);
                            }, () -> {
                            }));
        }
    }

    public void sse(String url, @NonNull HttpCallBackListener listener) {
        BaseModel baseModel = weakReferenceModel.get();
        if (baseModel != null) {
            baseModel.addSubscribe(
                    CloudHttpProxy.getInstance().sse(url)
                            .doOnSubscribe(disposable -> {
                            })
                            .subscribe(responseBody -> {
                                // Errors on this stream are handled by handleThrowable, as for other requests.
                                listener.onSuccess(responseBody.string());
                            }, throwable -> {
                                handleThrowable(listener, throwable);
                            }, () -> {
                            }));
        }
    }

    public void upload(String url, RequestBody body, @NonNull HttpCallBackListener listener) {
        BaseModel baseModel = weakReferenceModel.get();
        if (baseModel != null) {
            baseModel.addSubscribe(
                    CloudHttpProxy.getInstance().upload(url, body)
                            .doOnSubscribe(disposable -> {
                            })
                            .subscribe(responseBody -> {
                                listener.onSuccess(responseBody.string());
                            }, throwable -> {
                                handleThrowable(listener, throwable);
                            }, () -> {
                            }));
        }
    }

    /**
     * Replaces the model for every caller of the singleton, not just the current one.
     */
    public void setModel(@NonNull BaseModel model) {
        this.weakReferenceModel = new WeakReference<>(model);
    }

    /**
     * onSuccess gets the raw response text; onFail gets the throwable and the message chosen by
     * handleThrowable.
     */
    public interface HttpCallBackListener {
        void onSuccess(String responseString);

        void onFail(HttpExceptionHandle.ResponseThrowable throwable, String errorMsg);
    }

}
