/*
 * Stand-in for LoadSir (com.kingja.loadsir, not served): a status page (loading, error, ...) that
 * a LoadService shows over its target view. A subclass names its layout in onCreateView(); a tap
 * on the page calls the service's OnReloadListener unless onReloadEvent() returns true.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    private View rootView;
    private OnReloadListener onReloadListener;

    /** Layout resource id of this status page. */
    protected abstract int onCreateView();

    /** Called when the page is tapped; return true to keep the reload listener from being called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates the page once, for the LoadService it belongs to. */
    public View getRootView(Context context, OnReloadListener listener) {
        if (rootView == null) {
            onReloadListener = listener;
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null, false);
            rootView.setOnClickListener(v -> {
                if (onReloadEvent(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
