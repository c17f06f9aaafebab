/*
 * Holds one detail result as a tree of plain mutable objects: an outer holder with one ReqBeanX
 * and a list of BidListBean, where ReqBeanX in turn holds a nested ReqBean under its own req
 * field. Values go in through setters and come out through getters; the only derived values are
 * the two getReqTypeStr methods, which turn the int reqType into a unit label. No state is shared
 * between instances and no call order is required, but every reference field stays null until its
 * setter runs. Because of that, a chained read such as getReq().getReq() throws
 * NullPointerException when either level was never set.
 */
package com.torroria.ddgt.module.source.source_detail;

import java.util.List;

/**
 * Outer holder with no logic of its own; a new instance has both req and bidList null, so callers
 * must set or null-check them before reading nested values.
 */
public class SourceDetailOwnerModel {

    /**
     * Requirement block for this detail; it stays null until setReq is called, and nothing here
     * creates a default instance.
     */
    private ReqBeanX req;
    /**
     * Bid entries for the same detail; a null list and an empty list are both possible and are not
     * told apart anywhere in this class.
     */
    private List<BidListBean> bidList;

    /**
     * Returns the stored reference itself, so changes made through the returned ReqBeanX are seen
     * by every other holder of that reference.
     */
    public ReqBeanX getReq() {
        return req;
    }

    /**
     * Replaces the whole requirement block in one step; passing null clears it, and no field of
     * the old block is merged into the new one.
     */
    public void setReq(ReqBeanX req) {
        this.req = req;
    }

    /**
     * Returns the exact list given to setBidList, not a copy, so a caller that adds or removes
     * entries changes what this model holds; iterating without a null check fails when the list
     * was never set.
     */
    public List<BidListBean> getBidList() {
        return bidList;
    }

    /**
     * Stores the caller's list reference as is; if the caller later changes that list, the change
     * shows up here too, since no copy is made.
     */
    public void setBidList(List<BidListBean> bidList) {
        this.bidList = bidList;
    }

    /**
     * Flat record of one requirement; its fields fall into groups by name prefix (arrive, start,
     * car, comment, fbz, deliver), and it also embeds a second, separately typed record under req.
     * No method derives one field from another, so each value is whatever was last set.
     */
    public static class ReqBeanX {

        /**
         * Fields typed Object carry no compile-time type, so a reader must test with instanceof or
         * cast, and a wrong cast throws ClassCastException at run time rather than failing to
         * compile.
         */
        private Object areaCode;
        private String arriveAddress;
        private Object arriveAddressDetail;
        private String arriveDistrict;
        private String arriveLatitude;
        private Object arriveLimit;
        private String arrivePhone;
        /**
         * arriveProvince and the arrive_province field two lines below are separate fields with
         * separate accessors; writing one leaves the other unchanged, so code that reads one will
         * not see a value written to the other.
         */
        private String arriveProvince;
        private Object arriveUsername;
        private String arrive_province;
        private Object availableTime;
        /**
         * The int and double fields default to 0 and 0.0 when never set, so a zero read back
         * cannot be told apart from a value that was never supplied.
         */
        private int bidCyzCnt;
        private double carLength;
        private Object carLengthMax;
        private Object carLoad;
        private String carType;
        private Object carVolume;
        private int commNum;
        private String commentArrive;
        private String commentContent;
        private String commentGoodsName;
        private String commentName;
        private int commentNum;
        private String commentStart;
        private double commentWeight;
        private int confirmCyzCnt;
        /**
         * Held as a String in this class, while the nested ReqBean keeps createDate as a long;
         * moving a value between the two needs an explicit parse or format step.
         */
        private String createDate;
        private Object cyzId;
        private String deliverPhone;
        /**
         * Also a String here but a long in ReqBean, so the same name has two incompatible types
         * depending on which level is read.
         */
        private String deliverTime;
        private Object deliverUsername;
        /**
         * distance is an int and the dist field at the end of this block is a double; they are
         * stored independently, and only dist can keep a fraction, for example 12.7 stays 12.7 in
         * dist but has no exact int form.
         */
        private int distance;
        private String fbzId;
        private String fbzName;
        private double fbzScore;
        private String fbzState;
        private String fbzTel;
        private double finishWeight;
        private Object freightBeans;
        private int goodNum;
        private String goodsName;
        private Object goodsRemark;
        private double guarantee;
        private String id;
        private Object img;
        private Object img2;
        private int insurance;
        private String insuranceShow;
        private int isFollow;
        private int isNeedInvoice;
        private Object isNeedUnload;
        private int justsoNum;
        private Object loadTime;
        private int needInvoice;
        private Object official;
        private Object payType;
        private double price;
        private int priceType;
        private int publishNum;
        private int publishScope;
        private double remainderWeight;
        private Object remark;
        /**
         * Nested record whose field names largely repeat this class's own names; values at the two
         * levels are not kept in step, so getWeight on this object and getReq().getWeight() can
         * differ.
         */
        private ReqBean req;
        /**
         * start_province is independent of the startProvince field declared further down; as with
         * the arrive pair above, each has its own getter and setter.
         */
        private String start_province;
        private int state;
        private int tradeNum;
        private double weight;
        /**
         * reqType is stored as an int, and this class has no unit-label helper; the getReqTypeStr
         * methods live only in ReqBean and BidListBean.
         */
        private int reqType;
        /**
         * settleType is an int here but an Object in ReqBean and BidListBean, so the same setting
         * cannot be passed between levels without conversion.
         */
        private int settleType;
        private double dist;

