/*
 * Gives fragments an activity-style setup: a subclass overrides the Bundle-only onCreateView hook
 * and calls setContentView there, and the final framework onCreateView returns the view it set.
 * The inflater and container are saved just before the hook runs, and setContentView(int) inflates
 * with them. onDestroyView clears them along with the content view.
 */
package com.solnovan.IPCAM_P;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

abstract class BaseFragment extends Fragment {
    
    private Context context;
    protected LayoutInflater inflater;
    private ViewGroup container;
    
    private View contentView;
    
    /**
     * Subclass hook. It runs inside the framework onCreateView, which is the only time inflater
     * and container are set, so setContentView(int) must be called from here.
     */
    protected void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept rather than the activity.
        this.context = getActivity().getApplicationContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;

        onCreateView(savedInstanceState);
        // If the hook never set a view, this falls back to the Fragment default.
        if (null == contentView)
            return super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view and inflater so they are not held after the view is destroyed. Until the
        // next onCreateView, findViewById returns null.
        this.contentView = null;
        this.container = null;
        this.inflater = null;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (null != contentView){
            return (T)contentView.findViewById(id);
        }
        else{
            return null;
        }
    }
    
    public Context getApplicationContext(){
        return context;
    }

    public void setContentView(int layoutResID) {
        // attachToRoot is false, so the container only supplies layout params. The inflated root
        // must be a ViewGroup or the cast throws.
        setContentView((ViewGroup) inflater.inflate(layoutResID, container,
                false));
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    public View getContentView() {
        return contentView;
    }
}
