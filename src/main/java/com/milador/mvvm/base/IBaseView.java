/*
 * Setup hooks a screen implements. LazyBaseFragment calls initParam in onCreate and the three
 * other init methods in onViewCreated.
 */
package com.milador.mvvm.base;

public interface IBaseView {

    /**
     * 界面参数初始化
     */
    void initParam();

    /**
     * 初始化ViewModel
     */
    void initViewModels();

    /**
     * 初始化界面数据
     */
    void initData();

    /**
     * 初始化界面观察者的监听
     */
    void initViewObservable();


    /**
     * 处理权限问题
     */
    void requestPermission();

}
