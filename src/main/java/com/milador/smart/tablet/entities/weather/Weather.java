/*
 * Maps Chinese weather descriptions to icon and background names. Each constant holds a
 * description, an icon name and a background name. bgValue and iconValue test the input text
 * against each description in a fixed order, and every match replaces the earlier result, so the
 * last matching check wins. Text that matches nothing gives an empty string.
 */
package com.milador.smart.tablet.entities.weather;

public enum  Weather {
    Sun("晴", "sun", "sun_bg"),Blizzard("爆雪", "blizzard", "blizzard_bg"),Cloudy("多云", "cloudy", "cloudy_bg"),HeavyCloudy("阴", "heavy_cloudy", "heavy_cloudy_bg"),
    HeavySnow("雪", "heavy_snow", "heavy_snow_bg"),LightSnow("小雪", "light_snow", "light_snow_bg"),
    LightRain("小雨", "light_rain", "light_rain_bg"),ModerateRain("雨", "moderate_rain", "moderate_rain_bg"),
    NightCloudy("夜间多云", "night_cloudy", "night_cloudy_bg"),NightRain("夜间有雨", "night_rain", "night_rain_bg"),
    NightWindy("夜间有风", "night_windy", "night_windy_bg"),Sleet("雨夹雪", "sleet", "sleet_bg"),
    ThunderShower("雷阵雨", "thunder_shower", "thunder_shower_bg"),Windy("有风", "windy", "windy_bg"),
    Foggy("有雾","foggy","foggy_bg"),NightFoggy("夜间有雾","night_foggy","night_foggy_bg");
    private final String weather;
    private final String icon;
    private final String backgroud;
    
    /**
     * Leaves icon and backgroud null, so getIcon and getBackgroud return null for a constant built
     * this way.
     */
    Weather(String weather) {
        this(weather, null, null);
    }

    Weather(String weather, String icon, String backgroud) {
        this.weather = weather;
        this.icon = icon;
        this.backgroud = backgroud;
    }


    /**
     * Uses String.contains, so a description anywhere in the text counts. Example: "夜间多云" contains
     * both "多云" (Cloudy) and "夜间多云" (NightCloudy); NightCloudy is checked later and gives
     * night_cloudy_bg. A null value throws NullPointerException at the first contains.
     */
    public static String bgValue(String value) {
        String bgType = "";
        bgType = value.contains(Sun.weather) ? Sun.backgroud : bgType;
        bgType = value.contains(Cloudy.weather) ? Cloudy.backgroud : bgType;
        bgType = value.contains(HeavyCloudy.weather) ? HeavyCloudy.backgroud : bgType;
        // "雪" is found in every snow text, so the longer Blizzard, LightSnow and Sleet checks come
        // after this one and overwrite it.
        bgType = value.contains(HeavySnow.weather) ? HeavySnow.backgroud : bgType;
        bgType = value.contains(Blizzard.weather) ? Blizzard.backgroud : bgType;
        bgType = value.contains(LightSnow.weather) ? LightSnow.backgroud : bgType;
        // "雨" is found in every rain text; checking it before LightRain, NightRain, Sleet and
        // ThunderShower lets their longer descriptions win, so "小雨" gives light_rain_bg.
        bgType = value.contains(ModerateRain.weather) ? ModerateRain.backgroud : bgType;
        bgType = value.contains(LightRain.weather) ? LightRain.backgroud : bgType;
        bgType = value.contains(NightCloudy.weather) ? NightCloudy.backgroud : bgType;
        bgType = value.contains(NightRain.weather) ? NightRain.backgroud : bgType;
        bgType = value.contains(Windy.weather) ? Windy.backgroud : bgType;
        bgType = value.contains(NightWindy.weather) ? NightWindy.backgroud : bgType;
        bgType = value.contains(Sleet.weather) ? Sleet.backgroud : bgType;
        bgType = value.contains(ThunderShower.weather) ? ThunderShower.backgroud : bgType;
        bgType = value.contains(Foggy.weather) ? Foggy.backgroud : bgType;
        bgType = value.contains(NightFoggy.weather) ? NightFoggy.backgroud : bgType;


        return bgType;
    }

    /**
     * Uses the same order and last-match rule as bgValue but returns the icon name. Only the order
     * of the checks matters, not the order of words in the text: "晴转多云" gives cloudy, because the
     * Cloudy check runs after Sun.
     */
    public static String iconValue(String value) {
        String iconType = "";
        iconType = value.contains(Sun.weather) ? Sun.icon : iconType;
        iconType = value.contains(Cloudy.weather) ? Cloudy.icon : iconType;
        iconType = value.contains(HeavyCloudy.weather) ? HeavyCloudy.icon : iconType;
        iconType = value.contains(HeavySnow.weather) ? HeavySnow.icon : iconType;
        iconType = value.contains(Blizzard.weather) ? Blizzard.icon : iconType;
        iconType = value.contains(LightSnow.weather) ? LightSnow.icon : iconType;
        iconType = value.contains(ModerateRain.weather) ? ModerateRain.icon : iconType;
        iconType = value.contains(LightRain.weather) ? LightRain.icon : iconType;
        iconType = value.contains(NightCloudy.weather) ? NightCloudy.icon : iconType;
        iconType = value.contains(NightRain.weather) ? NightRain.icon : iconType;
        iconType = value.contains(Windy.weather) ? Windy.icon : iconType;
        iconType = value.contains(NightWindy.weather) ? NightWindy.icon : iconType;
        iconType = value.contains(Sleet.weather) ? Sleet.icon : iconType;
        iconType = value.contains(ThunderShower.weather) ? ThunderShower.icon : iconType;
        iconType = value.contains(Foggy.weather) ? Foggy.icon : iconType;
        iconType = value.contains(NightFoggy.weather) ? NightFoggy.icon : iconType;

        return iconType;
    }

    public String getBackgroud() {
        return backgroud;
    }

    public String getIcon() {
        return icon;
    }

    public String getWeather() {
        return weather;
    }
}
