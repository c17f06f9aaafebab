/*
 * Request body that reports a position: city, coordinates, a detail text, a device type and an id.
 */
package com.torroria.ddgt.model.source;

public class SaveLocationBody {
    private String city;
    /**
     * Latitude and longitude are Strings here, so callers must convert numeric coordinates before
     * setting them.
     */
    private String lat;
    private String lon;
    private String detail;
    private String eqType;
    private String cyzId;

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEqType(String eqType) {
        this.eqType = eqType;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }
}
