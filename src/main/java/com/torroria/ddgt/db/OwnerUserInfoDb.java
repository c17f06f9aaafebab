/*
 * Holds the signed-in goods owner's profile as a LitePal row. It inherits BaseDb, whose saveUnique
 * deletes every stored row of this class before saving, so at most one owner is kept, and
 * getModelFirst reads that row back. The authentication state is not interpreted here: the two
 * state getters at the end pass it to AuthState, which picks the image and the text.
 */
package com.torroria.ddgt.db;

/**
 * The signed-in goods owner's data and authentication (state as in AuthenticationDriverDb; type 0
 * company, 1 personal).
 */
public class OwnerUserInfoDb extends BaseDb<OwnerUserInfoDb> {
    private String id;
    private String userId;
    /**
     * Boxed so that it can hold null when no state was given; both AuthState lookups receive the
     * value exactly as stored, null included.
     */
    private Integer state;
    /**
     * A fresh instance holds 0, so until a type is set the owner counts as a company and
     * isPersonalUser returns false.
     */
    private int type;
    private String name;
    private String tel;
    private String businessName;
    private String photoUrl;
    private String idCard;
    private String idImage;
    private String idImgBackside;
    private String address;
    private String province;
    private String district;
    private String businessNumber;
    private String businessImage;
    private String trustInstrument;
    private String dangerCertificationImg;
    /**
     * Neither this field nor orderNum has a setter, so code using this class can read them but
     * never change them through it; both are 0 until something fills the fields directly.
     */
    private double walletBalance;
    private int orderNum;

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

    public void setState(Integer state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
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

    public String getIdImage() {
        return idImage;
    }

    public void setIdImage(String idImage) {
        this.idImage = idImage;
    }

    public String getIdImgBackside() {
        return idImgBackside;
    }

    public void setIdImgBackside(String idImgBackside) {
        this.idImgBackside = idImgBackside;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBusinessNumber() {
        return businessNumber;
    }

    public void setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
    }

    public String getBusinessImage() {
        return businessImage;
    }

    public void setBusinessImage(String businessImage) {
        this.businessImage = businessImage;
    }

    public String getTrustInstrument() {
        return trustInstrument;
    }

    public void setTrustInstrument(String trustInstrument) {
        this.trustInstrument = trustInstrument;
    }

    public String getDangerCertificationImg() {
        return dangerCertificationImg;
    }

    public void setDangerCertificationImg(String dangerCertificationImg) {
        this.dangerCertificationImg = dangerCertificationImg;
    }

    public double getWalletBalance() {
        return walletBalance;
    }

    public int getOrderNum() {
        return orderNum;
    }

    /**
     * Only type 1 gives true: type 1 gives true, type 0 gives false, and any other number, such as
     * 2, also gives false.
     */
    public boolean isPersonalUser() {
        return type == 1;
    }

    /**
     * Delegates the choice of drawable to AuthState.imageResId, so changing the meaning of a state
     * value means changing AuthState, not this class.
     */
    public int getAuthenticationStateImageResId() {
        return AuthState.imageResId(state);
    }

    /**
     * Text counterpart of the image lookup above; both read the same state field, so the icon and
     * the text always match the same value.
     */
    public String getAuthenticationStateDes() {
        return AuthState.description(state);
    }
}
