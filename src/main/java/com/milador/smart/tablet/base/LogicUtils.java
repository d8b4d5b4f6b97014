/*
 * Generic contract for setup, data loading, validation and returning saved data.
 */
package com.milador.smart.tablet.base;

public interface LogicUtils<T> {

    T getSaveData();

    void initial();

    void initData();

    //数据验证
    boolean isCheckData();
}
