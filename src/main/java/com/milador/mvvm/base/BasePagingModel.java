package com.milador.mvvm.base;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 基础分页Model，加载结果通过{@link #loadSuccess}和{@link #loadFail}通知监听者，
 * 并维护已加载数据的偏移量。
 *
 * @param <T> model数据类型
 */
public class BasePagingModel<T> extends BaseModel<T> {

    /*
     * 刷新标志位
     */
    protected boolean isRefresh = true;
    /*
     * 加载偏移量
     */
    protected int offset = 0;

    public BasePagingModel() {
    }

    /**
     * 加载数据，由子类实现
     */
    @Override
    protected void load() {

    }

    /**
     * 刷新数据，由子类实现
     */
    @Override
    public void refresh() {
    }

    /**
     * 数据加载完成回调
     *
     * @param data      加载到的数据
     * @param isEmpty   数据是否为空
     * @param isRefresh 是否是刷新请求
     * @param hasMore   是否还有更多数据
     */
    protected void loadSuccess(final T data, final boolean isEmpty, final boolean isRefresh, final boolean hasMore) {

        // The lock only guards the posting; listeners run later on mUiHandler's thread.
        synchronized (this) {
            final BasePagingModel model = this;
            mUiHandler.postDelayed(() -> {
                for (WeakReference<IBaseModeListener> iBaseModeListenerWeakReference : mWeakLinkArrayList) {
                    if (iBaseModeListenerWeakReference.get() instanceof BasePagingModel.IModelListener) {
                        BasePagingModel.IModelListener iModelListener = (BasePagingModel.IModelListener<T>) iBaseModeListenerWeakReference.get();
                        if (iModelListener != null) {
                            // offset stays the page index the model's load() keeps (0, 1, 2...)
                            iModelListener.onLoadFinish(model, data, isEmpty, isRefresh, hasMore);
                        }
                    }
                }
                //更新缓存，仅在刷新时保存
                if (model.getCachedPreferenceKey() != null && isRefresh) {
                    // Only refresh results are cached, so the cache holds the first page and never
                    // appended pages.
                    model.saveToPreference(data);
                }
            }, 0L);
        }
    }

    /**
     * 数据加载失败回调
     *
     * @param message   错误消息
     * @param isRefresh 是否是刷新请求
     */
    protected void loadFail(final String message, final boolean isRefresh) {
        synchronized (this) {
            final BasePagingModel model = this;
            // A failure leaves offset unchanged, so the next load starts from the same offset.
            mUiHandler.postDelayed(() -> {
                for (WeakReference<IBaseModeListener> iBaseModeListenerWeakReference : mWeakLinkArrayList) {
                    if (iBaseModeListenerWeakReference.get() instanceof BasePagingModel.IModelListener) {
                        IModelListener iModelListener = (BasePagingModel.IModelListener<T>) iBaseModeListenerWeakReference.get();
                        if (iModelListener != null) {
                            iModelListener.onLoadFail(model, message, isRefresh);
                        }
                    }
                }
            }, 0L);
        }
    }

    @Override
    protected void notifyCacheData(T data) {
        // Cache replay counts as a refresh with no more pages. Offset resets to the cached size
        // and the ViewModel replaces its list.
        loadSuccess(data, false, true, false);
    }

    public interface IModelListener<T> extends IBaseModeListener {
        /**
         * 数据请求结束回调
         *
         * @param model    当前model
         * @param data     返回的数据，在界面中可以使用{@link ObservableArrayList#addAll(List)}添加数据
         * @param isEmpty  返回的数据是否为空
         * @param isRefresh 返回的数据是否是刷新请求, true: 刷新数据,false: 添加数据
         * @param hasMore  是否还有更多数据
         */
        void onLoadFinish(BasePagingModel model, T data, boolean isEmpty, boolean isRefresh,boolean hasMore);

        /**
         * 数据请求失败回调
         *
         * @param model   当前model
         * @param message 错误消息
         * @param isRefresh 是否是刷新请求
         */
        void onLoadFail(BasePagingModel model, String message, boolean isRefresh);
    }
}
