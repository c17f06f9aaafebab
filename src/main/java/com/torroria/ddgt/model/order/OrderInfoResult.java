/*
 * Holds an order lookup result as plain mutable data. The top level has a status pair (state and
 * message), two loosely typed insurance values, a nested OrderInfo and a DepreciationBean flag,
 * and OrderInfo in turn holds a BidBean and a wildcard list. Values go in only through setters and
 * come out through getters. No setter validates, copies or cross-checks its value, so the object
 * is only as consistent as the code that filled it. OrderInfo adds two pieces of logic:
 * getGoodsRealName turns null into an empty string, and getOrderTypeDes maps the integer
 * orderState to a Chinese status label. Nothing is synchronized, so an instance shared between
 * threads needs coordination from outside.
 */
package com.torroria.ddgt.model.order;

import java.util.List;

/**
 * Top-level wrapper. state and message are kept as raw strings, and nothing here checks them
 * against bidDetail, so a caller must decide from state whether bidDetail and depreciation are
 * usable. Every reference field here may be null when it was never set.
 */
public class OrderInfoResult {

    /**
     * Typed Object, so it accepts any value, including a String, a number, a collection or null.
     * Readers must test the runtime type with instanceof before casting, or a ClassCastException
     * follows. It is a separate field from the String insurance inside OrderInfo, and setting one
     * leaves the other unchanged.
     */
    private Object insurance;
    /**
     * Also typed Object, so the same rule applies: check the runtime type before casting.
     */
    private Object insuranceNumber;
    private String state;
    private String message;
    /**
     * The nested order record. It is null until setBidDetail is called, so a chain such as
     * getBidDetail().getId() needs a null check first.
     */
    private OrderInfo bidDetail;
    /**
     * Null until set, which is a different case from a set DepreciationBean whose exist value is
     * 0.
     */
    private DepreciationBean depreciation;

    public Object getInsurance() {
        return insurance;
    }

    public void setInsurance(Object insurance) {
        this.insurance = insurance;
    }

    public Object getInsuranceNumber() {
        return insuranceNumber;
    }

    public void setInsuranceNumber(Object insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
    }

    public OrderInfo getBidDetail() {
        return bidDetail;
    }

