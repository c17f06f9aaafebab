/*
 * Holds one detail record as a flat set of fields plus a nested ReqBean, and lets both be written
 * to and rebuilt from an Android Parcel. Each class writes its fields in a fixed order in
 * writeToParcel, and its Parcel constructor, which CREATOR calls, reads them back in that same
 * order. The outer record writes its ReqBean first through writeParcelable, so the nested bean's
 * stream sits at the front of the outer one. In both classes every field typed Object is skipped
 * and every other field is written, so Object fields are always null after a round trip. The only
 * computed values are getAllFreight and ReqBean.getReqTypeStr.
 */
package com.torroria.ddgt.module.source.source_detail;

import android.os.Parcel;
import android.os.Parcelable;

public class SourceDetailModel implements Parcelable {

    /**
     * Nested bean, written first and read first in the parcel. It may be null, because
     * writeParcelable and readParcelable both carry a null marker.
     */
    private ReqBean req;
    /**
     * Held as a double here, while ReqBean keeps its own dist as Object. The outer value is
     * parceled and the nested one is not.
     */
    private double dist;
    /**
     * Kept as int here, while ReqBean.settleType is Object. The two are separate fields, so
     * setting one never changes the other.
     */
    private int settleType;
    /**
     * Like every Object field in this class, it is not written to the parcel and comes back null
     * after parceling.
     */
    private Object official;
    private String fbzName;
    private double fbzScore;
    private String fbzState;
    private String fbzTel;
    private int tradeNum;
    private int publishNum;
    /**
     * Separate from commentNum and parceled at a different position, right after justsoNum.
     * Changing one never updates the other.
     */
    private int commNum;
    /**
     * Parceled right after publishNum, which is earlier in the stream than commNum.
     */
    private int commentNum;
    private String commentName;
    private String commentContent;
    private String commentStart;
    private String commentArrive;
    private String commentGoodsName;
    private double commentWeight;
    /**
     * Kept apart from isNeedInvoice below. Both are parceled on their own, and no code here keeps
     * them in step.
     */
    private int needInvoice;
    private int goodNum;
    private int justsoNum;
    private int isFollow;
    /**
     * Object-typed, so it is skipped by writeToParcel and arrives as null in a rebuilt instance.
     */
    private Object freightBeans;
    private double guarantee;
    private Object loadTime;
    /**
     * Subtracted from weight in getAllFreight to get the quantity still to be priced.
     */
    private double finishWeight;
    private int confirmCyzCnt;
    /**
     * Total quantity of the record. getAllFreight prices only the part above finishWeight.
     */
    private double weight;
    private int bidCyzCnt;
    /**
     * Written second to last in the parcel, just before state, and not at the front where the
     * declarations might suggest.
     */
    private String id;
    private String fbzId;
    private String goodsName;
    /**
     * A String here, while ReqBean.createDate is a long. The two cannot be copied into each other
     * without a conversion.
     */
    private String createDate;
    private Object payType;
    private int isNeedInvoice;
    private String startAddress;
    private String arriveAddress;
    private String arrivePhone;
    private int reqType;
    private Object cyzId;
    /**
     * A String here, while ReqBean.deliverTime is a long written with writeLong.
     */
    private String deliverTime;
    private Object remark;
    private String carType;
    private Object arriveLimit;
    private String startProvince;
    private String startAddressDetail;
    /**
     * Object-typed and never parceled. Unlike ReqBean, this class has no double latitude or
     * longitude fields.
     */
    private Object startLatitude;
    private Object arriveAddressDetail;
    private Object arriveLatitude;
    private Object availableTime;
    private Object deliverUsername;
    private String deliverPhone;
    private Object arriveUsername;
    private Object goodsRemark;
    private double carLength;
    private Object carLengthMax;
    private Object carLoad;
    private Object carVolume;
    private double price;
    private int priceType;
    private int publishScope;
    private Object img;
    private Object img2;
    private Object isNeedUnload;
    private int insurance;
    private String startDistrict;
    private String arriveProvince;
    private String arriveDistrict;
    private Object areaCode;
    /**
     * An int, separate from the double dist field. Both are parceled, dist near the start of the
     * stream and distance near the end.
     */
    private int distance;
    /**
     * Stored and parceled on its own. getAllFreight does not read it and works out the remainder
     * from weight and finishWeight.
     */
    private double remainderWeight;
    /**
     * Coexists with startProvince and is parceled on its own, near the end of the stream. Neither
     * field is derived from the other.
     */
    private String start_province;
    private String arrive_province;
    /**
     * A String kept alongside the int insurance field. Both are parceled, and nothing here
     * converts one into the other.
     */
    private String insuranceShow;
    private int state;

