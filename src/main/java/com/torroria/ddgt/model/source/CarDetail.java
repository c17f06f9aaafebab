/*
 * Holds a detail result as plain mutable data: a top-level String state and message, plus one
 * CyzInfoBean. That CyzInfoBean nests a CyzBean, a CarBean and a LineBean alongside many flat
 * fields of its own. Every accessor in the four classes just reads or assigns its field, with no
 * validation, copying, defaults or cross-field logic, so a value is whatever the last setter
 * stored. Nested objects start as null and must be set before a chained read such as
 * getCyzInfo().getCyz().getName() can run without a NullPointerException. Several names recur at
 * two levels with different declared types, and nothing here keeps those copies in step.
 */
package com.torroria.ddgt.model.source;

/**
 * No constructor is declared, so Java's no-argument one is the only way to create an instance, and
 * every field starts null until its setter is called.
 */
public class CarDetail {

    /**
     * Kept as a String here, while CyzInfoBean.state is an int, so the two are separate values
     * that can only be compared after converting one of them.
     */
    private String state;
    /**
     * Stored exactly as passed, null included; nothing trims or checks it.
     */
    private String message;
    /**
     * The single link from this wrapper to all nested data; it is null by default, so callers must
     * check it before reaching into CyzBean, CarBean or LineBean.
     */
    private CyzInfoBean cyzInfo;

    /**
     * Returns the stored reference unchanged, or null if setState was never called.
     */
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
     * Hands back the same CyzInfoBean instance that was stored, so changes made through the
     * returned object are visible through this CarDetail as well.
     */
    public CyzInfoBean getCyzInfo() {
        return cyzInfo;
    }

    /**
     * Replaces the reference without copying; passing null drops every nested value at once.
     */
    public void setCyzInfo(CyzInfoBean cyzInfo) {
        this.cyzInfo = cyzInfo;
    }

    /**
     * Declared static, so it can be created as new CarDetail.CyzInfoBean() with no enclosing
     * CarDetail; it groups its own flat fields with three nested beans reached through getCyz,
     * getCar and getLine.
     */
    public static class CyzInfoBean {
        /**
         * Object-typed fields like this one accept a value of any type; a caller must test with
         * instanceof or cast before use, and a wrong cast fails with ClassCastException where it
         * is read, not when it is set.
         */
        private Object accountId;
        private Object accountName;
        private String address;
        private Object bankName;
        private Object carFrontImg;
        private Object carLicense;
        private String carLicenseImg;
        /**
         * Primitive int fields such as this one default to 0, so an unset value cannot be told
         * apart from a stored zero.
         */
        private int carLoad;
        private Object carOwner;
        private Object carSideImg;
        private String carType;
        private int commNum;
        private String commentArrive;
        private String commentContent;
        private String commentGoodsName;
        private String commentName;
        private int commentNum;
        private String commentStart;
        private int commentWeight;
        private int complete;
        private String curLatitude;
        private String curLocation;
        /**
         * A nested bean with its own name, tel, idCard, address and photoUrl fields, separate from
         * the same-named fields of this class; setting one side leaves the other unchanged.
         */
        private CyzBean cyz;
        private String cyzId;
        /**
         * A double defaulting to 0.0; the setter accepts any double, including negative, NaN or
         * infinite values.
         */
        private double cyzScore;
        /**
         * Because the accessors are getDealer_id and setDealer_id, JavaBeans introspection reports
         * the property as dealer_id, underscore kept; renaming the field or the methods separately
         * breaks that match.
         */
        private String dealer_id;
        private String driverLicenseImg;
        private int goodNum;
        private String idCard;
        private Object idImg;
        private Object idImgBackside;
        private int isFollow;
        private int justsoNum;
        private String latitude;
        private String license;
        /**
         * Null until setLine is called; LineBean has its own Object-typed cyzId that is unrelated
         * to the String cyzId field of this class.
         */
        private LineBean line;
        private String name;
        private Object permitNumberImg;
        private String photoUrl;
        /**
         * An int here, while stateShow is a String and the outer CarDetail.state is also a String;
         * no code in this file derives any one of them from another.
         */
        private int state;
        private String stateShow;

        /**
         * Returns the stored CyzBean as is, or null when none was set.
         */
        public CyzBean getCyz() {
            return cyz;
        }

        public void setCyz(CyzBean cyz) {
            this.cyz = cyz;
        }

