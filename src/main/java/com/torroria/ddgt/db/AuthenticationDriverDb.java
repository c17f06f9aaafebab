/*
 * Record of the signed-in driver: identity, document images, vehicle, balance and two
 * authentication codes. A main driver passes only when both the personal state and the car state
 * have passed, so isAuthentication and the two display getters merge them. A sub driver uses state
 * alone. The display getters delegate to AuthState, and each unboxed comparison comes after a null
 * check.
 */
package com.torroria.ddgt.db;

/**
 * The signed-in driver's data and authentication (state: 0 none, 1 incomplete, 2 in review, 3 passed,
 * 4 rejected; carState likewise for a main driver's car).
 */
public class AuthenticationDriverDb extends BaseDb<AuthenticationDriverDb> {
    private String id;
    private String userId;
    /**
     * These codes are nullable Integers, so an unknown code stays distinct from 0.
     */
    private Integer state;
    private Integer carState;
    /**
     * 1 main driver, 0 sub driver.
     */
    private Integer masterDriver;
    private String name;
    private String tel;
    private String photoUrl;
    private String idCard;
    private String idImg;
    private String idImgBackside;
    private String driverLicenseImg;
    private String dangerCertificationImg;
    private String carLicenseImg;
    private String permitNumberImg;
    private String carId;
    private String license;
    private String carType;
    /**
     * Load and dimensions are plain doubles and are 0 when never set.
     */
    private double carLoad;
    private double vlength;
    private double vwidth;
    private double vheight;
    /**
     * businessName, walletBalance, orderNum and insuranceMoney have getters but no setters in this
     * class.
     */
    private String businessName;
    private double walletBalance;
    private int orderNum;
    private double insuranceMoney;

    public boolean isMainDriver() {
        // A null masterDriver counts as a sub driver; checking for null first avoids unboxing a
        // null Integer.
        return masterDriver != null && masterDriver == 1;
    }

    public boolean isAuthentication() {
        if (state == null || state != 3) {
            return false;
        }
        // A sub driver passes on state 3 alone; a main driver also needs carState 3, so state 3
        // with carState 2 returns false.
        return !isMainDriver() || (carState != null && carState == 3);
    }

    public int getAuthenticationStateImageResId() {
        // For a main driver the worse of the two states is shown, so state 3 with carState 4 shows
        // the rejected icon; a null on either side shows the none icon.
        return AuthState.imageResId(isMainDriver() ? AuthState.worst(state, carState) : state);
    }

    public String getAuthenticationStateDes() {
        // Uses the same merged code as the icon getter.
        return AuthState.description(isMainDriver() ? AuthState.worst(state, carState) : state);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getState() {
        return state;
    }

    /**
     * Setters store codes unchecked; codes outside 0–4 fall through to the default icon and text.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getCarState() {
        return carState;
    }

    public void setCarState(Integer carState) {
        this.carState = carState;
    }

    public Integer getMasterDriver() {
        return masterDriver;
    }

    public void setMasterDriver(Integer masterDriver) {
        this.masterDriver = masterDriver;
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

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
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

    public String getDriverLicenseImg() {
        return driverLicenseImg;
    }

    public void setDriverLicenseImg(String driverLicenseImg) {
        this.driverLicenseImg = driverLicenseImg;
    }

    public String getDangerCertificationImg() {
        return dangerCertificationImg;
    }

    public void setDangerCertificationImg(String dangerCertificationImg) {
        this.dangerCertificationImg = dangerCertificationImg;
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

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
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

    public double getVwidth() {
        return vwidth;
    }

    public void setVwidth(double vwidth) {
        this.vwidth = vwidth;
    }

    public double getVheight() {
        return vheight;
    }

    public void setVheight(double vheight) {
        this.vheight = vheight;
    }

    public String getBusinessName() {
        return businessName;
    }

    public double getWalletBalance() {
        return walletBalance;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public double getInsuranceMoney() {
        return insuranceMoney;
    }
}
