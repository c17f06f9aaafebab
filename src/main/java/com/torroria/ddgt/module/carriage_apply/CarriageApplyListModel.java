/*
 * Holds a paged list of carriage bid records returned by a request. The outer object carries a
 * count, a state string, a message and the list of BidsBean records. Each BidsBean holds one
 * record's route, goods, amounts and numeric state codes, and getOrderStateDes turns orderState
 * into a display label. Getters and setters neither convert nor check values, so unset fields keep
 * Java defaults: 0 for numbers and null for strings, objects and the list.
 */
package com.torroria.ddgt.module.carriage_apply;

import java.util.List;

public class CarriageApplyListModel {

    /**
     * An int count for the whole response, unlike the double total on each BidsBean.
     */
    private int total;
    /**
     * Kept as the raw string; no success code is checked here.
     */
    private String state;
    private String message;
    /**
     * Stays null until set; the presenter passes this value to the view as it is, null included.
     */
    private List<BidsBean> bids;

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

    public List<BidsBean> getBids() {
        return bids;
    }

    public void setBids(List<BidsBean> bids) {
        this.bids = bids;
    }

    /**
     * One bid record. Numeric codes stay as plain ints with no range check, and only orderState is
     * interpreted in this class.
     */
    public static class BidsBean {

        private String id;
        private String name;
        /**
         * businessName, carLengthMax and priceType are typed Object, so whatever value is assigned
         * is stored unconverted, and readers must check or cast the type themselves.
         */
        private Object businessName;
        private int fbzType;
        private String startAddress;
        private String startDistrict;
        private String arriveAddress;
        private String arriveDistrict;
        private String goodsName;
        private int reqType;
        private int reqState;
        /**
         * Defaults to 0 when never set, which getOrderStateDes reports as "未处理".
         */
        private int orderState;
        private Object carLengthMax;
        private Object priceType;
        /**
         * payTotal, accept, total and guarantee are amounts held as doubles, with no rounding
         * applied here.
         */
        private double payTotal;
        private double accept;
        private double total;
        /**
         * A long stored as given; this class sets no unit or format for it.
         */
        private long createTime;
        private double guarantee;
        private int needInvoice;
        private String fbzName;

        /**
         * Maps orderState to a label: 0 gives "未处理", 5 or 6 gives "未中标", and every other value
         * gives "已中标". That includes unknown or negative codes, so orderState 3 and orderState -1
         * both return "已中标".
         */
        public String getOrderStateDes() {
            switch (orderState) {
                case 0:
                    return "未处理";
                case 5:
                case 6:
                    return "未中标";
                default:
                    return "已中标";
            }
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getBusinessName() {
            return businessName;
        }

        public void setBusinessName(Object businessName) {
            this.businessName = businessName;
        }

        public int getFbzType() {
            return fbzType;
        }

        public void setFbzType(int fbzType) {
            this.fbzType = fbzType;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getStartDistrict() {
            return startDistrict;
        }

        public void setStartDistrict(String startDistrict) {
            this.startDistrict = startDistrict;
        }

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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getReqType() {
            return reqType;
        }

        public void setReqType(int reqType) {
            this.reqType = reqType;
        }

        public int getReqState() {
            return reqState;
        }

        public void setReqState(int reqState) {
            this.reqState = reqState;
        }

        public Object getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(Object carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The raw code; use getOrderStateDes for the display text.
         */
        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public int getNeedInvoice() {
            return needInvoice;
        }

        public void setNeedInvoice(int needInvoice) {
            this.needInvoice = needInvoice;
        }

        public double getAccept() {
            return accept;
        }

        public void setAccept(double accept) {
            this.accept = accept;
        }

        public Object getPriceType() {
            return priceType;
        }

        public void setPriceType(Object priceType) {
            this.priceType = priceType;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public void setPayTotal(double payTotal) {
            this.payTotal = payTotal;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getGuarantee() {
            return guarantee;
        }

        public void setGuarantee(double guarantee) {
            this.guarantee = guarantee;
        }

        /**
         * Per-record amount as a double, separate from the outer int total.
         */
        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public String getFbzName() {
            return fbzName;
        }

        public void setFbzName(String fbzName) {
            this.fbzName = fbzName;
        }
    }
}
