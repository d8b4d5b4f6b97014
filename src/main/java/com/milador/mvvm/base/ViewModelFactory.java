/*
 * Process-wide factory that builds each requested ViewModel by reflection through its public
 * (Application) constructor.
 */
package com.milador.mvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

/**
 * ViewModel工厂，使用(Application)构造方法创建ViewModel
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private static volatile ViewModelFactory INSTANCE = null;

    private final Application mApplication;

    private ViewModelFactory(Application application) {
        this.mApplication = application;
    }

    public static ViewModelFactory getInstance(Application application) {
        //dcl
        if (INSTANCE == null) {
            // volatile on INSTANCE makes the double-checked lock publish a fully built factory;
            // only the Application from the first call is kept, and later arguments are ignored.
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructor finds public constructors only; a missing one, or an exception thrown
            // inside it, surfaces as a RuntimeException naming the class.
            return modelClass.getConstructor(Application.class).newInstance(mApplication);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