    /**
     * Leaves every field at its Java default, 0 for numbers and null for references, until the
     * setters fill it in.
     */
    public SourceDetailModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A type or position that
     * differs on either side shifts every later value, so both methods must be edited together.
     */
    protected SourceDetailModel(Parcel in) {
        // Passing ReqBean's class loader lets the platform find and instantiate the nested class.
        // That class's CREATOR then reads the nested fields before control returns here.
        req = in.readParcelable(ReqBean.class.getClassLoader());
        dist = in.readDouble();
        settleType = in.readInt();
        fbzName = in.readString();
        fbzScore = in.readDouble();
        fbzState = in.readString();
        fbzTel = in.readString();
        tradeNum = in.readInt();
        publishNum = in.readInt();
        commentNum = in.readInt();
        goodNum = in.readInt();
        justsoNum = in.readInt();
        // Read after justsoNum because writeToParcel writes commNum right after justsoNum. The two
        // must stay in the same position.
        commNum=in.readInt();
        commentName = in.readString();
        commentContent = in.readString();
        commentStart = in.readString();
        commentArrive = in.readString();
        commentGoodsName = in.readString();
        // Read with readDouble, matching writeDouble. Reading it as an int would misalign every
        // field that follows.
        commentWeight=in.readDouble();
        isFollow = in.readInt();
        needInvoice = in.readInt();
        guarantee = in.readDouble();
        finishWeight = in.readDouble();
        confirmCyzCnt = in.readInt();
        weight = in.readDouble();
        bidCyzCnt = in.readInt();
        fbzId = in.readString();
        goodsName = in.readString();
        createDate = in.readString();
        isNeedInvoice = in.readInt();
        startAddress = in.readString();
        arriveAddress = in.readString();
        arrivePhone = in.readString();
        reqType = in.readInt();
        deliverTime = in.readString();
        carType = in.readString();
        startProvince = in.readString();
        startAddressDetail = in.readString();
        deliverPhone = in.readString();
        carLength = in.readDouble();
        price = in.readDouble();
        priceType = in.readInt();
        publishScope = in.readInt();
        insurance = in.readInt();
        startDistrict = in.readString();
        arriveProvince = in.readString();
        arriveDistrict = in.readString();
        distance = in.readInt();
        remainderWeight = in.readDouble();
        start_province = in.readString();
        arrive_province = in.readString();
        insuranceShow = in.readString();
        // id and state are the last two values, matching the tail of writeToParcel. Reading them
        // earlier would pull other fields' bytes into them.
        id = in.readString();
        state = in.readInt();
    }

    /**
     * The platform looks up this public static final field by the name CREATOR when it unparcels
     * the class, so the name and modifiers cannot change.
     */
    public static final Creator<SourceDetailModel> CREATOR = new Creator<SourceDetailModel>() {
        @Override
        public SourceDetailModel createFromParcel(Parcel in) {
            return new SourceDetailModel(in);
        }

        @Override
        public SourceDetailModel[] newArray(int size) {
            // Returns an array of the requested length with every slot null, as Parcelable.Creator
            // requires.
            return new SourceDetailModel[size];
        }
    };

    public ReqBean getReq() {
        return req;
    }

    public void setReq(ReqBean req) {
        this.req = req;
    }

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
     * Set only through the setter. Parceling does not carry it, so a rebuilt copy returns null.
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

    /**
     * Returns the count stored in commNum, which is separate from the value returned by
     * getCommentNum.
     */
    public int getCommNum() {
        return commNum;
    }

    public void setCommNum(int commNum) {
        this.commNum = commNum;
    }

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

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(int needInvoice) {
        this.needInvoice = needInvoice;
    }

