/*
 * Stand-in for AMap's AMapLocation (AMap talks only to its maker's servers): a fix from Android's
 * LocationManager with the address parts Android's Geocoder gives for it, or an error code and
 * info when there is none. Error code 0 means success; address parts that are unknown are "".
 */
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    private int errorCode;
    private String errorInfo = "success";
    private String city = "";
    private String district = "";
    private String street = "";
    private String aoiName = "";

    /** A successful result at this fix, without address parts yet. */
    AMapLocation(Location fix) {
        super(fix);
    }

    /** A failed result. */
    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** Takes city, district, street and place name from a Geocoder address. */
    void setAddress(Address address) {
        city = firstOf(address.getLocality(), address.getSubAdminArea(), address.getAdminArea());
        district = firstOf(address.getSubLocality());
        street = firstOf(address.getThoroughfare());
        aoiName = firstOf(address.getFeatureName());
    }

    private static String firstOf(String... values) {
        for (String value : values) {
            if (value != null) {
                return value;
            }
        }
        return "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    /** Name of the place (area of interest) at the fix. */
    public String getAoiName() {
        return aoiName;
    }

    @Override
    public String toString() {
        return "errorCode=" + errorCode + "#errorInfo=" + errorInfo
                + "#latitude=" + getLatitude() + "#longitude=" + getLongitude()
                + "#city=" + city + "#district=" + district + "#street=" + street
                + "#aoiName=" + aoiName + "#time=" + getTime();
    }
}
