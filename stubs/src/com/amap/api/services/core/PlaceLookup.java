/*
 * Part of the AMap stand-ins (not an AMap class): the place search that GeocodeSearch and
 * Inputtips share, handed on to Android's Geocoder.
 */
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PlaceLookup {
    /** Code for a search that could not run (Geocoder unavailable or failing), not AMap's 1000. */
    public static final int CODE_FAILED = 1902;

    private static final int MAX_RESULTS = 10;

    private PlaceLookup() {
    }

    /**
     * Addresses that Android's Geocoder finds for the name. With a city, only those in that city
     * are kept ("重庆" matches "重庆市"); an address that names no city at all is kept.
     */
    public static List<Address> find(Context context, String name, String city) throws IOException {
        List<Address> found = new Geocoder(context).getFromLocationName(name, MAX_RESULTS);
        List<Address> kept = new ArrayList<>();
        if (found == null) {
            return kept;
        }
        for (Address address : found) {
            if (city == null || city.isEmpty() || inCity(address, city)) {
                kept.add(address);
            }
        }
        return kept;
    }

    private static boolean inCity(Address address, String city) {
        boolean named = false;
        for (String area : new String[]{address.getLocality(), address.getSubAdminArea(), address.getAdminArea()}) {
            if (area != null) {
                named = true;
                if (area.startsWith(city) || city.startsWith(area)) {
                    return true;
                }
            }
        }
        return !named;
    }
}
