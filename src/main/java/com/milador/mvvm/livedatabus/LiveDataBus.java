/*
 * Keeps one process-wide map from string keys to MyMutableLiveData and creates each entry on first
 * use, so posters and observers of the same key share one LiveData. post goes through postValue
 * and can be called from any thread. observe wraps the observer with a version check so it skips
 * the value present at subscription, while observeSticky subscribes directly and gets the latest
 * value at once. A wrapper map lets removeObserver find the wrapper registered for a caller's
 * observer.
 */
package com.milador.mvvm.livedatabus;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * 基于LiveData的事件总线
 * <p>
 * LiveDataBus.getInstance().post(key, value) 发送事件；
 * LiveDataBus.getInstance().with(key).observe(owner, observer) 只接收订阅之后发送的事件；
 * LiveDataBus.getInstance().with(key).observeSticky(owner, observer) 同时接收订阅前最后一次发送的事件。
 */
public class LiveDataBus {

    private final Map<String, MyMutableLiveData<Object>> bus;

    /**
     * 待处理的消息记录，处理完成后由界面出栈
     */
    private final Stack<Object> observableStack;

    private LiveDataBus() {
        bus = new HashMap<>();
        observableStack = new Stack<>();
    }

    private static class SingletonHolder {
        private static final LiveDataBus DEFAULT_BUS = new LiveDataBus();
    }

    public static LiveDataBus getInstance() {
        return SingletonHolder.DEFAULT_BUS;
    }

    /**
     * 获取key对应的LiveData，不存在时创建
     *
     * @param key 事件key
     */
    public MyMutableLiveData<Object> with(String key) {
        // Locking on the map makes lookup and insertion one step, so two threads asking for a new
        // key get the same LiveData rather than two.
        synchronized (bus) {
            MyMutableLiveData<Object> liveData = bus.get(key);
            if (liveData == null) {
                liveData = new MyMutableLiveData<>();
                bus.put(key, liveData);
            }
            return liveData;
        }
    }

    /**
     * 发送事件，任意线程可调用
     *
     * @param key   事件key
     * @param value 事件数据
     */
    public void post(String key, Object value) {
        with(key).postValue(value);
    }

    public Stack<Object> getObservableStack() {
        return observableStack;
    }

    /**
     * observe只分发订阅之后设置的数据，observeSticky同LiveData默认行为（先收到最后一次的数据）
     *
     * @param <T> 数据类型
     */
    public static class MyMutableLiveData<T> extends MutableLiveData<T> {

        /**
         * 每次setValue加一，用来判断数据是否在订阅之后设置
         */
        private int mVersion = 0;

        /**
         * Maps each observer passed to observe to the version-checking wrapper that is actually
         * registered with LiveData.
         */
        private final Map<Observer<? super T>, Observer<T>> mObserverWrappers = new HashMap<>();

        public MyMutableLiveData() {
            super();
        }

        @MainThread
        @Override
        public void setValue(@Nullable T value) {
            mVersion++;
            super.setValue(value);
        }

        @MainThread
        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // Example: after two earlier sets, startVersion is 2. LiveData replays the current
            // value on start, but mVersion 2 is not greater than lastVersion 2, so that value is
            // dropped. The next setValue makes mVersion 3 and is delivered.
            final int startVersion = mVersion;
            Observer<T> wrapper = new Observer<T>() {
                private int lastVersion = startVersion;

                @Override
                public void onChanged(T t) {
                    if (mVersion > lastVersion) {
                        lastVersion = mVersion;
                        observer.onChanged(t);
                    }
                }
            };
            mObserverWrappers.put(observer, wrapper);
            super.observe(owner, wrapper);
        }

        /**
         * 粘性订阅：订阅时立即收到最后一次的数据
         */
        @MainThread
        public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // Registers the observer unwrapped, so LiveData's own version tracking delivers the
            // current value as soon as the owner is started.
            super.observe(owner, observer);
        }

        @MainThread
        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            Observer<T> wrapper = mObserverWrappers.remove(observer);
            if (wrapper == null) {
                // 界面销毁时LiveData传入的是包装后的观察者
                mObserverWrappers.values().remove(observer);
            }
            super.removeObserver(wrapper != null ? wrapper : observer);
        }
    }
}
