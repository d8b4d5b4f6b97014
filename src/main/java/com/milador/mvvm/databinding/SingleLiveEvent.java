/*
 * Delivers each value set on this LiveData at most once. setValue raises a shared pending flag,
 * and every observer is wrapped so that it fires only if it can clear that flag, so an observer
 * re-attached after a configuration change does not get the old value again.
 */
package com.milador.mvvm.databinding;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.milador.mvvm.log.Logcat;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只分发一次的LiveData：每次setValue之后只通知一个观察者一次，
 * 用于跳转、弹框、关闭界面之类的一次性事件，配置变更后不会重复触发。
 *
 * @param <T> 事件数据类型
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Logcat.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        // 只有setValue之后的第一次分发会通知观察者
        super.observe(owner, t -> {
            // compareAndSet reads and clears the flag in one step, so a second wrapper dispatched
            // for the same value finds false and stays silent.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * 无数据的事件
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
