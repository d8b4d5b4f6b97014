/*
 * Small functional helpers: boolean folds over varargs, list mapping that can drop null results,
 * int min and max, null-or-empty fallbacks, evenly stepped int ranges and filled arrays.
 * ArrayUtils.getRandomItems relies on range(n) for its index pool.
 */
package com.dorvivia.base.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class FuncUtil {

    public static boolean and(boolean... bs) {
        // Empty input is true, and the loop stops at the first false.
        if (bs.length <= 0) {
            return true;
        }

        for (boolean b : bs) {
            if (!b) {
                return false;
            }
        }
        return true;
    }

    /**
     * 函数式变换，过滤null结果
     */
    public static <T, U> List<U> map(List<T> src, Function<T, U> mapFunc) {
        return map(src, mapFunc, true);
    }

    public static <T, U> List<U> map(List<T> src, Function<T, U> mapFunc, boolean filterNull) {
        // src must not be null; with filterNull false every null result is kept so output indexes
        // line up with input, otherwise the result can be shorter.
        List<U> result = new ArrayList<>(src.size());
        U item;
        for (T srcItem : src) {
            item = mapFunc.apply(srcItem);
            if (item != null) {
                result.add(item);
            } else if (!filterNull) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * 函数式变换，过滤null结果
     */
    public static <T, U> List<U> map(T[] src, Function<T, U> mapFunc) {
        return map(src, mapFunc, true);
    }

    public static <T, U> List<U> map(T[] src, Function<T, U> mapFunc, boolean filterNull) {
        List<U> result = new ArrayList<>(src.length);
        U item;
        for (T srcItem : src) {
            item = mapFunc.apply(srcItem);
            if (item != null) {
                result.add(item);
            } else if (!filterNull) {
                result.add(item);
            }
        }

        return result;
    }

    public static int max(int... list) {
        // With no arguments Integer.MIN_VALUE comes back unchanged.
        int res = Integer.MIN_VALUE;

        for (int i : list) {
            if (res < i) {
                res = i;
            }
        }

        return res;
    }

    public static int min(int... list) {
        // With no arguments Integer.MAX_VALUE comes back unchanged.
        int res = Integer.MAX_VALUE;

        for (int i : list) {
            if (res > i) {
                res = i;
            }
        }

        return res;
    }


    public static <T> T or(T first, T second) {
        if (first == null) return second;
        return first;
    }

    public static String or(String first, String second) {
        // Two String arguments select this overload over the generic one, so "" also falls back to
        // second.
        if (first == null || first.isEmpty()) return second;
        return first;
    }

    public static boolean or(boolean... bs) {
        // Empty input is true here as in and(); otherwise the first true element ends the loop.
        if (bs.length <= 0) {
            return true;
        }

        for (boolean b : bs) {
            if (b) {
                return true;
            }
        }

        return false;
    }

    public static int[] range(int cnt) {
        return range(0, cnt);
    }

    public static int[] range(int start, int cnt) {
        return range(start, cnt, 1);
    }

    public static int[] range(int start, int cnt, int step) {
        // cnt acts as an exclusive end: range(2, 7, 2) gives ceil(5/2)=3 values [2,4,6], and a
        // negative step counts down, so range(5, 0, -2) gives [5,3,1]; when bounds and step point
        // apart, N is not positive and the array is empty.
        int N = (int) Math.ceil((double) (cnt - start) / step);
        if (N <= 0) {
            return new int[]{};
        }

        final int[] r = new int[N];

        r[0] = start;
        for (int i = 1; i < N; i++) {
            r[i] = r[i - 1] + step;
        }

        return r;
    }

    public static float[] repeat(float value, int n) {
        // n must not be negative, or the array allocation throws.
        float[] r = new float[n];
        for (int i = 0; i < r.length; i++) {
            r[i] = value;
        }
        return r;
    }

    public static int[] repeat(int value, int n) {
        int[] r = new int[n];
        for (int i = 0; i < r.length; i++) {
            r[i] = value;
        }
        return r;
    }

    public static long[] repeat(long value, int n) {
        long[] r = new long[n];
        for (int i = 0; i < r.length; i++) {
            r[i] = value;
        }
        return r;
    }

    public static String[] repeat(String value, int n) {
        // Every slot holds the same String reference.
        String[] r = new String[n];
        for (int i = 0; i < r.length; i++) {
            r[i] = value;
        }
        return r;
    }
}
