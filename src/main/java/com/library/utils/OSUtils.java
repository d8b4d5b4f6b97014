/*
 * Identifies the phone's ROM by reading vendor system properties through SysProp, falling back to
 * plain Android with the release version. The result is computed once and cached in sRom;
 * getRomType is synchronized, so concurrent first calls detect it only once.
 */
package com.library.utils;

import android.os.Build;
import android.text.TextUtils;

import com.dorvivia.base.utils.SysProp;

/**
 * 系统ROM识别工具
 */
public class OSUtils {

    private static final String KEY_MIUI_VERSION = "ro.miui.ui.version.name";
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";
    private static final String KEY_COLOROS_VERSION = "ro.build.version.opporom";
    private static final String KEY_FUNTOUCH_VERSION = "ro.vivo.os.version";
    private static final String KEY_DISPLAY_ID = "ro.build.display.id";

    /**
     * Lazily filled by getRomType and never reset, so the first answer holds for the process.
     */
    private static Rom sRom;

    /**
     * 获取ROM类型及版本，结果缓存
     */
    public static synchronized Rom getRomType() {
        if (sRom == null) {
            sRom = detectRom();
        }
        return sRom;
    }

    private static Rom detectRom() {
        // Keys are tried in a fixed order and the first non-empty value wins, so a phone that sets
        // several keys is reported as the earliest match.
        String version = SysProp.getSystemProperty(KEY_MIUI_VERSION, "");
        if (!TextUtils.isEmpty(version)) {
            return new Rom("MIUI", version);
        }
        version = SysProp.getSystemProperty(KEY_EMUI_VERSION, "");
        if (!TextUtils.isEmpty(version)) {
            return new Rom("EMUI", version);
        }
        version = SysProp.getSystemProperty(KEY_COLOROS_VERSION, "");
        if (!TextUtils.isEmpty(version)) {
            return new Rom("ColorOS", version);
        }
        version = SysProp.getSystemProperty(KEY_FUNTOUCH_VERSION, "");
        if (!TextUtils.isEmpty(version)) {
            return new Rom("FuntouchOS", version);
        }
        version = SysProp.getSystemProperty(KEY_DISPLAY_ID, "");
        // This ROM has no dedicated version key, so it is recognised by a case-insensitive "flyme"
        // substring in the build display id.
        if (version.toLowerCase().contains("flyme")) {
            return new Rom("Flyme", version);
        }
        // Reached when no vendor key matched; the version is then the Android release string.
        return new Rom("Android", Build.VERSION.RELEASE);
    }

    /**
     * ROM名称及版本
     */
    public static class Rom {
        private final String name;
        private final String version;

        Rom(String name, String version) {
            this.name = name;
            this.version = version;
        }

        public String getVersion() {
            return version;
        }

        @Override
        public String toString() {
            // Name and version joined by a space, for example "MIUI" followed by its version
            // string.
            return name + " " + version;
        }
    }
}
