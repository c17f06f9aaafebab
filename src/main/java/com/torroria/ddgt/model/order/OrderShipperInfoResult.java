/*
 * Holds one order's detail as a nested data holder: the outer object keeps a status string, a
 * message and two integer amounts, plus two nested parts, the bid detail and a depreciation
 * holder. Nearly every member is a plain getter or setter with no checks, so whatever is set,
 * including null, comes back unchanged. Only the nested detail computes anything. getGoodsRealName
 * turns a null name into an empty string, and getOrderTypeDes turns the numeric orderState into a
 * display label. Callers reach the nested parts through getBidDetail and getDepreciation and must
 * handle null when those were never set.
 */
package com.torroria.ddgt.model.order;

import java.util.List;

public class OrderShipperInfoResult {
    /**
     * Stays null until setBidDetail is called, so code that chains getBidDetail().getX() needs a
     * null check first.
     */
    private BidDetailBean bidDetail;
    /**
     * As an int it reads 0 when never set, so 0 cannot be told apart from "not provided".
     */
    private int payFreightInsure;
    /**
     * Stored and returned as given; nothing here checks or interprets its value.
     */
    private String state;
    private String message;
    /**
     * Null until setDepreciation is called; only the nested holder carries the exist value.
     */
    private DepreciationBean depreciation;
    /**
     * Its accessors getInsurance_money and setInsurance_money keep the underscore spelling, so a
     * rename has to change the field and both accessors together. It defaults to 0 when unset.
     */
    private int insurance_money;

    public BidDetailBean getBidDetail() {
        return bidDetail;
    }

    public void setBidDetail(BidDetailBean bidDetail) {
        this.bidDetail = bidDetail;
    }

    public int getPayFreightInsure() {
        return payFreightInsure;
    }

