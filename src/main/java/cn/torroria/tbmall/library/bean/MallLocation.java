package cn.torroria.tbmall.library.bean;

/** Where the user is, as the mall's nearby lists take it (longitude, latitude). */
public class MallLocation {
    private String lng;
    private String lat;

    public MallLocation(String lng, String lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }
}
