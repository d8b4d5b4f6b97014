/*
 * Binds a WeatherEntity to the smart-home header. The entity arrives through setWeatherData or
 * setVariable, and its change notifications set one dirty bit per property, so executeBindings
 * updates only the views whose bits are set. Bit 0x1 stands for a new or wholly changed entity and
 * 0x100 for a full invalidation; bits 0x2 to 0x80 stand for the background, icon, temperature,
 * temperature state, city, weather text and pm25. Each property's mask is its own bit plus 0x1 and
 * 0x100, so a new entity or an invalidation refreshes everything, while a single property
 * notification refreshes one view.
 */
package com.milador.smart.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milador.smart.tablet.R;

public class LayoutSmartHomeHeaderBindingImpl extends LayoutSmartHomeHeaderBinding {

    /**
     * Three views that carry no binding expression are found by id into slots 8 to 10, while the
     * bound views are found through their tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_map, 8);
        sViewsWithIds.put(R.id.ll_life, 9);
        sViewsWithIds.put(R.id.ll_neighbor, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * The array has eleven slots: the root at 0, the bound views at 1 to 7 and the id-located
     * views at 8 to 10.
     */
    public LayoutSmartHomeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSmartHomeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Only tag-located views get their tag cleared; ivIconMap, llLife and llNeighbor are left
        // untouched.
        this.ivIconWeather.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCity.setTag(null);
        this.tvPm25.setTag(null);
        this.tvTempStatus.setTag(null);
        this.tvTemperature.setTag(null);
        this.tvWeather.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x100 is part of every mask in executeBindings, so one invalidation rewrites all seven
     * bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 24 is accepted, the id that setWeatherData notifies with; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setWeatherData((com.milador.smart.tablet.entities.weather.WeatherEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 alone satisfies every property mask, so a new entity, or null, rereads and rewrites
     * every bound view.
     */
    @Override
    public void setWeatherData(@Nullable com.milador.smart.tablet.entities.weather.WeatherEntity WeatherData) {
        updateRegistration(0, WeatherData);
        this.weatherData = WeatherData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeatherData((com.milador.smart.tablet.entities.weather.WeatherEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id from the entity to its own dirty bit. Example: a pm25 notification
     * (field 22) sets 0x80, which only the 0x181 mask tests, so the next pass rereads pm25 and
     * sets tvPm25 alone. Unlisted ids return false and cause no rebind.
     */
    private boolean onChangeWeatherData(com.milador.smart.tablet.entities.weather.WeatherEntity WeatherData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // weatherData.backgroud
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // weatherData.icon
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // weatherData.temperature
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // weatherData.tempState
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // weatherData.city
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // weatherData.weather
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // weatherData.pm25
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared under the lock, so a notification during the pass
        // schedules another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milador.smart.tablet.entities.weather.WeatherEntity weatherData = this.weatherData;
        java.lang.String weatherDataWeather = null;
        java.lang.String stringFormatStrPm25WeatherD = null;
        java.lang.String weatherDataIcon = null;
        java.lang.String weatherDataBackgroud = null;
        java.lang.String weatherDataTemperature = null;
        java.lang.String weatherDataCity = null;
        java.lang.String weatherDataTempState = null;

        // 0x1ff covers all nine bits, so the reads are skipped only when nothing at all is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


                if ((dirtyFlags & 0x141L) != 0) {

                        if (weatherData != null) {
                            // read weatherData.weather
                            weatherDataWeather = weatherData.getWeather();
                        }
                }
                if ((dirtyFlags & 0x181L) != 0) {


                            if (weatherData != null) {
                                // read weatherData.pm25
                                stringFormatStrPm25WeatherD = weatherData.getPm25();
                            }

                        // The local first holds the raw pm25 and is then replaced by the str_pm25
                        // text; the format runs even when weatherData is null.
                        stringFormatStrPm25WeatherD = tvPm25.getResources().getString(R.string.str_pm25, stringFormatStrPm25WeatherD);
                }
                if ((dirtyFlags & 0x105L) != 0) {


                            if (weatherData != null) {
                                // read weatherData.icon
                                weatherDataIcon = weatherData.getIcon();
                            }

                        // The icon name is wrapped in the str_asset_weather format before
                        // setLoadResource receives it, and the background below goes through the
                        // same format.
                        weatherDataIcon = ivIconWeather.getResources().getString(R.string.str_asset_weather, weatherDataIcon);
                }
                if ((dirtyFlags & 0x103L) != 0) {


                            if (weatherData != null) {
                                // read weatherData.backgroud
                                weatherDataBackgroud = weatherData.getBackgroud();
                            }

                        weatherDataBackgroud = mboundView1.getResources().getString(R.string.str_asset_weather, weatherDataBackgroud);
                }
                if ((dirtyFlags & 0x109L) != 0) {

                        if (weatherData != null) {
                            // read weatherData.temperature
                            weatherDataTemperature = weatherData.getTemperature();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {

                        if (weatherData != null) {
                            // read weatherData.city
                            weatherDataCity = weatherData.getCity();
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {

                        if (weatherData != null) {
                            // read weatherData.tempState
                            weatherDataTempState = weatherData.getTempState();
                        }
                }
        }
        // The write-out uses the same masks as the reads, so each view is touched only on passes
        // where its value was recomputed; otherwise its local would still be null.
        if ((dirtyFlags & 0x105L) != 0) {
            com.milador.smart.tablet.databinding.BindingAdapters.setLoadResource(this.ivIconWeather, weatherDataIcon);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            com.milador.smart.tablet.databinding.BindingAdapters.setBackgroudResource(this.mboundView1, weatherDataBackgroud);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // read weatherData.city
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, weatherDataCity);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPm25, stringFormatStrPm25WeatherD);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // read weatherData.tempState
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTempStatus, weatherDataTempState);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // read weatherData.temperature
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemperature, weatherDataTemperature);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // read weatherData.weather
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeather, weatherDataWeather);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
