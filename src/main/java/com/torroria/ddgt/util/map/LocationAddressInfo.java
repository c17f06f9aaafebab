package com.torroria.ddgt.util.map;

/**
 * A place picked on the search page; type 0 is the loading (start) place, any other the arrival.
 */
public class LocationAddressInfo {
    private String longitude;
    private String latitude;
    private String title;
    private String snippet;
    private int type;

    public LocationAddressInfo(String longitude, String latitude, String title, String snippet) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.snippet = snippet;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * The place's name.
     */
    public String getDetailAddress() {
        return title;
    }

    /**
     * What lies around the place.
     */
    public String getText() {
        return snippet;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
