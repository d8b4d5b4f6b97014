/*
 * Casts only when the object is an instance of the class, so a null object, a null class or a
 * wrong type all give null.
 */
package com.dorvivia.base.utils;

/**
 * 类型转换工具
 */
public abstract class ClassCastUtils {

    /**
     * 安全转换，类型不符或为null时返回null
     */
    public static <T> T cast(Object object, Class<T> clazz) {
        if (clazz != null && clazz.isInstance(object)) {
            return clazz.cast(object);
        }
        return null;
    }
}
