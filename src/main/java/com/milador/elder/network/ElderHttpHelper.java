/*
 * Callback layer over ElderHttpProxy. It subscribes to each request, registers the subscription
 * with a weakly held BaseModel, and turns replies and failures into listener calls. A reply
 * reaches onSuccess only if it has no server error object and no false Boolean result. A failure's
 * error body is parsed as a BaseResponse to pick a readable message. setModel must be called
 * before get, post or upload.
 */
package com.milador.elder.network;

import androidx.annotation.NonNull;

import com.milador.elder.network.base.BaseResponse;
import com.milador.mvvm.base.BaseModel;
import com.milador.network.exception.HttpExceptionHandle;
import com.library.log.Logcat;
import com.library.utils.GsonUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

import okhttp3.RequestBody;

public class ElderHttpHelper {

    private final String TAG = ElderHttpHelper.class.getSimpleName();

    /**
     * Starts null, so calling get, post or upload before setModel throws a NullPointerException.
     * It is held weakly so that the singleton does not keep a model reachable.
     */
    private WeakReference<BaseModel> weakReferenceModel = null;

    /**
     * 单例
     */
    private static volatile ElderHttpHelper mInstance = null;

    private ElderHttpHelper() {
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static ElderHttpHelper getInstance() {
        if (mInstance == null) {
            synchronized (ElderHttpHelper.class) {
                if (mInstance == null) {
                    mInstance = new ElderHttpHelper();
                }
            }
        }
        return mInstance;
    }


    /**
     * Decides the outcome of a reply that arrived without a transport error. An error with data
     * calls onFail with the data's message, and an error without data calls onFail with the
     * error's message. A false result calls onFail with a fixed failure throwable. True, any other
     * object or null calls onSuccess.
     */
    private void handleRepResult(@NonNull HttpCallBackListener listener, BaseResponse response) {
        BaseResponse.ErrorType error = response.getError();
        Object object = response.getResult();
        if (error != null) {
            String message = "";
            // The data's text form becomes the wrapped exception's message; without data it stays
            // empty.
            if (error.getData() != null) {
                message = error.getData().toString();
            }
            HttpExceptionHandle.ResponseThrowable throwable = new HttpExceptionHandle.ResponseThrowable(new Exception(message), error.getMessage());
            Logcat.e(TAG, "data:" + error.getData() + " message:" + message);
            listener.onFail(throwable, error.getData() != null ? error.getData().getMessage() : error.getMessage());


        } else if (object instanceof Boolean) {
            Boolean result = (Boolean) object;
            // A Boolean false result counts as a failed operation even though the server sent no
            // error object.
            if (!result) {
                HttpExceptionHandle.ResponseThrowable throwable = new HttpExceptionHandle.ResponseThrowable(new Exception("请求错误"), "操作失败");
                Logcat.e(TAG, " message:" + throwable.getMessage());
                listener.onFail(throwable, throwable.getMessage());
                return;
            }
            listener.onSuccess(response);
        } else {
            listener.onSuccess(response);
        }
    }

    private void handleThrowable(@NonNull HttpCallBackListener listener, Throwable e) {
        // Only ResponseThrowable failures reach the listener. Any other throwable is only printed.
        if (e instanceof HttpExceptionHandle.ResponseThrowable) {
            HttpExceptionHandle.ResponseThrowable throwable = (HttpExceptionHandle.ResponseThrowable) e;
            String response = throwable.getErrorBody();
            BaseResponse responseBody = null;
            // If parsing the error body throws, the listener receives the raw body as its message.
            try {
                responseBody = GsonUtil.GsonToBean(response, BaseResponse.class);
            } catch (Exception ee) {
                Logcat.e(TAG, "Json error " + response);
                ee.printStackTrace();
                listener.onFail(throwable, throwable.getErrorBody());
            }

            if (responseBody != null) {
                BaseResponse.ErrorType error = responseBody.getError();
                // With no error object the message is the raw error body. With an error that has
                // data it is the data's message; otherwise it is the error's message.
                String msg = error == null ? throwable.getErrorBody()
                        : error.getData() != null ? error.getData().getMessage() : error.getMessage();
                Logcat.e(TAG, throwable.getMessage() + "-" + msg);
                listener.onFail(throwable, msg);
            }
        }
        e.printStackTrace();
    }

    /**
     * 设置 Model 的弱引用
     *
     * @param model Model
     */
    public void setModel(@NonNull BaseModel model) {
        weakReferenceModel = new WeakReference<>(model);
    }

    /**
     * If the model has been collected, no request is sent and the listener is never called.
     * Otherwise the subscription is handed to the model through addSubscribe.
     */
    public void get(String url, Map<String, String> params, @NonNull HttpCallBackListener listener) {
        BaseModel model = weakReferenceModel.get();
        if (model != null) {
            model.addSubscribe(ElderHttpProxy.getInstance().get(url, params)
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribe(response -> handleRepResult(listener, response),
                            e -> handleThrowable(listener, e),
                            () -> {
                            }));
        }
    }

    public void post(String url, RequestBody body, @NonNull HttpCallBackListener listener) {
        BaseModel model = weakReferenceModel.get();
        if (model != null) {
            model.addSubscribe(ElderHttpProxy.getInstance().post(url, body)
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribe(response -> handleRepResult(listener, response),
                            e -> handleThrowable(listener, e),
                            () -> {
                            }));
        }
    }

    public void upload(String url, RequestBody body,
                       @NonNull HttpUploadCallBackListener listener) {
        BaseModel model = weakReferenceModel.get();
        if (model != null) {
            model.addSubscribe(ElderHttpProxy.getInstance().upload(url,
                    body)
                            .doOnSubscribe(disposable -> {
                            })
                            .subscribe(body1 -> listener.onSuccess(body1.string()),
                                    e -> {
                                        // Only ResponseThrowable failures notify the listener,
                                        // here with the exception message joined to the raw error
                                        // body by a hyphen.
                                        if (e instanceof HttpExceptionHandle.ResponseThrowable) {
                                            HttpExceptionHandle.ResponseThrowable throwable = (HttpExceptionHandle.ResponseThrowable) e;
                                            String response = throwable.getErrorBody();
                                            listener.onFail(throwable, throwable.getMessage() + "-" + response);

                                        }
                                        e.printStackTrace();
                                    },
                                    () -> {
                                    }));
        }
    }

    /**
     * T types the result inside BaseResponse, but the helper uses the listener raw, so nothing
     * here checks T against the reply.
     */
    public interface HttpCallBackListener<T> {

        void onSuccess(BaseResponse<T> t);

        void onFail(HttpExceptionHandle.ResponseThrowable e, String msg);
    }

    public interface HttpUploadCallBackListener {
        void onSuccess(String s);

        void onFail(HttpExceptionHandle.ResponseThrowable e, String msg);
    }
}
