/*
 * Non-paged model base that reports each load result to its registered listeners and saves a
 * cached copy on success. Subclasses override load and refresh, then call loadSuccess or loadFail
 * when their request ends. Cached data comes back through notifyCacheData, which reuses the
 * success path. Both callbacks post their work to mUiHandler with zero delay instead of running it
 * in place. That work walks the weak listener list from the base class and notifies only entries
 * that implement this class's IModelListener.
 */
package com.milador.mvvm.base;

import java.lang.ref.WeakReference;

/**
 * 基础非分页Model，主要用于数据配置类接口的请求，具备轻量级数据缓存功能
 *
 * @param <T> model数据类型
 */
public class BaseNonPagingModel<T> extends BaseModel<T> {

    /**
     * 加载数据，由子类实现
     */
    @Override
    protected void load() {
    }

    /**
     * 刷新数据 由子类实现
     */
    @Override
    public void refresh() {
    }

    /**
     * 回调加载成功
     *
     * @param data    加载到的数据
     * @param isEmpty 数据是否为空
     */
    protected void loadSuccess(final T data, final boolean isEmpty) {
        // The lock only covers queueing the runnable; listener calls happen later, when mUiHandler
        // runs it.
        synchronized (this) {
            final BaseNonPagingModel model = this;
            mUiHandler.postDelayed(() -> {
                // Entries whose referent was collected, or that implement a different listener
                // interface, fail the instanceof check and are skipped.
                for (WeakReference<IBaseModeListener> iBaseModeListenerWeakReference : mWeakLinkArrayList) {
                    if (iBaseModeListenerWeakReference.get() instanceof BaseNonPagingModel.IModelListener) {
                        BaseNonPagingModel.IModelListener iModelListener = (BaseNonPagingModel.IModelListener<T>) iBaseModeListenerWeakReference.get();
                        // get() is called a second time, so the referent may have been collected
                        // between the two calls; hence the null check.
                        if (iModelListener != null) {
                            iModelListener.onLoadFinish(model, data, isEmpty);
                        }

                    }
                }
                //更新缓存
                if (model.getCachedPreferenceKey() != null) {
                    model.saveToPreference(data);
                }
            }, 0L);
        }
    }

    /**
     * 加载数据失败
     *
     * @param message 错误消息
     */
    protected void loadFail(final String message) {
        synchronized (this) {
            final BaseNonPagingModel model = this;
            mUiHandler.postDelayed(() -> {
                for (WeakReference<IBaseModeListener> iBaseModeListenerWeakReference : mWeakLinkArrayList) {
                    if (iBaseModeListenerWeakReference.get() instanceof BaseNonPagingModel.IModelListener) {
                        BaseNonPagingModel.IModelListener iModelListener = (BaseNonPagingModel.IModelListener<T>) iBaseModeListenerWeakReference.get();
                        if (iModelListener != null) {
                            iModelListener.onLoadFail(model, message);
                        }

                    }
                }
            }, 0L);
        }
    }

    /**
     * 数据缓存加载完毕回调，使用@loadSuccess通知当前数据加载完毕
     *
     * @param data 缓存数据
     */
    @Override
    protected void notifyCacheData(T data) {
        // Cached data is always reported as non-empty, so listeners treat it like a fresh
        // successful load.
        loadSuccess(data, false);
    }

    /**
     * Listeners that implement only the base interface are ignored by loadSuccess and loadFail;
     * implement this one to receive results.
     */
    public interface IModelListener<T> extends IBaseModeListener {
        /**
         * 数据请求结束回调
         *
         * @param model   当前model
         * @param data    返回的数据，在界面中可以使用{@link ObservableArrayList#addAll(List)}添加数据
         * @param isEmpty 返回的数据是否为空
         */
        void onLoadFinish(BaseNonPagingModel model, T data, boolean isEmpty);

        /**
         * 数据请求失败回调
         *
         * @param model   当前model
         * @param message 错误消息
         */
        void onLoadFail(BaseNonPagingModel model, String message);
    }
}
