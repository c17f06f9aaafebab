/*
 * Holds one page of car results as plain mutable fields: a top-level record with a count, a
 * distance, two status strings, a filter string and a list of CarInfo entries, each of which may
 * carry one LineBean. No method checks, converts or derives anything, so every getter returns
 * exactly what its matching setter last stored, or the Java default (0, 0.0, false or null) if no
 * setter ran. Callers fill the object through setters and read it back through getters, and the
 * nested classes are the whole data path.
 */
package com.torroria.ddgt.model.source;

import java.util.List;

/**
 * Outer container whose nested types are static, so CarInfo and LineBean objects can be built
 * without a CarSourceList instance and hold no link back to one.
 */
public class CarSourceList {
    /**
     * Nothing ties total to the list size, so a list of 10 entries with total 250 is accepted, and
     * total stays 0 while list is still null.
     */
    private int total;
    /**
     * This distance is a double, while CarInfo.distance is a String; they are separate fields and
     * setting one never changes the other.
     */
    private double distance;
    /**
     * state is a String here but an int inside CarInfo, so code reading both levels cannot compare
     * them without converting one.
     */
    private String state;
    private String message;
    private String useFilter;
    /**
     * Starts as null, not as an empty list, so iterating getList() before setList() runs throws a
     * NullPointerException.
     */
    private List<CarInfo> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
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

    public String getUseFilter() {
        return useFilter;
    }

    public void setUseFilter(String useFilter) {
        this.useFilter = useFilter;
    }

    public List<CarInfo> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later adds or removes on
     * that list show through getList(), and the reverse.
     */
    public void setList(List<CarInfo> list) {
        this.list = list;
    }

    /**
     * One car entry; its fields are split between declarations above and the block at the end of
     * the class, which Java allows since field order does not affect method access.
     */
    public static class CarInfo {
        private String id;
        private String name;
        private String tel;
        /**
         * address, bankName, accountId and accountName are typed Object, so any value is accepted
         * and readers must check the runtime type before casting.
         */
        private Object address;
        private int state;
        private int masterDriver;
        /**
         * registerTime2 is a long kept apart from the String registerTime declared below; no code
         * keeps the two in step.
         */
        private long registerTime2;
        private Object bankName;
        private Object accountId;
        private Object accountName;
        private String photoUrl;

        /**
         * Returns null until setLine runs; the field is declared just below its accessors.
         */
        public LineBean getLine() {
            return line;
        }

        public void setLine(LineBean line) {
            // Stores the reference, so two CarInfo objects given the same LineBean share it and an
            // edit through one is seen by the other.
            this.line = line;
        }

        private LineBean line;

        /**
         * Route entry with start and arrival addresses and districts; like the outer types it only
         * stores and returns values.
         */
        public static class LineBean {
            private Object id;
            private String startAddress;
            private String arriveAddress;
            private String startdistrict;
            private String arrivedistrict;
            /**
             * cyzId here is an Object, while CarInfo has its own String cyzId; they are unrelated
             * fields.
             */
            private Object cyzId;
            /**
             * isFirst is an Object with no boolean conversion, so callers get back whatever type
             * was stored, or null.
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

            public String getStartdistrict() {
                return startdistrict;
            }

            public void setStartdistrict(String startdistrict) {
                this.startdistrict = startdistrict;
            }

            public String getArrivedistrict() {
                return arrivedistrict;
            }

            public void setArrivedistrict(String arrivedistrict) {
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getMasterDriver() {
            return masterDriver;
        }

        public void setMasterDriver(int masterDriver) {
            this.masterDriver = masterDriver;
        }

        public long getRegisterTime2() {
            return registerTime2;
        }

        public void setRegisterTime2(long registerTime2) {
            this.registerTime2 = registerTime2;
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

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getCarOwner() {
            return carOwner;
        }

        public void setCarOwner(String carOwner) {
            this.carOwner = carOwner;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public double getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(double carLoad) {
            this.carLoad = carLoad;
        }

        public double getVlength() {
            return vlength;
        }

        public void setVlength(double vlength) {
            this.vlength = vlength;
        }

        public double getVheight() {
            return vheight;
        }

        public void setVheight(double vheight) {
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

        /**
         * The boolean getter takes the "is" prefix before the field name hasTrueLine, giving
         * isHasTrueLine; it returns false until set.
         */
        public boolean isHasTrueLine() {
            return hasTrueLine;
        }

        public void setHasTrueLine(boolean hasTrueLine) {
            this.hasTrueLine = hasTrueLine;
        }

        /**
         * Returns a String distance, unlike the double distance on the outer list.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCurLocation() {
            return curLocation;
        }

        public void setCurLocation(String curLocation) {
            this.curLocation = curLocation;
        }

        public String getCurLatitude() {
            return curLatitude;
        }

        public void setCurLatitude(String curLatitude) {
            this.curLatitude = curLatitude;
        }

        public String getLocationTime() {
            return locationTime;
        }

        public void setLocationTime(String locationTime) {
            this.locationTime = locationTime;
        }

        public int getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(int tradeNum) {
            this.tradeNum = tradeNum;
        }

        public double getCyzScore() {
            return cyzScore;
        }

        public void setCyzScore(double cyzScore) {
            this.cyzScore = cyzScore;
        }

        /**
         * isFollow is an int rather than a boolean, so any int is accepted and it defaults to 0.
         */
        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        /**
         * types is an Object, so readers must check what was stored before using it.
         */
        public Object getTypes() {
            return types;
        }

        public void setTypes(Object types) {
            this.types = types;
        }

        public String getCyzId() {
            return cyzId;
        }

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        public String getCyzName() {
            return cyzName;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getStateShow() {
            return stateShow;
        }

        public void setStateShow(String stateShow) {
            this.stateShow = stateShow;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        /**
         * These fields are declared after their accessors; strings and Object fields start null,
         * the doubles 0.0, ints 0 and hasTrueLine false.
         */
        private String carOwner;
        private String license;
        private String carType;
        private double carLoad;
        private double vlength;
        private double vheight;
        private String carLicenseImg;
        private Object carFrontImg;
        private Object carSideImg;
        private boolean hasTrueLine;
        private String distance;
        private String curLocation;
        private String curLatitude;
        private String locationTime;
        /**
         * tradeNum and isFollow are ints with no range check, so negative values are stored as
         * given.
         */
        private int tradeNum;
        private double cyzScore;
        private int isFollow;
        private Object types;
        private String cyzId;
        private String cyzName;
        private String registerTime;
        private String stateShow;
        private String info;
    }
}
