/*
 * Part of the AMap stand-ins (com.amap.api.location / com.amap.api.services): the small place list
 * they answer from, since the real SDKs only ask their vendor's servers. A few Chinese cities, one
 * named place per district, with the district's administrative code (adcode) and coordinates.
 */
package com.amap.api.location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * area() drops the province when it repeats the city, so a Beijing place reads "北京市东城区". nearest
 * compares squared degree distances with the longitude difference scaled by cos(latitude). search
 * returns matches in list order, which PoiSearch then filters by city and pages; a keyword ending
 * in a city name, such as "河南省郑州市", matches every district of that city, here both Zhengzhou
 * places.
 */
public final class PlaceList {

    public static final class Place {
        public final String name;
        public final String province;
        public final String city;
        public final String district;
        public final String adcode;
        public final double latitude;
        public final double longitude;

        Place(String name, String province, String city, String district, String adcode,
              double latitude, double longitude) {
            this.name = name;
            this.province = province;
            this.city = city;
            this.district = district;
            this.adcode = adcode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** Province, city and district run together, as the app writes an address. */
        public String area() {
            return province.equals(city) ? city + district : province + city + district;
        }
    }

    private static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("天安门广场", "北京市", "北京市", "东城区", "110101", 39.9055, 116.3976),
            new Place("国贸", "北京市", "北京市", "朝阳区", "110105", 39.9088, 116.4597),
            new Place("滨江道", "天津市", "天津市", "和平区", "120101", 39.1209, 117.2000),
            new Place("人民广场", "上海市", "上海市", "黄浦区", "310101", 31.2304, 121.4737),
            new Place("陆家嘴", "上海市", "上海市", "浦东新区", "310115", 31.2397, 121.4998),
            new Place("长安公园", "河北省", "石家庄市", "长安区", "130102", 38.0478, 114.5209),
            new Place("玄武湖", "江苏省", "南京市", "玄武区", "320102", 32.0719, 118.7939),
            new Place("西湖", "浙江省", "杭州市", "西湖区", "330106", 30.2590, 120.1388),
            new Place("大明湖", "山东省", "济南市", "历下区", "370102", 36.6745, 117.0235),
            new Place("碧沙岗公园", "河南省", "郑州市", "中原区", "410102", 34.7584, 113.6524),
            new Place("紫荆山公园", "河南省", "郑州市", "金水区", "410105", 34.7595, 113.6870),
            new Place("武汉天地", "湖北省", "武汉市", "江岸区", "420102", 30.6058, 114.3005),
            new Place("五一广场", "湖南省", "长沙市", "芙蓉区", "430102", 28.1960, 112.9772),
            new Place("天河体育中心", "广东省", "广州市", "天河区", "440106", 23.1372, 113.3246),
            new Place("深圳市民中心", "广东省", "深圳市", "福田区", "440304", 22.5431, 114.0579),
            new Place("春熙路", "四川省", "成都市", "锦江区", "510104", 30.6573, 104.0817),
            new Place("钟楼", "陕西省", "西安市", "碑林区", "610103", 34.2611, 108.9423)));

    private PlaceList() {
    }

    public static List<Place> all() {
        return PLACES;
    }

    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double dLat = place.latitude - latitude;
            double dLon = (place.longitude - longitude) * Math.cos(Math.toRadians(latitude));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }

    /**
     * Places whose name or address holds the keyword, or whose city (and district, when the
     * keyword names one) the keyword names, as in "河南省郑州市金水区" or "河南省郑州市".
     */
    public static List<Place> search(String keyword) {
        List<Place> found = new ArrayList<>();
        String kw = keyword == null ? "" : keyword.trim();
        if (kw.isEmpty()) {
            return found;
        }
        for (Place place : PLACES) {
            String full = place.province + place.city + place.district + place.name;
            boolean namesCity = kw.contains(place.city);
            boolean namesDistrict = kw.contains(place.district);
            if (full.contains(kw) || (namesCity && namesDistrict) || (namesCity && kw.endsWith(place.city))) {
                found.add(place);
            }
        }
        return found;
    }
}
