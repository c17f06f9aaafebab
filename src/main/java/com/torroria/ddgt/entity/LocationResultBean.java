/*
 * Holds one location result: address strings, a city code, latitude and longitude, and the
 * AMapLocation they may come from. Every setter returns this, so a result can be filled in one
 * chained expression such as new LocationResultBean().setLat(a).setLng(b).setCityCode(c).
 */
package com.torroria.ddgt.entity;

import com.amap.api.location.AMapLocation;

public class LocationResultBean {

    /**
     * The address parts are independent; any of them stays null if its setter was never called.
     */
    private String sheng;
    private String shi;
    private String qu;
    private String detailsAddress;
    private String cityCode;

    /**
     * Coordinates are primitives, so an unset lat or lng reads as 0.0 rather than null and looks
     * the same as a real zero.
     */
    private double lat;
    private double lng;

    /**
     * Kept alongside the copied fields; nothing here keeps them in step, so setting this does not
     * update sheng, lat or the others.
     */
    private AMapLocation location;

    public String getSheng() {
        return sheng;
    }

    public LocationResultBean setSheng(String sheng) {
        this.sheng = sheng;
        return this;
    }

    public String getShi() {
        return shi;
    }

    public LocationResultBean setShi(String shi) {
        this.shi = shi;
        return this;
    }

    public String getQu() {
        return qu;
    }

    public LocationResultBean setQu(String qu) {
        this.qu = qu;
        return this;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public LocationResultBean setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
        return this;
    }

    public String getCityCode() {
        return cityCode;
    }

    public LocationResultBean setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public double getLat() {
        return lat;
    }

    public LocationResultBean setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public double getLng() {
        return lng;
    }

    public LocationResultBean setLng(double lng) {
        this.lng = lng;
        return this;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public LocationResultBean setLocation(AMapLocation location) {
        this.location = location;
        return this;
    }
}
