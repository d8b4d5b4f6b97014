/*
 * Callback taking no arguments and returning nothing.
 */
package com.dorvivia.base.concurrent;

/**
 * 无参数的回调动作
 */
public interface Action0 {
    void call();
}
