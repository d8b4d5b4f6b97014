/*
 * Sets up the application process: in onCreate, only the main process registers activity lifecycle
 * tracking and then initializes routing, logging, load-state pages, push, IM, upgrade checks, the
 * crash handler, feature modules, the database and the map SDK, in that order. The lifecycle
 * callbacks feed ActivityManager and PopupWindowsManger. They also keep static state that the
 * static getters expose: a started-activity count, a background flag and whether MainActivity is
 * destroyed. mCurrentActivity follows resume and pause. A static block sets the default
 * SmartRefreshLayout header and footer before any layout is built.
 */
package com.milador.smart.tablet;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.dorvivia.base.utils.StringUtils;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.concurrent.GlobalExecutor;
import com.milador.mvvm.router.RouterImpl;
import com.milador.mvvm.router.RouterProxy;
import com.milador.smart.tablet.base.callback.ErrorCallback;
import com.milador.smart.tablet.base.callback.LoadingCallback;
import com.milador.smart.tablet.base.callback.PlaceholderCallback;
import com.milador.smart.tablet.base.callback.TimeoutCallback;
import com.milador.smart.tablet.crash.CrashExceptionHandler;
import com.milador.smart.tablet.database.AppDatabase;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.view.login.LoginActivity;
import com.milador.smart.tablet.widget.loading.LoadingRefreshHeader;
import com.milador.smart.tablet.widget.popupwmore.PopupWindowsManger;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.kingja.loadsir.core.LoadSir;
import com.library.base.IModuleBaseApp;
import com.library.utils.AppHelperUtils;
import com.milador.mvvm.utils.ContextUtils;
import com.milador.mvvm.utils.ProcessUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.utils.Log;

import java.io.File;

public class App extends MultiDexApplication {

    private static final String TAG = "App";

    /**
     * Fully qualified class names loaded by reflection in modulesApplicationInit; a name whose
     * class cannot be loaded is logged and skipped, so startup still goes on.
     */
    private static final String[] MODULE_APP_NAMES = {
            "com.milador.elder.ElderModuleApp",
            "com.milador.cloud.CloudModuleApp"
    };

    private static App mInstance;
    /**
     * Count of activities between onActivityStarted and onActivityStopped; dropping to zero or
     * below marks the app as in the background.
     */
    private static int mStarted;
    private static boolean mRunningBackground;
    /**
     * Set true when a MainActivity is destroyed and false when one is created; with several
     * MainActivity instances it reflects only the latest of those events.
     */
    private static boolean mIsMainActivityDestroyed;

    /**
     * The currently resumed activity, or null between a pause and the next resume.
     */
    private Activity mCurrentActivity;

