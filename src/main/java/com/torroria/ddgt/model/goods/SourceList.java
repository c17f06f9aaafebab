/*
 * Models a page of goods listings read from JSON with Gson. SourceList carries the total count and
 * the list of Source records taken from the "rows" array, and Source is a flat record of one
 * listing with a getter and setter for each field. The constants at the top give names to codes
 * that appear in Source's fields; all are ints except ROUND_WAY, which is a String. Apart from
 * plain accessors, the only logic is that getFbzName and getGoodsRealName turn null into an empty
 * string and getCarLengthDes formats carLength for display. Both toString methods build debug
 * text, and SourceList's includes each Source's own text through the list.
 */
package com.torroria.ddgt.model.goods;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SourceList {

    /**
     * This is an int so it can be compared against Source.getIsVIP(). A listing whose JSON lacks
     * isVIP reads as 0 and so does not match.
     */
    public static final int VIP = 1; // 是否是货主的vip
    /**
     * priceType falls back to 0 when its key is absent from the JSON, so such a listing compares
     * equal to PRICE_TYPE_FIXED_PRICE.
     */
    public static final int PRICE_TYPE_FIXED_PRICE = 0; // 价格类型：一口价
    public static final int PRICE_TYPE_DISCUSS_PERSONALLY = 1; // 价格类型：私下商量
    public static final int PRICE_TYPE_UNIT_PRICE = 2; // 价格类型：单价
    /**
     * Unlike the other codes, this one is a String, so it has to be compared with equals against a
     * String value rather than with ==.
     */
    public static final String ROUND_WAY = "1";
    /**
     * This is an int, whereas GoodsPublishBody.goodsType is a String.
     * String.valueOf(GOODS_TYPE_HEAVY) gives "0" for use there.
     */
    public static final int GOODS_TYPE_HEAVY = 0; // 重货

    /**
     * The JSON key keeps the m prefix ("mTotal"), unlike the list, which comes from "rows".
     * Changing the annotation value would stop the count from being read. A missing key leaves 0.
     */
    @SerializedName("mTotal")
    private int mTotal;
    /**
     * This stays null when the JSON has no "rows" key, so callers of getSources should check for
     * null before iterating. An empty array gives an empty list.
     */
    @SerializedName("rows")
    private List<Source> mSources;

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int mTotal) {
        this.mTotal = mTotal;
    }

    public List<Source> getSources() {
        return mSources;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getSources.
     */
    public void setSources(List<Source> sources) {
        mSources = sources;
    }

    /**
     * Concatenating mSources calls the list's toString, which prints each Source through
     * Source.toString. A null list prints as "null".
     */
    @Override
    public String toString() {
        return "SourceList{" +
                "mTotal=" + mTotal +
                ", mSources=" + mSources +
                '}';
    }

    public static class Source {

        /**
         * Starts false and keeps that value unless the JSON has an "isRead" key; setRead changes
         * it afterwards.
         */
        private boolean isRead = false;

        private String tel;

        private String goodsName;

        private String goodsRealName;

        private String fbzName;

        private String settleType;

        private String fbzId;

        private int reqType;

        private double fbzScore;

        private int isFollow;

        /**
         * Filled from the "fbzState" key even though the Java name differs. getPublisherState and
         * setPublisherState use the Java name.
         */
        @SerializedName("fbzState")
        private String publisherState;

        private String registerTime;

        /**
         * Fields typed Object receive whatever shape the JSON has. With Gson's default handling, a
         * number arrives as a Double, a string as a String, a nested object as a map and an array
         * as a list, so callers must check the type before use.
         */
        private Object distance;

        private Object datas;

        private String types;

        private String stats;

        private String id;

        private int state;

        private Object availableTime;

        private Object goodsRemark;

        private Object isNeedUnload;

        private Object loadTime;

        /**
         * 0 is the value getCarLengthDes treats as no length limit, and it is also what a missing
         * key leaves.
         */
        private double carLength;

        private double carLengthMax;

        /**
         * Weight and price are doubles here, whereas GoodsPublishBody carries them as Strings.
         */
        private double weight;

        private double price;

        private int priceType;

        private Object carLoad;

        private String createDate;

        private Object carVolume;

        private Object payType;

        private Object img;

        private Object img2;

        private int confirmCyzCnt;

        private int bidCyzCnt;

        private String carType;

        private String arriveAddressDetail;

        private String startProvince;

        private String startDistrict;

        private String startAddressDetail;

        private String arriveProvince;

        private String arriveDistrict;

        /**
         * isNeedInvoice, isFollow and isVIP are ints, not booleans, so they are tested by
         * comparing numbers. A missing key gives 0.
         */
        private int isNeedInvoice;

        private String deliverUsername;

        private String arriveUsername;

        private String deliverTime;

        private int arriveLimit;

        private int publishScope;

        private String startAddress;

        private String arriveAddress;

        private String deliverPhone;

        private String arrivePhone;

        private double finishWeight;

        /**
         * Coordinates are Strings here too, matching GoodsPublishBody, so no parsing takes place
         * when they are read.
         */
        private String startLatitude;

        private String arriveLatitude;

        private int isVIP;

        private String avatarUrl;

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * Turns a null name into "" so it can be shown or concatenated without a null check. The
         * field itself still holds null, and toString leaves fbzName out.
         */
        public String getFbzName() {
            return fbzName != null ? fbzName : "";
        }

        public void setFbzName(String fbzName) {
            this.fbzName = fbzName;
        }


        /**
         * Follows the same null-to-empty rule as getFbzName; the other String getters return null
         * as stored.
         */
        public String getGoodsRealName() {
            return goodsRealName != null ? goodsRealName : "";
        }

        public void setGoodsRealName(String goodsRealName) {
            this.goodsRealName = goodsRealName;
        }


        public String getSettleType() {
            return settleType;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }


        public double getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(double carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setRead(boolean read) {
            isRead = read;
        }

        public double getFbzScore() {
            return fbzScore;
        }

        public void setFbzScore(double fbzScore) {
            this.fbzScore = fbzScore;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }


        public String getPublisherState() {
            return publisherState;
        }

        public void setPublisherState(String publisherState) {
            this.publisherState = publisherState;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public Object getDatas() {
            return datas;
        }

        public void setDatas(Object datas) {
            this.datas = datas;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getStats() {
            return stats;
        }

        public void setStats(String stats) {
            this.stats = stats;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Object getLoadTime() {
            return loadTime;
        }

        public void setLoadTime(Object loadTime) {
            this.loadTime = loadTime;
        }

        public double getCarLength() {
            return carLength;
        }

        public void setCarLength(double carLength) {
            this.carLength = carLength;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        public int getReqType() {
            return reqType;
        }

        public void setReqType(int reqType) {
            this.reqType = reqType;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Returns the raw code; compare it with the PRICE_TYPE_* constants of SourceList rather
         * than with literal numbers.
         */
        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public Object getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(Object carLoad) {
            this.carLoad = carLoad;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Object getCarVolume() {
            return carVolume;
        }

        public void setCarVolume(Object carVolume) {
            this.carVolume = carVolume;
        }

        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }

        public Object getImg() {
            return img;
        }

        public void setImg(Object img) {
            this.img = img;
        }

        public Object getImg2() {
            return img2;
        }

        public void setImg2(Object img2) {
            this.img2 = img2;
        }

        public int getBidCyzCnt() {
            return bidCyzCnt;
        }

        public void setBidCyzCnt(int bidCyzCnt) {
            this.bidCyzCnt = bidCyzCnt;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getArriveAddressDetail() {
            return arriveAddressDetail;
        }

        public void setArriveAddressDetail(String arriveAddressDetail) {
            this.arriveAddressDetail = arriveAddressDetail;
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

        public int getIsNeedInvoice() {
            return isNeedInvoice;
        }

        public void setIsNeedInvoice(int isNeedInvoice) {
            this.isNeedInvoice = isNeedInvoice;
        }

        public String getDeliverUsername() {
            return deliverUsername;
        }

        public void setDeliverUsername(String deliverUsername) {
            this.deliverUsername = deliverUsername;
        }

        public String getArriveUsername() {
            return arriveUsername;
        }

        public void setArriveUsername(String arriveUsername) {
            this.arriveUsername = arriveUsername;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public int getArriveLimit() {
            return arriveLimit;
        }

        public void setArriveLimit(int arriveLimit) {
            this.arriveLimit = arriveLimit;
        }

        public int getPublishScope() {
            return publishScope;
        }

        public void setPublishScope(int publishScope) {
            this.publishScope = publishScope;
        }

        public Object getAvailableTime() {
            return availableTime;
        }

        public void setAvailableTime(Object availableTime) {
            this.availableTime = availableTime;
        }

        public Object getGoodsRemark() {
            return goodsRemark;
        }

        public void setGoodsRemark(Object goodsRemark) {
            this.goodsRemark = goodsRemark;
        }

        public Object getIsNeedUnload() {
            return isNeedUnload;
        }

        public void setIsNeedUnload(Object isNeedUnload) {
            this.isNeedUnload = isNeedUnload;
        }


        public int getConfirmCyzCnt() {
            return confirmCyzCnt;
        }

        public void setConfirmCyzCnt(int confirmCyzCnt) {
            this.confirmCyzCnt = confirmCyzCnt;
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

        public String getDeliverPhone() {
            return deliverPhone;
        }

        public void setDeliverPhone(String deliverPhone) {
            this.deliverPhone = deliverPhone;
        }

        public String getArrivePhone() {
            return arrivePhone;
        }

        public void setArrivePhone(String arrivePhone) {
            this.arrivePhone = arrivePhone;
        }

        public double getFinishWeight() {
            return finishWeight;
        }

        public void setFinishWeight(double finishWeight) {
            this.finishWeight = finishWeight;
        }

        public String getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(String startLatitude) {
            this.startLatitude = startLatitude;
        }

        public String getArriveLatitude() {
            return arriveLatitude;
        }

        public void setArriveLatitude(String arriveLatitude) {
            this.arriveLatitude = arriveLatitude;
        }

        public int getIsVIP() {
            return isVIP;
        }

        public void setIsVIP(int isVIP) {
            this.isVIP = isVIP;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        /**
         * Formats carLength for display by plain double-to-String concatenation. For example, 0
         * gives "车长不限", 9.6 gives "9.6米", and a whole number such as 13 gives "13.0米" because Java
         * prints a double with its .0. Only an exact 0 takes the first branch, so a negative value
         * or NaN is printed with the suffix. carLengthMax is not included.
         */
        public String getCarLengthDes() {
            if (carLength == 0) {
                return "车长不限";
            }
            return carLength + "米";
        }

        /**
         * Lists most fields for debugging but leaves out isRead, tel, goodsRealName, fbzName,
         * settleType, carLengthMax and avatarUrl, so those do not appear in text built from it.
         * String fields are wrapped in single quotes, and Object fields print through their own
         * toString, or as "null".
         */
        @Override
        public String toString() {
            return "Source{" +
                    "fbzScore=" + fbzScore +
                    ", isFollow=" + isFollow +
                    ", publisherState='" + publisherState + '\'' +
                    ", registerTime='" + registerTime + '\'' +
                    ", distance=" + distance +
                    ", datas=" + datas +
                    ", types='" + types + '\'' +
                    ", stats='" + stats + '\'' +
                    ", id='" + id + '\'' +
                    ", state=" + state +
                    ", loadTime=" + loadTime +
                    ", carLength=" + carLength +
                    ", goodsName='" + goodsName + '\'' +
                    ", fbzId='" + fbzId + '\'' +
                    ", reqType=" + reqType +
                    ", weight=" + weight +
                    ", price=" + price +
                    ", priceType=" + priceType +
                    ", carLoad=" + carLoad +
                    ", createDate='" + createDate + '\'' +
                    ", carVolume=" + carVolume +
                    ", payType=" + payType +
                    ", img=" + img +
                    ", img2=" + img2 +
                    ", bidCyzCnt=" + bidCyzCnt +
                    ", carType='" + carType + '\'' +
                    ", arriveAddressDetail='" + arriveAddressDetail + '\'' +
                    ", startProvince='" + startProvince + '\'' +
                    ", startDistrict='" + startDistrict + '\'' +
                    ", startAddressDetail='" + startAddressDetail + '\'' +
                    ", arriveProvince='" + arriveProvince + '\'' +
                    ", arriveDistrict='" + arriveDistrict + '\'' +
                    ", isNeedInvoice=" + isNeedInvoice +
                    ", deliverUsername='" + deliverUsername + '\'' +
                    ", arriveUsername='" + arriveUsername + '\'' +
                    ", deliverTime='" + deliverTime + '\'' +
                    ", arriveLimit=" + arriveLimit +
                    ", publishScope=" + publishScope +
                    ", availableTime=" + availableTime +
                    ", goodsRemark=" + goodsRemark +
                    ", isNeedUnload=" + isNeedUnload +
                    ", confirmCyzCnt=" + confirmCyzCnt +
                    ", startAddress='" + startAddress + '\'' +
                    ", arriveAddress='" + arriveAddress + '\'' +
                    ", deliverPhone='" + deliverPhone + '\'' +
                    ", arrivePhone='" + arrivePhone + '\'' +
                    ", finishWeight=" + finishWeight +
                    ", startLatitude='" + startLatitude + '\'' +
                    ", arriveLatitude='" + arriveLatitude + '\'' +
                    ", isVIP=" + isVIP +
                    '}';
        }
    }


}
