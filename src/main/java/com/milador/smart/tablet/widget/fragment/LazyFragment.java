/*
 * Defers building a fragment's view until the fragment is visible. onCreateView returns the real
 * view when the fragment is already visible; otherwise it returns an empty full-size FrameLayout,
 * and a later setUserVisibleHint(true) runs onCreateViewLazy, whose setContentView fills that
 * frame. The isInit and isStart flags keep the lazy create, start and stop hooks from running
 * twice. onDestroyView clears isInit, so a recreated view goes through the lazy path again.
 */
package com.milador.smart.tablet.widget.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A fragment that builds its view only once it is shown to the user: until then it stands as an
 * empty frame, and onCreateViewLazy() runs when the fragment becomes visible. While it is built and
 * visible, onStart/onStop call onFragmentStartLazy/onFragmentStopLazy; onDestroyViewLazy runs
 * when a built view is destroyed. The view is reached through findViewById/getContentView, and
 * getApplicationContext() gives the activity's application context.
 */
public class LazyFragment extends Fragment {

    /**
     * Application context taken in onCreate; it also builds the placeholder frame.
     */
    private Context context;
    protected LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;


    private boolean isInit = false;
    private boolean isStart = false;
    private Bundle savedInstanceState;
    /**
     * The placeholder frame, set only while the view waits to be built. When it is non-null,
     * setContentView puts content inside it instead of replacing contentView.
     */
    private FrameLayout layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity().getApplicationContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // Subclasses must call setContentView from onCreateViewLazy. On the visible path nothing
        // else sets contentView, so without that call this returns null.
        onCreateView(savedInstanceState);
        return contentView;
    }

    private void onCreateView(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        if (getUserVisibleHint() && !isInit) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        } else {
            layout = new FrameLayout(getApplicationContext());
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.contentView = layout;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Needs a content view. A hint set before onCreateView only records visibility, which
        // onCreateView then reads through getUserVisibleHint.
        if (isVisibleToUser && !isInit && getContentView() != null) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
        if (isInit && getContentView() != null) {
            // Starts here only if already resumed; before that, onStart does it, so the start hook
            // runs once either way.
            if (isVisibleToUser && !isStart && isResumed()) {
                isStart = true;
                onFragmentStartLazy();
            } else if (!isVisibleToUser && isStart) {
                isStart = false;
                onFragmentStopLazy();
            }
        }
    }

    public void setContentView(int layoutResID) {
        if (layout != null) {
            layout.removeAllViews();
            layout.addView(inflater.inflate(layoutResID, layout, false));
        } else {
            this.contentView = inflater.inflate(layoutResID, container, false);
        }
    }

    public void setContentView(View view) {
        if (layout != null) {
            layout.removeAllViews();
            layout.addView(view);
        } else {
            this.contentView = view;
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
        // Only while visible, since a fragment hidden through the hint was already stopped there.
        if (isInit && isStart && getUserVisibleHint()) {
            isStart = false;
            onFragmentStopLazy();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing isInit and the frame makes the next view build lazily again; the old view's
        // inflater and container are dropped after super.
        if (isInit) onDestroyViewLazy();
        isInit = false;
        layout = null;
        super.onDestroyView();
        contentView = null;
        container = null;
        inflater = null;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Searches contentView, which for a lazily built fragment is the frame holding the
        // content, so ids inside that content are still found.
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public Context getApplicationContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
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