        /**
         * Reads the car field declared a few lines below; where a field sits in the class body has
         * no effect on its null default.
         */
        public CarBean getCar() {
            return car;
        }

        public void setCar(CarBean car) {
            this.car = car;
        }

        /**
         * Overlaps with flat fields of this class such as carLoad, vlength and carLicenseImg, but
         * the two sets are stored separately and may hold different values.
         */
        private CarBean car;

        /**
         * A plain read of cyzScore, with no rounding or range check.
         */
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

        /**
         * Declared after several accessors; Java allows instance fields anywhere in the class
         * body, and since none of them has an initializer their order changes nothing.
         */
        private String tel;
        private int tradeNum;
        /**
         * Typed Object here but int in CyzBean, so moving a value between the two needs a cast and
         * unboxing, or a conversion.
         */
        private Object types;
        private int unbind;
        private Object vheight;
        /**
         * Stored as a double while vwidth and vheight are Object, so only the length can take part
         * in arithmetic without a cast.
         */
        private double vlength;
        private Object vwidth;

        /**
         * Returns 0 when setTradeNum was never called.
         */
        public int getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(int tradeNum) {
            this.tradeNum = tradeNum;
        }

        public String getCurLocation() {
            return curLocation;
        }

        public void setCurLocation(String curLocation) {
            this.curLocation = curLocation;
        }

        /**
         * Both curLatitude and latitude are Strings; if parsed with Double.parseDouble, malformed
         * text throws NumberFormatException and null throws NullPointerException.
         */
        public String getCurLatitude() {
            return curLatitude;
        }

        public void setCurLatitude(String curLatitude) {
            this.curLatitude = curLatitude;
        }

        /**
         * commentNum, commNum, goodNum and justsoNum are four distinct int fields; nothing here
         * links, sums or checks them against each other.
         */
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
         * The comment fields from here to commentWeight are plain Strings apart from that one int,
         * each null until its own setter runs.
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

        /**
         * An int, so a fractional weight must be truncated or rounded by the caller before it can
         * be stored.
         */
        public int getCommentWeight() {
            return commentWeight;
        }

        public void setCommentWeight(int commentWeight) {
            this.commentWeight = commentWeight;
        }

        /**
         * For an int field named isFollow the getter is getIsFollow rather than a boolean
         * isFollow(), and it can return any int, not just 0 or 1.
         */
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

        public int getUnbind() {
            return unbind;
        }

