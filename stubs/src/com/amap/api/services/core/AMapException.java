/*
 * Stand-in for AMap's AMapException (AMap talks only to its maker's servers): the result code
 * that AMap's searches hand their listeners on success.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
