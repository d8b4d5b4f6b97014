package com.dorvivia.base.concurrent;

/**
 * 带一个参数的回调动作
 *
 * @param <T> 参数类型
 */
public interface Action1<T> {
    void call(T t);
}
