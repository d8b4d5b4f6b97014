package com.milador.mvvm.base;

/**
 * view状态
 */
public enum ViewStatus {
    /**
     * 首次加载数据loading界面
     */
    LOADING,
    /**
     * 内容
     */
    SHOW_CONTENT,
    /**
     * 没有更多数据
     */
    NO_MORE_DATA,
    /**
     * 刷新失败
     */
    REFRESH_ERROR,
    /**
     * 加载更多失败
     */
    LOAD_MORE_FAILED,
    /**
     * 刷新后没有数据
     */
    EMPTY,
    /**
     * 接口错误
     */
    REQ_FAIL

}
