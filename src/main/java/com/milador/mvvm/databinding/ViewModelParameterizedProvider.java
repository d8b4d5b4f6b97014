/*
 * Builds a ViewModelProvider whose factory creates view models by calling a public constructor
 * reflectively with arguments supplied by the caller. A chain starts with of(...), which makes a
 * fresh provider and captures the owner's ViewModelStore. An optional types(...) call fixes the
 * constructor signature. with(...) then packs the arguments into a ParametrizedFactory and binds
 * it to that store. The factory uses the no-argument constructor when no arguments are given;
 * otherwise it looks up a constructor by the declared types or by the arguments' runtime classes.
 */
package com.milador.mvvm.databinding;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.milador.mvvm.log.Logcat;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * EN:a ViewModelProvider.Factory that uses the constructor parameters (as many as you want)
 * to instantiate a ViewModel.
 * <p>
 * * Create new ViewModelParameterizedProvider via a factory method, for example:
 * <pre>
 * ViewModelParameterizedProvider.of(Activity)
 *              .with(Object...)
 *
 * //using the types method:
 * ViewModelParameterizedProvider.of(Activity)
 *              .types(int.class,String.class,Object...)
 *              .with(Object...)
 * </pre>
 * <p>
 * CN:使用构造方法中的参数(你想要的数量)来实例化ViewModel
 */
public class ViewModelParameterizedProvider {
    private static final String TAG = ViewModelParameterizedProvider.class.getSimpleName();
    /**
     * Explicit constructor signature from types(); while null, the factory derives the signature
     * from the arguments themselves.
     */
    private Class<?>[] mConstructorParamTypes;
    /**
     * Marks that a store has been captured. A second capture only logs an error, and the store is
     * still overwritten.
     */
    private AtomicBoolean mViewModeStoreSet = new AtomicBoolean(false);
    private ViewModelStore mViewModelStore = null;

    private void checkForPreviousTargetsAndSet() {
        if (mViewModeStoreSet.get()) {
            Logcat.e(TAG, "ViewModelStore already has been set. Create new instance.");
        }
        mViewModeStoreSet.set(true);
    }

    /**
     * Every of() call gets a new instance, so the flag checked in checkForPreviousTargetsAndSet
     * starts out false.
     */
    static ViewModelParameterizedProvider getProvider() {
        return new ViewModelParameterizedProvider();
    }

    @MainThread
    public static ViewModelParameterizedProvider of(FragmentActivity viewModelStoreOwner) {
        return getProvider().ofActivity(viewModelStoreOwner);
    }

    /**
     * Both overloads read getViewModelStore from the owner; the FragmentActivity one is chosen
     * whenever the static argument type is a FragmentActivity.
     */
    @MainThread
    public static <T extends ViewModelStoreOwner> ViewModelParameterizedProvider of(T viewModelStoreOwner) {
        return getProvider().ofActivity(viewModelStoreOwner);
    }

    private ViewModelParameterizedProvider ofActivity(FragmentActivity viewModelStoreOwner) {
        checkForPreviousTargetsAndSet();
        mViewModelStore = viewModelStoreOwner.getViewModelStore();
        return this;
    }

    private <T extends ViewModelStoreOwner> ViewModelParameterizedProvider ofActivity(T viewModelStoreOwner) {
        checkForPreviousTargetsAndSet();
        mViewModelStore = viewModelStoreOwner.getViewModelStore();
        return this;
    }

    public ViewModelParameterizedProvider types(Class<?>... paramTypes) {
        mConstructorParamTypes = paramTypes;
        return this;
    }

    /**
     * Call this after of(), which sets mViewModelStore. Each call builds a new factory from the
     * current types, so one provider can produce providers with different argument sets.
     */
    public ViewModelProvider with(Object... params) {
        ParametrizedFactory factory = new ParametrizedFactory(params);
        if (mConstructorParamTypes != null) {
            factory.setConstructorParamTypes(mConstructorParamTypes);
        }
        return new ViewModelProvider(mViewModelStore, factory);
    }


    /**
     * Holds the argument values and optional signature, and resolves a constructor each time the
     * ViewModelProvider asks it to create a model.
     */
    private static final class ParametrizedFactory implements ViewModelProvider.Factory {
        private final Object[] mConstructorParams;
        private Class<?>[] mConstructorParamTypes;

        ParametrizedFactory(Object... constructorParams) {
            mConstructorParams = constructorParams;
        }

        void setConstructorParamTypes(Class<?>... paramTypes) {
            this.mConstructorParamTypes = paramTypes;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            Exception cause = null;
            try {
                // A null or empty argument list uses the public no-argument constructor, and any
                // types set with types() are ignored.
                if (mConstructorParams == null || mConstructorParams.length == 0) {
                    Logcat.i(TAG, "Has created a new viewModel: " + modelClass.getSimpleName());
                    return modelClass.newInstance();
                }
                Class[] types;
                if (mConstructorParamTypes != null) {
                    types = mConstructorParamTypes;
                } else {
                    // No explicit types given: use the runtime classes of the arguments
                    types = new Class[mConstructorParams.length];
                    for (int i = 0; i < mConstructorParams.length; i++) {
                        // getClass gives the exact runtime class, so an int parameter, or one
                        // declared as a supertype or interface, won't match. For example, an
                        // Integer argument looks for an Integer parameter, not int; types() avoids
                        // this. A null argument throws NullPointerException here.
                        types[i] = mConstructorParams[i].getClass();
                    }
                }
                // Logged before the lookup, so this message appears even when no matching
                // constructor exists.
                Logcat.i(TAG, "Has created a new viewModelParameterized: " + modelClass.getSimpleName());
                // getConstructor finds only public constructors whose parameter types match the
                // array exactly.
                Constructor constructorWithTypes = modelClass.getConstructor(types);
                // The cast is unchecked, but the constructor belongs to modelClass, so the
                // instance is a T.
                return (T) constructorWithTypes.newInstance(mConstructorParams);
            } catch (InstantiationException e) {
                Logcat.e(TAG, "InstantiationException: " + e.toString());
                cause = e;
            } catch (IllegalAccessException e) {
                Logcat.e(TAG, "IllegalAccessException: " + e.toString());
                cause = e;
            } catch (NoSuchMethodException e) {
                Logcat.e(TAG, "NoSuchMethodException: " + e.toString());
                cause = e;
            } catch (InvocationTargetException e) {
                Logcat.e(TAG, "InvocationTargetException: " + e.toString());
                cause = e;
            }
            // Each caught reflection failure ends here and is rethrown unchecked with the original
            // as its cause. Other exceptions, such as a NullPointerException from a null argument,
            // pass through unchanged.
            Logcat.e(TAG, "create view model class error: " + modelClass.getSimpleName());
            throw new RuntimeException("Cannot create an instance of " + modelClass, cause);
        }
    }
}