    public void setBidDetail(OrderInfo bidDetail) {
        this.bidDetail = bidDetail;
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

    /**
     * Single-field holder. An instance that is created but never given a value reports exist as 0,
     * the int default, and this cannot be told apart from an explicit 0.
     */
    public static class DepreciationBean {
        /**
         * exist : 0
         */

        private int exist;

        public int getExist() {
            return exist;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }
    }

    /**
     * Flat record of one order, mixing String, double, int and Object fields. Unset numeric fields
     * read as 0 or 0.0 and unset reference fields read as null. The one exception is
     * goodsRealName, which its getter turns into an empty string.
     */
    public static class OrderInfo {

        private String arriveLatitude;//目的地地址经纬度
        private String startLatitude;//开始地址经纬度

        /**
         * The arrive getter returns String, while the start getter further down is declared to
         * return Object, even though both fields are String. A caller reading the start value must
         * cast it before using it as text.
         */
        public String getArriveLatitude() {
            return arriveLatitude;
        }

        public void setArriveLatitude(String arriveLatitude) {
            this.arriveLatitude = arriveLatitude;
        }

        /**
         * Types are mixed even within one topic. carLength is a double while carLengthMax is a
         * String. price, total and payTotal are doubles while depositTheFreight and
         * theRemainingFinalPayment are Object. Any arithmetic across these fields needs parsing or
         * casting first.
         */
        private String goodsRemark;
        private String img;
        private Object reqType;
        private String img2;
        private String id;
        /**
         * Unlike isPay and isNeedInvoice, which are int, this flag is a String, so code that tests
         * it must compare strings rather than numbers.
         */
        private String isNeedUnload;
        private Object arriveLimit;
        private String fbzState;
        private String startAddress;
        private String availableTime;
        private String arriveUsername;
        private String arriveProvince;
        private String fbzName;
        private double taxRate;
        private String arrivePhone;
        private Object theRemainingFinalPayment;
        private String fbzTel;
        /**
         * Separate from the distance field below. The class does not keep dist and distance in
         * step, so each reads back only what its own setter stored.
         */
        private double dist;
        private Object payType;
        private double carLength;
        private double weight;
        private double guarantee;
        private String carLoad;
        private String createDate;
        private String arriveAddress;
        private int isPay;
        private String startAddressDetail;
        private String carType;
        private String carVolume;
        private String cyzName;
        private Object depositTheFreight;
        private Object license;
        private double finishWeight;
        private String arriveAddressDetail;
        private String cyzId;
        private String carLengthMax;
        private String startProvince;
        private String deliverTime;
        private int priceType;
        private double price;//接单价格
        private String startDistrict;
        /**
         * bidCyzCnt and confirmCyzCnt are stored exactly as given. The class keeps no relation
         * between them and never recounts either one from freightBeans or bid.
         */
        private int bidCyzCnt;
        private int confirmCyzCnt;
        private String arriveDistrict;
        private String deliverUsername;
        private double distance;
        private String goodsRealName;
        private double total;
        private Object loadTime;
        private String fbzId;
        private double fbzScore;
        /**
         * A String here, while the outer result's insurance is an Object. The two are independent
         * fields with separate accessors.
         */
        private String insurance;
        private int cyzComment;
        private double bidWeight;
        private int isNeedInvoice;
        private int invoiceType;
        private int publishScope;
        private int refundGuarantee;
        private String goodsName;
        /**
         * Read by getOrderTypeDes. If it is never set it stays 0, and that method then returns the
         * fallback label 待选中 (awaiting selection).
         */
        private int orderState;
        private double payTotal;
        private String deliverPhone;
        private Object official;
        private double bidding;

        /**
         * OrderInfo's only field getter that substitutes for null. An unset or null goodsRealName
         * yields an empty string, so callers can append it or check its length without a null
         * test. The cost is that they cannot tell an unset value from an explicit empty one.
         */
        public String getGoodsRealName() {
            return goodsRealName != null ? goodsRealName : "";
        }

        public void setGoodsRealName(String goodsRealName) {
            this.goodsRealName = goodsRealName;
        }

        /**
         * photoUrl is declared further down, after getOrderTypeDes. Java lets a method use a field
         * declared later in the same class, so this order compiles and behaves normally.
         */
        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        /**
         * Maps orderState to a label with a switch, starting from 待选中 (awaiting selection) as the
         * fallback. Codes 1 and 7 both give awaiting payment, 2 gives waiting to load, 3 awaiting
         * receipt, 4 completed, 5 not selected, 6 cancelled, 8 loading and 9 in transit. Any code
         * outside 1 to 9, such as 0, -1 or 10, keeps the fallback. For example, orderState 7 lands
         * on case 7 and returns 待支付, the same text as 1. The label is computed on every call and
         * neither reads nor sets orderStateShow.
         */
        public String getOrderTypeDes() {
            String stateStr = "待选中";
            switch (orderState) {
                case 1:
                    stateStr = "待支付";
                    // Each case ends in break. Without it, control would fall into the next case
                    // and overwrite the label: state 1 would then return the text for 2, and so on
                    // down the chain.
                    break;
                case 2:
                    stateStr = "等待装货";
                    break;
                case 3:
                    stateStr = "待收货";
                    break;
                case 4:
                    // 4 签收(已完成)
                    stateStr = "已完成";
                    break;
                case 5:
                    stateStr = "未选中";
                    break;
                case 6:
                    // 6 取消
                    stateStr = "已取消";
                    break;
                // Shares its label with case 1, so the returned text alone cannot tell states 1
                // and 7 apart. Compare getOrderState when that difference matters.
                case 7:
                    stateStr = "待支付";
                    break;
                case 8:
                    stateStr = "装货中";
                    break;
                case 9:
                    stateStr = "运输中";
                    break;
            }

            return stateStr;
        }

        private String photoUrl;
        /**
         * Stored and returned exactly as given. It is independent of the label getOrderTypeDes
         * computes, so the two can differ for the same order.
         */
        private String orderStateShow;
        private String bidId;
        /**
         * A wildcard list, so elements come out as Object and nothing but null can be added
         * through this type. The setter keeps the caller's list itself, not a copy, so later
         * changes to that list show through the getter.
         */
        private List<?> freightBeans;
        /**
         * The nested bid. It is null until setBid is called, so reads through getBid need a null
         * check.
         */
        private BidBean bid;

        public BidBean getBid() {
            return bid;
        }

        public void setBid(BidBean bid) {
            this.bid = bid;
        }

        public String getFbzName() {
            return fbzName;
        }

        public void setFbzName(String fbzName) {
            this.fbzName = fbzName;
        }

        public double getFbzScore() {
            return fbzScore;
        }

        public void setFbzScore(double fbzScore) {
            this.fbzScore = fbzScore;
        }

        public String getFbzState() {
            return fbzState;
        }

        public void setFbzState(String fbzState) {
            this.fbzState = fbzState;
        }

        public String getFbzTel() {
            return fbzTel;
        }

        public void setFbzTel(String fbzTel) {
            this.fbzTel = fbzTel;
        }

        /**
         * Declared to return Object, although the field and setter use String. Callers who want
         * text must cast it. Calling toString on it throws a NullPointerException when the name is
         * unset.
         */
        public Object getCyzName() {
            return cyzName;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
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

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public int getRefundGuarantee() {
            return refundGuarantee;
        }

        public void setRefundGuarantee(int refundGuarantee) {
            this.refundGuarantee = refundGuarantee;
        }

        /**
         * Takes a String, while the matching getter further down returns Object. The stored value
         * is still the same String reference.
         */
        public void setStartLatitude(String startLatitude) {
            this.startLatitude = startLatitude;
        }


        public String getAvailableTime() {
            return availableTime;
        }

        public void setAvailableTime(String availableTime) {
            this.availableTime = availableTime;
        }


        public String getArriveUsername() {
            return arriveUsername;
        }

        public void setArriveUsername(String arriveUsername) {
            this.arriveUsername = arriveUsername;
        }

        public String getGoodsRemark() {
            return goodsRemark;
        }

        public void setGoodsRemark(String goodsRemark) {
            this.goodsRemark = goodsRemark;
        }

        public String getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(String carLengthMax) {
            this.carLengthMax = carLengthMax;
        }


        public String getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(String carLoad) {
            this.carLoad = carLoad;
        }

        public String getCarVolume() {
            return carVolume;
        }

        public void setCarVolume(String carVolume) {
            this.carVolume = carVolume;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg2() {
            return img2;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }


        public String getIsNeedUnload() {
            return isNeedUnload;
        }

        public void setIsNeedUnload(String isNeedUnload) {
            this.isNeedUnload = isNeedUnload;
        }


        /**
         * Typed Object, unlike the double money fields such as total and payTotal. It must be cast
         * or parsed before any arithmetic, and it is null when unset rather than 0.
         */
        public Object getDepositTheFreight() {
            return depositTheFreight;
        }

        public void setDepositTheFreight(Object depositTheFreight) {
            this.depositTheFreight = depositTheFreight;
        }

        /**
         * Same Object typing as depositTheFreight. No method here derives it from total or
         * payTotal, so it holds only what was set.
         */
        public Object getTheRemainingFinalPayment() {
            return theRemainingFinalPayment;
        }

        public void setTheRemainingFinalPayment(Object theRemainingFinalPayment) {
            this.theRemainingFinalPayment = theRemainingFinalPayment;
        }


        public Object getOfficial() {
            return official;
        }

        public void setOfficial(Object official) {
            this.official = official;
        }

        ;

        public Object getLicense() {
            return license;
        }

        public void setLicense(Object license) {
            this.license = license;
        }


        /**
         * An int flag, so an unset value reads as 0 and looks the same as an explicit 0.
         */
        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }


        /**
         * Typed Object, while the other time fields such as createDate and deliverTime are String.
         * Check its runtime type before formatting it.
         */
        public Object getLoadTime() {
            return loadTime;
        }

        public void setLoadTime(Object loadTime) {
            this.loadTime = loadTime;
        }


        public double getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        public double getFinishWeight() {
            return finishWeight;
        }

        public void setFinishWeight(double finishWeight) {
            this.finishWeight = finishWeight;
        }

        public double getBidWeight() {
            return bidWeight;
        }

        public void setBidWeight(double bidWeight) {
            this.bidWeight = bidWeight;
        }


        public int getConfirmCyzCnt() {
            return confirmCyzCnt;
        }

        public void setConfirmCyzCnt(int confirmCyzCnt) {
            this.confirmCyzCnt = confirmCyzCnt;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }


        public int getBidCyzCnt() {
            return bidCyzCnt;
        }

        public void setBidCyzCnt(int bidCyzCnt) {
            this.bidCyzCnt = bidCyzCnt;
        }


        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }


        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }


        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }

