/*
 * Stand-in for AMap's WeatherSearchQuery (AMap talks only to its maker's servers): the city whose
 * weather is asked for and the kind of weather. Only live weather is served here.
 */
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    /** Live weather: the conditions reported now. */
    public static final int WEATHER_TYPE_LIVE = 1;

    private final String city;

    /** city is a city name such as "重庆"; type is WEATHER_TYPE_LIVE. */
    public WeatherSearchQuery(String city, int type) {
        this.city = city;
    }

    String getCity() {
        return city;
    }
}
