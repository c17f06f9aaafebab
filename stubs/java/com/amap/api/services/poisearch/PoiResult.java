/*
 * Stand-in for AMap search's PoiResult (com.amap.api.services.poisearch): the AMap search SDK only
 * asks its vendor's servers. One page of found places for a query; when the city limit left nothing,
 * the cities where the keyword would have matched are given as suggestions.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {

    private final PoiSearch.Query mQuery;
    private final List<PoiItem> mPois;
    private final List<String> mSuggestionCities;

    PoiResult(PoiSearch.Query query, List<PoiItem> pois, List<String> suggestionCities) {
        mQuery = query;
        mPois = pois;
        mSuggestionCities = suggestionCities;
    }

    public PoiSearch.Query getQuery() {
        return mQuery;
    }

    public List<PoiItem> getPois() {
        return mPois;
    }

    public List<String> getSearchSuggestionCitys() {
        return mSuggestionCities;
    }

    public List<String> getSearchSuggestionKeywords() {
        return new ArrayList<>();
    }
}
