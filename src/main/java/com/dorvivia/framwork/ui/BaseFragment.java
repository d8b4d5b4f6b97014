/*
 * Fragment base that fans lifecycle callbacks out to registered FragmentStatusListener objects,
 * with one-argument overloads that wrap a single action in a listener overriding only that
 * callback. The list is guarded by synchronizing on itself, and each dispatch holds that lock
 * while it calls the listeners. onStart and onResume notify listeners after super has run, while
 * onPause, onStop, onDestroyView, onDestroy and onDetach notify them before super, so listeners
 * see the fragment before each teardown step. Listeners stay registered until removeStatusListener
 * is called.
 */
package com.dorvivia.framwork.ui;

import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

import com.dorvivia.base.concurrent.Action0;
import com.dorvivia.base.concurrent.Action1;

import java.util.ArrayList;

/**
 * 这层baseFragment不会产生View, 子类应在onCreateView里加载自己的layout
 *
 */
public class BaseFragment extends Fragment {
    /**
     * Allows duplicates: a listener added twice is called twice per event, and
     * removeStatusListener removes only one occurrence.
     */
    private final ArrayList<FragmentStatusListener>
            mStatusListenerList = new ArrayList<FragmentStatusListener>();

    public void addStatusListener(FragmentStatusListener listener) {
        synchronized (mStatusListenerList) {
            mStatusListenerList.add(listener);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        synchronized (mStatusListenerList) {
            for (FragmentStatusListener listener : mStatusListenerList) {
                listener.onConfigurationChanged(newConfig);
            }
        }
    }

    /**
     * Each call registers a new listener; the action runs on every later configuration change, and
     * there is no handle to remove it.
     */
    public void onConfigurationChanged(Action1<Configuration> action) {
        addStatusListener(new FragmentStatusListener() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                action.call(newConfig);
            }
        });
    }

    @Override
    public void onDestroy() {
        synchronized (mStatusListenerList) {
            for (FragmentStatusListener listener : mStatusListenerList) {
                listener.onDestroy();
            }
        }
        // Listeners run first so they can still use the fragment before it is destroyed.
        super.onDestroy();
    }

    public void onDestroy(Action0 action0) {
        addStatusListener(new FragmentStatusListener() {
            @Override
            public void onDestroy() {
                action0.call();
            }
        });
    }

    @Override
    public void onDestroyView() {
        synchronized (mStatusListenerList) {
            for (FragmentStatusListener listener : mStatusListenerList) {
                listener.onDestroyView();
            }
        }
        super.onDestroyView();
    }

    public void onDestroyView(Action0 action0) {
        addStatusListener(new FragmentStatusListener() {
            @Override
            public void onDestroyView() {
                action0.call();
            }
        });
    }

    @Override
    public void onDetach() {
        synchronized (mStatusListenerList) {
            for (FragmentStatusListener listener : mStatusListenerList) {
                listener.onDetach();
            }
        }
        super.onDetach();
    }

    public void onDetach(Action0 action0) {
        addStatusListener(new FragmentStatusListener() {
            @Override
            public void onDetach() {
                action0.call();
            }
        });
    }

    @Override
    public void onPause() {
        synchronized (mStatusListenerList) {
            for (FragmentStatusListener listener : mStatusListenerList) {
                listener.onPause();
            }
        }
        super.onPause();
    }

    public void onPause(Action0 action0) {
        addStatusListener(new FragmentStatusListener() {
            @Override
            public void onPause() {
                action0.call();
            }
        });
    }

    @Override
    public void onResume() {
        // super runs first so listeners observe an already resumed fragment; onStart uses the same
        // order.
        super.onResume();
        synchronized (mStatusListenerList) {
            for (FragmentStatusListener listener : mStatusListenerList) {
                listener.onResume();
            }
        }
    }

    public void onResume(Action0 action0) {
        addStatusListener(new FragmentStatusListener() {
            @Override
            public void onResume() {
                action0.call();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        synchronized (mStatusListenerList) {
            for (FragmentStatusListener listener : mStatusListenerList) {
                listener.onStart();
            }
        }
    }

    public void onStart(Action0 action0) {
        addStatusListener(new FragmentStatusListener() {
            @Override
            public void onStart() {
                action0.call();
            }
        });
    }

    @Override
    public void onStop() {
        synchronized (mStatusListenerList) {
            for (FragmentStatusListener listener : mStatusListenerList) {
                listener.onStop();
            }
        }
        super.onStop();
    }

    public void onStop(Action0 action0) {
        addStatusListener(new FragmentStatusListener() {
            @Override
            public void onStop() {
                action0.call();
            }
        });
    }

    public void removeStatusListener(FragmentStatusListener listener) {
        synchronized (mStatusListenerList) {
            mStatusListenerList.remove(listener);
        }
    }

    /**
     * An inner class, so instances hold a reference to the enclosing fragment; every method is
     * empty, and callers override only the events they need.
     */
    public class FragmentStatusListener {
        public void onConfigurationChanged(Configuration newConfig) {
        }

        public void onDestroy() {
        }

        public void onDestroyView() {
        }

        public void onDetach() {
        }

        public void onPause() {
        }

        public void onResume() {
        }

        public void onStart() {
        }

        public void onStop() {

        }
    }
}
