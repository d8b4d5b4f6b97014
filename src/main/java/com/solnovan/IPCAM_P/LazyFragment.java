/*
 * Delays building a fragment's real view until the fragment is visible. onCreateView either builds
 * it at once or installs an empty placeholder frame, and setUserVisibleHint builds it later. The
 * setContentView overrides put the lazily built content into that frame. isInit and isStart make
 * sure onCreateViewLazy runs once per view and that the start and stop callbacks come in pairs.
 */
package com.solnovan.IPCAM_P;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A fragment that builds its view only once it is shown to the user: until then it stands as an
 * empty frame, and onCreateViewLazy() runs when the fragment becomes visible. While it is built and
 * visible, onStart/onStop call onFragmentStartLazy/onFragmentStopLazy; onDestroyViewLazy runs
 * when a built view is destroyed.
 */
public class LazyFragment extends BaseFragment {

    /**
     * True once onCreateViewLazy has run for the current view; onDestroyView clears it so the next
     * view is again built lazily.
     */
    private boolean isInit = false;
    /**
     * True between an onFragmentStartLazy call and its matching onFragmentStopLazy call, so
     * neither fires twice in a row.
     */
    private boolean isStart = false;
    private Bundle savedInstanceState;
    private FrameLayout layout;

    @Override
    protected final void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        if (getUserVisibleHint() && !isInit) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        } else {
            // The fragment is not visible yet, so a full-size empty frame is shown. Because layout
            // is now non-null, later setContentView calls go into this frame.
            layout = new FrameLayout(getApplicationContext());
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            super.setContentView(layout);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view must already exist, since the hint can be set before onCreateView runs.
        if (isVisibleToUser && !isInit && getContentView() != null) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
        if (isInit && getContentView() != null) {
            if (isVisibleToUser && !isStart && isResumed()) {
                isStart = true;
                onFragmentStartLazy();
            } else if (!isVisibleToUser && isStart) {
                isStart = false;
                onFragmentStopLazy();
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (layout != null) {
            // Earlier content is removed first, so repeated calls replace the content instead of
            // stacking it.
            layout.removeAllViews();
            layout.addView(inflater.inflate(layoutResID, layout, false));
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        if (layout != null) {
            layout.removeAllViews();
            layout.addView(view);
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isInit && !isStart && getUserVisibleHint()) {
            isStart = true;
            onFragmentStartLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This stops only while the fragment is still visible: a fragment hidden earlier was
        // already stopped by setUserVisibleHint.
        if (isInit && isStart && getUserVisibleHint()) {
            isStart = false;
            onFragmentStopLazy();
        }
    }

    @Override
    public void onDestroyView() {
        if (isInit) onDestroyViewLazy();
        isInit = false;
        layout = null;
        super.onDestroyView();
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onFragmentStartLazy() {
    }

    protected void onFragmentStopLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}
