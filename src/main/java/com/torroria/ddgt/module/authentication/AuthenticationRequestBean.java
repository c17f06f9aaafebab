/*
 * Request payload for driver authentication: public string fields that AuthenticationMController
 * fills and passes to ParametersUtil.createJsonBody for new submissions and updates, with numeric
 * values carried as strings.
 */
package com.torroria.ddgt.module.authentication;

public class AuthenticationRequestBean {
    public String name;
    public String idCard;
    public String avatarUrl;

    public String drivingLicenseUrl;
    public String dangerCertificationUrl;

    public String idCardFrontUrl;
    public String idCardReverseUrl;
    public String vehicleLicenseUrl;

    public String transportLicenseUrl;

    public String vlength;
    public String vwidth;
    public String vheight;
    public String carLoad;

    public String license;
    public String carType;
    public String cyzId;
    public String authenType;
    public String carId;
}
