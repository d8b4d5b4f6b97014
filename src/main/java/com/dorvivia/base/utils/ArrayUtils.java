/*
 * Null-tolerant helpers for arrays and lists: emptiness and size checks that treat null as empty,
 * bounds-checked lookups with defaults, copying, chunking, random sampling and little-endian byte
 * conversion. Most methods first call an isEmpty overload, so null and zero-length input take the
 * same early path. getRandomItems builds its index pool with FuncUtil.range and shuffles it
 * through the private swap.
 */
package com.dorvivia.base.utils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;

public abstract class ArrayUtils {
    /**
     * Null or empty input gets a fresh resizable ArrayList, while non-empty input gets the
     * fixed-size Arrays.asList view backed by arr, so add and remove work only on the empty result
     * and element writes pass through to arr.
     */
    public static <T> List<T> arrayToList(T[] arr) {
        if (isEmpty(arr)) {
            return new ArrayList<>(0);
        }
        return Arrays.asList(arr);
    }

    public static byte[] clone(byte[] a) {
        // Null and zero-length input both yield a new empty array, never null; otherwise a shallow
        // copy is returned.
        if (isEmpty(a)) return new byte[]{};
        return a.clone();
    }

    public static String[] clone(String[] a) {
        if (isEmpty(a)) return new String[]{};
        return a.clone();
    }


    public static boolean contains(int[] values, int key) {
        // values must not be null; the loop throws NullPointerException on null instead of
        // returning false.
        for (int value : values) {
            if (value == key) {
                return true;
            }
        }
        return false;
    }

    public static <T> T get(List<T> list, int index, T defaultValue) {
        if (isEmpty(list)) return defaultValue;
        if (index >= list.size() || index < 0) return defaultValue;

        // A stored null is also replaced, so defaultValue comes back for a null list, an
        // out-of-range index or a null element.
        T res = list.get(index);
        return res != null ? res : defaultValue;
    }

    public static <T> T get(T[] arr, int index, T defaultValue) {
        if (isEmpty(arr)) return defaultValue;
        if (index >= arr.length || index < 0) return defaultValue;
        T res = arr[index];
        return res != null ? res : defaultValue;
    }

    @NonNull
    public static <T> ArrayList<T> getRandomItems(List<T> list, int count) {
        // Asking for more items than the list holds yields an empty list rather than the whole
        // list; count 0 also yields an empty list.
        if (list == null || list.size() < count) {
            return new ArrayList<>();
        }

        final int n = list.size();
        final int[] r = FuncUtil.range(n);
        final int[] res = new int[count];

        Random random = new Random();
        // Partial Fisher-Yates: each round picks a slot among the first k unused indices and swaps
        // it to position k-1, shrinking the pool so no index repeats. With n=4 and count=2:
        // r=[0,1,2,3], idx 1 takes 1 and leaves r=[0,3,2,1]; then k=3 and idx 1 takes 3.
        for (int i = 0, k = n; i < count; i++, k--) {
            final int idx = random.nextInt(k);
            res[i] = r[idx];
            swap(r, idx, (k - 1));
        }

        ArrayList<T> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(list.get(res[i]));
        }

        return items;
    }

    /**
     * Little-endian, low byte first
     *
     * @return byte[4]
     */
    public static byte[] intToByteArray(int n) {
        byte[] b = new byte[4];
        // For n=0x12345678 the result is {0x78, 0x56, 0x34, 0x12}.
        b[0] = (byte) (n & 0xff);
        b[1] = (byte) (n >> 8 & 0xff);
        b[2] = (byte) (n >> 16 & 0xff);
        b[3] = (byte) (n >> 24 & 0xff);
        return b;
    }


    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }


    public static boolean isEmpty(byte[] a) {
        return a == null || a.length == 0;
    }

    public static boolean isEmpty(double[] a) {
        return a == null || a.length == 0;
    }

    public static boolean isEmpty(float[] a) {
        return a == null || a.length == 0;
    }

    public static boolean isEmpty(int[] a) {
        return a == null || a.length == 0;
    }

    public static boolean isEmpty(long[] a) {
        return a == null || a.length == 0;
    }


    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(String[] array) {
        return array == null || array.length == 0;
    }

    public static byte[] shortToByteArray(short n) {
        byte[] b = new byte[2];
        b[0] = (byte) (n & 0xff);
        // The short is widened to int with sign extension before the shift; masking with 0xff
        // keeps only the high byte, so (short)0xABCD gives {0xCD, 0xAB}.
        b[1] = (byte) (n >>> 8 & 0xff);
        return b;
    }

    public static <T> int size(List<T> list) {
        if (isEmpty(list)) return 0;
        return list.size();
    }

    public static <T> int size(T[] array) {
        if (isEmpty(array)) return 0;
        return array.length;
    }

    public static <T> List<List<T>> splitList(List<T> list, int len) {
        if (isEmpty(list) || len <= 0) {
            return new ArrayList<>(0);
        }

        int N = list.size();
        // Ceiling division gives the chunk count: N=7 and len=3 give 3 chunks [0,3), [3,6) and
        // [6,7), the last holding the rem=1 leftover item.
        int sizeRem = (N + len - 1) / len;
        int listSize = N / len;
        int rem = N % len;

        List<List<T>> ret = new ArrayList<>(sizeRem);
        for (int i = 0; i < listSize; i++) {
            // Chunks are subList views sharing storage with list, so structurally changing list
            // afterwards makes them unusable.
            ret.add(list.subList(i * len, (i + 1) * len));
        }

        if (rem > 0) {
            ret.add(list.subList(listSize * len, N));
        }

        return ret;
    }

    private static void swap(@NonNull int[] r, int i, int j) {
        if (i == j) return;

        int t = r[i];
        r[i] = r[j];
        r[j] = t;
    }
}
