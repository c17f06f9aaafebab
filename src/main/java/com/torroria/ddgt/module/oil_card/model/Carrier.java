/*
 * Holds a parsed server response: a state code, message and red-packet fields, a driver and
 * vehicle profile nested under cyzInfo, and two oil card records. Gson fills each annotated field
 * from its @SerializedName key. The outer checks read down that tree: isMasterDriver looks at
 * cyzInfo and then its nested cyz, and isCollaborativeDriver adds passengerType on top of that
 * result. checkMustUploadTransportPicture tests only the type code. OilStatusBean and OilInfoBean
 * turn string status codes into booleans and display text, and fall back to fixed placeholder
 * strings when a number is missing. Only setters write fields, so every derived result depends on
 * what was last parsed or set.
 */
package com.torroria.ddgt.module.oil_card.model;

import com.google.gson.annotations.SerializedName;

/**
 * 1	已认证身份信息
 * 2	已认证车辆
 * 3	已认证身份信息和车辆
 */
public class Carrier {
    //未认证
    public static final int STATE_NOT_AUTH_1 = 0;
    /**
     * Two codes, 0 and 1, share the not-authenticated meaning, so a test for that case has to
     * accept both. A String field such as state must be converted before it is compared with these
     * int codes, and that conversion needs a guard for null or non-numeric text.
     */
    public static final int STATE_NOT_AUTH_2 = 1;
    //已提交，待审核
    public static final int STATE_WAIT_AUTH = 2;
    //已认证
    public static final int STATE_HAS_AUTH = 3;
    //认证不通过
    public static final int STATE_AUTH_NOT_PASS = 4;

    /**
     * isMasterDriver compares masterDriver values with this code. Any value other than 1,
     * including a key missing from the JSON, counts as not master.
     */
    public static final int DRIVER_TYPE_MAIN = 1;//主驾
    /**
     * This code equals the int default, so a masterDriver missing from the JSON reads the same as
     * an explicit co-driver value.
     */
    public static final int DRIVER_TYPE_OTHER = 0;//协驾

    /**
     * 判断是否为主驾
     */
    public boolean isMasterDriver() {
        // A null cyzInfo reads as not master. When the
        // nested cyz is null, the flag on cyzInfo itself is used instead. A missing masterDriver
        // key deserializes to 0, so that case reads as co-driver.
        if (getCyzInfo() == null) {
            return false;
        }
        if (getCyzInfo().getCyz() == null) {
            return getCyzInfo().getMasterDriver() == DRIVER_TYPE_MAIN;
        }
        // When both levels are present, the nested cyz flag decides even if cyzInfo's own
        // masterDriver differs. For example, cyzInfo 1 with cyz 0 gives false.
        return getCyzInfo().getCyz().getMasterDriver() == DRIVER_TYPE_MAIN;
    }

    /**
     * 协驾
     *
     * @return 条件："1".equals(getCyzInfo().getCyz().getPassengerType()) || getCyzInfo().getCyz().getPassengerType() == null
     */
    public boolean isCollaborativeDriver() {
        // Only a non-master with a nested cyz can be a co-driver. isMasterDriver is evaluated
        // first and returns false for a null cyzInfo, so the null check below then applies.
        if (!isMasterDriver() && getCyzInfo() != null && getCyzInfo().getCyz() != null) {
            // Example: cyz masterDriver 0 with passengerType "1" or absent gives true, while "0"
            // or "2" gives false. A master whose passengerType is "1" still gets false, because
            // the master test runs first and short-circuits.
            return "1".equals(getCyzInfo().getCyz().getPassengerType()) || getCyzInfo().getCyz().getPassengerType() == null;
        }
        // Reached for a master, for a null cyzInfo, or for a cyzInfo with no nested cyz. The
        // cyzInfo-level masterDriver on its own therefore never makes someone a co-driver here.
        return false;
    }

    /**
     * 运输证件照必需上传(示例2方式上传)
     */
    public boolean checkMustUploadTransportPicture() {
        // True only for type "2". The combined code "3" and a null type both give false, and
        // because equals is called on the constant, a null type does not throw.
        return INFO_TYPE_CAR.equals(type);
    }

    /**
     * Codes for the type field. They are matched with String.equals, so text such as "02" or " 2"
     * would not match.
     */
    public static final String INFO_TYPE_PERSON = "1";
    public static final String INFO_TYPE_CAR = "2";
    public static final String INFO_TYPE_PERSON_CAR = "3";