        /**
         * Reads the goodsRealName field declared just below; in Java a field's position in the
         * class body does not change its default value or when it is set, so the late declaration
         * has no effect.
         */
        public String getGoodsRealName() {
            return goodsRealName;
        }

        public void setGoodsRealName(String goodsRealName) {
            this.goodsRealName = goodsRealName;
        }

        private String goodsRealName;

        /**
         * Returns the nested ReqBean reference, or null if setReq was never called with one; the
         * outer model's getReq() returns a ReqBeanX, so reaching this needs two calls.
         */
        public ReqBean getReq() {
            return req;
        }

        public void setReq(ReqBean req) {
            this.req = req;
        }

        /**
         * Returns the double dist, which starts at 0.0; the ReqBean field of the same name is an
         * Object, so copying across levels needs a cast or parse.
         */
        public double getDist() {
            return dist;
        }

        public void setDist(double dist) {
            this.dist = dist;
        }

        public int getSettleType() {
            return settleType;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        /**
         * official is untyped, so any object or null can be stored, and callers must inspect it
         * before use.
         */
        public Object getOfficial() {
            return official;
        }

        public void setOfficial(Object official) {
            this.official = official;
        }

        public String getFbzName() {
            return fbzName;
        }

        public void setFbzName(String fbzName) {
            this.fbzName = fbzName;
        }

        /**
         * fbzScore is a double with no range check; any value, negative ones included, is stored
         * as given.
         */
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
         * tradeNum, publishNum, commentNum, goodNum, justsoNum and commNum are independent
         * counters; none is computed from the others, so a total and its parts can disagree if set
         * inconsistently.
         */
        public int getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(int tradeNum) {
            this.tradeNum = tradeNum;
        }

        public int getPublishNum() {
            return publishNum;
        }

        public void setPublishNum(int publishNum) {
            this.publishNum = publishNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }

        public int getJustsoNum() {
            return justsoNum;
        }

        public void setJustsoNum(int justsoNum) {
            this.justsoNum = justsoNum;
        }

        public int getCommNum() {
            return commNum;
        }

        public void setCommNum(int commNum) {
            this.commNum = commNum;
        }

        /**
         * The comment fields below hold text and a weight for a single comment entry, set one by
         * one; commentNum and commNum are separate ints and do not count these fields.
         */
        public String getCommentName() {
            return commentName;
        }

        public void setCommentName(String commentName) {
            this.commentName = commentName;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCommentStart() {
            return commentStart;
        }

        public void setCommentStart(String commentStart) {
            this.commentStart = commentStart;
        }

        public String getCommentArrive() {
            return commentArrive;
        }

        public void setCommentArrive(String commentArrive) {
            this.commentArrive = commentArrive;
        }

        public String getCommentGoodsName() {
            return commentGoodsName;
        }

        public void setCommentGoodsName(String commentGoodsName) {
            this.commentGoodsName = commentGoodsName;
        }

        public double getCommentWeight() {
            return commentWeight;
        }

        public void setCommentWeight(double commentWeight) {
            this.commentWeight = commentWeight;
        }

        /**
         * isFollow is an int rather than a boolean, and the setter accepts any int, so nothing
         * here limits it to 0 or 1.
         */
        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        /**
         * needInvoice and the isNeedInvoice field further down are two separate ints; setting one
         * does not update the other.
         */
        public int getNeedInvoice() {
            return needInvoice;
        }

        public void setNeedInvoice(int needInvoice) {
            this.needInvoice = needInvoice;
        }

        /**
         * freightBeans is an untyped Object, so whether it holds a list, a map or null depends
         * entirely on the caller that set it.
         */
        public Object getFreightBeans() {
            return freightBeans;
        }

        public void setFreightBeans(Object freightBeans) {
            this.freightBeans = freightBeans;
        }

        public double getGuarantee() {
            return guarantee;
        }

        public void setGuarantee(double guarantee) {
            this.guarantee = guarantee;
        }

        public Object getLoadTime() {
            return loadTime;
        }

        public void setLoadTime(Object loadTime) {
            this.loadTime = loadTime;
        }

        /**
         * finishWeight, remainderWeight and weight are stored separately, and no method here
         * derives one from the others, so any sum relation between them holds only if the caller
         * keeps it.
         */
        public double getFinishWeight() {
            return finishWeight;
        }

        public void setFinishWeight(double finishWeight) {
            this.finishWeight = finishWeight;
        }

        /**
         * confirmCyzCnt and bidCyzCnt are independent ints; nothing here checks that one is not
         * greater than the other.
         */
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

        public Object getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(Object areaCode) {
            this.areaCode = areaCode;
        }

        public String getArriveAddress() {
            return arriveAddress;
        }

        public void setArriveAddress(String arriveAddress) {
            this.arriveAddress = arriveAddress;
        }

        public Object getArriveAddressDetail() {
            return arriveAddressDetail;
        }

        public void setArriveAddressDetail(Object arriveAddressDetail) {
            this.arriveAddressDetail = arriveAddressDetail;
        }

        public String getArriveDistrict() {
            return arriveDistrict;
        }

        public void setArriveDistrict(String arriveDistrict) {
            this.arriveDistrict = arriveDistrict;
        }

        public String getArriveLatitude() {
            return arriveLatitude;
        }

        public void setArriveLatitude(String arriveLatitude) {
            this.arriveLatitude = arriveLatitude;
        }

        public Object getArriveLimit() {
            return arriveLimit;
        }

        public void setArriveLimit(Object arriveLimit) {
            this.arriveLimit = arriveLimit;
        }

        public String getArrivePhone() {
            return arrivePhone;
        }

        public void setArrivePhone(String arrivePhone) {
            this.arrivePhone = arrivePhone;
        }

        public String getArriveProvince() {
            return arriveProvince;
        }

        public void setArriveProvince(String arriveProvince) {
            this.arriveProvince = arriveProvince;
        }

        public Object getArriveUsername() {
            return arriveUsername;
        }

        public void setArriveUsername(Object arriveUsername) {
            this.arriveUsername = arriveUsername;
        }

        /**
         * Returns the underscore-named province field, which is distinct from getArriveProvince;
         * callers must pick the one that was actually filled.
         */
        public String getArrive_province() {
            return arrive_province;
        }

        public void setArrive_province(String arrive_province) {
            this.arrive_province = arrive_province;
        }

        public Object getAvailableTime() {
            return availableTime;
        }

        public void setAvailableTime(Object availableTime) {
            this.availableTime = availableTime;
        }

        public double getCarLength() {
            return carLength;
        }

        public void setCarLength(double carLength) {
            this.carLength = carLength;
        }

        public Object getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(Object carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        public Object getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(Object carLoad) {
            this.carLoad = carLoad;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public Object getCarVolume() {
            return carVolume;
        }

        public void setCarVolume(Object carVolume) {
            this.carVolume = carVolume;
        }

        public Object getCyzId() {
            return cyzId;
        }

        public void setCyzId(Object cyzId) {
            this.cyzId = cyzId;
        }

        public String getDeliverPhone() {
            return deliverPhone;
        }

        public void setDeliverPhone(String deliverPhone) {
            this.deliverPhone = deliverPhone;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public Object getDeliverUsername() {
            return deliverUsername;
        }

        public void setDeliverUsername(Object deliverUsername) {
            this.deliverUsername = deliverUsername;
        }

        /**
         * Returns the int distance, which is unrelated in storage to getDist; a change to either
         * leaves the other as it was.
         */
        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public Object getGoodsRemark() {
            return goodsRemark;
        }

        public void setGoodsRemark(Object goodsRemark) {
            this.goodsRemark = goodsRemark;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getInsurance() {
            return insurance;
        }

        public void setInsurance(int insurance) {
            this.insurance = insurance;
        }

        public Object getIsNeedUnload() {
            return isNeedUnload;
        }

        public void setIsNeedUnload(Object isNeedUnload) {
            this.isNeedUnload = isNeedUnload;
        }

        /**
         * price is a double, so sums of prices can carry binary rounding error; for example 0.1 +
         * 0.2 evaluates to 0.30000000000000004.
         */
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

        public double getRemainderWeight() {
            return remainderWeight;
        }

        public void setRemainderWeight(double remainderWeight) {
            this.remainderWeight = remainderWeight;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getStart_province() {
            return start_province;
        }

        public void setStart_province(String start_province) {
            this.start_province = start_province;
        }

        /**
         * state is a raw int with no named constants in this class, so its meaning depends on what
         * the caller compares it against.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getReqType() {
            return reqType;
        }

        public void setReqType(int reqType) {
            this.reqType = reqType;
        }

        /**
         * insuranceShow is a String kept beside the int insurance field; neither is computed from
         * the other.
         */
        public String getInsuranceShow() {
            return insuranceShow;
        }

        public void setInsuranceShow(String insuranceShow) {
            this.insuranceShow = insuranceShow;
        }

        /**
         * Reads the startAddress field declared near the end of this class; the start group of
         * fields has getters and setters here but is declared after them.
         */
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

        /**
         * startLatitude is a String here and in ReqBean, while ReqBean also keeps numeric startLat
         * and startLon doubles; the string and the numbers are stored independently.
         */
        public String getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(String startLatitude) {
            this.startLatitude = startLatitude;
        }

        private String startProvince;
        private String startAddressDetail;
        private String startAddress;
        private String startDistrict;
        private String startLatitude;

        /**
         * Inner record reached through ReqBeanX.getReq(); it repeats many names from ReqBeanX with
         * some different types (deliverTime and createDate as long, dist and settleType as Object)
         * and adds coordinate doubles and a unit-label getter.
         */
        public static class ReqBean {

            private Object areaCode;
            private String arriveAddress;
            private Object arriveAddressDetail;
            private String arriveLatitude;
            private Object arriveLimit;
            private String arrivePhone;
            private Object arriveUsername;
            private Object availableTime;
            private int bidCyzCnt;
            private double carLength;
            private Object carLengthMax;
            private Object carLoad;
            private String carType;
            private Object carVolume;
            private int confirmCyzCnt;
            private Object cyzId;
            private String deliverPhone;
            /**
             * deliverTime is a long here, unlike the String in ReqBeanX and BidListBean, and it
             * defaults to 0 when never set.
             */
            private long deliverTime;
            private Object deliverUsername;
            /**
             * dist is an Object here, so a numeric value must be cast or converted before
             * arithmetic.
             */
            private Object dist;
            private String fbzId;
            private double finishWeight;
            private Object freightBeans;
            private Object freightInfo;
            private String goodsName;
            private String goodsRealName;
            private Object goodsRemark;
            private double guarantee;
            private String id;
            private Object img;
            private Object img2;
            private int insurance;
            private Object invoiceId;
            private int isDangerousGoods;
            private int isNeedInvoice;
            private Object isNeedUnload;
            private Object loadTime;
            private Object payType;
            private Object percent;
            private double price;
            private int priceType;
            private int publishScope;
            private Object pushCode;
            private int receipteType;
            private Object remark;
            private int reqType;
            /**
             * settleType is untyped in this class; compare ReqBeanX, where it is an int.
             */
            private Object settleType;
            private String startAddress;
            private String startAddressDetail;
            private String startDistrict;
            private String startLatitude;
            private String startProvince;
            private int state;
            private double weight;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getStartLatitude() {
                return startLatitude;
            }

            public void setStartLatitude(String startLatitude) {
                this.startLatitude = startLatitude;
            }

            /**
             * startLon and startLat are doubles declared further down and default to 0.0, a value
             * that is still a valid coordinate, so an unset position cannot be told apart from a
             * real one by value.
             */
            public double getStartLon() {
                return startLon;
            }

            public void setStartLon(double startLon) {
                this.startLon = startLon;
            }

            public double getStartLat() {
                return startLat;
            }

            public String getGoodsRealName() {
                return goodsRealName;
            }

            public void setGoodsRealName(String goodsRealName) {
                this.goodsRealName = goodsRealName;
            }

            /**
             * Setter for startLat, placed after the goodsRealName accessors; it still writes the
             * same startLat field that getStartLat reads.
             */
            public void setStartLat(double startLat) {
                this.startLat = startLat;
            }

            private double startLon;
            private double startLat;

            public String getArriveAddress() {
                return arriveAddress;
            }

            public void setArriveAddress(String arriveAddress) {
                this.arriveAddress = arriveAddress;
            }

            /**
             * Reads arriveProvince, declared just below these accessors; ReqBean has no underscore
             * variant, unlike ReqBeanX.
             */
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

            private String arriveProvince;
            private String arriveDistrict;

            public Object getArriveAddressDetail() {
                return arriveAddressDetail;
            }

            public void setArriveAddressDetail(Object arriveAddressDetail) {
                this.arriveAddressDetail = arriveAddressDetail;
            }

            public String getArriveLatitude() {
                return arriveLatitude;
            }

            public void setArriveLatitude(String arriveLatitude) {
                this.arriveLatitude = arriveLatitude;
            }

            /**
             * arriveLon and arriveLat are numeric doubles, separate from the String
             * arriveLatitude; setting one form does not fill in the other.
             */
            public double getArriveLon() {
                return arriveLon;
            }

            public void setArriveLon(double arriveLon) {
                this.arriveLon = arriveLon;
            }

            public double getArriveLat() {
                return arriveLat;
            }

            public void setArriveLat(double arriveLat) {
                this.arriveLat = arriveLat;
            }

            private double arriveLon;
            private double arriveLat;

            /**
             * Returns the long deliverTime, so callers formatting it for display must do the
             * conversion themselves.
             */
            public long getDeliverTime() {
                return deliverTime;
            }

            public void setDeliverTime(long deliverTime) {
                this.deliverTime = deliverTime;
            }

            public Object getLoadTime() {
                return loadTime;
            }

            public void setLoadTime(Object loadTime) {
                this.loadTime = loadTime;
            }

            public Object getArriveLimit() {
                return arriveLimit;
            }

            public void setArriveLimit(Object arriveLimit) {
                this.arriveLimit = arriveLimit;
            }

            public Object getAvailableTime() {
                return availableTime;
            }

            public void setAvailableTime(Object availableTime) {
                this.availableTime = availableTime;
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

            public Object getArriveUsername() {
                return arriveUsername;
            }

            public void setArriveUsername(Object arriveUsername) {
                this.arriveUsername = arriveUsername;
            }

            public String getArrivePhone() {
                return arrivePhone;
            }

            public void setArrivePhone(String arrivePhone) {
                this.arrivePhone = arrivePhone;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public Object getGoodsRemark() {
                return goodsRemark;
            }

            public void setGoodsRemark(Object goodsRemark) {
                this.goodsRemark = goodsRemark;
            }

            public double getWeight() {
                return weight;
            }

            public void setWeight(double weight) {
                this.weight = weight;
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

            public Object getCarLengthMax() {
                return carLengthMax;
            }

            public void setCarLengthMax(Object carLengthMax) {
                this.carLengthMax = carLengthMax;
            }

            public Object getCarLoad() {
                return carLoad;
            }

            public void setCarLoad(Object carLoad) {
                this.carLoad = carLoad;
            }

            public Object getCarVolume() {
                return carVolume;
            }

            public void setCarVolume(Object carVolume) {
                this.carVolume = carVolume;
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

            public Object getPayType() {
                return payType;
            }

            public void setPayType(Object payType) {
                this.payType = payType;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public int getPublishScope() {
                return publishScope;
            }

            public void setPublishScope(int publishScope) {
                this.publishScope = publishScope;
            }

            public String getFbzId() {
                return fbzId;
            }

            public void setFbzId(String fbzId) {
                this.fbzId = fbzId;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * Returns the long createDate declared at the bottom of the class; it reads 0 if never
             * set.
             */
            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public Object getCyzId() {
                return cyzId;
            }

            public void setCyzId(Object cyzId) {
                this.cyzId = cyzId;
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

            public Object getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(Object areaCode) {
                this.areaCode = areaCode;
            }

            /**
             * arriveCode is a separate untyped field from areaCode; writing one leaves the other
             * unchanged.
             */
            public Object getArriveCode() {
                return arriveCode;
            }

            public void setArriveCode(Object arriveCode) {
                this.arriveCode = arriveCode;
            }

            public Object getDist() {
                return dist;
            }

            public void setDist(Object dist) {
                this.dist = dist;
            }

            public int getIsNeedInvoice() {
                return isNeedInvoice;
            }

            public void setIsNeedInvoice(int isNeedInvoice) {
                this.isNeedInvoice = isNeedInvoice;
            }

            public Object getIsNeedUnload() {
                return isNeedUnload;
            }

            public void setIsNeedUnload(Object isNeedUnload) {
                this.isNeedUnload = isNeedUnload;
            }

            public double getFinishWeight() {
                return finishWeight;
            }

            public void setFinishWeight(double finishWeight) {
                this.finishWeight = finishWeight;
            }

            public int getConfirmCyzCnt() {
                return confirmCyzCnt;
            }

            public void setConfirmCyzCnt(int confirmCyzCnt) {
                this.confirmCyzCnt = confirmCyzCnt;
            }

            public int getBidCyzCnt() {
                return bidCyzCnt;
            }

            public void setBidCyzCnt(int bidCyzCnt) {
                this.bidCyzCnt = bidCyzCnt;
            }

            public Object getInvoiceId() {
                return invoiceId;
            }

            public void setInvoiceId(Object invoiceId) {
                this.invoiceId = invoiceId;
            }

            public int getReqType() {
                return reqType;
            }

            /**
             * Derives the unit label from reqType alone: 0 gives "吨" (tons) and every other value
             * gives "方"; for example setReqType(0) then yields "吨", while 1, 2 or -1 all yield
             * "方". The label is recomputed on each call, so it follows later setReqType calls.
             */
            public String getReqTypeStr() {
                return reqType == 0 ? "吨" : "方";
            }

            public void setReqType(int reqType) {
                this.reqType = reqType;
            }

            public int getInsurance() {
                return insurance;
            }

            public void setInsurance(int insurance) {
                this.insurance = insurance;
            }

            public Object getPushCode() {
                return pushCode;
            }

            public void setPushCode(Object pushCode) {
                this.pushCode = pushCode;
            }

            public double getGuarantee() {
                return guarantee;
            }

            public void setGuarantee(double guarantee) {
                this.guarantee = guarantee;
            }

            public Object getFreightInfo() {
                return freightInfo;
            }

            public void setFreightInfo(Object freightInfo) {
                this.freightInfo = freightInfo;
            }

            public Object getSettleType() {
                return settleType;
            }

            public void setSettleType(Object settleType) {
                this.settleType = settleType;
            }

            /**
             * delayDate is untyped and declared at the end of the class; it is null until
             * setDelayDate is called.
             */
            public Object getDelayDate() {
                return delayDate;
            }

            public void setDelayDate(Object delayDate) {
                this.delayDate = delayDate;
            }

            public Object getPercent() {
                return percent;
            }

            public void setPercent(Object percent) {
                this.percent = percent;
            }

            /**
             * isDangerousGoods is an int with no range check, so any int can be stored, not just 0
             * or 1.
             */
            public int getIsDangerousGoods() {
                return isDangerousGoods;
            }

            public void setIsDangerousGoods(int isDangerousGoods) {
                this.isDangerousGoods = isDangerousGoods;
            }

            /**
             * receipteType is stored as given, with no constants or validation in this class.
             */
            public int getReceipteType() {
                return receipteType;
            }

            public void setReceipteType(int receipteType) {
                this.receipteType = receipteType;
            }

            public Object getFreightBeans() {
                return freightBeans;
            }

            public void setFreightBeans(Object freightBeans) {
                this.freightBeans = freightBeans;
            }

            private long createDate;
            private Object delayDate;
            private Object arriveCode;
        }
    }

    /**
     * One bid entry in the outer model's bidList; it holds display strings next to raw values and
     * mirrors some requirement fields under req-prefixed names, which are stored separately from
     * the ReqBeanX they describe.
     */
    public static class BidListBean {

        /**
         * The ShowAll and ShowShort address strings are stored as separate values; neither is
         * derived from the other or from any address field.
         */
        private String arriveAddressShowAll;
        private String arriveAddressShowShort;
        private Object arriveLimit;
        private String arrivePhone;
        private Object arriveUsername;
        /**
         * bidTime is untyped while createTime is a String, so the two times need different
         * handling when read.
         */
        private Object bidTime;
        private double bidWeight;
        private Object carLengthMax;
        private String createTime;
        private double cyzCarLength;
        private double cyzCarLoad;
        private String cyzCarType;
        private int cyzComment;
        /**
         * cyzId is a String here but an Object in ReqBeanX and ReqBean, so matching a bid to a
         * requirement by this id needs a conversion on one side.
         */
        private String cyzId;
        private String cyzLicense;
        private String cyzName;
        private String cyzTel;
        private Object dealer_id;
        private Object delayDate;
        private String deliverPhone;
        private String deliverTime;
        private Object deliverUsername;
        private int fbzComment;
        private int followNum;
        private Object freightBeans;
        private String goodsName;
        private String id;
        /**
         * orderPriceShow and priceShow are stored text, not computed from priceType, total or
         * payTotal, so they change only through their setters.
         */
        private String orderPriceShow;
        /**
         * orderState is an int and orderStateShow a String; updating one does not update the
         * other.
         */
        private int orderState;
        private String orderStateShow;
        private Object payId;
        /**
         * payTotal and total are separate doubles, and nothing here keeps them equal or ordered.
         */
        private double payTotal;
        private Object percent;
        private String priceShow;
        private int priceType;
        private Object receiptCode;
        private Object remark;
        /**
         * The req-prefixed fields copy requirement values into each bid; they are not linked to
         * ReqBeanX, so a later change there does not reach them.
         */
        private double reqCarLength;
        private Object reqCarLoad;
        private String reqCarType;
        private int reqType;
        private double reqWeight;
        private String requirementId;
        /**
         * score is a double with no range check; it starts at 0.0 when never set.
         */
        private double score;
        private Object settleType;
        private String startAddressShowAll;
        private String startAddressShowShort;
        private double total;
        private int tradeNum;

        public int getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(int tradeNum) {
            this.tradeNum = tradeNum;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public Object getFreightBeans() {
            return freightBeans;
        }

        public void setFreightBeans(Object freightBeans) {
            this.freightBeans = freightBeans;
        }

        public Object getBidTime() {
            return bidTime;
        }

        public void setBidTime(Object bidTime) {
            this.bidTime = bidTime;
        }

        public double getBidWeight() {
            return bidWeight;
        }

        public void setBidWeight(double bidWeight) {
            this.bidWeight = bidWeight;
        }

        public String getCyzTel() {
            return cyzTel;
        }

        public void setCyzTel(String cyzTel) {
            this.cyzTel = cyzTel;
        }

        public Object getSettleType() {
            return settleType;
        }

        public void setSettleType(Object settleType) {
            this.settleType = settleType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getArrivePhone() {
            return arrivePhone;
        }

        public void setArrivePhone(String arrivePhone) {
            this.arrivePhone = arrivePhone;
        }

        public int getReqType() {
            return reqType;
        }

        public void setReqType(int reqType) {
            this.reqType = reqType;
        }

        /**
         * Same mapping as ReqBean.getReqTypeStr, but based on this bid's own reqType: 0 gives "吨",
         * and any other value, for example 1, gives "方".
         */
        public String getReqTypeStr() {
            return reqType == 0 ? "吨" : "方";
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getRequirementId() {
            return requirementId;
        }

        public void setRequirementId(String requirementId) {
            this.requirementId = requirementId;
        }

        /**
         * Returns payTotal as stored; no rounding is applied, so display code must format it.
         */
        public double getPayTotal() {
            return payTotal;
        }

        public void setPayTotal(double payTotal) {
            this.payTotal = payTotal;
        }

        /**
         * Returns the String cyzId, or null if setCyzId was never called.
         */
        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getPayId() {
            return payId;
        }

        public void setPayId(Object payId) {
            this.payId = payId;
        }

        public Object getReceiptCode() {
            return receiptCode;
        }

        public void setReceiptCode(Object receiptCode) {
            this.receiptCode = receiptCode;
        }

        public Object getDealer_id() {
            return dealer_id;
        }

        public void setDealer_id(Object dealer_id) {
            this.dealer_id = dealer_id;
        }

        public String getCyzName() {
            return cyzName;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
        }

        public Object getDelayDate() {
            return delayDate;
        }

        public void setDelayDate(Object delayDate) {
            this.delayDate = delayDate;
        }

        public Object getArriveLimit() {
            return arriveLimit;
        }

        public void setArriveLimit(Object arriveLimit) {
            this.arriveLimit = arriveLimit;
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

        public Object getArriveUsername() {
            return arriveUsername;
        }

        public void setArriveUsername(Object arriveUsername) {
            this.arriveUsername = arriveUsername;
        }

        public Object getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(Object carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public String getPriceShow() {
            return priceShow;
        }

        public void setPriceShow(String priceShow) {
            this.priceShow = priceShow;
        }

        public String getOrderPriceShow() {
            return orderPriceShow;
        }

        public void setOrderPriceShow(String orderPriceShow) {
            this.orderPriceShow = orderPriceShow;
        }

        public Object getReqCarLoad() {
            return reqCarLoad;
        }

        public void setReqCarLoad(Object reqCarLoad) {
            this.reqCarLoad = reqCarLoad;
        }

        public double getReqCarLength() {
            return reqCarLength;
        }

        public void setReqCarLength(double reqCarLength) {
            this.reqCarLength = reqCarLength;
        }

        public String getReqCarType() {
            return reqCarType;
        }

        public void setReqCarType(String reqCarType) {
            this.reqCarType = reqCarType;
        }

        /**
         * reqWeight and bidWeight are separate doubles; nothing here checks that the bid weight
         * stays within the required weight.
         */
        public double getReqWeight() {
            return reqWeight;
        }

        public void setReqWeight(double reqWeight) {
            this.reqWeight = reqWeight;
        }

        public String getOrderStateShow() {
            return orderStateShow;
        }

        public void setOrderStateShow(String orderStateShow) {
            this.orderStateShow = orderStateShow;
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

        public double getCyzCarLoad() {
            return cyzCarLoad;
        }

        public void setCyzCarLoad(double cyzCarLoad) {
            this.cyzCarLoad = cyzCarLoad;
        }

        public String getStartAddressShowAll() {
            return startAddressShowAll;
        }

        public void setStartAddressShowAll(String startAddressShowAll) {
            this.startAddressShowAll = startAddressShowAll;
        }

        public String getArriveAddressShowAll() {
            return arriveAddressShowAll;
        }

        public void setArriveAddressShowAll(String arriveAddressShowAll) {
            this.arriveAddressShowAll = arriveAddressShowAll;
        }

        public String getStartAddressShowShort() {
            return startAddressShowShort;
        }

        public void setStartAddressShowShort(String startAddressShowShort) {
            this.startAddressShowShort = startAddressShowShort;
        }

        public String getArriveAddressShowShort() {
            return arriveAddressShowShort;
        }

        public void setArriveAddressShowShort(String arriveAddressShowShort) {
            this.arriveAddressShowShort = arriveAddressShowShort;
        }

        public Object getPercent() {
            return percent;
        }

        public void setPercent(Object percent) {
            this.percent = percent;
        }

        /**
         * total is returned exactly as set, independent of payTotal and of the displayed price
         * strings.
         */
        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        /**
         * Returns this bid's id, which is a separate field from requirementId; linking a bid to
         * its requirement goes through requirementId, not this value.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
