package com.milador.smart.tablet;

import android.os.Environment;
import android.os.Process;

import com.milador.mvvm.utils.ProcessUtil;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.common.info.AppInfo;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;

/**
 * The app's Application as the host starts it: ARouter's router-map cache is filled before
 * App.onCreate calls ARouter.init, and the process carries the package's name, as Android names
 * an app's main process (here /proc/self/cmdline names the JVM instead). Bugly reads the name from
 * /proc/&lt;pid&gt;/cmdline, which the host lacks, and falls back to the pid: Beta is told that this is the
 * process to start in, as the app's main process is on a device. Shared storage is mounted and holds
 * the app's external files under Android/data/, as on a device.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        ARouterTestSupport.seedRouterCache(this);
        nameProcess(getPackageName());
        Beta.initProcessName = AppInfo.a(Process.myPid());
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(getExternalFilesDir(null).getPath().replaceFirst("/Android/data/.*$", "")));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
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
