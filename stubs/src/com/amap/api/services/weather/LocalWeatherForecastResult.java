/*
 * Stand-in for AMap's LocalWeatherForecastResult (AMap talks only to its maker's servers): the app
 * only implements the listener method that takes it and never asks for a forecast.
 */
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
