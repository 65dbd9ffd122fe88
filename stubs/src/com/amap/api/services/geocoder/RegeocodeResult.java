/*
 * Stand-in for AMap's RegeocodeResult (AMap talks only to its maker's servers): the app only
 * implements the listener method that takes it and never asks for a reverse geocode.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
