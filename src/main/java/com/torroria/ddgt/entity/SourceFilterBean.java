/*
 * Carries a query for the source list: position, start and arrival places, price, vehicle filters,
 * sort options and paging. Setters return this for chaining. Three getters fill defaults on read
 * (rows becomes 20 when 0, sortBy the publish-time label and orderby "desc" when empty) and write
 * the default back into the field, so after the first read the object holds it and later reads
 * return the stored value.
 */
package com.torroria.ddgt.entity;

import com.lorvelin.util.StringUtil;

public class SourceFilterBean {
    /**
     * Primitives, so an unset position reads as 0.0.
     */
    private double longitude;
    private double latitude;
    private String label;
    /**
     * Starts at 1, unlike the other ints, which start at 0.
     */
    private int useFilter=1;
    private String startProvince;
    /**
     * The district fields use a lower-case d, and their getter and setter names keep that
     * spelling.
     */
    private String startdistrict;
    private String startAddress;
    private String arriveProvince;
    private String arrivedistrict;
    private String arriveAddress;
    private String price;
    private String sortBy;
    private String orderby;
    private String carType;
    private String carLength;
    /**
     * page has no default and reads 0 until set; rows gets its default in getRows.
     */
    private int page;
    private int rows;


    public int getPage() {
        return page;
    }

    public SourceFilterBean setPage(int page) {
        this.page = page;
        return this;
    }

    /**
     * 0 means unset, so 20 is stored and returned. Example: new SourceFilterBean().getRows() gives
     * 20, and setRows(0) followed by getRows() gives 20 again; negative values are returned
     * unchanged.
     */
    public int getRows() {
        if(rows==0){
            rows=20;
        }
        return rows;
    }

    public SourceFilterBean setRows(int rows) {
        this.rows = rows;
        return this;
    }

    public int getUseFilter() {
        return useFilter;
    }

    public SourceFilterBean setUseFilter(int useFilter) {
        this.useFilter = useFilter;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public SourceFilterBean setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public SourceFilterBean setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public SourceFilterBean setStartProvince(String startProvince) {
        this.startProvince = startProvince;
        return this;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public SourceFilterBean setStartAddress(String startAddress) {
        this.startAddress = startAddress;
        return this;
    }

    public String getStartdistrict() {
        return startdistrict;
    }

    public SourceFilterBean setStartdistrict(String dis) {
        this.startdistrict = dis;
        return this;
    }

    public String getArriveProvince() {
        return arriveProvince;
    }

    public SourceFilterBean setArriveProvince(String arriveProvince) {
        this.arriveProvince = arriveProvince;
        return this;
    }

    public String getArriveAddress() {
        return arriveAddress;
    }

    public SourceFilterBean setArriveAddress(String arriveAddress) {
        this.arriveAddress = arriveAddress;
        return this;
    }

    public String getArrivedistrict() {
        return arrivedistrict;
    }

    public SourceFilterBean setArrivedistrict(String arrivedistrict) {
        this.arrivedistrict = arrivedistrict;
        return this;
    }

    public String getSortBy() {
        // Whenever StringUtil.isEmpty reports the value empty, the publish-time label is stored
        // and returned, so an explicit setSortBy(null) is undone on the next read.
        if(StringUtil.isEmpty(sortBy)){
            sortBy="发布时间";
        }
        return sortBy;
    }

    public SourceFilterBean setSortBy(String sortBy) {
        this.sortBy = sortBy;
        return this;
    }

    public String getOrderby() {
        // Same lazy default as getSortBy: an empty value becomes "desc" and is stored, so
        // descending is the order unless a non-empty value is set.
        if(StringUtil.isEmpty(orderby)){
            orderby="desc";
        }
        return orderby;
    }

    public SourceFilterBean setOrderby(String orderby) {
        this.orderby = orderby;
        return this;
    }

    public String getCarType() {
        return carType;
    }

    public SourceFilterBean setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    public String getCarLength() {
        return carLength;
    }

    public SourceFilterBean setCarLength(String carLength) {
        this.carLength = carLength;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public SourceFilterBean setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public SourceFilterBean setLabel(String label) {
        this.label = label;
        return this;
    }


}
