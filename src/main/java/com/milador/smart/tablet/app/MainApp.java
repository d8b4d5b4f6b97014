/*
 * Application class that stores itself in a static field for getInstance, sets the dialog theme,
 * configures Bugly's upgrade module and starts JPush at launch. It also holds in-memory lists of
 * things, items and rules for screens to share, which last only as long as the process. It wraps
 * one private preferences file with typed getters and setters.
 */
package com.milador.smart.tablet.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.PowerManager;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.milador.smart.tablet.R;
import com.milador.smart.tablet.activty.WellcomeActivity;
import com.milador.smart.tablet.bean.ItemsListBean;
import com.milador.smart.tablet.bean.Rule;
import com.milador.smart.tablet.bean.ThingListBean;
import com.milador.smart.tablet.widget.DialogSettings;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.util.List;

public class MainApp extends MultiDexApplication {

    private SharedPreferences mSharedPreferences;
    private List<ThingListBean> thingListBeans;
    private List<ItemsListBean> itemsListBeans;
    private List<Rule> ruleList;

    public List<ItemsListBean> getItemsListBeans() {
        return itemsListBeans;
    }

    public void setItemsListBeans(List<ItemsListBean> itemsListBeans) {
        this.itemsListBeans = itemsListBeans;
    }

    public List<Rule> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<Rule> ruleList) {
        this.ruleList = ruleList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getInstance returns null.
        app = this;
        DialogSettings.type = 0;
        //调整对话框提示语主题
        DialogSettings.tip_theme = 0;
        setUpdateApp();

        // Debug mode makes JPush log verbosely.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

    }

    public List<ThingListBean> getThingListBeans() {
        return thingListBeans;
    }

    public void setThingListBeans(List<ThingListBean> thingListBeans) {
        this.thingListBeans = thingListBeans;
    }

    public static MainApp getInstance() {
        return app;
    }

    private static MainApp app;


    /**
     * Creates the "miladorData" preferences on first use and reuses that instance afterwards;
     * every getter and setter below goes through it.
     */
    public SharedPreferences getSharedPreferences() {
        if (mSharedPreferences == null)
            mSharedPreferences = getSharedPreferences("miladorData",
                    Context.MODE_PRIVATE);
        return mSharedPreferences;
    }


    private void setUpdateApp() {
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        /**
         * true表示app启动自动初始化升级模块；
         * false不会自动初始化
         */
        Beta.autoInit = true;

        /**
         * true表示初始化时自动检查升级
         * false表示不会自动检查升级，需要手动调用Beta.checkUpgrade()方法
         */
        Beta.autoCheckUpgrade = true;

        /**
         * 设置启动延时为1s，APP启动1s后初始化SDK，避免影响APP启动速度；
         */
        Beta.initDelay = 1000L;

        /**
         * 设置通知栏大图标，largeIconId为项目中的图片资源；
         */
        Beta.largeIconId = R.mipmap.ic_launcher;

        /**
         * 设置状态栏小图标，smallIconId为项目中的图片资源id;
         */
        Beta.smallIconId = R.mipmap.ic_launcher;

        /**
         * 设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源Id;
         */
        Beta.defaultBannerId = R.mipmap.ic_launcher;

        /**
         * 这里修改保存位置为Download目录
         */
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        Beta.showInterruptedStrategy = false;
        /*
         * 设置是否显示消息通知
         */
        Beta.enableNotification = true;

        // Upgrade dialogs are only shown while WellcomeActivity is in front.
        Beta.canShowUpgradeActs.add(WellcomeActivity.class);
    }


    //设置
    public void setSharedPreferences(String strID, String str) {
        SharedPreferences.Editor localEditor;
        localEditor = getSharedPreferences().edit();
        localEditor.putString(strID, str);
        // commit writes synchronously on the calling thread, so the value is stored when the
        // method returns.
        localEditor.commit();
    }

    public void setSharedPreferences(String strID, boolean isEnable) {
        getSharedPreferences().edit().putBoolean(strID, isEnable).commit();
    }


    public int setSharedPreferences(String strID, int value) {
        getSharedPreferences().edit().putInt(strID, value).commit();
        // Returns the stored value so the call can be used inline.
        return value;
    }

    public String getSharePreferencesValue(String sName) {
        if (getSharedPreferences() == null)
            return null;
        // A missing key yields an empty string, not null.
        return mSharedPreferences.getString(sName, "");

    }

    public boolean getSharePreferencesBoo(String sName, boolean defValue) {
        return getSharedPreferences().getBoolean(sName, defValue);
    }

    //sp缓存
    public int getSharePreferencesInteger(String sName) {
        if (getSharedPreferences() == null)
            return 0;
        // A missing key reads as 0, which cannot be told apart from a stored 0.
        return mSharedPreferences.getInt(sName, 0);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before any class from them is loaded.
        MultiDex.install(this);
    }

    /**
     * Static and shared across the app; nothing in this class creates or releases it.
     */
    public static PowerManager.WakeLock sWakeLock;

}
