package com.milador.smart.tablet;

import com.milador.mvvm.utils.ProcessUtil;

import java.lang.reflect.Field;

/**
 * The app's Application as the host starts it: ARouter's router-map cache is filled before
 * App.onCreate calls ARouter.init, and the process carries the package's name, as Android names
 * an app's main process (here /proc/self/cmdline names the JVM instead).
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        ARouterTestSupport.seedRouterCache(this);
        nameProcess(getPackageName());
        super.onCreate();
    }

    private static void nameProcess(String name) {
        try {
            Field field = ProcessUtil.class.getDeclaredField("mProcessName");
            field.setAccessible(true);
            field.set(null, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot name the process", e);
        }
    }
}
