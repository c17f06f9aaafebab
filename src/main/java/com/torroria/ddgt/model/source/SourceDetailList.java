/*
 * Holds one page of shipment rows as plain mutable fields: a total count and a list of
 * SourceDetail entries. Every getter returns what its matching setter last stored, or the Java
 * default if none ran. No code relates one field to another, so pairs such as createDate and
 * createDate2, or deliverTime and deliverTime2, can disagree unless whoever fills them keeps them
 * consistent.
 */
package com.torroria.ddgt.model.source;

import java.util.List;

public class SourceDetailList {
    /**
     * total is separate from rows, so it may differ from rows.size() and stays 0 when rows is
     * null.
     */
    private int total;
    /**
     * null until setRows runs; setRows keeps the caller's list reference, so later changes to that
     * list show through getRows().
     */
    private List<SourceDetail> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SourceDetail> getRows() {
        return rows;
    }

    public void setRows(List<SourceDetail> rows) {
        this.rows = rows;
    }

    /**
     * Static nested row type, so rows can be built alone without a SourceDetailList.
     */
    public static class SourceDetail {
        private String arriveAddress;
        private String arriveDistrict;
        private String arriveProvince;
        /**
         * bidCount and browseCount are ints with no bounds check; they default to 0 and accept
         * negatives.
         */
        private int bidCount;
        private int browseCount;
        /**
         * carLength is an int, so a fractional length cannot be stored here.
         */
        private int carLength;
        private String carType;
        /**
         * createDate as a String and createDate2 as a long are set separately; changing one leaves
         * the other as it was.
         */
        private String createDate;
        private long createDate2;
        /**
         * deliverTime and deliverTime2 are likewise independent String and long fields.
         */
        private String deliverTime;
        private long deliverTime2;
        /**
         * distance is a String here, so no numeric parsing or check happens on set.
         */
        private String distance;
        private String fbzId;
        private String fbzState;
        private String goodsName;
        private String id;
        /**
         * isVIP is an int rather than a boolean, so any int value is stored and it defaults to 0.
         */
        private int isVIP;
        /**
         * price is a binary double, so a decimal amount such as 0.1 is not held exactly and sums
         * may show rounding.
         */
        private double price;
        private String registerTime;
        private String startAddress;
        private String startAddressDetail;
        private String startDistrict;
        private String startProvince;
        /**
         * state is an int here while fbzState is a separate String; the two are never compared or
         * synced.
         */
        private int state;
        /**
         * weight is a double defaulting to 0.0, and no unit or range is enforced.
         */
        private double weight;

        public String getArriveAddress() {
            return arriveAddress;
        }

        public void setArriveAddress(String arriveAddress) {
            this.arriveAddress = arriveAddress;
        }

        public String getArriveDistrict() {
            return arriveDistrict;
        }

        public void setArriveDistrict(String arriveDistrict) {
            this.arriveDistrict = arriveDistrict;
        }

        public String getArriveProvince() {
            return arriveProvince;
        }

        public void setArriveProvince(String arriveProvince) {
            this.arriveProvince = arriveProvince;
        }

        public int getBidCount() {
            return bidCount;
        }

        public void setBidCount(int bidCount) {
            this.bidCount = bidCount;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public int getCarLength() {
            return carLength;
        }

        public void setCarLength(int carLength) {
            this.carLength = carLength;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public long getCreateDate2() {
            return createDate2;
        }

        public void setCreateDate2(long createDate2) {
            this.createDate2 = createDate2;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public long getDeliverTime2() {
            return deliverTime2;
        }

        public void setDeliverTime2(long deliverTime2) {
            this.deliverTime2 = deliverTime2;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        public String getFbzState() {
            return fbzState;
        }

        public void setFbzState(String fbzState) {
            this.fbzState = fbzState;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsVIP() {
            return isVIP;
        }

        public void setIsVIP(int isVIP) {
            this.isVIP = isVIP;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public void setStartAddressDetail(String startAddressDetail) {
            this.startAddressDetail = startAddressDetail;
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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public double getWeight() {
            return weight;
        }

        /**
         * Last setter; like the others it overwrites the field with no validation.
         */
        public void setWeight(double weight) {
            this.weight = weight;
        }

    }
}