    /**
     * {"context":"满5000L有礼，预计可得红包19.50元","message":"已认证身份信息和车辆","redPacketState":1,"walletState":1,"state":"3"}
     */
    @SerializedName("message")
    private String message;
    /**
     * Kept as text. The sample in the comment above carries it as the string "3".
     */
    @SerializedName("state")
    private String state;//认证信息状态
    /**
     * Stays null when the response leaves it out, so callers must check it before display.
     */
    @SerializedName("invCode")
    private String invCode;//邀请码，已认证车辆用户才返回
    /**
     * Root of the driver data read by isMasterDriver and isCollaborativeDriver. It is null
     * whenever the response has no cyzInfo object, and both checks then return false.
     */
    @SerializedName("cyzInfo")
    private CyzInfoBean cyzInfo;
    /**
     * Oil card details. OilInfoBean's methods turn its oilState and oilType into flags and labels.
     */
    @SerializedName("oilInfo")
    private OilInfoBean oilInfo;
    /**
     * Kept as a String even though its values are digits, so compare it with "0" or "1" rather
     * than with ints.
     */
    @SerializedName("walletState")
    private String walletState;//开户状态 0-未开户,1-已开户
    /**
     * The JSON key is context, not redPacketContext. Renaming the Java field leaves parsing
     * unchanged, but editing the annotation value changes which key is read.
     */
    @SerializedName("context")
    private String redPacketContext;//红包文案
    /**
     * This is a primitive int, so a missing key leaves 0, which falls in the not-yet-received
     * vehicle packet case of the comment's own code list.
     */
    @SerializedName("redPacketState")
    private int redPacketState;//红包领取状态(-1:已完成领取,0:未领取车辆红包,1:未领取加油卡红包)
    /**
     * "oil_status":{"oil_number":"1575176129511","order_type":"2"}
     * order_type : 1开卡完成; 2已发货;3拒绝开卡;4绑定失败;5绑定成功
     */
    private OilStatusBean oil_status;

    /**
     * 购卡结果
     */
    public static class OilStatusBean {
        /**
         * Card number text. getOilNumberDes returns it unchanged once the order code shows a card.
         */
        private String oil_number;
        /**
         * Status code held as a String. Every check compares with "x".equals, so a null code
         * simply reads as false.
         */
        private String order_type;

        /**
         * True for codes "2" through "5". A code of "1", null or any other text gives false; for
         * example "4" gives true and "1" gives false.
         */
        public boolean checkHasOilCard() {
            if (order_type != null) {
                return "2".equals(order_type)
                        || "3".equals(order_type)
                        || "4".equals(order_type)
                        || "5".equals(order_type);
            } else {
                return false;
            }

        }

        /**
         * 状态=2：已发货。
         */
        public boolean checkHasSendOilCard() {
            // Narrower than checkHasOilCard because only "2" qualifies. A true result here implies
            // checkHasOilCard is true, but not the other way round.
            if (order_type != null) {
                return "2".equals(order_type);
            } else {
                return false;
            }
        }

        public String getOil_number() {
            return oil_number;
        }

        /**
         * Three outcomes. A null, "1" or unrecognized code gives the not-purchased label. Code "2"
         * gives the number, or the issuing placeholder when the number is null. Codes "3" to "5"
         * return oil_number directly, which is null if the server sent none.
         */
        public String getOilNumberDes() {
            if (checkHasOilCard()) {
                //已购卡
                if (checkHasSendOilCard()) {
                    // This null check ensures that code "2" never yields null from this method.
                    if (oil_number != null) {
                        return oil_number;
                    }
                    return "发卡中...";
                } else {
                    // Codes "3", "4" and "5" end up here with no null fallback.
                    return oil_number;
                }
            } else {
                return "未购卡";
            }
        }

        public void setOil_number(String oil_number) {
            this.oil_number = oil_number;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }
    }

    /**
     * Prints eight top-level fields; oil_status and type are left out. Nested beans print through
     * their own toString, which among the nested classes shown only OilInfoBean overrides.
     */
    @Override
    public String toString() {
        return "Carrier{" +
                "message='" + message + '\'' +
                ", state='" + state + '\'' +
                ", invCode='" + invCode + '\'' +
                ", oilInfo=" + oilInfo +
                ", cyzInfo=" + cyzInfo +
                ", walletState='" + walletState + '\'' +
                ", redPacketContext='" + redPacketContext + '\'' +
                ", redPacketState=" + redPacketState +
                '}';
    }

    public String getRedPacketContext() {
        return redPacketContext;
    }

    public void setRedPacketContext(String redPacketContext) {
        this.redPacketContext = redPacketContext;
    }

