/*
 * Models a nested result as plain beans: a top-level String state and message, plus a CyzInfoBean
 * holding counters, one comment, a route LineBean, document and vehicle fields, and an inner
 * CyzBean with account-level fields. Every field is private and reached only through a getter and
 * a setter that store and return the reference unchanged, with no validation or defaults. The one
 * piece of logic is CyzInfoBean.getInsuranceMoney, which derives a fee from carLoad on each call.
 * Any field may be null or zero until a caller sets it, so readers must handle that.
 */
package com.torroria.ddgt.module.order.take_order;

import com.torroria.ddgt.util.MatcherUtil;
import com.lorvelin.util.StringUtil;

/**
 * Root of the bean tree. It holds only the status pair and one CyzInfoBean reference, with no
 * logic linking them, so code reading cyzInfo must handle null when the setter was never called.
 */
public class TakeOrderDriverInsuanceModel {

    /**
     * Status is a String at this level, while CyzInfoBean.state and CyzBean.state are int. Nothing
     * converts between the levels, so compare each one with its own type.
     */
    private String state;
    /**
     * Free text stored as given; it reads null until set.
     */
    private String message;
    /**
     * Sole path to the nested profile: getInsuranceMoney, the route and the inner CyzBean are all
     * reached through this reference.
     */
    private CyzInfoBean cyzInfo;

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
     * Returns the same instance that was set, so changes made through the returned bean are seen
     * by this model too.
     */
    public CyzInfoBean getCyzInfo() {
        return cyzInfo;
    }

    public void setCyzInfo(CyzInfoBean cyzInfo) {
        this.cyzInfo = cyzInfo;
    }

    /**
     * Static nested, so it can be built without an outer instance. It groups profile counters,
     * latest-comment fields, route, document and vehicle data, and owns the only derived value in
     * the document.
     */
    public static class CyzInfoBean {

        /**
         * Inner bean whose field names overlap this class's (tel, carLoad, license, idCard,
         * dealer_id, types and others). Nothing copies or syncs them, so the two copies can
         * differ, and getInsuranceMoney reads only this class's carLoad.
         */
        private CyzBean cyz;
        /**
         * A primitive double, so an unset score reads 0.0 and cannot be told apart from a real
         * zero.
         */
        private double cyzScore;
        /**
         * An int that defaults to 0; it is not derived from any other field.
         */
        private int tradeNum;
        /**
         * Object-typed like many fields here, so whatever value is set is kept as-is and callers
         * must check its runtime type before casting.
         */
        private Object curLocation;
        private Object curLatitude;
        /**
         * These counters are stored independently. The class never checks that goodNum and
         * justsoNum add up to commentNum or to any other total.
         */
        private int commentNum;
        private int goodNum;
        private int justsoNum;
        private int commNum;
        /**
         * Fields of a single comment, each an independent String with no link to the counters
         * above.
         */
        private String commentName;
        private String commentContent;
        private String commentStart;
        private String commentArrive;
        private String commentGoodsName;
        /**
         * A primitive that reads 0.0 when unset.
         */
        private double commentWeight;
        /**
         * A flag held as int rather than boolean; the shown code gives no meaning to particular
         * values.
         */
        private int isFollow;
        /**
         * Route bean; may be null until set.
         */
        private LineBean line;
        private String name;
        private String address;
        /**
         * A display String kept separately from the int state below; neither one is derived from
         * the other.
         */
        private String stateShow;
        private String license;
        private String idCard;
        private Object carOwner;
        private Object carLicense;
        private Object carType;
        private Object bankName;
        private Object accountName;
        /**
         * The three dimensions are Object-typed, so no numeric type or unit is enforced on them.
         */
        private Object vlength;
        private Object vwidth;
        private Object vheight;
        /**
         * Image fields are String here but Object in CyzBean, so values moved between the two may
         * need conversion.
         */
        private String driverLicenseImg;
        private String carLicenseImg;
        private String idImg;
        private String idImgBackside;
        private Object carFrontImg;
        private Object carSideImg;
        private Object dealer_id;
        private Object latitude;
        private String tel;
        /**
         * The only input to getInsuranceMoney. As an Object it can hold a number, a string or
         * null, and the fee method reads it only through its string form.
         */
        private Object carLoad;
        /**
         * An int status; it reads 0 when unset, which the bean does not distinguish from an
         * explicit 0.
         */
        private int state;
        private String cyzId;
        private int redPacketState;
        /**
         * Object here but int in CyzBean.types.
         */
        private Object types;
        private Object context;
        private Object accountId;

