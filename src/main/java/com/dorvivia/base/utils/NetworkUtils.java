/*
 * Reads connectivity, Wi-Fi, settings and system-property state through Android system services to
 * answer connection questions, classify the active network and find the device's local IP and MAC
 * address. Every method is static and keeps no state; each fetches the service it needs on every
 * call. Most fall back to null, false, -1 or NETWORK_CONNECTION_UNKNOWN when the context, service
 * or network info is missing. Local IP lookup runs in stages: a dual-system property override,
 * then an enumeration of interface addresses, and on API 23 and up a cross-check against the
 * active network's link addresses.
 */
package com.dorvivia.base.utils;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dorvivia.base.log.Logger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class NetworkUtils {

    /**
     * connect type
     */
    public static final int NETWORK_CONNECTION_UNKNOWN = 0;
    // Cellular codes equal the generation number, so NETWORK_CELL_4G is 4. getNetworkType returns
    // these codes, unlike getNetWorkConnectionType, which returns ConnectivityManager type values.
    public static final int NETWORK_CELL_UNKNOWN = 1;
    public static final int NETWORK_CELL_2G = 2;
    public static final int NETWORK_CELL_3G = 3;
    public static final int NETWORK_CELL_4G = 4;
    public static final int NETWORK_CELL_5G = 5;
    // Non-cellular codes start at 100, away from the cellular range of 1 to 5.
    public static final int NETWORK_WIFI = 100;
    public static final int NETWORK_ETHERNET = 101;
    public static final int NETWORK_NEW_TYPE = 999;

    private static final String TAG = "NetworkUtils";

    // Drops an IPv6 scope suffix from the first '%' on, so "fe80::1%wlan0" becomes "fe80::1".
    // Strings without '%' and null pass through unchanged.
    private static String formatIp(String ip) {
        if (ip == null) {
            return null;
        }
        int index = ip.indexOf('%');
        if (index < 0) {
            return ip;
        } else {
            return ip.substring(0, index);
        }
    }

    // Returns the system's active network info, or null when the context or ConnectivityManager is
    // missing.
    public static NetworkInfo getActiveNetworkInfo(Context ctx) {
        if (null == ctx) {
            return null;
        }
        ConnectivityManager connMgr = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return null;
        }
        return connMgr.getActiveNetworkInfo();
    }

    // Collects every address, IPv4 and IPv6, that is neither loopback nor link-local, in the order
    // the interfaces and their addresses are enumerated. With filterWlan set, any interface whose
    // display name is null or contains "wlan" in any case is skipped whole.
    private static ArrayList<String> getLoalAddressListBySDK(boolean filterWlan) {
        ArrayList<String> list = new ArrayList<>(4);
        try {
            final Enumeration<NetworkInterface> interfaces =
                    NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return list;
            }
            NetworkInterface networkInterface;

            final boolean ignoreInterface = filterWlan;
            String name;
            while (interfaces.hasMoreElements()) {
                networkInterface = interfaces.nextElement();

                // Interfaces are filtered only by display name, so an interface whose name lacks
                // "wlan" is kept.
                if (ignoreInterface) {
                    name = networkInterface.getDisplayName();
                    if (name == null || name.toLowerCase(Locale.US).contains("wlan")) {
                        Logger.d(TAG, "interface name: " + name);
                        continue;
                    }
                }
                final Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                InetAddress inetAddress;
                while (addresses.hasMoreElements()) {
                    inetAddress = addresses.nextElement();
                    if (inetAddress.isLoopbackAddress() || inetAddress.isLinkLocalAddress()) {
                        continue;
                    }
                    list.add(formatIp(inetAddress.getHostAddress()));
                }
            }
        } catch (SocketException e) {
            // On SocketException the addresses gathered before the failure are still returned.
            Logger.e(TAG, "get ip address SocketException: " + e.getMessage());
        }
        return list;
    }

    // getActiveNetwork exists only from API 23, so callers must check the SDK level first, as
    // getLocalIpAddress does.
    @TargetApi(23)
    private static ArrayList<String> getLocalAddressListBySysApi(Context ctx) {
        ArrayList<String> list = new ArrayList<>(4);
        if (ctx == null) {
            return list;
        }
        final ConnectivityManager connMgr =
                (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return list;
        }
        final LinkProperties linkProperties =
                connMgr.getLinkProperties(connMgr.getActiveNetwork());
        // A null LinkProperties, for example when there is no active network, gives an empty list.
        if (linkProperties == null) {
            return list;
        }
        List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
        for (LinkAddress linkAddress : linkAddresses) {
            list.add(formatIp(linkAddress.getAddress().getHostAddress()));
        }
        return list;
    }

    public static String getLocalIpAddress(Context ctx) {
        // workerspace 属性为1或者2的时候，双开手机特殊处理
        if (isDualSystem()) {
            Logger.i(TAG, "dual system, get ip address");
            // The property value is returned as read, without formatIp. An empty value falls
            // through to the normal lookup.
            String info = SysProp.getSystemProperty("radio.real.address", "");
            if (!StringUtils.isEmpty(info)) {
                return info;  // 双开手机处理完毕
            }
        }
        // Passing false keeps Wi-Fi interfaces, since the active network may be Wi-Fi.
        ArrayList<String> localList = getLoalAddressListBySDK(false);
        if (localList.size() <= 0) {
            Logger.w(TAG, "failed to get local ip list (SDK)");
            return null;
        }

        // Below API 23 there is no active-network cross-check, so the first enumerated address is
        // returned even if it belongs to an interface that is not the active one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Logger.w(TAG, "low android version: " + Build.VERSION.SDK_INT);
            return localList.get(0);
        }

        ArrayList<String> linkLocalList = getLocalAddressListBySysApi(ctx);
        if (linkLocalList.size() <= 0) {
            Logger.w(TAG, "failed to get local ip list (SYS API)");
            return null;
        }

        // Both lists pass through formatIp, so plain string equality is enough to match entries.
        for (String ip1 : localList) {
            for (String ip2 : linkLocalList) {
                if (ip1.equals(ip2)) {
                    return ip1;
                }
            }
        }
        return null;
    }

    /**
     * 获取当前网络连接的MAC地址
     *
     * @param context 上下文
     */
    public static String getMacAddress(Context context) {
        // context must be non-null.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // No connection info or an empty address gives null.
        if (wifiInfo != null) {
            String macAddress = wifiInfo.getMacAddress();
            if (TextUtils.isEmpty(macAddress)) {
                Logger.e(TAG, "mac address is empty!!!");
                return null;
            }
            // Colons are removed, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
            return macAddress.replaceAll(":", "");
        }
        return null;
    }

    /**
     * 是否有网络连接
     *
     * @param context 上下文
     * @return 连接代码（-1是没有网络）
     */
    public static int getNetWorkConnectionType(Context context) {
        // Wi-Fi is checked before mobile, so TYPE_WIFI wins when both are connected. The results
        // are ConnectivityManager's TYPE_WIFI (1) and TYPE_MOBILE (0), not this class's NETWORK_
        // codes. -1 means neither is connected or the manager is missing.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mWifi != null && mWifi.isConnected()) {
                return ConnectivityManager.TYPE_WIFI;
            }
            if (mMobile != null && mMobile.isConnected()) {
                return ConnectivityManager.TYPE_MOBILE;
            }
        }
        return -1;
    }

    /**
     * 网络类型
     *
     * @param context 上下文
     * @return 网络类型代码 @see{#NETWORK_连接类型}
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return NETWORK_CONNECTION_UNKNOWN;
        }

        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NETWORK_CONNECTION_UNKNOWN;
        }

        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not available counts as unknown rather than being
        // classified.
        if (info == null || !info.isAvailable()) {
            return NETWORK_CONNECTION_UNKNOWN;
        }

        // Active networks of any type other than Wi-Fi or mobile, such as Ethernet, keep this
        // unknown value.
        int networkType = NetworkUtils.NETWORK_CONNECTION_UNKNOWN;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType = NetworkUtils.NETWORK_WIFI;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Subtypes are grouped by generation. For example, NETWORK_TYPE_HSPA maps to
            // NETWORK_CELL_3G and NETWORK_TYPE_LTE to NETWORK_CELL_4G.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case 7: // TelephonyManager.NETWORK_TYPE_1xRTT
                case 11: // TelephonyManager.NETWORK_TYPE_IDEN
                    networkType = NetworkUtils.NETWORK_CELL_2G;
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    networkType = NetworkUtils.NETWORK_CELL_3G;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkType = NetworkUtils.NETWORK_CELL_4G;
                    break;
                case 20: // TelephonyManager.NETWORK_TYPE_NR
                    networkType = NetworkUtils.NETWORK_CELL_5G;
                    break;
                default:
                    // Subtypes not listed above are matched by name, ignoring case. "wcdma" counts
                    // as 3G, and any name outside the three gives NETWORK_CONNECTION_UNKNOWN.
                    String subtypeName = info.getSubtypeName();
                    if (subtypeName.equalsIgnoreCase("TD-SCDMA")
                            || subtypeName.equalsIgnoreCase("WCDMA")
                            || subtypeName.equalsIgnoreCase("CDMA2000")) {
                        networkType = NetworkUtils.NETWORK_CELL_3G;
                    } else {
                        networkType = NetworkUtils.NETWORK_CONNECTION_UNKNOWN;
                    }
                    break;
            }
        }

        return networkType;
    }

    /**
     * 通过类型，获取字符串显示
     *
     * @param type 连接类型值
     * @return 字符串类型
     */
    public static String getNetworkTypeString(int type) {
        // Only Wi-Fi, 4G, 3G and 2G have names. Every other code, including NETWORK_CELL_5G and
        // NETWORK_ETHERNET, yields "unknown".
        String _type = "unknown";
        if (type == NetworkUtils.NETWORK_WIFI) {
            _type = "wifi";
        } else if (type == NetworkUtils.NETWORK_CELL_4G) {
            _type = "4g";
        } else if (type == NetworkUtils.NETWORK_CELL_3G) {
            _type = "3g";
        } else if (type == NetworkUtils.NETWORK_CELL_2G) {
            _type = "2g";
        }
        return _type;
    }

    /**
     * 当前网络是否连接（已连接/连接中）
     *
     * @param context 上下文
     * @return true|false
     */
    public static boolean isActiveNetworkConnectedOrConnecting(Context context) {
        Logger.d(TAG, "=====isActiveNetworkConnected=====");

        boolean isActivityNetworkConnected = false;

        NetworkInfo activeNetInfo = getActiveNetworkInfo(context);
        if (activeNetInfo != null) {
            // True while the active network is still connecting as well as once it is connected.
            // The two log lines show both states.
            isActivityNetworkConnected = activeNetInfo.isConnectedOrConnecting();
            Logger.d(TAG, "=====activeNetInfo isConnecting=====" + isActivityNetworkConnected);
            Logger.d(TAG, "=====activeNetInfo isConnected=====" + activeNetInfo.isConnected());
        }

        return isActivityNetworkConnected;
    }

    /**
     * 当前网络是否已收费计费的
     *
     * @param context 上下文
     * @return true|false
     */
    public static boolean isActiveNetworkMetered(Context context) {
        if (context == null) {
            Logger.e(TAG, "isActiveNetworkMetered: failed for context is null");
            return false;
        } else {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                // false is returned both for an unmetered network and when the context or manager
                // is missing, so callers cannot tell the two apart.
                return connMgr.isActiveNetworkMetered();
            }
            Logger.e(TAG, "isActiveNetworkMetered: ConnectivityManager is null");
        }

        return false;
    }

    /**
     * 是否空飞模式
     *
     * @param context 上下文
     * @return true|false
     */
    public static boolean isAirModeOn(Context context) {
        if (context == null) {
            return false;
        }

        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return false;
        }

        // The setting defaults to 0, so a missing setting reads as off, and only the exact value 1
        // counts as on.
        int mode = Settings.System.getInt(cr, Settings.System.AIRPLANE_MODE_ON, 0);
        return mode == 1;
    }

    /**
     * 是否是双系统
     *
     * @return true|false
     */
    public static boolean isDualSystem() {
        // A missing property defaults to "0", which gives false. Only the values "1" and "2" count
        // as a dual system.
        String workerspace =
                SysProp.getSystemProperty("ro.config.workerspace", "0");
        return StringUtils.equals("1", workerspace)
                || StringUtils.equals("2", workerspace);
    }

    /**
     * 当前网络是否是移动网络
     *
     * @param context 上下文
     * @return true|false
     */
    public static boolean isMobileConnected(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }

        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }

        // Only the type of the active network is checked, not whether it is connected.
        int netType = info.getType();
        if (netType == ConnectivityManager.TYPE_MOBILE) {
            Logger.d(TAG, "is mobile network");
            return true;
        }
        Logger.d(TAG, "is not mobile network");
        return false;
    }

    /**
     * 是否有已连接的网络
     *
     * @param ctx 上下文
     * @return true|false
     */
    public static boolean isNetWorkConnected(Context ctx) {
        if (null == ctx) {
            Logger.e(TAG, "isNetWorkConnected: failed for context is null");
            return false;
        }

        ConnectivityManager cm =
                (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cm) {
            return false;
        }

        // Unlike the other checks, this scans every network the manager reports. Any connected
        // network, active or not, gives true.
        @SuppressWarnings("deprecation") NetworkInfo[] infos = cm.getAllNetworkInfo();
        if (null != infos) {
            for (NetworkInfo info1 : infos) {
                if (info1.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * wifi当前是否已连接
     *
     * @param context 上下文
     * @return true|false
     */
    public static boolean isWifiConnected(Context context) {
        if (null == context) {
            Logger.e(TAG, "context is null!");
            return false;
        }

        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == manager) {
            Logger.e(TAG, "manager is null!");
            return false;
        }

        NetworkInfo i = manager.getActiveNetworkInfo();
        if (null == i) {
            Logger.w(TAG, "i is null!");
            return false;
        }

        // Both conditions are needed: an active Wi-Fi network may still be connecting, and a
        // connected active network may be another type.
        return i.getType() == ConnectivityManager.TYPE_WIFI && i.isConnected();
    }

    /**
     * @return true wifi 开启, false, wifi 关闭
     */
    public static boolean isWifiSwitchOn(Context context) {
        // Reports whether the Wi-Fi radio is enabled, which can be true with no Wi-Fi connection.
        // context must be non-null.
        WifiManager wifiManager =
                (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            Logger.e(TAG, "WifiManager is null!");
            return false;
        }
        return wifiManager.isWifiEnabled();
    }
}
