/*
 * Collects the values used to filter and sort the car source list: start and arrival address, car
 * type, city, the user's position and a sort key.
 */
package com.torroria.ddgt.entity;

/**
 * The filter of the car source list; order stays unset (the server's default order).
 */
public class CarSourceFilterBean {
    private String startAddress;
    private String arriveAddress;
    private String carType;
    private String city;
    /**
     * A primitive double, so a position that was never set reads as 0.0 rather than as absent; the
     * same holds for latitude.
     */
    private double longitude;
    private double latitude;
    /**
     * Settable, unlike order below; a caller can change the sort key while the order is left
     * alone.
     */
    private String sort;
    private String order;

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getArriveAddress() {
        return arriveAddress;
    }

    public void setArriveAddress(String arriveAddress) {
        this.arriveAddress = arriveAddress;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * No assignment to order exists in this class, so on an instance created with new this returns
     * null.
     */
    public String getOrder() {
        return order;
    }
}