        public int getIsNeedInvoice() {
            return isNeedInvoice;
        }

        public void setIsNeedInvoice(int isNeedInvoice) {
            this.isNeedInvoice = isNeedInvoice;
        }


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

        public String getArrivePhone() {
            return arrivePhone;
        }

        public void setArrivePhone(String arrivePhone) {
            this.arrivePhone = arrivePhone;
        }


        public Object getReqType() {
            return reqType;
        }

        public void setReqType(Object reqType) {
            this.reqType = reqType;
        }


        public int getOrderState() {
            return orderState;
        }

        /**
         * The label from getOrderTypeDes is computed, not stored, so changing this code changes
         * what that method returns on its next call.
         */
        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }


        public double getPayTotal() {
            return payTotal;
        }

        public void setPayTotal(double payTotal) {
            this.payTotal = payTotal;
        }


        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        /**
         * A String here, while BidBean.deliverTime is a long. Nothing converts one into the other,
         * so the two can disagree.
         */
        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }


        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }


        public String getStartProvince() {
            return startProvince;
        }

        public void setStartProvince(String startProvince) {
            this.startProvince = startProvince;
        }

        public int getCyzComment() {
            return cyzComment;
        }

        public void setCyzComment(int cyzComment) {
            this.cyzComment = cyzComment;
        }


        public Object getArriveLimit() {
            return arriveLimit;
        }

        public void setArriveLimit(Object arriveLimit) {
            this.arriveLimit = arriveLimit;
        }


        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public void setStartAddressDetail(String startAddressDetail) {
            this.startAddressDetail = startAddressDetail;
        }

        /**
         * Declared to return Object. The value is the String passed to setStartLatitude, or null,
         * so cast it to String to use it as text.
         */
        public Object getStartLatitude() {
            return startLatitude;
        }

        ;

        public String getArriveAddressDetail() {
            return arriveAddressDetail;
        }

        public void setArriveAddressDetail(String arriveAddressDetail) {
            this.arriveAddressDetail = arriveAddressDetail;
        }


        public String getDeliverUsername() {
            return deliverUsername;
        }

        public void setDeliverUsername(String deliverUsername) {
            this.deliverUsername = deliverUsername;
        }

        public String getDeliverPhone() {
            return deliverPhone;
        }

        public void setDeliverPhone(String deliverPhone) {
            this.deliverPhone = deliverPhone;
        }

        public double getCarLength() {
            return carLength;
        }

        public void setCarLength(double carLength) {
            this.carLength = carLength;
        }


        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public int getPublishScope() {
            return publishScope;
        }

        public void setPublishScope(int publishScope) {
            this.publishScope = publishScope;
        }

        /**
         * Returns only this OrderInfo's String insurance, never the Object insurance held on the
         * outer result.
         */
        public String getInsurance() {
            return insurance;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }


        public String getStartDistrict() {
            return startDistrict;
        }

        public void setStartDistrict(String startDistrict) {
            this.startDistrict = startDistrict;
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

        /**
         * Independent of getDist. Each getter returns only its own field.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }


        public double getBidding() {
            return bidding;
        }

        public void setBidding(double bidding) {
            this.bidding = bidding;
        }


        /**
         * Returns whatever text was set, or null. It is not filled in from orderState, so use
         * getOrderTypeDes for a label that follows the code.
         */
        public String getOrderStateShow() {
            return orderStateShow;
        }

        public void setOrderStateShow(String orderStateShow) {
            this.orderStateShow = orderStateShow;
        }

        public String getBidId() {
            return bidId;
        }

        public void setBidId(String bidId) {
            this.bidId = bidId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored list itself, or null if it was never set. Changes made through the
         * returned list affect this object.
         */
        public List<?> getFreightBeans() {
            return freightBeans;
        }

        public void setFreightBeans(List<?> freightBeans) {
            this.freightBeans = freightBeans;
        }

        /**
         * Nested bid record reached through OrderInfo.getBid. It repeats several OrderInfo names
         * as separate fields: fbzId, cyzId, total, payTotal, orderState, taxRate, guarantee,
         * bidWeight, invoiceType, cyzComment, fbzTel and payType. Nothing copies values between
         * the two levels, so they can disagree, and code must choose which level it reads.
         */
        public static class BidBean {

            private String fbzId;
            /**
             * A long here, unlike the String deliverTime on OrderInfo. An unset value reads as 0.
             */
            private long deliverTime;
            private String fbzTel;
            private Object dealer_id;
            private Object freightInfo;
            private Object receiptCode;
            private int invoiceType;
            private double guarantee;
            /**
             * Stored as a bare int. No method in BidBean maps visible, action or freightState to
             * text.
             */
            private int visible;
            private int isSelfInvoice;
            private Object delayDate;
            private Object remark;
            private String id;
            private String requirementId;
            private double bidWeight;
            private Object payType;
            private double taxRate;
            private Object payId;
            private Object signTime;
            private long createTime;
            private Object settlePayState;
            private int freightState;
            private int biddingNum;
            /**
             * Not read by getOrderTypeDes, which uses OrderInfo's own orderState. Setting this
             * field changes no label.
             */
            private int orderState;
            private double total;
            private Object percent;
            private Object bidTime;
            private int action;
            private int fbzComment;
            private Object payTime;
            private String cyzId;
            private String cyzTel;
            private Object insuranceReminder;
            /**
             * Kept apart from guarantee. The class does no subtraction, so any amount net of the
             * deduction must be computed by the caller.
             */
            private double guaranteeDeduct;
            private Object settleType;
            private double payTotal;
            private int cyzComment;
            private int isDangerousDoods;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCyzId() {
                return cyzId;
            }

            public void setCyzId(String cyzId) {
                this.cyzId = cyzId;
            }

            public String getRequirementId() {
                return requirementId;
            }

            public void setRequirementId(String requirementId) {
                this.requirementId = requirementId;
            }

            public double getBidWeight() {
                return bidWeight;
            }

            public void setBidWeight(double bidWeight) {
                this.bidWeight = bidWeight;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }


            public double getPayTotal() {
                return payTotal;
            }

            public void setPayTotal(double payTotal) {
                this.payTotal = payTotal;
            }

            public double getTotal() {
                return total;
            }

            public void setTotal(double total) {
                this.total = total;
            }


            public Object getPayType() {
                return payType;
            }

            public void setPayType(Object payType) {
                this.payType = payType;
            }


            public Object getPayId() {
                return payId;
            }

            public void setPayId(Object payId) {
                this.payId = payId;
            }

            public int getOrderState() {
                return orderState;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }


            public int getAction() {
                return action;
            }

            public void setAction(int action) {
                this.action = action;
            }

            public int getVisible() {
                return visible;
            }

            public void setVisible(int visible) {
                this.visible = visible;
            }

            /**
             * Returns the raw long. The class applies no unit or time zone, so a caller formatting
             * it must know what the setter was given.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public Object getBidTime() {
                return bidTime;
            }

            public void setBidTime(Object bidTime) {
                this.bidTime = bidTime;
            }

            public Object getPayTime() {
                return payTime;
            }

            public void setPayTime(Object payTime) {
                this.payTime = payTime;
            }


            public int getBiddingNum() {
                return biddingNum;
            }

            public void setBiddingNum(int biddingNum) {
                this.biddingNum = biddingNum;
            }

            /**
             * Returns the raw long with no conversion, and 0 when it was never set.
             */
            public long getDeliverTime() {
                return deliverTime;
            }

            public void setDeliverTime(long deliverTime) {
                this.deliverTime = deliverTime;
            }

            public Object getReceiptCode() {
                return receiptCode;
            }

            public void setReceiptCode(Object receiptCode) {
                this.receiptCode = receiptCode;
            }

            /**
             * The accessor names keep the field's underscore, so getDealer_id and setDealer_id
             * read and write dealer_id directly.
             */
            public Object getDealer_id() {
                return dealer_id;
            }

            public void setDealer_id(Object dealer_id) {
                this.dealer_id = dealer_id;
            }


            public int getCyzComment() {
                return cyzComment;
            }

            public void setCyzComment(int cyzComment) {
                this.cyzComment = cyzComment;
            }

            public int getFbzComment() {
                return fbzComment;
            }

            public void setFbzComment(int fbzComment) {
                this.fbzComment = fbzComment;
            }


            public double getTaxRate() {
                return taxRate;
            }

            public void setTaxRate(double taxRate) {
                this.taxRate = taxRate;
            }

            public int getIsSelfInvoice() {
                return isSelfInvoice;
            }

            public void setIsSelfInvoice(int isSelfInvoice) {
                this.isSelfInvoice = isSelfInvoice;
            }

            public int getInvoiceType() {
                return invoiceType;
            }

            public void setInvoiceType(int invoiceType) {
                this.invoiceType = invoiceType;
            }

            public double getGuarantee() {
                return guarantee;
            }

            public void setGuarantee(double guarantee) {
                this.guarantee = guarantee;
            }


            /**
             * Typed Object. Inspect its runtime type before casting it to a specific structure.
             */
            public Object getFreightInfo() {
                return freightInfo;
            }

            public void setFreightInfo(Object freightInfo) {
                this.freightInfo = freightInfo;
            }

            public String getCyzTel() {
                return cyzTel;
            }

            public void setCyzTel(String cyzTel) {
                this.cyzTel = cyzTel;
            }

            public String getFbzTel() {
                return fbzTel;
            }

            public void setFbzTel(String fbzTel) {
                this.fbzTel = fbzTel;
            }


            public String getFbzId() {
                return fbzId;
            }

            public void setFbzId(String fbzId) {
                this.fbzId = fbzId;
            }


            public double getGuaranteeDeduct() {
                return guaranteeDeduct;
            }

            public void setGuaranteeDeduct(double guaranteeDeduct) {
                this.guaranteeDeduct = guaranteeDeduct;
            }

            public int getFreightState() {
                return freightState;
            }

            public void setFreightState(int freightState) {
                this.freightState = freightState;
            }


            public Object getSignTime() {
                return signTime;
            }

            public void setSignTime(Object signTime) {
                this.signTime = signTime;
            }

            public Object getSettleType() {
                return settleType;
            }

            public void setSettleType(Object settleType) {
                this.settleType = settleType;
            }


            public Object getDelayDate() {
                return delayDate;
            }

            public void setDelayDate(Object delayDate) {
                this.delayDate = delayDate;
            }


            public Object getSettlePayState() {
                return settlePayState;
            }

            public void setSettlePayState(Object settlePayState) {
                this.settlePayState = settlePayState;
            }


            /**
             * Typed Object, so a numeric percent must be cast or parsed first. The class applies
             * no scaling to it.
             */
            public Object getPercent() {
                return percent;
            }

            public void setPercent(Object percent) {
                this.percent = percent;
            }


            public Object getInsuranceReminder() {
                return insuranceReminder;
            }

            public void setInsuranceReminder(Object insuranceReminder) {
                this.insuranceReminder = insuranceReminder;
            }

            /**
             * An int flag, read back as stored. It is 0 when it was never set.
             */
            public int getIsDangerousDoods() {
                return isDangerousDoods;
            }

            public void setIsDangerousDoods(int isDangerousDoods) {
                this.isDangerousDoods = isDangerousDoods;
            }
        }
    }
}
