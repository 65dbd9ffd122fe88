/*
 * Stand-in for AMap's GeocodeQuery (AMap talks only to its maker's servers): an address to find and
 * the city to find it in ("" or null for anywhere).
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    String getLocationName() {
        return locationName;
    }

    String getCity() {
        return city;
    }
}
