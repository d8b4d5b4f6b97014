/*
 * Base for data models that report to weakly held listeners, track their RxJava subscriptions and
 * can cache their data as JSON in app SharedPreferences. A subclass opts into caching by returning
 * a key from getCachedPreferenceKey and declaring a concrete T. getCachedDataAndLoad then hands
 * any cached copy to notifyCacheData before calling load, and the subclass calls saveToPreference
 * with fresh data. register, unRegister, addSubscribe and cancel all lock on the model instance.
 */
package com.milador.mvvm.base;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.milador.mvvm.log.Logcat;
import com.milador.mvvm.utils.ContextUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * ----------------------------------------------------------------------------------------------
 * | Model基类：管理监听者的注册/解注册、Rxjava订阅以及轻量级数据缓存
 * ----------------------------------------------------------------------------------------------
 *
 * @param <T> model数据类型
 */
public abstract class BaseModel<T> {
    private static final String TAG = "BaseModel";

    /**
     * 主线程Handler，子类通过它切换到主线程回调监听者
     */
    protected Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * 监听者列表，弱引用持有，避免Model持有界面导致泄漏
     */
    protected ConcurrentLinkedQueue<WeakReference<IBaseModeListener>> mWeakLinkArrayList = new ConcurrentLinkedQueue<>();

    /**
     * rxjava 订阅管理
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * 注册监听，同一个监听者只登记一次
     *
     * @param listener 监听者
     */
    public void register(IBaseModeListener listener) {
        if (listener == null) {
            return;
        }
        // The lock keeps the duplicate check and the add together, so two threads can't both add
        // the same listener.
        synchronized (this) {
            for (WeakReference<IBaseModeListener> weakListener : mWeakLinkArrayList) {
                // This is an identity comparison, so an equal but distinct listener object is
                // added separately.
                if (listener == weakListener.get()) {
                    return;
                }
            }
            mWeakLinkArrayList.add(new WeakReference<>(listener));
        }
    }

    /**
     * 解注册监听，同时清除已被回收的弱引用
     *
     * @param listener 监听者
     */
    public void unRegister(IBaseModeListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            // The queue's iterator tolerates removal during the loop, so collected and matching
            // entries are pruned in one pass.
            for (WeakReference<IBaseModeListener> weakListener : mWeakLinkArrayList) {
                IBaseModeListener item = weakListener.get();
                if (item == null || item == listener) {
                    mWeakLinkArrayList.remove(weakListener);
                }
            }
        }
    }

    /**
     * Rxjava添加订阅，Model取消时统一解除
     *
     * @param disposable 订阅
     */
    public void addSubscribe(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        synchronized (this) {
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * 取消所有进行中的请求
     */
    public void cancel() {
        synchronized (this) {
            if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
                // clear disposes the held subscriptions but leaves the composite usable, so
                // addSubscribe still works after cancel.
                mCompositeDisposable.clear();
            }
        }
    }

    /**
     * 先回调缓存数据（如有），再加载最新数据
     */
    public void getCachedDataAndLoad() {
        String key = getCachedPreferenceKey();
        if (key != null) {
            // A missing, unparsable or untyped cache yields null, and load still runs.
            T data = readFromPreference(key);
            if (data != null) {
                notifyCacheData(data);
            }
        }
        load();
    }

    /**
     * 缓存使用的key，返回null表示不缓存
     */
    protected String getCachedPreferenceKey() {
        return null;
    }

    /**
     * 保存数据到缓存
     *
     * @param data 数据
     */
    protected void saveToPreference(T data) {
        String key = getCachedPreferenceKey();
        if (key == null || data == null) {
            return;
        }
        SharedPreferences preferences = ContextUtils.getAppSharedPreferences();
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putString(key, new Gson().toJson(data)).apply();
    }

    private T readFromPreference(String key) {
        Type type = getDataType();
        if (type == null) {
            return null;
        }
        // An empty stored string is treated the same as no entry.
        String json = ContextUtils.getAppSharedPreferences().getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            Logcat.e(TAG, "read cache error: " + e.getMessage());
            return null;
        }
    }

    /**
     * 取子类声明的数据类型T，未声明时返回null（不读取缓存）
     */
    private Type getDataType() {
        // Walks up from the runtime class. For FooModel extends BaseModel<List<Foo>>, the first
        // step finds List<Foo>. A class that only passes a type variable, such as Base<X> extends
        // BaseModel<X>, needs a subclass like Sub extends Base<Foo> to supply Foo.
        Class<?> clazz = getClass();
        while (clazz != null && clazz != BaseModel.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                // Only the first type argument of each superclass is checked.
                if (args.length > 0 && !(args[0] instanceof java.lang.reflect.TypeVariable)) {
                    return args[0];
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * 加载数据
     */
    protected abstract void load();

    /**
     * 刷新数据
     */
    public abstract void refresh();

    /**
     * 缓存数据读取完毕后回调
     *
     * @param data 缓存数据
     */
    protected abstract void notifyCacheData(T data);

    /**
     * Model监听者的基类接口
     */
    public interface IBaseModeListener {
    }
}
