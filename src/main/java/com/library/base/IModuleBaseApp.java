/*
 * Contract that each business module implements to run its setup with the application.
 */
package com.library.base;

import android.app.Application;

/**
 * 业务模块的初始化入口，App 启动时按类名创建并调用 init
 */
public interface IModuleBaseApp {

    void init(Application application);
}
