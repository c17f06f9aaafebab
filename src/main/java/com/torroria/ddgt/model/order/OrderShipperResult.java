/*
 * Models a list response of bids: a total count, a status string and message, and a list of
 * BidsBean entries. Gson's @SerializedName maps the JSON key "bids" onto the field ShipperInfo,
 * and getShipperInfo and setShipperInfo read and write that list. Each BidsBean is a flat record
 * of one order with plain accessors. Its only computed member, getOrderTypeDes, maps orderState to
 * a display label using the same cases as the detail model's method of that name.
 */
package com.torroria.ddgt.model.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderShipperResult {

    /**
     * A separate int that is not derived from the list's size here, so it and the number of
     * entries can differ.
     */
    private int total;
    private String state;
    private String message;
    /**
     * Gson fills this field from the JSON key "bids". Without the annotation, Gson's default
     * naming would look for a key named ShipperInfo instead.
     */
    @SerializedName("bids")
    private List<BidsBean> ShipperInfo;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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
     * Returns the list reference itself, or null when no "bids" key was read and the setter was
     * never called.
     */
    public List<BidsBean> getShipperInfo() {
        return ShipperInfo;
    }

    /**
     * The parameter is named bids, but the value goes into ShipperInfo, the field the annotation
     * binds to "bids".
     */
    public void setShipperInfo(List<BidsBean> bids) {
        this.ShipperInfo = bids;
    }

    /**
     * Fields are declared in between the accessors; that order has no effect. Several fields are
     * typed Object, so Gson gives them whatever general type the JSON holds, such as a String, a
     * Double or a map.
     */
    public static class BidsBean {
        /**
         * Kept as a String here, so any arithmetic on it needs parsing by the caller first.
         */
        private String payTotal;
        private String cyzName;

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

        private String arriveAddress;
        private String startAddress;

        public String getStartAndArriveAddr() {
            return startAndArriveAddr;
        }

        public void setStartAndArriveAddr(String startAndArriveAddr) {
            this.startAndArriveAddr = startAndArriveAddr;
        }

        /**
         * Stored on its own; it is not built from startAddress and arriveAddress here.
         */
        private String startAndArriveAddr;

        public String getPayTotal() {
            return payTotal;
        }

        public void setPayTotal(String payTotal) {
            this.payTotal = payTotal;
        }

        private String id;

        public String getStartDistrict() {
            return startDistrict;
        }

        public void setStartDistrict(String startDistrict) {
            this.startDistrict = startDistrict;
        }

        private String startDistrict;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String orderStateShow;


        // Display label for the current orderState
        public String getOrderTypeDes() {
            // Starts with the fallback label, kept for every orderState outside 1 to 9, including
            // the default 0 when the field was never set.
            String type = "待选中";
            switch (orderState) {
                // States 1 and 7 share one label, so use getOrderState when the two must be
                // distinguished.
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
                // Every case breaks; without the break the label would be overwritten by the next
                // case's text.
                case 9:
                    type = "运输中";
                    break;

            }
            // Example: orderState 4 returns the case-4 label, while orderState 0 returns the
            // starting label.
            return type;
        }

        /**
         * An int that reads 0 when unset; nothing here computes or interprets it.
         */
        private int passDate;
        /**
         * settleType, delayDate, settlePayState and freightInfo are untyped, so callers must check
         * the runtime type before casting.
         */
        private Object settleType;
        private Object delayDate;
        private Object settlePayState;
        private String orderNo;
        private String cyzId;
        private String goodsName;
        private String carLicense;
        private String carType;
        private double carLen;
        private int payed;
        private double biddingCash;
        private double biddingFee;
        private double totalAddTax;
        private double totalPayingCash;
        /**
         * getOrderTypeDes above reads this field; Java lets a method use a field that is declared
         * later in the class.
         */
        private int orderState;
        private int priceType;
        private String unit;
        /**
         * accept, taxRate and guarantee are stored as given; no calculation here combines them
         * with the cash fields.
         */
        private double accept;
        private double taxRate;
        private double guarantee;
        private int needInvoice;
        private int freightState;
        private String deliverTime;
        private String arriveProvince;
        private String arriveCity;
        private String arriveDistrict;
        private String deliverProvince;
        private String deliverCity;
        private String deliverDistrict;
        private Object freightInfo;
        private int canSupplementInvoice;
        private String cyzPhone;
        private String createTime;
        /**
         * The element type is open, so elements can only be read as Object.
         */
        private List<?> freightBeans;
        private int invoiceType;

        public int getPassDate() {
            return passDate;
        }

        public void setPassDate(int passDate) {
            this.passDate = passDate;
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

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public double getCarLen() {
            return carLen;
        }

        public void setCarLen(double carLen) {
            this.carLen = carLen;
        }

        public int getPayed() {
            return payed;
        }

        public void setPayed(int payed) {
            this.payed = payed;
        }

        public double getBiddingCash() {
            return biddingCash;
        }

        public void setBiddingCash(double biddingCash) {
            this.biddingCash = biddingCash;
        }

        public double getBiddingFee() {
            return biddingFee;
        }

        public void setBiddingFee(double biddingFee) {
            this.biddingFee = biddingFee;
        }

        public double getTotalAddTax() {
            return totalAddTax;
        }

        public void setTotalAddTax(double totalAddTax) {
            this.totalAddTax = totalAddTax;
        }

        public double getTotalPayingCash() {
            return totalPayingCash;
        }

        public void setTotalPayingCash(double totalPayingCash) {
            this.totalPayingCash = totalPayingCash;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getAccept() {
            return accept;
        }

        public void setAccept(double accept) {
            this.accept = accept;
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

        public int getNeedInvoice() {
            return needInvoice;
        }

        public void setNeedInvoice(int needInvoice) {
            this.needInvoice = needInvoice;
        }

        public int getFreightState() {
            return freightState;
        }

        public void setFreightState(int freightState) {
            this.freightState = freightState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public String getArriveProvince() {
            return arriveProvince;
        }

        public void setArriveProvince(String arriveProvince) {
            this.arriveProvince = arriveProvince;
        }

        public String getArriveCity() {
            return arriveCity;
        }

        public void setArriveCity(String arriveCity) {
            this.arriveCity = arriveCity;
        }

        public String getArriveDistrict() {
            return arriveDistrict;
        }

        public void setArriveDistrict(String arriveDistrict) {
            this.arriveDistrict = arriveDistrict;
        }

        public String getDeliverProvince() {
            return deliverProvince;
        }

        public void setDeliverProvince(String deliverProvince) {
            this.deliverProvince = deliverProvince;
        }

        public String getDeliverCity() {
            return deliverCity;
        }

        public void setDeliverCity(String deliverCity) {
            this.deliverCity = deliverCity;
        }

        public String getDeliverDistrict() {
            return deliverDistrict;
        }

        public void setDeliverDistrict(String deliverDistrict) {
            this.deliverDistrict = deliverDistrict;
        }

        public Object getFreightInfo() {
            return freightInfo;
        }

        public void setFreightInfo(Object freightInfo) {
            this.freightInfo = freightInfo;
        }

        public int getCanSupplementInvoice() {
            return canSupplementInvoice;
        }

        public void setCanSupplementInvoice(int canSupplementInvoice) {
            this.canSupplementInvoice = canSupplementInvoice;
        }

        public String getCyzPhone() {
            return cyzPhone;
        }

        public void setCyzPhone(String cyzPhone) {
            this.cyzPhone = cyzPhone;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getCyzName() {
            return cyzName;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
        }

        /**
         * Holds the string that was set; it is not derived from orderState, so it may disagree
         * with getOrderTypeDes.
         */
        public String getOrderStateShow() {
            return orderStateShow;
        }

        public void setOrderStateShow(String orderStateShow) {
            this.orderStateShow = orderStateShow;
        }

        /**
         * Returns the field's own list reference, so changes made through it are visible in this
         * entry.
         */
        public List<?> getFreightBeans() {
            return freightBeans;
        }

        public void setFreightBeans(List<?> freightBeans) {
            this.freightBeans = freightBeans;
        }
    }
}
