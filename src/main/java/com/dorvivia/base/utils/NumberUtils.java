/*
 * Converts boxed numbers to primitive double, float, int and long by casting according to the
 * boxed type, and compares floats within a fixed tolerance. intValue maps null to a default. The
 * other conversions call a method on num in every branch, so null throws NullPointerException.
 */
package com.dorvivia.base.utils;

@SuppressWarnings("unused")
public abstract class NumberUtils {
    /**
     * Every branch yields the same value as num.doubleValue(). Any int or float converts to double
     * exactly.
     */
    public static double doubleValue(Number num) {
        if (num instanceof Long) {
            return num.doubleValue();
        } else if (num instanceof Float) {
            return num.doubleValue();
        } else if (num instanceof Integer) {
            return (double) num.intValue();
        } else {
            return num.doubleValue();
        }
    }

    /**
     * A long cast to float can lose precision: 16777217L becomes 16777216.0f.
     */
    public static float floatValue(Number num) {
        if (num instanceof Long) {
            return (float) num.longValue();
        } else if (num instanceof Integer) {
            return (float) num.intValue();
        } else if (num instanceof Double) {
            return (float) num.doubleValue();
        } else {
            return num.floatValue();
        }
    }

    /**
     * Casts truncate toward zero, and long values wrap. 3.9 gives 3, -3.9 gives -3, and
     * 4294967297L gives 1. NaN gives 0, and out-of-range floats or doubles clamp to
     * Integer.MAX_VALUE or MIN_VALUE.
     */
    public static int intValue(Number num, int defaultValue) {
        if (num == null) {
            return defaultValue;
        } else if (num instanceof Long) {
            return (int) num.longValue();
        } else if (num instanceof Float) {
            return (int) num.floatValue();
        } else if (num instanceof Double) {
            return (int) num.doubleValue();
        } else {
            return num.intValue();
        }
    }

    /**
     * The gap is computed as a float and compared with 1e-7, which is below the float spacing near
     * 1.0 (about 1.19e-7). So 1.0f and the next float up compare unequal, and the tolerance only
     * matters for values nearer zero.
     */
    public static boolean isFloatNumberEquals(float num1, float num2) {
        return Math.abs(num1 - num2) < 0.0000001;
    }

    /**
     * Float and double values truncate toward zero, so 2.7 gives 2 and NaN gives 0.
     */
    public static long longValue(Number num) {
        if (num instanceof Integer) {
            return (long) num.intValue();
        } else if (num instanceof Float) {
            return (long) num.floatValue();
        } else if (num instanceof Double) {
            return (long) num.doubleValue();
        } else {
            return num.longValue();
        }
    }
}
