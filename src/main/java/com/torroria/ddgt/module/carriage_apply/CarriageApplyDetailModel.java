/*
 * Holds one bid's detail: an outer wrapper with a state and a message around a single
 * BidDetailBean. The bean is a plain set of fields with getters and setters, plus two methods that
 * turn numeric codes into display text: getOrderStateDes maps orderState to a bid outcome label,
 * and getReqTypeStr maps reqType to a unit. Primitive fields start at 0 and object fields at null
 * until they are set, so a number that was never filled in reads as 0, not null.
 */
package com.torroria.ddgt.module.carriage_apply;

import java.util.List;

public class CarriageApplyDetailModel {

    /**
     * Null until set; the detail view receives only this inner bean through its contract, never
     * the wrapper's state or message.
     */
    private BidDetailBean bidDetail;
    private String state;
    private String message;

    public BidDetailBean getBidDetail() {
        return bidDetail;
    }

    public void setBidDetail(BidDetailBean bidDetail) {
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

    /**
     * Static nested class, so a bean can be created without an outer model instance.
     */
    public static class BidDetailBean {

        /**
         * The presenter fetches by the id the view returns from getBidId, not by this field.
         */
        private String bidId;
        private String cyzId;
        private String reqId;
        private String startAddress;
        private String startProvince;
        private String startDistrict;
        private String startAddressDetail;
        private String arriveAddress;
        private String arriveProvince;
        private String arriveDistrict;
        /**
         * Typed as Object, so the value is stored as it is; a caller must check its runtime type
         * before using it as text or a number.
         */
        private Object arriveAddressDetail;
        /**
         * Also typed as Object, with the same check needed before use.
         */
        private Object arriveLimit;
        /**
         * Primitive long, so it reads as 0 when never set; the same holds for createDate.
         */
        private long deliverTime;
        private long createDate;
        /**
         * Typed as Object, like arriveAddressDetail.
         */
        private Object deliverUsername;
        private String deliverPhone;
        private String goodsName;
        /**
         * The weight fields and the money fields below are doubles and read as 0.0 when unset.
         */
        private double weight;
        private double bidWeight;
        private double finishWeight;
        private String carType;
        private double carLength;
        /**
         * priceType, reqType and isNeedInvoice are plain int codes; of these only reqType is
         * turned into text in this class.
         */
        private int priceType;
        private int reqType;
        private int isNeedInvoice;
        /**
         * Typed as Object, while carLength is a double, so the two cannot be compared without a
         * type check.
         */
        private Object carLengthMax;
        private double payTotal;
        /**
         * Decoded by getOrderStateDes; any value, even one outside the listed codes, still yields
         * a label.
         */
        private int orderState;
        private double taxRate;
        private double guarantee;
        private double total;
        private double accept;
        private double bidding;
        private String fbzName;
        private String fbzTel;
        private String goodsRealName;
        /**
         * The element type is a wildcard, so items come back as Object and the caller must cast
         * them.
         */
        private List<?> freightBeans;


        public String getGoodsRealName() {
            return goodsRealName;
        }

        public void setGoodsRealName(String goodsRealName) {
            this.goodsRealName = goodsRealName;
        }

        /**
         * Maps codes in three groups: 0 gives 未处理 (not handled), 1 to 4 and 7 give 已中标 (bid won),
         * and 5 and 6 give 未中标 (bid not won). The switch has no default branch, so any other
         * value, e.g. 8 or -1, falls out of the switch and also gets 已中标.
         */
        public String getOrderStateDes() {
            switch (orderState) {
                case 0://状态 0：未处理
                    return "未处理";
                case 1:
                case 2:
                case 3:
                case 4:
                case 7:
                    return "已中标";
                case 5:
                case 6:
                    return "未中标";

            }
            // Reached only for codes the switch does not list.
            return "已中标";
        }

        public String getReqTypeStr() {
            // 0 gives 吨 (tonnes); every other value, whether 1, 2 or -1, gives 方 (cubic metres).
            return reqType == 0 ? "吨" : "方";
        }

        public String getFbzTel() {
            return fbzTel;
        }

        public void setFbzTel(String fbzTel) {
            this.fbzTel = fbzTel;
        }

        public String getReqId() {
            return reqId;
        }

        public void setReqId(String reqId) {
            this.reqId = reqId;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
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

        public Object getArriveAddressDetail() {
            return arriveAddressDetail;
        }

        public void setArriveAddressDetail(Object arriveAddressDetail) {
            this.arriveAddressDetail = arriveAddressDetail;
        }

        public Object getArriveLimit() {
            return arriveLimit;
        }

        public void setArriveLimit(Object arriveLimit) {
            this.arriveLimit = arriveLimit;
        }

        public long getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(long deliverTime) {
            this.deliverTime = deliverTime;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public Object getDeliverUsername() {
            return deliverUsername;
        }

        public void setDeliverUsername(Object deliverUsername) {
            this.deliverUsername = deliverUsername;
        }

        public String getDeliverPhone() {
            return deliverPhone;
        }

        public void setDeliverPhone(String deliverPhone) {
            this.deliverPhone = deliverPhone;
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

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public double getCarLength() {
            return carLength;
        }

        public void setCarLength(double carLength) {
            this.carLength = carLength;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public int getReqType() {
            return reqType;
        }

        public void setReqType(int reqType) {
            this.reqType = reqType;
        }

        public int getIsNeedInvoice() {
            return isNeedInvoice;
        }

        public void setIsNeedInvoice(int isNeedInvoice) {
            this.isNeedInvoice = isNeedInvoice;
        }

        public Object getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(Object carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        public String getBidId() {
            return bidId;
        }

        public void setBidId(String bidId) {
            this.bidId = bidId;
        }

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        public double getBidWeight() {
            return bidWeight;
        }

        public void setBidWeight(double bidWeight) {
            this.bidWeight = bidWeight;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public void setPayTotal(double payTotal) {
            this.payTotal = payTotal;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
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

        public double getAccept() {
            return accept;
        }

        public void setAccept(double accept) {
            this.accept = accept;
        }

        public String getFbzName() {
            return fbzName;
        }

        public void setFbzName(String fbzName) {
            this.fbzName = fbzName;
        }

        public double getBidding() {
            return bidding;
        }

        public void setBidding(double bidding) {
            this.bidding = bidding;
        }

        public List<?> getFreightBeans() {
            return freightBeans;
        }

        public void setFreightBeans(List<?> freightBeans) {
            this.freightBeans = freightBeans;
        }
    }
}
