package com.lormevio.watermarkpunchcamera.ui;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The host's geocoding service (the part behind Android's Geocoder): the address of where the
 * device is, and the places it finds for a name. Robolectric's own shadow keeps its answers per
 * Geocoder, while the app's stand-ins make a new Geocoder for each search.
 */
@Implements(Geocoder.class)
public class HostGeocoder {
    private static final Map<String, List<Address>> places = new HashMap<>();
    private static final List<Address> here = new ArrayList<>();

    static void reset() {
        places.clear();
        here.clear();
    }

    /** An address as the host's geocoder gives it: city, district, street and place name. */
    static Address address(String city, String district, String street, String name, double la, double lo) {
        Address a = new Address(Locale.CHINA);
        a.setAdminArea(city);
        a.setLocality(city);
        a.setSubLocality(district);
        a.setThoroughfare(street);
        a.setFeatureName(name);
        a.setAddressLine(0, city + district + street + name);
        a.setLatitude(la);
        a.setLongitude(lo);
        return a;
    }

    /** Where the device is. */
    static void here(Address address) {
        here.add(address);
    }

    /** The places found for a name. */
    static void place(String name, Address... found) {
        places.put(name, List.of(found));
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(here.subList(0, Math.min(maxResults, here.size())));
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = places.getOrDefault(locationName, List.of());
        return new ArrayList<>(found.subList(0, Math.min(maxResults, found.size())));
    }
}
