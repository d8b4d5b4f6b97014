/*
 * Data-bound weather model filled by Gson: city, a date read from the key data, status,
 * temperature, pm25, tempState and the weather text. getIcon and getBackgroud rebuild icon and
 * backgroud from weather through Weather's lookups on every read. Most setters notify a fixed
 * binding id after storing their value, and setStatus notifies nothing.
 */
package com.milador.smart.tablet.entities.weather;

import androidx.databinding.Bindable;

import com.milador.mvvm.widget.base.BaseCustomerViewData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 天气信息
 */
public class WeatherEntity extends BaseCustomerViewData {

    /**
     * city : 北京市
     * data : 06月27日 周三
     * status : 1
     * icon : fuyun
     * backgroud : fuyun_bg
     * temperature : 29
     * tempState : 优
     * weather : 多云
     */

    private String city;
    @Expose(deserialize = false, serialize = false)
    private String icon;
    @Expose(deserialize = false, serialize = false)
    private String backgroud;
    private String temperature;

    private String pm25;

    private String tempState;
    private String weather;

    /**
     * The JSON key data fills date; the sample shows a month-day and weekday text.
     */
    @SerializedName("data")
    private String date;
    private String status;


    @Bindable
    public String getBackgroud() {
        // Recomputed on each read, so a value set by setBackgroud lasts only until the next read;
        // if weather is null, Weather.bgValue throws NullPointerException.
        backgroud = Weather.bgValue(weather);
        return backgroud;
    }

    @Bindable
    public String getCity() {
        return city;
    }

    @Bindable
    public String getDate() {
        return date;
    }

    @Bindable
    public String getIcon() {
        // Recomputed the same way from weather; for example, a weather of "小雪" gives light_snow.
        icon = Weather.iconValue(weather);
        return icon;
    }

    @Bindable
    public String getPm25() {
        return pm25;
    }

    public String getStatus() {
        return status;
    }

    @Bindable
    public String getTempState() {
        return tempState;
    }

    @Bindable
    public String getTemperature() {
        return temperature;
    }

    @Bindable
    public String getWeather() {
        return weather;
    }

    public void setBackgroud(String backgroud) {
        this.backgroud = backgroud;
        // notifyPropertyChanged takes an int property id, and this class passes fixed literals, so
        // each one must stay in step with the id data binding assigns to the matching @Bindable
        // property.
        notifyPropertyChanged(17);
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(4);
    }

    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(1);
    }

    public void setIcon(String icon) {
        this.icon = icon;
        notifyPropertyChanged(7);
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
        notifyPropertyChanged(22);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTempState(String tempState) {
        this.tempState = tempState;
        notifyPropertyChanged(13);
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
        notifyPropertyChanged(11);
    }

    /**
     * Also changes what getIcon and getBackgroud return, so their ids are notified as well.
     */
    public void setWeather(String weather) {
        this.weather = weather;
        notifyPropertyChanged(12);
        notifyPropertyChanged(7);
        notifyPropertyChanged(17);
    }


    @Override
    public String toString() {
        // Prints icon and backgroud as they were last stored by a getter or setter, not freshly
        // derived from weather.
        return "WeatherEntity{" +
                "city='" + city + '\'' +
                ", icon='" + icon + '\'' +
                ", backgroud='" + backgroud + '\'' +
                ", temperature='" + temperature + '\'' +
                ", pm25='" + pm25 + '\'' +
                ", tempState='" + tempState + '\'' +
                ", weather='" + weather + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
