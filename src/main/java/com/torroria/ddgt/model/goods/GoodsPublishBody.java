/*
 * Holds the fields of a goods-publish request so Gson can turn it into a JSON object whose keys
 * match the @SerializedName values. A caller fills it through the setters and hands it to Gson.
 * Nothing here validates, trims or converts a value. Every field is a String except publishScope,
 * an int, so addresses, phone numbers, weight, prices, coordinates and the time all travel as text
 * in whatever form the caller set.
 */
package com.torroria.ddgt.model.goods;

import com.google.gson.annotations.SerializedName;

public class GoodsPublishBody {
    @SerializedName("goodsRealName")
    private String goodsRealName;
    @SerializedName("cyzId")
    private String cyzId;
    @SerializedName("arriveAddress")
    private String arriveAddress;
    @SerializedName("startAddressDetail")
    private String startAddressDetail;
    @SerializedName("startAddress")
    private String startAddress;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("arriveAddressDetail")
    private String arriveAddressDetail;
    @SerializedName("arrivePhone")
    private String arrivePhone;
    @SerializedName("carType")
    private String carType;
    /**
     * Coordinates are kept as String, so no number formatting or rounding is applied here; the
     * text reaches the JSON exactly as set.
     */
    @SerializedName("arriveLatitude")
    private String arriveLatitude;
    @SerializedName("startLatitude")
    private String startLatitude;
    /**
     * Weight is text here, whereas SourceList.Source holds weight as a double.
     */
    @SerializedName("weight")
    private String weight;
    @SerializedName("receipteType")
    private String receipteType;
    /**
     * This is the only primitive field. With Gson's default settings, null String fields are left
     * out of the JSON, but publishScope is always written, as 0 if setPublishScope was never
     * called.
     */
    @SerializedName("publishScope")
    private int publishScope;
    @SerializedName("deliverTime")
    private String deliverTime;
    @SerializedName("fbzId")
    private String fbzId;
    @SerializedName("startDistrict")
    private String startDistrict;
    @SerializedName("startProvince")
    private String startProvince;
    /**
     * unitPrice and price are independent fields. Nothing here requires one of them or forbids
     * filling both, so which one is set is up to the caller.
     */
    @SerializedName("unitPrice")
    private String unitPrice;
    @SerializedName("arriveProvince")
    private String arriveProvince;
    @SerializedName("goodsType")
    private String goodsType;
    @SerializedName("deliverPhone")
    private String deliverPhone;
    @SerializedName("arriveDistrict")
    private String arriveDistrict;
    @SerializedName("price")
    private String price;

    /**
     * The accessors below read and write their field directly. A null passed to a setter stays
     * null and is then skipped when Gson writes the object with default settings.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsRealName() {
        return goodsRealName;
    }

    public void setGoodsRealName(String goodsRealName) {
        this.goodsRealName = goodsRealName;
    }

    public String getCyzId() {
        return cyzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public String getArriveAddress() {
        return arriveAddress;
    }

    public void setArriveAddress(String arriveAddress) {
        this.arriveAddress = arriveAddress;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public void setStartAddressDetail(String startAddressDetail) {
        this.startAddressDetail = startAddressDetail;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getArriveAddressDetail() {
        return arriveAddressDetail;
    }

    public void setArriveAddressDetail(String arriveAddressDetail) {
        this.arriveAddressDetail = arriveAddressDetail;
    }

    public String getArrivePhone() {
        return arrivePhone;
    }

    public void setArrivePhone(String arrivePhone) {
        this.arrivePhone = arrivePhone;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getArriveLatitude() {
        return arriveLatitude;
    }

    public void setArriveLatitude(String arriveLatitude) {
        this.arriveLatitude = arriveLatitude;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getReceipteType() {
        return receipteType;
    }

    public void setReceipteType(String receipteType) {
        this.receipteType = receipteType;
    }

    public int getPublishScope() {
        return publishScope;
    }

    /**
     * Takes any int; no range is checked here.
     */
    public void setPublishScope(int publishScope) {
        this.publishScope = publishScope;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getStartDistrict() {
        return startDistrict;
    }

    public void setStartDistrict(String startDistrict) {
        this.startDistrict = startDistrict;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getArriveProvince() {
        return arriveProvince;
    }

    public void setArriveProvince(String arriveProvince) {
        this.arriveProvince = arriveProvince;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getDeliverPhone() {
        return deliverPhone;
    }

    public void setDeliverPhone(String deliverPhone) {
        this.deliverPhone = deliverPhone;
    }

    public String getArriveDistrict() {
        return arriveDistrict;
    }

    public void setArriveDistrict(String arriveDistrict) {
        this.arriveDistrict = arriveDistrict;
    }


}