    public int getRedPacketState() {
        return redPacketState;
    }

    public void setRedPacketState(int redPacketState) {
        this.redPacketState = redPacketState;
    }

    public String getWalletState() {
        return walletState;
    }

    public void setWalletState(String walletState) {
        this.walletState = walletState;
    }

    public String getMessage() {
        return message;
    }

    public String getInvCode() {
        return invCode;
    }

    public void setInvCode(String invCode) {
        this.invCode = invCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the field itself, with no copy, so changes made through the returned bean show up in
     * later isMasterDriver and isCollaborativeDriver calls.
     */
    public CyzInfoBean getCyzInfo() {
        return cyzInfo;
    }

    /**
     * Replacing cyzInfo changes both driver checks on their next call, since neither caches a
     * result.
     */
    public void setCyzInfo(CyzInfoBean cyzInfo) {
        this.cyzInfo = cyzInfo;
    }

    public OilInfoBean getOilInfo() {
        return oilInfo;
    }

    public void setOilInfo(OilInfoBean oilInfo) {
        this.oilInfo = oilInfo;
    }

    /**
     * Returns null when the response had no oil_status object, so callers must check before
     * calling checkHasOilCard or getOilNumberDes.
     */
    public OilStatusBean getOil_status() {
        return oil_status;
    }

    public void setOil_status(OilStatusBean oil_status) {
        this.oil_status = oil_status;
    }

    /**
     * 车辆信息种类：1.个人信息 2.名下车辆信息 3.个人信息和名下车辆信息
     */
    private String type;

    /**
     * checkMustUploadTransportPicture reads the type field directly, so setting it to "2" makes
     * that check return true.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Driver and vehicle profile nested under cyzInfo. Besides its own masterDriver flag it may
     * hold a nested cyz with another flag, and isMasterDriver prefers the nested one.
     */
    public static class CyzInfoBean {

        @SerializedName("cyzId")
        private String cyzId;
        @SerializedName("name")
        private String name;
        @SerializedName("tel")
        private String tel;
        @SerializedName("address")
        private String address;
        @SerializedName("car")
        private CarBean car;
        @SerializedName("idCard")
        private String idCard;
        @SerializedName("dealer_id")
        private String dealerId;
        /**
         * Declared as Object, so Gson keeps whatever JSON shape arrives: text as String, numbers
         * as Double, objects as Map and arrays as List.
         */
        @SerializedName("types")
        private Object types;//class（司机，业务员）
        @SerializedName("accountId")
        private String accountId;
        @SerializedName("accountName")
        private String accountName;
        @SerializedName("bankName")
        private String bankName;
        @SerializedName("idImg")
        private String idImg;
        @SerializedName("driverLicenseImg")
        private String driverLicenseImg;
        @SerializedName("latitude")
        private String latitude;
        /**
         * This and the other primitive counters and flags default to 0 when the key is missing, so
         * 0 cannot tell a missing value from a real zero.
         */
        @SerializedName("isFollow")
        private int isFollow;
        @SerializedName("commentNum")
        private int commentNum;
        @SerializedName("goodNum")
        private int goodNum;
        @SerializedName("justsoNum")
        private int justsoNum;
        @SerializedName("commNum")
        private int commNum;
        @SerializedName("commentName")
        private String commentName;
        @SerializedName("commentContent")
        private String commentContent;
        @SerializedName("commentStart")
        private String commentStart;
        @SerializedName("commentArrive")
        private String commentArrive;
        @SerializedName("commentGoodsName")
        private String commentGoodsName;
        @SerializedName("commentWeight")
        private int commentWeight;
        @SerializedName("tradeNum")
        private int tradeNum;
        @SerializedName("curLatitude")
        private Object curLatitude;
        @SerializedName("curLocation")
        private Object curLocation;
        @SerializedName("line")
        private LineBean line;
        @SerializedName("state")
        private int state;
        @SerializedName("stateShow")
        private String stateShow;
        @SerializedName("cyzScore")
        private int cyzScore;
        @SerializedName("unbind")
        private int unbind;
        /**
         * Fallback master flag. isMasterDriver reads it only when the nested cyz is null.
         */
        @SerializedName("masterDriver")
        private int masterDriver;
        /**
         * Nested record whose masterDriver and passengerType decide both driver checks whenever it
         * is present.
         */
        @SerializedName("cyz")
        private CyzBean cyz;
        @SerializedName("carSideImg")
        private String carSideImg;
        @SerializedName("carLicenseImg")
        private String carLicenseImg;
        @SerializedName("carFrontImg")
        private String carFrontImg;
        @SerializedName("idImgBackside")
        private String idImgBackside;
        /**
         * The field name is the opposite of its JSON key, complete. Parsing follows the
         * annotation, so the getter name and the JSON key differ.
         */
        @SerializedName("complete")
        private String incomplete;//(incompleteInformationDocument:1完善信息;2重新上传三证;3重新上传行驶证;4完善信息已停用账户)
        @SerializedName("permitNumberImg")
        private String permitNumberImg;
        /**
         * A missing size arrives as 0.0f. The value keeps whatever unit the server sends, because
         * nothing in this class converts it.
         */
        @SerializedName("vlength")//车长
        private float vlength;
        @SerializedName("vwidth")//车宽
        private float vwidth;
        @SerializedName("vheight")//车高
        private float vheight;
        @SerializedName("carType")
        private String carType;//车辆类型
        @SerializedName("carLoad")
        private float carLoad;//载重
        @SerializedName("license")
        private String license;//车牌号
        /**
         * Typed Object like types, so its runtime class depends on the JSON shape that arrives.
         */
        @SerializedName("carOwner")
        private Object carOwner;//车主
        @SerializedName("carLicense")
        private String carLicense;
        private String photoUrl;

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public float getVlength() {
            return vlength;
        }

        public void setVlength(float vlength) {
            this.vlength = vlength;
        }

        public float getVwidth() {
            return vwidth;
        }

        public void setVwidth(float vwidth) {
            this.vwidth = vwidth;
        }

        public float getVheight() {
            return vheight;
        }

        public void setVheight(float vheight) {
            this.vheight = vheight;
        }

        public float getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(float carLoad) {
            this.carLoad = carLoad;
        }

        public String getCarLicenseImg() {
            return carLicenseImg;
        }

        public void setCarLicenseImg(String carLicenseImg) {
            this.carLicenseImg = carLicenseImg;
        }

        public String getPermitNumberImg() {
            return permitNumberImg;
        }

        public void setPermitNumberImg(String permitNumberImg) {
            this.permitNumberImg = permitNumberImg;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getIncomplete() {
            return incomplete;
        }

        public void setIncomplete(String incomplete) {
            this.incomplete = incomplete;
        }

        public int getUnbind() {
            return unbind;
        }

        public void setUnbind(int unbind) {
            this.unbind = unbind;
        }

        /**
         * isMasterDriver reads this only on its fallback path, when getCyz returns null.
         */
        public int getMasterDriver() {
            return masterDriver;
        }

        public void setMasterDriver(int masterDriver) {
            this.masterDriver = masterDriver;
        }

        public CyzBean getCyz() {
            return cyz;
        }

        public void setCyz(CyzBean cyz) {
            this.cyz = cyz;
        }

        public CarBean getCar() {
            return car;
        }

        public void setCar(CarBean car) {
            this.car = car;
        }

        /**
         * Returns float while the field and setter use int. The int widens, so a stored score of
         * 87 comes back as 87.0f.
         */
        public float getCyzScore() {
            return cyzScore;
        }

        public void setCyzScore(int cyzScore) {
            this.cyzScore = cyzScore;
        }

        public LineBean getLine() {
            return line;
        }

        public void setLine(LineBean line) {
            this.line = line;
        }

        public int getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(int tradeNum) {
            this.tradeNum = tradeNum;
        }

        public Object getCurLocation() {
            return curLocation;
        }

        public void setCurLocation(Object curLocation) {
            this.curLocation = curLocation;
        }

        public Object getCurLatitude() {
            return curLatitude;
        }

        public void setCurLatitude(Object curLatitude) {
            this.curLatitude = curLatitude;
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

        public int getCommentWeight() {
            return commentWeight;
        }

        public void setCommentWeight(int commentWeight) {
            this.commentWeight = commentWeight;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public Object getTypes() {
            return types;
        }

        public void setTypes(Object types) {
            this.types = types;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStateShow() {
            return stateShow;
        }

        public void setStateShow(String stateShow) {
            this.stateShow = stateShow;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }
        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getIdImg() {
            return idImg;
        }

        public void setIdImg(String idImg) {
            this.idImg = idImg;
        }


        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getDriverLicenseImg() {
            return driverLicenseImg;
        }

        public void setDriverLicenseImg(String driverLicenseImg) {
            this.driverLicenseImg = driverLicenseImg;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public Object getCarOwner() {
            return carOwner;
        }

        public void setCarOwner(Object carOwner) {
            this.carOwner = carOwner;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public String getCarSideImg() {
            return carSideImg;
        }

        public void setCarSideImg(String carSideImg) {
            this.carSideImg = carSideImg;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getCarFrontImg() {
            return carFrontImg;
        }

        public void setCarFrontImg(String carFrontImg) {
            this.carFrontImg = carFrontImg;
        }

        public String getIdImgBackside() {
            return idImgBackside;
        }

        public void setIdImgBackside(String idImgBackside) {
            this.idImgBackside = idImgBackside;
        }

        /**
         * Route record holding origin and destination text. Every other member is typed Object,
         * matching the sample above, where they were all null.
         */
        public static class LineBean {
            /**
             * id : null
             * startAddress : 四会市
             * arriveAddress : 广州市
             * startdistrict : null
             * arrivedistrict : null
             * cyzId : null
             * isFirst : null
             */
            @SerializedName("id")
            private Object id;
            @SerializedName("startAddress")
            private String startAddress;
            @SerializedName("arriveAddress")
            private String arriveAddress;
            @SerializedName("startdistrict")
            private Object startdistrict;
            @SerializedName("arrivedistrict")
            private Object arrivedistrict;
            @SerializedName("cyzId")
            private Object cyzId;
            @SerializedName("isFirst")
            private Object isFirst;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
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

            public Object getStartdistrict() {
                return startdistrict;
            }

            public void setStartdistrict(Object startdistrict) {
                this.startdistrict = startdistrict;
            }

            public Object getArrivedistrict() {
                return arrivedistrict;
            }

            public void setArrivedistrict(Object arrivedistrict) {
                this.arrivedistrict = arrivedistrict;
            }

            public Object getCyzId() {
                return cyzId;
            }

            public void setCyzId(Object cyzId) {
                this.cyzId = cyzId;
            }

            public Object getIsFirst() {
                return isFirst;
            }

            public void setIsFirst(Object isFirst) {
                this.isFirst = isFirst;
            }
        }

        /**
         * Vehicle record nested under cyzInfo. Several of its fields repeat CyzInfoBean's own
         * vehicle fields (license, carType, sizes, images) but are parsed separately, so the two
         * copies can hold different values.
         */
        public static class CarBean {

            @SerializedName("id")
            private String id;
            @SerializedName("carState")
            private int carState;
            /**
             * Holds updateTime as a long, and a missing key leaves 0L.
             */
            @SerializedName("updateTime")
            private long updateTime;
            @SerializedName("carOwner")
            private Object carOwner;
            @SerializedName("license")
            private String license;
            /**
             * Typed Object here but String in CyzInfoBean, so code that reads both must handle a
             * value that is not a String.
             */
            @SerializedName("carLicense")
            private Object carLicense;
            @SerializedName("carType")
            private String carType;
            @SerializedName("carLoad")
            private float carLoad;
            @SerializedName("vlength")
            private float vlength;
            @SerializedName("vwidth")
            private float vwidth;
            @SerializedName("vheight")
            private float vheight;
            @SerializedName("carLicenseImg")
            private String carLicenseImg;
            @SerializedName("carFrontImg")
            private String carFrontImg;
            @SerializedName("carSideImg")
            private String carSideImg;

            /**
             * These two fields are not annotated, so under Gson's default naming the JSON keys
             * must match the names carColorType and carBackLicenseImg exactly.
             */
            private String carColorType;
            private String carBackLicenseImg;
            @SerializedName("permitNumberImg")
            private String permitNumberImg;
            public String getPermitNumberImg() {
                return permitNumberImg;
            }

            public void setPermitNumberImg(String permitNumberImg) {
                this.permitNumberImg = permitNumberImg;
            }
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getCarState() {
                return carState;
            }

            public void setCarState(int carState) {
                this.carState = carState;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public Object getCarOwner() {
                return carOwner;
            }

            public void setCarOwner(Object carOwner) {
                this.carOwner = carOwner;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public Object getCarLicense() {
                return carLicense;
            }

            public void setCarLicense(Object carLicense) {
                this.carLicense = carLicense;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public float getCarLoad() {
                return carLoad;
            }

            public void setCarLoad(float carLoad) {
                this.carLoad = carLoad;
            }

            public float getVlength() {
                return vlength;
            }

            public void setVlength(float vlength) {
                this.vlength = vlength;
            }

            public float getVwidth() {
                return vwidth;
            }

            public void setVwidth(float vwidth) {
                this.vwidth = vwidth;
            }

            public float getVheight() {
                return vheight;
            }

            public void setVheight(float vheight) {
                this.vheight = vheight;
            }

            public String getCarLicenseImg() {
                return carLicenseImg;
            }

            public void setCarLicenseImg(String carLicenseImg) {
                this.carLicenseImg = carLicenseImg;
            }

            public String getCarFrontImg() {
                return carFrontImg;
            }

            public void setCarFrontImg(String carFrontImg) {
                this.carFrontImg = carFrontImg;
            }

            public String getCarSideImg() {
                return carSideImg;
            }

            public void setCarSideImg(String carSideImg) {
                this.carSideImg = carSideImg;
            }

            public String getCarColorType() {
                return carColorType;
            }

            public void setCarColorType(String carColorType) {
                this.carColorType = carColorType;
            }

            public String getCarBackLicenseImg() {
                return carBackLicenseImg;
            }

            public void setCarBackLicenseImg(String carBackLicenseImg) {
                this.carBackLicenseImg = carBackLicenseImg;
            }
        }

        /**
         * Inner record reached through cyzInfo.cyz. Its masterDriver and passengerType are what
         * Carrier's driver checks read first.
         */
        public static class CyzBean {

            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            @SerializedName("tel")
            private String tel;
            @SerializedName("address")
            private String address;
            @SerializedName("latitude")
            private String latitude;
            /**
             * lon and lat are primitives, so a missing coordinate becomes 0.0 rather than null,
             * and a check for absence cannot test for null.
             */
            @SerializedName("lon")
            private double lon;
            @SerializedName("lat")
            private double lat;
            /**
             * Not annotated, so the JSON key must be registerAddress exactly under Gson's default
             * naming.
             */
            private String registerAddress;
            @SerializedName("state")
            private int state;
            @SerializedName("applyBind")
            private int applyBind;
            /**
             * Whenever cyz exists, this flag alone decides isMasterDriver through a comparison
             * with DRIVER_TYPE_MAIN.
             */
            @SerializedName("masterDriver")
            private int masterDriver;//1,主驾;0,协驾
            @SerializedName("registerTime")
            private long registerTime;
            @SerializedName("loginTime")
            private long loginTime;
            @SerializedName("onlineTime")
            private Object onlineTime;
            @SerializedName("sendTime")
            private long sendTime;
            @SerializedName("checkTime")
            private Object checkTime;
            @SerializedName("checkAdminId")
            private Object checkAdminId;
            @SerializedName("refuseMessage")
            private Object refuseMessage;
            @SerializedName("bankAccount")
            private String bankAccount;
            @SerializedName("bankName")
            private String bankName;
            @SerializedName("accountId")
            private String accountId;
            @SerializedName("accountName")
            private String accountName;
            @SerializedName("validateCode")
            private Object validateCode;
            @SerializedName("outDate")
            private Object outDate;
            @SerializedName("password")
            private String password;
            @SerializedName("salt")
            private String salt;
            @SerializedName("score")
            private Object score;
            @SerializedName("runningState")
            private int runningState;//定位状态
            @SerializedName("driverLicenseImg")
            private String driverLicenseImg;
            @SerializedName("idImg")
            private String idImg;
            @SerializedName("idImgBackside")
            private String idImgBackside;
            @SerializedName("dealer_id")
            private String dealerId;//业务员id
            public String getDealerId() {
                return dealerId;
            }

            public void setDealerId(String dealerId) {
                this.dealerId = dealerId;
            }
            @SerializedName("openId")
            private Object openId;
            @SerializedName("types")
            private int types;
            /**
             * These three fields are boxed Integer, unlike the primitive counters, so a missing
             * key stays null. Unboxing one into an int without a check throws
             * NullPointerException.
             */
            @SerializedName("idIsDisting")
            private Integer idIsDisting;//身份证（填写了承运证信息才返回）
            @SerializedName("driverLicenseIsDisting")
            private Integer driverLicenseIsDisting;//驾驶证（填写了承运证信息才返回）
            @SerializedName("carLicenseIsDisting")
            private Integer carLicenseIsDisting;//行驶证（填写了承运证信息才返回）
            @SerializedName("carId")
            private String carId;
            @SerializedName("idCard")
            private String idCard;
            /**
             * isCollaborativeDriver accepts "1" or null here; "0" and "2" make it return false.
             */
            @SerializedName("passengerType")
            private String passengerType;//(1:协驾；0、2：主驾)
            private String photoUrl;
            /**
             * Typed Object, so it holds a String, Double, Map or List depending on the JSON shape.
             */
            @SerializedName("drivingLicence")
            private Object drivingLicence;

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCarId() {
                return carId;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public Object getDrivingLicence() {
                return drivingLicence;
            }

            public void setDrivingLicence(Object drivingLicence) {
                this.drivingLicence = drivingLicence;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public double getLon() {
                return lon;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getApplyBind() {
                return applyBind;
            }

            public void setApplyBind(int applyBind) {
                this.applyBind = applyBind;
            }

            public int getMasterDriver() {
                return masterDriver;
            }

            public void setMasterDriver(int masterDriver) {
                this.masterDriver = masterDriver;
            }

            public long getRegisterTime() {
                return registerTime;
            }

            public void setRegisterTime(long registerTime) {
                this.registerTime = registerTime;
            }

            public long getLoginTime() {
                return loginTime;
            }

            public void setLoginTime(long loginTime) {
                this.loginTime = loginTime;
            }

            public Object getOnlineTime() {
                return onlineTime;
            }

            public void setOnlineTime(Object onlineTime) {
                this.onlineTime = onlineTime;
            }

            public long getSendTime() {
                return sendTime;
            }

            public void setSendTime(long sendTime) {
                this.sendTime = sendTime;
            }

            public Object getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(Object checkTime) {
                this.checkTime = checkTime;
            }

            public Object getCheckAdminId() {
                return checkAdminId;
            }

            public void setCheckAdminId(Object checkAdminId) {
                this.checkAdminId = checkAdminId;
            }

            public Object getRefuseMessage() {
                return refuseMessage;
            }

            public void setRefuseMessage(Object refuseMessage) {
                this.refuseMessage = refuseMessage;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public void setBankAccount(String bankAccount) {
                this.bankAccount = bankAccount;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public Object getValidateCode() {
                return validateCode;
            }

            public void setValidateCode(Object validateCode) {
                this.validateCode = validateCode;
            }

            public Object getOutDate() {
                return outDate;
            }

            public void setOutDate(Object outDate) {
                this.outDate = outDate;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getSalt() {
                return salt;
            }

            public void setSalt(String salt) {
                this.salt = salt;
            }

            public Object getScore() {
                return score;
            }

            public void setScore(Object score) {
                this.score = score;
            }

            public int getRunningState() {
                return runningState;
            }

            public void setRunningState(int runningState) {
                this.runningState = runningState;
            }

            public String getDriverLicenseImg() {
                return driverLicenseImg;
            }

            public void setDriverLicenseImg(String driverLicenseImg) {
                this.driverLicenseImg = driverLicenseImg;
            }

            public String getIdImg() {
                return idImg;
            }

            public void setIdImg(String idImg) {
                this.idImg = idImg;
            }

            public String getIdImgBackside() {
                return idImgBackside;
            }

            public void setIdImgBackside(String idImgBackside) {
                this.idImgBackside = idImgBackside;
            }

            public Object getOpenId() {
                return openId;
            }

            public void setOpenId(Object openId) {
                this.openId = openId;
            }

            public int getTypes() {
                return types;
            }

            public void setTypes(int types) {
                this.types = types;
            }

            /**
             * Returns the boxed value. Comparing it with an int through == unboxes it and throws
             * on null.
             */
            public Integer getIdIsDisting() {
                return idIsDisting;
            }

            public void setIdIsDisting(Integer idIsDisting) {
                this.idIsDisting = idIsDisting;
            }

            public Integer getDriverLicenseIsDisting() {
                return driverLicenseIsDisting;
            }

            public void setDriverLicenseIsDisting(Integer driverLicenseIsDisting) {
                this.driverLicenseIsDisting = driverLicenseIsDisting;
            }

            public Integer getCarLicenseIsDisting() {
                return carLicenseIsDisting;
            }

            public void setCarLicenseIsDisting(Integer carLicenseIsDisting) {
                this.carLicenseIsDisting = carLicenseIsDisting;
            }

            public String getPassengerType() {
                return passengerType;
            }

            public void setPassengerType(String passengerType) {
                this.passengerType = passengerType;
            }

            public String getRegisterAddress() {
                return registerAddress;
            }

            public void setRegisterAddress(String registerAddress) {
                this.registerAddress = registerAddress;
            }
        }
    }

    public static class OilInfoBean {
        /**
         * oilLogImg	String	加油卡卡图片地址
         * oilState	String	1.已激活；2.已绑定
         */

        private int id;
        private String referrerId;
        private String referrerNum;
        private String oilId;
        private String oilType;
        /**
         * Raw discount value. getDiscountReal scales it by ten for display.
         */
        private double discount;
        private String createTime;
        private String updateTime;
        private String inCode;
        private String referrerTel;
        private String oilLogImg;
        /**
         * Read by the three state checks below. "1", "2" and "0" (or null) each select exactly one
         * of them.
         */
        private String oilState;

        /**
         * 状态=2：已绑定。
         */
        public boolean checkHasBindOilCard() {
            // True only for "2". A null state gives false.
            return "2".equals(oilState);
        }

        /**
         * True only for "1". getOilIdDes uses it to show the issuing placeholder.
         */
        public boolean checkHasSendOilCard() {
            return "1".equals(oilState);
        }


        /**
         * @return true 情况：状态=0（为空时按0处理），退单或无加油卡
         */
        public boolean checkHasNotBindAndNotSendOilCard() {
            // Null is mapped to "0" first, so a missing state counts here. Any other text, such as
            // "3", makes all three state checks return false.
            return "0".equals(oilState == null ? "0" : oilState);
        }

        /**
         * Starts from the first label and keeps it for a null or unrecognized oilType, because the
         * switch has no default branch. The null check matters because switching on a null String
         * throws NullPointerException.
         */
        public String getOilTypeDes() {
            String oilTypeDes = "中石油";
            if (oilType != null) {
                switch (oilType) {
                    case "中石油":
                        oilTypeDes = "中石油";
                        break;
                    case "中石化":
                        oilTypeDes = "中石化";
                        break;
                }
            } else {
                oilTypeDes = "中石油";
            }
            return oilTypeDes;
        }

        /**
         * Maps the same two oilType strings as getOilTypeDes to Latin-letter codes, with the same
         * fallback, so the two methods must be changed together.
         */
        public String getOilDes() {
            String oilTypeDes = "CNPC";
            if (oilType != null) {
                switch (oilType) {
                    case "中石油":
                        oilTypeDes = "CNPC";
                        break;
                    case "中石化":
                        oilTypeDes = "SINOPEC";
                        break;
                }
            } else {
                oilTypeDes = "CNPC";
            }
            return oilTypeDes;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReferrerId() {
            return referrerId;
        }

        public void setReferrerId(String referrerId) {
            this.referrerId = referrerId;
        }

        public String getReferrerNum() {
            return referrerNum;
        }

        public void setReferrerNum(String referrerNum) {
            this.referrerNum = referrerNum;
        }

        public String getOilId() {
            return oilId;
        }

        /**
         * State "1" hides the number behind the placeholder even when oilId is set. Every other
         * state returns oilId, which can be null.
         */
        public String getOilIdDes() {
            if (checkHasSendOilCard()) {
                return "发卡中...";
            }
            return oilId;
        }

        /**
         * Removes every comma from oilId; for example, "1234,5678" becomes "12345678". A null or
         * empty oilId gives the issuing placeholder. replaceAll takes a regex, and a comma has no
         * special meaning there.
         */
        public String getOilIdHide() {
            if (oilId != null && oilId.length() != 0) {
                if (oilId.contains(",")) {
                    return oilId.replaceAll(",", "");
                } else {
                    return oilId;
                }
            } else {
                return "发卡中...";
            }
        }

        public void setOilId(String oilId) {
            this.oilId = oilId;
        }

        public double getDiscount() {
            return discount;
        }

        /**
         * Multiplies by 10, so a stored 0.5 gives 5.0. Floating point can leave a tail on other
         * inputs, so format the result before display.
         */
        public double getDiscountReal() {
            return discount * 10.0;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getInCode() {
            return inCode;
        }

        public void setInCode(String inCode) {
            this.inCode = inCode;
        }

        public String getReferrerTel() {
            return referrerTel;
        }

        public void setReferrerTel(String referrerTel) {
            this.referrerTel = referrerTel;
        }

        public String getOilLogImg() {
            // Turns null into an empty string, so this getter's result is never null.
            if (oilLogImg == null) {
                return "";
            }
            return oilLogImg;
        }

        public void setOilLogImg(String oilLogImg) {
            this.oilLogImg = oilLogImg;
        }

        @Override
        public String toString() {
            // Prints the raw oilLogImg field, so a null shows as the text null rather than the
            // getter's empty string. oilState is not part of the output.
            return "OilInfoBean{" +
                    "id=" + id +
                    ", referrerId='" + referrerId + '\'' +
                    ", referrerNum='" + referrerNum + '\'' +
                    ", oilId='" + oilId + '\'' +
                    ", oilType='" + oilType + '\'' +
                    ", discount=" + discount +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", inCode='" + inCode + '\'' +
                    ", referrerTel='" + referrerTel + '\'' +
                    ", oilLogImg=" + oilLogImg +
                    '}';
        }
    }
}
