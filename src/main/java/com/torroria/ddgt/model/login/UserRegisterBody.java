/*
 * Carries the fields of a registration request as strings, maps each one to a JSON key through
 * Gson's SerializedName, and provides a toString that prints every field. All values, including
 * coordinates, are kept as text. There is no validation, defaulting or derived state, so any field
 * left unset stays null and is printed as null.
 */
package com.torroria.ddgt.model.login;

import com.google.gson.annotations.SerializedName;

public class UserRegisterBody {

    /**
     * Pins the JSON key to this exact spelling, which matches the field name, so renaming the Java
     * field does not change the key.
     */
    @SerializedName("userType")
    private String userType;
    @SerializedName("tel")
    private String tel;
    @SerializedName("password")
    private String password;
    @SerializedName("vcode")
    private String vcode;
    @SerializedName("regtype")
    private String regtype;
    /**
     * The key is invatiCode exactly as spelled, and Gson reads and writes only this spelling.
     */
    @SerializedName("invatiCode")
    private String invatiCode;
    @SerializedName("registerAddress")
    private String registerAddress;
    @SerializedName("registerAddressCode")
    private String registerAddressCode;
    /**
     * Longitude and latitude are strings, so their format and precision are whatever the caller
     * sets; nothing parses them.
     */
    @SerializedName("registerLongitude")
    private String registerLongitude;
    @SerializedName("registerLatitude")
    private String registerLatitude;
    /**
     * Serialized under its own name like the other fields; no value is generated here.
     */
    @SerializedName("uniqueCode")
    private String uniqueCode;

    /**
     * Lists all eleven fields in declaration order, each value in single quotes. Null values
     * appear as the text null, e.g. tel='null' when tel was never set.
     */
    @Override
    public String toString() {
        return "UserRegisterBody{" +
                "userType='" + userType + '\'' +
                ", tel='" + tel + '\'' +
                ", password='" + password + '\'' +
                ", vcode='" + vcode + '\'' +
                ", regtype='" + regtype + '\'' +
                ", invatiCode='" + invatiCode + '\'' +
                ", registerAddress='" + registerAddress + '\'' +
                ", registerAddressCode='" + registerAddressCode + '\'' +
                ", registerLongitude='" + registerLongitude + '\'' +
                ", registerLatitude='" + registerLatitude + '\'' +
                ", uniqueCode='" + uniqueCode + '\'' +
                '}';
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getRegisterLongitude() {
        return registerLongitude;
    }

    public void setRegisterLongitude(String registerLongitude) {
        this.registerLongitude = registerLongitude;
    }

    public String getRegisterLatitude() {
        return registerLatitude;
    }

    public void setRegisterLatitude(String registerLatitude) {
        this.registerLatitude = registerLatitude;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getRegisterAddressCode() {
        return registerAddressCode;
    }

    public void setRegisterAddressCode(String registerAddressCode) {
        this.registerAddressCode = registerAddressCode;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getRegtype() {
        return regtype;
    }

    public void setRegtype(String regtype) {
        this.regtype = regtype;
    }

    public String getInvatiCode() {
        return invatiCode;
    }

    public void setInvatiCode(String invatiCode) {
        this.invatiCode = invatiCode;
    }
}
