/*
 * Stand-in for AMap search's AMapException (com.amap.api.services.core): the AMap search SDK only
 * asks its vendor's servers. It carries the result code the search listener compares with.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
