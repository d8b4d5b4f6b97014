/*
 * Lazily created singleton that builds fragments by reflection. getInstance uses double-checked
 * locking on a volatile field, so only one instance is created across threads. createFragment
 * calls the class's no-argument constructor; if that throws, it logs the error and returns null.
 */
package com.milador.mvvm.base;

import com.dorvivia.framwork.ui.BaseFragment;
import com.milador.mvvm.log.Logcat;

public class FragmentFactory {

    private static volatile FragmentFactory INSTANCE = null;

    private final String TAG = "FragmentFactory";

    private FragmentFactory(){

    }

    public static FragmentFactory getInstance(){
        //dcl
        if(INSTANCE == null){
            synchronized (ViewModelFactory.class){
                if(INSTANCE == null){
                    INSTANCE = new FragmentFactory();
                }
            }
        }
        return INSTANCE;
    }

    public <T extends BaseFragment> T createFragment(Class<T> tClass) {
        T fragment = null;
        try {
            // This needs an accessible no-argument constructor; anything it throws is caught
            // below.
            fragment = tClass.newInstance();
        } catch (Exception e) {
            Logcat.e(TAG, "create fragment errror:" + e.getMessage());
        }
        return fragment;
    }
}
