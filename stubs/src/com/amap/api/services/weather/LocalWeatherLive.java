/*
 * Stand-in for AMap's LocalWeatherLive (AMap talks only to its maker's servers): the live weather
 * of a city, as the weather service reports it.
 */
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String weather;
    private final String temperature;

    LocalWeatherLive(String weather, String temperature) {
        this.weather = weather;
        this.temperature = temperature;
    }

    /** The conditions in words, such as "晴". */
    public String getWeather() {
        return weather;
    }

    /** The temperature in degrees Celsius, such as "10". */
    public String getTemperature() {
        return temperature;
    }
}
