/*
 * Model base that delivers request results to registered listeners on the handler held by
 * BaseModel. Subclasses call loadSuccess or loadFail; each posts a task that walks the weakly
 * referenced listener list and calls onSuccess or onFail on each entry that implements
 * IModelListener, skipping collected ones. After notification, a success result is also saved to
 * preference when a cache key is set, and cached data comes back through the same success path.
 */
package com.milador.mvvm.base;

import java.lang.ref.WeakReference;

/**
 * ----------------------------------------------------------------------------------------------
 * | 用于标准Mvvm模式中的Model角色基类,只负责对外数据请求及回调
 * | 用于管理Model的基类
 * ----------------------------------------------------------------------------------------------
 */
public class SuperBaseModel<T> extends BaseModel<T> {

    /**
     * Callbacks receive the model so a listener registered on several models can tell which one
     * answered; tag carries optional marks passed through unchanged.
     */
    public interface IModelListener<T> extends IBaseModeListener {

        /**
         * 请求结果
         *
         * @param model 数据来源Model
         * @param o     返回结果
         */
        void onSuccess(SuperBaseModel model, T o, String... tag);

        /**
         * 请求失败
         *
         * @param model       数据来源Model
         * @param errorResult 错误结果
         * @param tag         附加标记
         */
        void onFail(SuperBaseModel model, String errorResult, String... tag);
    }

    @Override
    public void refresh() {
        //do nothing
    }

    @Override
    protected void load() {
    }

    // 以下方法对外api
    protected void loadSuccess(T o, String... tag) {
        // The lock covers only the posting; the posted task walks the listener list later without
        // holding it.
        synchronized (this) {
            //切换到主线程回调
            mUiHandler.postDelayed(() -> {
                for (WeakReference<IBaseModeListener> userWeakReference : mWeakLinkArrayList) {
                    // get() is read twice, and the referent can be cleared between the instanceof
                    // test and the second read, hence the null check.
                    if (userWeakReference.get() instanceof IModelListener) {
                        IModelListener listener = (IModelListener) userWeakReference.get();
                        if (listener != null) {
                            //回调
                            listener.onSuccess(SuperBaseModel.this, o, tag);
                        }
                    }
                }
                // Saving happens after all listeners ran and only when getCachedPreferenceKey
                // returns a key.
                if (getCachedPreferenceKey() != null) {
                    saveToPreference(o);
                }
            }, 0);
        }
    }

    protected void loadFail(String errorResult, String... tag) {
        synchronized (this) {
            mUiHandler.postDelayed(() -> {
                for (WeakReference<IBaseModeListener> userWeakReference : mWeakLinkArrayList) {
                    if (userWeakReference.get() instanceof IModelListener) {
                        IModelListener listener = (IModelListener) userWeakReference.get();
                        if (listener != null) {
                            listener.onFail(SuperBaseModel.this, errorResult, tag);
                        }
                    }
                }
            }, 0);
        }
    }

    /**
     * Cached data is reported through loadSuccess with no tag, so listeners cannot tell it from a
     * fresh result by its tag.
     */
    @Override
    protected void notifyCacheData(T o) {
        //获取到缓存马上回调通知
        loadSuccess(o);
    }
}
