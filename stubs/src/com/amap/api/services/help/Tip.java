/*
 * Stand-in for AMap's Tip (AMap talks only to its maker's servers): one input tip, a place's name
 * and its address.
 */
package com.amap.api.services.help;

public class Tip {
    private final String name;
    private final String address;

    Tip(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
