/*
 * Holds the insurance order sent after a driver takes an order, with every field a string. The
 * presenter fills the route, weight, order, driver and phone fields through setters. Fields with
 * preset values keep them unless a setter overwrites them, and the presenter overwrites none of
 * them. Each getter returns what its setter last stored, with no checks or conversion.
 */
package com.torroria.ddgt.module.order.take_order;

/**
 * There is no explicit constructor, so every new instance starts with the preset values below, and
 * every other field is null until set.
 */
public class TakeOrderRequestBody {

    /**
     * 货源id
     */
    private String bid;
    /**
     * 车型
     */
    private String carType;
    /**
     * 发货时间
     */
    private String consignorDate;
    /**
     * 保险单号
     */
    private String conveyanceNo;
    /**
     * 承运方id
     */
    private String cyzId;
    /**
     * 收货城市
     */
    private String destinationCity;
    /**
     * 收货县
     */
    private String destinationCounty;
    /**
     * 保费险（百分率）
     */
    private String insuranceFreightType = "100";
    /**
     * 吨位
     */
    private String deadweightTon;
    /**
     * 收货省
     */
    private String destinationProvince;
    /**
     * 邮箱
     */
    private String email = "insurance@mail.example";
    /**
     * 发货方id/司机id
     */
    private String fbzId;
    /**
     * 订单id
     */
    private String id;
    /**
     * 空仓险
     */
    private String insuranceEmptyType = "2";
    /**
     * 保额（发货方）
     */
    private String insuranceLossType = "100";
    /**
     * 车牌号
     */
    private String licensePlate;
    /**
     * 联系人
     */
    private String linkManName;
    /**
     * 里程
     */
    private String mileage;
    /**
     * 手机
     */
    private String mobileTelephone;
    /**
     * 真实姓名
     */
    private String name;
    /**
     * 电话
     */
    private String officeTelephone;
    /**
     * 参保人身份
     */
    private String personnelType = "1";
    /**
     * 发货方省（司机）
     */
    private String province;
    /**
     * 发货城市
     */
    private String startCity;
    /**
     * 保险信息 发货点城市
     */
    private String startPortCity;
    /**
     * 保险信息 发货点省
     */
    private String startPortProvince;
    /**
     * 发货省（司机）
     */
    private String startProvince;
    /**
     * 最终目的地城市
     */
    private String terminiCity;
    /**
     * 最终目的地省
     */
    private String terminiProvince;
    /**
     * 证件类型（收货方）
     */
    private String tocertificateType = "01";
    /**
     * 联系人（收货方）
     */
    private String tolinkManName;
    /**
     * 手机（收货方）
     */
    private String tomobileTelephone = "";
    /**
     * 真实姓名（收货方）
     */
    private String toname;
    /**
     * 电话（收货方）
     */
    private String toofficeTelephone;
    /**
     * 参保人身份（收货方）
     */
    private String topersonnelType = "1";
    /**
     * 保费（总计、发货方）
     */
    private String totalActualPremium = "5";
    /**
     * 保额（发货方）
     */
    private String totalInsuredAmount = "50000";
    /**
     * 保额（收货方）
     */
    private String totalInsuredAmountE = "500";
    /**
     * 车牌（收货方）
     */
    private String vehicleLicenceCode;

    public String getBid() {
        return bid;
    }

    /**
     * Receives the request id directly, so unlike most fields filled by the presenter it can be
     * null rather than the text "null".
     */
    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getCarType() {
        return carType;
    }

    /**
     * Receives the request's car type unchanged.
     */
    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getConsignorDate() {
        return consignorDate;
    }

    /**
     * Receives the delivery time joined to "", so the value is sent in its string form.
     */
    public void setConsignorDate(String consignorDate) {
        this.consignorDate = consignorDate;
    }

    public String getConveyanceNo() {
        return conveyanceNo;
    }

    /**
     * Filled with the same request id as bid, in text form.
     */
    public void setConveyanceNo(String conveyanceNo) {
        this.conveyanceNo = conveyanceNo;
    }