    static { //设置全局默认配置（优先级最低，会被其他设置覆盖）
        //设置SmartRefreshLayout的刷新头布局
        LoadingRefreshHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        LoadingRefreshHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        LoadingRefreshHeader.REFRESH_HEADER_FINISH = "刷新完成";
        LoadingRefreshHeader.REFRESH_HEADER_FAILED = "刷新失败";
        // Done in the static initializer so the label strings and creators are in place before any
        // activity inflates a SmartRefreshLayout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                new LoadingRefreshHeader(context));//全局设置（优先级最低）

        //设置SmartRefreshLayout的刷新尾部布局
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer，默认是 BallPulseFooter
            int textSize = 20;
            return new ClassicsFooter(context).setDrawableSize(textSize);
        });
    }

    /*设置前台通知栏的渠道id*/
    private void createNotificationChannel() {
        // 适配android 8.0及以上的通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notifications posted to this channel id need the channel to exist; calling
            // createNotificationChannel again on each start leaves the lights, vibration and
            // importance as they were set at first creation.
            final String NOTIFICATION_CHANNEL_ID = "fm_tech";
            final String NOTIFICATION_CHANNEL_NAME = "用心守护";
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            final NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds: a 100 ms wait, then 200
            // ms of vibration, and so on.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public static App getInstance() {
        return mInstance;
    }

    /**
     * 初始化ARouter
     */
    private void initARouter() {
        if (isDebug()) { // 这两行必须写在init之前，否则这些配置在init过程中将无效
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();  // 开启调试模式(如果在InstantRun模式下运行,必须开启该模式)
        }
        ARouter.init(this); // 尽可能早,推荐在Application中初始化

        // Wires the app-wide RouterProxy to RouterImpl once ARouter itself has been initialized.
        RouterProxy.getInstance().init(RouterImpl.getInstance());
    }

    /**
     * 初始化Bugly
     */
    private void initBugly() {
        Beta.autoCheckUpgrade = true; //自动检测更新开启
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one automatic check per day; the int product fits
        // well under Integer.MAX_VALUE.
        Beta.upgradeCheckPeriod = 24 * 60 * 60 * 1000; //设置自动检查版本更新周期时间(毫秒)
        Beta.initDelay = 1000;//设置启动延时为1s，APP启动1s后初始化SDK，避免影响APP启动速度
        Beta.largeIconId = R.mipmap.ic_launcher_round;
        Beta.smallIconId = R.mipmap.ic_launcher_round;
        Beta.upgradeDialogLayoutId = R.layout.layout_check_upgrade_dialog;

        // Downloaded upgrade packages go to the shared public Downloads directory rather than to
        // app-private storage.
        File externalFilesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.storageDir = externalFilesDir;//新增的apk 包的缓存目录
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false); //初始化Bugly

        Beta.canShowUpgradeActs.add(LoginActivity.class); //仅登录页显示版本升级提示框
        Beta.checkUpgrade(); //手动检测新版本
    }

    private void initCloudChannel(Context applicationContext) {
        // The channel is created before push registration, so on Android 8.0+ notifications that
        // arrive right after registering already have a channel.
        createNotificationChannel(); //创建通知渠道
        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // register reports its result asynchronously; a failure is only logged, so startup
        // continues without push.
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "init initCloudChannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e(TAG,
                        "init initCloudChannel failed -- errorCode:" + errorCode
                                + " -- errorMessage:" + errorMessage);
            }
        });
    }

    private void initDB() {
        // 提交后台任务，异步初始化数据库，避免阻塞主线程
        GlobalExecutor.getInstance().execute(() -> {
            Logcat.d(TAG, "start init db");
            // The returned instance is discarded; the call is there only to build the database on
            // the executor thread instead of the main thread.
            AppDatabase.instance();
        });
    }

    private void initHyphenate() {
        //环信IM
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        //自动传输消息附件
        options.setAutoTransferMessageAttachments(true);
        //选择是否设置自动下载缩略图。
        options.setAutoDownloadThumbnail(true);
        //消息状态是否发送发送ack
        options.setRequireAck(true);
        //设置消息是否需要已送达回执，此处不需要
        options.setRequireDeliveryAck(false);
        // 初始化
        EMClient.getInstance().init(getApplicationContext(), options);
        EMClient.getInstance().setDebugMode(true); //在做打包混淆时，要关闭debug模式，避免消耗不必要的资源
    }

    /**
     * Fixed at false, so the ARouter debug calls, StrictMode policies and console logging guarded
     * by it stay off.
     */
    public static boolean isDebug() {
        return false;
    }

    public static boolean isMainActivityDestroyed() {
        return mIsMainActivityDestroyed;
    }

    public static boolean isRunningBackground() {
        return mRunningBackground;
    }

    /**
     * 模块初始化
     */
    private void modulesApplicationInit() {
        for (String appName : MODULE_APP_NAMES) {
            try {
                Class<?> clz = Class.forName(appName);
                // newInstance needs an accessible no-argument constructor; any exception from
                // loading, constructing or init is caught per module, and the loop moves on to the
                // next name.
                Object obj = clz.newInstance();
                // A class that does not implement IModuleBaseApp is still instantiated, then
                // dropped without a log entry.
                if (obj instanceof IModuleBaseApp) {
                    ((IModuleBaseApp) obj).init(App.getInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logcat.e(TAG, "module instance fail:" + e.getMessage());
            }
        }
    }

    private void setRunningBackground(boolean isRunningBackground) {
        // Logs and writes only on an actual change, so repeated starts or stops do not repeat the
        // log line.
        if (mRunningBackground != isRunningBackground) {
            Logcat.i(TAG, "enter setRunningBackground");
            mRunningBackground = isRunningBackground;
        }
    }

    private void setStrictMode() {
        if (isDebug()) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .penaltyLog().build());

            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectActivityLeaks()
                    .penaltyLog().build());
        }
    }

    private void startTrackingApplicationStatus() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Logcat.i(TAG, "onActivityCreated");
                ActivityManager.getInstance().addActivity(activity);
                if (activity instanceof MainActivity) {
                    mIsMainActivityDestroyed = false;
                    Logcat.w(TAG, "MainActivity is create! ");
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Logcat.i(TAG, "onActivityStarted");
                // Example: A starts (1), B starts over it (2), A stops (1), B stops (0) →
                // background. Because B starts before A stops, the count stays above zero during
                // the switch.
                mStarted++;
                setRunningBackground(false);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Logcat.i(TAG, "onActivityResumed");
                // The same activity also becomes PopupWindowsManger's context and the current
                // BaseActivity, which is cleared when it is not one.
                mCurrentActivity = activity;
                PopupWindowsManger.getInstance().setContext(activity);
                ActivityManager.getInstance().setCurrentBaseActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Logcat.i(TAG, "onActivityPaused");
                // Cleared on pause, so during a transition getCurrentActivity returns null until
                // the next activity resumes.
                mCurrentActivity = null;
                ActivityManager.getInstance().setCurrentBaseActivity(null);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Logcat.i(TAG, "onActivityStopped");
                mStarted--;
                // <= rather than == so a count that has fallen below zero still reports
                // background.
                if (mStarted <= 0) {
                    // This happens when guest closes the app or switches to other app
                    setRunningBackground(true);
                    Logcat.i(TAG, "App is now running on background.");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Logcat.i(TAG, "onActivityDestroyed");
                ActivityManager.getInstance().removeActivity(activity);
                // Destroying MainActivity clears every popup entry; any other activity removes
                // only the entry keyed by its canonical class name.
                if (activity instanceof MainActivity) {
                    mIsMainActivityDestroyed = true;
                    PopupWindowsManger.getInstance().clear();
                    Logcat.w(TAG, "MainActivity is destroyed! ");
                } else {
                    PopupWindowsManger.getInstance().remove(activity.getClass().getCanonicalName());
                }
            }
        });
    }

    private void initLoadSir() {
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())//添加各种状态页
                .addCallback(new LoadingCallback())
                .addCallback(new TimeoutCallback())
                .addCallback(new PlaceholderCallback())
                .setDefaultCallback(LoadingCallback.class)//设置默认状态页
                .commit();
    }

    private void initLogger() {
        final PrettyFormatStrategy prettyFormatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  //（可选）是否显示线程，默认为 true
                .methodCount(2)         // （可选）显示方法行数,默认为 2
                .methodOffset(7)        // （可选）隐藏内部方法调用到偏移量,默认为 5
                .tag("com.milador.smart.tablet")//（可选）自定义全局 Tag
                .build();
        // Console output passes only when isLoggable allows it, which follows isDebug; the disk
        // adapter below has no such override.
        Logger.addLogAdapter(new AndroidLogAdapter(prettyFormatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return App.isDebug();
            }
        });
        Logger.addLogAdapter(new DiskLogAdapter(prettyFormatStrategy));
    }

    private void initMap() {
        SDKInitializer.initialize(this);
        // Coordinates passed to and returned from the map SDK use the BD09LL system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    private void initUApp() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //AndroidX中使用MultiDex的用法
        MultiDex.install(this);
        // Runs after MultiDex.install so classes in secondary dex files can load; stores this
        // application as the shared context before onCreate runs.
        ContextUtils.initApplicationContext(this);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public String getVersionName(Context context) {
        return AppHelperUtils.getAppVersionName(context);
    }

    public boolean isUserLogin() {
        // Logged in means a non-empty value under the "user" preference key; a missing key reads
        // as null and counts as logged out.
        return !StringUtils.isEmpty(BasePreferenceManager.getInstance(App.getInstance()).readString("user", null));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned in every process and before any init step, because modulesApplicationInit
        // passes getInstance() to each module.
        mInstance = this;
        boolean mIsMainProcess = ProcessUtil.isMainProcess(getApplicationContext());
        Logcat.i(TAG, "onCreate: isMainProcess = " + mIsMainProcess);
        // Other processes of the app run only the framework onCreate and the instance assignment:
        // no SDK setup and no lifecycle tracking.
        if (mIsMainProcess) {
            startTrackingApplicationStatus();//注册观察者，用于判断android程序是否切换到后台
            initARouter();//界面路由
            initLogger();//日志
            initLoadSir();//加载界面，错误界面等的封装
            initCloudChannel(this);//初始化推送
            initHyphenate();//初始化IM
            initBugly();
            CrashExceptionHandler.installHandler();//防止闪退
            modulesApplicationInit();
            initDB();
            initMap();
        }
    }

    @Override
    public void onTerminate() {
        // onTerminate is called only in emulated process environments, not when a device kills the
        // process, so this cleanup may never run.
        ARouter.getInstance().destroy();
        AppDatabase.instance().close();
        super.onTerminate();
    }
}