        public CyzBean getCyz() {
            return cyz;
        }

        public void setCyz(CyzBean cyz) {
            this.cyz = cyz;
        }

        public double getCyzScore() {
            return cyzScore;
        }

        public void setCyzScore(double cyzScore) {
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

        /**
         * Returns the raw Object; there is no conversion to CyzBean's int types.
         */
        public Object getTypes() {
            return types;
        }

        public void setTypes(Object types) {
            this.types = types;
        }

        public int getRedPacketState() {
            return redPacketState;
        }

        public void setRedPacketState(int redPacketState) {
            this.redPacketState = redPacketState;
        }

        public Object getContext() {
            return context;
        }

        public void setContext(Object context) {
            this.context = context;
        }

        public Object getAccountName() {
            return accountName;
        }

        public void setAccountName(Object accountName) {
            this.accountName = accountName;
        }

        public Object getBankName() {
            return bankName;
        }

        public void setBankName(Object bankName) {
            this.bankName = bankName;
        }

        /**
         * A String, unlike LineBean.cyzId, which is Object; the two are never compared or synced.
         */
        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public Object getDealer_id() {
            return dealer_id;
        }

        public void setDealer_id(Object dealer_id) {
            this.dealer_id = dealer_id;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public Object getCarType() {
            return carType;
        }

        public void setCarType(Object carType) {
            this.carType = carType;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        /**
         * Returns the stored value untouched. The fee is computed separately in getInsuranceMoney
         * and never cached here.
         */
        public Object getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(Object carLoad) {
            this.carLoad = carLoad;
        }

        /**
         * Insurance fee by car load: 5.0 above a load of 10, otherwise 3.0;
         * 0.0 when the load is empty or not a number.
         */
        public double getInsuranceMoney() {
            // String concatenation turns a null carLoad into the text "null", not an empty string,
            // so a null load passes this check and reaches the number check. Only a value whose
            // string form is empty stops here.
            if (StringUtil.isEmpty("" + carLoad)) return 0.0;
            // Guards the parse below, so only a string that MatcherUtil.isNumber accepts reaches
            // Double.parseDouble.
            if (!MatcherUtil.isNumber("" + carLoad)) return 0.0;

            // Parses the same string form that was checked, so a Double 12.0 is read from "12.0"
            // and an Integer 12 from "12". The result is boxed, then unboxed for the comparison.
            Double carLoadNum = Double.valueOf(Double.parseDouble("" + carLoad));

            // A strict comparison: a load of 12 gives 5.0, exactly 10 or 10.0 gives 3.0, and 10.5
            // gives 5.0.
            if (carLoadNum > 10) {
                return 5.0;
            }

            // Reached for every parsed load not above 10, including 0 or a negative value if the
            // number check lets it through.
            return 3.0;
        }

        public Object getCarOwner() {
            return carOwner;
        }

        public void setCarOwner(Object carOwner) {
            this.carOwner = carOwner;
        }

        public Object getVlength() {
            return vlength;
        }

        public void setVlength(Object vlength) {
            this.vlength = vlength;
        }

        public Object getVwidth() {
            return vwidth;
        }

        public void setVwidth(Object vwidth) {
            this.vwidth = vwidth;
        }

        public Object getVheight() {
            return vheight;
        }

        public void setVheight(Object vheight) {
            this.vheight = vheight;
        }

        public String getCarLicenseImg() {
            return carLicenseImg;
        }

        public void setCarLicenseImg(String carLicenseImg) {
            this.carLicenseImg = carLicenseImg;
        }

        public Object getCarFrontImg() {
            return carFrontImg;
        }

        public void setCarFrontImg(Object carFrontImg) {
            this.carFrontImg = carFrontImg;
        }

        public Object getCarSideImg() {
            return carSideImg;
        }

        public void setCarSideImg(Object carSideImg) {
            this.carSideImg = carSideImg;
        }

        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public Object getAccountId() {
            return accountId;
        }

        public void setAccountId(Object accountId) {
            this.accountId = accountId;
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

        public Object getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(Object carLicense) {
            this.carLicense = carLicense;
        }

        public String getStateShow() {
            return stateShow;
        }

        public void setStateShow(String stateShow) {
            this.stateShow = stateShow;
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

        /**
         * Route bean. Addresses are Strings, while id, districts, cyzId and isFirst are Object, so
         * callers must check their runtime types.
         */
        public static class LineBean {

            private Object id;
            private String startAddress;
            private String arriveAddress;
            private Object cyzId;
            private Object startdistrict;
            private Object arrivedistrict;
            /**
             * The shown code gives no meaning to particular values; it is stored and returned
             * unchanged.
             */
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
         * Account-level bean. Most fields overlap CyzInfoBean's by name but are Object here (for
         * example license, carLoad and the image fields), and nothing copies values between the
         * two.
         */
        public static class CyzBean {

            private String id;
            private Object name;
            private String tel;
            /**
             * Held and returned unchanged, like salt below; the bean does no processing on either.
             */
            private String password;
            /**
             * An int status, separate from the outer CyzInfoBean.state and never synced with it.
             */
            private int state;
            private Object checkTime;
            private Object checkAdminId;
            private Object bankAccount;
            private Object accountId;
            private Object bankName;
            private Object accountName;
            /**
             * A primitive long that reads 0 when unset; no unit or epoch is enforced.
             */
            private long registerTime;
            private Object carOwner;
            private Object license;
            private Object carLicense;
            private Object carType;
            /**
             * Not read by getInsuranceMoney, which uses only CyzInfoBean.carLoad.
             */
            private Object carLoad;
            private Object vlength;
            private Object vwidth;
            private Object vheight;
            private Object driverLicenseImg;
            private Object carLicenseImg;
            private Object idImg;
            private Object idImgBackside;
            private Object carFrontImg;
            private Object carSideImg;
            private Object latitude;
            /**
             * lon and lat are separate Object fields alongside latitude; nothing derives one from
             * another.
             */
            private Object lon;
            private Object lat;
            private Object validateCode;
            private Object outDate;
            private String refuseMessage;
            private Object runningState;
            private String salt;
            /**
             * Object-typed and unrelated to CyzInfoBean.cyzScore, which is a double.
             */
            private Object score;
            /**
             * A primitive long, so an unset login time reads 0.
             */
            private long loginTime;
            private Object onlineTime;
            private Object dealer_id;
            private Object openId;
            /**
             * An int here but Object in CyzInfoBean.types, so a value moved between them needs
             * conversion.
             */
            private int types;
            private Object idCard;
            private Object address;
            private Object sendTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public Object getIdCard() {
                return idCard;
            }

            public void setIdCard(Object idCard) {
                this.idCard = idCard;
            }

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public Object getLatitude() {
                return latitude;
            }

            public void setLatitude(Object latitude) {
                this.latitude = latitude;
            }

            public Object getLon() {
                return lon;
            }

            public void setLon(Object lon) {
                this.lon = lon;
            }

            public Object getLat() {
                return lat;
            }

            public void setLat(Object lat) {
                this.lat = lat;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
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

            public Object getBankAccount() {
                return bankAccount;
            }

            public void setBankAccount(Object bankAccount) {
                this.bankAccount = bankAccount;
            }

            public Object getAccountId() {
                return accountId;
            }

            public void setAccountId(Object accountId) {
                this.accountId = accountId;
            }

            public Object getBankName() {
                return bankName;
            }

            public void setBankName(Object bankName) {
                this.bankName = bankName;
            }

            public Object getAccountName() {
                return accountName;
            }

            public void setAccountName(Object accountName) {
                this.accountName = accountName;
            }

            public long getRegisterTime() {
                return registerTime;
            }

            public void setRegisterTime(long registerTime) {
                this.registerTime = registerTime;
            }

            public Object getCarOwner() {
                return carOwner;
            }

            public void setCarOwner(Object carOwner) {
                this.carOwner = carOwner;
            }

            public Object getLicense() {
                return license;
            }

            public void setLicense(Object license) {
                this.license = license;
            }

            public Object getCarLicense() {
                return carLicense;
            }

            public void setCarLicense(Object carLicense) {
                this.carLicense = carLicense;
            }

            public Object getCarType() {
                return carType;
            }

            public void setCarType(Object carType) {
                this.carType = carType;
            }

            public Object getCarLoad() {
                return carLoad;
            }

            public void setCarLoad(Object carLoad) {
                this.carLoad = carLoad;
            }

            public Object getVlength() {
                return vlength;
            }

            public void setVlength(Object vlength) {
                this.vlength = vlength;
            }

            public Object getVwidth() {
                return vwidth;
            }

            public void setVwidth(Object vwidth) {
                this.vwidth = vwidth;
            }

            public Object getVheight() {
                return vheight;
            }

            public void setVheight(Object vheight) {
                this.vheight = vheight;
            }

            public Object getDriverLicenseImg() {
                return driverLicenseImg;
            }

            public void setDriverLicenseImg(Object driverLicenseImg) {
                this.driverLicenseImg = driverLicenseImg;
            }

            public Object getCarLicenseImg() {
                return carLicenseImg;
            }

            public void setCarLicenseImg(Object carLicenseImg) {
                this.carLicenseImg = carLicenseImg;
            }

            public Object getIdImg() {
                return idImg;
            }

            public void setIdImg(Object idImg) {
                this.idImg = idImg;
            }

            public Object getIdImgBackside() {
                return idImgBackside;
            }

            public void setIdImgBackside(Object idImgBackside) {
                this.idImgBackside = idImgBackside;
            }

            public Object getCarFrontImg() {
                return carFrontImg;
            }

            public void setCarFrontImg(Object carFrontImg) {
                this.carFrontImg = carFrontImg;
            }

            public Object getCarSideImg() {
                return carSideImg;
            }

            public void setCarSideImg(Object carSideImg) {
                this.carSideImg = carSideImg;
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

            public String getRefuseMessage() {
                return refuseMessage;
            }

            public void setRefuseMessage(String refuseMessage) {
                this.refuseMessage = refuseMessage;
            }

            public Object getRunningState() {
                return runningState;
            }

            public void setRunningState(Object runningState) {
                this.runningState = runningState;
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

            public Object getDealer_id() {
                return dealer_id;
            }

            public void setDealer_id(Object dealer_id) {
                this.dealer_id = dealer_id;
            }

            public Object getOpenId() {
                return openId;
            }

            public void setOpenId(Object openId) {
                this.openId = openId;
            }

            /**
             * Returns 0 when never set, indistinguishable from an explicit 0.
             */
            public int getTypes() {
                return types;
            }

            public void setTypes(int types) {
                this.types = types;
            }

            public Object getSendTime() {
                return sendTime;
            }

            /**
             * The last accessor pair. Like every setter in this document, it stores the reference
             * without copying or checks.
             */
            public void setSendTime(Object sendTime) {
                this.sendTime = sendTime;
            }
        }
    }
}
