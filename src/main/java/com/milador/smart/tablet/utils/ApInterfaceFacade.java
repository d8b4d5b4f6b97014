/*
 * Static accessors that read device identity and environment values: build constants from
 * android.os.Build, the ROM version through OSUtils, the IMEI through TelephonyManager, and the
 * MAC and local IP through NetworkUtils. The methods are independent and keep no state, and only
 * the IMEI, MAC and IP lookups need a Context.
 */
package com.milador.smart.tablet.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.dorvivia.base.utils.NetworkUtils;
import com.library.utils.OSUtils;

public class ApInterfaceFacade {

    private static final String TAG = "ApInterfaceFacade";

    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    public static String getDeviceManufacturer() {
        // The manufacturer is lowercased with the default locale, so any comparison against it
        // must use lowercase names.
        return android.os.Build.MANUFACTURER.toLowerCase();
    }

    public static String getDeviceVersion() {
        return android.os.Build.ID;
    }

    public static String getRomVersion() {
        return OSUtils.getRomType().getVersion();
    }

    public static String getBuildSerial() {
        String serial = android.os.Build.SERIAL;

        return serial;
    }

    /**
     * 获取手机IMEI码
     *
     * @return  结果值
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns null instead of an ID when READ_PHONE_STATE is not granted or the telephony
        // service is unavailable. The Context.checkSelfPermission call is why the method is marked
        // as requiring API 23 (M).
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && telephonyManager != null) {
            return telephonyManager.getDeviceId();
        }
        return null;
    }

    public static String getSystemVersion() {
        String version = android.os.Build.VERSION.RELEASE;

        return version;
    }

    public static String getSystemModel() {
        String model = android.os.Build.MODEL;

        return model;
    }

    public static String getMacAddress(Context context) {
        String result = NetworkUtils.getMacAddress(context);

        return result;
    }

    public static String getLocalIpAddress(Context context) {
        String ip = NetworkUtils.getLocalIpAddress(context);

        return ip;
    }
}
