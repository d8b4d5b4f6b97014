package com.milador.mvvm.utils;

public class SafeUnbox {
    public SafeUnbox() {
    }

    public static byte unbox(Byte obj) {
        return unbox(obj, (byte)0);
    }

    public static byte unbox(Byte obj, byte defaultValue) {
        return obj == null ? defaultValue : obj;
    }

    public static char unbox(Character obj) {
        return unbox(obj, '\u0000');
    }

    public static char unbox(Character obj, char defaultValue) {
        return obj != null ? obj : defaultValue;
    }

    public static double unbox(Double obj) {
        return unbox(obj, 0.0);
    }

    public static double unbox(Double obj, double defaultValue) {
        return obj != null ? obj : defaultValue;
    }

    public static float unbox(Float obj) {
        return unbox(obj, 0.0F);
    }

    public static float unbox(Float obj, float defaultValue) {
        return obj == null ? defaultValue : obj;
    }

    public static int unbox(Integer obj) {
        return unbox(obj, 0);
    }

    public static int unbox(Integer obj, int defaultValue) {
        return obj != null ? obj : defaultValue;
    }

    public static long unbox(Long obj) {
        return unbox(obj, 0L);
    }

    public static long unbox(Long obj, long defaultValue) {
        return obj == null ? defaultValue : obj;
    }

    public static short unbox(Short obj) {
        return unbox(obj, (short)0);
    }

    public static short unbox(Short obj, short defaultValue) {
        return obj == null ? defaultValue : obj;
    }

    public static boolean unbox(Boolean obj) {
        return unbox(obj, false);
    }

    public static boolean unbox(Boolean obj, boolean defaultValue) {
        return obj != null ? obj : defaultValue;
    }
}
