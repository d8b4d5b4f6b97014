/*
 * Backs a smart-home page: a non-paging list of SmartSubSystemViewData shown through
 * SmartHomeAdapter, plus weather published as LiveData. The constructor registers this object as
 * the model's weather listener. getWeather asks the model to fetch by code, and a successful
 * non-null result lands in weatherLiveData.
 */
package com.milador.smart.tablet.viewmodel.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.milador.mvvm.base.BaseNonPagingViewModel;
import com.milador.smart.tablet.entities.weather.WeatherEntity;
import com.milador.smart.tablet.log.Logcat;
import com.milador.smart.tablet.model.main.SmartHomeModel;
import com.milador.smart.tablet.view.smarthome.SmartHomeAdapter;
import com.milador.smart.tablet.widget.smarthome.SmartSubSystemViewData;

public
class SmartHomeViewModel
        extends BaseNonPagingViewModel<SmartHomeModel, SmartSubSystemViewData>
        implements SmartHomeModel.WeatherListener {
    public MutableLiveData<WeatherEntity> weatherLiveData = new MutableLiveData<>();
    public SmartHomeViewModel(@NonNull Application application, SmartHomeModel model) {
        super(application, model);
        adapter.setValue(new SmartHomeAdapter());
        model.setListener(this);
    }

    @Override
    public void refresh() {
        model.refresh();
    }

    @Override
    public void onSuccess(SmartHomeModel model, WeatherEntity item) {
        // A null result leaves the previous weather in place; a non-null one is published and then
        // logged.
        if(item!=null){
            weatherLiveData.setValue(item);
            Logcat.e("SmartHomeViewModel",weatherLiveData.getValue().toString());
        }
    }

    @Override
    public void onFail(SmartHomeModel model, String message) {

    }

    public void getWeather(String code) {
       model.getWeather(code);
    }
}