    public String getCyzId() {
        return cyzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    /**
     * The presenter passes the arrive province here, and the same text also goes to county,
     * province, termini city and termini province.
     */
    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public String getDestinationCounty() {
        return destinationCounty;
    }

    public void setDestinationCounty(String destinationCounty) {
        this.destinationCounty = destinationCounty;
    }

    public String getInsuranceFreightType() {
        return insuranceFreightType;
    }

    /**
     * Preset to "100"; changing it changes what is sent for every request built from this object.
     */
    public void setInsuranceFreightType(String insuranceFreightType) {
        this.insuranceFreightType = insuranceFreightType;
    }

    public String getDeadweightTon() {
        return deadweightTon;
    }

    /**
     * Receives the clamped carried weight as text; for example, 6 gives "6.0".
     */
    public void setDeadweightTon(String deadweightTon) {
        this.deadweightTon = deadweightTon;
    }

    public String getDestinationProvince() {
        return destinationProvince;
    }

    public void setDestinationProvince(String destinationProvince) {
        this.destinationProvince = destinationProvince;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The preset address is sent unchanged because the presenter does not call this setter.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getFbzId() {
        return fbzId;
    }

    /**
     * Filled from the source detail's fbzId, not from the driver record.
     */
    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getId() {
        return id;
    }

    /**
     * Receives the order id returned by the take-order call, or the text "null" if that id was
     * null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getInsuranceEmptyType() {
        return insuranceEmptyType;
    }

    /**
     * Preset to "2" and left as is by the presenter.
     */
    public void setInsuranceEmptyType(String insuranceEmptyType) {
        this.insuranceEmptyType = insuranceEmptyType;
    }

    public String getInsuranceLossType() {
        return insuranceLossType;
    }

    public void setInsuranceLossType(String insuranceLossType) {
        this.insuranceLossType = insuranceLossType;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    /**
     * Filled together with vehicleLicenceCode from the same stored licence; both stay null when no
     * driver record exists.
     */
    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getLinkManName() {
        return linkManName;
    }

    /**
     * The stored driver name fills this field as well as tolinkManName, name and toname.
     */
    public void setLinkManName(String linkManName) {
        this.linkManName = linkManName;
    }

    public String getMileage() {
        return mileage;
    }

    /**
     * Filled from the source detail's distance, as text.
     */
    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getMobileTelephone() {
        return mobileTelephone;
    }

    /**
     * The phone number typed on screen fills this field as well as officeTelephone and
     * toofficeTelephone, while tomobileTelephone keeps its empty preset.
     */
    public void setMobileTelephone(String mobileTelephone) {
        this.mobileTelephone = mobileTelephone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficeTelephone() {
        return officeTelephone;
    }

    public void setOfficeTelephone(String officeTelephone) {
        this.officeTelephone = officeTelephone;
    }

    public String getPersonnelType() {
        return personnelType;
    }

    /**
     * Preset to "1", the same value as topersonnelType; neither is changed by the presenter.
     */
    public void setPersonnelType(String personnelType) {
        this.personnelType = personnelType;
    }

    public String getProvince() {
        return province;
    }

    /**
     * The start province fills this field as well as startProvince and startPortProvince.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getStartCity() {
        return startCity;
    }

    /**
     * Receives the start address rather than a separate city value, and startPortCity gets the
     * same text.
     */
    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getStartPortCity() {
        return startPortCity;
    }

    public void setStartPortCity(String startPortCity) {
        this.startPortCity = startPortCity;
    }

    public String getStartPortProvince() {
        return startPortProvince;
    }

    public void setStartPortProvince(String startPortProvince) {
        this.startPortProvince = startPortProvince;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public String getTerminiCity() {
        return terminiCity;
    }

    public void setTerminiCity(String terminiCity) {
        this.terminiCity = terminiCity;
    }

    public String getTerminiProvince() {
        return terminiProvince;
    }

    public void setTerminiProvince(String terminiProvince) {
        this.terminiProvince = terminiProvince;
    }

    public String getTocertificateType() {
        return tocertificateType;
    }

    /**
     * Preset to "01"; because the field is a String, the leading zero is kept.
     */
    public void setTocertificateType(String tocertificateType) {
        this.tocertificateType = tocertificateType;
    }

    public String getTolinkManName() {
        return tolinkManName;
    }

    public void setTolinkManName(String tolinkManName) {
        this.tolinkManName = tolinkManName;
    }

    public String getTomobileTelephone() {
        return tomobileTelephone;
    }

    public void setTomobileTelephone(String tomobileTelephone) {
        this.tomobileTelephone = tomobileTelephone;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getToofficeTelephone() {
        return toofficeTelephone;
    }

    public void setToofficeTelephone(String toofficeTelephone) {
        this.toofficeTelephone = toofficeTelephone;
    }

    public String getTopersonnelType() {
        return topersonnelType;
    }

    public void setTopersonnelType(String topersonnelType) {
        this.topersonnelType = topersonnelType;
    }

    public String getTotalActualPremium() {
        return totalActualPremium;
    }

    /**
     * The preset "5" is a fixed string and is not tied to the premium the presenter reads from the
     * driver info.
     */
    public void setTotalActualPremium(String totalActualPremium) {
        this.totalActualPremium = totalActualPremium;
    }

    public String getTotalInsuredAmount() {
        return totalInsuredAmount;
    }

    /**
     * Preset to "50000", while totalInsuredAmountE is preset to "500"; neither is derived from the
     * freight.
     */
    public void setTotalInsuredAmount(String totalInsuredAmount) {
        this.totalInsuredAmount = totalInsuredAmount;
    }

    public String getTotalInsuredAmountE() {
        return totalInsuredAmountE;
    }

    public void setTotalInsuredAmountE(String totalInsuredAmountE) {
        this.totalInsuredAmountE = totalInsuredAmountE;
    }

    public String getVehicleLicenceCode() {
        return vehicleLicenceCode;
    }

    /**
     * Receives the same licence text as licensePlate.
     */
    public void setVehicleLicenceCode(String vehicleLicenceCode) {
        this.vehicleLicenceCode = vehicleLicenceCode;
    }
}
