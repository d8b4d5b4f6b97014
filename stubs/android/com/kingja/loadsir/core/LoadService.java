/*
 * Stand-in for LoadSir (com.kingja.loadsir, not served): wraps a target view in a LoadLayout that
 * takes the target's place in its parent (or stands alone, for a fragment's root: getLoadLayout()
 * is then the fragment's view) and swaps the target with status pages: showCallback(Class) shows
 * a page, showSuccess() shows the target again. Calls from other threads are moved to the main
 * thread.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoadService {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View target;
    private final LoadLayout loadLayout;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private Class<? extends Callback> currentCallback;

    LoadService(View target, Callback.OnReloadListener onReloadListener, List<Callback> prototypes,
                Class<? extends Callback> defaultCallback) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        Context context = target.getContext();
        loadLayout = new LoadLayout(context);
        ViewGroup parent = target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent() : null;
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            if (lp != null) {
                parent.addView(loadLayout, index, lp);
            } else {
                parent.addView(loadLayout, index);
            }
        }
        for (Callback prototype : prototypes) {
            // Each service gets its own page instances, since a page view can only have one parent.
            callbacks.put(prototype.getClass(), newInstance(prototype));
        }
        if (defaultCallback != null && callbacks.containsKey(defaultCallback)) {
            showCallback(defaultCallback);
        } else {
            showSuccess();
        }
    }

    private static Callback newInstance(Callback prototype) {
        try {
            java.lang.reflect.Constructor<? extends Callback> constructor = prototype.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return prototype;
        }
    }

    public void showCallback(Class<? extends Callback> callback) {
        runOnMain(() -> {
            Callback page = callbacks.get(callback);
            if (page == null) {
                throw new IllegalArgumentException("The Callback (" + callback.getName() + ") is nonexistent.");
            }
            loadLayout.show(page.getRootView(target.getContext(), onReloadListener));
            currentCallback = callback;
        });
    }

    public void showSuccess() {
        runOnMain(() -> {
            loadLayout.show(target);
            currentCallback = null;
        });
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    /** The page shown now, or null while the target itself is shown. */
    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
