/*
 * Wraps java.lang.reflect lookups and calls so that callers get null, or a given default, instead
 * of a checked exception. The lookup methods produce Class, Field and Method handles that
 * getFieldValue and the invoke variants then use, and each of those returns null or the default
 * when handed a null handle. Declared members are made accessible inside
 * AccessController.doPrivileged, so private members can be read or called afterwards. Every caught
 * failure is written through Logger.e with TAG passed as the class name, so those lines end their
 * tag with "-PLMN-Reflect".
 */
package com.dorvivia.base.reflect;

import android.text.TextUtils;

import com.dorvivia.base.log.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * 反射工具
 */
public abstract class Reflect {
    public static final String TAG = "PLMN-Reflect";


    /**
     * Class.forName also runs the class's static initializers. ExceptionInInitializerError is a
     * subclass of LinkageError, so its catch must stay before the LinkageError one. Any failure
     * returns null.
     */
    public static Class<?> getClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            Logger.e(TAG, "className not found:" + className);
        } catch (ExceptionInInitializerError e) {
            Logger.e(TAG, "ExceptionInInitializerError in forName: " + className);
        } catch (LinkageError e) {
            Logger.e(TAG, "LinkageError in forName: " + className);
        }
        return null;
    }

    /**
     * Finds a field declared by cls itself with any access modifier, but not one inherited from a
     * superclass; a null class or a null or empty name returns null without logging.
     */
    public static Field getDeclaredField(final Class<?> cls, final String fieldName) {
        if (null == cls || null == fieldName || fieldName.isEmpty()) {
            return null;
        }

        try {
            final Field field = cls.getDeclaredField(fieldName);
            // setAccessible(true) lets getFieldValue read a private or protected field later; it
            // is only called when the field is not already accessible.
            if (!field.isAccessible()) {
                AccessController.doPrivileged(new PrivilegedAction<Object>() {
                    @Override
                    public Object run() {
                        Logger.d(TAG, "getDeclaredField name:");
                        field.setAccessible(true);
                        return null;
                    }
                });
            }

            return field;
        } catch (SecurityException e) {
            Logger.e(TAG, "exception:" + e.getMessage());
        } catch (NoSuchFieldException e) {
            Logger.e(TAG, fieldName + ", no such field.");
        }

        return null;
    }

    /**
     * Works like getDeclaredField but for methods: parameterTypes must match the declared
     * signature exactly, and only methods declared on cls itself are found.
     */
    public static Method getDeclaredMethod(final Class<?> cls, final String methodName,
                                           final Class<?>... parameterTypes) {
        if (null == cls || TextUtils.isEmpty(methodName)) {
            return null;
        }

        try {
            final Method method = cls.getDeclaredMethod(methodName, parameterTypes);
            if (!method.isAccessible()) {
                AccessController.doPrivileged(new PrivilegedAction<Object>() {
                    @Override
                    public Object run() {
                        Logger.d(TAG, "getDeclaredMethod name: " + methodName);
                        method.setAccessible(true);
                        return null;
                    }
                });
            }

            return method;
        } catch (SecurityException e) {
            Logger.e(TAG, "exception:" + e.getMessage());
        } catch (NoSuchMethodException e) {
            Logger.e(TAG, methodName + ", no such method");
        }
        return null;
    }

    /**
     * Unlike getDeclaredField, finds only public fields, including ones inherited from
     * superclasses and interfaces, and leaves accessibility unchanged.
     */
    public static Field getField(final Class<?> cls, final String fieldName) {
        if (null == cls || null == fieldName || fieldName.isEmpty()) {
            return null;
        }

        try {
            return cls.getField(fieldName);
        } catch (SecurityException e) {
            Logger.e(TAG, "exception:" + e.getMessage());
        } catch (NoSuchFieldException e) {
            Logger.e(TAG, fieldName + ", no such field.");
        }

        return null;
    }

    /**
     * obj may be null for a static field. A failure and a field holding null both return null, so
     * callers cannot tell them apart.
     */
    public static Object getFieldValue(final Object obj, final Field field) {
        if (null == field) {
            return null;
        }
        Object value = null;
        try {
            value = field.get(obj);
        } catch (IllegalAccessException e) {
            Logger.e(TAG, "IllegalAccessException in getFieldValue: " + e.getClass().getSimpleName());
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "IllegalArgumentException in getFieldValue: " + e.getClass().getSimpleName());
        }

        return value;
    }

    /**
     * Finds public methods only, inherited ones included, and leaves accessibility unchanged.
     */
    public static Method getMethod(final Class<?> cls, final String methodName, final Class<?>... parameterTypes) {
        if (null == cls || TextUtils.isEmpty(methodName)) {
            return null;
        }

        try {
            return cls.getMethod(methodName, parameterTypes);
        } catch (SecurityException e) {
            Logger.e(TAG, "exception:" + e.getMessage());
        } catch (NoSuchMethodException e) {
            Logger.e(TAG, methodName + ", no such method");
        }
        return null;
    }

    /**
     * Returns defaultValue whenever the result would be null: a null method, a call that throws, a
     * method returning null, or a void method. E.g. a getter returning null with defaultValue 0
     * yields 0.
     */
    public static Object invoke(final Object obj, final Object defaultValue, final Method method,
                                final Object... args) {
        if (null == method) {
            return defaultValue;
        }

        Object result = null;
        try {
            // An exception thrown inside the called method arrives wrapped in
            // InvocationTargetException and is only logged, not rethrown.
            result = method.invoke(obj, args);
        } catch (IllegalAccessException e) {
            Logger.e(TAG, "IllegalAccessException in invoke: " + e.getCause() + "; method=" + method.getName());
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "IllegalArgumentException in invoke: " + e.getCause() + "; method=" + method.getName());
        } catch (InvocationTargetException e) {
            Logger.e(TAG, "InvocationTargetException in invoke: " + e.getCause() + "; method=" + method.getName());
        }
        if (null == result) {
            return defaultValue;
        }

        return result;
    }

    /**
     * Same as the overload above but without a default: failures and a null or void result all
     * return null.
     */
    public static Object invoke(final Object obj, final Method method, final Object... args) {
        if (null == method) {
            return null;
        }
        Object result = null;

        try {
            result = method.invoke(obj, args);
        } catch (IllegalAccessException e) {
            Logger.e(TAG, "IllegalAccessException in invoke: " + e.getCause() + "; method=" + method.getName());
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "IllegalArgumentException in invoke: " + e.getCause() + "; method=" + method.getName());
        } catch (InvocationTargetException e) {
            Logger.e(TAG, "InvocationTargetException in invoke: " + e.getCause() + "; method=" + method.getName());
        }
        return result;
    }

    /**
     * Requires a target object: a null obj returns null before any call is tried, so this suits
     * instance methods only.
     */
    public static Object invokeMemberMethod(final Object obj, final Method method, final Object... args) {
        if (obj == null || method == null) {
            return null;
        }
        try {
            return method.invoke(obj, args);
        } catch (IllegalAccessException e) {
            Logger.e(TAG, "IllegalAccessException: " + e.getMessage() + ", method:" + method.getName());
        } catch (InvocationTargetException e) {
            Logger.e(TAG, "InvocationTargetException: " + e.getMessage() + ", method:" + method.getName());
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "IllegalArgumentException: " + e.getMessage() + ", method:" + method.getName());
        }
        return null;
    }

    /**
     * obj is passed through unchanged; for a static method Method.invoke ignores it, so null is
     * accepted here.
     */
    public static Object invokeStaticMethod(final Object obj, final Method method, final Object... args) {
        if (null == method) {
            return null;
        }

        try {
            return method.invoke(obj, args);
        } catch (IllegalAccessException e) {
            Logger.e(TAG, "IllegalAccessException: " + e.getMessage() + ", method:" + method.getName());
        } catch (InvocationTargetException e) {
            Logger.e(TAG, "InvocationTargetException: " + e.getMessage() + ", method:" + method.getName());
        } catch (IllegalArgumentException e) {
            Logger.e(TAG, "IllegalArgumentException: " + e.getMessage() + ", method:" + method.getName());
        }
        return null;
    }

    /**
     * Calls the no-argument constructor through Class.newInstance inside doPrivileged and returns
     * its result; an abstract class, a missing constructor or an inaccessible one is logged and
     * gives null.
     */
    public static <T> T newInstance(final Class<T> clazz) {
        if (null == clazz) {
            Logger.e(TAG, "newInstance failed, clazz is null. ");
            return null;
        }

        return AccessController.doPrivileged(new PrivilegedAction<T>() {
            @Override
            public T run() {
                try {
                    return clazz.newInstance();
                } catch (InstantiationException e) {
                    Logger.e(TAG, "newInstance failed, InstantiationException: " + e.getMessage());
                } catch (IllegalAccessException e) {
                    Logger.e(TAG, "newInstance failed, IllegalAccessException: " + e.getMessage());
                }
                return null;
            }
        });
    }

}
