/*
 * Stand-in for AMap search's PoiSearch (com.amap.api.services.poisearch): the AMap search SDK only
 * asks its vendor's servers, and no run may send traffic off this machine. A keyword search over the
 * small place list of the location stand-in (com.amap.api.location.PlaceList), limited to the
 * query's city (adcode, city code prefix or city name) when asked, paged, and answered
 * asynchronously on the main thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.PlaceList;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * searchPOIAsyn searches at once on the calling thread and posts only the answer to the main
 * thread, always with code 1000. Without a listener nothing is searched. Suggested cities are
 * filled only when the city limit removed every match.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    public static class Query {
        private final String mKeyword;
        private final String mCity;
        private boolean mCityLimit;
        private int mPageSize = 20;
        private int mPageNum = 1;

        /**
         * The category is ignored, while the real query filters by it.
         */
        public Query(String keyword, String category, String city) {
            mKeyword = keyword;
            mCity = city;
        }

        public void setCityLimit(boolean cityLimit) {
            mCityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            mPageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Query mQuery;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener listener = mListener;
        if (listener == null) {
            return;
        }
        final PoiResult result = search(mQuery);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static PoiResult search(Query query) {
        List<PlaceList.Place> matches = PlaceList.search(query.mKeyword);
        List<PlaceList.Place> inCity = new ArrayList<>();
        Set<String> otherCities = new LinkedHashSet<>();
        boolean limit = query.mCityLimit && query.mCity != null && !query.mCity.isEmpty();
        for (PlaceList.Place place : matches) {
            if (!limit || inCity(place, query.mCity)) {
                inCity.add(place);
            } else {
                otherCities.add(place.city);
            }
        }
        // Pages count from 1; page 0 is taken as the first page too.
        int size = Math.max(query.mPageSize, 1);
        int from = (Math.max(query.mPageNum, 1) - 1) * size;
        List<PoiItem> pois = new ArrayList<>();
        for (int i = from; i < inCity.size() && i < from + size; i++) {
            PlaceList.Place place = inCity.get(i);
            pois.add(new PoiItem(place.name, place.area(), new LatLonPoint(place.latitude, place.longitude)));
        }
        List<String> suggestions = inCity.isEmpty() ? new ArrayList<>(otherCities) : new ArrayList<String>();
        return new PoiResult(query, pois, suggestions);
    }

    private static boolean inCity(PlaceList.Place place, String city) {
        if (city.matches("\\d{6}")) {
            return place.adcode.substring(0, 4).equals(city.substring(0, 4));
        }
        return place.city.equals(city) || place.city.startsWith(city);
    }
}