    /**
     * Like the other Object accessors, it returns null on an instance rebuilt from a Parcel,
     * whatever was set before parceling.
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

    public int getReqType() {
        return reqType;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    public Object getCyzId() {
        return cyzId;
    }

    public void setCyzId(Object cyzId) {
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

    public Object getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(Object startLatitude) {
        this.startLatitude = startLatitude;
    }

    public Object getArriveAddressDetail() {
        return arriveAddressDetail;
    }

    public void setArriveAddressDetail(Object arriveAddressDetail) {
        this.arriveAddressDetail = arriveAddressDetail;
    }

    public Object getArriveLatitude() {
        return arriveLatitude;
    }

    public void setArriveLatitude(Object arriveLatitude) {
        this.arriveLatitude = arriveLatitude;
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

    public Object getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(Object goodsRemark) {
        this.goodsRemark = goodsRemark;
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

    /**
     * Prices only the unfinished quantity. With price 50, weight 30 and finishWeight 10, it
     * returns 50 × (30 − 10) = 1000. If finishWeight exceeds weight, the result is negative, and
     * with weight equal to finishWeight it is 0.
     */
    public double getAllFreight() {
        return price * (weight - finishWeight);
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

    public Object getIsNeedUnload() {
        return isNeedUnload;
    }

    public void setIsNeedUnload(Object isNeedUnload) {
        this.isNeedUnload = isNeedUnload;
    }

    public int getInsurance() {
        return insurance;
    }

    public void setInsurance(int insurance) {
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

    public Object getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Object areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Returns the int distance, not the double returned by getDist.
     */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Returns the stored field as set or parceled. It is not recomputed from weight and
     * finishWeight.
     */
    public double getRemainderWeight() {
        return remainderWeight;
    }

    public void setRemainderWeight(double remainderWeight) {
        this.remainderWeight = remainderWeight;
    }

    /**
     * Returns start_province, which is a different field from the one getStartProvince returns.
     */
    public String getStart_province() {
        return start_province;
    }

    public void setStart_province(String start_province) {
        this.start_province = start_province;
    }

    public String getArrive_province() {
        return arrive_province;
    }

    public void setArrive_province(String arrive_province) {
        this.arrive_province = arrive_province;
    }

    /**
     * Returns the String display field, which is independent of the int from getInsurance.
     */
    public String getInsuranceShow() {
        return insuranceShow;
    }

    public void setInsuranceShow(String insuranceShow) {
        this.insuranceShow = insuranceShow;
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

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract for the Parcel constructor. Adding a field means adding
     * it at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is passed on so the nested bean is written under the same flags as
        // the outer call.
        parcel.writeParcelable(req, i);
        parcel.writeDouble(dist);
        parcel.writeInt(settleType);
        parcel.writeString(fbzName);
        parcel.writeDouble(fbzScore);
        parcel.writeString(fbzState);
        parcel.writeString(fbzTel);
        parcel.writeInt(tradeNum);
        parcel.writeInt(publishNum);
        parcel.writeInt(commentNum);
        parcel.writeInt(goodNum);
        parcel.writeInt(justsoNum);
        parcel.writeInt(commNum);
        parcel.writeString(commentName);
        parcel.writeString(commentContent);
        parcel.writeString(commentStart);
        parcel.writeString(commentArrive);
        parcel.writeString(commentGoodsName);
        // Written as a double, so the constructor has to read it with readDouble at the same
        // position.
        parcel.writeDouble(commentWeight);
        parcel.writeInt(isFollow);
        parcel.writeInt(needInvoice);
        parcel.writeDouble(guarantee);
        parcel.writeDouble(finishWeight);
        parcel.writeInt(confirmCyzCnt);
        parcel.writeDouble(weight);
        parcel.writeInt(bidCyzCnt);
        parcel.writeString(fbzId);
        parcel.writeString(goodsName);
        parcel.writeString(createDate);
        parcel.writeInt(isNeedInvoice);
        parcel.writeString(startAddress);
        parcel.writeString(arriveAddress);
        parcel.writeString(arrivePhone);
        parcel.writeInt(reqType);
        parcel.writeString(deliverTime);
        parcel.writeString(carType);
        parcel.writeString(startProvince);
        parcel.writeString(startAddressDetail);
        parcel.writeString(deliverPhone);
        parcel.writeDouble(carLength);
        parcel.writeDouble(price);
        parcel.writeInt(priceType);
        parcel.writeInt(publishScope);
        parcel.writeInt(insurance);
        parcel.writeString(startDistrict);
        parcel.writeString(arriveProvince);
        parcel.writeString(arriveDistrict);
        parcel.writeInt(distance);
        parcel.writeDouble(remainderWeight);
        parcel.writeString(start_province);
        parcel.writeString(arrive_province);
        parcel.writeString(insuranceShow);
        // id and state close the stream, mirroring the last two reads in the constructor.
        parcel.writeString(id);
        parcel.writeInt(state);
    }

    /**
     * Nested Parcelable with its own field set and wire order, separate from the outer one. The
     * outer record embeds it through writeParcelable, which is why its constructor is reached
     * through its CREATOR.
     */
    public static class ReqBean implements Parcelable {

        private String id;
        private String fbzId;
        /**
         * Held as a long, written with writeLong and read with readLong, unlike the String
         * createDate of the outer class.
         */
        private long createDate;
        private int state;
        private String startAddress;
        private String startProvince;
        private String startDistrict;
        private String startAddressDetail;
        /**
         * Object-typed and never parceled. The coordinates that do survive parceling are the
         * double startLat and startLon fields.
         */
        private Object startLatitude;
        /**
         * Declared before startLon, but the parcel carries startLon first. Both sides swap the
         * order the same way, so the values survive. Because both are doubles, swapping just one
         * side would exchange the coordinates silently.
         */
        private double startLat;
        private double startLon;
        private String arriveAddress;
        private String arriveProvince;
        private String arriveDistrict;
        private Object arriveAddressDetail;
        private Object arriveLatitude;
        /**
         * arriveLon is written and read before arriveLat. The parcel order matches the declaration
         * order here, unlike the start pair.
         */
        private double arriveLon;
        private double arriveLat;
        private String carType;
        private double carLength;
        private Object carLengthMax;
        private Object carLoad;
        private Object carVolume;
        private Object goodsRemark;
        private String goodsName;
        private double weight;
        private double price;
        private int priceType;
        private Object payType;
        private int publishScope;
        private String deliverPhone;
        private Object deliverUsername;
        private String arrivePhone;
        private Object arriveUsername;
        private Object availableTime;
        private Object remark;
        private Object cyzId;
        private Object freightInfo;
        /**
         * Object-typed, so it is not carried across a Parcel and is null on a rebuilt bean.
         */
        private Object percent;
        private int reqType;
        private Object delayDate;
        private Object img;
        private Object img2;
        private Object areaCode;
        private Object arriveCode;
        private Object dist;
        private int isNeedInvoice;
        private Object isNeedUnload;
        private int insurance;
        private Object pushCode;
        /**
         * A long, parceled with writeLong. Reading it with readInt or readDouble would shift all
         * later fields.
         */
        private long deliverTime;
        private double guarantee;
        /**
         * Object here but int in the outer class. It is not parceled in this class.
         */
        private Object settleType;
        private Object loadTime;
        private double finishWeight;
        private int confirmCyzCnt;
        private int bidCyzCnt;
        private Object invoiceId;
        /**
         * An int flag, parceled after guarantee and before receipteType.
         */
        private int isDangerousGoods;
        private int receipteType;
        private Object freightBeans;
        /**
         * The last value written and read. New fields added after it must go after it on both
         * sides.
         */
        private String goodsRealName;

        /**
         * Declared apart from the other fields and not parceled, so it is null after a round trip.
         */
        private Object arriveLimit;

        public String getGoodsRealName() {
            return goodsRealName;
        }

        public void setGoodsRealName(String goodsRealName) {
            this.goodsRealName = goodsRealName;
        }

        public Object getArriveLimit() {
            return arriveLimit;
        }

        public void setArriveLimit(Object arriveLimit) {
            this.arriveLimit = arriveLimit;
        }

        /**
         * All fields start at defaults, 0, 0L and null, until the setters fill them in.
         */
        public ReqBean() {
        }

        /**
         * Mirrors writeToParcel field for field. Mixing up readLong, readInt and readDouble at any
         * position would misalign everything after it.
         */
        protected ReqBean(Parcel in) {
            id = in.readString();
            startAddress = in.readString();
            startProvince = in.readString();
            startDistrict = in.readString();
            startAddressDetail = in.readString();
            // startLon comes before startLat, matching the writer, which also puts longitude
            // first.
            startLon = in.readDouble();
            startLat = in.readDouble();
            arriveAddress = in.readString();
            arriveProvince = in.readString();
            arriveDistrict = in.readString();
            // The arrival pair follows the same longitude-then-latitude order as the start pair.
            arriveLon = in.readDouble();
            arriveLat = in.readDouble();
            // deliverTime is read as a long because writeToParcel uses writeLong for it.
            deliverTime = in.readLong();
            deliverPhone = in.readString();
            arrivePhone = in.readString();
            goodsName = in.readString();
            weight = in.readDouble();
            carType = in.readString();
            carLength = in.readDouble();
            price = in.readDouble();
            priceType = in.readInt();
            publishScope = in.readInt();
            fbzId = in.readString();
            state = in.readInt();
            // createDate is the second long in the stream, read at the same position where the
            // writer put it.
            createDate = in.readLong();
            isNeedInvoice = in.readInt();
            finishWeight = in.readDouble();
            confirmCyzCnt = in.readInt();
            bidCyzCnt = in.readInt();
            reqType = in.readInt();
            insurance = in.readInt();
            guarantee = in.readDouble();
            isDangerousGoods = in.readInt();
            receipteType = in.readInt();
            // Read last, matching the final writeString in writeToParcel.
            goodsRealName = in.readString();
        }

        /**
         * Looked up by name when the outer constructor calls readParcelable with ReqBean's class
         * loader, so it must stay public static final and be named CREATOR.
         */
        public static final Creator<ReqBean> CREATOR = new Creator<ReqBean>() {
            @Override
            public ReqBean createFromParcel(Parcel in) {
                return new ReqBean(in);
            }

            @Override
            public ReqBean[] newArray(int size) {
                return new ReqBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        /**
         * Returns the long value, which a caller has to format itself, unlike the String
         * createDate of the outer class.
         */
        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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

        /**
         * Object-typed and never parceled. The coordinate value that survives parceling comes from
         * getStartLat.
         */
        public Object getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(Object startLatitude) {
            this.startLatitude = startLatitude;
        }

        /**
         * Returns the double that the parcel carries before startLat.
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

        public void setStartLat(double startLat) {
            this.startLat = startLat;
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

        public Object getArriveLatitude() {
            return arriveLatitude;
        }

        public void setArriveLatitude(Object arriveLatitude) {
            this.arriveLatitude = arriveLatitude;
        }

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

        /**
         * Returns the long deliverTime. The outer class exposes a String with the same name.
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

        public Object getArriveCode() {
            return arriveCode;
        }

        public void setArriveCode(Object arriveCode) {
            this.arriveCode = arriveCode;
        }

        /**
         * An Object here, while the outer class's getDist returns a double. This one is null after
         * parceling.
         */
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

        public void setReqType(int reqType) {
            this.reqType = reqType;
        }
        /**
         * Any reqType other than 0 gets the second label, including unexpected codes such as 2 or
         * −1. Only 0 gets the first label.
         */
        public String getReqTypeStr(){
            return reqType==0?"吨":"方";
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

        /**
         * Returns Object here, while the outer class's getSettleType returns an int. The two are
         * not kept in step.
         */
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

        public Object getPercent() {
            return percent;
        }

        public void setPercent(Object percent) {
            this.percent = percent;
        }

        /**
         * An int flag that does survive parceling, as one of the last three values in the stream.
         */
        public int getIsDangerousGoods() {
            return isDangerousGoods;
        }

        public void setIsDangerousGoods(int isDangerousGoods) {
            this.isDangerousGoods = isDangerousGoods;
        }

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

        /**
         * Returns 0 because the bean writes no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is not needed here because every written field is a primitive or a
         * String, with no nested Parcelable.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            parcel.writeString(startAddress);
            parcel.writeString(startProvince);
            parcel.writeString(startDistrict);
            parcel.writeString(startAddressDetail);
            // Longitude is written before latitude. The constructor reads the two in the same
            // order.
            parcel.writeDouble(startLon);
            parcel.writeDouble(startLat);
            parcel.writeString(arriveAddress);
            parcel.writeString(arriveProvince);
            parcel.writeString(arriveDistrict);
            parcel.writeDouble(arriveLon);
            parcel.writeDouble(arriveLat);
            // deliverTime and createDate are the only two longs. Their writeLong calls must match
            // readLong at the same positions.
            parcel.writeLong(deliverTime);
            parcel.writeString(deliverPhone);
            parcel.writeString(arrivePhone);
            parcel.writeString(goodsName);
            parcel.writeDouble(weight);
            parcel.writeString(carType);
            parcel.writeDouble(carLength);
            parcel.writeDouble(price);
            parcel.writeInt(priceType);
            parcel.writeInt(publishScope);
            parcel.writeString(fbzId);
            parcel.writeInt(state);
            parcel.writeLong(createDate);
            parcel.writeInt(isNeedInvoice);
            parcel.writeDouble(finishWeight);
            parcel.writeInt(confirmCyzCnt);
            parcel.writeInt(bidCyzCnt);
            parcel.writeInt(reqType);
            parcel.writeInt(insurance);
            parcel.writeDouble(guarantee);
            parcel.writeInt(isDangerousGoods);
            parcel.writeInt(receipteType);
            // The final write. The outer stream continues right after this, with the outer
            // record's dist.
            parcel.writeString(goodsRealName);
        }
    }
}