        public void setUnbind(int unbind) {
            this.unbind = unbind;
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

        /**
         * Returns this bean's int state, which is independent of the String returned by
         * CarDetail.getState.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Object getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(Object carLicense) {
            this.carLicense = carLicense;
        }

        public Object getCarSideImg() {
            return carSideImg;
        }

        public void setCarSideImg(Object carSideImg) {
            this.carSideImg = carSideImg;
        }

        public Object getCarFrontImg() {
            return carFrontImg;
        }

        public void setCarFrontImg(Object carFrontImg) {
            this.carFrontImg = carFrontImg;
        }

        public Object getCarOwner() {
            return carOwner;
        }

        public void setCarOwner(Object carOwner) {
            this.carOwner = carOwner;
        }

        public Object getAccountId() {
            return accountId;
        }

        public void setAccountId(Object accountId) {
            this.accountId = accountId;
        }

        public Object getAccountName() {
            return accountName;
        }

        public void setAccountName(Object accountName) {
            this.accountName = accountName;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        /**
         * Mirrors the dealer_id field of CyzBean, but the two are stored separately and may
         * differ.
         */
        public String getDealer_id() {
            return dealer_id;
        }

        public void setDealer_id(String dealer_id) {
            this.dealer_id = dealer_id;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public Object getPermitNumberImg() {
            return permitNumberImg;
        }

        public void setPermitNumberImg(Object permitNumberImg) {
            this.permitNumberImg = permitNumberImg;
        }

        public String getDriverLicenseImg() {
            return driverLicenseImg;
        }

        public void setDriverLicenseImg(String driverLicenseImg) {
            this.driverLicenseImg = driverLicenseImg;
        }

        public int getComplete() {
            return complete;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }

        public String getStateShow() {
            return stateShow;
        }

        public void setStateShow(String stateShow) {
            this.stateShow = stateShow;
        }

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        /**
         * carType is a String here but Object in CarBean, so copying from CarBean needs a cast or
         * toString, and toString on null throws.
         */
        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public Object getIdImgBackside() {
            return idImgBackside;
        }

        public void setIdImgBackside(Object idImgBackside) {
            this.idImgBackside = idImgBackside;
        }

        /**
         * carLoad exists here and in CarBean as separate ints. For example, after
         * getCar().setCarLoad(10), with this field never set, this getter still returns 0.
         */
        public int getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(int carLoad) {
            this.carLoad = carLoad;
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

        public Object getIdImg() {
            return idImg;
        }

        public void setIdImg(Object idImg) {
            this.idImg = idImg;
        }

        /**
         * The same name also appears in CarBean, where it is likewise a String; setting one does
         * not update the other.
         */
        public String getCarLicenseImg() {
            return carLicenseImg;
        }

        public void setCarLicenseImg(String carLicenseImg) {
            this.carLicenseImg = carLicenseImg;
        }

        /**
         * vlength is duplicated in CarBean as a double, with the same independence as carLoad.
         */
        public double getVlength() {
            return vlength;
        }

        public void setVlength(double vlength) {
            this.vlength = vlength;
        }

        public Object getBankName() {
            return bankName;
        }

        public void setBankName(Object bankName) {
            this.bankName = bankName;
        }

        /**
         * Static nested inside CyzInfoBean and created as new CarDetail.CyzInfoBean.LineBean();
         * its two address fields are Strings and the other five fields are Object.
         */
        public static class LineBean {
            private String arriveAddress;
            private Object arrivedistrict;
            private Object cyzId;
            private Object id;
            private Object isFirst;
            private String startAddress;
            private Object startdistrict;

            /**
             * Typed Object here, though CyzBean.id and CarBean.id are Strings. For example, an
             * Integer 5 stored here is not equal to the String "5" under equals, so match types
             * before comparing ids across beans.
             */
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

            /**
             * The lowercase d in startdistrict and arrivedistrict carries into the accessor names,
             * so JavaBeans properties are startdistrict and arrivedistrict.
             */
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

            /**
             * isFirst is an Object, so this getter may return null, a Boolean, a number or
             * anything else that was set.
             */
            public Object getIsFirst() {
                return isFirst;
            }

            public void setIsFirst(Object isFirst) {
                this.isFirst = isFirst;
            }
        }

        /**
         * Static nested class holding its own copies of fields such as name, tel, idCard, address,
         * latitude, dealer_id and photoUrl that also appear on CyzInfoBean; nothing here copies
         * values between them.
         */
        public static class CyzBean {
            private Object accountId;
            private Object accountName;
            private String address;
            private int applyBind;
            private Object applyCarid;
            private Object bankAccount;
            private Object bankName;
            private String businessImg;
            private Object businessLocation;
            private String carId;
            private Object carLicenseIsDisting;
            private String checkAdminId;
            /**
             * checkTime, loginTime, registerTime and sendTime are longs that default to 0; this
             * file fixes no unit or epoch for them.
             */
            private long checkTime;
            private int cyzType;
            private Object dangerCertificationImg;
            private int dataIntegrity;
            private String dealer_id;
            private String driverLicenseImg;
            private Object driverLicenseIsDisting;
            private Object drivingLicence;
            private Object fleetAuthenAame;
            /**
             * A String id, whereas LineBean.id is an Object and CarBean.id is also a String.
             */
            private String id;
            private String idCard;
            private Object idImg;
            private Object idImgBackside;
            private Object idIsDisting;
            private int isRedpacket;
            private int isUserSimp;
            /**
             * lat and lon are doubles while latitude is a String; the three are stored separately,
             * so setting lat leaves latitude unchanged.
             */
            private double lat;
            private String latitude;
            private long loginTime;
            private double lon;
            private int masterDriver;
            private String name;
            private Object onlineTime;
            private Object openId;
            private Object outDate;
            private Object parentCode;
            private Object parentId;
            private Object parentName;
            /**
             * password and salt are plain Strings that the accessors store and return unchanged;
             * this class applies no transformation to either.
             */
            private String password;
            private String photoUrl;
            private Object refuseMessage;
            private Object registerAddress;
            private Object registerAddressCode;
            private Object registerLatitude;
            private Object registerLongitude;
            private long registerTime;
            private Object runningState;
            private String salt;
            private Object score;
            private long sendTime;
            private int state;
            private String tel;
            /**
             * types is an int here but an Object in CyzInfoBean.
             */
            private int types;
            private Object uniqueCode;
            private Object validateCode;
            private Object weixinBind;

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

            /**
             * Returns the double lon, which is 0.0 until set and cannot be told apart from a real
             * zero.
             */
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

            /**
             * A third state value, separate from both CyzInfoBean.state and the String
             * CarDetail.state.
             */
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

            public Object getApplyCarid() {
                return applyCarid;
            }

            public void setApplyCarid(Object applyCarid) {
                this.applyCarid = applyCarid;
            }

            public int getMasterDriver() {
                return masterDriver;
            }

            public void setMasterDriver(int masterDriver) {
                this.masterDriver = masterDriver;
            }

            /**
             * Returns 0 if registerTime was never set, the same default as the other long time
             * fields.
             */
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

            /**
             * onlineTime is an Object, unlike the long time fields around it, so it cannot be
             * compared with loginTime without a cast.
             */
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

            public long getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(long checkTime) {
                this.checkTime = checkTime;
            }

            public String getCheckAdminId() {
                return checkAdminId;
            }

            public void setCheckAdminId(String checkAdminId) {
                this.checkAdminId = checkAdminId;
            }

            public Object getRefuseMessage() {
                return refuseMessage;
            }

            public void setRefuseMessage(Object refuseMessage) {
                this.refuseMessage = refuseMessage;
            }

            public Object getBankAccount() {
                return bankAccount;
            }

            public void setBankAccount(Object bankAccount) {
                this.bankAccount = bankAccount;
            }

            public Object getBankName() {
                return bankName;
            }

            public void setBankName(Object bankName) {
                this.bankName = bankName;
            }

            public Object getAccountId() {
                return accountId;
            }

            public void setAccountId(Object accountId) {
                this.accountId = accountId;
            }

            public Object getAccountName() {
                return accountName;
            }

            public void setAccountName(Object accountName) {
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

            public Object getRunningState() {
                return runningState;
            }

            public void setRunningState(Object runningState) {
                this.runningState = runningState;
            }

            public String getDriverLicenseImg() {
                return driverLicenseImg;
            }

            public void setDriverLicenseImg(String driverLicenseImg) {
                this.driverLicenseImg = driverLicenseImg;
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

            public String getDealer_id() {
                return dealer_id;
            }

            public void setDealer_id(String dealer_id) {
                this.dealer_id = dealer_id;
            }

            public Object getOpenId() {
                return openId;
            }

            public void setOpenId(Object openId) {
                this.openId = openId;
            }

            /**
             * Returns the int types of this bean; CyzInfoBean.getTypes returns an Object for the
             * same name.
             */
            public int getTypes() {
                return types;
            }

            public void setTypes(int types) {
                this.types = types;
            }

            public Object getIdIsDisting() {
                return idIsDisting;
            }

            public void setIdIsDisting(Object idIsDisting) {
                this.idIsDisting = idIsDisting;
            }

            public Object getDriverLicenseIsDisting() {
                return driverLicenseIsDisting;
            }

            public void setDriverLicenseIsDisting(Object driverLicenseIsDisting) {
                this.driverLicenseIsDisting = driverLicenseIsDisting;
            }

            public Object getCarLicenseIsDisting() {
                return carLicenseIsDisting;
            }

            public void setCarLicenseIsDisting(Object carLicenseIsDisting) {
                this.carLicenseIsDisting = carLicenseIsDisting;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }

            /**
             * An int here but an Object in CarBean. For example, copying CarBean's value requires
             * checking it is an Integer before unboxing, since unboxing null throws.
             */
            public int getDataIntegrity() {
                return dataIntegrity;
            }

            public void setDataIntegrity(int dataIntegrity) {
                this.dataIntegrity = dataIntegrity;
            }

            public int getIsRedpacket() {
                return isRedpacket;
            }

            public void setIsRedpacket(int isRedpacket) {
                this.isRedpacket = isRedpacket;
            }

            public Object getParentName() {
                return parentName;
            }

            public void setParentName(Object parentName) {
                this.parentName = parentName;
            }

            public Object getParentId() {
                return parentId;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }

            public Object getParentCode() {
                return parentCode;
            }

            public void setParentCode(Object parentCode) {
                this.parentCode = parentCode;
            }

            public Object getWeixinBind() {
                return weixinBind;
            }

            public void setWeixinBind(Object weixinBind) {
                this.weixinBind = weixinBind;
            }

            public Object getUniqueCode() {
                return uniqueCode;
            }

            public void setUniqueCode(Object uniqueCode) {
                this.uniqueCode = uniqueCode;
            }

            public Object getRegisterAddress() {
                return registerAddress;
            }

            public void setRegisterAddress(Object registerAddress) {
                this.registerAddress = registerAddress;
            }

            public Object getRegisterAddressCode() {
                return registerAddressCode;
            }

            public void setRegisterAddressCode(Object registerAddressCode) {
                this.registerAddressCode = registerAddressCode;
            }

            public Object getRegisterLongitude() {
                return registerLongitude;
            }

            public void setRegisterLongitude(Object registerLongitude) {
                this.registerLongitude = registerLongitude;
            }

            public Object getRegisterLatitude() {
                return registerLatitude;
            }

            public void setRegisterLatitude(Object registerLatitude) {
                this.registerLatitude = registerLatitude;
            }

            public Object getDangerCertificationImg() {
                return dangerCertificationImg;
            }

            public void setDangerCertificationImg(Object dangerCertificationImg) {
                this.dangerCertificationImg = dangerCertificationImg;
            }

            /**
             * cyzType is a separate int from types, with no relation between them enforced here.
             */
            public int getCyzType() {
                return cyzType;
            }

            public void setCyzType(int cyzType) {
                this.cyzType = cyzType;
            }

            public Object getBusinessLocation() {
                return businessLocation;
            }

            public void setBusinessLocation(Object businessLocation) {
                this.businessLocation = businessLocation;
            }

            public String getBusinessImg() {
                return businessImg;
            }

            public void setBusinessImg(String businessImg) {
                this.businessImg = businessImg;
            }

            /**
             * The accessors repeat the field spelling fleetAuthenAame exactly, so the JavaBeans
             * property carries that spelling too.
             */
            public Object getFleetAuthenAame() {
                return fleetAuthenAame;
            }

            public void setFleetAuthenAame(Object fleetAuthenAame) {
                this.fleetAuthenAame = fleetAuthenAame;
            }

            /**
             * Returns whatever int was set; this class does not restrict the value to any range.
             */
            public int getIsUserSimp() {
                return isUserSimp;
            }

            public void setIsUserSimp(int isUserSimp) {
                this.isUserSimp = isUserSimp;
            }
        }

        /**
         * Static nested class under CyzInfoBean; id and carState are declared before their
         * accessors and the remaining fields after, which has no effect on behaviour.
         */
        public static class CarBean {
            private String id;
            /**
             * An int that defaults to 0, like the other primitive fields.
             */
            private int carState;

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

            /**
             * A long that is 0 until setUpdateTime runs; no unit is fixed here.
             */
            private long updateTime;
            private Object carOwner;
            private Object license;
            private Object carLicense;
            private Object carType;
            /**
             * carLoad and vlength here are primitives with 0 defaults, while vwidth and vheight
             * are Object and default to null.
             */
            private int carLoad;
            private double vlength;
            private Object vwidth;
            private Object vheight;
            private String carLicenseImg;
            private Object carFrontImg;
            private Object carSideImg;
            private Object permitNumberImg;
            private Object permitNumber;
            /**
             * An Object here, where CyzBean.dataIntegrity is an int.
             */
            private Object dataIntegrity;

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

            /**
             * Returns an Object, while CyzInfoBean.getCarType returns a String; assigning across
             * the two needs a cast or conversion.
             */
            public Object getCarType() {
                return carType;
            }

            public void setCarType(Object carType) {
                this.carType = carType;
            }

            public int getCarLoad() {
                return carLoad;
            }

            public void setCarLoad(int carLoad) {
                this.carLoad = carLoad;
            }

            public double getVlength() {
                return vlength;
            }

            public void setVlength(double vlength) {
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

            public Object getPermitNumberImg() {
                return permitNumberImg;
            }

            public void setPermitNumberImg(Object permitNumberImg) {
                this.permitNumberImg = permitNumberImg;
            }

            public Object getPermitNumber() {
                return permitNumber;
            }

            public void setPermitNumber(Object permitNumber) {
                this.permitNumber = permitNumber;
            }

            /**
             * Returns null until set; unlike CyzBean.getDataIntegrity, this field has no primitive
             * default of 0.
             */
            public Object getDataIntegrity() {
                return dataIntegrity;
            }

            public void setDataIntegrity(Object dataIntegrity) {
                this.dataIntegrity = dataIntegrity;
            }
        }
    }
}