    public void setPayFreightInsure(int payFreightInsure) {
        this.payFreightInsure = payFreightInsure;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DepreciationBean getDepreciation() {
        return depreciation;
    }

    public void setDepreciation(DepreciationBean depreciation) {
        this.depreciation = depreciation;
    }

    public int getInsurance_money() {
        return insurance_money;
    }

    public void setInsurance_money(int insurance_money) {
        this.insurance_money = insurance_money;
    }

    /**
     * Flat record of one order: route, goods, pricing, the two parties and the state. Numeric
     * fields default to 0 and strings to null until set, and no setter validates its input.
     * orderState drives getOrderTypeDes, while orderStateShow is a separate string that is stored
     * as given, so the two can disagree.
     */
    public static class BidDetailBean {
        private String startProvince;
        private String startDistrict;
        private String startAddress;
        private String startAddressDetail;
        private String arriveAddress;
        private String arriveAddressDetail;
        private String arriveProvince;
        private String arriveDistrict;
        private String goodsName;
        /**
         * weight, finishWeight and cargoNum are independent doubles; nothing here checks that one
         * stays within another.
         */
        private double weight;
        private double finishWeight;
        private double cargoNum;
        private String photoUrl;
        private int priceType;
        private double price;
        private String receiptCode;
        private double total;
        /**
         * distance and dist are two separate fields with separate accessors; neither is computed
         * from the other here.
         */
        private double distance;
        private double dist;
        private double guarantee;
        private String deliverTime;
        private double carLength;
        private String carType;
        private String arrivePhone;
        private String arriveUsername;
        /**
         * The coordinate is kept as text and never parsed here, so any format or null passes
         * through unchanged.
         */
        private String arriveLatitude;
        private int isNeedInvoice;
        private int fbzComment;
        private String deliverPhone;
        private String deliverUsername;
        private String createDate;
        private int bidCyzCnt;
        private int confirmCyzCnt;
        /**
         * getOrderTypeDes reads this value. States 1 to 9 each have a label, and any other value,
         * including the default 0 of an unset field, gives the fallback label.
         */
        private int orderState;
        /**
         * Not derived from orderState; it holds whatever string was set, or null.
         */
        private String orderStateShow;
        private double payTotal;
        private double cashAddTax;
        private String id;
        private String bidTime;
        private int reqType;
        private String startLatitude;
        private double arriveLimit;
        private double carLengthMax;
        private double bidWeight;
        private int insurance;
        private String bidId;
        private String fbzId;
        private String fbzName;
        private String fbzTel;
        private int publishScope;
        private String cyzId;
        private String cyzName;
        private String cyzLicense;
        private String cyzCarType;
        private double cyzCarLength;
        private String cyzTel;
        private double cyzCarLoad;
        private int cyzState;
        private double fbzTax;
        private int postage;
        /**
         * The element type is left open. Callers can only read elements as Object, and the setter
         * accepts a list of any element type.
         */
        private List<?> freightBeans;

        /**
         * Returns "" instead of null, so callers can concatenate or compare without a null check.
         * Example: never set or set to null gives "", while an explicitly set "" is also returned
         * as "".
         */
        public String getGoodsRealName() {
            return goodsRealName != null ? goodsRealName : "";
        }

        public void setGoodsRealName(String goodsRealName) {
            this.goodsRealName = goodsRealName;
        }

        /**
         * Declared after its accessors; where a field sits in the class has no effect on
         * behaviour.
         */
        private String goodsRealName;
        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        // Display label for the current orderState
        public String getOrderTypeDes() {
            // Starts with the fallback label, which the switch keeps for every orderState outside
            // 1 to 9, for example the 0 of an unset field or any negative value.
            String type = "待选中";
            switch (orderState) {
                // Cases 1 and 7 set the same label, so the label alone cannot tell those states
                // apart; use getOrderState when the difference matters.
                case 1:
                    type = "待支付";
                    break;
                case 2:
                    type = "等待装货";
                    break;
                case 3:
                    type = "待收货";
                    break;
                case 4:
                    type = "已完成";
                    break;
                case 5:
                    type = "未选中";
                    break;
                case 6:
                    type = "已取消";
                    break;
                case 7:
                    type = "待支付";
                    break;
                case 8:
                    type = "装货中";
                    break;
                // Every case ends in break; removing one would fall through and overwrite the
                // label with the next case's text.
                case 9:
                    type = "运输中";
                    break;

            }
            // Example: orderState 9 returns the case-9 label, while orderState 10 matches no case
            // and returns the starting label.
            return type;
        }

        public String getStartProvince() {
            return startProvince;
        }

        public void setStartProvince(String startProvince) {
            this.startProvince = startProvince;
        }

        public String getStartDistrict() {
            return startDistrict;
        }

        public void setStartDistrict(String startDistrict) {
            this.startDistrict = startDistrict;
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

        public String getArriveAddress() {
            return arriveAddress;
        }

        public void setArriveAddress(String arriveAddress) {
            this.arriveAddress = arriveAddress;
        }

        public String getArriveAddressDetail() {
            return arriveAddressDetail;
        }

        public void setArriveAddressDetail(String arriveAddressDetail) {
            this.arriveAddressDetail = arriveAddressDetail;
        }

        public String getArriveProvince() {
            return arriveProvince;
        }

        public void setArriveProvince(String arriveProvince) {
            this.arriveProvince = arriveProvince;
        }

        public String getArriveDistrict() {
            return arriveDistrict;
        }

        public void setArriveDistrict(String arriveDistrict) {
            this.arriveDistrict = arriveDistrict;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getFinishWeight() {
            return finishWeight;
        }

        public void setFinishWeight(double finishWeight) {
            this.finishWeight = finishWeight;
        }

        public double getCargoNum() {
            return cargoNum;
        }

        public void setCargoNum(double cargoNum) {
            this.cargoNum = cargoNum;
        }


        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getReceiptCode() {
            return receiptCode;
        }

        public void setReceiptCode(String receiptCode) {
            this.receiptCode = receiptCode;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getDist() {
            return dist;
        }

        public void setDist(double dist) {
            this.dist = dist;
        }

        public double getGuarantee() {
            return guarantee;
        }

        public void setGuarantee(double guarantee) {
            this.guarantee = guarantee;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public double getCarLength() {
            return carLength;
        }

        public void setCarLength(double carLength) {
            this.carLength = carLength;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getArrivePhone() {
            return arrivePhone;
        }

        public void setArrivePhone(String arrivePhone) {
            this.arrivePhone = arrivePhone;
        }

        public String getArriveUsername() {
            return arriveUsername;
        }

        public void setArriveUsername(String arriveUsername) {
            this.arriveUsername = arriveUsername;
        }

        public String getArriveLatitude() {
            return arriveLatitude;
        }

        public void setArriveLatitude(String arriveLatitude) {
            this.arriveLatitude = arriveLatitude;
        }

        public int getIsNeedInvoice() {
            return isNeedInvoice;
        }

        public void setIsNeedInvoice(int isNeedInvoice) {
            this.isNeedInvoice = isNeedInvoice;
        }

        public int getFbzComment() {
            return fbzComment;
        }

        public void setFbzComment(int fbzComment) {
            this.fbzComment = fbzComment;
        }

        public String getDeliverPhone() {
            return deliverPhone;
        }

        public void setDeliverPhone(String deliverPhone) {
            this.deliverPhone = deliverPhone;
        }

        public String getDeliverUsername() {
            return deliverUsername;
        }

        public void setDeliverUsername(String deliverUsername) {
            this.deliverUsername = deliverUsername;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getBidCyzCnt() {
            return bidCyzCnt;
        }

        public void setBidCyzCnt(int bidCyzCnt) {
            this.bidCyzCnt = bidCyzCnt;
        }

        public int getConfirmCyzCnt() {
            return confirmCyzCnt;
        }

        public void setConfirmCyzCnt(int confirmCyzCnt) {
            this.confirmCyzCnt = confirmCyzCnt;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getOrderStateShow() {
            return orderStateShow;
        }

        public void setOrderStateShow(String orderStateShow) {
            this.orderStateShow = orderStateShow;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public void setPayTotal(double payTotal) {
            this.payTotal = payTotal;
        }

        public double getCashAddTax() {
            return cashAddTax;
        }

        public void setCashAddTax(double cashAddTax) {
            this.cashAddTax = cashAddTax;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBidTime() {
            return bidTime;
        }

        public void setBidTime(String bidTime) {
            this.bidTime = bidTime;
        }

        public int getReqType() {
            return reqType;
        }

        public void setReqType(int reqType) {
            this.reqType = reqType;
        }

        public String getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(String startLatitude) {
            this.startLatitude = startLatitude;
        }

        public double getArriveLimit() {
            return arriveLimit;
        }

        public void setArriveLimit(double arriveLimit) {
            this.arriveLimit = arriveLimit;
        }

        public double getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(double carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        public double getBidWeight() {
            return bidWeight;
        }

        public void setBidWeight(double bidWeight) {
            this.bidWeight = bidWeight;
        }

        public int getInsurance() {
            return insurance;
        }

        public void setInsurance(int insurance) {
            this.insurance = insurance;
        }

        public String getBidId() {
            return bidId;
        }

        public void setBidId(String bidId) {
            this.bidId = bidId;
        }

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        public String getFbzName() {
            return fbzName;
        }

        public void setFbzName(String fbzName) {
            this.fbzName = fbzName;
        }

        public String getFbzTel() {
            return fbzTel;
        }

        public void setFbzTel(String fbzTel) {
            this.fbzTel = fbzTel;
        }

        public int getPublishScope() {
            return publishScope;
        }

        public void setPublishScope(int publishScope) {
            this.publishScope = publishScope;
        }

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        public String getCyzName() {
            return cyzName;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
        }

        public String getCyzLicense() {
            return cyzLicense;
        }

        public void setCyzLicense(String cyzLicense) {
            this.cyzLicense = cyzLicense;
        }

        public String getCyzCarType() {
            return cyzCarType;
        }

        public void setCyzCarType(String cyzCarType) {
            this.cyzCarType = cyzCarType;
        }

        public double getCyzCarLength() {
            return cyzCarLength;
        }

        public void setCyzCarLength(double cyzCarLength) {
            this.cyzCarLength = cyzCarLength;
        }

        public String getCyzTel() {
            return cyzTel;
        }

        public void setCyzTel(String cyzTel) {
            this.cyzTel = cyzTel;
        }

        public double getCyzCarLoad() {
            return cyzCarLoad;
        }

        public void setCyzCarLoad(double cyzCarLoad) {
            this.cyzCarLoad = cyzCarLoad;
        }

        public int getCyzState() {
            return cyzState;
        }

        public void setCyzState(int cyzState) {
            this.cyzState = cyzState;
        }

        public double getFbzTax() {
            return fbzTax;
        }

        public void setFbzTax(double fbzTax) {
            this.fbzTax = fbzTax;
        }

        public int getPostage() {
            return postage;
        }

        public void setPostage(int postage) {
            this.postage = postage;
        }

        /**
         * Returns the field's own list reference, so changes made through it show up in this
         * object.
         */
        public List<?> getFreightBeans() {
            return freightBeans;
        }

        public void setFreightBeans(List<?> freightBeans) {
            this.freightBeans = freightBeans;
        }
    }


    /**
     * Holds a single int, exist, which reads 0 when unset. It has no logic of its own and is
     * reached only through the outer getDepreciation.
     */
    public static class DepreciationBean {
        private int exist;

        public int getExist() {
            return exist;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }
    }
}
